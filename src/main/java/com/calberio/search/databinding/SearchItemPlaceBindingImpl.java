/*
 * Binds a SearchItem.Place to the place row. setData stores the place and marks it dirty;
 * executeBindings, run when the requested rebind is carried out, passes the place's modes to
 * SearchBindingAdapters.displayModes. Bit 0x1 of mDirtyFlags marks a new place and bit 0x2 marks a
 * full invalidation. executeBindings reads and clears both bits under the object's lock, so a
 * change made during a binding waits for the next one.
 */
package com.calberio.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.model.core.data.transport.Modes;
import com.calberio.search.BR;
import com.calberio.search.R;
import com.calberio.search.data.place.model.SearchItem;
import com.calberio.search.ui.SearchBindingAdapters;

import java.util.List;

public class SearchItemPlaceBindingImpl extends SearchItemPlaceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and slot 1 the modes row (its binding tag); the views with an id but no
    // expression take the next slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.more, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public SearchItemPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root, the modes row and the four views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // The tags used to find these views are cleared once the views are mapped, which leaves the
    // root's binding tag to setRootTag.
    this.modes.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    // Queues a first binding with the 0x2 flag, so executeBindings runs once even before any place
    // is set.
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
    // Only BR.data is known; any other id returns false and leaves the binding unchanged.
    if (BR.data == variableId) {
      setData((SearchItem.Place) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SearchItem.Place Data) {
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
    // triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<Modes> dataModes = null;
    SearchItem.Place data = mData;

    if ((dirtyFlags & 0x3L) != 0) {

      if (data != null) {
        // read data.modes
        dataModes = data.getModes();
      }
    }
    // displayModes takes a non-null list, so a binding without data leaves the modes row as it is.
    if ((dirtyFlags & 0x3L) != 0 && dataModes != null) {

      SearchBindingAdapters.displayModes(this.modes, dataModes);
    }
  }
}
