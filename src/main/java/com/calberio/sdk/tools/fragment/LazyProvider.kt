/*
 * Contract for a delegate provider that supplies a Lazy.
 */
package com.calberio.sdk.tools.fragment

import kotlin.reflect.KProperty

interface LazyProvider<R, T> {
    operator fun provideDelegate(reference: R, property: KProperty<*>): Lazy<T>
}
