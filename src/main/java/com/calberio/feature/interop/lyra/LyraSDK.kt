/*
 * init takes an activity, and processPayment takes a form token and reports through success or
 * error callbacks; both are annotated as main-thread only.
 */
package com.calberio.feature.interop.lyra

import android.app.Activity
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentManager

interface LyraSDK {
    @MainThread
    fun init(activity: Activity)

    @MainThread
    fun processPayment(
        fragmentManager: FragmentManager,
        formToken: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )
}
