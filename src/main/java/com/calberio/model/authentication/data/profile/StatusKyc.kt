/*
 * KYC states, with ANY alongside in-validation, refused and validated.
 */
package com.calberio.model.authentication.data.profile

enum class StatusKyc {
    ANY, IN_VALIDATION, REFUSED,VALIDATED
}
