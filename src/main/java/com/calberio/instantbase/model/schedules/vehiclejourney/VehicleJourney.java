/*
 * Models one run of a vehicle along a line: identifiers, operator and business date, destination
 * label, colours, mobility facilities and the ordered list of Timetable stop calls. Gson reads the
 * @Expose fields, and several of them accept either a lower-case or a camel-case key. Two Jackson
 * setters accept either spelling of the mobility facility key. Beyond accessors, it offers three
 * operations on the timetables: collecting their positions, copying journey and timetable details
 * from another instance, and filtering the calls whose departure wait is still positive.
 * Parcelable moves it between Android components.
 */
package com.calberio.instantbase.model.schedules.vehiclejourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class VehicleJourney implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("line")
    private Line line;
    /**
     * value is the primary JSON key, and alternate lists other keys Gson accepts for the same
     * field, so both operatorid and operatorId fill it.
     */
    @Expose
    @SerializedName(value = "operatorid", alternate = "operatorId")
    private String operatorid;
    @Expose
    @SerializedName(value = "businessdate", alternate = "businessDate")
    private String businessdate;
    @Expose
    @SerializedName("vehiclejourneyid")
    private String vehiclejourneyid;
    @Expose
    @SerializedName("vehiclejourneyname")
    private String vehiclejourneyname;
    @Expose
    @SerializedName(value = "destinationdisplay", alternate = "destinationDisplay")
    private String destinationdisplay;
    @Expose
    @SerializedName("disruption")
    private int disruption;

    /**
     * Starts as an empty list, so an instance built with the no-arg constructor can be iterated at
     * once. setTimetables or unparceling can still put null here.
     */
    @Expose
    @SerializedName("timetables")
    private List<Timetable> timetables = new ArrayList<>();

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("textColor")
    private String textColor;

    /**
     * Gson fills this under mobilityfacility, and Jackson fills it through either of the two
     * setters below. All three paths write this one field.
     */
    @Expose
    @SerializedName("mobilityfacility")
    private LineMobilityfacility lineMobilityfacility;


    private String shape;
    private String update;
    private ISPosition position;
    private int status;
    private int curseq;
    private int maxseq;
    private int realtime;
    private int delay;
    private String subnetworkname;

    @Expose
    private String direction;



    public VehicleJourney() {
    }


    /**
     * Reads in the order writeToParcel writes. timetables is rebuilt through Timetable.CREATOR, so
     * each Timetable's own parcel layout must also stay in step.
     */
    protected VehicleJourney(Parcel in) {
        id = in.readString();
        line = in.readParcelable(Line.class.getClassLoader());
        operatorid = in.readString();
        businessdate = in.readString();
        vehiclejourneyid = in.readString();
        vehiclejourneyname = in.readString();
        destinationdisplay = in.readString();
        disruption = in.readInt();
        timetables = in.createTypedArrayList(Timetable.CREATOR);
        name = in.readString();
        color = in.readString();
        textColor = in.readString();
        lineMobilityfacility = in.readParcelable(LineMobilityfacility.class.getClassLoader());
        direction = in.readString();
    }

    /**
     * Returns one position per timetable, in list order. A null or empty timetables list yields an
     * empty list, never null.
     */
    public ArrayList<LatLng> getPositionAllTimetables() {
        ArrayList<LatLng> positions = new ArrayList<>();
        if (timetables != null && timetables.size() > 0) {
            for (Timetable timetable :timetables){
                positions.add(timetable.getPosition());
            }
        }
        return positions;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    /**
     * This single ISPosition is set through setPosition. It is separate from the per-stop
     * coordinates returned by getPositionAllTimetables.
     */
    public ISPosition getPosition() {
        return position;
    }

    public void setPosition(ISPosition position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurseq() {
        return curseq;
    }

    public void setCurseq(int curseq) {
        this.curseq = curseq;
    }

    public int getMaxseq() {
        return maxseq;
    }

    public void setMaxseq(int maxseq) {
        this.maxseq = maxseq;
    }

    public int getRealtime() {
        return realtime;
    }

    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getBusinessdate() {
        return businessdate;
    }

    public void setBusinessdate(String businessdate) {
        this.businessdate = businessdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehiclejourneyid() {
        return vehiclejourneyid;
    }

    public void setVehiclejourneyid(String vehiclejourneyid) {
        this.vehiclejourneyid = vehiclejourneyid;
    }

    public String getVehiclejourneyname() {
        return vehiclejourneyname;
    }

    public void setVehiclejourneyname(String vehiclejourneyname) {
        this.vehiclejourneyname = vehiclejourneyname;
    }

    public String getDestinationdisplay() {
        return destinationdisplay;
    }

    public void setDestinationdisplay(String destinationdisplay) {
        this.destinationdisplay = destinationdisplay;
    }

    public int getDisruption() {
        return disruption;
    }

    public void setDisruption(int disruption) {
        this.disruption = disruption;
    }

    public List<Timetable> getTimetables() {
        return timetables;
    }

    public void setTimetables(List<Timetable> timetables) {
        this.timetables = timetables;
    }

    public String getName() {
        return name;
    }

    public void setName(String Name) {
        this.name = Name;
    }

    public LineMobilityfacility getLineMobilityfacility() {
        return lineMobilityfacility;
    }

    public void setLineMobilityfacility(LineMobilityfacility lineMobilityfacility) {
        this.lineMobilityfacility = lineMobilityfacility;
    }

    /**
     * Both Jackson setters write the same field, so whichever key appears in the JSON,
     * mobilityFacilities or mobilityfacility, ends up in lineMobilityfacility. If both keys
     * appear, the later assignment wins.
     */
    @JsonProperty("mobilityFacilities")
    public void setMobilityFacilities(LineMobilityfacility mobilityFacilities) {
        this.lineMobilityfacility = mobilityFacilities;
    }

    @JsonProperty("mobilityfacility")
    public void setMobilityFacilitiesOld(LineMobilityfacility mobilityFacilities) {
        this.lineMobilityfacility = mobilityFacilities;
    }

    public String getSubnetworkname() {
        return subnetworkname;
    }

    public static final Parcelable.Creator<VehicleJourney> CREATOR = new Parcelable.Creator<VehicleJourney>() {
        @Override
        public VehicleJourney createFromParcel(Parcel source) {
            return new VehicleJourney(source);
        }

        @Override
        public VehicleJourney[] newArray(int size) {
            return new VehicleJourney[size];
        }
    };

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Writes in the order the Parcel constructor reads, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(line, flags);
        dest.writeString(operatorid);
        dest.writeString(businessdate);
        dest.writeString(vehiclejourneyid);
        dest.writeString(vehiclejourneyname);
        dest.writeString(destinationdisplay);
        dest.writeInt(disruption);
        dest.writeTypedList(timetables);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(textColor);
        dest.writeParcelable(lineMobilityfacility, flags);
        dest.writeString(direction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShape() {
        return shape;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }


    /**
     * Copies the basic info and the timetables of the given vehicle journey
     *
     * @param vehicleJourney to copy from
     */
    public void completeWithJourneyTimetableInfo(VehicleJourney vehicleJourney) {
        // Copies nine fields by reference. The line object and the timetables list are shared with
        // the source, so later edits to that list show in both objects. Fields not assigned here,
        // such as id, direction, textColor, disruption and vehiclejourneyname, keep their current
        // values. A null argument throws NullPointerException on the first getter call.
        this.line = vehicleJourney.getLine();
        this.businessdate = vehicleJourney.getBusinessdate();
        this.color = vehicleJourney.getColor();
        this.destinationdisplay = vehicleJourney.getDestinationdisplay();
        this.shape = vehicleJourney.getShape();
        this.operatorid = vehicleJourney.getOperatorid();
        this.timetables = vehicleJourney.getTimetables();
        this.vehiclejourneyid = vehicleJourney.getVehiclejourneyid();
        this.name = vehicleJourney.getName();
    }

    /**
     * Keeps, in order, the timetables whose departure wait is strictly positive. With waits of -5,
     * 0 and 12, only the last is returned. A new list is built on each call, and a null timetables
     * list throws NullPointerException in the loop.
     */
    public List<Timetable> getCurrentJourneyTimetableAfter() {
        ArrayList<Timetable> timetableList = new ArrayList<>();
        for (Timetable timetable : timetables) {
            if (timetable.getDeparturewait() > 0)
                timetableList.add(timetable);
        }
        return timetableList;
    }
}
