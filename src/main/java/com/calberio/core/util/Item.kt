/*
 * Namespace holding ItemInfo, an empty interface with no members.
 */
package com.calberio.core.util

object Item {

    interface ItemInfo {
    }

}
