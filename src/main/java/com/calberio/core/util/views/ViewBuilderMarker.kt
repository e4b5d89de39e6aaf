/*
 * DSL marker annotation that keeps nested builder receivers apart.
 */
package com.calberio.core.util.views

@DslMarker
annotation class ViewBuilderMarker
