/*
 * Supplies the default profile card for the profile screen. It turns the first user the use case
 * emits into a DefaultProfile holding email, phone and address, or into an error when there is
 * none. It provides the delegate that draws that card, and that delegate's edit action opens a
 * profile screen.
 */
package com.calberio.authentication.ui.profile

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.authentication.R
import com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment
import com.calberio.authentication.ui.profile.edit.EditUserProfileFragment
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.model.authentication.data.profile.DefaultProfile
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.sdk.data.commons.NoDataException
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.firstOrNull
import kotlin.reflect.KClass

class DefaultProfileUserDelegate(private val user: GetUserUseCase) : ProfileCardDelegate {
    override fun order(): Int {
        return 0
    }

    override suspend fun getAdapterItems(): Result<DefaultProfile> {
        // firstOrNull takes at most one emission, stopping the flow after it, and yields null when
        // the flow completes without emitting.
        val userInfo = user().firstOrNull()
        return if (userInfo == null) {
            // A missing user becomes an Error holding NoDataException instead of an empty card.
            Result.Error(NoDataException())
        } else {
            Result.Success(
                DefaultProfile(
                    email = userInfo.email,
                    phone = userInfo.phone,
                    address = userInfo.address,
                )
            )
        }
    }

    /**
     * The match is by runtime type, so every DefaultProfile item is claimed here, whichever
     * delegate built it.
     */
    override fun getFilter(item: ProfileCard): Boolean {
        return item is DefaultProfile
    }


    override fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> {
        return listOf(defaultProfileCardDelegate {
            // The target is chosen at click time from R.bool.has_keycloak_authent: true opens
            // KeycloakUserProfileFragment, false opens EditUserProfileFragment. The clicked
            // profile passed to the lambda is not used.
            if (fragment.resources.getBoolean(R.bool.has_keycloak_authent)) fragment.findNavController()
                .navigate(KeycloakUserProfileFragment())
            else fragment.findNavController().navigate(EditUserProfileFragment())
        })
    }

    /**
     * This matches the class produced by getAdapterItems and accepted by getFilter.
     */
    override val type: KClass<DefaultProfile>
        get() = DefaultProfile::class
}
