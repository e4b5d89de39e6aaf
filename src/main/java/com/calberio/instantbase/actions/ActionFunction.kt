/*
 * Pairs an Action with its retry callback; equality compares the lambda by reference.
 */
package com.calberio.instantbase.actions

import com.calberio.model.core.data.action.Action

data class ActionFunction(val action: Action, val retryBlock: () -> Unit)
