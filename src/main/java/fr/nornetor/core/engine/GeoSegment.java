package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A straight segment between two GeoPoints, treated in plain degree coordinates with longitude as
 * x and latitude as y.
 */
public class GeoSegment implements Serializable, Parcelable {

    /**
     * Point de départ.
     */
    protected GeoPoint start;

    /**
     * Point d'arrivée.
     */
    protected GeoPoint end;

    /**
     * Constructeur d'un segment.
     *
     * @param start Le point de départ.
     * @param end   Le point d'arrivée.
     */
    public GeoSegment(GeoPoint start, GeoPoint end) {
        this.start = start;
        this.end = end;
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
    }

    /**
     * Retourne la distance (en mètres), entre le point
     * et le segment. Calcul fait par projection orthogonale, sur la droite
     * porteuse du segment.
     *
     * @param geoPoint Le point pour lequel on veut calculer la distance.
     * @return Une distance (en mètres).
     */
    public double distanceTo(GeoPoint geoPoint) {

        // Projection orthonogale du point sur la droite portant le segment.
        GeoPoint projection = project(geoPoint);

        return geoPoint.distanceTo(projection);
    }

    /**
     * Projection orthonogale du point sur la droite portant le segment.
     *
     * @param geoPoint Le point à projecter.
     * @return La projection orthogonale.
     */
    public GeoPoint project(GeoPoint geoPoint) {
        // Vecteur de x1,y1 vers x2,y2
        final double vec1x = end.getLongitude() - start.getLongitude();
        final double vec1y = end.getLatitude() - start.getLatitude();

        // Norme au carré.
        double squareNorm = vec1x * vec1x + vec1y * vec1y;

        // A zero-length segment would divide by zero below, so its single point is the only
        // projection.
        if (squareNorm == 0.0) {
            // Le segment est réduit a un point
            return start;
        }

        // Vecteur de x1,y2 vers x3,y3.
        final double vec2x = geoPoint.getLongitude() - start.getLongitude();
        final double vec2y = geoPoint.getLatitude() - start.getLatitude();

        // Produit scalaire.
        final double ps = vec1x * vec2x + vec1y * vec2y;

        // Coefficient de la projection orthogonale.
        // Exprime la position du projecté par rapport à l'origine de la droite.
        double coeff = ps / squareNorm;
        // Clamping keeps the result on the segment itself rather than the infinite line, so
        // distanceTo measures to the nearest endpoint when the point lies beyond either end.
        if (coeff > 1.0) {
            coeff = 1.0;
        }
        if (coeff < 0.0) {
            coeff = 0.0;
        }

        // Coordonnées du projeté du point.
        final double xProjected = start.getLongitude() + coeff * vec1x;
        final double yProjected = start.getLatitude() + coeff * vec1y;

        // GeoPoint takes latitude first, so y comes before x here.
        return new GeoPoint(yProjected, xProjected);
    }

    /**
     * Tests whether segment (start,end) and segment (3,4) share a point, using cross products of
     * vectors taken from start; touching endpoints count as intersecting.
     */
    public static boolean linesIntersect(double startLongitude, double startLatitude, double endLongitude, double endLatitude, double lon3, double lat3, double lon4, double lat4) {

        // Explanation :
        // Given the 4 points, compute the denominators of the equations of the lines,
        // and compute the numerators of the equations of the lines.
        // Now in all the cases, when the denominators are the same as the numerator the two lines
        // intersect in a point that is on both lines and hence the line segments intersect.
        // If the denominators are zero then at least two of the points must be coincident or the
        // lines are collinear.
        // If all the denominators are zero then the lines are collinear and orthogonal projection
        // can be used to find out if any of the end points of the lines lie on the other line.
        // If the denominator is zero and not all of the numerator are then the lines must be
        // parallel,
        // this is the case if the cross product of the two lines is zero and the lines do not
        // intersect.
        // If the numerator and denominator are both zero then the corresponding line segments
        // are collinear but the common part might not be.
        // Again to test any common points you can use orthogonal projections.

        double lon2mlon1 = endLongitude - startLongitude;
        double lat2mlat1 = endLatitude - startLatitude;
        double lon3mlon1 = lon3 - startLongitude;
        double lat3mlat1 = lat3 - startLatitude;
        double lon4mlon1 = lon4 - startLongitude;
        double lat4mlat1 = lat4 - startLatitude;

        double den1 = (lon2mlon1) * (lat3mlat1) - (lon3mlon1) * (lat2mlat1);
        double den2 = (lon2mlon1) * (lat4mlat1) - (lon4mlon1) * (lat2mlat1);
        double num1 = (lon3mlon1) * (lat4mlat1) - (lon4mlon1) * (lat3mlat1);

        // Collinear check
        if (den1 == 0 && den2 == 0) {

            // Collinear case: compare positions along longitude; the segments miss only if both of
            // 3 and 4 lie on the same side, beyond start or beyond end.
            if (lon2mlon1 != 0) {

                return !(lon4mlon1 * lon3mlon1 > 0 &&
                        (lon3mlon1 * lon2mlon1 < 0 || (
                                lon2mlon1 > 0 ?
                                        lon3mlon1 > lon2mlon1 && lon4mlon1 > lon2mlon1 :
                                        lon3mlon1 < lon2mlon1 && lon4mlon1 < lon2mlon1)));
            } else if (lat2mlat1 != 0) {

                return !(lat4mlat1 * lat3mlat1 > 0 &&
                        (lat3mlat1 * lat2mlat1 < 0 || (
                                lat2mlat1 > 0 ?
                                        lat3mlat1 > lat2mlat1 && lat4mlat1 > lat2mlat1 :
                                        lat3mlat1 < lat2mlat1 && lat4mlat1 < lat2mlat1)));
            } else {
                // The first segment is a single point here, and this case is reported as no
                // intersection.
                return false;
            }
        }


        // Parallel check.
        if (den1 * den2 <= 0) {

            double den3 = (lon3mlon1) * (lat4mlat1) - (lon4mlon1) * (lat3mlat1);

            // den3 equals num1, so this checks that start and end lie on opposite sides of the
            // line through 3 and 4.
            return num1 * (den1 + den3 - den2) <= 0;
        } else {
            return false;
        }
    }

    /**
     * Retourne le centre du segment.
     *
     * @return Un geopoint.
     */
    public GeoPoint getCenter() {
        // A plain average of coordinates, which is the midpoint in degree space, not along a great
        // circle.
        return new GeoPoint(
                (start.getLatitude() + end.getLatitude()) / 2,
                (start.getLongitude() + end.getLongitude()) / 2
        );
    }

    /**
     * Retourne l'angle vertical du segment (en degrés).
     * On entend par angle vertical l'angle par rapport au Nord,
     * dans le sens des aiguilles d'une montre.
     *
     * @return L'angle en degrés.
     */
    public double getVerticalAngle() {

        // A zero-length segment has no direction, so north is returned.
        if (end.getLongitude() == start.getLongitude() && end.getLatitude() == start.getLatitude()){
            return 0;
        }

        // Corner point sharing end's latitude and start's longitude, so distance is the east-west
        // leg.
        GeoPoint corner = new GeoPoint(end.getLatitude(), start.getLongitude());

        double distance = corner.distanceTo(end);

        double segmentLength = start.distanceTo(end);

        double angle = Math.asin(distance / segmentLength) * (180 / Math.PI);

        // Exact north-south or east-west segments return fixed angles, ignoring the value computed
        // above.
        if (end.getLongitude() == start.getLongitude()) {

            if (end.getLatitude() > start.getLatitude()) {
                return 0;
            } else {
                return 180;
            }

        } else if (end.getLatitude() == start.getLatitude()) {

            if (end.getLongitude() > start.getLongitude()) {
                return 90;
            } else {
                return 270;
            }
        }

        // A heading towards the south is moved into the lower half of the compass.
        if (start.getLatitude() > end.getLatitude()) {
            angle = 180 - angle;
        }

        // A heading towards the west is mirrored to the 180 to 360 range.
        if (start.getLongitude() > end.getLongitude()) {
            angle = 360 - angle;
        }

        return angle;
    }

    @Override
    public String toString() {
        return "GeoSegment{" +
                "start=" + start +
                ", end=" + end +
                '}';
    }

    // Implementation of Parcelable -->

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order in the Parcel constructor; both sides must change together.
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
    }

    protected GeoSegment(Parcel in) {
        this.start = in.readParcelable(GeoPoint.class.getClassLoader());
        this.end = in.readParcelable(GeoPoint.class.getClassLoader());
    }

    public static final Parcelable.Creator<GeoSegment> CREATOR = new Parcelable.Creator<GeoSegment>() {
        @Override
        public GeoSegment createFromParcel(Parcel source) {
            return new GeoSegment(source);
        }

        @Override
        public GeoSegment[] newArray(int size) {
            return new GeoSegment[size];
        }
    };

}
