/*
 * Creates a fragment of the given class and returns it as that exact type.
 */
package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

interface FragmentInstantiator {
    fun <T : Fragment> instantiate(clazz: KClass<T>) : T
}
