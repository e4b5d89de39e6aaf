/*
 * Converts a geocoder result to an Android Address in the default locale, dropping the id and the
 * ride-hailing flag.
 */
package com.calberio.model.search.data

import android.location.Address
import java.util.Locale

fun GeocoderResult.toAddress(): Address = Address(Locale.getDefault()).apply {
    setAddressLine(0, name)
    postalCode = postCode
    longitude = this@toAddress.longitude
    latitude = this@toAddress.latitude
    locality = this@toAddress.city
}
