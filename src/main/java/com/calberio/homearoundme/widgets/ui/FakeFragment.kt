package com.calberio.homearoundme.widgets.ui

import com.ncapdevi.fragnav.NavigationFragment

/**
 * Hosting fragment handed to the widget previews, which have no navigation host.
 */
class FakeFragment : NavigationFragment()
