/*
 * Hosts the screen for editing one line's alert time slots. In onCreate it reads the schedules,
 * the line and the favorite id from its arguments. Once the view exists it splits the schedules
 * into a weekday group and a weekend group and gives each group to a MonitoringDaysSection, which
 * builds its own rows inside the content container. The toolbar title and line logo are derived
 * from the line after that. When a section reports that the line has no subscriptions left, the
 * favorite line is removed, and the screen pops back once that removal is no longer loading.
 */
package com.is.android.views.disruptions.monitoring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.data.commons.Status;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.alerting.AlertingLineSchedules;
import com.is.android.domain.alerting.AlertingSchedule;
import com.is.android.favorites.domain.favorites.FavoritesManagerImpl;
import com.is.android.tools.StringTools;
import com.ncapdevi.fragnav.NavigationFragment;
import com.ncapdevi.fragnav.ToolbarOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class EditTrafficMonitoringFragment extends NavigationFragment {
    /**
     * Argument keys that newInstance writes and initArgs reads back, so both sides must use these
     * same constants.
     */
    public static final String EXTRA_TRAFFIC_MONITORINGS = "extra_traffic_monitorings";
    public static final String EXTRA_LINE = "extra_line";
    public static final String EXTRA_FAVORITE_LINE_ID = "extra_favorite_line_id";

    private AlertingLineSchedules trafficMonitorings;
    private Line line;
    private String favoriteLineId;
    /**
     * Starts empty so that hasToolbar can build a title before setToolBarHeader has filled it in.
     */
    private String title = "";
    private LineIconView lineIconView;
    /**
     * Koin resolves this only on the first getValue(), which happens when a section reports that
     * its last subscription is gone.
     */
    private Lazy<FavoritesManagerImpl> favoriteManager;
    private ViewGroup rootLayout;
    private List<MonitoringDaysSection> monitoringDaysSections;

    public EditTrafficMonitoringFragment() {
        setNavigationEventsEnabled(true);
        favoriteManager = KoinJavaComponent.inject(FavoritesManagerImpl.class);
    }

    /**
     * Puts the schedules, line and favorite id into the arguments Bundle rather than into fields,
     * so they come back with the fragment and are read again in onCreate.
     */
    public static EditTrafficMonitoringFragment newInstance(AlertingLineSchedules trafficMonitorings, Line line, String favoriteLineId) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_TRAFFIC_MONITORINGS, trafficMonitorings);
        args.putParcelable(EXTRA_LINE, line);
        args.putString(EXTRA_FAVORITE_LINE_ID, favoriteLineId);

        EditTrafficMonitoringFragment fragment = new EditTrafficMonitoringFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarOptions hasToolbar() {
        ToolbarOptions.Builder toolbarOptions = new ToolbarOptions.Builder()
                .setTitle(title);

        // lineIconView is only created when line is non-null, so line.getSname() is never reached
        // with a null line. Until the header is set up, the toolbar shows the title alone.
        if (lineIconView != null) {
            toolbarOptions.setLogoView(lineIconView, String.format("%s %s", title,
                    line.getSname()));
        }
        return toolbarOptions.build();
    }

    private void setToolBarHeader(Context context) {
        if (line != null) {
            lineIconView = new LineIconView(context);
            lineIconView.build(line);

            // The title is chosen in this order: the subnetwork name in upper case, then the
            // operator name, then the capitalised mode name, then a generic string. For example, a
            // line with an empty subnetwork name and a non-empty operator name shows the operator
            // name unchanged.
            if (StringTools.isNotEmpty(line.getSubnetworkname())) {
                title = line.getSubnetworkname().toUpperCase();
            } else if (StringTools.isNotEmpty(line.getOperatorname())) {
                title = line.getOperatorname();
            } else if (StringTools.isNotEmpty(line.getMode())) {
                title = ModesKt.getCapitalizedModeName(Modes.Companion.fromEnumNullable(line.getMode()), context.getResources());
            } else {
                title = context.getString(R.string.edit_traffic_monitoring_time_slot);
            }
        } else {
            title = context.getResources().getString(R.string.edit_traffic_monitoring_time_slot);
        }
        // Pushes the finished header to the nav component directly, because the title and logo are
        // only known once the view exists.
        ToolbarOptions toolbar = new ToolbarOptions.Builder()
                .setLogoView(lineIconView, "")
                .setTitle(title)
                .build();
        updateNavComponent(toolbar, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, so initLayout in onViewCreated already
        // finds trafficMonitorings and line set.
        initArgs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_traffic_monitoring_fragment, container, false);
        rootLayout = rootView.findViewById(R.id.content_edit_traffic_monitoring);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
        setToolBarHeader(view.getContext());
    }

    private boolean initArgs() {
        final Bundle args = getArguments();
        if (args != null) {
            trafficMonitorings = args.getParcelable(EXTRA_TRAFFIC_MONITORINGS);
            line = args.getParcelable(EXTRA_LINE);
            favoriteLineId = args.getString(EXTRA_FAVORITE_LINE_ID);
        }

        // Returns whether at least one schedule arrived. If there is no arguments Bundle, the
        // fields keep their null values and this returns false.
        return (trafficMonitorings != null && !trafficMonitorings.getSchedules().isEmpty());
    }

    private void initLayout() {
        // Clears the sections from an earlier view so they are not added twice when the view is
        // recreated.
        rootLayout.removeAllViews();

        // Day strings have one digit per day from Monday to Sunday, so "1111100" means Monday to
        // Friday and "0000011" means Saturday and Sunday.
        final List<AlertingSchedule> weekDayTrafficMonitorings = filterTrafficMonitorings("1111100", trafficMonitorings);
        final List<AlertingSchedule> weekEndTrafficMonitorings = filterTrafficMonitorings("0000011", trafficMonitorings);

        // Both sections share this listener. Only the None status does anything: it removes the
        // favorite line and leaves the screen, and every other status is ignored.
        MonitoringDaysSection.Listener monitoringDaysSectionListener = (lineId, status) -> {
            if (status == AlertingCompat.LineSubscriptionsStatus.None) {
                favoriteManager.getValue().removeFavoriteLine(lineId, favoriteLineId).observe(getViewLifecycleOwner(), lineLiteResource -> {
                    // The observer can be called first with a loading resource. It waits for a
                    // non-null result that is not loading, whether success or error, before
                    // popping back.
                    if (lineLiteResource != null && lineLiteResource.status != Status.LOADING) {
                        findNavController().popBack();
                    }
                });
            }
        };

        monitoringDaysSections = new ArrayList<>();

        // Each section gets its own group as the list it edits, and the other group as the second
        // list it sends along with updates.
        monitoringDaysSections.add(new MonitoringDaysSection(getActivity(), "1111100", line, weekDayTrafficMonitorings, weekEndTrafficMonitorings)
                .addListener(monitoringDaysSectionListener));
        monitoringDaysSections.add(new MonitoringDaysSection(getActivity(), "0000011", line, weekEndTrafficMonitorings, weekDayTrafficMonitorings)
                .addListener(monitoringDaysSectionListener));

        for (MonitoringDaysSection monitoringDaysSection : monitoringDaysSections) {
            monitoringDaysSection.initSection(rootLayout);
        }
    }

    /**
     * Collects the schedules whose days equal the given pattern or cover all seven days, so a
     * "1111111" schedule goes into both the weekday list and the weekend list. Null or empty input
     * returns an empty list, not null.
     */
    private static List<AlertingSchedule> filterTrafficMonitorings(final String days, final AlertingLineSchedules allTrafficMonitorings) {
        List<AlertingSchedule> trafficMonitoringsFiltered = new ArrayList<>();
        if ((allTrafficMonitorings != null) && (!allTrafficMonitorings.getSchedules().isEmpty())) {
            for (AlertingSchedule trafficMonitoring : allTrafficMonitorings.getSchedules()) {
                final String weekString = MonitoringDaysSectionLayout.toWeekString(trafficMonitoring.getDays());
                if (Objects.equals(weekString, days) || Objects.equals(weekString, "1111111")) {
                    trafficMonitoringsFiltered.add(trafficMonitoring);
                }
            }
        }
        return trafficMonitoringsFiltered;
    }
}
