package com.calberio.model.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdktagmanager.tags.ISTag
import kotlin.reflect.KClass

/**
 * @param navigationId : Id destination from any navigation graph
 * @param imageResId : Menu item icon
 * @param imageUrl : Distant menu icon url
 * @param title : Menu item title
 * @param action : Result action while menu click
 * @param tag : Analytics tag value
 * @param tagProperties : Tag properties give others caracteristics to send with the tag
 * @param fragmentNavigation : In case we navigate to a fragment
 * @param fragmentRedirector : In case we have custom navigation
 * @param activityNavigation : In case we navigate to an activity
 * @param activityRedirector : In case we have custom navigation
 * @param intentNavigation : In case we navigate to with an intent
 * @param requestCode : In case we navigate from an activity to another activity
 */
data class MenuTarget(
    val navigationId: Int? = null,
    val imageResId: ImageResource?,
    val imageUrl: String? = null,
    val title: StringResource,
    val action: Action,
    val tag: String?,
    val tagProperties: List<ISTag<*>> = emptyList(),
    val fragmentNavigation: FragmentNavigation? = null,
    val fragmentRedirector: FeatureRedirector? = null,
    val activityNavigation: ActivityNavigation? = null,
    val activityRedirector: ActivityRedirector? = null,
    val intentNavigation: IntentNavigation? = null,
    val requestCode: Int? = null,
    /**
     * Notification count to add in badge
     */
    var notificationCount: Int = 0,
) {
    /**
     * Only the fragment's class is held, so the destination is created when navigating, with the
     * optional bundle as its arguments.
     */
    data class FragmentNavigation(
        val fragment: KClass<out Fragment>,
        val bundle: Bundle? = null,
    )

    /**
     * This requestCode is separate from the one on MenuTarget, so either level can supply a code
     * for starting an activity for a result.
     */
    data class ActivityNavigation(
        val activity: KClass<out Activity>,
        val bundle: Bundle? = null,
        val requestCode: Int? = null,
    )

    /**
     * The intent travels with its own optional bundle, kept apart from any extras the intent may
     * already carry.
     */
    data class IntentNavigation(
        val intent: Intent,
        val bundle: Bundle? = null,
    )

    /**
     * Action is separate from the navigation fields. A NAVIGATE target still needs one of the
     * navigation or redirector fields, while the other values need none of them.
     */
    enum class Action {
        NONE, NAVIGATE, CONTACT, CALL, LOGOUT, RATING, TERMS_OF_USE, PRIVACY_POLICY, ROUTE, LANGUAGES
    }
}
