/*
 * Pairs a transit line with one of its stop points so the two can be handled as one Parcelable
 * entry. The entries are used in the around-me results and in clusters.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopPoint;

public class LineStopPoint implements Parcelable {

    private Line line;
    private StopPoint stopPoint;

    public LineStopPoint() {
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public StopPoint getStopPoint() {
        return stopPoint;
    }

    public void setStopPoint(StopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    protected LineStopPoint(Parcel in) {
        // Reads the line first and the stop point second, each with its own class loader, so any
        // writer must put them in the parcel in that same order.
        line = (Line) in.readParcelable(Line.class.getClassLoader());
        stopPoint = (StopPoint) in.readParcelable(StopPoint.class.getClassLoader());
    }

    public static final Creator<LineStopPoint> CREATOR = new Creator<LineStopPoint>() {
        @Override
        public LineStopPoint createFromParcel(Parcel source) {
            return new LineStopPoint(source);
        }

        @Override
        public LineStopPoint[] newArray(int size) {
            return new LineStopPoint[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
