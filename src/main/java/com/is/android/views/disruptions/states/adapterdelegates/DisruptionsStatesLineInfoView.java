/*
 * Extends LineInfoLayout with one call that sets the enabled state and its matching look together.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.content.Context;

import com.is.android.components.layouts.LineInfoLayout;

/**
 * A line tile of the board: the line badge with its disruption icon, dimmed when it can't be
 * opened.
 */
public class DisruptionsStatesLineInfoView extends LineInfoLayout {

    public DisruptionsStatesLineInfoView(Context context) {
        super(context);
    }

    public void setEnableState(boolean enabled) {
        setEnabled(enabled);
        // A disabled tile is drawn at 40% opacity, and an enabled one fully opaque.
        setAlpha(enabled ? 1f : 0.4f);
    }
}
