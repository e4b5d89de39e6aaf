/*
 * Registers with Koin how the user screen's view model and the user, profile, document and
 * notification data classes are built. Each `get()` is resolved from whatever this or another
 * loaded module declares for the constructor's parameter type. `single` entries are created once
 * and shared, while `factory` entries are built anew on every request.
 */
package com.`is`.android.views.user

import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.feature.interop.instantbase.notifcations.GetUnreadNotificationCountUseCase
import com.`is`.android.data.notification.NotificationRemoteDataSource
import com.`is`.android.data.notification.NotificationRepository
import com.`is`.android.data.user.UserProfileRemoteDataSource
import com.`is`.android.data.user.UserRemoteDataSource
import com.`is`.android.data.user.UserRepository
import com.`is`.android.domain.alerting.AlertingManager
import com.`is`.android.domain.usecases.DefaultGetUnreadNotificationCountUseCase
import com.`is`.android.domain.usecases.GetNotificationsUseCase
import com.`is`.android.domain.usecases.GetUserDocumentStatusUseCase
import com.`is`.android.domain.usecases.UploadUserDocumentUseCase
import com.`is`.android.views.user.profile.UserProfileRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val userModule = module {
    // Koin builds a fresh view model per owner; alertingManager comes from the class's own
    // `getInstance()`, not from Koin.
    viewModel {
        // userManager is resolved only when the Authentication feature is absent, otherwise passed
        // as null; user and clearUserData use getOrNull, so they stay null when
        // no module declares them.
        UserViewModel(
            application = get(),
            preferences = get(),
            userManager = if (!hasFeature(androidContext(), Feature.Authentication)) get() else null,
            getNotificationCount = get(),
            alertingManager = AlertingManager.getInstance(),
            user = getOrNull(),
            clearUserData = getOrNull()
        )
    }
    // The `bind` lets a request for the `GetUnreadNotificationCountUseCase` type receive this same
    // single instance.
    single { DefaultGetUnreadNotificationCountUseCase(get()) } bind GetUnreadNotificationCountUseCase::class

    // One shared repository for the whole container.
    single { UserRepository(get()) }
    single {
        UserRemoteDataSource(
            instantCoreV1Service = get()
        )
    }
    single {
        UserProfileRepository()
    }
    // Built anew on each request, unlike the shared repositories above it.
    factory {
        UserProfileRemoteDataSource(
            instantUserService = get()
        )
    }

    // Both use cases are rebuilt on every injection and keep no shared state through Koin.
    factory { GetUserDocumentStatusUseCase(get()) }
    factory { UploadUserDocumentUseCase(get()) }

    // The notifications inbox; the repository keeps the last list a few minutes.
    single { NotificationRemoteDataSource(get(), get()) }
    single { NotificationRepository(get()) }
    // A new use case on each request, wrapping whatever `get()` resolves for its parameter.
    factory { GetNotificationsUseCase(get()) }
}
