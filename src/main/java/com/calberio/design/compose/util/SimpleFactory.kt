/*
 * Wraps a lambda as a ViewModelProvider.Factory that runs the lambda on each create call.
 */
package com.calberio.design.compose.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
private class SimpleFactory<VM : ViewModel>(private val create: () -> VM) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = create()
        // The lambda ignores modelClass, so the result is checked; asking for an unrelated class
        // throws instead of failing on a bad cast.
        if (modelClass.isInstance(model)) {
            return model as T
        } else {
            throw IllegalArgumentException("Can not create ViewModel for class: $modelClass")
        }
    }
}

fun <VM : ViewModel> viewModelProviderFactoryOf(create: () -> VM): ViewModelProvider.Factory {
    return SimpleFactory(create)
}
