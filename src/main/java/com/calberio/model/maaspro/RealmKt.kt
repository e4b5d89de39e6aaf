/*
 * Returns true only if some Expenses feature in the list has value true; an empty list gives
 * false.
 */
@file:JvmName("RealmKt")

package com.calberio.model.maaspro

fun List<ActiveFeature<*>>.expensesEnabled() = any { it is ActiveFeature.Expenses && it.value }
