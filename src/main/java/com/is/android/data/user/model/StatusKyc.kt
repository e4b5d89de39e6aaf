/*
 * KYC states; KycResponse defaults its status string to ANY.
 */
package com.`is`.android.data.user.model

@Deprecated("")
enum class StatusKyc {
    ANY,
    IN_VALIDATION,
    REFUSED,
    VALIDATED
}
