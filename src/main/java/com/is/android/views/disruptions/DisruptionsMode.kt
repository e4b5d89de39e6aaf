/*
 * Two-value enum separating current from future disruptions.
 */
package com.`is`.android.views.disruptions

enum class DisruptionsMode {
    CURRENT, FUTURE
}
