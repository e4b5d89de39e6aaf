/*
 * Marks DSL builders such as CoroutineResultBuilder so nested builder lambdas cannot implicitly
 * call members of an outer builder receiver.
 */
package com.calberio.core.util.coroutines

@DslMarker
annotation class CoroutineUseCaseBuilderMarker
