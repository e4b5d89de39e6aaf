package com.calberio.commonservices

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * Encapsulates the result state of an API call. In addition to the status code, the status may contain a [PendingIntent] which can be used to start an activity to attempt to resolve the state.
 */
class Status constructor(
    /**
     * Gets the status code for this status.
     */
    val statusCode: Int, private val resolution: PendingIntent? = null
) : Parcelable {

    /**
     * Triggers a resolution flow if available for this Status. Apps can listen for the result from this flow in onActivityResult.
     * @param activity Activity from which resolution should be started.
     * @param requestCode Request code to identify the completing Activity in their onActivityResult.
     * @throws IntentSender.SendIntentException
     */
    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        // Without a resolution this does nothing and throws nothing. Callers cannot tell from the
        // call alone that no activity was started.
        if (hasResolution()) {
            // The non-null assertion relies on the hasResolution() check above. The null fill-in
            // intent and zero flags start the PendingIntent exactly as it was created.
            activity.startIntentSenderForResult(resolution!!.intentSender, requestCode, null, 0, 0, 0)
        }
    }

    /**
     * Gets the resolution for this Status or null if no resolution exists.
     * @see .startResolutionForResult
     */
    fun getResolution(): PendingIntent? = if (hasResolution()) resolution else null

    /**
     * Gets whether this Status contains a [PendingIntent] to resolve an error.
     * @return **true** if so, **false** otherwise.
     */
    fun hasResolution() = resolution != null
    /**
     * Indicates whether this operation was successful.
     * @return `true` if this operation returned a success code; `false` otherwise.
     */
    fun isSuccess(): Boolean = statusCode <= 0

    /**
     * Indicates whether this operation was canceled.
     * @return **true** if this operation was canceled; **false** otherwise.
     */
    fun isCanceled(): Boolean = statusCode == 16

    /**
     * Indicates whether this operation was interrupted.
     * @return **true** if this operation was interrupted; **false** otherwise.
     */
    fun isInterrupted(): Boolean = statusCode == 14

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
    /**
     * Returns this instance, so a Status can be used where an object exposing getStatus() is
     * expected.
     */
    fun getStatus(): Status = this

    /**
     * The write order is statusCode, then resolution. createFromParcel reads in this same order,
     * so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(statusCode)
        out.writeParcelable(resolution, flags)
    }

    /**
     * Codes used by the helpers: 0 means success, and isSuccess() accepts any code <= 0. 14 means
     * interrupted, 15 timeout, 16 canceled. RESULT_INTERNAL_ERROR uses 8.
     */
    companion object {
        /**
         * Constructs a status with a code that indicates success.
         */
        val RESULT_SUCCESS = Status(0)

        /**
         * Constructs a status instance indicating an interruption.
         */
        val RESULT_INTERRUPTED = Status(14)

        /**
         * Constructs a status instance indicating an internal error.
         */
        val RESULT_INTERNAL_ERROR = Status(8)

        /**
         * Constructs a status instance indicating a timeout.
         */
        val RESULT_TIMEOUT = Status(15)

        /**
         * Constructs a status instance indicating a canceled execution.
         */
        val RESULT_CANCELED = Status(16)

        @JvmField val CREATOR = object : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status {
                // A null resolution written by writeParcelable is read back as null, so
                // hasResolution() stays false after the round trip.
                return Status(statusCode = parcel.readInt(),
                    resolution = parcel.readParcelable(Status::class.java.classLoader))
            }

            // Elements start as null, as Parcelable.Creator.newArray expects.
            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }
}
