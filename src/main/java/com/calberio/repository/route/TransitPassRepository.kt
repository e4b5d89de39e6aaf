/*
 * Declares a repository contract that serves transit passes through a Store keyed by Unit.
 */
package com.calberio.repository.route

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.route.transitpass.TransitPasses

interface TransitPassRepository {
    fun getPasses(): Store<Unit, Result<TransitPasses>>
}
