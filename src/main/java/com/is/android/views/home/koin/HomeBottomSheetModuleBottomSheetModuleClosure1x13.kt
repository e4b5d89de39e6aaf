/*
 * Koin definition that builds the proximity repository. It uses the Android context Koin was
 * started with, the result of Contents.get(), and a network manager resolved from the scope.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.Contents
import com.`is`.android.data.proximity.ProximityRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x13: Scope.(DefinitionParameters) -> ProximityRepository = {
  ProximityRepository(
      context = androidContext(), contents = Contents.get(), appNetworkManager = get())
}
