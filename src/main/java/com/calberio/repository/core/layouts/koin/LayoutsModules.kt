/*
 * Registers the layouts data layer with Koin as singletons, so one remote source, one local
 * source, one item delegate and one repository built from those three are shared across the app.
 */
package com.calberio.repository.core.layouts.koin

import com.calberio.repository.core.layouts.data.DefaultLayoutsRepository
import com.calberio.repository.core.layouts.data.ILayoutItemsDelegate
import com.calberio.repository.core.layouts.data.LayoutItemsDelegate
import com.calberio.repository.core.layouts.data.LayoutsLocalDataSource
import com.calberio.repository.core.layouts.data.LayoutsRemoteDataSource
import com.calberio.repository.core.layouts.data.LayoutsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val layoutsModules: Module = module {
    single {
        LayoutsRemoteDataSource(
            appNetworkManager = get(),
            service = get()
        )
    }

    // androidContext() works only if Koin was started with an Android context; without one,
    // creating this singleton throws.
    single {
        LayoutsLocalDataSource(
            gson = get(),
            assetManager = androidContext().assets,
            sharedPreferences = get()
        )
    }

    // Bound only to the interface type, so the repository's get() resolves it as
    // ILayoutItemsDelegate, not as LayoutItemsDelegate.
    single<ILayoutItemsDelegate> {
        LayoutItemsDelegate()
    }

    single<LayoutsRepository> {
        DefaultLayoutsRepository(
            appNetworkManager = get(),
            remote = get(),
            local = get(),
            layoutItemsDelegate = get()
        )
    }
}
