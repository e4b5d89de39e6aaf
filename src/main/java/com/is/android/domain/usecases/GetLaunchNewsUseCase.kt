/*
 * Suspends while the launch news repository picks its first valid news, and returns that nullable
 * result unchanged.
 */
package com.`is`.android.domain.usecases

import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.data.launchnews.model.LaunchNews

class GetLaunchNewsUseCase(
	private val newsRepository: LaunchNewsRepository
) {

	suspend operator fun invoke(): LaunchNews? {
		return newsRepository.firstValidNews()
	}

}
