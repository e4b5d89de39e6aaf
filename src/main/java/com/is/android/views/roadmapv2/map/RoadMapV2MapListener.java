/*
 * Callbacks that move the map's selected journey back or forward.
 */
package com.is.android.views.roadmapv2.map;

public interface RoadMapV2MapListener {
	void selectPreviousJourney();
	void selectNextJourney();
}
