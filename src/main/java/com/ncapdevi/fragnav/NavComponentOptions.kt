/*
 * Marker type shared by the bottom bar and FAB options, so either can be passed through one
 * parameter.
 */
package com.ncapdevi.fragnav

interface NavComponentOptions
