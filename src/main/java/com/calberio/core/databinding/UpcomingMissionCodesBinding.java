/*
 * Locates the lane name, platform name and upcoming-departure views inside an existing view and
 * holds them. inflate pours the layout's children into the parent and binds against that parent,
 * so the parent is what getRoot returns. bind checks the three ids in a fixed order. It stops at
 * the first miss with a NullPointerException naming that view.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;
import com.calberio.core.ui.transport.UpcomingDepartureView;

/**
 * Holds the views of upcoming_mission_codes, a <merge> layout inflated into its parent view; the
 * parent is the root.
 */
public final class UpcomingMissionCodesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView missionCodeLaneName;

  @NonNull
  public final TextView missionCodePlatformName;

  @NonNull
  public final UpcomingDepartureView missionCodeUpcomingDeparture;

  private UpcomingMissionCodesBinding(@NonNull View rootView,
      @NonNull TextView missionCodeLaneName,
      @NonNull TextView missionCodePlatformName,
      @NonNull UpcomingDepartureView missionCodeUpcomingDeparture) {
    this.rootView = rootView;
    this.missionCodeLaneName = missionCodeLaneName;
    this.missionCodePlatformName = missionCodePlatformName;
    this.missionCodeUpcomingDeparture = missionCodeUpcomingDeparture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingMissionCodesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since the @NonNull annotation alone does not stop a Java caller from
    // passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A <merge> layout has no root of its own: its views go straight into the parent.
    inflater.inflate(R.layout.upcoming_mission_codes, parent);
    return bind(parent);
  }

  @NonNull
  public static UpcomingMissionCodesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order decides the message: if both the platform and departure views are missing, only the
    // platform id is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.missionCodeLaneName;
      TextView missionCodeLaneName = ViewBindings.findChildViewById(rootView, id);
      if (missionCodeLaneName == null) {
        break missingId;
      }

      id = R.id.missionCodePlatformName;
      TextView missionCodePlatformName = ViewBindings.findChildViewById(rootView, id);
      if (missionCodePlatformName == null) {
        break missingId;
      }

      id = R.id.missionCodeUpcomingDeparture;
      // The generic lookup needs no cast here, but a view of another class under this id throws
      // ClassCastException at this assignment.
      UpcomingDepartureView missionCodeUpcomingDeparture = ViewBindings.findChildViewById(rootView, id);
      if (missionCodeUpcomingDeparture == null) {
        break missingId;
      }

      return new UpcomingMissionCodesBinding(rootView, missionCodeLaneName, missionCodePlatformName, missionCodeUpcomingDeparture);
    }
    // getResourceName turns the numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
