/*
 * Registers the schedule feature's Koin definitions: the data source and repository as shared
 * singletons, use cases as factories built anew per request, and screen view models through Koin's
 * viewModel DSL. Each get() is resolved by parameter type only when a definition is first
 * requested.
 */
package com.`is`.android.views.schedules

import android.content.res.Resources
import com.calberio.repository.core.data.line.LineRepository
import com.`is`.android.data.schedules.ScheduleRemoteDataSource
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.domain.usecases.GetTodZoneDetailUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineRealTimeUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineStopsUseCase
import com.`is`.android.views.schedules.realtime.RealTimeViewModel
import com.`is`.android.views.schedules.toddetail.TodDetailViewModel
import com.`is`.android.views.othermodes.OtherModeViewModel
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2FragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scheduleModule = module {
    // Being single, one instance and any state it holds is shared by every consumer in the
    // container.
    single { ScheduleRemoteDataSource(get(), get()) }
    single { ScheduleRepository(get()) }
    viewModel { SharedSchedulesViewModel(get(), get(), get()) }
    factory {
        // Neither type is declared in this module, so another loaded module must provide it.
        val repository = get<LineRepository>()
        val resources = get<Resources>()
        GetTodZoneDetailUseCase(resources, repository)
    }
    factory { GetBusLineStopsUseCase(get()) }
    factory { GetBusLineRealTimeUseCase(get()) }
    // androidContext() needs a context registered at Koin start-up, or creation fails.
    viewModel { RealTimeViewModel(get(), get(), androidContext(), get()) }
    viewModel { TodDetailViewModel(androidContext(), get(), get()) }
    viewModel { SchedulesTabFragmentViewModel() }
    viewModel { FavoriteNextDeparturesV2FragmentViewModel(androidApplication()) }
    viewModel { OtherModeViewModel(androidApplication(), get()) }
}
