/*
 * Contract for a handler bound to one errorCode that reacts to a Result.Error and may rerun the
 * last request.
 */
package com.calberio.core.data.actions

import android.content.Context

import com.calberio.core.utilities.result.Result
import com.ncapdevi.fragnav.NavController

interface ActionErrorHandler {
    val errorCode: Int

    fun handle(error: Result.Error, context: Context, navController: NavController, reRunLastRequest: () -> Unit)
}
