/*
 * Splits an action list by type into a FeaturesAction, keeping only the first PRIMARY and first
 * TERTIARY action but every SECONDARY one.
 */
@file:JvmName("FeaturesActionKt")

package com.calberio.model.core.data.action

fun List<Action>.toFeaturesActions() = FeaturesAction(
    this.firstOrNull { it.type == Action.Type.PRIMARY },
    this.filter { it.type == Action.Type.SECONDARY },
    this.firstOrNull { it.type == Action.Type.TERTIARY }
)
