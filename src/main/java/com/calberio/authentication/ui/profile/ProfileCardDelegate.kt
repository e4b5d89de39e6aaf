/*
 * Contract for profile-screen card providers: each gives an ordering value, loads its card as a
 * Result, recognizes its own cards and declares their class.
 */
package com.calberio.authentication.ui.profile

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

interface ProfileCardDelegate {
    fun order(): Int

    suspend fun getAdapterItems(): Result<out ProfileCard>
    fun getFilter(item: ProfileCard): Boolean

    /**
     * The default adds no renderers, so providers that draw cards override it.
     */
    fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> {
        return emptyList()
    }

    val type: KClass<out ProfileCard>

}
