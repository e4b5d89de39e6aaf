/*
 * Serves the app token through a Store that fetches it from the remote source and keeps it in the
 * local token source.
 */
package com.calberio.repository.core.data.keycloak

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.core.data.token.AppToken
import com.calberio.repository.core.data.token.TokenLocalDataSource
import com.calberio.webservice.core.data.token.toAppToken

class DefaultKeycloakRepository(private val remote: KeycloakRemoteDataSource, private val local: TokenLocalDataSource) :
	KeycloakRepository {

	/**
	 * The Unit key means the store holds a single token, and fetched values go through the writer
	 * into local storage.
	 */
	override val appToken: Store<Unit, AppToken> = StoreBuilder.from(
		fetcher = Fetcher.of { _: Unit -> requestAppToken() },
		sourceOfTruth = SourceOfTruth.of(
			reader = { local.readAppToken() },
			writer = { _, value -> local.writeAppToken(value) },
			delete = { local.deleteAppToken() },
		),
	).build()

	/**
	 * An error or null from the remote call makes the non-null assertion throw, so the fetch fails
	 * and nothing is written.
	 */
	private suspend fun requestAppToken(): AppToken = remote.appToken().getOrNull()?.toAppToken()!!
}
