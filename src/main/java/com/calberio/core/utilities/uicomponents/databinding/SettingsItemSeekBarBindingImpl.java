/*
 * Fills the seek-bar row from a SeekBar item. It sets the title text and sets the progress to
 * value divided by stepper. setData and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and writes both views
 * together. The distance text is only located here; executeBindings never sets it.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

public class SettingsItemSeekBarBindingImpl extends SettingsItemSeekBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The distance view has an id but no binding expression, so it is found by id at slot 3; the
    // title (slot 1) and the seek bar (slot 2) are found through their binding tags.
    sViewsWithIds.put(R.id.distance, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // state
  private long mDirtyFlags = -1L;

  public SettingsItemSeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are mapped: 0 is the root, 1 the title, 2 the seek bar and 3 the distance view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SettingsItemSeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The slots map to parameters out of order, so distance takes slot 3 while the title takes
    // slot 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (SeekBar) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
      // The distance view keeps its tag because it was found by id, not by tag.
      this.seekBar.setTag(null);
      this.title.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 0x2 set, which forces a full refresh on the next pass.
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
    // Any variable id other than BR.data returns false.
    if (BR.data == variableId) {
      setData((SettingsItem.SeekBar) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SettingsItem.SeekBar data) {
    this.mData = data;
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
      // Taking and clearing the bits together under the lock keeps a concurrent setData from being
      // dropped.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data.value / data.stepper
    int dataValueDataStepper = 0;
    // data
    SettingsItem.SeekBar data = mData;
    // data.stepper
    int dataStepper = 0;
    // data.value
    int dataValue = 0;
    // data.title
    java.lang.String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      dataJavaLangObjectNull = (data) != (null);
      // without data the stepper is 0, so the division is only done for bound data
      if (dataJavaLangObjectNull) {
        dataStepper = data.getStepper();
        dataTitle = data.getTitle();
        dataValue = data.getValue();

        // Integer division truncates toward zero: value 25 with stepper 10 gives progress 2, and
        // value 5 with stepper 10 gives 0.
        dataValueDataStepper = (dataValue) / (dataStepper);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With null data, the progress is set to 0 and the title is cleared.
      SeekBarBindingAdapter.setProgress(this.seekBar, dataValueDataStepper);
      TextViewBindingAdapter.setText(this.title, dataTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
