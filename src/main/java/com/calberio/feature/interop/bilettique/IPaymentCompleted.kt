/*
 * Exposes LiveData of Event values that observers watch for completed payments.
 */
package com.calberio.feature.interop.bilettique

import androidx.lifecycle.LiveData
import com.calberio.sdk.result.Event

interface IPaymentCompleted {
    val liveData: LiveData<Event<Unit>>
}
