/*
 * Options for the navigation fragment's TabLayout, built directly or with the fluent Builder.
 * Fields left null leave that setting to whatever reads the options.
 */
package com.ncapdevi.fragnav

import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

/**
 * These options are for the TabLayout of the Navigation fragment
 *
 * Instead of instantiating TabLayoutOptions directly, you can use TabLayoutOptions.Builder
 *
 * If you are using a Navigation fragment, the fragment implements a method called
 * hasTabLayout()
 * If you override this method, you can provide your own TabLayoutOptions
 */
class TabLayoutOptions(
    var enabled: Boolean = true,
    var allCaps: Boolean = true,
    var viewPager: ViewPager? = null,
    var viewPager2: ViewPager2? = null,
    var tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy? = null,
    var mode: Int? = null,
    var backgroundColor: Int? = null,
    var textNormalAndSelectedColors: Pair<Int, Int>? = null,
    var indicatorColor: Int? = null
) : NavComponentOptions {
    /**
     * Every setter changes a single shared instance and returns the builder for chaining. build
     * returns that same instance without copying it, so setters called after build also change
     * options that were already returned.
     */
    class Builder {
        private var tabLayoutOptions: TabLayoutOptions =
            TabLayoutOptions()

        fun setAllCaps(allCaps: Boolean): Builder {
            tabLayoutOptions.allCaps = allCaps
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            tabLayoutOptions.enabled = enabled
            return this
        }

        /**
         * This overload fills viewPager and the ViewPager2 overload fills viewPager2; neither
         * clears the other, so both can end up set.
         */
        fun setViewPager(viewPager: ViewPager): Builder {
            tabLayoutOptions.viewPager = viewPager
            return this
        }

        fun setViewPager(viewPager: ViewPager2): Builder {
            tabLayoutOptions.viewPager2 = viewPager
            return this
        }

        fun setTabConfigurationStrategy(tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy): Builder {
            tabLayoutOptions.tabConfigurationStrategy = tabConfigurationStrategy
            return this
        }

        /**
         * Reads back the strategy set so far, so callers can check it before build.
         */
        fun getTabConfigurationStrategy() = tabLayoutOptions.tabConfigurationStrategy

        fun setMode(mode: Int): Builder {
            tabLayoutOptions.mode = mode
            return this
        }

        /**
         * Stores the pair exactly as given; the first and second values are kept in that order.
         */
        fun setTextNormalAndSelectedColors(colors: Pair<Int, Int>): Builder {
            tabLayoutOptions.textNormalAndSelectedColors = colors
            return this
        }

        fun setBackgroundColor(@ColorInt color: Int): Builder {
            tabLayoutOptions.backgroundColor = color
            return this
        }

        fun setIndicatorColor(@ColorInt color: Int): Builder {
            tabLayoutOptions.indicatorColor = color
            return this
        }

        fun build() = tabLayoutOptions
    }
}
