/*
 * Holds an optional message made of a title and a description.
 */
package com.calberio.homearoundme.data.model

data class FavoriteResult(
        val dialogMessage : DialogMessage?
) {

    data class DialogMessage(
            val title: String,
            val description: String
    )
}
