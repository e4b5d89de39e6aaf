/*
 * Returns notification items, calling fetchNotifications when fetch is true and getNotifications
 * otherwise; the default false takes the getNotifications path.
 */
package com.`is`.android.domain.usecases

import com.`is`.android.data.notification.NotificationRepository
import com.`is`.android.data.notification.model.NotificationItem

class GetNotificationsUseCase(
	private val repository: NotificationRepository
) {
	suspend operator fun invoke(fetch : Boolean = false):  List<NotificationItem> {
		return if (fetch) repository.fetchNotifications() else repository.getNotifications()
	}

}
