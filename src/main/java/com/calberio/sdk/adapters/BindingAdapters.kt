/*
 * Data binding adapters that let layout XML show or hide views, link tabs to a pager and enable
 * buttons through custom attributes.
 */
package com.calberio.sdk.adapters

import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

object BindingAdapters {


    @BindingAdapter("shown")
    @JvmStatic
    fun showHide(view: View, show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    @BindingAdapter("viewPager")
    @JvmStatic
    fun bindViewPagerTabs(view: TabLayout, viewPager: ViewPager) {
        // Passing true makes the tabs rebuild whenever the pager's adapter or its data changes.
        view.setupWithViewPager(viewPager, true)
    }


    @BindingAdapter("enabled")
    @JvmStatic
    fun bindButtonEnabled(button: Button, enabled: Boolean) {
        button.isEnabled = enabled
    }

}
