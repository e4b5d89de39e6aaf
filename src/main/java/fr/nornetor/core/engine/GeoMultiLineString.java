package fr.nornetor.core.engine;

import java.util.ArrayList;
import java.util.List;

public class GeoMultiLineString extends ArrayList<GeoLineString> {

  /**
   * An empty collection gives the inverted empty Bounds.
   */
  public Bounds getBounds() {
    List<GeoPoint> geoPoints = new ArrayList<>();
    for (GeoLineString geoLineString : this) {
      for (GeoPoint geoPoint : geoLineString) {
        geoPoints.add(geoPoint);
      }
    }

    return new Bounds(geoPoints);
  }

  /**
   * @return the middle GeoPoint
   */
  public GeoPoint getMiddleGeoPoint() {

    if (this.size() == 1) {
      GeoLineString segment = this.get(0);
      // (size - 1) / 2 picks the middle, or the lower middle, e.g. index 1 of 4; an empty line
      // throws, as does an empty collection.
      return segment.get((segment.size() - 1) / 2);
    }

    ArrayList<GeoPoint> geoPoints = new ArrayList<>();
    for (GeoLineString geoLineString : this) {
      geoPoints.addAll(geoLineString);
    }

    return geoPoints.get((geoPoints.size() - 1) / 2);
  }
}
