package com.calberio.instantbase.model.user;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle: one of a ride sharing user's cars (brand, model, seats and colour as "#RRGGBB") or a
 * car of a car sharing station (name and category).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Vehicle implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("brand")
    private String brand;
    @SerializedName("make")
    private String make;
    @SerializedName("color")
    private String color;
    @SerializedName("nbSeats")
    private int nbSeats;
    @SerializedName("name")
    private String name;
    @SerializedName("category")
    private String category;
    @SerializedName("availableSeats")
    private int availableseats;
    @SerializedName("placesAvailability")
    private boolean placesAvailability;

    public Vehicle() {
    }

    protected Vehicle(Parcel in) {
        id = in.readInt();
        brand = in.readString();
        make = in.readString();
        color = in.readString();
        nbSeats = in.readInt();
        name = in.readString();
        category = in.readString();
        availableseats = in.readInt();
        placesAvailability = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getNbSeats() {
        return nbSeats;
    }

    public void setNbSeats(int nbSeats) {
        this.nbSeats = nbSeats;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    /** Seats still free on a ride sharing trip of this vehicle. */
    public int getAvailableseats() {
        return availableseats;
    }

    /** Whether the ride sharing trip tells how many seats are free. */
    public boolean isPlacesAvailability() {
        return placesAvailability;
    }

    /**
     * The colour as an int; a missing or unreadable colour gives transparent.
     */
    @JsonIgnore
    public int getIntColor() {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException | StringIndexOutOfBoundsException e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * Index of this vehicle's colour in the given colours, comparing RGB only, or -1 if absent.
     */
    public int getColorIndex(int[] colors) {
        int rgb = 0xFFFFFF & getIntColor();
        if (getIntColor() == Color.TRANSPARENT) {
            return -1;
        }
        for (int i = 0; i < colors.length; i++) {
            if ((0xFFFFFF & colors[i]) == rgb) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(brand);
        dest.writeString(make);
        dest.writeString(color);
        dest.writeInt(nbSeats);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeInt(availableseats);
        dest.writeByte((byte) (placesAvailability ? 1 : 0));
    }

    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel source) {
            return new Vehicle(source);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
