/*
 * Lists three event names, each value string equal to its constant's name.
 */
package com.calberio.sdktagmanager.events

enum class BIEvents(val value: String) {
    VIEW_JOURNEY("VIEW_JOURNEY"),
    VIEW_PLACE("VIEW_PLACE"),
    START_JOURNEY("START_JOURNEY"),
}
