/*
 * Contract for a home-screen button that supplies its name and layout options, handles clicks on a
 * fragment and streams its visibility.
 */
package com.calberio.feature.interop.homearoundme

import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow

interface HomeButton {
    fun provideName(): String
    fun provideButtonOptions(): HomeButtonOptions
    fun onClickListener(fragment: NavigationFragment)
    fun shouldBeShown(): Flow<Boolean>
}
