/*
 * Registers the transit pass data sources and repository as Koin singletons shared by every
 * injection.
 */
package com.calberio.repository.route.koin

import com.calberio.repository.route.DefaultTransitPassRepository
import com.calberio.repository.route.LocalTransitPassDataSource
import com.calberio.repository.route.RemoteTransitPassDataSource
import com.calberio.repository.route.TransitPassRepository
import org.koin.dsl.module

val routeRepoModule = module {
    single { RemoteTransitPassDataSource(get()) }
    single { LocalTransitPassDataSource() }
    // Exposed only as TransitPassRepository; each get() is resolved by the type of the matching
    // constructor parameter.
    single<TransitPassRepository> { DefaultTransitPassRepository(get(), get(), get()) }
}
