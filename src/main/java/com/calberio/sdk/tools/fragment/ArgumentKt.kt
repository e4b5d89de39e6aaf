/*
 * Delegate factories that read a bundle value lazily, on the property's first access, using
 * customKey or else the property's name as the key. If T is nullable, a missing bundle gives null.
 * Otherwise checkNotNull throws IllegalStateException with the given message.
 */
@file:JvmName("ArgumentKt")

package com.calberio.sdk.tools.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

inline fun <reified T> argument(customKey: String? = null) = object : LazyProvider<Fragment, T> {
    override fun provideDelegate(
            reference: Fragment,
            property: KProperty<*>
    ): Lazy<T> = lazy {
        // Missing arguments are only tolerated when T is nullable
        val bundle = if (typeOf<T>().isMarkedNullable) reference.arguments
        else checkNotNull(reference.arguments) { "No arguments given to the fragment" }
        // With a non-null T, a missing key gives null, and this cast then fails.
        bundle?.get(customKey ?: property.name) as T
    }
}

/**
 * Same lookup, but the bundle comes from a lambda run on any receiver R rather than from
 * Fragment.arguments.
 */
inline fun <R, reified T> argument(customKey: String?, noinline arguments: R.() -> Bundle?) =
        object : LazyProvider<R, T> {
            override fun provideDelegate(reference: R, property: KProperty<*>) = lazy {
                // Missing arguments are only tolerated when T is nullable
                val bundle = if (typeOf<T>().isMarkedNullable) arguments(reference)
                else checkNotNull(arguments(reference)) { "No arguments given to the fragment" }
                bundle?.get(customKey ?: property.name) as T
            }
        }
