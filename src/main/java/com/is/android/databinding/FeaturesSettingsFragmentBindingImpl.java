/*
 * Binds the features settings layout, a LinearLayout root with a RecyclerView that the base class
 * exposes. With no variable or observed field, setVariable refuses every id and executeBindings
 * only clears the flags that invalidateAll sets.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The features settings layout binds no variable: only its list is looked up, by tag.
 */
public class FeaturesSettingsFragmentBindingImpl extends FeaturesSettingsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, both slots of the bindings array are filled from views that carry binding
    // tags in the layout.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // To indicate to the android Data Binding framework that the bindings demand a full rebind
  private long mDirtyFlags = -1L;

  public FeaturesSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FeaturesSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both tags are cleared after mapping, and setRootTag then attaches this binding to the root.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Replaces the -1 start value with a single bit; any nonzero value keeps hasPendingBindings
      // true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Done under the lock shared with invalidateAll and hasPendingBindings, so the reset never
    // interleaves with another write to the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
