/*
 * Fills the route toolbar from a RouteViewModel and sends swap and refresh clicks back to it. Each
 * of four LiveData strings owns an observer slot whose change sets the matching dirty bit.
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings then re-reads the view
 * model, moves the observers to its current LiveData and writes all four texts. Click listeners
 * are attached only on a full invalidation; the callbacks read mViewModel at click time, so a new
 * view model needs no new listeners.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.ui.RouteBindingAdapters;
import com.calberio.route.ui.RouteViewModel;

public class RouteToolbarBindingImpl extends RouteToolbarBinding implements com.calberio.route.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids get slots 7 to 10; the other bound views, including the root in slot 0, are
    // found by their binding tags.
    sViewsWithIds.put(R.id.date, 7);
    sViewsWithIds.put(R.id.options, 8);
    sViewsWithIds.put(R.id.viaButton, 9);
    sViewsWithIds.put(R.id.viaRemove, 10);
  }

  // The swap button (1) and the refresh button (2) call the view model.
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * Bits 0x1 to 0x8 follow the four LiveData slots, 0x10 marks a new view model and 0x20 a full
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public RouteToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 views in all, which is the size of the array the private constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RouteToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observer slots that onFieldChange and updateLiveDataRegistration use.
    super(bindingComponent, root, 4
        , (MaterialButton) bindings[7]
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[6]
        , (MotionLayout) bindings[0]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[2]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[4]
        , (ImageButton) bindings[10]
        , (TextView) bindings[3]
        );
    this.fromButton.setTag(null);
    this.refresh.setTag(null);
    this.rootView.setTag(null);
    this.swap.setTag(null);
    this.toButton.setTag(null);
    this.viaDescription.setTag(null);
    this.viaTitle.setTag(null);
    setRootTag(root);
    // The callbacks are built after the views are mapped and before invalidateAll, because the
    // first executeBindings attaches them.
    mCallback1 = new com.calberio.route.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.calberio.route.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the only bit that attaches the click listeners, so they are set once per full
        // invalidation.
        mDirtyFlags = 0x20L;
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
    if (BR.viewModel == variableId) {
      setViewModel((RouteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RouteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps any LiveData or full-rebind bits that are still pending.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 are the view model's viaTitle, fromText, viaText and toText.
    if (localFieldId >= 0 && localFieldId <= 3 && fieldId == BR._all) {
      synchronized(this) {
        // Example: toText emits, so localFieldId is 3 and bit 1L << 3 = 0x8 is set. The next pass
        // matches 0x3f but not 0x20, so only the texts are rewritten.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<String> viewModelViaTitle = null;
    LiveData<String> viewModelFromText = null;
    LiveData<String> viewModelViaText = null;
    LiveData<String> viewModelToText = null;
    java.lang.String viewModelViaTitleGetValue = null;
    java.lang.String viewModelFromTextGetValue = null;
    java.lang.String viewModelViaTextGetValue = null;
    java.lang.String viewModelToTextGetValue = null;
    RouteViewModel viewModel = mViewModel;

    // Any dirty bit rebinds all four texts, since they are read as one group.
    if ((dirtyFlags & 0x3fL) != 0) {

      if (viewModel != null) {
        // read viewModel.viaTitle, viewModel.fromText, viewModel.viaText, viewModel.toText
        viewModelViaTitle = viewModel.getViaTitle();
        viewModelFromText = viewModel.getFromText();
        viewModelViaText = viewModel.getViaText();
        viewModelToText = viewModel.getToText();
      }
      // Each call replaces the observer in its slot; a null view model passes null and so drops
      // the old observation.
      updateLiveDataRegistration(0, viewModelViaTitle);
      updateLiveDataRegistration(1, viewModelFromText);
      updateLiveDataRegistration(2, viewModelViaText);
      updateLiveDataRegistration(3, viewModelToText);

      // getValue can be null before a LiveData holds a value, and the texts then receive null.
      if (viewModelViaTitle != null) {
        viewModelViaTitleGetValue = viewModelViaTitle.getValue();
      }
      if (viewModelFromText != null) {
        viewModelFromTextGetValue = viewModelFromText.getValue();
      }
      if (viewModelViaText != null) {
        viewModelViaTextGetValue = viewModelViaText.getValue();
      }
      if (viewModelToText != null) {
        viewModelToTextGetValue = viewModelToText.getValue();
      }
    }
    if ((dirtyFlags & 0x3fL) != 0) {

      // The from and to buttons each get a fixed string resource plus the current value, and both
      // go to RouteBindingAdapters.searchButtonTitle.
      RouteBindingAdapters.searchButtonTitle(this.fromButton, this.fromButton.getResources().getString(R.string.route_toolbar_from), viewModelFromTextGetValue);
      RouteBindingAdapters.searchButtonTitle(this.toButton, this.toButton.getResources().getString(R.string.route_toolbar_to), viewModelToTextGetValue);
      TextViewBindingAdapter.setText(this.viaTitle, viewModelViaTitleGetValue);
      TextViewBindingAdapter.setText(this.viaDescription, viewModelViaTextGetValue);
    }
    // Listener setup is limited to a full rebind, so text updates do not reassign the listeners.
    if ((dirtyFlags & 0x20L) != 0) {

      this.swap.setOnClickListener(mCallback1);
      this.refresh.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // A click made before a view model is set, or after it is cleared to null, does nothing.
    RouteViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // The clicked view is passed through to swapFromTo.
          viewModel.swapFromTo(callbackArg_0);
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickReload();
        }
        break;
      }
    }
  }
}
