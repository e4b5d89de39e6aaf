/*
 * Describes the idfm feature for Feature.FeatureInfo: no preference name, a Koin module, and
 * fragment classes all given as fully qualified class-name strings.
 */
package com.calberio.core.app

import com.calberio.core.util.Feature

object IDFM : Feature.FeatureInfo {

    override val name: String = "idfm"
    override val preferenceName: String? = null
    override val koinModule: String? = KOIN_MODULES

    const val CARSHARING_FRAGMENT = "com.idfm.maas.ui.CarSharingFormFragment"
    const val SERVICES_FRAGMENT = "com.idfm.maas.ui.RocketServicesFragment"
    const val KOIN_MODULES = "com.idfm.koin.IdfmModules"
}
