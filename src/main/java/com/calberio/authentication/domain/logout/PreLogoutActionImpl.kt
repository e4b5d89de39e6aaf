/*
 * A pre-logout hook that does nothing, so logout goes straight to the repository.
 */
package com.calberio.authentication.domain.logout

class PreLogoutActionImpl: PreLogoutAction {
    override suspend fun invoke() { }
}
