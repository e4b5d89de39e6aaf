package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.GetFavoriteJourneysLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.DeleteRecentJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.GetRecentJourneysLocalUseCase
import org.koin.core.module.Module

/**
 * Declarations of journeysModule: the local favorite and recent journey use cases that the home
 * sheet and the roadmap screen ask for and that no other module binds.
 */
internal val HomeBottomSheetModuleJourneysModuleClosure: Module.() -> Unit = {
    factory { GetFavoriteJourneysLocalUseCase(get(), get()) }
    factory { DeleteFavoriteJourneyLocalUseCase(get()) }
    factory { GetRecentJourneysLocalUseCase(get(), get()) }
    factory { DeleteRecentJourneyLocalUseCase(get()) }
}
