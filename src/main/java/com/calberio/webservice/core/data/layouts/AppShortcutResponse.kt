/*
 * Pairs an optional shortcut key with an action, both defaulting to null.
 */
package com.calberio.webservice.core.data.layouts

import com.calberio.webservice.core.data.ActionResponse

data class AppShortcutResponse(
    val key: String? = null,
    val action: ActionResponse? = null,
)
