/*
 * Binds a VTC operator to a row: its name goes to title, its mode to mode, its service name to
 * serviceName and its seat count to nbSeats. setData stores the operator and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings reads the fields once, derives an Integer mode
 * name through ModesKt.getModeName and a has-service-name flag, then passes them to the binding
 * adapters in one batch. The icon is only located by id and is left untouched.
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

import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.DataBindingAdapters;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;
import com.calberio.route.ui.result.ResultDatabindingAdapters;
import com.calberio.sdk.adapters.BindingAdapters;

public class ResultItemVtcOperatorLayoutBindingImpl extends ResultItemVtcOperatorLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id, into slot 5; the root and the four TextViews come from binding
    // tags into slots 0 to 4, which gives the array size of 6 used below.
    sViewsWithIds.put(R.id.icon, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ResultItemVtcOperatorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ResultItemVtcOperatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is 1 title, 2 mode, 3 serviceName, 4 nbSeats, 5 icon, while the super constructor
    // takes icon, mode, nbSeats, serviceName, title, so indices and arguments do not line up in
    // sequence.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mode.setTag(null);
    this.nbSeats.setTag(null);
    this.serviceName.setTag(null);
    this.title.setTag(null);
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
      setData((JourneyItem.Result.Route.Step.Operator.Vtc) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable JourneyItem.Result.Route.Step.Operator.Vtc Data) {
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
    Modes dataMode = null;
    java.lang.Integer dataModeGetModeName1 = null;
    int dataNbSeats = 0;
    java.lang.String dataServiceName = null;
    boolean dataServiceNameBoolean0 = false;
    java.lang.String dataName = null;
    JourneyItem.Result.Route.Step.Operator.Vtc data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



      // With null data every value keeps its default: mode null, seats 0, service name and name
      // null, so the flag below is false.
      if (data != null) {
        // read data.mode
        dataMode = data.getMode();
        // read data.nbSeats
        dataNbSeats = data.getNbSeats();
        // read data.serviceName
        dataServiceName = data.getServiceName();
        // read data.name
        dataName = data.getName();
      }
      // read com.calberio.core.data.transport.ModesKt.getModeName(data.mode)
      dataModeGetModeName1 = ModesKt.getModeName(dataMode);


      // read data.serviceName != null
      dataServiceNameBoolean0 = (dataServiceName) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // safeUnbox turns a null Integer from getModeName into 0 before it reaches the adapter.
      DataBindingAdapters.bindTextCapitalized(this.mode, ViewDataBinding.safeUnbox(dataModeGetModeName1));
      // Both nbSeats and serviceName take their visibility flag from serviceName != null, so
      // showing the seat count depends on having a service name, not on the seat value.
      BindingAdapters.showHide(this.nbSeats, dataServiceNameBoolean0);
      ResultDatabindingAdapters.nbSeats(this.nbSeats, dataNbSeats);
      TextViewBindingAdapter.setText(this.serviceName, dataServiceName);
      BindingAdapters.showHide(this.serviceName, dataServiceNameBoolean0);
      TextViewBindingAdapter.setText(this.title, dataName);
    }
  }
}
