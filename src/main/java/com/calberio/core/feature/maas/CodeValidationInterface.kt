/*
 * Declares a mutable code string and a Unit event stream that signals code entry is finished.
 */
package com.calberio.core.feature.maas

import androidx.lifecycle.MutableLiveData

import com.calberio.sdk.result.Event

import kotlin.Unit

interface CodeValidationInterface {
    var code: String
    val doneEnteringCodeEvent: MutableLiveData<Event<Unit>>
}
