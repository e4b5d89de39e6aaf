package com.calberio.core.feature.rocket

import com.calberio.model.core.data.action.Action

// Only AddExpense has a regular action counterpart; other actions map to null.
fun RocketHubItem.Action.toRegularAction() = when (this) {
    is AddExpense -> Action.MaasPro.AddExpense(
        Action.Type.PRIMARY,
        enabled,
        actionResName!!,
        possibleServices
    )

    else -> null
}
