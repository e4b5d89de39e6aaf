/*
 * Holds toolbar settings as mutable properties, most of them nullable with null meaning unset, and
 * a Builder that fills them in by chained calls. The Builder writes into one ToolbarOptions
 * instance that it creates up front, and build hands back that same instance.
 */
package com.ncapdevi.fragnav

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout

/**
 * Every property has a default, so ToolbarOptions() is a valid empty configuration.
 * abovePagerViewHeight, navigationIconDescription and searchListener have no Builder setter and
 * can only be assigned on the instance directly.
 */
class ToolbarOptions(
        var logo: Int? = null,
        var logoView: View? = null,
        var logoDescription: String? = null,
        var title: String? = null,
        var titleLogo: FrameLayout? = null,
        var subTitle: String? = null,
        var customView: View? = null,
        var abovePagerView: View? = null,
        var abovePagerViewHeight: Int? = null,
        var scrollableAbovePagerView: Boolean = false,
        var color: Int? = null,
        var colorAttr: Int? = null,
        var iconColor: Int? = null,
        var iconColorResource: Int? = null,
        var bgColor: Int? = null,
        var backgroundResource: Int? = null,
        var overflowIcon: Int? = null,
        var overFlowIconTint: Int? = null,
        var defaultMenuIcon: Int? = null,
        var defaultBackIcon: Int? = null,
        var navigationIcon: Int? = null,
        var navigationIconDescription: Int? = null,
        var navigationClickListener: View.OnClickListener? = null,
        var menu: Int? = null,
        var tabLayout: TabLayout? = null,
        var hideNavigationIcon : Boolean = false,
        var elevation: Float? = null,
        var searchListener : ((s: CharSequence) -> Unit)? = null

    ) : NavComponentOptions {

    class Builder {
        /**
         * One instance per Builder. Calls made after build() still change the object that build()
         * already returned.
         */
        private var toolbarOptions = ToolbarOptions()

        /**
         * Each setter returns this Builder through apply, so calls chain. logoDescription is
         * shared with setLogoView and setTitleLogo, so the last of the three calls decides its
         * value.
         */
        fun setLogo(logo: Int, logoDescription: String) = apply {
            toolbarOptions.logo = logo
            toolbarOptions.logoDescription = logoDescription
        }

        fun setLogoView(logoView: View, logoDescription: String) = apply {
            toolbarOptions.logoView = logoView
            toolbarOptions.logoDescription = logoDescription
        }

        fun setTitle(title: String) = apply { toolbarOptions.title = title }

        fun setTitleLogo(titleLogo: FrameLayout, logoDescription: String) = apply {
            toolbarOptions.titleLogo = titleLogo
            toolbarOptions.logoDescription = logoDescription
        }

        fun setSubTitle(subTitle: String) = apply { toolbarOptions.subTitle = subTitle }

        /**
         * Nullable setters like this one accept null, which clears a value set by an earlier call.
         */
        fun setCustomView(customView: View?) = apply { toolbarOptions.customView = customView }

        fun setAbovePagerView(abovePagerView: View?) = apply { toolbarOptions.abovePagerView = abovePagerView }

        fun setScrollableAbovePagerView(scrollableAbovePagerView: Boolean) = apply { toolbarOptions.scrollableAbovePagerView = scrollableAbovePagerView }

        fun setColor(color: Int) = apply { toolbarOptions.color = color }

        /**
         * Writes colorAttr and leaves color untouched. A caller can set both, and each stays
         * stored in its own field.
         */
        fun setColorAttr(color: Int) = apply { toolbarOptions.colorAttr = color }

        fun setIconColor(iconColor: Int) = apply { toolbarOptions.iconColor = iconColor }

        fun setIconColorResource(iconColor: Int) = apply { toolbarOptions.iconColorResource = iconColor }

        fun setBgColor(bgColor: Int) = apply { toolbarOptions.bgColor = bgColor }

        fun setBackgroundResource(backgroundResource: Int) = apply { toolbarOptions.backgroundResource = backgroundResource }

        fun setOverflowIcon(overflowIcon: Int?) = apply { toolbarOptions.overflowIcon = overflowIcon }

        /**
         * The target field is spelled overFlowIconTint. Renaming it would break any code that
         * reads it by that name.
         */
        fun setOverflowIconTint(tint: Int) = apply { toolbarOptions.overFlowIconTint = tint }

        fun setNavigationIcon(navigationIcon: Int?) = apply { toolbarOptions.navigationIcon = navigationIcon }

        fun setDefaultMenuIcon(defaultMenuIcon: Int?) = apply { toolbarOptions.defaultMenuIcon = defaultMenuIcon }

        fun setDefaultBackIcon(defaultBackIcon: Int?) = apply { toolbarOptions.defaultBackIcon = defaultBackIcon }

        fun setNavigationClickListener(clickListener: View.OnClickListener) = apply { toolbarOptions.navigationClickListener = clickListener }

        fun setMenu(menu: Int) = apply { toolbarOptions.menu = menu }

        fun setTabLayout(tabLayout: TabLayout) = apply { toolbarOptions.tabLayout = tabLayout }

        fun setHideNavigationIcon(hideNavigationIcon: Boolean) = apply { toolbarOptions.hideNavigationIcon = hideNavigationIcon }

        fun setElevation(elevation: Float?) = apply { toolbarOptions.elevation = elevation }

        /**
         * Returns the live instance rather than a copy, so two build() calls on one Builder give
         * the same object.
         */
        fun build() = toolbarOptions
    }
}
