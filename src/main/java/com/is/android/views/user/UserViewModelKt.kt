/*
 * Its three calls run one after another, so the counter refresh and the change signal happen
 * before any favourites sync starts.
 */
package com.`is`.android.views.user

/**
 * What follows a login in the legacy user state: the unread count is fetched again, observers
 * learn that the user changed, and the favourites are synced with the account unless the alerting
 * service keeps them (syncDisabled).
 */
internal suspend fun syncUserConnected(syncDisabled: Boolean, viewModel: UserViewModel) {
    viewModel.requestNotificationCounter(withCache = false)
    viewModel.updateUserChanged(true)
    if (!syncDisabled) {
        viewModel._manager.syncAfterUpdate(true)
    }
}
