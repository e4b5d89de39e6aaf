/*
 * Builds HomeCard rows for HomeSettingsDao; both writes upsert by id.
 */
package com.calberio.repository.core.data.transport.home

class HomeSettingsDataSource(private val homeDao: HomeSettingsDao) {

    suspend fun getHomeCards(): List<HomeCard> {
        return homeDao.getHomeCards()
    }

    suspend fun updateState(id: String, enabled: Boolean, order: Int) {
        homeDao.insert(HomeCard(id, enabled, order))
    }

    suspend fun insertCard(id: String, enabled: Boolean) {
        // A new card reuses the current highest order value, e.g. a max of 4 stores the card with
        // order 4, and an empty table gives 0.
        homeDao.insert(HomeCard(id, enabled, homeDao.getMaxOrder() ?: 0))
    }
}
