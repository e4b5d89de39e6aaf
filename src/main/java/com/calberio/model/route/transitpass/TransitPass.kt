/*
 * Immutable pass entry: only id and enabled are required; name, link, operator and mode may be
 * null.
 */
package com.calberio.model.route.transitpass

data class TransitPass(val id: String,
                       val enabled: Boolean,
                       val name: String?,
                       val informationLink: String?,
                       val operatorId: String?,
                       val mode: String?)
