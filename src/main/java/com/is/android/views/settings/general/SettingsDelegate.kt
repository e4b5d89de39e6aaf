/*
 * Declares the hooks through which a network shapes the settings list, plus a default
 * implementation that changes nothing. The add methods fill a mutable list passed in by the
 * caller. The click LiveData are public members, so the holder of the delegate can both post to
 * them and expose them.
 */
package com.`is`.android.views.settings.general

import androidx.lifecycle.MutableLiveData
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.sdk.result.Event

/**
 * What a network adds to the settings list: its own rows in each section, or in place of a
 * section when that section is disabled. It also holds the click events of the about rows, which
 * [SettingsViewModel] exposes to its screen.
 */
interface SettingsDelegate {
    val _licensesClicked: MutableLiveData<Event<SettingsItem.Default>>
    /**
     * The first value is a string resource for the title and the second is the URL, which is how
     * `SettingsFragment` reads them.
     */
    val _openWebView: MutableLiveData<Event<Pair<Int, String>>>
    val _openCustomFragmentWithName: MutableLiveData<Event<String>>

    /** A new id for each row of the list. */
    fun getListId(): String

    fun getDisableGeneralItems(): Boolean
    fun getDisableAccessibilityItems(): Boolean
    fun getDisableAboutItems(): Boolean

    /**
     * Rows are added to the given list itself; nothing is returned.
     */
    fun addSpecificGeneralItems(list: MutableList<SettingsItem>)
    fun addSpecificAccessibilityItems(list: MutableList<SettingsItem>)
    fun addSpecificAboutItems(list: MutableList<SettingsItem>)
}

/**
 * The settings of a network with no rows of its own: every section is shown, nothing is added.
 */
class DefaultSettingsDelegate : SettingsDelegate {
    override val _licensesClicked = MutableLiveData<Event<SettingsItem.Default>>()
    override val _openWebView = MutableLiveData<Event<Pair<Int, String>>>()
    override val _openCustomFragmentWithName = MutableLiveData<Event<String>>()

    /**
     * One counter per delegate instance.
     */
    private var listId = 0

    /**
     * Pre-increment, so the first id is "1", then "2", and so on.
     */
    override fun getListId(): String = (++listId).toString()

    override fun getDisableGeneralItems() = false
    override fun getDisableAccessibilityItems() = false
    override fun getDisableAboutItems() = false

    /**
     * Returns `Unit` and leaves the list untouched.
     */
    override fun addSpecificGeneralItems(list: MutableList<SettingsItem>) = Unit
    override fun addSpecificAccessibilityItems(list: MutableList<SettingsItem>) = Unit
    override fun addSpecificAboutItems(list: MutableList<SettingsItem>) = Unit
}
