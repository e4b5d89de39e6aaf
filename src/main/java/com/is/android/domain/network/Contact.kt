/*
 * Holds one contact entry; type defaults to empty, order to zero.
 */
package com.`is`.android.domain.network

data class Contact(
    val mail: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val type: String = "",
    val order: Int = 0
)
