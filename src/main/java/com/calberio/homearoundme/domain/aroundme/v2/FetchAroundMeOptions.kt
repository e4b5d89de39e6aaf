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

/**
 * Builds a settings row for one map filter category; categories with at least one filterable type
 * get a value row that opens a detail screen, others a plain switch.
 */
fun MapFilter.toSettingsItem(
    context: Context,
    onItemClicked: (SettingsItem, MapFilter) -> Unit,
    onItemCategoryClicked: (SettingsItem, MapFilter) -> Unit,
): SettingsItem {
    val correspondingMode = getCorrespondingMode(filters.category)
    // Categories without a transport mode get a circled icon built from their own color and icon
    val resDrawable = if (correspondingMode == null) {
        getColorResAndIconRes(filters.category)
            .let { pair ->
                val color = pair.first
                val icon = pair.second
                SettingsItem.Icon(
                    icon = icon,
                    color = color,
                    shape = R.drawable.ic_mode_circle,
                    tintColor = color,
                    drawable = getDrawableCircle(context, icon, ContextCompat.getColor(context, color))
                )
            }
    } else {
        null
    }

    // Operator names from every filterable type, flattened into one list; null when there are none
    // so the join below stays empty.
    val operatorsNames = filters.types
        .filter { it.filterable }
        .map { it.operators().map { entry -> entry.key.name } }
        .flatten()
        .takeIf { it.isNotEmpty() }

    // Filterable types with no operators are listed by their own name instead, so each filterable
    // type shows up in the description once, either by name or by its operators.
    val typesNameFilterableWithoutOperators = filters.types
        .filter { it.filterable }
        .filter { it.operators().isEmpty() }
        .map { context.getString(it.getTypeNameRes()) }
        .takeIf { it.isNotEmpty() }

    // Type names come before operator names, e.g. "Bus, Tram, OperatorA". An empty result becomes
    // a null description below.
    val description = (typesNameFilterableWithoutOperators.orEmpty() + operatorsNames.orEmpty())
        .joinToString()

    return when {
        filters.types.any { it.filterable } -> SettingsItem.SwitchValue(
            id = filters.category.name,
            leftIcon = resDrawable,
            iconMode = correspondingMode,
            title = context.getString(filters.category.getNameRes()),
            showNextButton = true,
            isChecked = state != MapFilter.FilterState.Disabled,
            description = description.takeIf { it.isNotBlank() },
            onCheckedChanged = { item, _ -> onItemClicked(item, this) },
            onItemClicked = { item -> onItemCategoryClicked(item, this) }
        )

        else -> SettingsItem.Switch(
            id = filters.category.name,
            leftIcon = resDrawable,
            iconMode = correspondingMode,
            title = context.getString(filters.category.getNameRes()),
            isChecked = state != MapFilter.FilterState.Disabled,
            showDivider = true,
            description = description.takeIf { it.isNotBlank() },
            onCheckedChanged = { item, _ -> onItemClicked(item, this) }
        )
    }
}
