/*
 * Named integer status codes, mostly in the 4xx range, to compare against the status carried by an
 * error result.
 */
package com.calberio.sdk.result

object ErrorCodes {
    const val BAD_REQUEST = 400
    const val PAYMENT_REQUIRED = 402
    const val USER_NOT_LOGGED = 401
    const val USER_NOT_AUTHORIZED = 403
    const val CONCURRENT_BOOKING = 432
    const val USER_NOT_LINKED_TO_SERVICE = 470
    const val USER_PHONE_NOT_SET = 471
    const val USER_LOCATION_INVALID = 472
    const val TECHNICAL_ACCOUNT_NOT_LINKED = 473
    const val CREDIT_CARD_REQUIRED = 474
    const val TERMS_OF_USE_NOT_ACCEPTED = 476
}
