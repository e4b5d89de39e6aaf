package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.maps.model.LatLng;

import java.util.List;

/**
 * A Clustered Line StopPoint model class, it's basically a collection of {@link LineStopPoint}.
 */
public class ClusteredLineStopPoint implements Parcelable {

    public List<LineStopPoint> getLineStopPoints() {
        return lineStopPoints;
    }

    private List<LineStopPoint> lineStopPoints;
    protected double lat;
    protected double lon;

    /**
     * There is a notion of clustered with multiples lines <b>mode</b>. The clustering lineStopPoints are
     * checked for their {@code line.mode}. We can tell there are <b>multiples modes</b> if any line
     * has a different mode than another.
     *
     * @return true if there are multiple modes, false otherwise.
     */
    public boolean hasMultipleModes() {
        // A cluster with zero or one entries never counts as multi-mode. The first line's mode
        // becomes the reference, and the method returns true at the first line whose mode differs.
        if (lineStopPoints != null && lineStopPoints.size() > 1) {
            String mode = null;
            for (LineStopPoint lineStopPoint : lineStopPoints) {
                // If a line's mode is null, the next mode read becomes the reference instead. A
                // null mode is never compared, so it never causes a true result.
                if (mode == null) {
                    mode = lineStopPoint.getLine().getMode();
                } else if (!mode.equals(lineStopPoint.getLine().getMode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public ClusteredLineStopPoint() {
    }

    /**
     * The read order (lat, lon, then the typed list) must match writeToParcel exactly. Parcel
     * fields have no names, only positions.
     */
    protected ClusteredLineStopPoint(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        lineStopPoints = in.createTypedArrayList(LineStopPoint.CREATOR);
    }

    public static final Creator<ClusteredLineStopPoint> CREATOR = new Creator<ClusteredLineStopPoint>() {
        @Override
        public ClusteredLineStopPoint createFromParcel(Parcel in) {
            return new ClusteredLineStopPoint(in);
        }

        @Override
        public ClusteredLineStopPoint[] newArray(int size) {
            return new ClusteredLineStopPoint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeTypedList(lineStopPoints);
    }

    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    /**
     * At the Moment this type is supposed to be clustered and a list of LineStopPoint
     * in case it doesn't have a lineStopPoint {@code null} will be returned.
     *
     * @return StopPoint Name.
     */
    public String getName() {
        // An empty or null list gives null. Only the first entry's stop point name is used as the
        // cluster name.
        if (!isValid()) {
            return null;
        }

        LineStopPoint lineStopPoint = lineStopPoints.get(0);

        if (lineStopPoint.getStopPoint() == null) {
            return null;
        }

        return lineStopPoint.getStopPoint().getName();
    }

    /**
     * Valid means there is at least one LineStopPoint, which getName relies on.
     */
    public boolean isValid() {
        return lineStopPoints != null && !lineStopPoints.isEmpty();
    }
}
