/*
 * Four ridesharing modes, each carrying a fixed integer modeId from 0 to 3.
 */
package com.calberio.model.core.data.ridesharing

enum class RidesharingMode(val modeId: Int) {
    PROSPECT(0),
    DECLARED(1),
    LINE(2),
    DYNAMIC(3)
}
