/*
 * Adds a phone-number check on String.
 */
package com.calberio.authentication.common

/**
 * An international number ("+" and 10 to 14 digits) or a national one of 10 digits, as
 * PhoneFormItem assembles them.
 */
private val PHONE = Regex("^(\\+[0-9]{10,14})|([0-9]{10})$")

/**
 * matches tests the whole string, so "0612345678" and "+33612345678" pass, while "06 12 34 56 78"
 * and a nine-digit string fail.
 */
fun String.isValidPhone(): Boolean = PHONE.matches(this)
