/*
 * Shows a line as a centred, single-line text badge on a rounded rectangle filled with the line's
 * colour. Every constructor ends in init, which sets gravity, line count and padding. After that,
 * build can be called, and called again, to restyle the same view for another line.
 */
package com.is.android.components.drawable.line;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A line badge drawn from the line's own data: its short name on its colour.
 */
public class LineIconViewV2 extends AppCompatTextView {

    public LineIconViewV2(Context context) {
        super(context);
        init();
    }

    public LineIconViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineIconViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        // 4dp converted to pixels for this screen's density, for example 8px at density 2; the
        // horizontal padding is twice that, so at that density the text gets 16px on each side and
        // 8px above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding * 2, padding, padding * 2, padding);
    }

    /**
     * The badge of line id: the short name in textColor on color. The image name and timestamp name
     * the line's picture on the image server; the badge is drawn instead of fetching it.
     */
    public void build(String id, @ColorInt int color, @ColorInt int textColor, String sName, String imageTimestamp, String imageName) {
        // A new drawable on every call, so rebuilding for another line never changes a background
        // that an earlier call set.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        setBackground(background);
        setTextColor(textColor);
        // Falls back to the id when there is no short name, and the content description makes the
        // same choice, so screen readers announce what is drawn.
        setText(sName != null ? sName : id);
        setContentDescription(sName != null ? sName : id);
    }
}
