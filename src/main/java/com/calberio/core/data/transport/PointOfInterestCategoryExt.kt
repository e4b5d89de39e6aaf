/*
 * Turns a point-of-interest subcategory into a ready-to-draw LayerDrawable, either as a map marker
 * or as a circle. Two exhaustive `when` tables, getIconRes and getColorRes, map each subcategory
 * to a drawable resource and a color resource. The builders turn the color resource into a color
 * int with the given context, compute a border type and a tint flag from that same context, and
 * pass everything to the context drawing helpers. Resolving the color on each call means the
 * context used at call time decides the shade, so resources tied to its configuration can differ
 * between calls. The JvmName top-level function only forwards to the circle extension, so both
 * entry points return the same drawable.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.graphics.drawable.LayerDrawable
import com.calberio.core.R
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.`is`.android.sharedextensions.getCompatColor

/**
 * Builds the layered map-marker drawable for this subcategory. Icon, color, border and tint all
 * come from the same subcategory, so two markers of one subcategory always render alike. The final
 * argument, the background color, is null, so the default background is used.
 */
fun PointOfInterestSubCategory.getDrawableMap(context: Context): LayerDrawable =
    context.getDrawableMap(
        getIconRes(),
        context.getCompatColor(getColorRes()),
        borderType(context),
        shouldBeColorTinted(context.resources),
        null,
    )

/**
 * Builds the circle form from the same icon, color, border and tint inputs as the map marker. It
 * uses named arguments and groups the border type and tint flag into a DrawableParameters instead
 * of passing them positionally. Unlike getDrawableMap, it passes no background color. Any other
 * DrawableParameters fields keep whatever defaults that type declares, so changing those defaults
 * changes every circle built here.
 */
fun PointOfInterestSubCategory.getDrawableCircle(context: Context): LayerDrawable =
    context.getDrawableCircle(
        resIcon = getIconRes(),
        color = context.getCompatColor(getColorRes()),
        args = DrawableParameters(
            borderType = borderType(context),
            applyColorToModeAndBorder = shouldBeColorTinted(context.resources),
        ),
    )

/** Static form of the circle, as the facade's callers reach it. */
@JvmName("drawableCircleOfSubCategory")
fun getDrawableCircle(subCategory: PointOfInterestSubCategory, context: Context): LayerDrawable =
    subCategory.getDrawableCircle(context)

/**
 * Each branch returns a drawable resource id, not a drawable, and no two constants share an id.
 * There is no else branch, so the `when` must list every subcategory to compile. Adding a constant
 * to PointOfInterestSubCategory breaks the build here until it gets an icon, so it cannot silently
 * fall back to a default.
 */
fun PointOfInterestSubCategory.getIconRes(): Int =
    when (this) {
        // The four school constants, with and without the _JD_ID suffix, each map to a separate
        // icon. Markers for these variants therefore look different even though they sit next to
        // each other in the table.
        PointOfInterestSubCategory.HIGH_SCHOOL -> R.drawable.ic_poi_high_school
        PointOfInterestSubCategory.MIDDLE_SCHOOL -> R.drawable.ic_poi_middle_school
        PointOfInterestSubCategory.MIDDLE_SCHOOL_JD_ID -> R.drawable.ic_poi_middle_school_jd_id
        PointOfInterestSubCategory.HIGH_SCHOOL_JD_ID -> R.drawable.ic_poi_high_school_jd_id
        PointOfInterestSubCategory.SCHOOL -> R.drawable.ic_poi_school
        PointOfInterestSubCategory.SCHOLAR -> R.drawable.ic_poi_scholar
        PointOfInterestSubCategory.UNIVERSITY -> R.drawable.ic_poi_university
        PointOfInterestSubCategory.ADMINISTRATIVE_CENTER -> R.drawable.ic_poi_administrative_center
        PointOfInterestSubCategory.POST_OFFICE -> R.drawable.ic_poi_post_office
        PointOfInterestSubCategory.PRISON -> R.drawable.ic_poi_prison
        PointOfInterestSubCategory.EMPLOYMENT -> R.drawable.ic_poi_employment
        PointOfInterestSubCategory.CONSULATE -> R.drawable.ic_poi_consulate
        PointOfInterestSubCategory.SOCIAL_SERVICES -> R.drawable.ic_poi_social_services
        PointOfInterestSubCategory.POLICE -> R.drawable.ic_poi_police
        PointOfInterestSubCategory.CITY_HALL -> R.drawable.ic_poi_city_hall
        PointOfInterestSubCategory.CEMETORY -> R.drawable.ic_poi_cemetory
        PointOfInterestSubCategory.PLACE_OF_WHORSHIP -> R.drawable.ic_poi_place_of_whorship
        PointOfInterestSubCategory.CLINIC -> R.drawable.ic_poi_clinic
        PointOfInterestSubCategory.HOSPITAL -> R.drawable.ic_poi_hospital
        PointOfInterestSubCategory.SCREENING_CENTER -> R.drawable.ic_poi_screening_center
        PointOfInterestSubCategory.VACCINATION_CENTER -> R.drawable.ic_poi_vaccination_center
        PointOfInterestSubCategory.CINEMA -> R.drawable.ic_poi_cinema
        PointOfInterestSubCategory.PARK -> R.drawable.ic_poi_park
        PointOfInterestSubCategory.RECREATION_CENTER -> R.drawable.ic_poi_recreation_center
        PointOfInterestSubCategory.LIBRARY -> R.drawable.ic_poi_library
        PointOfInterestSubCategory.CULTURAL_CENTER -> R.drawable.ic_poi_cultural_center
        PointOfInterestSubCategory.MUSIC -> R.drawable.ic_poi_music
        PointOfInterestSubCategory.FESTIVAL_HALL -> R.drawable.ic_poi_festival_hall
        PointOfInterestSubCategory.THEATER -> R.drawable.ic_poi_theater
        PointOfInterestSubCategory.AIRPORT -> R.drawable.ic_poi_airport
        PointOfInterestSubCategory.BIKE_RENTAL_AGENCY -> R.drawable.ic_poi_bike_rental_agency
        PointOfInterestSubCategory.COMMERCIAL_AGENCY -> R.drawable.ic_poi_commercial_agency
        PointOfInterestSubCategory.INFORMATION_POINT -> R.drawable.ic_poi_information_point
        PointOfInterestSubCategory.PORT -> R.drawable.ic_poi_port
        PointOfInterestSubCategory.RENTAL_AGENCY -> R.drawable.ic_poi_rental_agency
        PointOfInterestSubCategory.SERVICE_POINT -> R.drawable.ic_poi_service_point
        PointOfInterestSubCategory.E_TELECY_STATION -> R.drawable.ic_poi_e_telecy_station
        PointOfInterestSubCategory.TICKET_SALE_POINT -> R.drawable.ic_poi_ticket_sale_point
        PointOfInterestSubCategory.MOBILITY_HUB -> R.drawable.ic_poi_mobility_hub
        PointOfInterestSubCategory.AREA_OF_ACTIVITY -> R.drawable.ic_poi_area_of_activity
        PointOfInterestSubCategory.COMMERCE -> R.drawable.ic_poi_commerce
        PointOfInterestSubCategory.SHOPPING_MALL -> R.drawable.ic_poi_shopping_mall
        PointOfInterestSubCategory.SPORT_COMPLEX -> R.drawable.ic_poi_sport_complex
        PointOfInterestSubCategory.SWIMMING_POOL -> R.drawable.ic_poi_swimming_pool
        PointOfInterestSubCategory.HOTEL -> R.drawable.ic_poi_hotel
        PointOfInterestSubCategory.MONUMENT -> R.drawable.ic_poi_monument
        PointOfInterestSubCategory.MUSEUM -> R.drawable.ic_poi_museum
        PointOfInterestSubCategory.TOURISM_OFFICE -> R.drawable.ic_poi_tourism_office
        PointOfInterestSubCategory.TOURISTIC_ATTRACTION -> R.drawable.ic_poi_touristic_attraction
        PointOfInterestSubCategory.TRAIN_STATION -> R.drawable.ic_poi_train_station
        PointOfInterestSubCategory.BANK -> R.drawable.ic_poi_bank
        // PLACE is an ordinary branch, not a catch-all. It only applies to that one constant, and
        // a constant missing from this table fails to compile instead of landing here.
        PointOfInterestSubCategory.PLACE -> R.drawable.ic_poi_place
    }

/**
 * Returns a color resource id, which callers must resolve to a color int before drawing. Both
 * builders above do this with context.getCompatColor. Passing this id straight to a parameter that
 * expects a color int would still compile, because both are Int, but it would draw an arbitrary
 * color. The branch order matches getIconRes line for line so icon and color pairs are easy to
 * check, although the order itself does not affect any result.
 */
fun PointOfInterestSubCategory.getColorRes(): Int = when (this) {
    // Like the icon table, this `when` has no else branch, so every new subcategory needs an entry
    // here as well. Each constant maps to its own color resource named after the same constant as
    // its icon. For example, HOSPITAL pairs ic_poi_hospital with poi_hospital.
    PointOfInterestSubCategory.HIGH_SCHOOL -> R.color.poi_high_school
    PointOfInterestSubCategory.MIDDLE_SCHOOL -> R.color.poi_middle_school
    PointOfInterestSubCategory.MIDDLE_SCHOOL_JD_ID -> R.color.poi_middle_school_jd_id
    PointOfInterestSubCategory.HIGH_SCHOOL_JD_ID -> R.color.poi_high_school_jd_id
    PointOfInterestSubCategory.SCHOOL -> R.color.poi_school
    PointOfInterestSubCategory.SCHOLAR -> R.color.poi_scholar
    PointOfInterestSubCategory.UNIVERSITY -> R.color.poi_university
    PointOfInterestSubCategory.ADMINISTRATIVE_CENTER -> R.color.poi_administrative_center
    PointOfInterestSubCategory.POST_OFFICE -> R.color.poi_post_office
    PointOfInterestSubCategory.PRISON -> R.color.poi_prison
    PointOfInterestSubCategory.EMPLOYMENT -> R.color.poi_employment
    PointOfInterestSubCategory.CONSULATE -> R.color.poi_consulate
    PointOfInterestSubCategory.SOCIAL_SERVICES -> R.color.poi_social_services
    PointOfInterestSubCategory.POLICE -> R.color.poi_police
    PointOfInterestSubCategory.CITY_HALL -> R.color.poi_city_hall
    PointOfInterestSubCategory.CEMETORY -> R.color.poi_cemetory
    PointOfInterestSubCategory.PLACE_OF_WHORSHIP -> R.color.poi_place_of_whorship
    PointOfInterestSubCategory.CLINIC -> R.color.poi_clinic
    PointOfInterestSubCategory.HOSPITAL -> R.color.poi_hospital
    PointOfInterestSubCategory.SCREENING_CENTER -> R.color.poi_screening_center
    PointOfInterestSubCategory.VACCINATION_CENTER -> R.color.poi_vaccination_center
    PointOfInterestSubCategory.CINEMA -> R.color.poi_cinema
    PointOfInterestSubCategory.PARK -> R.color.poi_park
    PointOfInterestSubCategory.RECREATION_CENTER -> R.color.poi_recreation_center
    PointOfInterestSubCategory.LIBRARY -> R.color.poi_library
    PointOfInterestSubCategory.CULTURAL_CENTER -> R.color.poi_cultural_center
    PointOfInterestSubCategory.MUSIC -> R.color.poi_music
    PointOfInterestSubCategory.FESTIVAL_HALL -> R.color.poi_festival_hall
    PointOfInterestSubCategory.THEATER -> R.color.poi_theater
    PointOfInterestSubCategory.AIRPORT -> R.color.poi_airport
    PointOfInterestSubCategory.BIKE_RENTAL_AGENCY -> R.color.poi_bike_rental_agency
    PointOfInterestSubCategory.COMMERCIAL_AGENCY -> R.color.poi_commercial_agency
    PointOfInterestSubCategory.INFORMATION_POINT -> R.color.poi_information_point
    PointOfInterestSubCategory.PORT -> R.color.poi_port
    PointOfInterestSubCategory.RENTAL_AGENCY -> R.color.poi_rental_agency
    PointOfInterestSubCategory.SERVICE_POINT -> R.color.poi_service_point
    PointOfInterestSubCategory.E_TELECY_STATION -> R.color.poi_e_telecy_station
    PointOfInterestSubCategory.TICKET_SALE_POINT -> R.color.poi_ticket_sale_point
    PointOfInterestSubCategory.MOBILITY_HUB -> R.color.poi_mobility_hub
    PointOfInterestSubCategory.AREA_OF_ACTIVITY -> R.color.poi_area_of_activity
    PointOfInterestSubCategory.COMMERCE -> R.color.poi_commerce
    PointOfInterestSubCategory.SHOPPING_MALL -> R.color.poi_shopping_mall
    PointOfInterestSubCategory.SPORT_COMPLEX -> R.color.poi_sport_complex
    PointOfInterestSubCategory.SWIMMING_POOL -> R.color.poi_swimming_pool
    PointOfInterestSubCategory.HOTEL -> R.color.poi_hotel
    PointOfInterestSubCategory.MONUMENT -> R.color.poi_monument
    PointOfInterestSubCategory.MUSEUM -> R.color.poi_museum
    PointOfInterestSubCategory.TOURISM_OFFICE -> R.color.poi_tourism_office
    PointOfInterestSubCategory.TOURISTIC_ATTRACTION -> R.color.poi_touristic_attraction
    PointOfInterestSubCategory.TRAIN_STATION -> R.color.poi_train_station
    PointOfInterestSubCategory.BANK -> R.color.poi_bank
    // PLACE gets its own color rather than a shared default, matching its dedicated icon in
    // getIconRes. The icon and color tables are separate, so renaming or removing a constant means
    // editing both to keep markers consistent.
    PointOfInterestSubCategory.PLACE -> R.color.poi_place
}
