/*
 * Contract to initialise an SDK from a possibly null Activity and to load it with a Context.
 */
package com.calberio.feature.interop.branch

import android.app.Activity
import android.content.Context

interface BranchSDK {
    fun init(activity: Activity?)
    fun load(context: Context)
}
