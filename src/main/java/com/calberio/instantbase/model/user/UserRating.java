/*
 * Carries a rating as a sum, a count and a float rate, written to and read from a Parcel in that
 * order. In this class only the Parcel constructor assigns the fields, so new UserRating() holds
 * zeros.
 */
package com.calberio.instantbase.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRating implements Parcelable {
    private int sum;
    private int count;
    private float rate;

    public UserRating() {
    }

    protected UserRating(Parcel in) {
        sum = in.readInt();
        count = in.readInt();
        rate = in.readFloat();
    }

    public int getSum() {
        return sum;
    }

    public int getCount() {
        return count;
    }

    public float getRate() {
        return rate;
    }

    /**
     * Both 0 and -1 count as no rating; a default instance, with count 0, returns true.
     */
    public boolean noRate() {
        return count == 0 || count == -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sum);
        dest.writeInt(count);
        dest.writeFloat(rate);
    }

    public static final Creator<UserRating> CREATOR = new Creator<UserRating>() {
        @Override
        public UserRating createFromParcel(Parcel in) {
            return new UserRating(in);
        }

        @Override
        public UserRating[] newArray(int size) {
            return new UserRating[size];
        }
    };
}
