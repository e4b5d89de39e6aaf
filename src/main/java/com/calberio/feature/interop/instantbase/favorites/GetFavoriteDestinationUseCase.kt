/*
 * Marker interface that adds no members beyond what WidgetDataProvider declares.
 */
package com.calberio.feature.interop.instantbase.favorites

import com.calberio.model.feature.homearoundme.WidgetDataProvider

interface GetFavoriteDestinationUseCase : WidgetDataProvider
