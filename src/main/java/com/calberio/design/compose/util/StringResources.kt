/*
 * Resolves string resources during composition, turning a StringResource into text and a resource
 * name into an identifier.
 */
package com.calberio.design.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.calberio.model.core.data.type.StringResource
import com.`is`.android.sharedextensions.getIdentifier

@Composable
fun stringResource(res: StringResource): String {
    // Order matters: a literal stringStr wins, then stringRes formatted with args, then plurals
    // using value as both count and format argument, then plain stringRes; with none set, the
    // result is empty.
    return when {
        res.stringStr != null -> res.stringStr!!
        res.args != null -> stringResource(res.stringRes!!, *res.args!!)
        res.value != null -> LocalContext.current.resources.getQuantityString(
            res.pluralsRes!!, res.value!!, res.value
        )
        res.stringRes != null -> stringResource(res.stringRes!!)
        else -> ""
    }.toString()
}

// Returns null when the resource does not exist (identifier 0).
@Composable
fun resolveResource(name: String, type: String = "string"): Int? {
    val context = LocalContext.current
    val id = context.getIdentifier(name, type)
    return id.takeIf { it != null && it != 0 }
}
