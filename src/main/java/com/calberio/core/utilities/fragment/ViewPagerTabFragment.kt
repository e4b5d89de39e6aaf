/*
 * Hosts an RtlViewPager with a FragmentStatePagerAdapter and reports tab options to the fragnav
 * NavigationFragment base. The adapter is built once in onCreate and reattached by init each time
 * onCreateView inflates the layout, which a subclass can swap with setLayout. init then lets
 * subclasses set up tab icons and picks the tab mode from the adapter's own mode or from its page
 * count.
 */
package com.calberio.core.utilities.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.TabLayoutOptions

abstract class ViewPagerTabFragment : NavigationFragment() {
    lateinit var pager: RtlViewPager
        protected set
    protected var pagerAdapter: NavigationAdapter? = null

    private var tabsBuilder: TabLayoutOptions.Builder? = null

    protected var hasSlided: Boolean = false

    /**
     * This stays null until onCreateView falls back to the default layout, so setLayout only takes
     * effect if it is called before the view is created.
     */
    private var layout: Int? = null

    override fun hasTabLayout(): TabLayoutOptions? {
        // isInitialized avoids touching pager before the first onCreateView. A null adapter counts
        // as 0 pages, so fewer than 2 pages returns null.
        if (::pager.isInitialized && pager.adapter?.count ?: 0 < 2) return null
        return tabsBuilder?.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here rather than with the view, so the same instance is reattached
        // whenever the view is recreated.
        pagerAdapter = buildAdapter()
    }

    protected abstract fun buildAdapter(): NavigationAdapter?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layout == null)
            layout = R.layout.core_viewpager_tab_fragment

        val view = inflater.inflate(layout!!, container, false)

        pager = view.findViewById(R.id.pager)
        init()

        return view
    }

    protected fun init() {
        hasSlided = false
        pager.adapter = pagerAdapter
        setUpTabIcons()
        setSlidingTabLayout()
    }

    open fun setUpTabIcons() {
        // no-op by default
    }

    open fun provideTabLayoutOptions(): TabLayoutOptions.Builder? = TabLayoutOptions.Builder().setAllCaps(false)

    private fun setSlidingTabLayout() {
        tabsBuilder = provideTabLayoutOptions()

        tabsBuilder?.let {
            if (pagerAdapter?.count == 1) {
                it.setEnabled(false)
            } else {
                when {
                    // A mode declared by the adapter wins over the page-count rule. A null adapter
                    // gives a count of 0 and so fixed mode.
                    pagerAdapter?.mode != null -> pagerAdapter?.mode?.let {
                        mode -> it.setMode(mode)
                    }
                    pagerAdapter?.count ?: 0 > MAX_PAGES_BEFORE_SCROLL -> it.setMode(TabLayout.MODE_SCROLLABLE)
                    else -> it.setMode(TabLayout.MODE_FIXED)
                }
                it.setViewPager(pager)
            }
        }
    }

    fun setLayout(layout: Int) {
        this.layout = layout
    }

    abstract class NavigationAdapter : FragmentStatePagerAdapter {
        open val mode: Int? = null

        /**
         * With this behaviour only the current page's fragment is resumed, and the others stay at
         * most started.
         */
        constructor(fm: FragmentManager) : super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        abstract override fun getCount(): Int

        abstract override fun getItem(position: Int): Fragment

        abstract override fun getPageTitle(position: Int): CharSequence?

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Saved state is intentionally not restored
        }
    }

    companion object {

        private const val MAX_PAGES_BEFORE_SCROLL = 4
    }
}
