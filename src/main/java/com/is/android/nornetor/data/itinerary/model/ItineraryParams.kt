/*
 * Holds the options for one route request and carries them between Android components as a
 * Parcelable. Most options are nullable, and null means "not set". writeToParcel and the Parcel
 * constructor must read and write the fields in exactly the same order, so any new field has to be
 * added at the same position in both. toItineraryRequest turns the stored options into an
 * ItineraryRequest through its Builder. It passes on only the options that are set, puts departure
 * and arrival around any intermediate waypoints, and returns null when the builder rejects the
 * input.
 */
package com.`is`.android.nornetor.data.itinerary.model

import android.os.Parcel
import android.os.Parcelable
import com.calberio.log.Timber
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.exceptions.RequestBuidlerException
import java.util.Date

/**
 * departure and arrival are the only required values; an empty transportModes list is treated as
 * "use the defaults" by toItineraryRequest.
 */
data class ItineraryParams(
    // global
    val instructions: Boolean? = null,
    val elevations: Boolean? = null,
    val geometry: Boolean? = null,
    val alternatives: Boolean? = null,
    val energy: Boolean? = null,
    val dateOfArrival: Date? = null,
    val dateOfDeparture: Date? = null,
    val departure: Waypoint,
    val arrival: Waypoint,
    val waypoints: List<Waypoint>? = null,
    val transportModes: List<String> = arrayListOf(),
    // BIKE
    val bikeType: String? = null,
    val bikeProfile: String? = null,
    val bikeAverageSpeed: Int? = null,
    val useElectricBike: Boolean? = null,
    val eBikeBatteryCapacity: Int? = null,
    val eBikeElectricPower: Int? = null,
    val eBikeMotorType: String? = null
) : Parcelable {
    // region Parcelable
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readParcelable(ItineraryParams::class.java.classLoader) as Waypoint,
        parcel.readParcelable(ItineraryParams::class.java.classLoader) as Waypoint,
        if (parcel.readInt() == 0) null else {
            // This count is present only when the preceding presence flag was non-zero, which
            // mirrors how writeToParcel writes the list.
            val listSize = parcel.readInt()
            ArrayList<Waypoint>(listSize).apply {
                for (i in 0 until listSize) {
                    add(parcel.readParcelable<Waypoint>(ItineraryParams::class.java.classLoader) as Waypoint)
                }
            }
        },
        parcel.createStringArrayList() as List<String>,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Each nullable value is written as a presence flag, 0 for null and 1 for set, followed by the
     * value only when it is set. For example, instructions = false writes 1 then 0, while
     * instructions = null writes a single 0. The constructor reads these back in the same order,
     * so moving or skipping any write shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (instructions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (instructions) 1 else 0)
            }
            if (elevations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (elevations) 1 else 0)
            }
            if (geometry == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (geometry) 1 else 0)
            }
            if (alternatives == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (alternatives) 1 else 0)
            }
            if (energy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (energy) 1 else 0)
            }
            writeSerializable(dateOfArrival)
            writeSerializable(dateOfDeparture)
            writeParcelable(departure, flags)
            writeParcelable(arrival, flags)
            // A null list and an empty list are kept apart: null writes only 0, while an empty
            // list writes 1 and then a size of 0.
            if (waypoints == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(waypoints.size)
                for (w in waypoints) {
                    writeParcelable(w, flags)
                }
            }
            // transportModes is never null, so it is written without a presence flag.
            writeStringList(transportModes)
            writeString(bikeType)
            writeString(bikeProfile)
            if (bikeAverageSpeed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(bikeAverageSpeed)
            }
            if (useElectricBike == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (useElectricBike) 1 else 0)
            }
            if (eBikeBatteryCapacity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eBikeBatteryCapacity)
            }
            if (eBikeElectricPower == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eBikeElectricPower)
            }
            writeString(eBikeMotorType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable.Creator through the static CREATOR field, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ItineraryParams> {
        override fun createFromParcel(parcel: Parcel): ItineraryParams {
            return ItineraryParams(parcel)
        }

        override fun newArray(size: Int): Array<ItineraryParams?> {
            return arrayOfNulls(size)
        }
    }
    // endRegion

    // region Conversion
    fun toItineraryRequest(): ItineraryRequest? {
        // A RequestBuidlerException thrown by the builder is logged and turned into a null result,
        // so callers must handle null.
        try {
            return ItineraryRequest.Builder().apply {
                // Only options that are set are passed to the builder; unset ones keep whatever
                // the builder does by default.
                instructions?.let { instructions(it) }
                elevations?.let { elevations(it) }
                geometry?.let { geometry(it) }
                alternatives?.let { alternatives(it) }
                energy?.let { energy(it) }
                dateOfArrival?.let { dateOfArrival(dateOfArrival) }
                dateOfDeparture?.let { dateOfDeparture(dateOfDeparture) }
                // add the waypoints
                if (waypoints != null) {
                    // The list is copied so that the stored waypoints list is left unchanged. For
                    // example, waypoints [A, B] become [departure, A, B, arrival].
                    val wps = ArrayList<Waypoint>(waypoints)
                    wps.add(0, departure) // add the departure at the first position
                    wps.add(arrival) // add the arrival
                    waypoints(wps) // add to the request
                } else {
                    // With no intermediate waypoints, the route goes straight from departure to
                    // arrival.
                    waypoints(departure, arrival)
                }
                // transportModes
                if (transportModes.isNotEmpty()) {
                    transportModes(transportModes)
                } else {
                    // An empty transportModes list falls back to BIKE and PEDESTRIAN.
                    transportModes(listOf("BIKE", "PEDESTRIAN"))
                }
                // BIKE
                bikeType?.let { bikeType(it) }
                // The bike settings below are forwarded only when set, whatever the chosen
                // transport modes are.
                bikeProfile?.let { bikeProfile(it) }
                bikeAverageSpeed?.let { bikeAverageSpeed(it) }
                useElectricBike?.let { useElectricBike(it) }
                eBikeBatteryCapacity?.let { eBikeBatteryCapacity(it) }
                eBikeElectricPower?.let { eBikeElectricPower(it) }
                eBikeMotorType?.let { eBikeMotorType(it) }
            }.build()
        } catch (e: RequestBuidlerException) {
            // The exception is logged rather than rethrown, so the cause reaches only the log
            // while the caller receives null.
            Timber.e(e)
            return null
        }
    }
    // endRegion

    // region Enum types
    enum class BikeType {
        REGULAR,
        /**
         * The comments on these constants describe what each one means to the routing request.
         */
        SHARED // bike-sharing service
    }

    enum class BikeProfile {
        BEGINNER, // low average speed
        MEDIAN, // medium average speed
        EXPERT, // high average speed
        VTT, // high average speed, accept slopes
        VAE // electric bike
    }
    // endRegion
}
