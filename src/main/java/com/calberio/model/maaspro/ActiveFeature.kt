/*
 * Represents an enabled feature as a name plus a typed value. The sealed hierarchy fixes the set
 * of kinds, so a when over ActiveFeature can be exhaustive without an else branch.
 */
package com.calberio.model.maaspro

sealed class ActiveFeature<T>(open val feature: String, open val value: T) {

    data class Expenses(
        override val feature: String,
        override val value: Boolean,
    ) : ActiveFeature<Boolean>(feature, value)

    /**
     * Sops and Profiles carry lists of strings, while the other kinds carry an on/off flag.
     */
    data class Sops(
        override val feature: String,
        override val value: List<String>,
    ) : ActiveFeature<List<String>>(feature, value)

    data class Profiles(
        override val feature: String,
        override val value: List<String>,
    ) : ActiveFeature<List<String>>(feature, value)

    data class Preferences(
        override val feature: String,
        override val value: Boolean,
    ) : ActiveFeature<Boolean>(feature, value)

    data class ItineraryResults(
        override val feature: String,
        override val value: Boolean,
    ) : ActiveFeature<Boolean>(feature, value)
}
