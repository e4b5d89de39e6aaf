/*
 * Shows a single error-message row in the disruptions-states list. The delegate matches only
 * DisruptionsStatesLinesErrorAdapterItem entries and inflates disruptions_states_lines_error_item
 * with the inflater it was given. It binds the item's error message as the row text. The icon is
 * always ic_valid, the same resource the bus row uses when there is no disruption, and the row has
 * no click handling.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesLinesErrorAdapterItem;

import java.util.List;

public class DisruptionsStatesLinesErrorAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesLinesErrorAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesLinesErrorAdapterDelegate.DisruptionsStatesLinesErrorHolder> {

    /**
     * Supplied by the caller and shared by every holder this delegate creates.
     */
    private LayoutInflater inflater;

    public DisruptionsStatesLinesErrorAdapterDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        return item instanceof DisruptionsStatesLinesErrorAdapterItem;
    }

    @NonNull
    @Override
    public DisruptionsStatesLinesErrorHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesLinesErrorHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesLinesErrorAdapterItem item, @NonNull DisruptionsStatesLinesErrorHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.bindView(item.getErrorMessage());
    }

    public static class DisruptionsStatesLinesErrorHolder extends RecyclerView.ViewHolder {
        ImageView disruptionIcon;
        TextView disruptionLabel;

        DisruptionsStatesLinesErrorHolder(LayoutInflater inflater, ViewGroup parent) {
            // The layout is inflated against the parent with attachToRoot false, so it gets the
            // parent's layout params while the RecyclerView does the attaching.
            this(inflater.inflate(R.layout.disruptions_states_lines_error_item, parent, false));
        }

        DisruptionsStatesLinesErrorHolder(final View itemView) {
            super(itemView);
            disruptionIcon = (ImageView) itemView.findViewById(R.id.disruption_icon);
            disruptionLabel = (TextView) itemView.findViewById(R.id.disruption_text);
        }

        public void bindView(String errorMessage) {
            // The icon is set on every bind even though it never changes, so a recycled holder
            // always shows it.
            disruptionIcon.setImageResource(R.drawable.ic_valid);
            disruptionLabel.setText(errorMessage);
        }
    }
}
