/*
 * Maps each point-of-interest subcategory to two display settings held in app resources: a border
 * shape read from a string resource and a tint flag read from a boolean resource. Each extension
 * function takes a nullable subcategory and picks that subcategory's resource id through a when
 * branch. It reads the resource once and stores the result in its own file-level map, and later
 * calls return the stored value. A null receiver never touches either map and gets a fixed
 * default: a circle border, or tinting on. Nothing in the file removes entries from the maps, so
 * the first computed value for a subcategory is kept for the rest of the process.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources
import com.calberio.core.R
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.`is`.android.sharedextensions.getSafeString

/**
 * Filled only inside borderType through getOrPut, one entry per subcategory. The Context passed on
 * the first call for a subcategory decides the stored shape, and later calls with another Context
 * reuse it without reading resources again.
 */
private val poiBorderTypeCache = mutableMapOf<PointOfInterestSubCategory, BorderType>()
/**
 * Filled only inside shouldBeColorTinted through getOrPut. An entry is stored even when the lookup
 * failed and fell back to true, so a failed read is not retried on later calls.
 */
private val poiColorTintCache = mutableMapOf<PointOfInterestSubCategory, Boolean>()

/**
 * Resolution order: a null receiver returns BorderType.Circle directly and skips the cache.
 * Otherwise a cached shape is returned if present. Failing that, the subcategory's string resource
 * is read, parsed by BorderType.fromString and stored. For example, the first HOSPITAL call reads
 * hospital_icon_style, and a second HOSPITAL call returns the stored BorderType without calling
 * getSafeString.
 */
fun PointOfInterestSubCategory?.borderType(context: Context): BorderType = this?.let { type ->
    poiBorderTypeCache.getOrPut(type) {
        // The when is used as a value and has no else branch, so it must cover every constant of
        // the subcategory enum. Adding a constant there stops this file compiling until a matching
        // string resource id is added here and in the boolean mapping below.
        val shapeValue: Int = when (type) {
            PointOfInterestSubCategory.ADMINISTRATIVE_CENTER -> R.string.administrative_center_icon_style
            PointOfInterestSubCategory.AIRPORT -> R.string.airport_icon_style
            PointOfInterestSubCategory.AREA_OF_ACTIVITY -> R.string.area_of_activity_icon_style
            PointOfInterestSubCategory.BANK -> R.string.bank_icon_style
            PointOfInterestSubCategory.BIKE_RENTAL_AGENCY -> R.string.bike_rental_agency_icon_style
            PointOfInterestSubCategory.CEMETORY -> R.string.cemetory_icon_style
            PointOfInterestSubCategory.CINEMA -> R.string.cinema_icon_style
            PointOfInterestSubCategory.CITY_HALL -> R.string.city_hall_icon_style
            PointOfInterestSubCategory.CLINIC -> R.string.clinic_icon_style
            PointOfInterestSubCategory.COMMERCE -> R.string.commerce_icon_style
            PointOfInterestSubCategory.COMMERCIAL_AGENCY -> R.string.commercial_agency_icon_style
            PointOfInterestSubCategory.CONSULATE -> R.string.consulate_icon_style
            PointOfInterestSubCategory.CULTURAL_CENTER -> R.string.cultural_center_icon_style
            PointOfInterestSubCategory.EMPLOYMENT -> R.string.employment_icon_style
            PointOfInterestSubCategory.E_TELECY_STATION -> R.string.e_telecy_station_icon_style
            PointOfInterestSubCategory.FESTIVAL_HALL -> R.string.festival_hall_icon_style
            PointOfInterestSubCategory.HIGH_SCHOOL -> R.string.high_school_icon_style
            PointOfInterestSubCategory.HIGH_SCHOOL_JD_ID -> R.string.high_school_jd_id_icon_style
            PointOfInterestSubCategory.HOSPITAL -> R.string.hospital_icon_style
            PointOfInterestSubCategory.HOTEL -> R.string.hotel_icon_style
            PointOfInterestSubCategory.INFORMATION_POINT -> R.string.information_point_icon_style
            PointOfInterestSubCategory.LIBRARY -> R.string.library_icon_style
            PointOfInterestSubCategory.MIDDLE_SCHOOL -> R.string.middle_school_icon_style
            PointOfInterestSubCategory.MIDDLE_SCHOOL_JD_ID -> R.string.middle_school_jd_id_icon_style
            PointOfInterestSubCategory.MONUMENT -> R.string.monument_icon_style
            PointOfInterestSubCategory.MOBILITY_HUB -> R.string.mobility_hub_icon_style
            PointOfInterestSubCategory.MUSEUM -> R.string.museum_icon_style
            PointOfInterestSubCategory.MUSIC -> R.string.music_icon_style
            PointOfInterestSubCategory.PARK -> R.string.park_icon_style
            PointOfInterestSubCategory.PLACE -> R.string.place_icon_style
            PointOfInterestSubCategory.PLACE_OF_WHORSHIP -> R.string.place_of_whorship_icon_style
            PointOfInterestSubCategory.POLICE -> R.string.police_icon_style
            PointOfInterestSubCategory.PORT -> R.string.port_icon_style
            PointOfInterestSubCategory.POST_OFFICE -> R.string.post_office_icon_style
            PointOfInterestSubCategory.PRISON -> R.string.prison_icon_style
            PointOfInterestSubCategory.RECREATION_CENTER -> R.string.recreation_center_icon_style
            PointOfInterestSubCategory.RENTAL_AGENCY -> R.string.rental_agency_icon_style
            PointOfInterestSubCategory.SCHOOL -> R.string.school_icon_style
            PointOfInterestSubCategory.SCHOLAR -> R.string.scholar_icon_style
            PointOfInterestSubCategory.SCREENING_CENTER -> R.string.screening_center_icon_style
            PointOfInterestSubCategory.SERVICE_POINT -> R.string.service_point_icon_style
            PointOfInterestSubCategory.SHOPPING_MALL -> R.string.shopping_mall_icon_style
            PointOfInterestSubCategory.SOCIAL_SERVICES -> R.string.social_services_icon_style
            PointOfInterestSubCategory.SPORT_COMPLEX -> R.string.sport_complex_icon_style
            PointOfInterestSubCategory.SWIMMING_POOL -> R.string.swimming_pool_icon_style
            PointOfInterestSubCategory.THEATER -> R.string.theater_icon_style
            PointOfInterestSubCategory.TICKET_SALE_POINT -> R.string.ticket_sale_point_icon_style
            PointOfInterestSubCategory.TOURISM_OFFICE -> R.string.tourism_office_icon_style
            PointOfInterestSubCategory.TOURISTIC_ATTRACTION -> R.string.touristic_attraction_icon_style
            PointOfInterestSubCategory.TRAIN_STATION -> R.string.train_station_icon_style
            PointOfInterestSubCategory.UNIVERSITY -> R.string.university_icon_style
            PointOfInterestSubCategory.VACCINATION_CENTER -> R.string.vaccination_center_icon_style
        }

        // getSafeString returns a nullable String, and a null result is replaced by the literal
        // "circle" before parsing. The fallback therefore goes through fromString and is cached
        // like a real value. This differs from the null-receiver path, which uses
        // BorderType.Circle without parsing anything.
        BorderType.fromString(context.getSafeString(shapeValue) ?: "circle")
    }
} ?: BorderType.Circle

/**
 * Resolution order mirrors borderType: a null receiver yields true and skips the cache, a cached
 * flag is returned as is, and otherwise the subcategory's boolean resource is read and stored.
 * Only a Resources object is needed, not a full Context.
 */
fun PointOfInterestSubCategory?.shouldBeColorTinted(resources: Resources): Boolean = this?.let { type ->
    poiColorTintCache.getOrPut(type) {
        // The try covers both the id selection and the read, and it catches every Exception, not
        // only a missing resource. Whatever goes wrong, the result is true, and getOrPut stores
        // that true as the subcategory's value.
        try {
            // Same exhaustive when as in borderType, listed in the same order, so the two mappings
            // can be checked against each other line by line. A new subcategory needs an entry in
            // both.
            val raw = when (type) {
                PointOfInterestSubCategory.ADMINISTRATIVE_CENTER -> R.bool.administrative_center_poi_border_tint_color
                PointOfInterestSubCategory.AIRPORT -> R.bool.airport_poi_border_tint_color
                PointOfInterestSubCategory.AREA_OF_ACTIVITY -> R.bool.area_of_activity_poi_border_tint_color
                PointOfInterestSubCategory.BANK -> R.bool.bank_poi_border_tint_color
                PointOfInterestSubCategory.BIKE_RENTAL_AGENCY -> R.bool.bike_rental_agency_poi_border_tint_color
                PointOfInterestSubCategory.CEMETORY -> R.bool.cemetory_poi_border_tint_color
                PointOfInterestSubCategory.CINEMA -> R.bool.cinema_poi_border_tint_color
                PointOfInterestSubCategory.CITY_HALL -> R.bool.city_hall_poi_border_tint_color
                PointOfInterestSubCategory.CLINIC -> R.bool.clinic_poi_border_tint_color
                PointOfInterestSubCategory.COMMERCE -> R.bool.commerce_poi_border_tint_color
                PointOfInterestSubCategory.COMMERCIAL_AGENCY -> R.bool.commercial_agency_poi_border_tint_color
                PointOfInterestSubCategory.CONSULATE -> R.bool.consulate_poi_border_tint_color
                PointOfInterestSubCategory.CULTURAL_CENTER -> R.bool.cultural_center_poi_border_tint_color
                PointOfInterestSubCategory.EMPLOYMENT -> R.bool.employment_poi_border_tint_color
                PointOfInterestSubCategory.E_TELECY_STATION -> R.bool.e_telecy_station_poi_border_tint_color
                PointOfInterestSubCategory.FESTIVAL_HALL -> R.bool.festival_hall_poi_border_tint_color
                PointOfInterestSubCategory.HIGH_SCHOOL -> R.bool.high_school_poi_border_tint_color
                PointOfInterestSubCategory.HIGH_SCHOOL_JD_ID -> R.bool.high_school_jd_id_poi_border_tint_color
                PointOfInterestSubCategory.HOSPITAL -> R.bool.hospital_poi_border_tint_color
                PointOfInterestSubCategory.HOTEL -> R.bool.hotel_poi_border_tint_color
                PointOfInterestSubCategory.INFORMATION_POINT -> R.bool.information_point_poi_border_tint_color
                PointOfInterestSubCategory.LIBRARY -> R.bool.library_poi_border_tint_color
                PointOfInterestSubCategory.MIDDLE_SCHOOL -> R.bool.middle_school_poi_border_tint_color
                PointOfInterestSubCategory.MIDDLE_SCHOOL_JD_ID -> R.bool.middle_school_jd_id_poi_border_tint_color
                PointOfInterestSubCategory.MONUMENT -> R.bool.monument_poi_border_tint_color
                PointOfInterestSubCategory.MOBILITY_HUB -> R.bool.mobility_hub_poi_border_tint_color
                PointOfInterestSubCategory.MUSEUM -> R.bool.museum_poi_border_tint_color
                PointOfInterestSubCategory.MUSIC -> R.bool.music_poi_border_tint_color
                PointOfInterestSubCategory.PARK -> R.bool.park_poi_border_tint_color
                PointOfInterestSubCategory.PLACE -> R.bool.place_poi_border_tint_color
                PointOfInterestSubCategory.PLACE_OF_WHORSHIP -> R.bool.place_of_whorship_poi_border_tint_color
                PointOfInterestSubCategory.POLICE -> R.bool.police_poi_border_tint_color
                PointOfInterestSubCategory.PORT -> R.bool.port_poi_border_tint_color
                PointOfInterestSubCategory.POST_OFFICE -> R.bool.post_office_poi_border_tint_color
                PointOfInterestSubCategory.PRISON -> R.bool.prison_poi_border_tint_color
                PointOfInterestSubCategory.RECREATION_CENTER -> R.bool.recreation_center_poi_border_tint_color
                PointOfInterestSubCategory.RENTAL_AGENCY -> R.bool.rental_agency_poi_border_tint_color
                PointOfInterestSubCategory.SCHOOL -> R.bool.school_poi_border_tint_color
                PointOfInterestSubCategory.SCHOLAR -> R.bool.scholar_poi_border_tint_color
                PointOfInterestSubCategory.SCREENING_CENTER -> R.bool.screening_center_poi_border_tint_color
                PointOfInterestSubCategory.SERVICE_POINT -> R.bool.service_point_poi_border_tint_color
                PointOfInterestSubCategory.SHOPPING_MALL -> R.bool.shopping_mall_poi_border_tint_color
                PointOfInterestSubCategory.SOCIAL_SERVICES -> R.bool.social_services_poi_border_tint_color
                PointOfInterestSubCategory.SPORT_COMPLEX -> R.bool.sport_complex_poi_border_tint_color
                PointOfInterestSubCategory.SWIMMING_POOL -> R.bool.swimming_pool_poi_border_tint_color
                PointOfInterestSubCategory.THEATER -> R.bool.theater_poi_border_tint_color
                PointOfInterestSubCategory.TICKET_SALE_POINT -> R.bool.ticket_sale_point_poi_border_tint_color
                PointOfInterestSubCategory.TOURISM_OFFICE -> R.bool.tourism_office_poi_border_tint_color
                PointOfInterestSubCategory.TOURISTIC_ATTRACTION -> R.bool.touristic_attraction_poi_border_tint_color
                PointOfInterestSubCategory.TRAIN_STATION -> R.bool.train_station_poi_border_tint_color
                PointOfInterestSubCategory.UNIVERSITY -> R.bool.university_poi_border_tint_color
                PointOfInterestSubCategory.VACCINATION_CENTER -> R.bool.vaccination_center_poi_border_tint_color
            }
            // Resources.getBoolean returns the value for the Resources' current configuration and
            // throws Resources.NotFoundException when the id has no value. That exception is what
            // the catch below turns into true.
            resources.getBoolean(raw)
        } catch (_: Exception) {
            // Missing resource: tint by default
            true
        }
    }
} ?: true
