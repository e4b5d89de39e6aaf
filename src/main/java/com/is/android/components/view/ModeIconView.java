/*
 * An image view that shows the circular icon for a transport mode, fetched from
 * ModesKt.getDrawableCircle with the view's context.
 */
package com.is.android.components.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;

public class ModeIconView extends AppCompatImageView  {

    public ModeIconView(Context context) {
        super(context);
    }

    public ModeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call looks up the drawable again and replaces whatever image the view showed before.
     */
    public void build(Modes mode) {
        Drawable drawable = ModesKt.getDrawableCircle(mode, getContext());
        setImageDrawable(drawable);
    }
}
