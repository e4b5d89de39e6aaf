/*
 * A RelativeLayout that inflates an icon with a counter text on top and lets callers set the count
 * and the drawable separately. ClusterRenderer snapshots one instance into cluster bitmaps.
 */
package com.is.android.components.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.is.android.R;

/**
 * Image View with counter bubble placed on top
 */

public class IconCounterLayout extends RelativeLayout {

    private TextView counter;
    private ImageView icon;


    public IconCounterLayout(Context context) {
        super(context);
        init(context);
    }

    public IconCounterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconCounterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {

        // Inflates into this view itself, so the two child lookups below search the inflated
        // layout.
        inflate(context, R.layout.icon_counter_layout, this);

        counter = findViewById(R.id.counter);
        icon = findViewById(R.id.icon);
    }

    public void setClusterSize(long size) {

        // A size of 1 or less hides the counter entirely. For example, 1 gives GONE and 12 shows
        // "12".
        if (size > 1) {
            counter.setVisibility(VISIBLE);
            counter.setText(String.valueOf(size));
        } else {
            counter.setVisibility(GONE);
        }
    }

    public void setIcon(Drawable drawable) {

        // The guard skips the call when the inflated layout has no view with the icon id.
        if (icon != null) {
            icon.setImageDrawable(drawable);
        }
    }

}
