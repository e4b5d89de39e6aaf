package com.`is`.android.domain.usecases

import com.calberio.repository.core.data.transport.NetworkRepository

/**
 * Pour savoir si un réseau Local avec données, est présent
 */
class GetIfLocalNetworkExistUseCase(private val repository: NetworkRepository) {

	/**
	 * Delegates to the repository with no caching, so each call asks it again.
	 */
	operator fun invoke(): Boolean {
		return repository.hasLocalNetwork()
	}
}
