/*
 * Exposes banners as a Store keyed by an Int network id, plus dismissing a banner by id.
 */
package com.calberio.repository.core.data.transport.banners

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.transport.Banner

interface BannersRepository {
    val banners: Store<Int, List<Banner>>

    suspend fun dismiss(bannerId: String)
}
