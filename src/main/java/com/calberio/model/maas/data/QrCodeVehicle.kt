/*
 * Vehicle id and brand id pair that @Parcelize makes Parcelable, so it can go into Android
 * Bundles.
 */
package com.calberio.model.maas.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrCodeVehicle(
    val id: String,
    val brandId: String
) : Parcelable
