/*
 * Declares the single Unit-keyed store that supplies the app token.
 */
package com.calberio.repository.core.data.keycloak

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.token.AppToken

interface KeycloakRepository {
	val appToken: Store<Unit, AppToken>
}
