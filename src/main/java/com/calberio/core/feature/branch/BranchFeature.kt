/*
 * Unlike the other descriptors, this one carries a preference name as well as its module class
 * name.
 */
package com.calberio.core.feature.branch

import com.calberio.core.util.Feature

object BranchFeature : Feature.FeatureInfo {
    override val name = "branch"
    override val preferenceName = PREFERENCE_NAME
    override val koinModule = KOIN_MODULE

    const val PREFERENCE_NAME = "pref_branch"

    const val KOIN_MODULE = "com.calberio.branch.koin.BranchModule"
}
