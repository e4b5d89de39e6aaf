/*
 * Names the ride-sharing park kind of place and adds no members to ISBasePlace.
 */
package com.is.android.favorites.domain;

public class ISRideSharingPark extends ISBasePlace {
}
