/*
 * Callback a menu row uses to report which RidesharingItem was tapped.
 */
package com.`is`.android.views.ridesharing

import com.`is`.android.data.ridesharing.RidesharingItem

interface RidesharingItemListener {

    fun onItemClicked(item: RidesharingItem)
}
