package com.calberio.search.koin

import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import com.calberio.feature.interop.search.DeleteAllSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryAsFlowUseCase
import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import com.calberio.search.domain.AddPlaceLocalUseCase
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DefaultDeleteSearchHistoryUseCase
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetRecentItemsAsFlowUseCase
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import com.calberio.search.domain.TrackSearchItemsUseCase
import com.calberio.search.domain.UpdateLocalPlaceUseCase
import com.calberio.search.ui.SearchMapViewModel
import com.calberio.search.ui.SearchViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName

val searchModule = module {

    // Use cases are factories, so every injection gets a new instance and none keeps state between
    // screens.
    factory { GetDefaultSearchItemsUseCase(get()) }
    // Bound to GetSearchHistoryAsFlowUseCase as well, so code asking for the interop interface
    // receives this same factory's instance.
    factory { GetRecentItemsAsFlowUseCase(get()) } bind GetSearchHistoryAsFlowUseCase::class
    factory { GetSearchItemsRemoteUseCase(get(), get()) }
    factory { TrackSearchItemsUseCase(get()) }
    factory { AddPlaceLocalUseCase(get()) }
    factory { DeleteFavoritePlaceByIdUseCase(get()) }
    factory { AddRecentItemToFavoritesLocalUseCase(get(), get()) }
    factory<DeleteAllSearchHistoryUseCase> { DefaultDeleteSearchHistoryUseCase(get()) }

    // The SavedStateHandle must be passed as a definition parameter; if it is absent, resolution
    // fails with DefinitionParameterException instead of creating the view model without one.
    viewModel { params ->
        // The SavedStateHandle is looked up by type among the definition parameters
        val savedStateHandleChecked: SavedStateHandle = params.getOrNull<SavedStateHandle>()
            ?: throw DefinitionParameterException("No value found for type '${SavedStateHandle::class.getFullName()}'")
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

    // The first constructor argument comes from the caller's parameters, resolved by position, so
    // callers must supply it when requesting this view model.
    viewModel { params -> SearchViewModel(params.get(), get(), get(), get())
    }
}

val updateLocalPlacesModule = module {
    // Also resolvable as UpdateSearchHistoryUseCase; this module is separate from searchModule, so
    // that binding exists only where this module is loaded.
    factory { UpdateLocalPlaceUseCase(get(), get()) } bind UpdateSearchHistoryUseCase::class
}
