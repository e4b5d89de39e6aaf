/*
 * Fills the result_item_line_layout views from one Line. setData stores it and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the object's
 * lock, then pushes the Line's fields to lineIcon and disruptionIcon. modeIcon is only located and
 * is never written.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;
import com.calberio.route.ui.RouteBindingAdapters;
import com.calberio.sdk.adapters.BindingAdapters;

public class ResultItemLineLayoutBindingImpl extends ResultItemLineLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // modeIcon is found through its id and lands in slot 3; slots 0 to 2 hold the root, lineIcon
    // and disruptionIcon, as the constructor's casts show.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.modeIcon, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means data changed and 0x2 means everything changed. The starting value of -1 marks
   * all bits until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ResultItemLineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ResultItemLineLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (ImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the views' inflation tags now that the views are held in fields.
    this.mboundView0.setTag(null);
    this.disruptionIcon.setTag(null);
    this.lineIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes
        // executeBindings' 0x3 test.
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
      setData((JourneyItem.Result.Route.Step.Line) variable);
    }
    else {
      // Any id other than BR.data (1) is refused with false, and mData is left unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable JourneyItem.Result.Route.Step.Line Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a setData that arrives during a bind
      // sets 0x1 again and is picked up by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataNumber = null;
    java.lang.String dataColor = null;
    java.lang.String dataTextColor = null;
    java.lang.String dataId = null;
    java.lang.String dataImageTimestamp = null;
    java.lang.String dataImageName = null;
    boolean dataHasDisruptions = false;
    int dataDisruptionIconResId = 0;
    JourneyItem.Result.Route.Step.Line data = mData;
    
    if ((dirtyFlags & 0x3L) != 0) {
    
        if (data != null) {
            // read data.number
            dataNumber = data.getNumber();
            // read data.color
            dataColor = data.getColor();
            // read data.textColor
            dataTextColor = data.getTextColor();
            // read data.id
            dataId = data.getId();
            // read data.imageTimestamp
            dataImageTimestamp = data.getImageTimestamp();
            // read data.imageName
            dataImageName = data.getImageName();
            // read data.hasDisruptions()
            dataHasDisruptions = data.hasDisruptions();
        }
        // dataHasDisruptions can only be true if data was non-null above, so data is only
        // dereferenced here when it is present.
        if (dataHasDisruptions) {
            // read data.getDisruptionIconResId()
            dataDisruptionIconResId = data.getDisruptionIconResId();
        }
    }
    // When data is null, lineIcon is left untouched and keeps whatever it last showed.
    if ((dirtyFlags & 0x3L) != 0 && data != null) {
    
        RouteBindingAdapters.routeLineIcon(this.lineIcon, dataNumber, dataColor, dataTextColor, dataId, dataImageTimestamp, dataImageName);
    }
    if ((dirtyFlags & 0x3L) != 0) {
    
        // Runs even for null data, where the flag is false. The icon resource is set only when the
        // flag is true.
        BindingAdapters.showHide(this.disruptionIcon, dataHasDisruptions);
        if (dataHasDisruptions) {
            RouteBindingAdapters.setImageViewResource(this.disruptionIcon, dataDisruptionIconResId);
        }
    }
  }
}
