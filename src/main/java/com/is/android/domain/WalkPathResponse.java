/*
 * Carries only a walking path from JSON and passes it between Android components as a Parcelable.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparturesWalkToPath;

public class WalkPathResponse implements Parcelable {

    public static final Creator<WalkPathResponse> CREATOR = new Creator<WalkPathResponse>() {
        @Override
        public WalkPathResponse createFromParcel(Parcel in) {
            return new WalkPathResponse(in);
        }

        @Override
        public WalkPathResponse[] newArray(int size) {
            return new WalkPathResponse[size];
        }
    };

    @Expose
    private NextDeparturesWalkToPath path;

    public WalkPathResponse() {
    }

    public NextDeparturesWalkToPath getPath() {
        return path;
    }

    protected WalkPathResponse(Parcel in) {
        // readValue pairs with writeValue, which stores a type marker before the path. The class
        // loader lets the path's class be found when reading, and a null path is read back as
        // null.
        path = (NextDeparturesWalkToPath) in.readValue(NextDeparturesWalkToPath.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(path);
    }
}
