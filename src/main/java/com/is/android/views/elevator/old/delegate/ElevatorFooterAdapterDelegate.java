/*
 * Renders the footer row of the elevator list, a tip text chosen from the wheelchair-boarding
 * value of the ElevatorInfo that the footer item wraps. The delegate is picked for
 * ElevatorFooterAdapterItem instances by type and inflates elevator_footer_item. Every bind branch
 * writes textTips, so a recycled holder never keeps an earlier row's text.
 */
package com.is.android.views.elevator.old.delegate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;
import com.is.android.views.elevator.old.model.ElevatorFooterAdapterItem;

import java.util.List;

public class ElevatorFooterAdapterDelegate extends AbsListItemAdapterDelegate<ElevatorFooterAdapterItem, ElevatorAdapterItemInterface, ElevatorFooterAdapterDelegate.ElevatorFooterViewHolder> {

    private LayoutInflater inflater;

    public ElevatorFooterAdapterDelegate(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(@NonNull ElevatorAdapterItemInterface item, @NonNull List<ElevatorAdapterItemInterface> items, int position) {
        return item instanceof ElevatorFooterAdapterItem;
    }

    @NonNull
    @Override
    public ElevatorFooterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ElevatorFooterViewHolder(inflater.inflate(R.layout.elevator_footer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ElevatorFooterAdapterItem item, @NonNull ElevatorFooterViewHolder holder, @NonNull List<Object> payload) {

        // The boarding value is compared, case-sensitively, against three exact strings; null or
        // any other value, such as "NO" or "yes", falls through to the generic wheelchair tip
        // resource.
        String wheelchairBoarding = item.getElevatorinfo().getWheelchairBoarding();

        if (wheelchairBoarding != null
                && (wheelchairBoarding.equals("YES")
                    || wheelchairBoarding.equals("WITH_ASSISTANCE")
                    || wheelchairBoarding.equals("WITH_RESERVATION"))) {
            // When accessible but without booking info, textTips is cleared, so a recycled
            // holder does not keep the previous row's text.
            if (item.getElevatorinfo().hasBookingInfo()) {
                // Label and description are joined with a newline, and TextUtils.concat keeps any
                // spans either CharSequence carries; for example, label "Booking" and desc "Call
                // ahead" give two lines.
                CharSequence tips = TextUtils.concat(item.getElevatorinfo().getBooking().getLabel(), "\n", item.getElevatorinfo().getBooking().getDesc());
                holder.textTips.setText(tips);
            } else {
                holder.textTips.setText("");
            }
        } else {
            holder.textTips.setText(R.string.elevator_tips_wheelchairboarding);
        }

    }

    /////////////////////////////////////
    //////// Static class View Holder
    /////////////////////////////////////

    static class ElevatorFooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * The single text view is found once here, and every bind branch depends on it being
         * present in the layout.
         */
        public ElevatorFooterViewHolder(View itemView) {
            super(itemView);
            textTips = itemView.findViewById(R.id.text_tips);
        }

        public TextView textTips;

    }
}
