/*
 * Lets a screen supply floating action button options; it returns null unless overridden.
 */
package com.ncapdevi.fragnav

interface FABInteraction {
    fun hasFAB(): FABOptions? = null
}
