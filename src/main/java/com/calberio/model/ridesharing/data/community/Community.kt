/*
 * Immutable community record; membershipRule is stored as a plain String, not typed as the Rule
 * enum.
 */
package com.calberio.model.ridesharing.data.community

data class Community(val id: String,
                     val name: String,
                     val imageUrl: String,
                     val membershipRule: String) {
    enum class Rule {
        EMAIL_AND_CODE,
        CODE,
        OPEN
    }
}
