package fr.nornetor.core.engine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * List of points in order; addArray takes GeoJSON-style [longitude, latitude] pairs and swaps
 * them.
 */
public class GeoLineString extends ArrayList<GeoPoint> implements Serializable {

  // Coordinates are given as [longitude, latitude] pairs
  public void addArray(double[][] coordinates) {
    for (double[] coordinate : coordinates)
      add(new GeoPoint(coordinate[1], coordinate[0]));
  }
}
