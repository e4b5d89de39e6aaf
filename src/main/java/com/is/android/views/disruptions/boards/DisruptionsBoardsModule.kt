/*
 * Declares the Koin module that wires the disruption boards screen: a remote data source feeds one
 * shared repository, which the board, lines, subnetworks and subnetwork-disruption use cases read,
 * and those use cases go into the view model along with the tag manager, dispatcher and disruption
 * repository. The data source and repository are singletons, while the use cases and adapter item
 * factories are factories, so a new one is built on each lookup. The view model must be requested
 * with the board type passed as a definition parameter.
 */
package com.`is`.android.views.disruptions.boards

import android.content.SharedPreferences

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.domain.disruptions.boards.BoardsRepository
import com.`is`.android.data.remote.InstantCoreService
import com.`is`.android.domain.disruptions.DefaultNotificationCountUpdater
import com.`is`.android.domain.disruptions.boards.BoardUseCase
import com.`is`.android.domain.disruptions.boards.BoardsLinesUseCase
import com.`is`.android.domain.disruptions.boards.BoardsSubnetworksUseCase
import com.`is`.android.domain.disruptions.boards.GetSubnetworkDisruptionsUseCase
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.views.disruptions.DisruptionsBoardsViewModel
import com.`is`.android.views.disruptions.states.factory.DisruptionsBoardStatesAdapterItemFactory
import com.`is`.android.views.disruptions.states.factory.DisruptionsSubNetworkBoardStatesAdapterItemFactory

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val disruptionsBoardsModule = module {
    single {
        // androidContext() fails unless Koin was started with an Android context; because singles
        // are created on first lookup, the resources are read then, once.
        BoardsRemoteDataSource(
            service = get<InstantCoreService>(),
            network = get<AppNetworkManager>(),
            prefs = get<SharedPreferences>(),
            resources = androidContext().resources
        )
    }
    single {
        // As a single, every use case below receives this same repository instance, and through it
        // the same data source.
        BoardsRepository(
            remoteDataSource = get<BoardsRemoteDataSource>()
        )
    }
    // BoardUseCase and BoardsLinesUseCase both take this factory type, while
    // BoardsSubnetworksUseCase takes the sub-network variant; each lookup gets a fresh instance.
    factory {
        DisruptionsBoardStatesAdapterItemFactory()
    }
    factory {
        DisruptionsSubNetworkBoardStatesAdapterItemFactory()
    }
    factory {
        // FavoritesManagerImpl is looked up by its concrete class, so a definition bound only to
        // an interface type would not satisfy this get.
        BoardUseCase(
            repository = get<BoardsRepository>(),
            adapterItemFactory = get<DisruptionsBoardStatesAdapterItemFactory>(),
            favoritesManager = get<FavoritesManagerImpl>()
        )
    }
    factory {
        BoardsSubnetworksUseCase(
            repository = get<BoardsRepository>(),
            adapterItemFactory = get<DisruptionsSubNetworkBoardStatesAdapterItemFactory>(),
            favoritesManager = get<FavoritesManagerImpl>()
        )
    }
    factory {
        BoardsLinesUseCase(
            repository = get<BoardsRepository>(),
            adapterItemFactory = get<DisruptionsBoardStatesAdapterItemFactory>(),
            favoritesManager = get<FavoritesManagerImpl>()
        )
    }
    factory {
        GetSubnetworkDisruptionsUseCase(
            repository = get<BoardsRepository>()
        )
    }
    factory {
        // getOrNull passes null when no DisruptionRepository is declared, whereas the view model
        // below uses get, which fails resolution in that case.
        DefaultNotificationCountUpdater(
            applicationContext = androidApplication(),
            disruptionRepository = getOrNull<DisruptionRepository>(),
            favoriteManager = get<FavoritesManagerImpl>()
        )
    }
    // The definition parameter is the board type, a DisruptionsType name
    viewModel { (type: String) ->
        DisruptionsBoardsViewModel(
            sdkTagManager = get<SDKTagManager>(),
            disruptionsType = type,
            getBoard = get<BoardUseCase>(),
            getBoardsLines = get<BoardsLinesUseCase>(),
            getBoardsSubnetworks = get<BoardsSubnetworksUseCase>(),
            getSubnetworkDisruptions = get<GetSubnetworkDisruptionsUseCase>(),
            dispatcher = get<CoroutinesDispatcherProvider>(),
            disruptionRepository = get<DisruptionRepository>(),
            applicationContext = androidApplication()
        )
    }
}
