/*
 * Holds a server error's code and message, which Gson fills from the JSON keys "code" and
 * "message", and carries them between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor write and read the two strings in the same order, and CREATOR is how Android
 * rebuilds an instance or an array from a parcel.
 */
package com.calberio.instantbase.model.responses.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An error returned by the server: a business code and its message.
 */
public class ErrorResponse implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public ErrorResponse() {
    }

    /**
     * Reads code before message, the order writeToParcel writes them; changing one side alone
     * would swap the two values.
     */
    protected ErrorResponse(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }

    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel source) {
            return new ErrorResponse(source);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
