/*
 * Sends the given notification parameter items to the repository in one call and returns its
 * Result unchanged, with no check here on an empty list.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.notification.parameter.NotificationParameterRepository
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem

class UpdateNotificationsRemoteUseCase(private val repository: NotificationParameterRepository) {

    suspend operator fun invoke(notificationItem: List<NotificationParameterItem>): Result<Unit> {
        return repository.updateNotificationItems(notificationItem)
    }
}
