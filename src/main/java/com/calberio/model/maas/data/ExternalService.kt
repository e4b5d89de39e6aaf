/*
 * Immutable value holding an external service's id, name, logo, url and list of actions.
 */
package com.calberio.model.maas.data

import com.calberio.model.core.data.action.Action

data class ExternalService(
    val id: String,
    val name: String,
    val logo: String,
    val url: String,
    val actions: List<Action>
)
