/*
 * Builds the launch description for a web-view screen that shows the feedback page. The page URL
 * is the feedback string resource filled with the environment value and the network id, and the
 * title is the feedback menu label. The constructor is internal, so only code in this module
 * creates instances.
 */
package com.calberio.menu.menu.domain

import android.content.Context

import com.calberio.core.domain.BuildParameterResolver
import com.calberio.core.util.Feature
import com.calberio.core.util.getStringByEnv
import com.calberio.menu.R
import com.calberio.model.menu.ActivityRedirector

/**
 * Encapsulates the value of the external feedback URL and any additional parameters associated
 * with it.
 */
class MenuTargetsFeedbackClosure internal constructor(): ActivityRedirector() {

    /**
     * Builds a new target on each call from the given context, so nothing is cached between calls.
     */
    override fun invoke(appContext: Context): ActivityRedirector.ActivityTarget {
        // The environment value and the network id go to the format string in this order, so the
        // resource's placeholders must match.
        val environment: String? = appContext.getStringByEnv("dev", "qa", "preprod", "prod")
        // The activity is given by a class-name string, so the compiler will not check it.
        return ActivityRedirector.ActivityTarget(
            name = "com.is.android.views.base.BaseContentWebViewActivity",
            args = Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(
                url = String.format(
                    appContext.getString(R.string.feedback_url),
                    environment,
                    BuildParameterResolver.networkId(appContext)
                ),
                resTitle = R.string.menu_item_feedback
            )
        )
    }
}
