/*
 * Registers Koin bindings for the thematic map screens: a repository built on a geoserver base
 * Uri, plus two view models. The Uri is itself a named binding, so resolving the repository first
 * resolves that address. Both factories create a new instance on every injection.
 */
package com.`is`.android.views.thematicmap

import android.net.Uri
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.views.thematicmap.model.ThematicMapRepository
import com.`is`.android.views.thematicmap.ui.ThematicGoogleMapViewModel
import com.`is`.android.views.thematicmap.ui.ThematicMapViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val thematicMapModule = module {
    factory {
        // The qualifier must match the one declared below exactly, or Koin cannot resolve the Uri.
        ThematicMapRepository(get<Uri>(named("thematicServerBaseUrl")))
    }
    // A non-empty override string resource is used unchanged; otherwise the configured address is
    // used with a "/" appended.
    factory(named("thematicServerBaseUrl")) {
        // Override address if needed
        val overrideGeoServerAddress =
            androidContext().resources.getString(R.string.geoserver_address_override)
                .takeIf { it.isNotEmpty() }
                ?: Parameters.getOrConfigureAddress(androidApplication()) + "/"

        Uri.parse(overrideGeoServerAddress)
    }
    // Dependencies are resolved from other modules, which must be loaded too.
    viewModel {
        ThematicMapViewModel(
            tokenRepository = get<TokenRepository>(),
            sdkTagManager = get<SDKTagManager>(),
        )
    }
    viewModel {
        ThematicGoogleMapViewModel(
            thematicMapRepository = get<ThematicMapRepository>(),
            locationClient = get<FusedLocationClient>(),
            dispatcherProvider = get<CoroutinesDispatcherProvider>(),
        )
    }
}
