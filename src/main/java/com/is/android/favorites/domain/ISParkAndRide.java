/*
 * Names the park-and-ride kind of place and adds no members to ISBasePlace.
 */
package com.is.android.favorites.domain;

public class ISParkAndRide extends ISBasePlace {
}
