/*
 * Pushes a BikeStationItem.Unavailable into the unavailable-station row. setData stores the item
 * and flags it dirty, and executeBindings later writes the description, its visibility, the reason
 * text resource and a formatted title. The dirty-flag long is shared under synchronized(this) by
 * invalidateAll, setData, hasPendingBindings and executeBindings, with bit 0x1 for a new item and
 * 0x2 for a full refresh.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.util.DataBindingAdapters;
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem;
import com.is.android.BR;
import com.is.android.R;

public class BikeStationUnavailableItemBindingImpl extends BikeStationUnavailableItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes and no ID-only views, so every view the binding keeps comes from the
    // four-slot bindings array.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;


  public BikeStationUnavailableItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BikeStationUnavailableItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root ConstraintLayout, kept privately as boundView0; slots 1, 2 and 3 are
    // title, description and error.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
    );
    this.description.setTag(null);
    this.error.setTag(null);
    this.boundView0 = (ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first pass fills all views even without data.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      // A value of another type for BR.data fails this cast with ClassCastException; other
      // variable IDs are ignored and reported as false.
      setData((BikeStationItem.Unavailable) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable BikeStationItem.Unavailable Data) {
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataDescription = null;
    java.lang.String dataName = null;
    boolean dataDescriptionNonNull = false;
    java.lang.Integer dataReasonRes = null;
    com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem.Unavailable data = mData;

    if ((dirtyFlags & 0x3L) != 0) {


      if (data != null) {
        // read data.description
        dataDescription = data.getDescription();
        // read data.name
        dataName = data.getName();
        // read data.reasonRes
        dataReasonRes = data.getReasonRes();
      }
      // read data.description != null
      dataDescriptionNonNull = (dataDescription) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
      DataBindingAdapters.showHide(this.description, dataDescriptionNonNull);
      // dataReasonRes is a boxed Integer that stays null when data is null; bindItemTextRes
      // receives it as is.
      DataBindingAdapters.bindItemTextRes(this.error, dataReasonRes);
      // The name is formatted into bike_station_item_title; with null data it is passed as a null
      // argument.
      String titleText = this.title.getResources().getString(R.string.bike_station_item_title, dataName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
