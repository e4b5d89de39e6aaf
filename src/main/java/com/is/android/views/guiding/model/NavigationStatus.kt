/*
 * Lists the states a guided navigation session can be in.
 */
package com.`is`.android.views.guiding.model

enum class NavigationStatus {
    UNAVAILABLE,

    STOPPED,

    READY,

    STARTED,

    PAUSED,

    IN_PROGRESS,

    FINISHED,

    OFF_TRACK
}
