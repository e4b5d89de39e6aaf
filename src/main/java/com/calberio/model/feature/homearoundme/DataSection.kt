/*
 * Section holding widget items, where individualCards defaults to true.
 */
package com.calberio.model.feature.homearoundme

data class DataSection(val items: List<WidgetItem>, val individualCards: Boolean = true) : Section()
