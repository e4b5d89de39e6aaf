/*
 * Lets a screen supply bottom bar options; it returns null unless overridden.
 */
package com.ncapdevi.fragnav

interface BottomBarInteraction {
    fun hasBottomBar(): BottomBarOptions? = null
}
