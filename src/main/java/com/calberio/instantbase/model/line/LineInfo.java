/*
 * Holds a lighter Parcelable summary of a line: its id, names, mode, image details, colour,
 * operator, schedule search mode and Twitter flag. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them. lName is not written, so it comes back null after a parcel
 * round trip.
 */
package com.calberio.instantbase.model.line;

import android.os.Parcel;
import android.os.Parcelable;

public class LineInfo implements Parcelable {

	private String id;
	
	private String lName;

	private String sName;

	private String mode;

	private String imageName;

	private String imageTimestamp;
	
	private String color;

    private String operatorid;

    /**
     * No accessor in this class; it is carried only through the parcel.
     */
    private String schedulesearchmode; //FROM_STATION | TWO_STATIONS | DIRECTIONS_STOPPOINTS | LINE_VEHICLES_MAP

    private boolean hasTwitter;

    public String getImageName() {
		return imageName;
	}

    public LineInfo() {
    }

    /**
     * The read order must mirror writeToParcel field for field; note that imageTimestamp comes
     * before imageName in both.
     */
    protected LineInfo(Parcel in) {
        id = in.readString();
        sName = in.readString();
        imageTimestamp = in.readString();
        imageName = in.readString();
        color = in.readString();
        mode = in.readString();
        operatorid = in.readString();
        schedulesearchmode = in.readString();
        // Only the exact value 1 reads as true, which matches the 1 or 0 that writeToParcel
        // writes.
        hasTwitter = in.readInt() == 1;
    }

    /**
     * Android uses this Creator to rebuild LineInfo instances and arrays from a Parcel.
     */
    public static final Creator<LineInfo> CREATOR = new Creator<LineInfo>() {
        @Override
        public LineInfo createFromParcel(Parcel in) {
            return new LineInfo(in);
        }

        @Override
        public LineInfo[] newArray(int size) {
            return new LineInfo[size];
        }
    };

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public void setImageName(String imageName) {
			this.imageName = imageName;
	}

	public String getImageTimestamp() {
		return imageTimestamp;
	}

	public void setImageTimestamp(String imageTimestamp) {
		this.imageTimestamp = imageTimestamp;
	}

    /**
     * Has a twitter feed for this line ?
     * @return boolean
     */
    public boolean getHasTwitter() {
        return hasTwitter;
    }    

    /**
     * Set the presence of a twitter feed for this line.
     * @param val boolean
     */
    public void setHasTwitter(boolean val) {
        hasTwitter = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sName);
        dest.writeString(imageTimestamp);
        dest.writeString(imageName);
        dest.writeString(color);
        dest.writeString(mode);
        dest.writeString(operatorid);
        dest.writeString(schedulesearchmode);
        // Stored as an int 1 or 0, unlike Line, which writes its flag as a byte.
        dest.writeInt(hasTwitter ? 1 : 0);
    }


}
