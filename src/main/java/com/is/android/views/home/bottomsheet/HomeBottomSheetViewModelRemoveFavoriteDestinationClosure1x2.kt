/*
 * Predicate that passes any non-null Resource whose status is not LOADING, so success and error
 * outcomes both get through.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status

/**
 * Waits for the removal to be settled: null and LOADING are held back.
 */
internal object HomeBottomSheetViewModelRemoveFavoriteDestinationClosure1x2 : (Resource<*>?) -> Boolean {
    override fun invoke(resource: Resource<*>?): Boolean = resource != null && resource.status != Status.LOADING
}
