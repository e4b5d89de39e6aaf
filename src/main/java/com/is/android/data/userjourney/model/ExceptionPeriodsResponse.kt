package com.`is`.android.data.userjourney.model

/**
 * A period of an availability date when the service does not run; the screens do not read it.
 */
class ExceptionPeriodsResponse
