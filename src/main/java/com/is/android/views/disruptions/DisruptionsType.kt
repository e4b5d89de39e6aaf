/*
 * Four-value enum of board kinds, with sub-network, line and disruptions-only line variants.
 */
package com.`is`.android.views.disruptions

enum class DisruptionsType {
    BOARD, BOARDS_SUBNETWORKS, BOARDS_LINES, BOARDS_LINES_DISRUPTIONS_ONLY
}
