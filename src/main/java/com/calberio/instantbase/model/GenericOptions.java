/*
 * Keeps an open set of string options. Jackson passes every JSON key it meets to setValue through
 * @JsonAnySetter, and getValues writes the map back out as top-level keys through @JsonAnyGetter.
 * The Parcelable methods carry the same map as a count followed by key and value pairs.
 */
package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.HashMap;
import java.util.Map;

/**
 * Named options sent by the server; every key of the JSON object is kept with its value, and the
 * whole set is parcelled.
 */
public class GenericOptions implements Parcelable {

    private final Map<String, String> values = new HashMap<>();

    public GenericOptions() {
    }

    protected GenericOptions(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The key is read before its value, matching writeToParcel.
            values.put(in.readString(), in.readString());
        }
    }

    @JsonAnyGetter
    public Map<String, String> getValues() {
        // Returns the live map, so a caller's change alters these options.
        return values;
    }

    @JsonAnySetter
    public void setValue(String key, String value) {
        // A repeated key replaces the earlier value.
        values.put(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(values.size());
        for (Map.Entry<String, String> entry : values.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<GenericOptions> CREATOR = new Creator<GenericOptions>() {
        @Override
        public GenericOptions createFromParcel(Parcel source) {
            return new GenericOptions(source);
        }

        @Override
        public GenericOptions[] newArray(int size) {
            return new GenericOptions[size];
        }
    };
}
