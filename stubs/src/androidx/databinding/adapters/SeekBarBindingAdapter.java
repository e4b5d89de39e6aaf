// Stand-in for the unserved androidx databinding adapters (databinding-adapters is not served here).
package androidx.databinding.adapters;

import android.widget.SeekBar;

/** The SeekBar binding adapter and listener type that the generated code uses. */
public class SeekBarBindingAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }

    public static void setOnSeekBarChangeListener(SeekBar view, final OnStartTrackingTouch start,
            final OnStopTrackingTouch stop, final OnProgressChanged progressChanged,
            final androidx.databinding.InverseBindingListener attrChanged) {
        if (start == null && stop == null && progressChanged == null && attrChanged == null) {
            view.setOnSeekBarChangeListener(null);
            return;
        }
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressChanged != null) {
                    progressChanged.onProgressChanged(seekBar, progress, fromUser);
                }
                if (attrChanged != null) {
                    attrChanged.onChange();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (start != null) {
                    start.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (stop != null) {
                    stop.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public interface OnStartTrackingTouch {
        void onStartTrackingTouch(SeekBar seekBar);
    }

    public interface OnStopTrackingTouch {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface OnProgressChanged {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
