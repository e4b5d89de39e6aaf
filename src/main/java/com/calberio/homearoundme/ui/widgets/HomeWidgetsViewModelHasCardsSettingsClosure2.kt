/*
 * Each invocation asks the held context, through hasFeature, whether the HomeAroundMe
 * CardsSettings feature is present.
 */
package com.calberio.homearoundme.ui.widgets

import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature

internal class HomeWidgetsViewModelHasCardsSettingsClosure2(
    private val context: Context
) : () -> Boolean {
    override fun invoke(): Boolean {
        return context.hasFeature(Feature.HomeAroundMe.CardsSettings)
    }
}
