/*
 * Holds an entered code, which starts empty, and a live data event for signalling that code entry
 * is done.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.CodeValidationInterface
import com.calberio.sdk.result.Event

class CodeValidationImpl() : CodeValidationInterface {
    override var code: String = ""

    /**
     * Created with no value, so observers get nothing until an event is posted.
     */
    override val doneEnteringCodeEvent : MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

}
