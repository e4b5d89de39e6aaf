/*
 * Renders a list row for one disruption, or for its absence, and opens the disruption detail
 * screen when the row is tapped. The delegate claims only
 * DisruptionsStatesBusDisruptionAdapterItem entries and creates holders with the activity's
 * inflater. It passes the item's disruption, placeholder text and the activity to the holder's
 * bindView. A null disruption shows the valid icon with the placeholder text and leaves the row
 * inert; otherwise the disruption's own drawable and title replace them.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.is.android.R;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.disruptions.DisruptionDetailFragment;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesBusDisruptionAdapterItem;

import java.util.List;

public class DisruptionsStatesBusDisruptionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesBusDisruptionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesBusDisruptionAdapterDelegate.DisruptionsStatesBusDisruptionHolder> {

    /**
     * Kept so the click handler can open the detail screen; it is cast to MainCalbeRio there,
     * so it must be that activity type.
     */
    private FragmentActivity activity;
    /**
     * Taken once from the activity in the constructor and reused for every holder.
     */
    private LayoutInflater inflater;


    public DisruptionsStatesBusDisruptionAdapterDelegate(FragmentActivity activity) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // The adapter hands each list entry to the delegate whose check matches, so this row type
        // is picked purely by the item's class.
        return item instanceof DisruptionsStatesBusDisruptionAdapterItem;
    }

    @NonNull
    @Override
    public DisruptionsStatesBusDisruptionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesBusDisruptionHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesBusDisruptionAdapterItem item, @NonNull DisruptionsStatesBusDisruptionHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.bindView(item.getDisruption(), item.getPlaceholder(), activity);
    }

    public static class DisruptionsStatesBusDisruptionHolder extends RecyclerView.ViewHolder {
        ImageView disruptionIcon;
        TextView disruptionLabel;

        public DisruptionsStatesBusDisruptionHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater.inflate(R.layout.disruptions_states_bus_disruption_item, parent, false));
        }

        DisruptionsStatesBusDisruptionHolder(final View itemView) {
            super(itemView);
            disruptionIcon = itemView.findViewById(R.id.disruption_icon);
            disruptionLabel = itemView.findViewById(R.id.disruption_text);
        }

        /**
         * The placeholder parameter is only shown when the disruption is null; otherwise it is
         * overwritten locally with the disruption's title.
         */
        public void bindView(final Disruption disruption, String disruptionTextPlaceholder, FragmentActivity activity) {
            final int resource;
            if(disruption == null) {
                resource = R.drawable.ic_valid;
            } else {
                // The icon comes from the disruption's own drawable extension rather than a fixed
                // resource.
                resource = DisruptionExtKt.getDrawable(disruption);
                disruptionTextPlaceholder = disruption.getTitle();
            }

            disruptionIcon.setImageResource(resource);
            disruptionLabel.setText(disruptionTextPlaceholder);

            // A new listener is set on every bind, replacing the one from the holder's previous
            // item, and it captures this bind's disruption.
            itemView.setOnClickListener((view) -> {
                if(disruption == null) {
                    return;
                }

                // A disruption that is not already a LinesDisruption is wrapped through the
                // LinesDisruption constructor, so the detail screen always receives that type; the
                // second argument is passed as null in both branches.
                if (disruption instanceof LinesDisruption) {
                    DisruptionDetailFragment.Companion.showFragment((MainCalbeRio) activity, null, (LinesDisruption) disruption);
                } else {
                    DisruptionDetailFragment.Companion.showFragment((MainCalbeRio) activity, null, new LinesDisruption(disruption));
                }
            });
        }
    }
}
