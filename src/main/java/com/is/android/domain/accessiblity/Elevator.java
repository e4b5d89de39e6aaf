package com.is.android.domain.accessiblity;

/**
 * One elevator of a stop area; the screens do not read its content.
 */
public class Elevator {
}
