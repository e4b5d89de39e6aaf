/*
 * Implements the waiting view binding by recording changes in a dirty-flag bitmask and applying
 * them to the text view when executeBindings runs. setText and invalidateAll set bits while
 * holding the object's lock, then request a rebind. executeBindings copies and clears the mask
 * under the same lock, and writes the unboxed text to the view if either bit was set. The
 * constructor maps the layout's three views into an array, passes two to the parent's fields and
 * calls invalidateAll, so the first pass applies the current value.
 */
package com.calberio.authentication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.BR;
import com.calberio.authentication.R;

public class AuthenticationWaitingViewBindingImpl extends AuthenticationWaitingViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the progress bar is found by id, into slot 2; slot 0 is the root layout and slot 1 the
    // text view, both read by index in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AuthenticationWaitingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: root, text view and progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AuthenticationWaitingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        );
    this.appCompatTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass writes mText even if setText is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2; executeBindings tests the mask 0x3, so this bit alone is enough to
        // push mText to the view.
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
    // Only the text variable is accepted; any other id returns false and changes nothing. A
    // non-Integer value for text fails the cast.
    if (BR.text == variableId) {
      setText((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setText(@Nullable Integer Text) {
    this.mText = Text;
    synchronized(this) {
      // OR adds bit 0x1 without clearing a pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting the mask in one locked block means a setText arriving during the view
    // update sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer text = mText;
    int textInt0 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // read safeUnbox(text)
        textInt0 = androidx.databinding.ViewDataBinding.safeUnbox(text);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The int overload of TextView.setText reads the number as a string resource id, not as
        // digits to display.
        this.appCompatTextView.setText(textInt0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): null
    flag mapping end*/
}
