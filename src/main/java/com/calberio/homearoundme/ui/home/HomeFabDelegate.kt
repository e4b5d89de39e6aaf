package com.calberio.homearoundme.ui.home

/**
 * This interface is helpful to configure a floating action button over a fragment
 */
interface HomeFabDelegate {

    /**
     * Get the fab configuration
     *
     * @return the configuration defined in [HomeFabOptions]
     */
    val fab: HomeFabOptions?
}
