/*
 * CommunityValidationActivity implements it to move from the e-mail step to the code step and then
 * finish.
 */
package com.`is`.android.views.communities

/**
 * The steps of joining a closed community: the e-mail the code was sent to was accepted, then the
 * code was.
 */
interface CommunityValidationListener {
    fun onMailValid(mail: String)

    fun onCodeValid()
}
