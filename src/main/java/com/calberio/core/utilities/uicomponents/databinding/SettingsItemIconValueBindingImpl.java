/*
 * Fills the icon-value row from an IconValue. The title and description go into two TextViews, and
 * the description's presence decides whether the value view is shown. setData and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock and pushes all three view updates together. The other four views are only located,
 * never updated here.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;
import com.calberio.sdk.adapters.BindingAdapters;

public class SettingsItemIconValueBindingImpl extends SettingsItemIconValueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression are found by id and stored at slots 3 to 6;
    // slots 1 and 2, title and value, are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionClick, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.imageDescription, 5);
    sViewsWithIds.put(R.id.imageClick, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // state
  private long mDirtyFlags = -1L;

  public SettingsItemIconValueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots are mapped: 0 is the root, 1 the title, 2 the value, and 3 to 6 the id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SettingsItemIconValueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The slot order differs from the parameter order, matching the ids registered above; for
    // example, imageClick comes from slot 6 and imageDescription from slot 5.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[6]
        , (ImageView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
      // Only the tag-located views get their tags reset; the id-only views are left as they are.
      this.title.setTag(null);
      this.value.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 0x2 set, which is enough for executeBindings to refresh every bound
        // view.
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
    // Any variable id other than BR.data is rejected with false.
    if (BR.data == variableId) {
      setData((SettingsItem.IconValue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SettingsItem.IconValue data) {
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
    // data
    SettingsItem.IconValue data = mData;
    // data.description
    java.lang.String dataDescription = null;
    // data.description != null
    boolean dataDescriptionJavaLangObjectNull = false;
    // data.title
    java.lang.String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {
        dataTitle = data.getTitle();
        dataDescription = data.getDescription();
      }
      // This is evaluated even when data is null, so a missing item yields false alongside a null
      // title and a null value text.
      dataDescriptionJavaLangObjectNull = (dataDescription) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, dataTitle);
      TextViewBindingAdapter.setText(this.value, dataDescription);
      // For example, an item with a title and a null description sets the title, clears the value
      // text and passes false to showHide.
      BindingAdapters.showHide(this.value, dataDescriptionJavaLangObjectNull);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
