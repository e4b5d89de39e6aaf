/*
 * Keeps the seek bar, its duration label and viewModel.progress in step in both directions.
 * Setting the model, or a change in the observed progress LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, reads
 * progress, and pushes it to the seek bar and the formatted label. On a full invalidation it also
 * installs the listener that writes user moves back into progress. Bit 0x1 marks progress, 0x2 the
 * view model and 0x4 a full invalidation.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.ui.result.ResultDatabindingAdapters;
import com.calberio.route.ui.via.ViaViewModel;

public class ViaFragmentBindingImpl extends ViaFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // validate is found by id and placed in slot 3 of the bindings array. The constructor reads
    // the root, the seek bar and the text view from slots 0, 1 and 2.
    sViewsWithIds.put(R.id.validate, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  // Inverse binding: the seek bar writes the picked duration back into viewModel.progress
  private final SeekBar.OnSeekBarChangeListener durationSeekBarprogressAttrChanged = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // mViewModel is read on every callback, so after setViewModel the moves go into the new
      // model's progress. With no model or no progress LiveData the move is dropped.
      ViaViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<Integer> viewModelProgress = viewModel.getProgress();
        if (viewModelProgress != null) {
          // The new value comes back through the progress observer, so the label is reformatted
          // from the very value the user picked.
          viewModelProgress.setValue(progress);
        }
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
  };

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ViaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array: the root, the seek bar, the text view and validate.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViaFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields. The only one is viewModel.progress, which uses id
    // 0 in onFieldChange and in updateLiveDataRegistration.
    super(bindingComponent, root, 1
        , (SeekBar) bindings[1]
        , (TextView) bindings[2]
        , (Button) bindings[3]
        );
    // The tags used to locate these views are cleared once the views have been found.
    this.durationSeekBar.setTag(null);
    this.durationText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets initial values and installs the
    // seek bar listener even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned, not or-ed: 0x4 alone passes both 0x7 checks and the 0x4 check in
        // executeBindings.
        mDirtyFlags = 0x4L;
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
    // Any other variable id returns false and leaves the binding untouched, so a caller setting
    // variables generically can tell this layout lacks that variable.
    if (BR.viewModel == variableId) {
      setViewModel((ViaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViaViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside the 0x7 mask, so progress and the label are re-read from the new model.
      // It does not reinstall the listener, which reads mViewModel on each callback.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 exists, and the unchecked cast holds because updateLiveDataRegistration(0,
        // ...) registers the progress LiveData in that slot.
        return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
    // Only a BR._all change marks progress dirty and reports true; any other field id is reported
    // as not handled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock. A change that arrives while
      // binding runs therefore sets fresh bits and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<Integer> viewModelProgress = null;
    java.lang.Integer viewModelProgressGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = 0;
    java.lang.String durationTextText = null;
    ViaViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.progress
        viewModelProgress = viewModel.getProgress();
      }
      // Registers the current progress LiveData in slot 0, replacing one that belonged to an
      // earlier model, or clearing the slot when it is null.
      updateLiveDataRegistration(0, viewModelProgress);

      if (viewModelProgress != null) {
        // read viewModel.progress.getValue()
        viewModelProgressGetValue = viewModelProgress.getValue();
      }

      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
      androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = ViewDataBinding.safeUnbox(viewModelProgressGetValue);
      // read ResultDatabindingAdapters.formatDurationToDisplay(durationText.getResources(), progress)
      durationTextText = ResultDatabindingAdapters.INSTANCE.formatDurationToDisplay(this.durationText.getResources(), androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
    }
    // Uses the same mask as the read block, so the views are written only when their values were
    // just computed.
    if ((dirtyFlags & 0x7L) != 0) {

      SeekBarBindingAdapter.setProgress(this.durationSeekBar, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
      TextViewBindingAdapter.setText(this.durationText, durationTextText);
    }
    // Only a full invalidation, such as the one in the constructor, attaches the listener.
    if ((dirtyFlags & 0x4L) != 0) {

      this.durationSeekBar.setOnSeekBarChangeListener(durationSeekBarprogressAttrChanged);
    }
  }
}
