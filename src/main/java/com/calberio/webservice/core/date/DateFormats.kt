/*
 * Date pattern with milliseconds and a numeric zone offset such as +0100.
 */
package com.calberio.webservice.core.date

const val DATE_FORMAT_ISO_8601_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
