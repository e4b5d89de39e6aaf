package com.ncapdevi.fragnav

/**
 * Identify if a Fragment is secure at user level
 * @see com.ncapdevi.fragnav.NavigationFragment
 */
interface NavigationSecure
