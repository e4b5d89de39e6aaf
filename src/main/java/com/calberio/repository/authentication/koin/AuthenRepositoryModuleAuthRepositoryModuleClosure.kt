/*
 * Registers fourteen singleton definitions into whatever Koin module it is invoked with, and as a
 * (Module) -> Unit function object it can serve as the body of a module declaration. Koin builds
 * each singleton on its first request by default. The get() calls inside the definitions resolve
 * their dependencies only at that point, so the order of the registrations below does not set the
 * order of construction.
 */
package com.calberio.repository.authentication.koin

import com.calberio.feature.interop.auth.ResetUserPasses
import com.calberio.feature.interop.auth.SaveUserPasses
import com.calberio.repository.authentication.api.ConfigurationService
import com.calberio.repository.authentication.api.KasAccountService
import com.calberio.repository.authentication.api.UserCoreService
import com.calberio.repository.authentication.api.UserService
import com.calberio.repository.authentication.data.AuthenticationDatabase
import com.calberio.repository.authentication.data.ConfigurationRemoteDataSource
import com.calberio.repository.authentication.data.UserConfigurationRepository
import com.calberio.repository.authentication.data.UserLocalDataSource
import com.calberio.repository.authentication.data.UserRemoteDataSource
import com.calberio.repository.authentication.data.vehicle.VehicleRemoteDataSource
import com.calberio.repository.authentication.data.vehicle.VehicleRepository
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/** Declares the authentication repository singletons in the given Koin module. */
internal object AuthenRepositoryModuleAuthRepositoryModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ConfigurationService>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x1)
        module.single<UserService>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x2)
        module.single<KasAccountService>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x3)
        module.single<UserCoreService>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x4)
        module.single<UserRemoteDataSource>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x5)
        module.single<UserLocalDataSource>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x6)
        // androidContext() fails unless the Koin application was started with an Android context,
        // so that setup must happen before AuthenticationDatabase is first resolved.
        module.single<AuthenticationDatabase> { provideAuthenticationDatabase(androidContext()) }
        // get() looks up the one definition registered for the constructor's parameter type; if
        // none matches, resolution throws when this singleton is first requested.
        module.single<ConfigurationRemoteDataSource> { ConfigurationRemoteDataSource(get()) }
        module.single<VehicleRemoteDataSource> { VehicleRemoteDataSource(get()) }
        module.single<UserConfigurationRepository>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x10)
        module.single<UserRepository>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x11)
        module.single<VehicleRepository>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x12)
        module.single<SaveUserPasses>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x13)
        module.single<ResetUserPasses>(definition = AuthenRepositoryModuleAuthRepositoryModuleClosure1x14)
    }
}
