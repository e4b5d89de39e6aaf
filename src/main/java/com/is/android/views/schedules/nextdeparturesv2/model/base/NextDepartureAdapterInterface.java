/*
 * Common row type; adapter delegates pick rows by concrete class.
 */
package com.is.android.views.schedules.nextdeparturesv2.model.base;

public interface NextDepartureAdapterInterface {
}
