/*
 * A hook that logout and account deletion run before calling the repository.
 */
package com.calberio.authentication.domain.logout

interface PreLogoutAction {
    suspend operator fun invoke()
}
