/*
 * A button whose background and text colours are built in code from one colour, a stroke width and
 * a corner radius, with separate looks for pressed, disabled and normal states. The one- and
 * two-argument constructors call init, which takes white and the default sizes, overrides them
 * from XML attributes when present, then hands them to updateDesign. updateDesign builds three
 * GradientDrawables and a ColorStateList and wires them to the same States table, so their indices
 * must stay aligned. The full flag picks filled or outlined drawing and is read only inside
 * updateDesign, so it must be set before that call.
 */
package com.is.android.components.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.ColorUtils;

import com.is.android.R;

public class BorderedButtonView extends AppCompatButton {

    /**
     * Default stroke width in dp, turned into pixels by dpToPx in init.
     */
    public static int DEFAULT_WIDTH = 2;
    /**
     * Default corner radius in dp; at density 2 it becomes 400.5 px, large enough to round the
     * ends of a normal-height button fully.
     */
    public static int DEFAULT_RADIUS = 200;

    /**
     * State sets are matched first to last, so pressed-and-enabled must come before plain enabled;
     * updateDesign relies on index 0 pressed, 1 disabled, 2 enabled, 3 fallback for both the text
     * colours and the backgrounds.
     */
    static int[][] States = new int[][]{
            PRESSED_ENABLED_STATE_SET,
            new int[]{-android.R.attr.state_enabled},
            new int[]{android.R.attr.state_enabled},
            new int[]{android.R.attr.state_empty}};

    /**
     * True draws a filled button with a stroke in the text colour; false draws an outline only.
     */
    private boolean full = false;

    public BorderedButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public BorderedButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BorderedButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs) {
        // White is used for both fill and text when no attributes are given, e.g. from the
        // one-argument constructor.
        int color = context.getResources().getColor(android.R.color.white);
        int textColor = context.getResources().getColor(android.R.color.white);

        float width = dpToPx(DEFAULT_WIDTH);
        float radius = dpToPx(DEFAULT_RADIUS);

        // Récuperation des styles
        if (attrs != null) {
            // The styleable array is copied with one extra slot so android:textColor is read in
            // the same obtainStyledAttributes call; its value is found at the last index.
            int[] clonedAttr = new int[R.styleable.BorderedButtonView.length + 1];
            int i = 0;
            while (i < R.styleable.BorderedButtonView.length) {
                clonedAttr[i] = R.styleable.BorderedButtonView[i];
                i++;
            }
            clonedAttr[i] = android.R.attr.textColor;

            TypedArray a = context.obtainStyledAttributes(attrs, clonedAttr);
            try {
                color = a.getColor(R.styleable.BorderedButtonView_bbv_color, color);
                // clonedAttr.length - 1 is the appended textColor slot.
                textColor = a.getColor(clonedAttr.length - 1, textColor);
                width = a.getDimension(R.styleable.BorderedButtonView_bbv_width, width);
                radius = a.getDimension(R.styleable.BorderedButtonView_bbv_radius, radius);
                // Must run before updateDesign below, which reads isFull to choose the drawing
                // mode.
                setFull(a.getBoolean(R.styleable.BorderedButtonView_bbv_full, false));
            } finally {
                a.recycle();
            }
        }

        // Width is truncated to int because GradientDrawable.setStroke takes whole pixels; for
        // example 4.5 px becomes 4.
        updateDesign(context, color, textColor, (int) width, radius);
    }

    public void updateDesign(Context context, int color, int textColor, int width, float radius) {
        // Alpha 127 of 255 for disabled and 178 for pressed; for opaque red 0xFFFF0000 these give
        // 0x7FFF0000 and 0xB2FF0000.
        int disableForgroundColor = ColorUtils.setAlphaComponent(color, 128 - 1);
        int pressedForgroundColor = ColorUtils.setAlphaComponent(color, 128 + 50);

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius(radius);

        // Copies share the shape and radius, and mutate gives each its own state so the stroke and
        // colour set on one do not change the others.
        GradientDrawable disableDrawable = (GradientDrawable) normalDrawable.getConstantState().newDrawable().mutate();
        GradientDrawable pressedDrawable = (GradientDrawable) normalDrawable.getConstantState().newDrawable().mutate();

        if (isFull()) {

            // When text and fill colours are equal the text would vanish on the fill, so the
            // network primary colour is used for text and stroke instead.
            if (textColor == color) {
                textColor = context.getResources().getColor(R.color.networkPrimaryColor);
            }

            normalDrawable.setStroke(width, textColor);
            disableDrawable.setStroke(width, textColor);
            pressedDrawable.setStroke(width, textColor);

            normalDrawable.setColor(color);
            disableDrawable.setColor(disableForgroundColor);
            pressedDrawable.setColor(pressedForgroundColor);
        } else {
            // Outlined mode: normal and disabled only get a stroke, pressed is filled with the
            // full colour, and the text is forced to the button colour.
            normalDrawable.setStroke(width, color);
            disableDrawable.setStroke(width, disableForgroundColor);

            pressedDrawable.setColor(color);
            textColor = color;
        }

        //Set Text color for disable state
        int disableTextColor = ColorUtils.setAlphaComponent(textColor, 128 - 1);

        // Set text color for press state
        int pressedTextColor = textColor == color ? context.getResources().getColor(android.R.color.white) : textColor;

        // Entries follow the States order; outlined red, for example, gives red text, white text
        // when pressed (text equals colour), and red at alpha 127 when disabled.
        ColorStateList colorStateList = new ColorStateList(States, new int[]{
                pressedTextColor,
                disableTextColor,
                textColor,
                textColor,
        });

        setTextColor(colorStateList);

        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(States[0], pressedDrawable);
        stateDrawable.addState(States[1], disableDrawable);
        stateDrawable.addState(States[2], normalDrawable);
        stateDrawable.addState(States[3], normalDrawable);

        setBackgroundDrawable(stateDrawable);
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    /**
     * The 0.5 rounds the value when it is later cast to int; at density 2, 2 dp gives 4.5 and then
     * 4 px.
     */
    private float dpToPx(int dp) {
        return dp * this.getResources().getDisplayMetrics().density + 0.5f;
    }

}
