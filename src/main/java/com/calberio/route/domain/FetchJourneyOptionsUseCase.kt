/*
 * Streams journey options from the layouts repository's store with a cached request that also asks
 * for a refresh. Consecutive equal responses are dropped. Each data payload is converted into a
 * map from section label to mode options, where a mode is enabled when the network offers it and
 * the caller has not excluded it.
 */
package com.calberio.route.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import com.`is`.android.sharedextensions.mapData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class FetchJourneyOptionsUseCase(
    private val appNetwork: AppNetworkManager,
    private val repository: LayoutsRepository
) {

    operator fun invoke(
        excludedModes: List<Modes>
    ): Flow<StoreResponse<Map<String, List<SettingsJourneyModeOptions.ModeOption>>>> = repository.journeyOptions.stream(StoreRequest.cached(Unit, refresh = true))
        .distinctUntilChanged()
        .mapData {

            // The network's mode list is copied so that removing FEEDERPUBLICTRANSPORT leaves the
            // shared network object untouched.
            val modes = appNetwork.network.modes.toMutableList()
            modes.removeAll(listOf(Modes.FEEDERPUBLICTRANSPORT))

            // For example, network modes [BUS, TRAIN, FEEDERPUBLICTRANSPORT] with BUS excluded
            // give savedModes {TRAIN}.
            it.createSettingModesList(
                savedModes = modes.minus(excludedModes).toSet(),
                network = network
            )
        }

    /**
     * A getter, so it reads the manager's current network on every call rather than keeping the
     * value from construction.
     */
    private val network: AppNetwork get() = appNetwork.network
}


internal fun List<JourneyOptionResponse>.createSettingModesList(
    savedModes: Set<Modes>,
    network: AppNetwork
): Map<String, List<SettingsJourneyModeOptions.ModeOption>> {

    val partialResultMap = mutableMapOf<String, List<SettingsJourneyModeOptions.ModeOption>>()
    forEach { response ->
        val partialResultList = mutableListOf<SettingsJourneyModeOptions.ModeOption>()
        response.sections.forEach { section ->
            partialResultList.add(
                SettingsJourneyModeOptions.ModeOption(
                    mode = Modes.fromEnum(section.displayMode),
                    enabled = savedModes.contains(Modes.fromEnumNullable(section.displayMode)),
                    operators = section.operators?.mapNotNull { operatorKey ->
                        network.brands[operatorKey]?.run {
                            SettingsJourneyModeOptions.Operator(id, name, logoUrl)
                        }
                    }.orEmpty(),
                    submodes = if (section.showChildren == false)
                        emptyList()
                    else
                        section.modes.filter {
                            // The section's own display mode is left out of its submodes, and
                            // unknown modes are skipped.
                            section.displayMode != it
                        }.mapNotNull {
                            Modes.fromEnumNullable(it)
                        }
                )
            )
        }
        // A null sectionLabel throws here, and a repeated label replaces the earlier list.
        partialResultMap[response.sectionLabel!!] = partialResultList
    }

    return partialResultMap
}
