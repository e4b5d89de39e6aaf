package com.calberio.homearoundme.ui.aroundme

import com.calberio.log.Timber

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handle Exceptions inside AroundMe bottom sheet
 *
 * Stops the loading state and logs the exception.
 */
class AroundMeDetailBottomSheetViewModelGetMoreDetailTaskInlinedCoroutineExceptionHandlerClosure(
  key: CoroutineExceptionHandler.Key,
  private val viewModel: AroundMeDetailBottomSheetViewModel
):
  AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {

  /**
   * Without this, a failing task would leave loading on forever. postValue is used because the
   * handler may run off the main thread.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    viewModel._isLoading.postValue(false)
    // Failures are only logged. No error event is published.
    Timber.w(exception)
  }
}
