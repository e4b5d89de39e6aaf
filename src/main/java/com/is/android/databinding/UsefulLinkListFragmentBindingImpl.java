/*
 * Binds a UsefulLinkViewModel to a list screen: the loading flag sets the progress bar's
 * visibility and the link list feeds the recycler view through a binding adapter. Two values are
 * observed: local field 0 is the isLoading ObservableBoolean and field 1 is the usefulLinks
 * LiveData. Their changes set bits 0x1 and 0x2, a new view model sets 0x4, and invalidateAll sets
 * 0x8. executeBindings takes and clears these bits under a lock and redoes only the views whose
 * inputs changed.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.views.usefullinks.UsefulLinkViewModel;

public class UsefulLinkListFragmentBindingImpl extends UsefulLinkListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view needs an ID-only lookup; every view is found through the layout's binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // To indicate to the android Data Binding framework that the bindings demand a full rebind
  private long mDirtyFlags = -1L;

  public UsefulLinkListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root at 0, recycler view at 1 and progress bar at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UsefulLinkListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, isLoading and usefulLinks, indexed 0 and 1 as used by the registrations in
    // executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the views reflect the view model, or its absence, right away.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          // 0x8 is included in both update masks, 0xd and 0xe, so it redoes both views.
          mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // Only the viewModel variable is known; any other ID returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.is.android.views.usefullinks.UsefulLinkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UsefulLinkViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks, because a new view model can change both the loading flag and
      // the list.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration or updateLiveDataRegistration, so 0 is
    // the loading flag and 1 is the list.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelUsefulLinks((androidx.lifecycle.LiveData<java.util.List<com.is.android.data.usefullinks.model.UsefulLink>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading,
      int fieldId) {
    // Only a whole-value change reported as BR._all marks the flag dirty; returning true tells the
    // framework a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUsefulLinks(
      androidx.lifecycle.LiveData<java.util.List<com.is.android.data.usefullinks.model.UsefulLink>> ViewModelUsefulLinks,
      int fieldId) {
    // Marks the list dirty on a LiveData update, which is reported as BR._all.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so bits set during this pass survive for the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsLoadingGet = false;
    int viewModelIsLoadingBooleanViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewModelIsLoading = null;
    androidx.lifecycle.LiveData<java.util.List<com.is.android.data.usefullinks.model.UsefulLink>> viewModelUsefulLinks = null;
    com.is.android.views.usefullinks.UsefulLinkViewModel viewModel = mViewModel;
    java.util.List<com.is.android.data.usefullinks.model.UsefulLink> viewModelUsefulLinksGetValue = null;

    // 0xf covers all four input bits.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1, 0x4 and 0x8; for example, a list update alone sets 0x2, and 0x2 & 0xd is 0,
        // so the progress bar is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Watches the current ObservableBoolean in slot 0, so later changes to it set bit
                // 0x1.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingBooleanViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }

        // 0xe is 0x2, 0x4 and 0x8: the list changed, the view model changed, or a full rebind was
        // asked for.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.usefulLinks
                    viewModelUsefulLinks = viewModel.getUsefulLinks();
                }
                // Watches the current LiveData in slot 1, so its updates come back through
                // onFieldChange as field 1.
                updateLiveDataRegistration(1, viewModelUsefulLinks);


                // A null view model, a null LiveData or a LiveData with no value all pass null to
                // the adapter.
                if (viewModelUsefulLinks != null) {
                    // read viewModel.usefulLinks.getValue()
                    viewModelUsefulLinksGetValue = viewModelUsefulLinks.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list reaches the recycler view only through this project binding adapter.
            com.is.android.views.usefullinks.UsefullLinkBindingAdapters.bindUsefullinksItems(this.recyclerView, viewModelUsefulLinksGetValue);
        }
    }
    // dirty flag values
    /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
    flag 1 (0x2L): viewModel.usefulLinks
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): null
    flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag mapping end*/
}
