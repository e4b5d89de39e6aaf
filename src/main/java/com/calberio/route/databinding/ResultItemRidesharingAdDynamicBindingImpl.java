/*
 * Shows a dynamic ad's driver name in driverName; the icon and realtime views are only located,
 * never written. setData stores the ad and sets bit 0x1, and invalidateAll sets bit 0x2. The
 * rebind both request runs executeBindings, which takes and clears the bits under the lock before
 * writing the text. Changes made during a pass therefore schedule another one.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemRidesharingAdDynamicBindingImpl extends ResultItemRidesharingAdDynamicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 2);
    // icon and realtime get fixed slots 2 and 3; the root and driverName take slots 0 and 1
    // through their binding tags.
    sViewsWithIds.put(R.id.realtime, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ResultItemRidesharingAdDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds 4 views: root, driverName, icon and realtime.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ResultItemRidesharingAdDynamicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.driverName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full rebind covers a pending 0x1, so the flags are assigned outright.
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
    // Only the data variable is accepted; false tells the caller the id belongs elsewhere.
    if (BR.data == variableId) {
      setData((JourneyItem.Result.Route.Step.DynamicAd) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable JourneyItem.Result.Route.Step.DynamicAd Data) {
    this.mData = Data;
    synchronized(this) {
      // OR-ing keeps an unbound 0x2 from invalidateAll.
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
    java.lang.String dataDriverName = null;
    JourneyItem.Result.Route.Step.DynamicAd data = mData;
    
    // Mask 0x3 matches either bit. Example: invalidateAll with data still null gives flags 0x2,
    // which passes the mask. No getter is called and the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
    
        if (data != null) {
            // read data.driverName
            dataDriverName = data.getDriverName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
    
        TextViewBindingAdapter.setText(this.driverName, dataDriverName);
    }
  }
}
