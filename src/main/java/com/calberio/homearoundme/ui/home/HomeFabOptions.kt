/*
 * Holds a floating action button's icon, color and click listener as NavComponentOptions, and
 * offers a Builder that fills one instance step by step.
 */
package com.calberio.homearoundme.ui.home

import android.view.View
import com.ncapdevi.fragnav.NavComponentOptions

class HomeFabOptions(
        var icon: Int? = null,
        var color: Int? = null,
        var clickListener: View.OnClickListener? = null
) : NavComponentOptions {

    class Builder {

        /**
         * Icon and color start at 0, not null, so unset fields stay 0; build returns this same
         * mutable instance.
         */
        private var fabOptions = HomeFabOptions(0, 0)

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

        fun build(): HomeFabOptions = fabOptions
    }
}
