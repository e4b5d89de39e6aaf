/*
 * Adapts the data binding SeekBar progress callback to a shared Listener. Each call is tagged with
 * the sourceId given at construction, so one listener can tell apart several seek bars bound
 * through it.
 */
package com.is.android.generated.callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class OnProgressChanged implements SeekBarBindingAdapter.OnProgressChanged {
  final OnProgressChanged.Listener mListener;

  final int mSourceId;

  public OnProgressChanged(OnProgressChanged.Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.mListener._internalCallbackOnProgressChanged(this.mSourceId, seekBar, progress, fromUser);
  }

  public static interface Listener {
    void _internalCallbackOnProgressChanged(int sourceId, SeekBar seekBar, int progress,
        boolean fromUser);
  }
}
