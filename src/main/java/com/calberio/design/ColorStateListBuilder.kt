/*
 * Collects state-to-color pairs, resolving theme attributes or color resources through the context
 * as each is added; build turns them into a ColorStateList in insertion order.
 */
package com.calberio.design

import android.content.Context
import android.content.res.ColorStateList

class ColorStateListBuilder constructor(private val context: Context) {
    private val pairs = mutableListOf<Pair<Int, Int>>()

    fun attr(block: () -> Pair<Int, Int>) {
        val (state, colorAttr) = block()
        pairs.add(state to context.getThemeColor(colorAttr))
    }

    fun color(block: () -> Pair<Int, Int>) {
        val (state, colorAttr) = block()
        pairs.add(state to context.getColor(colorAttr))
    }

    fun build(): ColorStateList {
        // Each entry matches a single state, and ColorStateList uses the first entry that matches,
        // so the order of additions sets priority.
        val states = pairs.map { intArrayOf(it.first) }.toTypedArray()
        val colors = pairs.map { it.second }.toIntArray()

        return ColorStateList(states, colors)
    }
}
