// Stand-in for the unserved androidx databinding adapters (databinding-adapters is not served here).
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

/** The binding conversion that the generated bindings call. */
public class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
