/*
 * A favourite place kind that adds nothing to the fields of ISBasePlace.
 */
package com.is.android.favorites.domain;

public class ISCompanyPlace extends ISBasePlace {
}
