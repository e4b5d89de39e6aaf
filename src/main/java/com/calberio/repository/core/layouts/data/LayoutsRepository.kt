/*
 * Declares the layout data contract. It offers Store caches keyed by Unit for layouts and options,
 * a Flow lookup of a single card by key, access to the stored last-update value and a help URL
 * fetch.
 */
package com.calberio.repository.core.layouts.data

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.faqmsp.HelpUrl
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import kotlinx.coroutines.flow.Flow

interface LayoutsRepository {
    val layouts: Store<Unit, LayoutItems>

    @Deprecated("use itinerarayOptions")
    val journeyOptions: Store<Unit, List<JourneyOptionResponse>>

    // use this one instead
    val itineraryOptions: Store<Unit, List<LayoutItems.FlextimeDate>>

    /**
     * The Flow element is nullable, so collectors must handle a null card.
     */
    fun getCard(key: String): Flow<RocketItem.BaseCard?>
    /**
     * This is paired with lastLayoutUpdate, which returns a nullable String.
     */
    fun clearLastUpdate()
    fun lastLayoutUpdate(): String?
    suspend fun fetchHelpUrls(): Result<List<HelpUrl>>
}
