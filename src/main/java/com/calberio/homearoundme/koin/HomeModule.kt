package com.calberio.homearoundme.koin

import android.content.Context
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.homearoundme.ui.aroundme.AroundMeMapDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.IAroundMeMapDelegate
import com.calberio.homearoundme.ui.aroundme.MapFilteringDelegate
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * DI module containing the core definitions for the HomeAroundMe feature.
 */
@Suppress("RedundantVisibilityModifier", "TrailingComma")
public val homeAroundMeModule: Module = module(
    override = false,
    createdAtStart = false,
    moduleDeclaration = HomeModuleHomeAroundMeModuleClosure,
)

/**
 * DI module containing the definitions for the Widgets in HomeAroundMe feature.
 */
@Suppress("RedundantVisibilityModifier", "TrailingComma")
public val homeWidgets: Module = module(
    override = false,
    createdAtStart = false,
    moduleDeclaration = HomeModuleHomeWidgetsClosure,
)

/**
 * DI module containing the definitions for the Map feature.
 */
@Suppress("RedundantVisibilityModifier", "TrailingComma")
public val homeAroundMeMapModule: Module = module(
    override = false,
    createdAtStart = false,
) {

    // Registered as a single, so every consumer of IAroundMeMapDelegate shares one instance and
    // its map state. Resolution is lazy because createdAtStart is false; a missing Context,
    // dispatcher provider, use case or MapFilteringDelegate fails on first request, not at
    // startup.
    single<IAroundMeMapDelegate> {
        // The declared type is the interface, so requests for AroundMeMapDefaultDelegate itself
        // will not resolve through this definition.
        AroundMeMapDefaultDelegate(
            context = get<Context>(),
            coroutinesProvider = get<CoroutinesDispatcherProvider>(),
            getProximityMapItemsUseCase = get<GetProximityMapItemsUseCase>(),
            mapFilteringDelegate = get<MapFilteringDelegate>()
        )
    }
}
