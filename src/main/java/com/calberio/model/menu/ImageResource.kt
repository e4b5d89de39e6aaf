package com.calberio.model.menu

/**
 * Image Resource.
 * Image can be either a static or a dynamic one, i.e. selectable depending on some condition.
 */
sealed class ImageResource {
    /**
     * Instanciate a [ImageResource] with a static resource depending on the given [resId].
     */
    data class Image(val resId: Int) : ImageResource()

    /**
     * Instanciate a [ImageResource] with a dynamic resource depending on the given [default] and [selected].
     * It is then possible to get a resource depending on the provided condition [get].
     */
    data class Selectable(val default: Int, val selected: Int) : ImageResource() {
        /**
         * Get either [default] or [selected] depending on the [isSelected] derivated condition.
         */
        fun get(isSelected: Boolean) = if (isSelected) selected else default
    }

    /**
     * Access the default image value, whether [Image], or [Selectable] (as default value).
     * @see [Selectable.default]
     */
    val base: Int
        get() = when (this) {
            is Image -> resId
            is Selectable -> default
        }
}
