/*
 * Koin modules that wire the search feature's use cases and its two view models. searchModule and
 * updateLocalPlacesModule hand their declarations to closure objects, and searchModule's closure
 * passes most of its definitions on to separate SearchModuleSearchModuleClosure1xN objects. The
 * two smaller modules use inline lambdas instead. Every use case is a factory, so each resolution
 * builds a new instance. None of these modules declares PlaceRepository, so another loaded module
 * has to. Both view models need a SavedStateHandle passed as a definition parameter.
 */
package com.calberio.search.koin

import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import com.calberio.feature.interop.search.DeleteAllSearchHistoryUseCase
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryAsFlowUseCase
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DefaultDeleteSearchHistoryUseCase
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetRecentItemsLocalUseCase
import com.calberio.search.domain.UpdateLocalPlaceUseCase
import com.calberio.search.ui.SearchMapViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * Declarations are supplied by a separate closure object rather than an inline lambda; the
 * objects are declared at the end of this file.
 */
val searchModule = module(moduleDeclaration = SearchModuleSearchModuleClosure)

val updateLocalPlacesModule = module(moduleDeclaration = SearchModuleUpdateLocalPlacesModuleClosure)

val deleteSearchItemByIdModule = module {
    // Also bound to DeleteSearchHistoryUseCase. SearchViewModel's definition asks for the concrete
    // DeleteSearchItemByIdLocalUseCase, which no other module here declares, so this module has to
    // be loaded together with searchModule.
    factory { DeleteSearchItemByIdLocalUseCase(get<PlaceRepository>()) } bind DeleteSearchHistoryUseCase::class
}

val recentItemsModule = module {
    // Resolvable both as GetRecentItemsLocalUseCase and as the GetSearchHistoryUseCase interface.
    factory { GetRecentItemsLocalUseCase(get<PlaceRepository>()) } bind GetSearchHistoryUseCase::class
}

/**
 * The search module's declarations; the definition at position N is SearchModuleSearchModuleClosure1xN
 * where that object exists.
 */
internal object SearchModuleSearchModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory(definition = SearchModuleSearchModuleClosure1x1)
            factory(definition = SearchModuleSearchModuleClosure1x2) bind GetSearchHistoryAsFlowUseCase::class
            factory(definition = SearchModuleSearchModuleClosure1x3)
            factory(definition = SearchModuleSearchModuleClosure1x4)
            factory(definition = SearchModuleSearchModuleClosure1x5)
            factory(definition = SearchModuleSearchModuleClosure1x6)
            // The two get() calls take their types from the constructor's parameters.
            factory { AddRecentItemToFavoritesLocalUseCase(get(), get()) }
            // Registered only under the interface, so requesting DefaultDeleteSearchHistoryUseCase
            // directly fails.
            factory<DeleteAllSearchHistoryUseCase> { DefaultDeleteSearchHistoryUseCase(get()) }

            viewModel { params ->
                // The SavedStateHandle is looked up by type among the definition parameters
                val savedStateHandleChecked: SavedStateHandle = params.getOrNull<SavedStateHandle>(SavedStateHandle::class)
                    ?: throw DefinitionParameterException("No value found for type '${SavedStateHandle::class.getFullName()}'")
                // The four trailing get() calls resolve by the constructor's parameter types, and
                // each creation builds its own Geocoder from the application context.
                SearchMapViewModel(
                    savedStateHandleChecked,
                    androidContext(),
                    Geocoder(androidContext()),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }

            // The SavedStateHandle comes from the caller's parameters, resolved by type, so callers
            // must supply it when requesting this view model.
            viewModel(definition = SearchModuleSearchModuleClosure1x10)
        }
    }
}

/**
 * Declarations for updateLocalPlacesModule: one factory, reachable as UpdateLocalPlaceUseCase or
 * UpdateSearchHistoryUseCase, whose two arguments are inferred from its constructor.
 */
internal object SearchModuleUpdateLocalPlacesModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory { UpdateLocalPlaceUseCase(get(), get()) } bind UpdateSearchHistoryUseCase::class
        }
    }
}
