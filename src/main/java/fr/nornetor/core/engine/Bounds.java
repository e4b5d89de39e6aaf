/*
 * Holds a latitude/longitude box as four edges plus cached midpoints, and answers containment and
 * overlap tests for points, boxes and segments. Boxes come from explicit edges, point lists,
 * microdegree integers or a radius around a point. They can be merged, expanded in place, or
 * copied into larger boxes for map display. Each method here that moves edges recomputes the
 * midpoints afterwards. Parceling writes all six doubles in a fixed order that the Parcel
 * constructor reads back.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Bounds implements Parcelable {

    public double west; // West => Low Longitude
    public double north; // North => High Latitude
    public double east; // East => High Longitude
    public double south; // South => Low Latitude

    /**
     * Cached centre of the box. The fields are public, so code that writes an edge directly must
     * recompute these itself, as the methods here do.
     */
    public double midLongitude;
    public double midLatitude;

    public final static double EXPAND_RATIO = .5; // Default expand Bounds ratio

    /**
     * Starts inverted, with west and south at +MAX_VALUE and east and north at -MAX_VALUE. The
     * first min/max against a real value then replaces each edge, and until that happens contains
     * is false for every point.
     */
    public Bounds() {
        this(Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE,
                Double.MAX_VALUE);
    }

    /**
     * Arguments run west, east, north, south, which differs from the field order. Swapping them
     * silently yields a box with the wrong edges.
     */
    public Bounds(double w, double e, double n, double s) {
        west = w;
        north = n;
        east = e;
        south = s;
        midLongitude = (w + e) / 2.0;
        midLatitude = (n + s) / 2.0;
    }

    public Bounds(Bounds bounds) {
        this(bounds.west, bounds.east, bounds.north, bounds.south);
    }

    public Bounds(List<GeoPoint> geoPoints) {
        this(Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE,
                Double.MAX_VALUE);

        // Each point widens the inverted starting edges. With an empty list the box stays
        // inverted, and both midpoints come out as 0 because MAX_VALUE and -MAX_VALUE cancel.
        for (GeoPoint geoPoint : geoPoints) {
            west = Math.min(west, geoPoint.getLongitude());
            east = Math.max(east, geoPoint.getLongitude());

            north = Math.max(north, geoPoint.getLatitude());
            south = Math.min(south, geoPoint.getLatitude());
        }

        midLatitude = (north + south) / 2.0;
        midLongitude = (east + west) / 2.0;
    }

    /**
     * Grows this box to the union of both boxes, then refreshes the midpoints after the edges.
     * Merging in an empty inverted box leaves it unchanged.
     */
    public void addBounds(Bounds b) {
        west = Math.min(west, b.west);
        east = Math.max(east, b.east);
        north = Math.max(north, b.north);
        south = Math.min(south, b.south);
        midLatitude = (north + south) / 2.0;
        midLongitude = (east + west) / 2.0;
    }

    public boolean contains(double pointLongitude, double pointLatitude) {
        return (west <= pointLongitude && pointLongitude <= east)
                && (south <= pointLatitude && pointLatitude <= north);
    }

    public boolean contains(GeoPoint geoPoint) {
        return contains(geoPoint.getLongitude(), geoPoint.getLatitude());
    }

    public boolean contains(Bounds bounds) {
        return bounds.west >= west && bounds.east <= east
                && bounds.south >= south && bounds.north <= north;
    }

    /**
     * An endpoint inside is enough. Otherwise the segment can still cross the box with both ends
     * outside, which intersects checks.
     */
    public boolean contains(GeoSegment segment) {
        if (this.contains(segment.getStart())) {
            return true;
        }
        if (this.contains(segment.getEnd())) {
            return true;
        }

        return this.intersects(segment);
    }

    /**
     * Comparisons are strict, so two boxes that only share an edge or a corner do not intersect.
     * This differs from contains, which is inclusive.
     */
    public boolean intersects(double w, double e, double n, double s) {
        return (w < east && west < e) && (s < north && south < n);
    }

    public boolean intersects(Bounds bounds) {
        return intersects(bounds.west, bounds.east, bounds.north, bounds.south);
    }

    public boolean intersects(GeoSegment segment) {
        boolean intersection = false;
        // Tests the segment against the box's two diagonals, north-west to south-east and then
        // north-east to south-west, passing latitude before longitude for every point. A segment
        // that crosses between two sides of the box must cross one of these diagonals.
        intersection |= GeoSegment.linesIntersect(north, west, south, east,
                segment.getStart().getLatitude(), segment.getStart().getLongitude(), segment
                        .getEnd().getLatitude(), segment.getEnd().getLongitude());
        intersection |= GeoSegment.linesIntersect(north, east, south, west,
                segment.getStart().getLatitude(), segment.getStart().getLongitude(), segment
                        .getEnd().getLatitude(), segment.getEnd().getLongitude());

        return intersection;
    }

    public double getWest() {
        return west;
    }

    public double getNorth() {
        return north;
    }

    public double getSouth() {
        return south;
    }

    public double getEast() {
        return east;
    }

    public double getMidLatitude() {
        return midLatitude;
    }

    public double getMidLongitude() {
        return midLongitude;
    }

    public GeoPoint getCenter() {
        return new GeoPoint(midLatitude, midLongitude);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Bounds").append("{");
        sb.append("N=").append(north).append(", ");
        sb.append("W=").append(west).append(", ");
        sb.append("S=").append(south).append(", ");
        sb.append("E=").append(east).append("}");
        return sb.toString();
    }

    /**
     * Expand this Bounds by the default ratio.
     */
    public void expand() {
        expand(EXPAND_RATIO);
    }

    public void expand(double ratio) {
        // Each edge moves outward by ratio times its span. With ratio 0.5, latitudes 48 to 49
        // become 47.5 to 49.5, which doubles each span in place.
        double latSpan = Math.abs(north - south);
        double lonSpan = Math.abs(east - west);
        north += ratio * latSpan;
        south -= ratio * latSpan;
        west -= ratio * lonSpan;
        east += ratio * lonSpan;
        // Edges pushed past the poles are shifted by 180 degrees, and edges pushed past the
        // antimeridian by 360. For example, an east of 185 becomes -175.
        if (north > 90) {
            north -= 180.0;
        } else if (north < -90) {
            north += 180.0;
        }
        if (south > 90) {
            south -= 180.0;
        } else if (south < -90) {
            south += 180.0;
        }
        if (west > 180) {
            west -= 360.0;
        } else if (west < -180) {
            west += 360.0;
        }
        if (east > 180) {
            east -= 360.0;
        } else if (east < -180) {
            east += 360.0;
        }

        midLongitude = (west + east) / 2.0;
        midLatitude = (north + south) / 2.0;
    }

    /**
     * Create a large Bounds around this one to display the consistent area.
     */
    public Bounds expandToDisplay() {
        return expandToDisplay(0.35f);
    }

    /**
     * Create a large Bounds around this one to display. Put bounds on upper
     * screen.
     *
     * @param ratio - usual value is 0.35f
     */
    public Bounds expandToDisplay(double ratio) {
        Bounds newBounds = new Bounds(this);
        double latSpan = Math.abs(newBounds.north - newBounds.south);
        double lonSpan = Math.abs(newBounds.east - newBounds.west);

        // Expand to show itinerary on upper screen
        if (latSpan > lonSpan) {
            newBounds.north += ratio * latSpan;
        } else {
            newBounds.north += ratio / 2 * latSpan;
        }

        newBounds.south -= ratio / 2 * latSpan;
        newBounds.west -= ratio / 2 * lonSpan;
        newBounds.east += ratio / 2 * lonSpan;
        if (newBounds.north > 90) {
            newBounds.north -= 180.0;
        } else if (newBounds.north < -90) {
            newBounds.north += 180.0;
        }
        if (newBounds.south > 90) {
            newBounds.south -= 180.0;
        } else if (newBounds.south < -90) {
            newBounds.south += 180.0;
        }
        if (newBounds.west > 180) {
            newBounds.west -= 360.0;
        } else if (newBounds.west < -180) {
            newBounds.west += 360.0;
        }
        if (newBounds.east > 180) {
            newBounds.east -= 360.0;
        } else if (newBounds.east < -180) {
            newBounds.east += 360.0;
        }

        newBounds.midLongitude = (newBounds.west + newBounds.east) / 2.0;
        newBounds.midLatitude = (newBounds.north + newBounds.south) / 2.0;

        return newBounds;
    }

    /**
     * Create a large Bounds around this one to display. Put bounds on upper
     * screen.
     */
    public Bounds expandToUpperScreen() {
        Bounds newBounds = new Bounds(this);
        double latSpan = Math.abs(newBounds.north - newBounds.south);
        double lonSpan = Math.abs(newBounds.east - newBounds.west);

        // Expand to show itinerary on upper screen
        if (latSpan > lonSpan) {
            newBounds.north += 0.5 * latSpan;
        } else {
            newBounds.north += 0.25 * latSpan;
        }
        if (newBounds.north > 90) {
            newBounds.north -= 180.0;
        } else if (newBounds.north < -90) {
            newBounds.north += 180.0;
        }
        if (newBounds.south > 90) {
            newBounds.south -= 180.0;
        } else if (newBounds.south < -90) {
            newBounds.south += 180.0;
        }
        if (newBounds.west > 180) {
            newBounds.west -= 360.0;
        } else if (newBounds.west < -180) {
            newBounds.west += 360.0;
        }
        if (newBounds.east > 180) {
            newBounds.east -= 360.0;
        } else if (newBounds.east < -180) {
            newBounds.east += 360.0;
        }

        newBounds.midLongitude = (newBounds.west + newBounds.east) / 2.0;
        newBounds.midLatitude = (newBounds.north + newBounds.south) / 2.0;

        return newBounds;
    }

    public static Bounds fromE6(int west, int east, int north, int south) {
        // Inputs are millionths of a degree, so 2350000 becomes 2.35. The arguments keep the
        // constructor's west, east, north, south order.
        double nW = west / 1E6;
        double nE = east / 1E6;
        double nN = north / 1E6;
        double nS = south / 1E6;
        return new Bounds(nW, nE, nN, nS);
    }

    /**
     * Get square Bounds around a geoPoint with a given radius in meters.
     */
    public static Bounds fromGeoPoint(GeoPoint geoPoint, int radiusMeters) {
        // Converts the radius to an angle on a sphere of radius 6.378E6 m, expressed in degrees.
        // For example, 1000 m gives about 0.00898 degrees of latitude.
        double dLat = Math.asin(radiusMeters / 6.378E6)
                * 180 / Math.PI;
        // Longitude degrees shrink with cos(latitude), so the same radius spans more of them away
        // from the equator. At latitude 60, 1000 m gives about 0.018 degrees.
        double dLon = Math.asin(radiusMeters
                / (Math.cos(geoPoint.getLatitude() * Math.PI / 180)
                * 6.378E6))
                * 180 / Math.PI;
        double north = geoPoint.getLatitude() + dLat;
        double south = geoPoint.getLatitude() - dLat;
        double east = geoPoint.getLongitude() + dLon;
        double west = geoPoint.getLongitude() - dLon;

        return new Bounds(west, east, north, south);
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by
     * this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May
     *              be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six doubles in a fixed order. The Parcel constructor must read them in that
        // same order, or values land in the wrong fields.
        dest.writeDouble(this.west);
        dest.writeDouble(this.north);
        dest.writeDouble(this.east);
        dest.writeDouble(this.south);
        dest.writeDouble(this.midLongitude);
        dest.writeDouble(this.midLatitude);
    }

    protected Bounds(Parcel in) {
        this.west = in.readDouble();
        this.north = in.readDouble();
        this.east = in.readDouble();
        this.south = in.readDouble();
        this.midLongitude = in.readDouble();
        this.midLatitude = in.readDouble();
    }

    public static final Creator<Bounds> CREATOR = new Creator<Bounds>() {
        public Bounds createFromParcel(Parcel source) {
            return new Bounds(source);
        }

        public Bounds[] newArray(int size) {
            return new Bounds[size];
        }
    };

    public double getArea() {
        // Both differences are negative for a normal box, so the product is its positive area in
        // square degrees. For example, a box 3 wide by 2 high gives 6.
        return (getWest() - getEast()) * (getSouth() - getNorth());
    }
}
