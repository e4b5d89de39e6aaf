/*
 * Builds a UserProfileViewModel for Koin. Its dependencies are the network manager, the user,
 * logout, account-deletion and profile-listing use cases, a coroutine dispatcher provider and
 * every ProfileCardDelegate registered in Koin. The GetUserUseCase here comes from the interop
 * auth package, not the profile package used by the other builders in this folder.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.DeleteAccountUseCase
import com.calberio.authentication.domain.profile.GetProfilesUseCase
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.authentication.ui.profile.display.UserProfileViewModel
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x4 : (Scope, DefinitionParameters) -> UserProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileViewModel = with(scope) {
        // getAll gathers every ProfileCardDelegate definition into a list, which may be empty,
        // instead of throwing the way get does on a missing type.
        UserProfileViewModel(
            getNetworkManager = get<AppNetworkManager>(),
            getUser = get<GetUserUseCase>(),
            logOut = get<LogOutUserUseCase>(),
            deleteAccount = get<DeleteAccountUseCase>(),
            delegates = getAll<ProfileCardDelegate>(),
            getAllProfiles = get<GetProfilesUseCase>(),
            dispatcherProvider = get<CoroutinesDispatcherProvider>()
        )
    }
}
