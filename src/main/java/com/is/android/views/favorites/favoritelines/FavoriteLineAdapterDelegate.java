/*
 * Binds each favorite transit line to a list row with its mode icon, line badge, long-name title
 * and a disruption status icon. When time-slot alerting is enabled, the row also shows a
 * notification status with a label for the monitored days. The delegate inflates one row layout,
 * claims every position and hands each non-null item to FavoriteLineHolder.bindView with four
 * click listeners given at construction. bindView reads the highest-priority disruption and the
 * cached alerting subscriptions at bind time, so a row shows new values only when it is rebound. A
 * matching subscription's Line is filled in with the favorite's names, colors and mode before its
 * schedules become a label.
 */
package com.is.android.views.favorites.favoritelines;

import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.Makeup;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.alerting.AlertingLineSchedules;
import com.is.android.domain.alerting.AlertingSchedule;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.StringTools;
import com.is.android.views.disruptions.monitoring.MonitoringDaysSectionLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter delegate for the favorite line items
 */
public class FavoriteLineAdapterDelegate extends AdapterDelegate<List<IFavoriteLine>> {


    /**
     * Received from the constructor and attached unchanged to every bound row.
     */
    private View.OnClickListener onFavoriteScheduleClickListener;
    private View.OnClickListener onFavoriteMenuClickListener;
    private View.OnClickListener onFavoriteDisruptionsClickListener;
    private View.OnClickListener onFavoriteMonitoringClickListener;

    private LayoutInflater inflater;

    /**
     * The constructor takes listeners in the order disruptions, schedule, menu, monitoring, but
     * bindView takes menu, disruptions, monitoring, schedule. Check the positions when adding or
     * reordering listeners.
     */
    FavoriteLineAdapterDelegate(LayoutInflater inflater, View.OnClickListener onFavoriteDisruptionsClickListener, View.OnClickListener onFavoriteSheduleClickListener, View.OnClickListener onFavoriteMenuClickListener, View.OnClickListener onFavoriteMonitoringClickListener) {
        this.inflater = inflater;
        this.onFavoriteDisruptionsClickListener=onFavoriteDisruptionsClickListener;
        this.onFavoriteScheduleClickListener=onFavoriteSheduleClickListener;
        this.onFavoriteMenuClickListener=onFavoriteMenuClickListener;
        this.onFavoriteMonitoringClickListener=onFavoriteMonitoringClickListener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new FavoriteLineHolder(inflater.inflate(R.layout.favorites_lines_item_line, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<IFavoriteLine> favoriteLines, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> list) {
        FavoriteLineHolder favoriteLineHolder = (FavoriteLineHolder) viewHolder;

        final IFavoriteLine favoriteLine = favoriteLines.get(position);

        // A null item leaves the recycled holder showing whatever it was last bound to.
        if (favoriteLine == null)
            return;


        favoriteLineHolder.bindView(favoriteLine,onFavoriteMenuClickListener,onFavoriteDisruptionsClickListener,onFavoriteMonitoringClickListener,onFavoriteScheduleClickListener);

    }


    /**
     * Claims every position, so this delegate binds all rows of the list.
     */
    @Override
    public boolean isForViewType(@NonNull List<IFavoriteLine> favoriteLines, int position) {
        return true;
    }

    /**
     * Child views are looked up once in the constructor, so each rebind only updates them.
     */
    public static class FavoriteLineHolder extends RecyclerView.ViewHolder {
        LineIconViewV2 lineIconViewV2;
        ModeIconView modeIconView;
        TextView stopName;
        View disruptionsLayout;
        View monitoringsLayout;
        View schedulesLayout;
        ImageView disruptionsIcon;
        TextView monitoringLabel;
        ImageView monitoringIcon;
        View menuView;

        FavoriteLineHolder(final View itemView) {
            super(itemView);

            initViews(itemView);

        }

        private void initViews(View itemView) {
            menuView=itemView.findViewById(R.id.menu);
            modeIconView = itemView.findViewById(R.id.mode_icon_view);
            lineIconViewV2 = itemView.findViewById(R.id.line_icon_view);
            stopName = itemView.findViewById(R.id.stop_name);
            disruptionsLayout = itemView.findViewById(R.id.disruptions_layout);
            disruptionsIcon = itemView.findViewById(R.id.disruption_icon);
            monitoringsLayout = itemView.findViewById(R.id.monitorings_layout);
            monitoringIcon = itemView.findViewById(R.id.monitoring_icon);
            monitoringLabel = itemView.findViewById(R.id.monitoring_label);
            schedulesLayout = itemView.findViewById(R.id.schedules_layout);
        }

        public void bindView(IFavoriteLine favoriteLine, View.OnClickListener onFavoriteMenuClickListener, View.OnClickListener onFavoriteDisruptionsClickListener, View.OnClickListener onFavoriteMonitoringClickListener, View.OnClickListener onFavoriteScheduleClickListener) {
            //instanciate the icons object (mode and line)
            if (favoriteLine.getMode() != null) {
                // The content description joins the mode's enum name and the short name, e.g. mode
                // BUS with short name 12 reads "BUS 12"; without a mode the icon is hidden.
                modeIconView.setVisibility(View.VISIBLE);
                modeIconView.build(Modes.Companion.fromEnum(favoriteLine.getMode().name()));
                modeIconView.setContentDescription(favoriteLine.getMode().name() + " " + favoriteLine.getsName());
            } else {
                modeIconView.setVisibility(View.GONE);
            }
            // A light grey background and black text are passed as fallbacks for colors the parser
            // cannot read.
            lineIconViewV2.build(favoriteLine.getId(), StringsKt.parseColor(favoriteLine.getColor(), Color.parseColor("#E0E0E0")), StringsKt.parseColor(favoriteLine.getTextColor(), Color.BLACK), favoriteLine.getsName(), favoriteLine.getImageTimestamp(), favoriteLine.getImageName());
            //instanciate the destination name and infos
            stopName.setText(getTitle(favoriteLine));

            // getDisruptionIconResId also sets disruptionsIcon's content description, so the icon
            // and its description always come from the same disruption lookup.
            disruptionsIcon.setImageResource(getDisruptionIconResId(favoriteLine.getId()));


            // When alerting is off, the whole monitoring block is hidden and keeps no click
            // listener from this bind.
            if (AlertingCompat.hasTimeSlotAlertingEnabled()) {
                //Set the view as visible
                monitoringsLayout.setVisibility(View.VISIBLE);
                monitoringsLayout.setOnClickListener(onFavoriteMonitoringClickListener);
                AlertingLineSchedules lineSchedules = null;

                // Line ids are compared ignoring case and the first match wins; its Line object is
                // written with the favorite's data in place.
                for (AlertingLineSchedules el : AlertingCompat.getCachedSubscriptionsLineSchedules()) {
                    if (el.getLine().getId().equalsIgnoreCase(favoriteLine.getId())) {
                        // Some infos are missing in the alerting line object so we have to complete them
                        Line line = el.getLine();
                        line.setSubnetworkname(favoriteLine.getSubnetworkName());
                        line.setColor(favoriteLine.getColor());
                        line.setTextcolor(favoriteLine.getTextColor());
                        line.setColor(favoriteLine.getColor());
                        if (favoriteLine.getMode() != null) {
                            line.setMode(favoriteLine.getMode().name());
                        }
                        line.setSname(favoriteLine.getsName());
                        line.setLname(favoriteLine.getlName());
                        lineSchedules = el;
                        break;
                    }
                }

                // With no matching subscription, the label is cleared and the off icon shown, so a
                // recycled row keeps no earlier schedule text.
                if (lineSchedules != null) {
                    monitoringLabel.setText(getMonitoringLabel(lineSchedules.getSchedules()));
                    monitoringIcon.setImageResource(R.drawable.ic_notifications_on);
                } else {
                    monitoringLabel.setText("");
                    monitoringIcon.setImageResource(R.drawable.ic_notifications_off);
                }

            } else {
                monitoringsLayout.setVisibility(View.GONE);
            }

            // These three listeners are set on every bind, whatever the alerting state.
            menuView.setOnClickListener(onFavoriteMenuClickListener);
            disruptionsLayout.setOnClickListener(onFavoriteDisruptionsClickListener);
            schedulesLayout.setOnClickListener(onFavoriteScheduleClickListener);


        }

        /**
         * No disruption for the line gives the valid icon and the "no disruption" description;
         * otherwise the disruption supplies both the drawable and the generic disruption
         * description.
         */
        private int getDisruptionIconResId(String lineId) {
            Disruption disruption = Contents.get().getLinesDisruptionManager().getSpecificHighestPriorityDisruptionByLineId(lineId);
            if (disruption == null) {
                disruptionsIcon.setContentDescription(itemView.getResources().getString(R.string.line_no_disruption));
                return R.drawable.ic_valid;
            } else {
                disruptionsIcon.setContentDescription(itemView.getResources().getString(R.string.line_disruption));
                return DisruptionExtKt.getDrawable(disruption);
            }
        }

        /**
         * Returns null for an empty list, which leaves the label blank; one schedule gives the
         * section title of its own week string.
         */
        private String getMonitoringLabel(List<AlertingSchedule> trafficMonitorings) {
            String text = null;
            switch (trafficMonitorings.size()) {
                case 0: {
                    break;
                }
                case 1: {
                    text = MonitoringDaysSectionLayout.getSectionTitle(MonitoringDaysSectionLayout.toWeekString(trafficMonitorings.get(0).getDays()));
                    break;
                }
                default: {
                    Set<String> strings = new HashSet<>();
                    for (AlertingSchedule schedule : trafficMonitorings) {
                        strings.add(MonitoringDaysSectionLayout.toWeekString(schedule.getDays()));
                    }
                    // The week strings go into a set, so duplicates collapse. If 1111100 and
                    // 0000011 are both present, together they fill all seven positions and the
                    // label uses 1111111. Any other mix, e.g. 1010100 with 0000011, uses only the
                    // first schedule's string.
                    if (strings.contains("1111100") && strings.contains("0000011")) {
                        text = MonitoringDaysSectionLayout.getSectionTitle("1111111");
                    } else {
                        text = MonitoringDaysSectionLayout.getSectionTitle(MonitoringDaysSectionLayout.toWeekString(trafficMonitorings.get(0).getDays()));
                    }
                }

            }
            return text;
        }



        /**
         * Returns null when the long name is empty, which clears stopName. Otherwise the title is
         * the long name, plus " - " and the sub-network name when there is one, e.g. "Central -
         * North". The grey color call is chained onto the sub-network append.
         */
        private CharSequence getTitle(IFavoriteLine line) {
            Spannable title = null;
            if (StringTools.isNotEmpty(line.getlName())) {
                String subNetworkName = StringTools.isNotEmpty(line.getSubnetworkName()) ? " - " : "";
                Makeup.PartialMakeup pm = Makeup.create().append(line.getlName()).append(subNetworkName);
                if (StringTools.isNotEmpty(line.getSubnetworkName())) {
                    pm.append(line.getSubnetworkName())
                            .color(stopName.getContext().getResources().getColor(R.color.grey_roadmap));
                }
                title = pm.apply();
            }
            return title;
        }
    }
}
