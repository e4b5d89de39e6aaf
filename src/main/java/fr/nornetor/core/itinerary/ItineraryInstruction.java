/*
 * Describes one navigation instruction of a section: its type, the road it leads onto, city names,
 * direction, the distances to the previous and next instruction, and its place in the section
 * geometry. The string fields take the constants of the matching source-retained annotation types,
 * so any string can still be stored at runtime. The parcel carries every field except the owning
 * section, in a fixed order that the parcel constructor repeats.
 */
package fr.nornetor.core.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ItineraryInstruction implements Serializable, Parcelable {
    public int index;
    /**
     * Distance to the next instruction
     */
    public int distanceToNextInstruction;
    /**
     * Distance from the previous instruction
     */
    public int distanceFromPreviousInstruction;
    /**
     * Next street name
     */
    public String roadName;
    /**
     * Next street type
     */
    @ItineraryInstructionRoadType
    public String roadType;
    /**
     * List of city names
     */
    public List<String> cityNames;
    /**
     * Cardinal direction
     */
    @ItineraryInstructionCardinalDirection
    public String cardinalDirection;
    /**
     * Index of this point in section geometry
     */
    public int indexInGeometry;
    @ItineraryInstructionType
    public String type;

    /**
     * The owning section is not parceled, so it is null after unparceling until the caller sets
     * it.
     */
    public ItinerarySection section;

    @Override
    public String toString() {
        return "Inst{" +
                "summary=" + type +
                ", roadName='" + roadName + '\'' +
                ", distNextInst=" + distanceFromPreviousInstruction +
                ", roadType=" + roadType +
                ", type=" + type +
                '}';
    }

    public ItineraryInstruction() {
    }

    /**
     * Type is written second, right after index, not in declaration order; keep this method and
     * the parcel constructor in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.type);
        dest.writeInt(this.distanceFromPreviousInstruction);
        dest.writeInt(this.distanceToNextInstruction);
        dest.writeString(this.roadName);
        dest.writeString(this.roadType);
        // writeStringList and createStringArrayList round-trip a null list as null.
        dest.writeStringList(this.cityNames);
        dest.writeString(this.cardinalDirection);
        dest.writeInt(this.indexInGeometry);
    }

    protected ItineraryInstruction(Parcel in) {
        this.index = in.readInt();
        this.type = in.readString();
        this.distanceFromPreviousInstruction = in.readInt();
        this.distanceToNextInstruction = in.readInt();
        this.roadName = in.readString();
        this.roadType = in.readString();
        this.cityNames = in.createStringArrayList();
        this.cardinalDirection = in.readString();
        this.indexInGeometry = in.readInt();
    }

    public static final Parcelable.Creator<ItineraryInstruction> CREATOR = new Parcelable.Creator<ItineraryInstruction>() {
        @Override
        public ItineraryInstruction createFromParcel(Parcel source) {
            return new ItineraryInstruction(source);
        }

        @Override
        public ItineraryInstruction[] newArray(int size) {
            return new ItineraryInstruction[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
