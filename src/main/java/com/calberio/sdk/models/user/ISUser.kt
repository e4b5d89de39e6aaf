/*
 * Holds a user profile that Gson fills from JSON, with a helper that joins the name and
 * hand-written equality, hashing and text forms. Equality and hashing cover all twelve properties
 * in the same order, so equal users always hash alike.
 */
package com.calberio.sdk.models.user

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * SerializedName maps JSON keys to these names, so referralCode fills driverCode and id fills uid;
 * uid has no default and must be given when built in Kotlin.
 */
data class ISUser(
    @SerializedName("firstname") val firstName: String? = null,
    @SerializedName("lastname") val lastName: String? = null,
    @SerializedName("referralCode") val driverCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    @SerializedName("birthdate") val birthDate: Date? = null,
    val gender: String? = null,
    val country: String? = null,
    val nationality: String? = null,
    val hasWallet: Boolean = false,
    @SerializedName("id") val uid: String,
    val imageUrl: String? = null
) {
    fun getFullName(): String {
        // Nulls become empty strings, so firstName "Ana" with no lastName gives "Ana ", and both
        // null give a single space.
        return (firstName ?: "") + " " + (lastName ?: "")
    }

    /**
     * '\'' appends a single quote after each value. driverCode is left out here,
     * although equals compares it.
     */
    override fun toString(): String {
        return "ISUser{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", gender='" + gender + '\'' +
                ", country='" + country + '\'' +
                ", nationality='" + nationality + '\'' +
                ", hasWallet=" + hasWallet +
                ", uid='" + uid + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}'
    }

    override fun equals(o: Any?): Boolean {
        // Identity is checked first; after that each property is compared with ==, which handles
        // null and compares Date by its time value.
        if (this === o) return true
        if (o !is ISUser) return false

        if (firstName != o.firstName) return false
        if (lastName != o.lastName) return false
        if (driverCode != o.driverCode) return false
        if (phone != o.phone) return false
        if (email != o.email) return false
        if (birthDate != o.birthDate) return false
        if (gender != o.gender) return false
        if (country != o.country) return false
        if (nationality != o.nationality) return false
        if (hasWallet != o.hasWallet) return false
        if (uid != o.uid) return false
        return imageUrl == o.imageUrl
    }

    override fun hashCode(): Int {
        // Starts from firstName's hash and folds in each later property as 31 * result + hash,
        // using 0 for null and 1 or 0 for hasWallet; Int overflow simply wraps.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (driverCode?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (if (hasWallet) 1 else 0)
        result = 31 * result + uid.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }
}
