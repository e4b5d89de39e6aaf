package com.calberio.navigation.bottomsheet

/**
 * Used to instantiate multiple fragments from the same class.
 * InstanceTag is used in the fragment's tag.
 */
interface MultipleInstanceFlowFragment {
    /**
     * Appended to the class name to form the fragment tag, so instances with the same value count
     * as the same fragment.
     */
    val instanceTag: String
}
