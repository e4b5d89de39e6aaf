/*
 * Builds the launch description for a web-view screen that shows the external store page. The page
 * URL is a string resource filled with the environment value and the network id, and the title is
 * the store menu label.
 */
package com.calberio.menu.menu.domain

import android.content.Context

import com.calberio.core.domain.BuildParameterResolver
import com.calberio.core.util.Feature
import com.calberio.core.util.getStringByEnv
import com.calberio.menu.R
import com.calberio.model.menu.ActivityRedirector

/**
 * Encapsulates the value of the external store URL and any additional parameters associated with it.
 */
class ExternalStoreRedirector internal constructor(): ActivityRedirector() {

    override fun invoke(appContext: Context): ActivityRedirector.ActivityTarget {
        // The environment value and the network id are passed to the format string in this order,
        // so the resource's placeholders must take them that way.
        val environment: String? = appContext.getStringByEnv("dev", "qa", "preprod", "prod")
        // The activity is named by a class-name string, so the compiler will not catch a rename of
        // that class.
        return ActivityRedirector.ActivityTarget(
            name = "com.is.android.views.base.BaseContentWebViewActivity",
            args = Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(
                url = String.format(
                    appContext.getString(R.string.external_store_url),
                    environment,
                    BuildParameterResolver.networkId(appContext)
                ),
                resTitle = R.string.menu_item_external_store
            )
        )
    }
}
