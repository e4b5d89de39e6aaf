/*
 * Extends a StopPoint with an exit code and an exit flag, and turns them into display values. The
 * name falls back to a default resource string when it is empty. The icon resource name is built
 * by putting a fixed prefix before the code. Both new fields are appended to the Parcel after the
 * StopPoint state.
 */
package com.calberio.instantbase.model.locations;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.R;
import com.calberio.instantbase.model.stop.StopPoint;
import com.is.android.tools.StringTools;

public class ExitPoint extends StopPoint {

    private static final String PREFIX_EXIT_DIRECTION_ICON = "ic_exit_direction_";
    private static final String        DEFAULT_EXIT_DIRECTION_ICON = "right";

    public static final Parcelable.Creator<ExitPoint> CREATOR = new Parcelable.Creator<ExitPoint>() {
        @Override
        public ExitPoint createFromParcel(Parcel source) {
            return new ExitPoint(source);
        }

        @Override
        public ExitPoint[] newArray(int size) {
            return new ExitPoint[size];
        }
    };
    private String code;
    private boolean isExit;

    public String getCode() {
        return code;
    }

    public String getNameOrDefault(Context context){
        // An empty or missing name yields the exit_direction_default string from the resources.
        return StringTools.isNotEmpty(getName()) ? getName() : context.getResources().getString(R.string.exit_direction_default);
    }

    public String getIconCodeNameOrDefault(){
        // A null or empty code falls back to the default suffix, so a code c gives
        // ic_exit_direction_c and no code gives ic_exit_direction_right.
        return StringTools.isNotEmpty(code) ? PREFIX_EXIT_DIRECTION_ICON + code : PREFIX_EXIT_DIRECTION_ICON + DEFAULT_EXIT_DIRECTION_ICON;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the StopPoint state, then code and isExit; the Parcel constructor reads the same
     * values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeByte(this.isExit ? (byte) 1 : (byte) 0);
    }

    public ExitPoint() {
    }

    public String getDefaultIconCodeName(){
        return PREFIX_EXIT_DIRECTION_ICON + DEFAULT_EXIT_DIRECTION_ICON;
    }

    /**
     * Mirrors writeToParcel: the StopPoint state, then code, then the exit flag as a byte in which
     * any non-zero value means true.
     */
    protected ExitPoint(Parcel in) {
        super(in);
        this.code = in.readString();
        this.isExit = in.readByte() != 0;
    }

}
