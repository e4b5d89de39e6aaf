/*
 * Models a price as either a text amount or the single shared Free object.
 */
package com.calberio.model.maas.data

sealed class Price {
    data class Amount(val value: String) : Price()
    object Free : Price()
}
