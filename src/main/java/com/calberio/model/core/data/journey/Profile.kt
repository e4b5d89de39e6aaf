/*
 * Journey profiles, each holding an integer id equal to its declaration ordinal.
 */
package com.calberio.model.core.data.journey

enum class Profile(val id: Int) {
    SLOW(0),
    NORMAL(1),
    FAST(2),
    VTT(3),
    VAE(4)
}
