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

    public interface OnProgressChanged {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
