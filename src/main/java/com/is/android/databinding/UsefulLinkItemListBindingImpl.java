/*
 * Copies the title and description of a UsefulLink into two text views. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2 to force a full pass.
 * executeBindings takes and clears the dirty bits under the object's lock, then sets both texts
 * whenever either bit was set. The more-info button is found only so it can be exposed, and no
 * data is bound to it.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.data.usefullinks.model.UsefulLink;

public class UsefulLinkItemListBindingImpl extends UsefulLinkItemListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The button has an ID and is mapped to slot 3 of the bindings array; the other views are
    // located through the layout's binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.moreInfoAction, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // To indicate to the android Data Binding framework that the bindings demand a full rebind
  private long mDirtyFlags = -1L;

  public UsefulLinkItemListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root at 0, title at 1, description at 2 and the button at 3, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UsefulLinkItemListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: no observable values are watched, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The binding tags are no longer needed once the views are mapped, so they are reset to null.
    this.description.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so the texts are written even if setItem is never called; with a
    // null item both are set to null.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          // Assigned rather than ORed, which replaces the initial -1 from the field with just the
          // full-rebind bit.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a data write has not yet reached the views.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is known here; any other ID returns false, and a value of the wrong
    // type fails the cast.
    if (BR.item == variableId) {
      setItem((com.is.android.data.usefullinks.model.UsefulLink) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable UsefulLink Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the lock that executeBindings uses to read and clear the flags, so a change made
      // during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear together, so bits set while this pass runs start a later pass and are not
    // lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    com.is.android.data.usefullinks.model.UsefulLink item = mItem;
    java.lang.String itemDescription = null;

    // Mask 0x3 covers a new item (0x1) and a full rebind (0x2); a null item yields null for both
    // texts.
    if ((dirtyFlags & 0x3L) != 0) {



                    // read item != null ? item.title : null
                    itemTitle = ((item != null) ? item.getTitle() : null);
                    // read item != null ? item.description : null
                    itemDescription = ((item != null) ? item.getDescription() : null);


            }
            if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            }
    }
    // dirty flag values
    /* flag mapping
      flag 0 (0x1L): item
    flag 1 (0x2L): null
        flag mapping end*/
}
