/*
 * Builds the settings mode options from the current network. Modes are split into public and
 * private lists, and each mode is flagged enabled unless excluded and lists the network brands
 * that offer it. The network is read through a getter on each access, so one invocation reads it
 * several times.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes

class GetSettingsModesTripOptionsUseCase(private val appNetwork: AppNetworkManager) {

    private val network get() = appNetwork.network

    operator fun invoke(excludedModes: List<Modes>): SettingsJourneyModeOptions {
        val public = mutableListOf<SettingsJourneyModeOptions.ModeOption>()
        val private = mutableListOf<SettingsJourneyModeOptions.ModeOption>()
        val modeList = network.modes.toMutableList()
        // The feeder mode is never offered as a setting.
        modeList.removeAll(listOf(Modes.FEEDERPUBLICTRANSPORT))
        // Enabled modes are the network modes minus the excluded ones, so excluded modes the
        // network lacks have no effect.
        val savedModes = (modeList - excludedModes).toSet()
        // Grouping keeps the network's mode order within each list, and the map has at most two
        // keys, true and false.
        val groupedModes = modeList.groupBy { it in Modes.PUBLIC_TRANSPORT_MODES }
        groupedModes.forEach { (isPublic, modes) ->
            if (isPublic) {
                public.addAll(createSettingModesList(modes, savedModes))
            } else {
                private.addAll(createSettingModesList(modes, savedModes))
            }
        }
        return SettingsJourneyModeOptions(public, private)
    }

    private fun createSettingModesList(
        modes: List<Modes>,
        savedModes: Set<Modes>
    ): List<SettingsJourneyModeOptions.ModeOption> {
        return modes.map { mode ->
            val isEnable = mode in savedModes
            val operators = network.brands.mapNotNull {
                // A brand is listed only when exactly one of its modes matches: for the
                // free-floating scooter entry, a brand with both that mode and SCOOTER has two
                // matches and is left out.
                val hasMode = it.value.modes.filter {
                    it == mode || hasScooterMode(mode, it)
                }.size == 1
                if (hasMode) SettingsJourneyModeOptions.Operator(
                    it.value.id,
                    it.value.name,
                    it.value.logoUrl
                )
                else null
            }
            SettingsJourneyModeOptions.ModeOption(mode, isEnable, operators)
        }
    }

    /**
     * Maps an operator mode of `SCOOTER` to [Modes.FREEFLOATINGSCOOTER].
     * @param mode is the current targeted [Modes] that we want to add to the operator list.
     * @param operatorMode the operator's mode to compare with.
     * @return true if [mode] is [Modes.FREEFLOATINGSCOOTER] and [operatorMode] is `SCOOTER`.
     */
    private fun hasScooterMode(mode: Modes, operatorMode: Modes): Boolean =
        mode == Modes.FREEFLOATINGSCOOTER && operatorMode.mode == "SCOOTER"

}
