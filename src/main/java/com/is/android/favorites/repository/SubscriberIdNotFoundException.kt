/*
 * Exception for a missing subscriber id, with an optional message.
 */
package com.`is`.android.favorites.repository

class SubscriberIdNotFoundException(override val message: String? = null) : Exception(message)
