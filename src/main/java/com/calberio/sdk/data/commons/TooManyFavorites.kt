/*
 * Exception whose optional message overrides Exception's own and is passed to its constructor.
 */
package com.calberio.sdk.data.commons

class TooManyFavorites(override val message: String? = null): Exception(message)
