/*
 * Filters stop areas for a search field, either locally from the adapter's type 3 items or through
 * the stop-area-by-name web service, depending on a network setting read once in the constructor.
 * performFiltering always builds the local result list on the filter's worker thread. In remote
 * mode, publishResults ignores that list and instead schedules a service call 300 ms later,
 * cancelling any call still waiting, so only the latest text within that delay is sent. Both paths
 * end by replacing the adapter's filtered data and notifying it; failures show a toast and empty
 * the list.
 */
package com.is.android.views.schedules.localities;

import android.text.TextUtils;
import android.widget.Filter;

import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.StopAreasResponse;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.stops.v2.StopsAdapterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Filtre contextuel : appel du service ou filtrage de la liste locale selon la configuration du
 * réseau
 */
public class LocalitiesFilter extends Filter {

    /**
     * Debounce delay in milliseconds, as Timer.schedule takes it.
     */
    private static final long DELAY = 300;

    private LocalitiesAdapter adapter;
    /**
     * Pending debounce timer, or null when none is waiting; it is replaced on each remote publish.
     */
    private Timer timer;
    /**
     * Fixed at construction, so a change to the network setting only applies to a new filter.
     */
    private boolean remoteFilter;

    public LocalitiesFilter(final LocalitiesAdapter adapter){
        this.adapter=adapter;
        remoteFilter=NetworkIds.isRemoteStopAreas();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {

        // The constraint must not be null; matching is done on lowercased, accent-stripped text.
        String filterString = constraint.toString().toLowerCase(Locale.getDefault());

        FilterResults results = new FilterResults();

        // Only items of type 3 are searched, and matches are rebuilt as type 3 items carrying the
        // search text.
        final List<StopsAdapterItem> list = adapter.itemsSrc(3);

        int count = list.size();

        final List<StopsAdapterItem> nlist = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            final StopsAdapterItem stopAdapterItem= list.get(i);
            StopArea stopArea = stopAdapterItem.getStopArea();

            // Items without a stop area or with an empty name are skipped.
            if (null != stopArea && !TextUtils.isEmpty(stopArea.getName())) {
                // Accents are stripped from both the stop name and the search text before
                // matching.
                if(StringTools.stripAccents(stopArea.getName()).toLowerCase(Locale.getDefault()).contains(StringTools.stripAccents(filterString))){
                    nlist.add(new StopsAdapterItem(3, stopArea, filterString));
                }
            }
        }

        results.values = nlist;
        results.count = nlist.size();

        return results;
    }

    /**
     * Shared by network failures and by unsuccessful or bodiless responses: it shows an error
     * toast, then clears the list so old results do not stay displayed.
     */
    private void onRequestFailed(){
        Tools.toast(ISApp.getAppContext(), ISApp.getAppContext().getString(R.string.stops_filter_remote_error));
        adapter.setFilteredData(Collections.<StopsAdapterItem>emptyList());
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(final CharSequence constraint, FilterResults results) {
        if (remoteFilter) {
            // Any timer left from an earlier keystroke is cancelled first; for example, typing
            // "gar" then "gare" within 300 ms sends only "gare".
            cancelTimer();
            // Below three characters no request is made and the list is emptied instead.
            if(constraint.length()>=3){
                this.timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the timer's own thread; enqueue makes the request asynchronous,
                        // and the captured constraint is the text present when publishResults ran.
                        Call<StopAreasResponse> call= Contents.get().getInstantServicev2().getStopAreasByName(constraint.toString());
                        call.enqueue(new Callback<StopAreasResponse>() {
                            @Override
                            public void onFailure(Call<StopAreasResponse> call, Throwable t) {
                                onRequestFailed();
                            }

                            @Override
                            public void onResponse(Call<StopAreasResponse> call, Response<StopAreasResponse> response) {
                                final StopAreasResponse stopAreasResponse=response.body();
                                // A response counts only if it is successful and has a body; each
                                // returned stop area becomes a type 3 item with the search text.
                                if(response.isSuccessful() && stopAreasResponse != null){
                                    List<StopsAdapterItem> nlist= new ArrayList<>();
                                    for (StopArea stopArea: stopAreasResponse.getStopareas()){
                                        nlist.add(new StopsAdapterItem(3, stopArea, constraint.toString()));
                                    }
                                    adapter.setFilteredData(nlist);
                                    adapter.notifyDataSetChanged();
                                }else{
                                    onRequestFailed();
                                }
                            }
                        });
                    }
                },DELAY);
            }else{
                adapter.setFilteredData(Collections.<StopsAdapterItem>emptyList());
                adapter.notifyDataSetChanged();
            }
        }else {
            // Local mode simply publishes the list built by performFiltering.
            if (null != results.values) {
                adapter.setFilteredData(((List<StopsAdapterItem>) results.values));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Timer.cancel drops the scheduled task if it has not run yet; a request that has already been
     * enqueued is not stopped here.
     */
    private void cancelTimer(){
        if(null != timer) {
            timer.cancel();
            timer=null;
        }
    }
}
