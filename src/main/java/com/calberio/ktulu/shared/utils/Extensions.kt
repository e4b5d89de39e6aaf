package com.calberio.ktulu.shared.utils

import com.calberio.ktulu.shared.annotation.InternalApi

import io.github.aakira.napier.Napier

/**
 * Map elements of a list with safe call for parsing.
 * Elements whose mapping throws or returns null are skipped.
 *
 * @param call map method for parsing T
 */
@InternalApi
inline fun <S, T> Iterable<S>.mapCatching(call: (S) -> T?): List<T> {
    // Order of surviving elements follows the source iteration; skipped items leave no gap.
    val dest = ArrayList<T>()
    for (item in this) {
        try {
            val value = call(item)
            if (value != null) {
                dest.add(value)
            }
        } catch (e: Exception) {
            // Only Exception is caught, so Errors still propagate and abort the whole mapping.
            Napier.w("Failed to parse data", e, "Parsing")
        }
    }

    return dest
}

/**
 * Remove every '+' and the digits following it
 */
@InternalApi
internal fun String.trimDate(): String = replace("""\+[0-9]*""".toRegex(), "")
