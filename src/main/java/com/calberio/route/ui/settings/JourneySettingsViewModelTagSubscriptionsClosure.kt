/*
 * Singleton callback that configures a user-properties builder by handing
 * MixpanelSubscriptionTagger to its mixpanel section.
 */
package com.calberio.route.ui.settings

import com.calberio.sdktagmanager.UserPropertiesBuilder

internal object JourneySettingsViewModelTagSubscriptionsClosure : (UserPropertiesBuilder) -> Unit {
    override fun invoke(userPropertiesBuilder: UserPropertiesBuilder) {
        userPropertiesBuilder.mixpanel(MixpanelSubscriptionTagger)
    }
}
