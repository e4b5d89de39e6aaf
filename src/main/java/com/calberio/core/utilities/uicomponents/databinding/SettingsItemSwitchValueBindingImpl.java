/*
 * Fills the switch-value row from its SwitchValue item through a dirty-flag scheme. setData sets
 * bit 0x1 and invalidateAll sets bit 0x2, and either one makes executeBindings push the checked
 * and enabled state into the switch and the title and description into the two texts. The
 * constructor maps seven views, four with expressions and three found only by id, clears their
 * tags and invalidates everything, so the first pass runs even with no item. Flags are read and
 * reset under the object's lock, so a setData that arrives during a pass leaves its bit for the
 * next pass.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.util.DataBindingAdapters;
import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

/**
 * Fills settings_item_switch_value from mData: the title, the description and the switch state.
 */
public class SettingsItemSwitchValueBindingImpl extends SettingsItemSwitchValueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding expressions are found by id.
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array that mapBindings fills; slots 0 to 3 hold the root,
    // title, value and switch, which carry expressions.
    sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.icon, 4);
    sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.actionClick, 5);
    sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.switchClick, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // state
  private long mDirtyFlags = -1L;

  public SettingsItemSwitchValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array: the root, three views with expressions and three views
    // found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SettingsItemSwitchValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // 0 local fields means nothing observable is tracked, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[6]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.value.setTag(null);
    this.switchValue.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind runs before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x2 alone already passes the 0x3 test in executeBindings, so a
        // pending 0x1 bit adds nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts at -1, but the constructor's invalidateAll sets it to 0x2, so a new
        // binding reports pending work until its first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so the caller knows this binding has no such variable; a
    // non-SwitchValue object for BR.data throws ClassCastException, while null is accepted.
    if (BR.data == variableId) {
      setData((SettingsItem.SwitchValue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SettingsItem.SwitchValue data) {
    this.mData = data;
    synchronized(this) {
      // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Listeners of BR.data are told first; requestRebind then schedules executeBindings instead of
    // running it immediately.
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
      // Copying and clearing happen in one locked step, so a setData after this point sets 0x1
      // again and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    SettingsItem.SwitchValue data = mData;
    String dataTitle = null;
    String dataValueDescription = null;
    boolean dataChecked = false;
    boolean dataEnabled = false;

    // 0x3 covers both the data bit and the invalidate bit; when neither is set, the views keep
    // what they show.
    if ((dirtyFlags & 0x3L) != 0) {
      // With null data the switch ends up unchecked and disabled, and both texts are cleared.
      if ((data) != (null)) {
        dataTitle = data.getTitle();
        dataValueDescription = data.getValueDescription();
        dataChecked = data.getChecked();
        dataEnabled = data.getEnabled();
      }
      this.switchValue.setChecked(dataChecked);
      this.switchValue.setEnabled(dataEnabled);
      this.title.setText(dataTitle);
      this.value.setText(dataValueDescription);
      // showHide gets true for any non-null description, so an empty string still counts as
      // present.
      DataBindingAdapters.showHide(this.value, (dataValueDescription) != (null));
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
