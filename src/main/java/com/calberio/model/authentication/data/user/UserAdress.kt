/*
 * Address with all parts optional and a comma-joined display string.
 */
package com.calberio.model.authentication.data.user

data class UserAdress(
    val address: String?,
    val detail: String?,
    val postalCode: String?,
    val city: String?,
    val country: String?
) {

    /**
     * Null parts are skipped, and detail and country never appear; a null address with city "Lyon"
     * gives ", Lyon".
     */
    val formatted: String
        get() {
            var formattedText = ""
            address?.let { formattedText += it }
            postalCode?.let { formattedText += ", $postalCode" }
            city?.let { formattedText += ", $city" }
            return formattedText
        }
}
