/*
 * Orders geo-segmentable items by the distance from each item's segment to one fixed point, so a
 * sort puts the nearest segment first. Null items sort after non-null ones.
 */
package fr.nornetor.core.engine.comparators;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.GeoSegmentable;

import java.util.Comparator;

public class GeoSegmentableDistanceToGeoPointComparator implements Comparator<GeoSegmentable> {
	private GeoPoint geoPoint;

	public GeoSegmentableDistanceToGeoPointComparator(GeoPoint point) {
		geoPoint = point;
	}

	@Override
	public int compare(GeoSegmentable o1, GeoSegmentable o2) {
		// With no reference point, every pair compares as equal, so a stable sort keeps the input
		// order.
		if (geoPoint == null) return 0;
		if (o1 == null) return 1;
		if (o2 == null) return -1;

		double distanceToPoint1 = o1.getSegment().distanceTo(geoPoint);
		double distanceToPoint2 = o2.getSegment().distanceTo(geoPoint);
		if(distanceToPoint1 > distanceToPoint2) return 1;	// Ascending order
		if(distanceToPoint1 == distanceToPoint2) return 0;	// => nearest segment first.
		return -1;
	}

}
