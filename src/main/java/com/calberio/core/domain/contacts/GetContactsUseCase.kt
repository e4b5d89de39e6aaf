package com.calberio.core.domain.contacts

import android.content.Context
import android.content.SharedPreferences
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import java.util.Locale

/**
 * Get and sort every contacts by their [AppNetwork.Contact.order] and filter contacts that does not match app language
 */
class GetContactsUseCase(private val networkManager: AppNetworkManager, private val sharedPreferences: SharedPreferences) {

    /**
     * A null locale compares as an empty language, so only contacts with an empty lang match in
     * that case.
     */
    operator fun invoke(context: Context): List<AppNetwork.Contact> {
        Timber.i("Fetching all contacts and filter them with current lang")

        // Get language selector last id
        val languageSelectorId = runCatching {
            // The preference is stored as a string; a non-numeric value makes toInt throw, and the
            // selector id then defaults to 0.
            sharedPreferences.getString("pref_app_locale_language", "0")!!.toInt()
        }.getOrDefault(0)

        // Get locale from language selector last id
        val locale = LocaleHelper.localeFromLanguageSelector(context, languageSelectorId)

        // Find a list of contacts sorted by order and contains only contacts that matches locale
        val filteredContacts = networkManager.network.contacts
            .sortedBy { it.order }
            .filter { it.lang.lowercase(Locale.getDefault()) == locale?.language?.lowercase(Locale.getDefault()).orEmpty() }

        // Filtered result is empty then select the contacts without language
        if (filteredContacts.isEmpty()) {
            // Fallback keeps only contacts whose lang is exactly empty, compared case-sensitively
            // and unsorted, unlike the sorted matched list.
            return networkManager.network.contacts.filter { it.lang == "" }
        }

        return filteredContacts
    }
}
