/*
 * Exception for a subscriber that can't be found; the optional message goes to Exception.
 */
package com.`is`.android.domain.alerting

class SubscriberNotFoundException(override val message: String? = null) : Exception(message)
