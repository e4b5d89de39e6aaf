/*
 * Extension helpers build Option values from nullables and Results, then unwrap, default, recover
 * or map them; each one branches on Some versus None.
 */
package com.calberio.core.utilities.option

fun <T> T.some(): Option<T> = Option.Some(this)

fun <T> none(): Option<T> = Option.None

/**
 * Null maps to None, and any other value maps to Some.
 */
inline fun <T : Any> T?.toOption(): Option<T> =
    if (this == null) none() else this.some()

/**
 * Failures become None and drop their exception; a success holding null throws at the non-null
 * assertion.
 */
inline fun <T> Result<T>.intoOption(): Option<T> =
    if (isSuccess) getOrThrow()!!.some() else none()

inline fun <T> Option<T>.isNone(): Boolean =
    this is Option.None

inline fun <T> Option<T>.orNull(): T? =
    when (this) {
        is Option.None -> null
        is Option.Some -> data
    }

inline fun <T> Option<T>.getOrElse(block: () -> T): T =
    when (this) {
        is Option.None -> block()
        is Option.Some -> data
    }

/** Static form, as callers written against the OptionKt facade reach it. */
@JvmName("getOrElseOf")
inline fun <T> getOrElse(option: Option<T>, block: () -> T): T = option.getOrElse(block)

/**
 * Unlike getOrElse, the fallback stays wrapped, so a None always turns into Some.
 */
inline fun <T> Option<T>.recover(block: () -> T): Option<T> =
    when (this) {
        is Option.None -> block().some()
        is Option.Some -> this
    }

/**
 * On None this throws IllegalStateException with the message "no data".
 */
inline fun <T> Option<T>.requireData(): T =
    when (this) {
        is Option.None -> error("no data")
        is Option.Some -> data
    }

/** Static form, as callers written against the OptionKt facade reach it. */
@JvmName("requireDataOf")
inline fun <T> requireData(option: Option<T>): T = option.requireData()

inline fun <T, Y> Option<T>.map(block: (T) -> Y): Option<Y> =
    when (this) {
        is Option.None -> Option.None
        is Option.Some -> Option.Some(block(data))
    }
