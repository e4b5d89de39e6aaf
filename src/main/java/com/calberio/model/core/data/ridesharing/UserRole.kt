/*
 * Two roles a ridesharing user can take: DRIVER or PASSENGER.
 */
package com.calberio.model.core.data.ridesharing

enum class UserRole { DRIVER, PASSENGER }
