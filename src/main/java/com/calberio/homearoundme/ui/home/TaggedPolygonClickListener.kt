/*
 * Extends PolygonClickListener with a read-only string tag and re-declares onClick with no body.
 */
package com.calberio.homearoundme.ui.home

interface TaggedPolygonClickListener : PolygonClickListener {
    val tag: String

    override fun onClick()
}
