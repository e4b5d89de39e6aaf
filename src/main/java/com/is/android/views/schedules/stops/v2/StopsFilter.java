/*
 * Narrows a StopsAdapter's stop list to a typed query, either locally or through a remote name
 * search; the mode is chosen once, at construction. performFiltering builds the local matches on
 * the Filter worker thread. publishResults then installs those matches. In remote mode it ignores
 * them: it cancels any pending timer and in-flight call, then schedules a server search after
 * DELAY. lastCall is shared between the Timer thread and the Retrofit callbacks, so that only the
 * newest request can change the adapter.
 */
package com.is.android.views.schedules.stops.v2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.StopAreasResponse;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopsFilter extends Filter {

  /**
   * Debounce delay of 300 ms (1000 * 3 / 10) between the last keystroke and the remote request.
   */
  private static final long DELAY = 1000 * 3 / 10;
  /**
   * Characters in stop names that are replaced by a space unless the query itself contains them.
   */
  private static final String[] specialChars = new String[]{"-"};

  private StopsAdapter adapter;
  private boolean remoteFilter;
  private Timer timer;
  /**
   * volatile because it is written on the Timer thread and read in the Retrofit callbacks.
   */
  private volatile Call<StopAreasResponse> lastCall;

  public StopsFilter(StopsAdapter adapter) {
    this.adapter = adapter;
    remoteFilter = NetworkIds.isRemoteStopAreas();
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    // The query is accent-stripped and lower-cased once, so the comparison below ignores case and
    // accents on both sides.
    String cleanSearch = StringTools.stripAccents(constraint.toString()).toLowerCase(Locale.getDefault());
    FilterResults results = new FilterResults();
    List<StopsAdapterItem> stops = adapter.getStops();
    // A null stop list returns results whose values stay null, which the local branch of
    // publishResults skips.
    if (stops == null) {
      return results;
    }
    int count = stops.size();
    final List<StopsAdapterItem> listFiltered = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      StopArea stopArea = stops.get(i).getStopArea();
      if (stopArea == null || TextUtils.isEmpty(stopArea.getName())) {
        continue;
      }
      String station = stopArea.getName();
      // Example: for the name "Saint-Denis", the query "saint d" turns the station into "saint
      // denis", which matches. The query "saint-d" leaves the hyphen, and the lower-casing at the
      // check still finds "saint-d". replaceAll takes a regex, and "-" outside a character class
      // matches itself.
      for (String specialChar : specialChars) {
        if (!constraint.toString().contains(specialChar)) {
          station = stopArea.getName().replaceAll(specialChar, " ").toLowerCase(Locale.getDefault());
        }
      }
      if (StringTools.stripAccents(station).toLowerCase(Locale.getDefault()).contains(cleanSearch)) {
        // Each match is wrapped as a type 3 item carrying the normalised query.
        listFiltered.add(new StopsAdapterItem(3, stopArea, cleanSearch));
      }
    }
    results.values = listFiltered;
    results.count = listFiltered.size();
    return results;
  }

  @Override
  protected void publishResults(final CharSequence constraint, FilterResults results) {
    if (remoteFilter) {
      cancelTimer();
      if (lastCall != null) {
        lastCall.cancel();
        lastCall = null;
      }

      // Queries under 3 characters clear the list without any network call.
      if (constraint.length() < 3) {
        adapter.setFilteredData(Collections.emptyList());
        adapter.notifyDataSetChanged();
      } else {
        // A fresh Timer is created for each query; the previous one was already cancelled above.
        timer = new Timer();
        timer.schedule(new TimerTask() {
          @Override
          public void run() {
            Call<StopAreasResponse> request = Contents
                .get()
                .getInstantServicev2()
                .getStopAreasByName(constraint.toString());
            // Recording the call before enqueue lets the callbacks tell whether a newer query has
            // replaced it.
            lastCall = request;
            request.enqueue(new Callback<StopAreasResponse>() {
              @Override
              public void onResponse(Call<StopAreasResponse> call, Response<StopAreasResponse> response) {
                // Responses to superseded calls are dropped, so an older, slower search cannot
                // overwrite newer results.
                if (call != lastCall) {
                  return;
                }
                if (response.isSuccessful() && response.body() != null) {
                  List<StopsAdapterItem> result = new ArrayList<>();
                  // add result to adapter
                  for (StopArea stopArea : response.body().getStopareas()) {
                    result.add(new StopsAdapterItem(3, stopArea, constraint.toString()));
                  }
                  adapter.setFilteredData(result);
                  adapter.notifyDataSetChanged();

                } else {
                  // An unsuccessful response or a missing body goes through the same path as a
                  // network error.
                  onFailure(call, new Throwable(response.message()));
                }
              }

              @Override
              public void onFailure(Call<StopAreasResponse> call, Throwable t) {
                if (call != lastCall) {
                  return;
                }
                Timber.w(t);
                // The error toast uses the application context because the callback holds no view
                // or activity.
                Tools.toast(ISApp.getAppContext(), ISApp.getAppContext().getString(R.string.stops_filter_remote_error));
                // clear other results
                adapter.setFilteredData(Collections.emptyList());
                adapter.notifyDataSetChanged();
              }
            });
          }
        }, DELAY);
      }

    } else {
      // In local mode a null values field, from a null stop list, leaves the displayed data
      // unchanged.
      if (results.values != null) {
        adapter.setFilteredData((List<StopsAdapterItem>) results.values);
        adapter.notifyDataSetChanged();
      }
    }
  }

  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }
}
