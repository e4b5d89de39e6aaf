/*
 * Loads notification parameter items from the repository and passes the Result through untouched,
 * so callers must handle both success and error themselves.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.notification.parameter.NotificationParameterRepository
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem

class GetNotificationsParametersRemoteUseCase(
	private val repository: NotificationParameterRepository
) {
	suspend operator fun invoke():  Result<List<NotificationParameterItem>>{
		return repository.loadNotificationItems()
	}

}
