/*
 * Models a journey-planning request and flattens it into an Android Parcel. JourneyRequest holds
 * endpoints, stops, timing and option objects. Each nested class writes its own fields, and the
 * outer writeToParcel calls them in one fixed order that the companion CREATOR reads back field by
 * field. An optional nested object is preceded by an int flag (0 absent, 1 present), and a list of
 * nested objects by its size. Any change on one side of this sequence must be mirrored on the
 * other, or every later field is misread.
 */
package com.calberio.model.core.data.journey

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.place.Poi
import java.util.Date

/**
 * The defaults describe a request for now, with no endpoints, stops or exclusions, and criterion
 * "FASTEST". Every property is read-only, but From, To and Via hold a mutable poi.
 */
data class JourneyRequest(
    val from: From? = null,
    val to: To? = null,
    val viaList: List<Via> = ArrayList(),
    val dateTime: RouteDateType = RouteDateType.Now,
    val bike: Bike? = null,
    val accessible: Boolean = false,
    val criterion: String = "FASTEST",
    val excludedModes: List<String> = emptyList(),
    val excludedOperators: List<String> = emptyList(),
    val walk: Walk? = null,
    val car: Car? = null,
    val useScholarLines: Boolean = false,
    val park: ParkParameters? = null,
    val evictLines: List<EvictLine> = emptyList(),
    val evictStops: List<EvictStop> = emptyList(),
    val avoidDisruption: Boolean = false,
    val summaryCodes: List<String> = emptyList()
) : Parcelable {

    /**
     * Picks how the journey time is fixed: Now carries no date, and DepartureAt and ArrivalBy each
     * carry one Date. Each subclass needs its own CREATOR because the outer class uses
     * writeParcelable, which records the concrete class name and looks up that class's CREATOR on
     * read.
     */
    sealed class RouteDateType : Parcelable {

        /**
         * Lets callers read or replace the date of DepartureAt or ArrivalBy without knowing which
         * one it is; Now does not implement it.
         */
        interface Timed {

            var date: Date
        }

        object Now : RouteDateType() {
            override fun describeContents(): Int = 0
            /**
             * Writes one int even though Now has no data; createFromParcel below reads it back, so
             * removing one side without the other shifts every later read.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Now> = object : Parcelable.Creator<Now> {
                // Returns the singleton rather than a new instance, so checks such as dateTime ==
                // Now or is Now still hold after unparceling; readInt only moves past the int
                // written above.
                override fun createFromParcel(parcel: Parcel) = Now.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<Now>(size)
            }
        }

        class DepartureAt(override var date: Date) : RouteDateType(), Timed {
            override fun describeContents() = 0
            /**
             * The Date is stored through Java serialization; the CREATOR casts readSerializable
             * back to Date, so a payload of any other type throws on the cast.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeSerializable(date) }
            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<DepartureAt> = object : Parcelable.Creator<DepartureAt> {
                    override fun createFromParcel(parcel: Parcel): DepartureAt {
                        return DepartureAt(parcel.readSerializable() as Date)
                    }
                    override fun newArray(size: Int) = arrayOfNulls<DepartureAt>(size)
                }
            }
        }

        class ArrivalBy(override var date: Date) : RouteDateType(), Timed {
            override fun describeContents() = 0
            /**
             * Same encoding as DepartureAt; only the class name that writeParcelable records tells
             * arrival from departure.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeSerializable(date) }
            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR: Parcelable.Creator<ArrivalBy> = object : Parcelable.Creator<ArrivalBy> {
                    override fun createFromParcel(parcel: Parcel): ArrivalBy {
                        return ArrivalBy(parcel.readSerializable() as Date)
                    }
                    override fun newArray(size: Int) = arrayOfNulls<ArrivalBy>(size)
                }
            }
        }
    }

    /**
     * speed is a string defaulting to "1"; readString()!! in the CREATOR relies on the non-null
     * type, which means a null string was never written.
     */
    data class Bike(val speed: String = "1") : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(speed) }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Bike> = object : Parcelable.Creator<Bike> {
                override fun createFromParcel(parcel: Parcel) = Bike(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Bike>(size)
            }
        }
    }

    data class Car(val avoidTolls: Boolean = false) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Booleans travel as ints, 1 for true and 0 for false, and any non-zero value reads back
         * as true.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(if (avoidTolls) 1 else 0) }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Car> = object : Parcelable.Creator<Car> {
                override fun createFromParcel(parcel: Parcel) = Car(parcel.readInt() != 0)
                override fun newArray(size: Int) = arrayOfNulls<Car>(size)
            }
        }
    }

    data class Walk(
        val speed: String = "1",
        val maxDistance: Int? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(speed)
            // When maxDistance is set, the inner writeInt(1) runs inside let before the outer
            // writeInt writes the value; when it is null only 0 is written. For 500 the parcel
            // gets 1, 500; for null it gets 0; for 0 it gets 1, 0, so zero comes back as 0 rather
            // than null.
            parcel.writeInt(maxDistance?.let { parcel.writeInt(1); it } ?: 0)
        }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Walk> = object : Parcelable.Creator<Walk> {
                // Reads the presence flag first, then reads the value only if the flag is
                // non-zero, matching the two-int or one-int layout written above.
                override fun createFromParcel(parcel: Parcel) = Walk(parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<Walk>(size)
            }
        }
    }

    data class From(var poi: Poi) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes the Poi with no presence flag because poi is non-null here; JourneyRequest writes
         * the flag for a null From. Round-tripping depends on Poi.writeToParcel and Poi.CREATOR
         * agreeing.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { poi.writeToParcel(parcel, flags) }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<From> = object : Parcelable.Creator<From> {
                override fun createFromParcel(parcel: Parcel) = From(Poi.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<From>(size)
            }
        }
    }

    data class To(var poi: Poi) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Same layout as From: the Poi bytes alone, with the presence flag written by
         * JourneyRequest.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) { poi.writeToParcel(parcel, flags) }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<To> = object : Parcelable.Creator<To> {
                override fun createFromParcel(parcel: Parcel) = To(Poi.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int) = arrayOfNulls<To>(size)
            }
        }
    }

    data class Via(var poi: Poi, var duration: Int? = null) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            poi.writeToParcel(parcel, flags)
            // duration uses the same flag-then-value encoding as Walk.maxDistance, placed after
            // the Poi bytes; a via with duration 10 writes the Poi, then 1, then 10.
            parcel.writeInt(duration?.let { parcel.writeInt(1); it } ?: 0)
        }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Via> = object : Parcelable.Creator<Via> {
                override fun createFromParcel(parcel: Parcel) = Via(Poi.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<Via>(size)
            }
        }
    }

    data class ParkParameters(
        val leaveCarAtPark: Boolean = false,
        val parkPoiId: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (leaveCarAtPark) 1 else 0)
            // parkPoiId may be null; writeString and readString carry null through without a
            // separate flag.
            parcel.writeString(parkPoiId)
        }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ParkParameters> = object : Parcelable.Creator<ParkParameters> {
                override fun createFromParcel(parcel: Parcel) = ParkParameters(parcel.readInt() != 0, parcel.readString())
                override fun newArray(size: Int) = arrayOfNulls<ParkParameters>(size)
            }
        }
    }

    data class EvictLine(
        val id: String,
        val name: String,
        val mode: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // mode is the only nullable field here; the CREATOR asserts id and name with !! and
            // keeps mode as read, null included.
            parcel.writeString(mode)
        }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EvictLine> = object : Parcelable.Creator<EvictLine> {
                override fun createFromParcel(parcel: Parcel) = EvictLine(parcel.readString()!!, parcel.readString()!!, parcel.readString())
                override fun newArray(size: Int) = arrayOfNulls<EvictLine>(size)
            }
        }
    }

    data class EvictStop(
        val id: String
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(id) }
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EvictStop> = object : Parcelable.Creator<EvictStop> {
                override fun createFromParcel(parcel: Parcel) = EvictStop(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<EvictStop>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested payload follows only a 1 flag, which is how createFromParcel decides whether
        // to call the nested CREATOR.
        if (from == null) parcel.writeInt(0) else { parcel.writeInt(1); from.writeToParcel(parcel, flags) }
        if (to == null) parcel.writeInt(0) else { parcel.writeInt(1); to.writeToParcel(parcel, flags) }
        // Parcelable lists are written as a count followed by each item's bytes, with no per-item
        // flag; an empty list writes just 0.
        parcel.writeInt(viaList.size)
        viaList.forEach { it.writeToParcel(parcel, flags) }
        // writeParcelable records the concrete RouteDateType class before its payload, so
        // readParcelable can restore Now, DepartureAt or ArrivalBy.
        parcel.writeParcelable(dateTime, flags)
        if (bike == null) parcel.writeInt(0) else { parcel.writeInt(1); bike.writeToParcel(parcel, flags) }
        parcel.writeInt(if (accessible) 1 else 0)
        parcel.writeString(criterion)
        // String lists use the platform's own encoding, which carries its length, so no separate
        // count is written.
        parcel.writeStringList(excludedModes)
        parcel.writeStringList(excludedOperators)
        if (walk == null) parcel.writeInt(0) else { parcel.writeInt(1); walk.writeToParcel(parcel, flags) }
        if (car == null) parcel.writeInt(0) else { parcel.writeInt(1); car.writeToParcel(parcel, flags) }
        parcel.writeInt(if (useScholarLines) 1 else 0)
        if (park == null) parcel.writeInt(0) else { parcel.writeInt(1); park.writeToParcel(parcel, flags) }
        parcel.writeInt(evictLines.size)
        evictLines.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(evictStops.size)
        evictStops.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (avoidDisruption) 1 else 0)
        // summaryCodes is written last; a field added after it must also be read after it in
        // createFromParcel.
        parcel.writeStringList(summaryCodes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyRequest> = object : Parcelable.Creator<JourneyRequest> {
            override fun createFromParcel(parcel: Parcel): JourneyRequest {
                // Reads strictly in the order writeToParcel wrote; a 0 flag skips the nested
                // CREATOR and leaves the parcel at the next field.
                val from = if (parcel.readInt() == 0) null else From.CREATOR.createFromParcel(parcel)
                val to = if (parcel.readInt() == 0) null else To.CREATOR.createFromParcel(parcel)
                val viaCount = parcel.readInt()
                // Pre-sizes the list with the count just read, then calls the Via CREATOR that
                // many times; a count of 2 reads two Poi-plus-duration blocks before the date.
                val viaList = ArrayList<Via>(viaCount)
                for (i in 0 until viaCount) viaList.add(Via.CREATOR.createFromParcel(parcel))
                // Resolves the RouteDateType subclass by name with this class's class loader; !!
                // relies on dateTime being non-null when written, which its type requires.
                val dateTime = parcel.readParcelable<RouteDateType>(JourneyRequest::class.java.classLoader)!!
                val bike = if (parcel.readInt() == 0) null else Bike.CREATOR.createFromParcel(parcel)
                val accessible = parcel.readInt() != 0
                val criterion = parcel.readString()!!
                // !! holds because writeStringList was always given a non-null list, so no null
                // list is recorded here.
                val excludedModes = parcel.createStringArrayList()!!
                val excludedOperators = parcel.createStringArrayList()!!
                val walk = if (parcel.readInt() == 0) null else Walk.CREATOR.createFromParcel(parcel)
                val car = if (parcel.readInt() == 0) null else Car.CREATOR.createFromParcel(parcel)
                val useScholarLines = parcel.readInt() != 0
                val park = if (parcel.readInt() == 0) null else ParkParameters.CREATOR.createFromParcel(parcel)
                val evictLinesCount = parcel.readInt()
                val evictLines = ArrayList<EvictLine>(evictLinesCount)
                for (i in 0 until evictLinesCount) evictLines.add(EvictLine.CREATOR.createFromParcel(parcel))
                val evictStopsCount = parcel.readInt()
                val evictStops = ArrayList<EvictStop>(evictStopsCount)
                for (i in 0 until evictStopsCount) evictStops.add(EvictStop.CREATOR.createFromParcel(parcel))
                val avoidDisruption = parcel.readInt() != 0
                val summaryCodes = parcel.createStringArrayList()!!
                // Arguments are positional and follow the constructor's parameter order, which
                // matches the read order. Reordering constructor parameters of the same type, such
                // as the Boolean flags, would still compile but swap values.
                return JourneyRequest(
                    from,
                    to,
                    viaList,
                    dateTime,
                    bike,
                    accessible,
                    criterion,
                    excludedModes,
                    excludedOperators,
                    walk,
                    car,
                    useScholarLines,
                    park,
                    evictLines,
                    evictStops,
                    avoidDisruption,
                    summaryCodes
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<JourneyRequest>(size)
        }
    }
}
