/*
 * Maps each service-zone type to whether tapping its polygon can raise an alert, and to the title
 * and message string resources for that alert. Callers should check canShowAlert before asking for
 * the title or message, because OPERATING returns false there and both resource getters throw for
 * it. Each when is exhaustive with no else branch, so a new enum entry will not compile until all
 * three functions map it.
 */
package com.calberio.homearoundme.ui

import androidx.annotation.StringRes
import com.calberio.homearoundme.R
import com.calberio.model.core.data.zone.BrandServiceZones

/**
 * OPERATING is the only type that returns false; every other type returns true.
 */
fun BrandServiceZones.ServiceZone.Type.canShowAlert(): Boolean {
    return when (this) {
        BrandServiceZones.ServiceZone.Type.OPERATING -> false
        BrandServiceZones.ServiceZone.Type.FORCED_PARKING -> true
        BrandServiceZones.ServiceZone.Type.PREFERENTIAL_PARKING -> true
        BrandServiceZones.ServiceZone.Type.NO_PARKING -> true
        BrandServiceZones.ServiceZone.Type.SPEED_LIMIT -> true
        BrandServiceZones.ServiceZone.Type.NO_RIDING_ZONE -> true
    }
}

@StringRes
fun BrandServiceZones.ServiceZone.Type.getAlertTitle(): Int {
    return when (this) {
        // error() throws IllegalStateException, so calling this for OPERATING crashes rather than
        // returning a resource id.
        BrandServiceZones.ServiceZone.Type.OPERATING -> error("Operating has no dialog")
        BrandServiceZones.ServiceZone.Type.FORCED_PARKING -> R.string.operator_zone_forced_parking_dialog_title
        BrandServiceZones.ServiceZone.Type.PREFERENTIAL_PARKING -> R.string.operator_zone_preferential_parking_dialog_title
        BrandServiceZones.ServiceZone.Type.NO_PARKING -> R.string.operator_zone_no_parking_dialog_title
        BrandServiceZones.ServiceZone.Type.SPEED_LIMIT -> R.string.operator_zone_speed_limit_dialog_title
        BrandServiceZones.ServiceZone.Type.NO_RIDING_ZONE -> R.string.operator_no_riding_limit_dialog_title
    }
}

/**
 * Pairs with getAlertTitle: the same type gives the matching title and description, and OPERATING
 * throws here too.
 */
@StringRes
fun BrandServiceZones.ServiceZone.Type.getAlertMessage(): Int {
    return when (this) {
        BrandServiceZones.ServiceZone.Type.OPERATING -> error("Operating has no dialog")
        BrandServiceZones.ServiceZone.Type.FORCED_PARKING -> R.string.operator_zone_forced_parking_dialog_description
        BrandServiceZones.ServiceZone.Type.PREFERENTIAL_PARKING -> R.string.operator_zone_preferential_parking_dialog_description
        BrandServiceZones.ServiceZone.Type.NO_PARKING -> R.string.operator_zone_no_parking_dialog_description
        BrandServiceZones.ServiceZone.Type.SPEED_LIMIT -> R.string.operator_zone_speed_limit_dialog_description
        BrandServiceZones.ServiceZone.Type.NO_RIDING_ZONE -> R.string.operator_no_riding_limit_dialog_description
    }
}
