/*
 * Draws a text label on a rounded rectangle, optionally ringed by a border, configured through a
 * fluent Builder. The constructor copies the builder settings, truncates and optionally
 * upper-cases the text, prepares paints for text, background and border, and can widen the bounds
 * to fit the text. At draw time the bounds are inset by the outside margins, the border and
 * background are painted as nested rounded rectangles, and the text is centered, with sizes left
 * at -1 taken from the bounds.
 */
package com.calberio.core.util.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Locale;

public class ShapeTextDrawable extends Drawable {

    /**
     * Texts longer than this keep their first 14 characters followed by the ellipsis, before any
     * upper-casing.
     */
    private static final int MAX_LENGTH = 14;
    private static final String ELLIPSIS = "\u2026";

    private final String text;
    private final Paint textPaint;
    private final Paint bgPaint;
    private final Paint borderPaint;
    private final boolean hasBorder;
    private final int borderSize;
    private int width;
    private int height;
    private int cornerRadius;
    private final int textSize;
    private int widthInnerPadding;
    private int outsideMargins;

    private RectF drawingRect;

    private ShapeTextDrawable(Builder builder) {

        width = builder.width;
        height = builder.height;
        cornerRadius = builder.cornerRadius;
        widthInnerPadding = builder.widthPadding;
        outsideMargins = builder.outsideMargins;

        String localText = builder.text;
        if (builder.text.length() > MAX_LENGTH) {
            localText = builder.text.substring(0, MAX_LENGTH).concat(ELLIPSIS);
        }

        text = builder.toUpperCase ? localText.toUpperCase(Locale.getDefault()) : localText;

        textSize = builder.textSize;

        // Paint text
        textPaint = new Paint();

        // Color.WHITE is -1 as an int, so an explicit white and this fallback both give white
        // text; the same equality makes the default border color, white, count as no border below.
        if (builder.textColor == -1) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(builder.textColor);
        }

        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.isBold);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        // BackGround paint text
        bgPaint = new Paint();
        bgPaint.setColor(builder.bgColor);
        bgPaint.setAntiAlias(true);

        // Borders
        borderPaint = new Paint();
        if (builder.borderColor != -1) {
            borderPaint.setColor(builder.borderColor);
        }

        hasBorder = (builder.borderColor != -1);
        borderSize = builder.borderSize;

        // Runs after the paint setup because it measures the text with textPaint, whose size is
        // set above.
        if (builder.autoSetWidth) {
            setWidthBasedOnText();
        }

        drawingRect = new RectF();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The margins shrink the painted shapes inside the bounds, but the text is still centered
        // on the full width and height.
        drawingRect.set(bounds.left + outsideMargins, bounds.top + outsideMargins, bounds.right - outsideMargins, bounds.bottom - outsideMargins);

        // The border is a filled rounded rectangle; the background drawn over it, inset by
        // borderSize, leaves a ring borderSize pixels wide with the same corner radius.
        if (hasBorder) {
            canvas.drawRoundRect(drawingRect, cornerRadius, cornerRadius, borderPaint);

            drawingRect.set(drawingRect.left + borderSize, drawingRect.top + borderSize, drawingRect.right - borderSize, drawingRect.bottom - borderSize);
        }

        canvas.drawRoundRect(drawingRect, cornerRadius, cornerRadius, bgPaint);

        // draw text
        int count = canvas.save();
        canvas.translate(bounds.left, bounds.top);

        // A width, height or text size of -1 falls back to the bounds, so 80 by 40 bounds with no
        // text size give a font size of 20.
        int width = this.width < 0 ? bounds.width() : this.width;
        int height = this.height < 0 ? bounds.height() : this.height;
        int fontSize = textSize < 0 ? (Math.min(width, height) / 2) : textSize;
        textPaint.setTextSize(fontSize);

        // Offsetting by minus half of descent plus ascent puts the text's vertical middle on the
        // center line.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        String _text = text == null ? "" : text;
        canvas.drawText(_text, width / 2f, height / 2f + baseline, textPaint);
        canvas.restoreToCount(count);

    }

    /**
     * The measured text width is raised to at least the configured width and gets the padding on
     * both sides; only when that exceeds the width are the bounds replaced, with the right edge
     * set to the result and the bottom to height. Text measuring 60 with width -1 and padding 8
     * gives 76, and with left at 0 the width becomes 76.
     */
    private void setWidthBasedOnText() {
        String _text = text == null ? "" : text;
        int measureTextWidth = Math.round(textPaint.measureText(_text));
        if (measureTextWidth < width) {
            measureTextWidth = width;
        }
        int finalWidth = measureTextWidth + (2 * widthInnerPadding);
        Rect bounds = getBounds();
        if (width < finalWidth) {
            bounds.set(bounds.left, bounds.top, finalWidth, height);
            setBounds(bounds);
            width = bounds.width();
        }
    }

    /**
     * Only the text paint takes alpha and color filters; background and border keep their colors.
     */
    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicWidth() {
        // Returns -1 when no width was given and auto width did not apply, which Drawable treats
        // as no intrinsic size.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }


    /**
     * Collects settings for the drawable; build takes the text last and constructs it.
     */
    public static class Builder {
        private String text = "";
        private int bgColor = Color.DKGRAY;
        private int borderColor = Color.WHITE;
        private int textColor = Color.WHITE;
        /**
         * Used only when a border is drawn, which needs a border color other than -1.
         */
        private int borderSize = 1; // px
        private int width = -1; //px
        private int height = -1; //px
        private int cornerRadius = 0;
        /**
         * Left at -1 to size the font from the bounds at draw time.
         */
        private int textSize = -1;
        private boolean isBold = false;
        private boolean toUpperCase = false;
        private boolean autoSetWidth = false;
        private int widthPadding = 0;
        private int outsideMargins = 0;

        private Builder() {
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * To keep the text on one line.
         */
        public Builder autoSetWidth(boolean autoSetBounds) {
            autoSetWidth = autoSetBounds;
            return this;
        }

        /**
         * Padding added on each side of the text when the width is set from the text.
         */
        public Builder widthPadding(int widthPadding) {
            this.widthPadding = widthPadding;
            return this;
        }

        public Builder outsideMargins(int outsideMargins) {
            this.outsideMargins = outsideMargins;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder bgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public Builder borderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public Builder borderSize(int size) {
            this.borderSize = size;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder bold() {
            this.isBold = true;
            return this;
        }

        public Builder toUpperCase() {
            this.toUpperCase = true;
            return this;
        }

        public Builder roundRect(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        public ShapeTextDrawable build(String text) {
            this.text = text;
            return new ShapeTextDrawable(this);
        }
    }
}
