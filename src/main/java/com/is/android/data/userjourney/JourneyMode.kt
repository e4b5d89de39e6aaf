/*
 * Journey modes, exactly two values, FOS and DTD, with no data.
 */
package com.`is`.android.data.userjourney

enum class JourneyMode {
    FOS,
    DTD
}
