/*
 * Styles a MaterialButton as the list's primary action button: it sets label, enabled state, tint,
 * an optional exit icon and the click handling, and on Android P and later a tinted shadow. Each
 * call overwrites the fields it sets, so the same button can be set up again.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.os.Build
import android.view.View
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.instantbase.actions.onClickEventFromType
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.sharedextensions.getThemeColorStateList

internal class CarVehicleListFragmentSetPrimaryActionClosure(private val primaryAction: Action, private val fragment: CarVehicleListFragment) : (MaterialButton) -> Unit {
    override fun invoke(button: MaterialButton) {
        button.apply {
            visibility = View.VISIBLE
            isEnabled = primaryAction.enabled
            setText(primaryAction.labelRes)
            backgroundTintList = context.getThemeColorStateList(R.attr.networkPrimaryColor)
            if (primaryAction.willLeaveApp) {
                setIconResource(R.drawable.ic_exit_to_app_black_24dp)
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
            } else {
                // Clears any icon left from an earlier call, so a reused button does not keep the
                // exit icon.
                icon = null
            }
            // The action's own handler runs first, with the AROUND context, and then a tracking
            // event is sent through the view model's tag manager.
            setOnClickListener {
                primaryAction.onClickEventFromType(fragment, MixPanelViewContext.AROUND)
                fragment.viewModel.sdkTagManager.track(CarVehicleListFragmentSetPrimaryActionClosure1x1x1(fragment))
            }

            // Shadow colors need API 28, so older devices keep the default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                elevation = fragment.dp2px(10).toFloat()
                outlineAmbientShadowColor = context.getThemeColor(R.attr.networkPrimaryColor)
                outlineSpotShadowColor = context.getThemeColor(R.attr.networkPrimaryColor)
            }
        }
    }
}
