/*
 * Declares a one-method click callback and a factory that wraps a lambda with a fixed string tag.
 */
package com.calberio.homearoundme.ui.home

fun interface PolygonClickListener {
    fun onClick()
}

fun TaggedPolygonClickListener(id: String, listener: () -> Unit): TaggedPolygonClickListener = object : TaggedPolygonClickListener {
    override val tag : String = id

    override fun onClick() {
        listener()
    }

}
