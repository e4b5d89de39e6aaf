/*
 * Holds a floating action button's icon, color and click listener as navigation component options,
 * which can be set directly or through a builder.
 */
package com.ncapdevi.fragnav

import android.view.View

class FABOptions (
        var icon: Int? = null,
        var color: Int? = null,
        var clickListener: View.OnClickListener? = null
) : NavComponentOptions {

        class Builder {

                /**
                 * The builder starts with icon 0, unlike the constructor default of null, so built
                 * options carry a non-null icon even when setIcon is never called.
                 */
                private var fabOptions = FABOptions(icon = 0)

                fun setIcon(icon: Int): Builder {
                        fabOptions.icon = icon
                        return this
                }

                fun setColor(color: Int): Builder {
                        fabOptions.color = color
                        return this
                }

                fun setOnClickListener(clickListener: View.OnClickListener): Builder {
                        fabOptions.clickListener = clickListener
                        return this
                }

                /**
                 * Hands back the builder's own instance, so further setter calls still alter it.
                 */
                fun build(): FABOptions {
                        return fabOptions
                }

        }

}
