/*
 * Lets implementers expose nullable, settable home and around-me RecyclerView references.
 */
package com.calberio.homearoundme.ui.home

import androidx.recyclerview.widget.RecyclerView

interface HomeInterface {
    var homeRecyclerView: RecyclerView?
    var aroundMeRecyclerView: RecyclerView?
}
