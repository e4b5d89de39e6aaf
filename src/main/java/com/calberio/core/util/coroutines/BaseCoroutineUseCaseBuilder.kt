/*
 * Marker interface shared by the coroutine use-case DSL builders.
 */
package com.calberio.core.util.coroutines

@CoroutineUseCaseBuilderMarker
interface BaseCoroutineUseCaseBuilder
