/*
 * Sets up the detail screen's primary action button from a PrimaryActionInfo. It applies the
 * enabled state, label, tint, exit icon, click handler and shadow colour, then fades the button in
 * and anchors it to the detail bottom sheet. Clicks run the action through onClickEventFromType
 * and pass primaryActionLoading as the loader.
 */
package com.calberio.homearoundme.ui.home

import android.os.Build
import android.view.View
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.instantbase.actions.onClickEventFromType
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.NavigationFragment

internal class HomeFragmentRegisterUIClosure15x1(private val model: HomeViewModel,
                                                 private val primaryAction: PrimaryActionInfo,
                                                 private val homeFragment: HomeFragment) : Function1<MaterialButton, Unit>{
    override operator fun invoke(btn: MaterialButton) {
        // A null loading value counts as not loading.
        val loading = model.primaryActionLoading.value ?: false
        // The button is enabled only when the action allows it and no primary action is in
        // progress.
        btn.isEnabled = primaryAction.action.enabled && !loading
        btn.setText(primaryAction.action.labelRes)
        btn.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        // A given tint becomes a colour list with button_disabled_plain as the disabled colour.
        // Without a tint, the network primary colour is used.
        btn.backgroundTintList = primaryAction.backgroundTint?.let { colorInt ->
            btn.context.getCompatColorList(colorInt, btn.context.getCompatColor(R.color.button_disabled_plain))
        } ?: btn.context.getCompatColorList(R.color.networkPrimaryColor)
        // Actions that leave the app get a trailing exit icon. Any other action clears the icon,
        // so a reused button drops an old one.
        if (primaryAction.action.willLeaveApp) {
            btn.setIconResource(R.drawable.ic_exit_to_app_black_24dp)
            btn.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        } else {
            btn.icon = null
        }
        // Each call replaces the previous listener, so only the latest primaryAction is run on
        // click.
        btn.setOnClickListener { v: View ->
            onPrimaryActionClick(primaryAction, homeFragment)
        }
        // The outline shadow colour setters exist only from API 28, so older devices keep the
        // default shadow. Elevation is set only when a tint exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            primaryAction.backgroundTint?.let { colorInt ->
                btn.elevation = homeFragment.dp2px(10).toFloat()
                btn.outlineAmbientShadowColor = colorInt
                btn.outlineSpotShadowColor = colorInt
            }
        }

        // Anchoring happens right after the show call, using the binding's primary action button,
        // not necessarily btn.
        btn.visible(true, 500L)
        homeFragment.anchorViewToBottomSheet(homeFragment.binding.detailPrimaryActionButton, homeFragment.binding.detailBottomSheet)
    }

    companion object {
        /**
         * The fragment is cast to NavigationFragment, which throws if HomeFragment is not one.
         */
        private fun onPrimaryActionClick(primaryAction: PrimaryActionInfo, homeFragment: HomeFragment) {
            primaryAction.action.onClickEventFromType(
                homeFragment as NavigationFragment,
                MixPanelViewContext.AROUND,
                loader = homeFragment.viewModel.primaryActionLoading)
        }
    }
}
