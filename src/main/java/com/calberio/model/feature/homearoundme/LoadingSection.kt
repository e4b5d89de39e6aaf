/*
 * Section variant carrying a list of widget items, like DataSection but without individualCards.
 */
package com.calberio.model.feature.homearoundme

data class LoadingSection(val items: List<WidgetItem>) : Section()
