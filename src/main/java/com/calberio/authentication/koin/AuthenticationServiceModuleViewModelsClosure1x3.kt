/*
 * Builds a LoginViewModel for Koin by resolving the password and social login use cases, two user
 * lookups and Resources from the given scope. It also passes in the Application object registered
 * with Koin. Named arguments keep the mapping independent of parameter order.
 */
package com.calberio.authentication.koin

import android.content.res.Resources
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.login.LoginUserWithSocialUseCase
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.authentication.ui.login.LoginViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleViewModelsClosure1x3 : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel = with(scope) {
        // androidApplication() throws when the Android context registered at startup is not an
        // Application.
        LoginViewModel(
            loginUserUseCase = get<LoginUserUseCase>(),
            loginUserWithSocialUseCase = get<LoginUserWithSocialUseCase>(),
            getUserUseCase = get<GetUserUseCase>(),
            getRideSharingUserUseCase = get<GetRideSharingUserUseCase>(),
            resources = get<Resources>(),
            context = androidApplication(),
        )
    }
}
