// Stand-in for the unserved androidx databinding adapters (databinding-adapters is not served here).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The ImageView binding adapter that the generated bindings call. */
public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
