/*
 * Renders one elevator row in a RecyclerView list that mixes elevator rows with header and footer
 * items sharing ElevatorAdapterItemInterface. The adapter-delegates manager calls isForViewType to
 * find which delegate owns an item. It then calls onCreateViewHolder to inflate elevator_item and
 * onBindViewHolder to fill it. The view holder looks up its child views once, so each bind only
 * sets values.
 */
package com.is.android.views.elevator.old.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.elevator.old.model.ElevatorAdapterItem;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;

import java.util.List;

public class ElevatorAdapterDelegate extends AbsListItemAdapterDelegate<ElevatorAdapterItem, ElevatorAdapterItemInterface, ElevatorAdapterDelegate.ElevatorViewHolder> {

    private LayoutInflater inflater;

    public ElevatorAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    /**
     * Selection is by runtime type only, so the position and the rest of the list play no part.
     */
    @Override
    public boolean isForViewType(@NonNull ElevatorAdapterItemInterface item, @NonNull List<ElevatorAdapterItemInterface> items, int position) {
        return item instanceof ElevatorAdapterItem;
    }

    @NonNull
    @Override
    public ElevatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ElevatorViewHolder(inflater.inflate(R.layout.elevator_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ElevatorAdapterItem item, @NonNull ElevatorViewHolder holder, @NonNull List<Object> payload) {
        holder.imageElevatorState.setImageResource(item.getStateImageToDisplay());
        holder.textElevatorState.setText(item.getStateStringToDisplay());
        holder.textElevatorSituation.setText(item.getElevator().getSituation());
        // Both direction views are shown or hidden on every bind because holders are recycled;
        // without this, a row with no direction that reuses a holder from a row with one would
        // keep showing the old direction. The direction text is written only when it will be
        // visible, so a hidden view may still hold stale text.
        boolean hasDirection = item.getElevator().hasDirection();
        holder.textElevatorDirection.setVisibility(hasDirection ? View.VISIBLE : View.GONE);
        holder.textElevatorSectionDirection.setVisibility(hasDirection ? View.VISIBLE : View.GONE);
        if (hasDirection) {
            holder.textElevatorDirection.setText(item.getElevator().getDirection());
        }
    }

    static class ElevatorViewHolder extends RecyclerView.ViewHolder {

        ImageView imageElevatorState;
        TextView textElevatorState;
        TextView textElevatorSituation;
        TextView textElevatorDirection;
        TextView textElevatorSectionDirection;

        /**
         * Each child view is found once per holder. The ids must exist in elevator_item, or the
         * fields stay null and binding throws.
         */
        public ElevatorViewHolder(@NonNull View itemView) {
            super(itemView);
            imageElevatorState = itemView.findViewById(R.id.image_elevator_state);
            textElevatorState = itemView.findViewById(R.id.text_elevator_state);
            textElevatorSituation = itemView.findViewById(R.id.text_elevator_situation);
            textElevatorDirection = itemView.findViewById(R.id.text_elevator_direction);
            textElevatorSectionDirection = itemView.findViewById(R.id.text_elevator_section_direction);
        }
    }
}
