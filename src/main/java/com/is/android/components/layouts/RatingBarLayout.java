/*
 * Wraps a small, read-only RatingBar in a LinearLayout; setScore passes the score straight to it.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.Nullable;

/**
 * A user's rating, out of five stars.
 */
public class RatingBarLayout extends LinearLayout {

    private final RatingBar ratingBar;

    public RatingBarLayout(Context context) {
        this(context, null);
    }

    public RatingBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        ratingBar.setNumStars(5);
        // With half-star steps the score lands on a 0.5 grid, for example 3.7 shows as 3.5.
        // setIsIndicator stops touches from changing the score.
        ratingBar.setStepSize(0.5f);
        ratingBar.setIsIndicator(true);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setScore(float score) {
        ratingBar.setRating(score);
    }
}
