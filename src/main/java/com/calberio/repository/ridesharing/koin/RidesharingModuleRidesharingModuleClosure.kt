/*
 * Registers eleven ridesharing bindings as Koin singletons: API services, remote data sources and
 * repositories for notifications, ads, user journey and community. Each call pairs an interface
 * type with its own definition object. invoke must run against a Module while Koin is being set
 * up, or none of these types can be injected.
 */
package com.calberio.repository.ridesharing.koin

import com.calberio.repository.ridesharing.api.RidesharingService
import com.calberio.repository.ridesharing.api.RidesharingServiceV3
import com.calberio.repository.ridesharing.api.RidesharingUserService
import com.calberio.repository.ridesharing.data.ads.AdsRemoteDataSource
import com.calberio.repository.ridesharing.data.ads.AdsRepository
import com.calberio.repository.ridesharing.data.community.CommunityRemoteDataSource
import com.calberio.repository.ridesharing.data.community.CommunityRepository
import com.calberio.repository.ridesharing.data.notifications.RidesharingNotificationRemoteDataSource
import com.calberio.repository.ridesharing.data.notifications.RidesharingNotificationRepository
import com.calberio.repository.ridesharing.data.userjourney.UserJourneyDataSource
import com.calberio.repository.ridesharing.data.userjourney.UserJourneyRepository

import org.koin.core.module.Module

/** Declares the ridesharing singletons in the given Koin module. */
internal object RidesharingModuleRidesharingModuleClosure : (Module) -> Unit {
    /**
     * Each single call registers one instance, created lazily and shared for the life of the Koin
     * application. The instance is bound only under the explicit type argument, so consumers must
     * ask for that interface.
     */
    override fun invoke(module: Module) {
        module.single<RidesharingService>(definition = RidesharingModuleRidesharingModuleClosure1x1)
        module.single<RidesharingServiceV3>(definition = RidesharingModuleRidesharingModuleClosure1x2)
        module.single<RidesharingUserService>(definition = RidesharingModuleRidesharingModuleClosure1x3)

        module.single<RidesharingNotificationRemoteDataSource>(definition = RidesharingModuleRidesharingModuleClosure1x4)
        module.single<RidesharingNotificationRepository>(definition = RidesharingModuleRidesharingModuleClosure1x5)

        // AdsRepository is declared before AdsRemoteDataSource, unlike the pairs above. Koin
        // resolves dependencies only when an instance is first requested, so the order of these
        // calls does not matter.
        module.single<AdsRepository>(definition = RidesharingModuleRidesharingModuleClosure1x6)
        module.single<AdsRemoteDataSource>(definition = RidesharingModuleRidesharingModuleClosure1x7)

        module.single<UserJourneyRepository>(definition = RidesharingModuleRidesharingModuleClosure1x8)
        module.single<UserJourneyDataSource>(definition = RidesharingModuleRidesharingModuleClosure1x9)

        module.single<CommunityRemoteDataSource>(definition = RidesharingModuleRidesharingModuleClosure1x10)
        module.single<CommunityRepository>(definition = RidesharingModuleRidesharingModuleClosure1x11)
    }
}
