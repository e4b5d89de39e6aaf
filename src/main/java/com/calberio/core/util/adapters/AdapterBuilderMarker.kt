/*
 * Stops nested adapter DSL blocks from implicitly using outer builder receivers.
 */
package com.calberio.core.util.adapters

@DslMarker
annotation class AdapterBuilderMarker
