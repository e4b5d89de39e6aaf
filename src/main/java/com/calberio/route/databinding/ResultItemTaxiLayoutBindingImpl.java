/*
 * Binds a taxi step to a row by showing how many rides it has, as a quantity string, in the
 * distance TextView. setData stores the step, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and
 * recomputes the text when either bit is set. The mode icon and mode name are only located by id
 * and are never written here.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

import java.util.List;

public class ResultItemTaxiLayoutBindingImpl extends ResultItemTaxiLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Icon and name are found by id into slots 2 and 3; slots 0 and 1 (root layout and distance)
    // are filled from binding tags during mapBindings.
    sViewsWithIds.put(R.id.modeIcon, 2);
    sViewsWithIds.put(R.id.modeName, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ResultItemTaxiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ResultItemTaxiLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.distance.setTag(null);
    // The root ConstraintLayout is kept privately only so its binding tag can be cleared; no value
    // is bound to it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((JourneyItem.Result.Route.Step.Taxi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable JourneyItem.Result.Route.Step.Taxi Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null step or a null ride list both fall back to a count of 0 below, so a string is still
    // produced.
    List<JourneyItem.Result.Route.Step.Taxi.Ride> data = null;
    java.lang.String dataRidesSizePluralsRouteTaxiAvailableDataRidesSizeInt0String0 = null;
    JourneyItem.Result.Route.Step.Taxi data1 = mData;
    int dataRidesSize;

    if ((dirtyFlags & 0x3L) != 0) {


      if (data1 != null) {
        // read data.rides
        data = data1.getRides();
      }


      // read data.rides.size()
      if (data != null) {
        dataRidesSize = data.size();
      } else {
        // Example: a step with 3 rides gives getQuantityString(route_taxi_available, 3, 3), which
        // picks the plural form for 3 and formats 3 into it; a null step gives the form for 0,
        // formatted with 0.
        dataRidesSize = 0;
      }


      // read plurals(R.plurals.route_taxi_available, data.rides.size(), data.rides.size())
      dataRidesSizePluralsRouteTaxiAvailableDataRidesSizeInt0String0 = distance.getResources().getQuantityString(R.plurals.route_taxi_available, dataRidesSize, dataRidesSize);
      // read plurals(R.plurals.route_taxi_available, data.rides.size(), data.rides.size())
      dataRidesSizePluralsRouteTaxiAvailableDataRidesSizeInt0String0 = distance.getResources().getQuantityString(R.plurals.route_taxi_available, dataRidesSize, dataRidesSize);
    }
    // Same mask as above: a new taxi step or a full invalidate both rewrite the text.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.distance, dataRidesSizePluralsRouteTaxiAvailableDataRidesSizeInt0String0);
    }
  }
}
