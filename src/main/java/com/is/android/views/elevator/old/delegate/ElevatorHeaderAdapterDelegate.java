/*
 * Renders the header row of an elevator section: a from or to title with the stop area name, and a
 * last-update line below it. Items are chosen by their ElevatorHeaderAdapterItem type, and the
 * elevator_header_item layout is inflated once per holder. On bind, the item's start flag picks
 * the title string, while its ElevatorInfo, or the lack of one, decides the second line. When the
 * ElevatorInfo is missing, the header still shows, with an empty name and the no-elevator message.
 */
package com.is.android.views.elevator.old.delegate;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.domain.accessiblity.ElevatorInfo;
import com.is.android.tools.date.DateTools;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;
import com.is.android.views.elevator.old.model.ElevatorHeaderAdapterItem;

import java.util.List;

public class ElevatorHeaderAdapterDelegate extends AbsListItemAdapterDelegate<ElevatorHeaderAdapterItem, ElevatorAdapterItemInterface, ElevatorHeaderAdapterDelegate.ElevatorHeaderViewHolder> {

    private LayoutInflater inflater;

    public ElevatorHeaderAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull ElevatorAdapterItemInterface item, @NonNull List<ElevatorAdapterItemInterface> items, int position) {
        return item instanceof ElevatorHeaderAdapterItem;
    }

    @NonNull
    @Override
    public ElevatorHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ElevatorHeaderViewHolder(inflater.inflate(R.layout.elevator_header_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ElevatorHeaderAdapterItem item, @NonNull ElevatorHeaderViewHolder holder, @NonNull List<Object> payload) {
        // Resources come from the holder's own view, so no Activity or context field is needed at
        // bind time.
        Resources res = holder.itemView.getResources();
        // A null item leaves both views unchanged; a null ElevatorInfo goes to the branch with an
        // empty stop name.
        ElevatorInfo elevatorInfo = item == null ? null : item.getElevatorinfo();
        if (item != null) {
            if (elevatorInfo != null ) {
                holder.textStopName.setText(res.getString(item.isStart() ? R.string.elevator_info_section_title_from : R.string.elevator_info_section_title_to, elevatorInfo.getStopAreaName()));
                // text starts as null so that, when there is no last-update date, setText(null)
                // empties textDate instead of leaving a recycled holder's date.
                CharSequence text = null;
                if (elevatorInfo.getLastupdate() != null) {
                    // DateTools formats the date, receiving the whole ElevatorInfo as well, and
                    // the result is placed into the last-update template.
                    CharSequence lastupdate = DateTools.getLastUpdateDateAsString(elevatorInfo.getLastupdate(), elevatorInfo);
                    text = res.getString(R.string.elevator_info_last_update_date, lastupdate);
                }
                holder.textDate.setText(text);
            } else {
                holder.textStopName.setText(res.getString(item.isStart() ? R.string.elevator_info_section_title_from : R.string.elevator_info_section_title_to, ""));
                holder.textDate.setText(res.getString(R.string.no_elevator));
            }
        }
    }

    /////////////////////////////////////
    //////// Static class View Holder
    /////////////////////////////////////

    static class ElevatorHeaderViewHolder extends RecyclerView.ViewHolder {

        public ElevatorHeaderViewHolder(View itemView) {
            super(itemView);
            textStopName = itemView.findViewById(R.id.text_stop_name);
            textDate = itemView.findViewById(R.id.text_date);
        }

        public TextView textStopName;
        public TextView textDate;

    }
}
