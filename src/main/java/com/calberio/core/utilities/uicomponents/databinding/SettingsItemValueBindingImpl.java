/*
 * Renders the value row from a SettingsItem.Value with the same dirty-flag cycle as the other
 * bound rows. setData sets bit 0x1 and invalidateAll sets 0x2. Once scheduled, executeBindings
 * copies and clears both bits under the lock and writes the title and value texts when either was
 * set. Only the two texts are bound; the icon and arrow are only looked up by id.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;

/**
 * Fills settings_item_value from mData: the title, and the value description or the value.
 */
public class SettingsItemValueBindingImpl extends SettingsItemValueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding expressions are found by id.
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 of the bindings array; slots 0 to 2 are the root, title and value.
    sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.settingsIcon, 3);
    sViewsWithIds.put(com.calberio.core.utilities.uicomponents.R.id.settingsArrow, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // state
  private long mDirtyFlags = -1L;

  public SettingsItemValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root, the two bound texts, and the icon and arrow found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SettingsItemValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Arguments follow the base constructor's order: arrow from slot 4, icon from 3, title from 1
    // and value from 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.settingsTitle.setTag(null);
    this.settingsValue.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind runs before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test, so the next pass refreshes both texts even with no item
        // set.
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
    // Other ids return false; an object for BR.data that is not a SettingsItem.Value throws
    // ClassCastException.
    if (BR.data == variableId) {
      setData((SettingsItem.Value<?>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SettingsItem.Value<?> data) {
    this.mData = data;
    synchronized(this) {
      // ORs in 0x1 so that a pending invalidate bit is kept.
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
      // Reading and clearing together under the lock means a setData that arrives later raises 0x1
      // again for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    SettingsItem.Value<?> data = mData;
    String dataTitle = null;
    String dataValue = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if ((data) != (null)) {
        dataTitle = data.getTitle();
        // The description, when there is one, is shown instead of the raw value.
        dataValue = data.getValueDescription() != null ? data.getValueDescription() : String.valueOf(data.getValue());
      }
      // With no description and a value of 5 the row shows "5"; a null value is shown as the text
      // "null"; with null data both texts are cleared.
      this.settingsTitle.setText(dataTitle);
      this.settingsValue.setText(dataValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
