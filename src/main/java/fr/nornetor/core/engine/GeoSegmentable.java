/*
 * This one-method interface has implementers hand back their geometry through getSegment.
 */
package fr.nornetor.core.engine;

/**
 * Anything that can be handled as a single GeoSegment, so the quad tree and the distance
 * comparator can store and sort it by its geometry only.
 */
public interface GeoSegmentable {

    GeoSegment getSegment();
}
