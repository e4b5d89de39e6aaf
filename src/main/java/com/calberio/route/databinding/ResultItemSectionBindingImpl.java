/*
 * Binds a JourneyItem.Section to a section row by writing the section's title into the header
 * TextView. setSection stores the value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the dirty bits under the object lock and pushes the title to the view.
 * invalidateAll follows the same path without a new value, so the header is refreshed once after
 * construction even before a section is set.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemSectionBindingImpl extends ResultItemSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startGuideline, 2);
    sViewsWithIds.put(R.id.endGuideline, 3);
  }

  private long mDirtyFlags = -1L;

  public ResultItemSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 4-slot array: slot 0 is the root layout and slot 1 the header, both
    // located by binding tag, while slots 2 and 3 hold the guidelines registered by id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ResultItemSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[3]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[2]
        );
    this.header.setTag(null);
    this.sectionRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 asks for a full refresh and bit 0x1, set in setSection, marks a new section;
        // executeBindings clears both at once.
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
    if (BR.section == variableId) {
      setSection((JourneyItem.Section) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable JourneyItem.Section Section) {
    this.mSection = Section;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.section);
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
    java.lang.String sectionTitle = null;
    JourneyItem.Section section = mSection;

    // Mask 0x3 means either bit rewrites the header; with a null section the title stays null and
    // the header text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {



      if (section != null) {
        // read section.title
        sectionTitle = section.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.header, sectionTitle);
    }
  }
}
