/*
 * Holds a fragment value tied to the view lifecycle and clears it on that lifecycle's ON_DESTROY,
 * so it does not outlive the view. Each setValue re-registers the observer on the current
 * viewLifecycleOwner. An optional block builds the value when it is read while empty.
 */
package com.calberio.sdk.tools.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>() : ReadWriteProperty<Fragment, T>, LifecycleObserver {

    private var _value: T? = null
    private var _constructorBlock: (() -> T)? = null
    private var _wasConstructorCalled = false

    constructor(constructorBlock: () -> T) : this() {
        _constructorBlock = constructorBlock
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // When the value is empty, the block runs and its result is stored through setValue. After
        // ON_DESTROY, the next read takes this path again. With no block, the read fails with
        // error.
        return _value ?: _constructorBlock?.takeUnless { _wasConstructorCalled }
                ?.invoke()
                ?.also { setValue(thisRef, property, it) }
        ?: error("Trying to call an auto-cleared value outside of the view lifecycle.")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Removing before adding keeps one registration when the same view lifecycle is reused.
        thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
        _value = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _value = null
    }
}
