/*
 * Turns a map filter into a settings row. It first builds an optional circled icon and a
 * comma-joined description of the filterable types. It then picks a switch-with-value row when any
 * type is filterable, or a plain switch otherwise. Both row kinds report toggles through
 * onItemClicked with the filter itself. Only the value row also sends a body tap to
 * onItemCategoryClicked.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import android.content.Context
import androidx.core.content.ContextCompat
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.category.getColorResAndIconRes
import com.calberio.homearoundme.data.category.getCorrespondingMode
import com.calberio.homearoundme.data.category.getNameRes
import com.calberio.homearoundme.data.type.getNameRes as getTypeNameRes
import com.calberio.model.feature.homearoundme.v2.MapFilter

fun MapFilter.toSettingsItem(
    context: Context,
    onItemClicked: (SettingsItem, MapFilter) -> Unit,
    onItemCategoryClicked: (SettingsItem, MapFilter) -> Unit,
): SettingsItem {
    val correspondingMode = filters.category.getCorrespondingMode()
    // Categories without a transport mode get a circled icon built from their own color and icon
    val resDrawable = if (correspondingMode == null) {
        filters.category.getColorResAndIconRes()
            .let { pair ->
                val color = pair.first
                val icon = pair.second
                SettingsItem.Icon(
                    icon = icon,
                    iconTint = color,
                    background = R.drawable.ic_mode_circle,
                    backgroundTint = color,
                    drawable = getDrawableCircle(context, icon, ContextCompat.getColor(context, color))
                )
            }
    } else {
        // A category with a mode gets no icon here; its mode is passed as modeIcon instead.
        null
    }

    // Gathers operator key names from every filterable type. takeIf turns an empty list into null,
    // and orEmpty undoes that below.
    val operatorsNames = filters.types
        .filter { it.filterable }
        .map { it.operators().map { entry -> entry.key.name } }
        .flatten()
        .takeIf { it.isNotEmpty() }

    // Filterable types with no operators are named by their own string resource instead, so each
    // type adds either its name or its operator names.
    val typesNameFilterableWithoutOperators = filters.types
        .filter { it.filterable }
        .filter { it.operators().isEmpty() }
        .map { context.getString(it.getTypeNameRes()) }
        .takeIf { it.isNotEmpty() }

    // Type names come first, then operator names, joined with a comma and space; a type "X" plus
    // operators A and B gives "X, A, B".
    val description = (typesNameFilterableWithoutOperators.orEmpty() + operatorsNames.orEmpty())
        .joinToString()

    return when {
        // Any state other than Disabled counts as checked, and a blank description becomes null.
        filters.types.any { it.filterable } -> SettingsItem.SwitchValue(
            id = filters.category.name,
            icon = resDrawable,
            modeIcon = correspondingMode,
            title = context.getString(filters.category.getNameRes()),
            enabled = true,
            checked = state != MapFilter.FilterState.Disabled,
            valueDescription = description.takeIf { it.isNotBlank() },
            switchAction = { item, _ -> onItemClicked(item, this) },
            clickAction = { item -> onItemCategoryClicked(item, this) }
        )

        else -> SettingsItem.Switch(
            id = filters.category.name,
            icon = resDrawable,
            modeIcon = correspondingMode,
            title = context.getString(filters.category.getNameRes()),
            checked = state != MapFilter.FilterState.Disabled,
            valueDescription = description.takeIf { it.isNotBlank() },
            action = { item, _ -> onItemClicked(item, this) }
        )
    }
}
