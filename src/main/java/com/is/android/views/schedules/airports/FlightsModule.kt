/*
 * Registers both schedule use cases with Koin as singletons, along with the airports and flight
 * detail view models, resolving every constructor argument with get().
 */
package com.`is`.android.views.schedules.airports

import com.`is`.android.domain.usecases.GetAirportsUseCase
import com.`is`.android.domain.usecases.GetFlightSchedulesUseCase
import com.`is`.android.views.schedules.airports.flights.FlightsDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val flightsModule = module {
    single {
        GetAirportsUseCase(
            repository = get()
        )
    }

    single {
        GetFlightSchedulesUseCase(
            repository = get()
        )
    }

    // Each new AirportsViewModel built by this factory starts its own cached airport load from its
    // init block.
    viewModel {
        AirportsViewModel(
            airports = get()
        )
    }

    viewModel {
        FlightsDetailViewModel(
            flightSchedules = get(),
            dispatcherProvider = get()
        )
    }
}
