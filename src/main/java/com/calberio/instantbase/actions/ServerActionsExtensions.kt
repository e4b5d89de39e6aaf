/*
 * Turns a click on an Action into starting the action and tagging it. The fragment overload packs
 * the fragment's lifecycle scope, controllers, activity, context and optional capability casts
 * into a NavigationBundle. The bundle overload launches a coroutine in that scope, may show a
 * leave-app toast and wait, and then calls processClick. processClick hands the action to a lazily
 * resolved repository, which first starts it and then tags it.
 */
package com.calberio.instantbase.actions

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calberio.core.R
import com.calberio.core.data.actions.MixPanelViewContext
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.model.core.data.action.Action
import com.calberio.sdktagmanager.tags.BaseTag
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The Koin lookup waits until the first click. The outer lazy returns inject's Lazy, and .value
 * resolves the instance, so by then Koin must be started with ServerActionRepository in the root
 * scope.
 */
private val repository: Lazy<ServerActionRepository> by lazy {
	KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject<ServerActionRepository>()
}

/**
 * requireActivity and requireContext make this fail if the fragment is not attached. The as? casts
 * leave the location and QR fields null when the fragment does not implement those interfaces.
 */
fun Action.onClickEventFromType(
	fragment: NavigationFragment,
	context: MixPanelViewContext?,
	callContext: String? = null,
	metadata: List<BaseTag>? = null,
	loader: MutableLiveData<Boolean>? = null,
	successBlock: (suspend () -> Unit)? = null,
) = onClickEventFromType(
	navigation = NavigationBundle(
		lifecycleCoroutineScope = fragment.lifecycleScope,
		navController = fragment.findNavController(),
		bottomSheetController = fragment.findBottomSheetFlowController(),
		activity = fragment.requireActivity(),
		context = fragment.requireContext(),
		locationPermission = fragment as? RegisterLocationPermission,
		qrCodeScan = fragment as? RegisterMaasQrCodeScan,
		fragment = fragment
	),
	context = context,
	callContext = callContext,
	metadata = metadata,
	loader = loader,
	successBlock = successBlock
)

fun Action.onClickEventFromType(
	navigation: NavigationBundle,
	context: MixPanelViewContext?,
	callContext: String? = null,
	metadata: List<BaseTag>? = null,
	loader: MutableLiveData<Boolean>? = null,
	successBlock: (suspend () -> Unit)? = null,
) {
	navigation.lifecycleCoroutineScope.launch {

		// Avoid alerting for actions not leaving app.
		if (willLeaveApp && navigation.context.resources.getBoolean(R.bool.display_alert_when_action_will_leave_app)) {
			val message = navigation.context
				.getString(R.string.action_alert_will_leave_app_message, navigation.context.getString(R.string.app_name))
			Toast.makeText(navigation.context, message, Toast.LENGTH_SHORT).show()
			// The delay suspends without blocking so the toast can be read before the action runs.
			// If the lifecycle scope is cancelled during these 3 seconds, processClick never runs.
			delay(3000L)
		}
		processClick(this@onClickEventFromType, navigation, navigation.lifecycleCoroutineScope, context, callContext, metadata, loader, successBlock)
	}
}

/**
 * This builds the bundle the same way as the public fragment overload, but the coroutine scope is
 * passed in separately and not taken from the bundle.
 */
private fun processClick(
	action: Action,
	fragment: NavigationFragment,
	coroutineScope: CoroutineScope,
	context: MixPanelViewContext?,
	callContext: String? = null,
	metadata: List<BaseTag>? = null,
	loader: MutableLiveData<Boolean>? = null,
	successBlock: (suspend () -> Unit)? = null,
) = processClick(
	action = action,
	navigation = NavigationBundle(
		lifecycleCoroutineScope = fragment.lifecycleScope,
		navController = fragment.findNavController(),
		bottomSheetController = fragment.findBottomSheetFlowController(),
		activity = fragment.requireActivity(),
		context = fragment.requireContext(),
		locationPermission = fragment as? RegisterLocationPermission,
		qrCodeScan = fragment as? RegisterMaasQrCodeScan,
		fragment = fragment
	),
	coroutineScope = coroutineScope,
	context = context,
	callContext = callContext,
	metadata = metadata,
	loader = loader,
	successBlock = successBlock
)

private fun processClick(
	action: Action,
	navigation: NavigationBundle,
	coroutineScope: CoroutineScope,
	context: MixPanelViewContext?,
	callContext: String? = null,
	metadata: List<BaseTag>? = null,
	loader: MutableLiveData<Boolean>? = null,
	successBlock: (suspend () -> Unit)? = null,
) {
	repository.value.startAction(
		action = action,
		navigation = navigation,
		coroutineScope = coroutineScope,
		callContext = callContext,
		loader = loader,
		successBlock = successBlock
	)
	// Tagging runs only after startAction returns, so it is skipped if startAction throws. A null
	// context or null metadata is passed on as is.
	repository.value.tagAction(action, context, metadata)
}
