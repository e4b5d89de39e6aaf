package com.calberio.homearoundme.domain

import com.calberio.repository.core.data.transport.banners.BannersRepository

/**
 * Intended to dismiss a given banner so that is never displayed anymore.
 */
class DismissBannerUseCase(private val bannersRepository: BannersRepository) {

    /**
     * Passes the id straight to the repository with no check here for empty or unknown ids.
     */
    suspend fun dismiss(bannerId: String) {
        bannersRepository.dismiss(bannerId)
    }
}
