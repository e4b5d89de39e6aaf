/*
 * Immutable provider record with a linked flag, nullable auth settings and its actions, compared
 * by value as a data class.
 */
package com.calberio.model.maas.data

import com.calberio.model.core.data.action.Action

data class Provider(
    val id: String,
    val name: String,
    val logoUrl: String,
    val isLinked: Boolean,
    val authUrl: String?,
    val redirectUrl: String?,
    val authFlow: String?,
    val authScheme: String?,
    val actions: List<Action>
)
