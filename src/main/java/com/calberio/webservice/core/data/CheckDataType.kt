/*
 * Lists the recognised check data types, whose names the converter matches exactly.
 */
package com.calberio.webservice.core.data

enum class CheckDataType {
    EXTERNALLOCATION, STOPAREA, ADDRESS, LINE
}
