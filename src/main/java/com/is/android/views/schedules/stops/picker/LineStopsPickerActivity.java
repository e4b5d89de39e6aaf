/*
 * Lets the user pick one stop of a line and hands it back to the caller as an activity result.
 * getIntent packs the line, the stop area the picker was opened from and a start/end flag.
 * onCreate reads them into fields, titles the screen from the flag and adds a LineStopsFragment.
 * When the fragment reports a click through onStopAreaClicked, the stop goes into the result
 * Intent under INTENT_STOP_AREA with RESULT_OK and the activity finishes. The home button finishes
 * without calling setResult.
 */
package com.is.android.views.schedules.stops.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.sdk.tools.KeyboardTools;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.schedules.stops.LineStopsFragment;
import com.is.android.views.schedules.stops.OnStopAreaClickedListener;

import me.grantland.widget.AutofitHelper;

/**
 * An activity that displays the stops of a line for a given stop area.
 */
public class LineStopsPickerActivity extends BaseActivity implements OnStopAreaClickedListener {

  /**
   * Private key, so a line can only be supplied by building the Intent through getIntent.
   */
  private final static String INTENT_KEY_LINE = "intent_key_line";
  /**
   * The same key is used for the stop area read from the incoming extras and for the stop area
   * written into the result Intent.
   */
  public static final String INTENT_STOP_AREA = "intent_stop_area";
  public static final String INTENT_START_STATION = "intent_start_station";
  public static final String TAG_LINE_STOPS_FRAGMENT = "lineStopsFragment";

  private boolean startStation;
  private StopArea fromStopArea;
  private Line line;
  private Toolbar toolbar;

  public static Intent getIntent(Context context, Line line, StopArea pickedFromAreaStation, boolean startStation) {
    Intent intent = new Intent(context, LineStopsPickerActivity.class);
    intent.putExtra(INTENT_KEY_LINE, line);
    intent.putExtra(INTENT_STOP_AREA, pickedFromAreaStation);
    intent.putExtra(INTENT_START_STATION, startStation);
    return intent;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Extras are read before super.onCreate, so line, fromStopArea and startStation are already
    // set when the base class and the later steps run.
    readExtras();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.line_stops_picker_activity);
    toolbar = Tools.configureToolbar(this, R.id.toolbar);

    // startStation stays false when the extra is absent, so such callers get the end-station hint
    // as title.
    if (startStation) {
      setTitle(R.string.schedules_stations_selection_station_start_hint);
    } else {
      setTitle(R.string.schedules_stations_selection_station_end_hint);
    }

    initFragment();
  }

  private void initFragment() {
    // Looking the fragment up by tag first means a fragment restored by the fragment manager after
    // recreation is kept, and no second one is stacked in the container.
    LineStopsFragment stopsFragment = (LineStopsFragment) getSupportFragmentManager().findFragmentByTag(TAG_LINE_STOPS_FRAGMENT);
    if (stopsFragment == null) {
      stopsFragment = LineStopsFragment.newInstance(line, fromStopArea);
      getSupportFragmentManager().beginTransaction()
              .replace(R.id.container, stopsFragment, TAG_LINE_STOPS_FRAGMENT).commit();
    }
  }

  private void readExtras() {
    Intent intent = getIntent();
    if (intent != null) {
      Bundle extras = intent.getExtras();
      if (extras != null) {
        line = extras.getParcelable(INTENT_KEY_LINE);
        // Without this key fromStopArea stays null, and that null is passed to
        // LineStopsFragment.newInstance.
        if (extras.containsKey(INTENT_STOP_AREA)) {
          fromStopArea = extras.getParcelable(INTENT_STOP_AREA);
        }

        if (extras.containsKey(INTENT_START_STATION)) {
          startStation = extras.getBoolean(INTENT_START_STATION);
        }
      }
    }
  }

  /**
   * With a line, the toolbar text falls back in order: subnetwork name, then operator name, then
   * the line's lname. For example, an empty subnetwork name with operator "Metro" shows "Metro".
   * Without a line, only the plain title is set.
   */
  private void setCustomToolbarView(View customTitle) {
    if (line != null) {
      LineIconView lineIconView = customTitle.findViewById(R.id.line_icon_view);
      lineIconView.build(line, true);

      AutofitHelper.create((TextView) customTitle.findViewById(R.id.operatorName));

      if (!TextUtils.isEmpty(line.getSubnetworkname())) {
        ((TextView) customTitle.findViewById(R.id.operatorName)).setText(line.getSubnetworkname());
      } else if (!TextUtils.isEmpty(line.getOperatorname())) {
        ((TextView) customTitle.findViewById(R.id.operatorName)).setText(line.getOperatorname());
      } else {
        ((TextView) customTitle.findViewById(R.id.operatorName)).setText(line.getLname());
      }
      toolbar.addView(customTitle);

      Tools.configureToolbar(this, toolbar, R.id.operatorName);
    } else {
      // setLineDisplay returns null here because line is null, so the title is set to null.
      setTitle(setLineDisplay());
    }
  }

  private String setLineDisplay() {
    if (line == null) {
      return null;
    } else {
      return line.getLname();
    }
  }

  @Override
  public void onStopAreaClicked(Line line, StopArea stopArea) {
    // The keyboard is hidden before finishing so it does not stay open over the caller's screen.
    KeyboardTools.Companion.hideKeyboard(this);
    Intent data = new Intent();
    data.putExtra(INTENT_STOP_AREA, stopArea);
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

}
