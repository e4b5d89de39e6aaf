/*
 * Matches list items of type UserJourneyTod for this delegate; the list and position are not
 * consulted.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterUserJourneyTodDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        model: Any?,
        items: List<Any?>,
        position: Int,
    ): Boolean = model is UserJourneyTod
}
