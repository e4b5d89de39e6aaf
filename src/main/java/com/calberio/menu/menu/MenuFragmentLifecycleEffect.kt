/*
 * DisposableEffect body that calls the menu view model's onViewShown each time the lifecycle owner
 * reaches ON_RESUME. It adds an observer on entry and returns a result whose dispose removes that
 * same observer.
 */
package com.calberio.menu.menu

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class MenuFragmentLifecycleEffect(
    private val lifecycleOwner: State<LifecycleOwner>,
    private val fragment: MenuFragment
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The lifecycle is captured once so dispose removes the observer from the lifecycle it was
        // added to, even if the State later holds another owner.
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                fragment.viewModel.onViewShown()
            }
        }
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}
