/*
 * Commercial mode data; iconName lowercases the id and turns colons into underscores.
 */
package com.calberio.ktulu.schedules.model

data class CommercialMode(
    val id: String,
    val name: String,
    val color: String
){
    fun iconName(): String {
        return id.lowercase().replace(":", "_")
    }
}
