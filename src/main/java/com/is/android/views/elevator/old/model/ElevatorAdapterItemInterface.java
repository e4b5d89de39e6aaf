/*
 * Marker type that lets header, row and footer items share one list.
 */
package com.is.android.views.elevator.old.model;

public interface ElevatorAdapterItemInterface {
}
