/*
 * Empty interface that carries the ViewBuilderMarker DSL annotation for builders implementing it.
 */
package com.calberio.core.util.views

@ViewBuilderMarker
interface BaseViewBuilder
