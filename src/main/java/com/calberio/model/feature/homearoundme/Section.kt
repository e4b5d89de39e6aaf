/*
 * Sealed base that DataSection, LoadingSection and PlaceHolderSection extend, so when-expressions
 * over it can be exhaustive.
 */
package com.calberio.model.feature.homearoundme

sealed class Section
