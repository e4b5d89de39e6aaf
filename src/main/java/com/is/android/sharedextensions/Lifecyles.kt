/*
 * Extensions that fetch ViewModels from an activity or fragment store, wrap the androidx LiveData
 * operators, turn one LiveData emission into a suspending result, and collect a Flow only while a
 * lifecycle owner is at least in a given state.
 */
package com.`is`.android.sharedextensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map as lifecycleMap
import androidx.lifecycle.switchMap as lifecycleSwitchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Deprecated(
    message = "Use Koin and by viewModel { parametersOf(...) } instead",
    replaceWith = ReplaceWith("by viewModel { parametersOf() }")
)
/**
 * With a null factory the default one is used; the same activity and ViewModel class return the
 * same cached instance.
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(provider: ViewModelProvider.Factory? = null) =
    if (provider != null) {
        ViewModelProvider(this, provider)
    } else {
        ViewModelProvider(this)
    }
        .get(VM::class.java)

@Deprecated(
    message = "Use Koin and by viewModel { parametersOf(...) } instead",
    replaceWith = ReplaceWith("by viewModel { parametersOf() }")
)
/**
 * Scoped to the fragment's own store, so the instance lives as long as the fragment, not its host.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(provider: ViewModelProvider.Factory? = null) =
    if (provider != null) {
        ViewModelProvider(this, provider)
    } else {
        ViewModelProvider(this)
    }
        .get(VM::class.java)

@Deprecated(
    message = "Use Koin and by sharedViewModel() / sharedViewModem { parametersOf(...) } instead",
    replaceWith = ReplaceWith("by sharedViewModel")
)
/**
 * Scoped to the host activity, so its fragments share one instance per class; requireActivity
 * throws when detached.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(provider: ViewModelProvider.Factory? = null) =
    if (provider != null) {
        ViewModelProvider(requireActivity(), provider)
    } else {
        ViewModelProvider(requireActivity())
    }
        .get(VM::class.java)

/**
 * Delegates to the aliased androidx map; body runs on each source value while the result is
 * observed.
 */
fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> =
    lifecycleMap {
        body.invoke(it)
    }

fun <X, Y> LiveData<X>.switchMap(body: (X) -> LiveData<Y>): LiveData<Y> =
    lifecycleSwitchMap {
        body.invoke(it)
    }

/**
 * Suspends until the next value matching [changedCondition] is emitted, then stops observing.
 */
suspend fun <T> LiveData<T>.getNextValue(changedCondition: (T) -> Boolean = { true }) = suspendCoroutine<T> { continuation ->
    object : Observer<T> {
        override fun onChanged(value: T) {
            if (changedCondition(value)) {
                // Removed before resuming so a later emission cannot resume the continuation
                // twice, which throws.
                removeObserver(this)
                continuation.resume(value)
            }
        }
    }.let {
        // observeForever ignores lifecycle and must run on the main thread; if no value ever
        // matches, the coroutine never resumes.
        observeForever(it)
    }
}

@Suppress("DeferredResultUnused")
inline fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline action: suspend CoroutineScope.(T) -> Unit
): Job = owner.lifecycleScope.launch {
    // Starts collection when the owner reaches minActiveState and cancels it below that,
    // restarting the Flow on each return.
    owner.repeatOnLifecycle(minActiveState) {
        this@launchAndCollectIn.collect {
            action(it)
        }
    }
}
