/*
 * Extends the basic step with turn-by-turn indications, section infos, distances and a route
 * projection, and carries them through Parcels after the base step's own fields. Subclasses append
 * their fields after this class's, so the layout written here sits between theirs and the base
 * step's.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.Distances;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;

import java.util.ArrayList;
import java.util.List;

public class ExtendedInfoStep extends Step implements Parcelable {
    protected List<Indication> indications;
    private List<SectionInfo> sectionInfos;
    private Distances distances;
    protected String[] routeProjection;

    public ExtendedInfoStep() {
    }

    /**
     * Overrides the base step, which would return its encoded shapes; this returns the separately
     * stored projection, which is null until it is set or read from a parcel.
     */
    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }

    /**
     * Takes the instruction of the first indication, or null when the list is null or empty, so
     * the result is always derived from the list.
     */
    public String getFirstIndication() {
        if (indications != null && !indications.isEmpty()) {
            return indications.get(0).getInstruction();
        } else {
            return null;
        }
    }

    public List<SectionInfo> getSectionInfos() {
        return sectionInfos;
    }

    public void setSectionInfos(List<SectionInfo> sectionInfos) {
        this.sectionInfos = sectionInfos;
    }

    public Distances getDistances() {
        return distances;
    }

    public void setDistances(Distances distances) {
        this.distances = distances;
    }

    /**
     * Reads in the exact order writeToParcel writes: the base step's fields, then indications and
     * section infos each behind a presence byte, then distances and the route projection.
     */
    public ExtendedInfoStep(Parcel in) {
        super(in);
        // Byte 1 means a list follows; byte 0 restores null rather than an empty list, so a null
        // list survives the round trip as null.
        if (in.readByte() == 0x01) {
            indications = new ArrayList<>();
            in.readList(indications, Indication.class.getClassLoader());
        } else {
            indications = null;
        }
        if (in.readByte() == 0x01) {
            sectionInfos = new ArrayList<>();
            in.readList(sectionInfos, SectionInfo.class.getClassLoader());
        } else {
            sectionInfos = null;
        }
        this.distances = (Distances) in.readValue(Distances.class.getClassLoader());
        // createStringArray returns null when a null array was written, so an unset projection
        // stays null.
        this.routeProjection = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (indications == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(indications);
        }
        if (sectionInfos == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(sectionInfos);
        }
        dest.writeValue(this.distances);
        dest.writeStringArray(routeProjection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
