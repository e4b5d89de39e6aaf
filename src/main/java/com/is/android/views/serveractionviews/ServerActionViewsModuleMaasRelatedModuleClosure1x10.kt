/*
 * Koin definition function that builds a CarVehicleDetailViewModel. It takes a CarVehicleContext
 * from the incoming definition parameters and passes it on when resolving the
 * CarVehicleDetailInterface delegate. It resolves the coroutine dispatcher provider and the tag
 * manager from the same scope with no parameters.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x10 : (Scope, DefinitionParameters) -> CarVehicleDetailViewModel {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): CarVehicleDetailViewModel {
        // Destructuring reads the first definition parameter as a CarVehicleContext, so the caller
        // must pass that context first. With no parameters, or with another type in first place,
        // resolution fails before the view model is built.
        val (context: CarVehicleContext) = params

        return CarVehicleDetailViewModel(
            // the car vehicle context is handed on to the detail interface definition
            carVehicleDetailDelegate = scope.get<CarVehicleDetailInterface>() { parametersOf(context) },
            dispatcherProvider = scope.get<CoroutinesDispatcherProvider>(),
            sdkTagManager = scope.get<SDKTagManager>()
        )
    }
}
