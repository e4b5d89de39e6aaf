/*
 * Handles one batch of sections for a single panel key: it updates the view model's shared widgets
 * map for that key, then rebuilds and publishes every stored panel as ordered (header, sections)
 * pairs. Because each call republishes from the shared map, the output reflects all panels stored
 * so far, not only this key.
 */
package com.calberio.homearoundme.ui.widgets

import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.feature.homearoundme.Header
import com.calberio.model.feature.homearoundme.PlaceHolderSection
import com.calberio.model.feature.homearoundme.Section

internal class HomeWidgetsViewModelFetchDataClosure1x8x1(
    private val homeCards: LayoutItems.HomeWidgets,
    private val viewModel: HomeWidgetsViewModel,
    private val key: HomePanelsV2,
    private val homePanels: List<HomePanelsV2>
) : suspend (List<Section?>) -> Unit {
    /**
     * Stores the sections received for [key] (or its placeholder), then publishes all sections sorted by [homePanels] order.
     */
    override suspend fun invoke(sections: List<Section?>) {
        // Nulls are dropped and ifEmpty turns an empty result into null, so the elvis branch below
        // covers both empty and all-null batches.
        sections
            .filterNotNull()
            .ifEmpty { null }
            ?.also {
                viewModel.widgets[key] = it
            }
            ?: run {
                // A missing default card counts as false here, so the panel is removed unless its
                // card explicitly asks for a placeholder.
                if (homeCards.defaults.find { it.type == key }?.withPlaceHolder == true) {
                    viewModel.getPlaceholderSectionIconAndTitle(key)
                        ?.also { pair ->
                            val (icon, title) = pair
                            viewModel.widgets[key] = listOf(
                                PlaceHolderSection(icon, title)
                            )
                        }
                        ?: run {
                            //No section and no placeholder, remove from the list
                            viewModel.widgets.remove(key)
                        }
                } else {
                    //No section, remove from the list
                    viewModel.widgets.remove(key)
                }
            }
        // Example: homePanels [A, B, C] with stored keys C and X gives C (index 2) then X (999);
        // sortedBy is stable, so several unlisted panels keep the map's order.
        viewModel.widgets
            // Panels missing from homePanels go last
            .entries.sortedBy { homePanels.indexOf(it.key).takeIf { index -> index != -1 } ?: 999 }
            .map { widgets ->
                val header =
                    viewModel.getSectionIconAndTitle(widgets.key)
                        ?.let { pair ->
                            val (icon, title) = pair
                            // The action is set only when a default card of this type has
                            // withButton and an action icon and title exist; otherwise it stays
                            // null.
                            homeCards.defaults.firstOrNull { widgets.key == it.type }
                                ?.let { card ->
                                    if (card.withButton) {
                                        viewModel.getActionSectionIconAndTitle(widgets.key)
                                            ?.let { pair ->
                                                val (thumbnail, title) = pair
                                                Header.Action(thumbnail, title)
                                            }
                                    } else {
                                        null
                                    }
                                }
                                .let { action ->
                                    Header(icon, title, action)
                                }
                        }
                // The header is null when no section icon and title exist for the key, but the
                // sections are still published.
                header to widgets.value
            }
            .let { list ->
                viewModel.sections.value = list
            }
    }
}
