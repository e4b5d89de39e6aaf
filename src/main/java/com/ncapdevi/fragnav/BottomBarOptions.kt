/*
 * Holds bottom bar show and hide flags as navigation component options, which can be set directly
 * or through a builder.
 */
package com.ncapdevi.fragnav

class BottomBarOptions (
        var forceShow: Boolean = false,
        var forceHide: Boolean = false
) : NavComponentOptions {

        class Builder {

                private var bottomBarOptions = BottomBarOptions()

                fun setForceShow(forceShow: Boolean): Builder {
                        bottomBarOptions.forceShow = forceShow
                        return this
                }

                fun setForceHide(forceHide: Boolean): Builder {
                        bottomBarOptions.forceHide = forceHide
                        return this
                }

                /**
                 * Returns the builder's own instance each time, so setter calls made after build
                 * still change options already handed out.
                 */
                fun build(): BottomBarOptions {
                        return bottomBarOptions
                }

        }

}
