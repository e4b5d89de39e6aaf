package com.calberio.model.core.data.transport

/**
 * Enum that indicate a step to go from one place/pois to another
 */
enum class Step {
    /**
     * Placeholder constant; from() returns it only for its exact name.
     */
    UNDEFINED_STEP_ENUM_BECAUSE_IT_MUST_HAVE_ONE;

    companion object {
        /**
         * Exact, case-sensitive name match; null or no match gives null.
         */
        fun from(step: String?) : Step? {
            Step.values().forEach {
                if(it.name == step) {
                    return it
                }
            }
            return null
        }
    }
}
