/*
 * Fills the switch row from a Switch item. It sets the title and value-description texts, the
 * switch's checked and enabled state, whether the value view is shown, and the row's minimum
 * height. setData and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock. Whenever bit 0x1 or 0x2 was set, it writes every
 * bound property in a single pass.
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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.R;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;
import com.calberio.sdk.adapters.BindingAdapters;
import com.is.android.sharedextensions.ViewsKt;

public class SettingsItemSwitchBindingImpl extends SettingsItemSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon and divider have ids but no binding expressions, so they are found by id at slots 4
    // and 5; the switch (3), title (1) and value (2) are found through their binding tags.
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // state
  private long mDirtyFlags = -1L;

  public SettingsItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are mapped: 0 is the root, 1 the title, 2 the value, 3 the switch, 4 the icon and
    // 5 the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SettingsItemSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (ImageView) bindings[4]
        , (SwitchMaterial) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
      // The root, switch, title and value carried binding tags, so those tags are reset; the icon
      // and divider keep theirs.
      this.switchValue.setTag(null);
      this.title.setTag(null);
      this.value.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves only bit 0x2 set; executeBindings treats any bit in 0x3 as a reason to rewrite
        // every property.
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
      setData((SettingsItem.Switch) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SettingsItem.Switch data) {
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
    // data.checked
    boolean dataChecked = false;
    // data.enabled
    boolean dataEnabled = false;
    // view.dp2px(context, data.valueDescription != null ? 96 : 56)
    int viewDp2pxIfDataValueDescription9656 = 0;
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data
    SettingsItem.Switch data = mData;
    // data.valueDescription
    java.lang.String dataValueDescription = null;
    // data.valueDescription != null
    boolean dataValueDescriptionJavaLangObjectNull = false;
    // data.title
    java.lang.String dataTitle = null;
    // data.valueDescription != null ? 96 : 56
    int ifDataValueDescriptionJavaLangObjectNull9656 = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With null data every local keeps its default: the switch is unchecked and disabled, both
      // texts are null, and the row takes the 56 height.
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {
        dataTitle = data.getTitle();
        dataChecked = data.getChecked();
        dataValueDescription = data.getValueDescription();
        dataEnabled = data.getEnabled();
      }

      dataValueDescriptionJavaLangObjectNull = (dataValueDescription) != (null);
      if ((dirtyFlags & 0x3L) != 0) {
          if(dataValueDescriptionJavaLangObjectNull) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
      }

      // The minimum height is 96 when a value description is present and 56 when it is absent; the
      // number is passed to ViewsKt.dp2px with the root's context before it is applied to the root
      // layout.
      if(dataValueDescriptionJavaLangObjectNull) {
          ifDataValueDescriptionJavaLangObjectNull9656 = 96;
      }
      else {
          ifDataValueDescriptionJavaLangObjectNull9656 = 56;
      }
      viewDp2pxIfDataValueDescription9656 = ViewsKt.dp2px(getRoot().getContext(), ifDataValueDescriptionJavaLangObjectNull9656);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The root's minimum height is set on every pass, so an item that loses its description
      // shrinks back to the 56 value.
      this.mboundView0.setMinHeight(viewDp2pxIfDataValueDescription9656);
      CompoundButtonBindingAdapter.setChecked(this.switchValue, dataChecked);
      this.switchValue.setEnabled(dataEnabled);
      TextViewBindingAdapter.setText(this.title, dataTitle);
      TextViewBindingAdapter.setText(this.value, dataValueDescription);
      // The value view's visibility uses the same non-null test as the height, so in any pass a
      // shown description comes with the 96 row height.
      BindingAdapters.showHide(this.value, dataValueDescriptionJavaLangObjectNull);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
      flag 2 (0x4L): data.valueDescription != null ? 96 : 56 (false)
      flag 3 (0x8L): data.valueDescription != null ? 96 : 56 (true)
    flag mapping end*/
}
