/*
 * Turns the around-me map options stream into a flat list of settings rows for a map options
 * screen. invoke takes each emission from the fetch use case and converts its options with
 * toSettingsItemList into headers and checkable buttons for filters, styles, layers and operator
 * layers. groupButtonsTogether then folds the buttons that share a groupId into one
 * CheckableCircleList. The click callbacks passed to invoke are captured in each row's
 * clickAction. Location permission is read while the list is built, so layer visibility reflects
 * the permission at the time the options emit.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import android.content.Context
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.R
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.v2.MapFilter
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.`is`.android.sharedextensions.mapData
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.internal.toImmutableList

class MapAroundMeOptionsToSettingsItemsUseCase
/**
 * locationClient is consulted for every layer entry that needs the user location, each time a new
 * options value is converted.
 */
constructor(private val fetch: FetchAroundMeOptionsUseCase, val locationClient: FusedLocationClient) {

    // Each call returns a new flow. The caller's context, brand map and callbacks are captured in
    // every list this flow produces.
    operator fun invoke(
        context: Context,
        brands: Map<String, AppNetwork.Operator>,
        onFilterClicked: (SettingsItem, MapFilter) -> Unit,
        onFilterCategoryClicked: (SettingsItem, MapFilter) -> Unit,
        onStyleClicked: (SettingsItem, MapStyle) -> Unit,
        onLayerClicked: (SettingsItem, MapLayer, String) -> Unit,
        onOperatorLayerClicked: (SettingsItem, String) -> Unit
    ): Flow<StoreResponse<List<SettingsItem>>> {
        // distinctUntilChanged compares consecutive responses with equals, so an identical
        // re-emission does not rebuild the items or the groups.
        return fetch()
            .distinctUntilChanged()
            .mapData {
                toSettingsItemList(
                    it,
                    context,
                    brands,
                    onFilterClicked,
                    onFilterCategoryClicked,
                    onStyleClicked,
                    onLayerClicked,
                    onOperatorLayerClicked
                )
            }
            .groupButtonsTogether()
    }

    // Sections always come in this order: the enabled-modes header and filters, then styles,
    // layers, and finally the operator layers with their header.
    private fun toSettingsItemList(
        mapOptions: MapOptions,
        context: Context,
        brands: Map<String, AppNetwork.Operator>,
        onFilterClicked: (SettingsItem, MapFilter) -> Unit,
        onFilterCategoryClicked: (SettingsItem, MapFilter) -> Unit,
        onStyleClicked: (SettingsItem, MapStyle) -> Unit,
        onLayerClicked: (SettingsItem, MapLayer, String) -> Unit,
        onOperatorLayerClicked: (SettingsItem, String) -> Unit
    ): List<SettingsItem> {
        // Each filter becomes one row through toSettingsItem, which receives both the filter
        // callback and the category callback.
        val filters =
            mapOptions.filters.map {

                it.toSettingsItem(
                    context = context,
                    onItemClicked = onFilterClicked,
                    onItemCategoryClicked = onFilterCategoryClicked
                )
            }

        // A style category is kept only if its name exactly matches a LayerCategories constant,
        // because valueOf throws otherwise and runCatching turns that into null. For example, a
        // known category "A" with two styles and an unknown category "B" give [header A, button,
        // button].
        val styles =
            mapOptions.styles
                .mapNotNull { category ->

                    val layerCategory =
                        runCatching { LayerCategories.valueOf(category.category) }
                            .getOrElse { return@mapNotNull null }
                    // The header id is the title resource id as text, so a style category and a
                    // layer category with the same name produce headers with equal ids.
                    val header =
                        SettingsItem.Header(
                            id = layerCategory.titleRes.toString(),
                            titleRes = StringResource(layerCategory.titleRes)
                        )

                    val buttons =
                        category.styles.map {
                            val parsed = StyleTypes.from(it.style)
                            // groupId is the raw category string, which lets groupButtonsTogether
                            // gather every style of this category into one circle list. The click
                            // passes back the MapStyle captured here.
                            SettingsItem.CheckableCircleButton(
                                id = it.style.name,
                                groupId = category.category,
                                icon =
                                    SettingsItem.Icon(parsed.drawable, 0, 0, 0),
                                title =
                                    context.getString(parsed.description),
                                checked = it.enabled,
                                clickAction = { item -> onStyleClicked(item, it.style) }
                            )
                        }

                    // A category with no styles is dropped together with its header, so no header
                    // is ever shown without buttons.
                    if (buttons.isEmpty()) {
                        null
                    } else {
                        listOf(header) + buttons
                    }
                }
                .flatten()

        // Built like the styles section, except that a layer needing the user location is skipped
        // when checkLocationPermission(true) returns false.
        val layers =
            mapOptions.layers
                .mapNotNull { category ->
                    val layerCategory =
                        runCatching {
                                // Unknown layer categories are dropped silently, as in the
                                // styles branch.
                                LayerCategories.valueOf(category.category)
                            }
                            .getOrElse { return@mapNotNull null }
                    val header =
                        SettingsItem.Header(
                            id = layerCategory.titleRes.toString(),
                            titleRes = StringResource(layerCategory.titleRes)
                        )
                    val buttons =
                        category
                            .types
                            .mapIndexed { index, it ->
                                // Hide layers that need the user location when the permission is missing.
                                if (it.layer?.needUserLocation == true && !locationClient.checkLocationPermission(true)) {
                                    // The null is removed by filterNotNull below. index still
                                    // counts skipped entries, so fallback ids stay tied to the
                                    // entry's original position.
                                    return@mapIndexed null
                                }
                                // layerType is null when the entry has no layer. In that case the
                                // label falls back to the operator's name and no drawable icon is
                                // set.
                                val layerType = it.layer?.let { layer -> LayerTypes.from(layer) }
                                // An operator id missing from brands gives null, which leaves an
                                // empty title and no logo URL.
                                val operator =
                                    it.operator?.let { brands[it] }

                                val label =
                                    if (layerType == null) {
                                        // Without a known layer type, the operator's name is used.
                                        operator?.name ?: ""
                                    } else {
                                        context.getString(layerType.description)
                                    }
                                // The id falls back from the layer name to the operator id and
                                // then to the position. An entry with neither at index 2 gets "2".
                                // The click reaches onLayerClicked only when the entry has a
                                // layer, and it passes an empty string when there is no operator.
                                SettingsItem.CheckableCircleButton(
                                    id = it.layer?.name ?: it.operator ?: index.toString(),
                                    groupId = category.category,
                                    icon = layerType?.drawable?.let { drawable -> SettingsItem.Icon(drawable, 0, 0, 0) },
                                    title = label,
                                    iconUrl = operator?.logoUrl,
                                    checked = it.enabled,
                                    clickAction = { item ->
                                        it.layer?.let { layer -> onLayerClicked(item, layer, it.operator.orEmpty()) }
                                    }
                                )
                            }
                            .filterNotNull()

                    if (buttons.isEmpty()) {
                        null
                    } else {
                        listOf(header) + buttons
                    }
                }
                .flatten()

        // Every operator layer uses the groupId "OPERATORS", so all of them end up in a single
        // circle list. The icon is drawn from the brand's first mode when that mode has a
        // drawable.
        val operatorLayers =
            mapOptions.operatorLayers.map {
                SettingsItem.CheckableCircleButton(
                    id = "operator-layers-${it.operatorId}",
                    groupId = "OPERATORS",
                    icon =
                        brands[it.operatorId]
                            ?.modes
                            ?.firstOrNull()
                            ?.let { mode ->
                                mode.getDrawable()?.let { drawable ->
                                    SettingsItem.Icon(
                                        drawable,
                                        R.color.white,
                                        mode.getColorRes()!!,
                                        0
                                    )
                                }
                            },
                    title = brands[it.operatorId]?.name ?: "",
                    checked = it.enabled,
                    iconUrl = brands[it.operatorId]?.logoUrl,
                    clickAction = { item -> onOperatorLayerClicked(item, it.operatorId) }
                )
            }
        val operatorLayersHeader =
            SettingsItem.Header(
                id = "operator-layers-header",
                titleRes =
                    StringResource(R.string.aroundme_options_operators_title)
            )
        // The operators header is added only when there is at least one operator layer.
        val operatorLayersHeaders = listOf(operatorLayersHeader).takeIf { operatorLayers.isNotEmpty() }.orEmpty()

        // The enabled-modes header appears only when filters is non-empty. Any other empty section
        // simply contributes nothing.
        return listOf(
            listOf(
                    SettingsItem.Header(
                        id = R.string.proximity_v3_trip_options_enabled_modes.toString(),
                        titleRes =
                            StringResource(R.string.proximity_v3_trip_options_enabled_modes)
                    )
                )
                .takeIf { filters.isNotEmpty() }
                .orEmpty(),
            filters,
            styles,
            layers,
            operatorLayersHeaders + operatorLayers
        )
            .flatten()
    }

    // Non-button rows are copied through in order. Each button is appended to the circle list for
    // its groupId, which sits where that group's first button appeared. For example, [H1, b(g1),
    // H2, b(g1), b(g2)] becomes [H1, list-g1[b, b], H2, list-g2[b]].
    private fun Flow<StoreResponse<List<SettingsItem>>>.groupButtonsTogether(): Flow<StoreResponse<List<SettingsItem>>> =
        mapData { list ->
            var transform = mutableListOf<SettingsItem>()

            list.forEach {
                when (it) {
                    is SettingsItem.CheckableCircleButton -> {
                        // A missing list for the group is created empty and added at once, which
                        // fixes its position. Because a list is created only when none is found,
                        // each groupId has at most one list.
                        val circleList =
                            transform
                                .filterIsInstance<SettingsItem.CheckableCircleList>()
                                .find { circle ->
                                    circle.groupId == it.groupId
                                }
                                ?: SettingsItem.CheckableCircleList(
                                        id = "circlelist-${it.groupId}",
                                        groupId = it.groupId,
                                        items = emptyList()
                                    )
                                    .also {
                                        transform.add(
                                            it
                                        )
                                    }
                        // CheckableCircleList is updated by copying it, and transform is rebuilt
                        // with replace, swapping the old entry for the list with the same groupId
                        // for the enlarged copy.
                        transform =
                            circleList
                                .copy(items = circleList.items + it)
                                .let { transform.replace(it) { item -> item is SettingsItem.CheckableCircleList && item.groupId == circleList.groupId } }
                                .toMutableList()
                    }
                    else -> transform.add(it)
                }
            }

            // The working mutable list is handed out as an immutable list, so consumers cannot
            // change the emitted rows.
            transform.toImmutableList()
        }
}
