/*
 * Declares a non-suspending source of useful link lists wrapped in Response states.
 */
package com.calberio.ktulu.core.usefullink

import com.calberio.ktulu.core.usefullink.model.UsefulLink
import com.calberio.ktulu.shared.model.Response

import kotlinx.coroutines.flow.Flow

interface UsefulLinkRepository {
    fun all(): Flow<Response<List<UsefulLink>>>
}
