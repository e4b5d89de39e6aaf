/*
 * When invoked, navigates the main nav controller to the login fragment captured at construction.
 */
package com.`is`.android.views

import com.ncapdevi.fragnav.NavigationFragment

internal class MainCalbeRioRegisterUIClosure13x1(
    private val mainCalbeRio: MainCalbeRio,
    private val loginFragment: NavigationFragment
) : () -> Unit {
    override fun invoke() {
        mainCalbeRio.navController.navigate(loginFragment)
    }
}
