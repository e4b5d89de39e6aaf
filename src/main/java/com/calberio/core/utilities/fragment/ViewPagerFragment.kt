/*
 * Hosts a ViewPager2 whose pages come from a FragmentStateAdapter built by the subclass, and
 * reports tab options to the fragnav NavigationFragment base. onViewCreated builds and attaches
 * the adapter, then sets up the tab builder from the page count. hasTabLayout later builds options
 * from that stored builder, and hides tabs when there are fewer than two pages.
 */
package com.calberio.core.utilities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.core.utilities.fragment.databinding.CoreViewpager2FragmentBinding
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.TabLayoutOptions

abstract class ViewPagerFragment : NavigationFragment() {

    var binding: CoreViewpager2FragmentBinding by autoClearedValue()

    private lateinit var pagerAdapter: PagerAdapter

    private var tabsBuilder: TabLayoutOptions.Builder? = null

    override fun hasTabLayout(): TabLayoutOptions? {
        // The view check comes first, so binding is read only once a view exists. A missing
        // adapter counts as 0 pages, so 0 or 1 page returns null.
        if (view != null && binding.pager.adapter?.itemCount ?: 0 < 2) return null
        return tabsBuilder?.build()
    }

    protected abstract fun buildAdapter(): PagerAdapter

    abstract fun provideTabConfigurationStrategy(): TabLayoutMediator.TabConfigurationStrategy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoreViewpager2FragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before setSlidingTabLayout, which reads
        // pagerAdapter.itemCount and hands the pager to the builder.
        pagerAdapter = buildAdapter()
        binding.pager.adapter = pagerAdapter
        setSlidingTabLayout()
    }

    open fun provideTabLayoutOptions(): TabLayoutOptions.Builder? = TabLayoutOptions.Builder().setAllCaps(false)

    private fun setSlidingTabLayout() {
        tabsBuilder = provideTabLayoutOptions()

        tabsBuilder?.let {
            //force the config strategy
            if (it.getTabConfigurationStrategy() == null) {
                it.setTabConfigurationStrategy(provideTabConfigurationStrategy())
            }

            // One page disables tabs, while 0 pages falls through to the else branch. With
            // MAX_PAGES_BEFORE_SCROLL at 4, 5 pages give scrollable tabs and 4 stay fixed.
            if (pagerAdapter.itemCount == 1) {
                it.setEnabled(false)
            } else {
                if (pagerAdapter.itemCount > MAX_PAGES_BEFORE_SCROLL) it.setMode(TabLayout.MODE_SCROLLABLE)
                else it.setMode(TabLayout.MODE_FIXED)
                it.setViewPager(binding.pager)
            }
        }
    }

    abstract inner class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        abstract override fun getItemCount(): Int

        abstract override fun createFragment(position: Int): Fragment
    }

    companion object {
        private const val MAX_PAGES_BEFORE_SCROLL = 4
    }
}
