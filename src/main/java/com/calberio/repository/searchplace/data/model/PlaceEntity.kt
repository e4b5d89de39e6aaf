/*
 * Defines the Room table that caches search places, one row per place id. Column names are kept as
 * constants so the annotations, the indices and any queries share one spelling. Coordinates are
 * stored in a single column, and transport modes are stored as one comma-joined text column.
 */
package com.calberio.repository.searchplace.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.calberio.maps.model.LatLng

/**
 * Both composite indices lead with type, so they serve filters on type plus brand id, on type plus
 * name, or on type alone.
 */
@Entity(
    tableName = PlaceEntity.TABLE_NAME,
    indices = [
        Index(value = [PlaceEntity.COLUMN_TYPE, PlaceEntity.COLUMN_BRAND_ID]),
        Index(value = [PlaceEntity.COLUMN_TYPE, PlaceEntity.COLUMN_NAME])
    ],
)
/**
 * id is both the primary key and separately indexed. latLng is a custom type, so Room can store it
 * only through a type converter.
 */
data class PlaceEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_PLACE_ID, index = true)
    val id: String,

    @ColumnInfo(name = COLUMN_PLACE_GIS_TYPE_ID)
    val gisTypeId: String?,

    @ColumnInfo(name = COLUMN_NAME)
    val name: String,

    @ColumnInfo(name = COLUMN_CITY)
    val city: String?,

    @ColumnInfo(name = COLUMN_POSTAL_CODE)
    val postalCode: String?,

    @ColumnInfo(name = COLUMN_LAT_LNG)
    val latLng: LatLng,

    @ColumnInfo(name = COLUMN_TYPE)
    val type: String,

    @ColumnInfo(name = COLUMN_PLACE_TYPE)
    val placeType: String,

    @ColumnInfo(name = COLUMN_BRAND_ID)
    val brandId: String?,

    @ColumnInfo(name = COLUMN_INSERTED_DATE)
    val insertedDate: Long? = null,

    // Comma-separated list of transport modes
    @ColumnInfo(name = COLUMN_MODES)
    val modes: String,

    @ColumnInfo(name = COLUMN_SUB_CATEGORY_ID)
    val subCategoryId: String? = null
) {
    /**
     * Renaming any of these values changes the stored schema, which Room rejects on an existing
     * database unless a migration is added.
     */
    companion object {
        const val TABLE_NAME = "Place"
        const val COLUMN_PLACE_ID = "id"
        const val COLUMN_PLACE_GIS_TYPE_ID = "gisTypeId"
        const val COLUMN_NAME = "name"
        const val COLUMN_CITY = "city"
        const val COLUMN_INSERTED_DATE = "insertedDate"
        const val COLUMN_POSTAL_CODE = "postalCode"
        const val COLUMN_LAT_LNG = "latLng"
        const val COLUMN_TYPE = "type"
        const val COLUMN_PLACE_TYPE = "placeType"
        const val COLUMN_BRAND_ID = "brandId"
        const val COLUMN_MODES = "modes"
        const val COLUMN_SUB_CATEGORY_ID = "subCategoryId"
    }
}
