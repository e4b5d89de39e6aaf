/*
 * Lets an AndroidViewModel read string and plural resources through its Application, without an
 * Activity or Fragment.
 */
package com.`is`.android.sharedextensions

import android.app.Application
import androidx.annotation.PluralsRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.getString(resString: Int): String {
    return getApplication<Application>().getString(resString)
}

/**
 * formatArgs is passed on as a single format argument, so it fills only the first placeholder of
 * the plural string.
 */
fun AndroidViewModel.getQuantityString(@PluralsRes id: Int, quantity: Int, formatArgs: Any? = null): String {
    return getApplication<Application>().resources.getQuantityString(id, quantity, formatArgs)
}
