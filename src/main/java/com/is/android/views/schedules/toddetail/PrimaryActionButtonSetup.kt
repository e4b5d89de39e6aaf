/*
 * Styles a MaterialButton from an Action and can be passed wherever a (MaterialButton) -> Unit is
 * expected. Enabled state, label, tint, optional exit icon and click handling come from the
 * action. On newer Android versions the shadow takes the enabled color. The button is then
 * revealed and the fragment re-anchors it to the detail sheet.
 */
package com.`is`.android.views.schedules.toddetail

import android.os.Build
import android.view.View
import com.google.android.material.button.MaterialButton
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.visible

internal class PrimaryActionButtonSetup(
    private val primaryAction: Action,
    private val fragment: TodDetailFragment
) : (MaterialButton) -> Unit {

    override fun invoke(button: MaterialButton) {
        button.isEnabled = primaryAction.enabled
        button.setText(primaryAction.labelRes)
        val enabledColor = button.context.getCompatColor(R.color.mode_tod)
        // The tint list takes the enabled and disabled colors, so the background follows the
        // isEnabled value set above.
        val colorList = button.context.getCompatColorList(
            enabledColor,
            button.context.getCompatColor(R.color.button_disabled_plain)
        )
        button.backgroundTintList = colorList
        if (primaryAction.willLeaveApp) {
            button.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
        } else {
            // Clearing the icon keeps a reused button from showing an exit icon left by an earlier
            // action.
            button.icon = null
        }
        button.setOnClickListener { view -> onPrimaryActionClick(primaryAction, fragment, view) }
        // Outline shadow colors exist only from API 28, so older devices keep their default
        // elevation and shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            button.elevation = fragment.dp2px(10).toFloat()
            button.outlineAmbientShadowColor = enabledColor
            button.outlineSpotShadowColor = enabledColor
        }
        button.visible(true, 500)
        // Anchoring is done last, after the button has been configured and made visible.
        fragment.anchorPrimaryButtonToDetailSheet()
    }

    private fun onPrimaryActionClick(action: Action, fragment: TodDetailFragment, view: View) {
        action.onClickEventFromType(fragment, null)
    }
}
