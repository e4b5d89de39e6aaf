package com.calberio.core.utilities.result

/**
 * Calls the specified function [block] on [MonadicComprehensionContext]
 * and catches the potential [MonadicComprehensionError] and general throwable exception to return a [Result]
 *
 * On final unwrapping block. You can handle some smart cast here
 * with something like: `requireNotNull(result) { "result should be not null" }`
 */
inline fun <reified T : Any> resultComprehension(
    onEnd: () -> Unit = {},
    crossinline block: MonadicComprehensionContext.() -> Result<T>,
): Result<T> = try {
    // A fresh context per call; abortOnError and abort jump straight to the catch below.
    block(MonadicComprehensionContext())
} catch (e: MonadicComprehensionError) {
    // Must come before the Throwable catch, or an abort would be wrapped as a new error.
    e.err
} catch (e: Throwable) {
    // Any other throwable, cancellation included, is turned into an error result rather than
    // rethrown.
    Result.error(e)
} finally {
    // Runs on success, abort and failure alike.
    onEnd()
}
