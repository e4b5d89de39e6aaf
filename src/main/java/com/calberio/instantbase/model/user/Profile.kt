/*
 * Three speed profiles built from integer codes.
 */
package com.calberio.instantbase.model.user

enum class Profile {
    SLOW,
    NORMAL,
    FAST;

    companion object {
        /**
         * Maps 0, 1 and 2 to SLOW, NORMAL and FAST; null or any other value, such as 5, falls back
         * to NORMAL.
         */
        fun fromValue(value: Int?) : Profile {
            return when (value) {
                0 -> SLOW
                1 -> NORMAL
                2 -> FAST
                else -> NORMAL
            }
        }
    }
}
