package com.calberio.navigation.bottomsheet

/**
 * Fragment notified when the BottomSheet Flow is closed.
 */
interface CloseableFlowFragment {
    /**
     * Called for fragments returned by getCloseableFragmentsInFlow when their flow ends.
     */
    fun onFlowClosed()
}
