/*
 * Holds the password-changed screen's state, publishing each connect click as a new Event on
 * connectAction for the fragment to observe.
 */
package com.`is`.android.views.passwordreset.passwordchanged

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.Event

@Suppress("KDocMissingDocumentation")
class PasswordChangedViewModel : ViewModel() {
  private val _connectAction = MutableLiveData<Event<Unit>>()
  val connectAction: LiveData<Event<Unit>> = _connectAction

  fun onConnectClicked() {
    // LiveData's setValue must be called on the main thread.
    _connectAction.value = Event(Unit)
  }
}
