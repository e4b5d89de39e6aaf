/*
 * Loads images for HTML text with Coil. getDrawable returns an empty placeholder at once and
 * enqueues a request that targets it. When Coil delivers a start, error or result drawable, the
 * placeholder stores it, scales it to the text view's width and resets the text so the view lays
 * out again. The width is measured once, on a global layout after a drawable arrives, and is then
 * shared by every placeholder of this helper.
 */
package com.is.android.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.target.Target;

public class CoilImageGetterHelper implements Html.ImageGetter {

    private Context context;
    private TextView textView;
    /**
     * Stays null until a layout has been measured. setDrawable uses the null to choose between
     * waiting for layout and rendering at once.
     */
    private Integer textViewMaxWidth;

    public CoilImageGetterHelper(final Context context, final TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final BitmapDrawablePlaceholder drawable = new BitmapDrawablePlaceholder();
        ImageRequest request = new ImageRequest.Builder(context)
                .target(drawable)
                .allowHardware(false)
                .data(source)
                .build();
        Coil.enqueue(request);
        return drawable;
    }

    private class BitmapDrawablePlaceholder extends BitmapDrawable implements Target {

        protected Drawable drawable;

        BitmapDrawablePlaceholder() {
            // BitmapDrawable needs a bitmap, so a 1x1 one is passed. Its bounds stay empty, and
            // draw paints nothing until a drawable is set.
            super(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        private void setDrawable(final Drawable drawable) {
            this.drawable = drawable;
            if (textViewMaxWidth == null) {
                renderAfterMeasured();
            } else {
                renderDrawable(drawable);
            }
        }

        private void renderAfterMeasured() {
            ViewTreeObserver observer = textView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    textViewMaxWidth = textView.getMeasuredWidth();
                    BitmapDrawablePlaceholder.this.renderDrawable(drawable);
                    // The listener removes itself after one run, so later layouts do not rescale.
                    // Each call to renderAfterMeasured adds its own listener.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        private void renderDrawable(final Drawable drawable) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            // A wider image shrinks to the view width and keeps its aspect ratio: 1200x800 in a
            // 600-pixel view becomes 600 by 600*800/1200 = 400. Multiplying before dividing keeps
            // integer precision. A narrower image keeps its own size.
            if (drawableWidth > textViewMaxWidth) {
                drawableHeight = textViewMaxWidth * drawableHeight / drawableWidth;
                drawableWidth = textViewMaxWidth;
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                setBounds(0, 0, drawableWidth, drawableHeight);
            } else {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                setBounds(0, 0, drawableWidth, drawableHeight);
            }
            // Setting the same text again makes the TextView measure its image spans again with
            // the new bounds.
            textView.setText(textView.getText());
        }

        @Override
        public void onError(final Drawable errorDrawable) {
            if (errorDrawable != null) {
                setDrawable(errorDrawable);
            }
        }

        @Override
        public void onStart(final Drawable placeholder) {
            if (placeholder != null) {
                setDrawable(placeholder);
            }
        }

        @Override
        public void onSuccess(final Drawable result) {
            setDrawable(result);
        }

    }

}
