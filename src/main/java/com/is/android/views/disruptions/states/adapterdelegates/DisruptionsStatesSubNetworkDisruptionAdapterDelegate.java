/*
 * Renders one row per sub-network with its disruption summary and reports taps with the
 * sub-network's id. The delegate keeps the activity's inflater and an OnSubNetworkClickListener.
 * It hands the listener to bindView on every bind instead of storing it in the holder. The icon is
 * chosen by DisruptionHelper from the category and criticity of the item's disruptions, and the
 * label is the sub-network's name.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.core.data.view.DisruptionHelper;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesSubNetworkDisruptionAdapterItem;

import java.util.List;

public class DisruptionsStatesSubNetworkDisruptionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesSubNetworkDisruptionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesSubNetworkDisruptionAdapterDelegate.DisruptionsStatesSubNetworkDisruptionHolder> {

    public interface OnSubNetworkClickListener {
        void onSubNetworkClicked(String subNetworkId);
    }

    /**
     * Never stored in holders; each bind passes it along, so every row reports to this single
     * listener.
     */
    private OnSubNetworkClickListener listener;
    private LayoutInflater inflater;

    public DisruptionsStatesSubNetworkDisruptionAdapterDelegate(Activity activity, OnSubNetworkClickListener listener) {
        // Only the activity's inflater is kept; the activity itself is not stored.
        this.inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        return item instanceof DisruptionsStatesSubNetworkDisruptionAdapterItem;
    }

    @NonNull
    @Override
    public DisruptionsStatesSubNetworkDisruptionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesSubNetworkDisruptionHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesSubNetworkDisruptionAdapterItem item, @NonNull DisruptionsStatesSubNetworkDisruptionHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.bindView(item, listener);
    }

    public static class DisruptionsStatesSubNetworkDisruptionHolder extends RecyclerView.ViewHolder {
        ImageView disruptionIcon;
        TextView disruptionLabel;

        DisruptionsStatesSubNetworkDisruptionHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater.inflate(R.layout.disruptions_states_subnetwork_disruption_item, parent, false));
        }

        DisruptionsStatesSubNetworkDisruptionHolder(final View itemView) {
            super(itemView);
            disruptionIcon = itemView.findViewById(R.id.disruption_icon);
            disruptionLabel = itemView.findViewById(R.id.disruption_text);
        }

        public void bindView(final DisruptionsStatesSubNetworkDisruptionAdapterItem item, OnSubNetworkClickListener listener) {
            // Category and criticity both come from the same disruptions object of the item, and
            // together they select the icon resource.
            String category = item.getSubNetworkTimeSortedLinesDisruptionsRaw().getDisruptions().getCategory();
            String criticity = item.getSubNetworkTimeSortedLinesDisruptionsRaw().getDisruptions().getCriticity();

            disruptionIcon.setImageResource(DisruptionHelper.Companion.getDrawableRes(category, criticity));
            disruptionLabel.setText(item.getSubNetworkTimeSortedLinesDisruptionsRaw().getName());

            // A new listener replaces the one from the holder's previous item on each bind; it
            // captures the item, so the id is read at tap time.
            itemView.setOnClickListener( view -> {
               listener.onSubNetworkClicked(item.getSubNetworkTimeSortedLinesDisruptionsRaw().getId());
            });
        }
    }
}
