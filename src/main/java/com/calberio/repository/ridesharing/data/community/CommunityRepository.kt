/*
 * Exposes communities as a Store keyed by Unit, so the whole list sits under one key.
 */
package com.calberio.repository.ridesharing.data.community

import com.dropbox.android.external.store4.Store
import com.calberio.model.ridesharing.data.community.Community

interface CommunityRepository {
    val communities: Store<Unit, List<Community>>
}
