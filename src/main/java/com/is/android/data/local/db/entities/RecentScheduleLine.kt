/*
 * Room row for a recent line, with conversion to and from the Line model. The secondary
 * constructor snapshots a Line with the current time as addedAt, fills defaults for missing names
 * and colours, and flattens disruption info into id strings. toLine rebuilds a Line from those
 * columns. The two id lists are stored as JSON through BasicsConverters.
 */
package com.`is`.android.data.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calberio.instantbase.model.disruptions.DisruptionInfo
import com.calberio.instantbase.model.disruptions.DisruptionInfoId
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber

@Entity(tableName = "RecentScheduleLine")
data class RecentScheduleLine(
    @PrimaryKey @ColumnInfo(name = "id") override val id: String,
    @ColumnInfo(name = "addedAt") override val addedAt: Long,
    @ColumnInfo(name = "sname") override val name: String,
    @ColumnInfo(name = "lname") val longName: String,
    @ColumnInfo(name = "colorUrl") val colorUrl: String,
    @ColumnInfo(name = "textColorUrl") val textColorUrl: String?,
    @ColumnInfo(name = "mode") val mode: String?,
    @ColumnInfo(name = "subNetworkName") val subNetworkName: String,
    @ColumnInfo(name = "scheduleSearchMode") val scheduleSearchMode: String?,
    @ColumnInfo(name = "favoriteMode") val favoriteMode: String?,
    @ColumnInfo(name = "disruptionCategory") val disruptionCategory: String?,
    @ColumnInfo(name = "disruptionCriticity") val disruptionCriticity: String?,
    @ColumnInfo(name = "currentDisruption") val currentDisruption: List<String> = emptyList(),
    @ColumnInfo(name = "futureDisruption") val futureDisruption: List<String> = emptyList(),
) : RecentScheduleItem {

    /**
     * addedAt comes from the clock at construction, so saving the same line id again through
     * BaseDao.insert replaces the row and moves it to the front of getAll.
     */
    constructor(line: Line) : this(
        line.id,
        System.currentTimeMillis(),
        line.sname,
        line.lname ?: "",
        line.coloururl ?: "FFFFFF",
        line.textcoloururl ?: "FFFFFF",
        line.mode,
        line.subnetworkname,
        line.schedulesearchmode,
        line.favoriteModes?.getOrNull(0),
        line.disruptions?.category,
        line.disruptions?.criticity,
        line.disruptions?.currents.disruptionIds(),
        line.disruptions?.futures.disruptionIds()
    )

    fun toLine(): Line {
        return Line().apply {
            id = this@RecentScheduleLine.id
            sname = this@RecentScheduleLine.name
            lname = this@RecentScheduleLine.longName
            coloururl = this@RecentScheduleLine.colorUrl
            textcoloururl = this@RecentScheduleLine.textColorUrl
            mode = this@RecentScheduleLine.mode
            subnetworkname = this@RecentScheduleLine.subNetworkName
            schedulesearchmode = this@RecentScheduleLine.scheduleSearchMode
            // favoriteModes always comes back as a one-element list, which holds null when no
            // favorite mode was stored.
            favoriteModes = listOf(favoriteMode)
            // disruptions is always set, even when every disruption column is null or empty.
            disruptions = DisruptionInfo().apply {
                category = disruptionCategory
                criticity = disruptionCriticity
                currents = currentDisruption.toDisruptionIds()
                futures = futureDisruption.toDisruptionIds()
            }
        }
    }

    companion object {

        /**
         * Reads each id and drops any entry whose read throws, after logging it; for example,
         * three entries with one failing yield two ids.
         */
        private fun List<DisruptionInfoId>?.disruptionIds(): List<String> {
            return this?.mapNotNull {
                try {
                    it.id
                } catch (ex: Exception) {
                    Timber.parser(DisruptionInfoId::class.simpleName ?: "Unknown", it, ex)
                    null
                }
            } ?: emptyList()
        }

        /**
         * Wraps each stored string in a new DisruptionInfoId; an entry that throws while its id is
         * set is logged and skipped.
         */
        private fun List<String>.toDisruptionIds(): List<DisruptionInfoId> {
            return mapNotNull {
                try {
                    DisruptionInfoId().apply { id = it }
                } catch (ex: Exception) {
                    Timber.parser(String::class.simpleName ?: "Unknown", it, ex)
                    null
                }
            }
        }
    }
}
