/*
 * Binds the sub-networks header row. The delegates manager routes each
 * DisruptionsStatesSubNetworkSectionAdapterItem here, the holder is inflated with the activity's
 * layout inflater, and binding fills a fixed section name plus a count text formatted from the
 * item's two numbers. The item carries no other data, so these headers differ only in their
 * counts, and the activity is also what reads the format string.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.databinding.DisruptionsStatesSubnetworkSectionItemBinding;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesSubNetworkSectionAdapterItem;

import java.util.List;

/**
 * Header of the sub-networks section, with how many of them are disrupted out of all.
 */
public class DisruptionsStatesSubNetworkSectionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesSubNetworkSectionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesSubNetworkSectionAdapterDelegate.DisruptionsStatesSubNetworkSectionHolder> {

    private final Activity activity;

    public DisruptionsStatesSubNetworkSectionAdapterDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Claims only sub-network section items; any other row type is left to the other
        // delegates.
        return item instanceof DisruptionsStatesSubNetworkSectionAdapterItem;
    }

    @NonNull
    @Override
    public DisruptionsStatesSubNetworkSectionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesSubNetworkSectionHolder(DisruptionsStatesSubnetworkSectionItemBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesSubNetworkSectionAdapterItem item, @NonNull DisruptionsStatesSubNetworkSectionHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.binding.textSectionName.setText(R.string.disruptions_board_subnetworks);
        // The displayed count is the first format argument and the total is the second. For
        // example, an item built with 3 and 10 formats the string resource with 3 and then 10.
        viewHolder.binding.textSectionCount.setText(activity.getString(R.string.disruptions_board_subnetworks_count, item.getDisplayedElementCount(), item.getTotalElementCount()));
    }

    public static class DisruptionsStatesSubNetworkSectionHolder extends RecyclerView.ViewHolder {
        final DisruptionsStatesSubnetworkSectionItemBinding binding;

        DisruptionsStatesSubNetworkSectionHolder(DisruptionsStatesSubnetworkSectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
