package com.is.android.views.roadmapv2.timeline.drawing;

/**
 * This interface is to be used by {@link TimelineStepRecyclerViewDecorator} to define the drawing areas for step graphic (dots, image, text ...).
 * To be used by {@link com.is.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter.ViewHolderStep}.
 */
public interface TimelineStepDecoratable {

    /**
     * Same as {@link #getEndStepPoint()} but for top
     * for departure step
     *
     * @return the absolute Y point of the intermediate departure step
     */
    int getDeparturePointY();

    /**
     * This should define the absolute Y point of the bottom of the step's dot (or image).
     *
     * @return The absolute Y in px
     */
    int getEndStepPoint();

    /**
     * If this step is {@link RoadMapTimelineStep#hasIntermediatesItems()} the array should return
     * absolute Y points in px for each intermediates item based on the items's dots (or images).
     *
     * The array length should match the {@link RoadMapTimelineStep#getItems()} length minus one step inside.
     * {@link RoadMapV2TimelineAdapter.ViewHolderStep} use this to draw dots at the good position.
     *
     * @return The absolute Y of each intermediate point
     */
    int[] getIntermediatesPointsY();

    /**
     * If this step is {@link RoadMapTimelineStep#hasIntermediatesItems()} this array is optional and should be
     * an array of {@code float} of [0..1] values representing visible opacity for each step.
     * An item with 1.0f value will be displayed full opacity and items with 0f value will not be visible.
     * A {@link android.animation.ValueAnimator} can be used to set values of the array.
     *
     * Set array to null if you don't want to use this feature.
     *
     * The array length should match the {@link RoadMapTimelineStep#getItems()} length minus one step inside.
     * {@link RoadMapV2TimelineAdapter.ViewHolderStep} use this to decide if an item's dot should be displayed.
     */
    float[] getIntermediatesPointsYVisibility();
}
