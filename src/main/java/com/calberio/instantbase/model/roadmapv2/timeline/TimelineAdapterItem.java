package com.calberio.instantbase.model.roadmapv2.timeline;

/**
 * An item in a timeline
 */
public interface TimelineAdapterItem {
}
