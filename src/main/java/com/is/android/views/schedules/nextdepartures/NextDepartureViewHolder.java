/*
 * Holds the views of one next-departures row and fills them from a NextDepartures group:
 * destination and subnetwork text, line icon, an optional accessibility icon, and up to two
 * departure bubbles or a departure-now bubble. The Builder fixes three flags at construction;
 * displayLastMinutes and showLine can later be changed by setters and take effect on the next
 * bind. bindView chooses between the departure path and the no-departures path. The departure path
 * runs buildFirstDeparture and buildSecondDeparture, each through setDepartureTime. Between binds,
 * loading, loaded and hideBubbleDeparture switch the bubble area from outside.
 */
package com.is.android.views.schedules.nextdepartures;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.core.util.FormatTools;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.helper.ModesDrawableHelper;
import com.is.android.tools.Tools;

public class NextDepartureViewHolder extends RecyclerView.ViewHolder {

    /**
     * Seconds per minute: departure waits are handled in seconds and are shown in minutes from 60
     * upward.
     */
    private static final int ONEMINUTE = 60;

    private final View rootView;
    /**
     * Looked up only when showLine is true at construction; otherwise it stays null and no later
     * setShowLine call can bring the icon back.
     */
    private LineIconView lineIconView;
    private View nextButtonImage;
    private View diversion;
    private TextView destinationName;
    private TextView subNetworkName;
    private RelativeLayout departureNowContainer;
    private ViewGroup firstDepartureContainer;
    private ViewGroup secondDepartureContainer;
    /**
     * True shows a countdown and allows the departure-now bubble; false shows the clock time of
     * departure.
     */
    private boolean displayLastMinutes;
    private boolean showLine;
    private boolean showTrafficIcon;
    private final LinearLayout containerViewInfo;
    private final RelativeLayout spinner;
    private final RelativeLayout noNextDepartures;
    private ImageView accessibilityImage;
    private ConstraintLayout mainContainer;

    /**
     * Flags left unset default to false, so a bare Builder gives a row without line icon,
     * countdown or traffic icon.
     */
    public static class Builder {
        private View itemView;
        private boolean showLine;
        private boolean displayLastMinutes;
        private boolean showTrafficIcon;

        public Builder(View itemView) {
            this.itemView = itemView;
        }

        public Builder showLine(boolean show) {
            this.showLine = show;
            return this;
        }

        public Builder displayLastMinutes(boolean show) {
            this.displayLastMinutes = show;
            return this;
        }

        public Builder showTrafficIcon(boolean show) {
            this.showTrafficIcon = show;
            return this;
        }

        public NextDepartureViewHolder build() {
            return new NextDepartureViewHolder(this);
        }
    }

    public NextDepartureViewHolder(Builder builder) {
        super(builder.itemView);
        rootView = builder.itemView;

        this.displayLastMinutes = builder.displayLastMinutes;
        this.showLine = builder.showLine;
        this.showTrafficIcon = builder.showTrafficIcon;
        if (showLine) {
            lineIconView = (LineIconView) itemView.findViewById(R.id.line_icon_view);
        }
        destinationName = (TextView) itemView.findViewById(R.id.name);
        subNetworkName = (TextView) itemView.findViewById(R.id.subnetwork);
        departureNowContainer = itemView.findViewById(R.id.container_departure_now);
        firstDepartureContainer = itemView.findViewById(R.id.container_departure1);
        secondDepartureContainer = itemView.findViewById(R.id.container_departure2);
        nextButtonImage = itemView.findViewById(R.id.nextButtonImage);
        diversion = itemView.findViewById(R.id.diversion);
        containerViewInfo = (LinearLayout) itemView.findViewById(R.id.container_info);
        spinner = (RelativeLayout) itemView.findViewById(R.id.spinner);
        noNextDepartures = (RelativeLayout) itemView.findViewById(R.id.no_next_departures_layout);
        // May be null for layouts without this view; the four-argument bindView checks for that
        // before use.
        accessibilityImage = itemView.findViewById(R.id.accessibility_info);
        mainContainer=itemView.findViewById(R.id.nextDepartures_item_container);
    }

    /**
     * Binds without the accessibility icon or click handling; the row's click listener is left as
     * it was.
     */
    public void bindView(Context context, NextDepartures nextdepartures) {
        // The departure path needs a non-null, non-empty departure list; anything else, including
        // a null group, takes the no-departures path.
        if (nextdepartures != null && nextdepartures.getNextdepartures() != null && !nextdepartures.getNextdepartures().isEmpty()) {
            NextDeparture firstDeparture = nextdepartures.getNextdepartures().get(0);
            setDestination(nextdepartures);
            // Here the line icon is built from the first departure, whereas without departures it
            // is built from the group's line id.
            setLineIcon(firstDeparture);
            buildFirstDeparture(context, firstDeparture);
            buildSecondDeparture(context, nextdepartures);
            nextButtonImage.setVisibility(View.VISIBLE);
        } else {
            setDestination(nextdepartures);
            setLineIcon(nextdepartures);
            noDepartures();
            // INVISIBLE, unlike GONE, keeps the arrow's space in the layout.
            nextButtonImage.setVisibility(View.INVISIBLE);
        }
    }

    public void bindView(Context context, final NextDepartures nextdepartures, boolean isTouristicLineSelected, final NextDepartureInteraction onClickListener) {
        if (nextdepartures != null && nextdepartures.getNextdepartures() != null && !nextdepartures.getNextdepartures().isEmpty()) {

            NextDeparture firstDeparture = nextdepartures.getNextdepartures().get(0);
            setDestination(nextdepartures);

            if (accessibilityImage != null) {
                // Accessibility icons appear only when the user preference is on; it defaults to
                // off.
                boolean displayAllAccessibloity= PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext()).getBoolean("pref_display_all_accessibilities",false);
                if(!displayAllAccessibloity)
                    accessibilityImage.setVisibility(View.GONE);
                else{
                    setAccessibilityIcon(nextdepartures.getWheelchairBoarding());
                }
            }
            setLineIcon(firstDeparture);
            buildFirstDeparture(context, firstDeparture);
            buildSecondDeparture(context, nextdepartures);
            nextButtonImage.setVisibility(View.VISIBLE);
            if (!isTouristicLineSelected) {
                // Tourist lines get no listener, and a listener set by an earlier binding is
                // removed.
                rootView.setOnClickListener(view -> onClickListener.onItemClick(nextdepartures));
            } else {
                rootView.setOnClickListener(null);
            }
        } else {
            setDestination(nextdepartures);
            setLineIcon(nextdepartures);
            noDepartures();
            nextButtonImage.setVisibility(View.INVISIBLE);
        }
    }

    private void buildSecondDeparture(Context context, NextDepartures nextdepartures) {
        // With one departure the second bubble is INVISIBLE and keeps its space; a null second
        // entry makes it GONE instead.
        if (nextdepartures.getNextdepartures().size() > 1) {
            NextDeparture secondDeparture = nextdepartures.getNextdepartures().get(1);
            if (secondDeparture == null) {
                secondDepartureContainer.setVisibility(View.GONE);
            } else {
                View view = secondDepartureContainer.findViewById(R.id.round_next_departure);
                // Each bubble gets its own background drawable, set on every bind since a recycled
                // holder keeps whatever an earlier bind left.
                view.setBackgroundResource(R.drawable.nextsecondroundbottom);
                secondDepartureContainer.setVisibility(View.VISIBLE);
                setDepartureTime(context, secondDepartureContainer, secondDeparture);
            }
        } else {
            secondDepartureContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void buildFirstDeparture(Context context, NextDeparture nextDeparture) {
        // Both indicators are reset first so a recycled row does not keep them from an earlier
        // bind; setDepartureTime may show the diversion again.
        noNextDepartures.setVisibility(View.GONE);
        diversion.setVisibility(View.GONE);
        // realtime 4: service ends today
        if (nextDeparture.isDepartureNow() && displayLastMinutes && nextDeparture.getRealtime() != 4) {
            // The departure-now bubble replaces the first bubble only in countdown mode, and never
            // when service ends today.
            setIconDepartureNow(nextDeparture);
            departureNowContainer.setVisibility(View.VISIBLE);
            firstDepartureContainer.setVisibility(View.GONE);
        } else {
            departureNowContainer.setVisibility(View.GONE);
            View view = firstDepartureContainer.findViewById(R.id.round_next_departure);
            view.setBackgroundResource(R.drawable.nextroundbottom);
            firstDepartureContainer.setVisibility(View.VISIBLE);
            setDepartureTime(context, firstDepartureContainer, nextDeparture);
        }
    }

    /**
     * Fills one bubble from a departure's realtime code. The real-time and plain cases go on to
     * show the wait, while diversion and end of service swap the bubble's contents and return
     * early without any time.
     */
    private void setDepartureTime(Context context, ViewGroup container, NextDeparture departure) {
        int unit;
        ImageView realtime = (ImageView) container.findViewById(R.id.realtime);
        int iconEntity = departure.getRealtime();
        // realtime codes: 1 real time, 2 diversion, 4 service ends today
        if (iconEntity == 1) {

            container.findViewById(R.id.ic_end_departures).setVisibility(View.GONE);
            container.findViewById(R.id.diverted_layout).setVisibility(View.GONE);
            realtime.setVisibility(View.VISIBLE);
            // The realtime image's drawable must be an AnimationDrawable for this cast; its
            // animation is started on each bind.
            if (realtime.getDrawable() != null) {
                ((AnimationDrawable) realtime.getDrawable()).start();
            }
        } else if (iconEntity == 2) {

            diversion.setVisibility(View.VISIBLE);
            diversion(container);
            return;
        } else if (iconEntity == 4) {

            endService(container);
            return;
        } else {
            realtime.setVisibility(View.INVISIBLE);
            container.findViewById(R.id.ic_end_departures).setVisibility(View.GONE);
            container.findViewById(R.id.diverted_layout).setVisibility(View.GONE);
        }
        container.findViewById(R.id.round_next_departure).setVisibility(View.VISIBLE);
        TextView departureUnit = (TextView) container.findViewById(R.id.departure_unit);
        departureUnit.setVisibility(View.VISIBLE);
        // Under a minute the wait is shown in seconds (45 stays 45, since 45 % 60 is 45);
        // otherwise it is shown in whole minutes, so 150 seconds gives 2.
        if (departure.getDeparturewait() < ONEMINUTE) {
            unit = departure.getDeparturewait() % ONEMINUTE;
        } else {
            unit = departure.getDeparturewait() / ONEMINUTE;
        }
        if (departure.getDeparturewait() < ONEMINUTE) {
            departureUnit.setText(context.getResources().getString(R.string.sec));
        } else {
            departureUnit.setText(context.getResources().getString(R.string.min));
        }
        // The unit label is hidden above 60 minutes, that is from a wait of 3660 seconds, and
        // always in clock-time mode.
        if (unit > ONEMINUTE || !displayLastMinutes) {
            departureUnit.setVisibility(View.INVISIBLE);
        }
        TextView departureTimeText = (TextView) container.findViewById(R.id.departure_time_text);
        if (displayLastMinutes) {
            // Countdown mode formats the computed unit with the hour suffix; clock mode shows the
            // departure hour string as given.
            departureTimeText.setText(FormatTools.formatNextDepartureFormat(unit, ISApp.getAppContext().getString(R.string.suffix_unit_hour)));
        } else {
            departureTimeText.setText(departure.getDepartureHour());
        }
    }

    private void setIconDepartureNow(NextDeparture departure) {
        // Tints the bubble with the network colour; mutate keeps the tint from reaching other
        // views that share the same drawable.
        int color = Tools.color(R.color.networkPrimaryColor);

        if (departureNowContainer.getBackground() != null) {
            departureNowContainer.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        ImageView image = (ImageView) departureNowContainer.findViewById(R.id.bus_now);
        final int drawable = ModesDrawableHelper.getDepartureNowIcon(departure.getLinemode());
        // -1 means the mode has no departure-now icon, so no image is set and no animation starts,
        // but the image is still tinted white.
        if (drawable != -1) {
            image.setImageResource(drawable);
            Animation animation = AnimationUtils.loadAnimation(ISApp.getAppContext(), R.anim.anim_tween);
            image.startAnimation(animation);
        }
        Tools.colorImage(image, Color.WHITE);
    }

    /**
     * Overload for groups: builds the icon from the group's line id alone, and a null group just
     * clears the icon.
     */
    private void setLineIcon(NextDepartures nextdepartures) {
        if (showLine && lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.VISIBLE);
            String lineId = null;
            if (nextdepartures != null) {
                lineId = nextdepartures.getLineid();
            }
            // Without a line id the icon is cleared and not rebuilt.
            if (lineId != null && !lineId.equals("")) {
                lineIconView.build(lineId);
                lineIconView.showTrafficIcon(showTrafficIcon);
                lineIconView.invalidate();
            }
        } else if (lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Image d'accessibilité
     */
    private void setAccessibilityIcon(String accessibility) {
        if (null != accessibility) {
            switch (accessibility) {
                // Values are matched case-sensitively. "NO", any unknown value and null all hide
                // the icon, and a known value shows it.
                case "PARTIAL":
                    accessibilityImage.setImageResource(R.drawable.ic_route_wheelchair_partial);
                    accessibilityImage.setVisibility(View.VISIBLE);
                    break;
                case "YES":
                    accessibilityImage.setImageResource(R.drawable.ic_route_wheelchair);
                    accessibilityImage.setVisibility(View.VISIBLE);
                    break;
                case "NO":
                default:
                    accessibilityImage.setVisibility(View.GONE);
                    break;
            }
        } else {
            accessibilityImage.setVisibility(View.GONE);
        }
    }


    /**
     * Overload for a departure: builds the icon from the departure together with its line id; the
     * departure must not be null.
     */
    private void setLineIcon(NextDeparture nextdeparture) {
        if (showLine && lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.VISIBLE);
            String lineId = nextdeparture.getLineid();
            if (lineId != null && !lineId.equals("")) {
                lineIconView.build(nextdeparture, lineId);
                lineIconView.showTrafficIcon(showTrafficIcon);
                lineIconView.invalidate();
            }
        } else if (lineIconView != null) {
            lineIconView.clear();
            lineIconView.setVisibility(View.GONE);
            lineIconView.invalidate();
        }
    }

    /**
     * The first departure's destination wins; the group's destdisplay is used only when there are
     * no departures, and "-" when neither is available.
     */
    private void setDestination(NextDepartures nextdepartures) {
        String txt = "-";
        if (nextdepartures != null) {
            if (nextdepartures.getNextdepartures() != null && !nextdepartures.getNextdepartures().isEmpty()) {
                NextDeparture first = nextdepartures.getNextdepartures().get(0);
                txt = first.getDestinationdisplay();
            } else if (!TextUtils.isEmpty(nextdepartures.getDestdisplay())) {
                txt = nextdepartures.getDestdisplay();
            }
        }
        destinationName.setText(txt);
        // The subnetwork is shown only when destdisplay is set, and is hidden otherwise.
        if (nextdepartures != null && nextdepartures.getSubnetworkname() != null && !TextUtils.isEmpty(nextdepartures.getDestdisplay())) {
            String subnetworkTXT = nextdepartures.getSubnetworkname();
            subNetworkName.setVisibility(View.VISIBLE);
            subNetworkName.setText(subnetworkTXT);
        } else {
            subNetworkName.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the next bind; views already bound are not changed.
     */
    public void setDisplayLastMinutes(boolean displayTime) {
        displayLastMinutes = displayTime;
    }

    /**
     * Only toggles a lineIconView found at construction; see lineIconView.
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    /**
     * Hides the whole bubble area; loading or loaded shows it again.
     */
    public void hideBubbleDeparture() {
        containerViewInfo.setVisibility(View.GONE);
    }

    /**
     * Shows the spinner and hides all bubbles; the no-departures view is left as it is.
     */
    public void loading() {
        containerViewInfo.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        firstDepartureContainer.setVisibility(View.GONE);
        secondDepartureContainer.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner but also every bubble, so a bindView must follow to show departures.
     */
    public void loaded() {
        containerViewInfo.setVisibility(View.VISIBLE);
        firstDepartureContainer.setVisibility(View.GONE);
        secondDepartureContainer.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
    }

    /**
     * Leaves the bubble area with no spinner and only the no-departures message.
     */
    private void noDepartures() {
        noNextDepartures.setVisibility(View.VISIBLE);
        firstDepartureContainer.setVisibility(View.GONE);
        secondDepartureContainer.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
    }

    /**
     * The context parameter is the departure container, whose round bubble is replaced by the
     * end-of-service icon.
     */
    private void endService(ViewGroup context) {
        noNextDepartures.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        context.findViewById(R.id.ic_end_departures).setVisibility(View.VISIBLE);
        context.findViewById(R.id.diverted_layout).setVisibility(View.GONE);
        context.findViewById(R.id.round_next_departure).setVisibility(View.GONE);
    }

    /**
     * Public, but also called from setDepartureTime, which is where the row-level diversion view
     * is made visible; this method only switches the container.
     */
    public void diversion(ViewGroup context) {
        noNextDepartures.setVisibility(View.GONE);
        departureNowContainer.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        context.findViewById(R.id.ic_end_departures).setVisibility(View.GONE);
        context.findViewById(R.id.round_next_departure).setVisibility(View.GONE);
        context.findViewById(R.id.diverted_layout).setVisibility(View.VISIBLE);
    }

    /**
     * remove background
     */
    public void removeBackground() {
        // Makes the item container transparent; nothing in this holder restores the previous
        // background.
        mainContainer.setBackgroundColor(ISApp.getAppContext().getResources().getColor(android.R.color.transparent));
    }


    /**
     * Receives the bound group when a non-tourist row with departures is clicked.
     */
    public interface NextDepartureInteraction {
        void onItemClick(NextDepartures nextDepartures);
    }

}
