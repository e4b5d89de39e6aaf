/*
 * Matches list items of type CardsSettings; the list and position arguments play no part.
 */
package com.`is`.android.views.home.bottomsheet.adapter

object HomeAdapterSettingsDelegateInlinedAdapterDelegateViewBindingDefaultClosure : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        model: Any?,
        items: List<Any?>,
        position: Int,
    ): Boolean = model is CardsSettings
}
