/*
 * Factories for AutoClearedValue, with or without a value-building block.
 */
@file:JvmName("AutoClearedValueKt")

package com.calberio.sdk.tools.fragment

fun <T : Any> autoClearedValue(): AutoClearedValue<T> = AutoClearedValue<T>()

fun <T : Any> autoClearedValue(constructorBlock: () -> T): AutoClearedValue<T> = AutoClearedValue(constructorBlock)
