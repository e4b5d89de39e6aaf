/*
 * Shared base for rocket hub screens. It binds the activity-scoped RocketHubViewModel, the
 * injected RocketView that shows and removes the primary action view, and the QR-scan and location
 * result launchers created as property initializers. Subclasses inflate the layout, attach the
 * adapter and call registerBackEvent once a view exists. When the view model signals that the
 * primary action view is closing, onBackPressed pops navigation and removes that view. Subclasses
 * set wentForward before navigating deeper, which decides in onPause whether the status bar color
 * is restored; onDestroyView removes the child fragment tagged ROCKET_FRAGMENT_TAG.
 */
package com.calberio.instantbase.rocket.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.core.util.CoreFragment
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.instantbase.actions.RegisterMaasQrCodeScan
import com.calberio.instantbase.rocket.RocketView
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Returns the span index of the child view at [position], or null when it can't be resolved.
 */
fun RecyclerView.tryGetSpanIndexForPosition(position: Int): Int? = runCatching {
    (this[position].layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
}.getOrNull()

abstract class BaseRocketHubFragment<T : ViewBinding> :
    CoreFragment<T, RocketHubViewModel>(hasBottomNavigationView = false)
    , RegisterMaasQrCodeScan
    , RegisterLocationPermission {
    // sharedViewModel gives the instance scoped to the host activity, so sibling fragments share
    // the same loading state, items and events.
    override val viewModel: RocketHubViewModel by sharedViewModel()
    protected val rocketHandler: RocketView by inject()

    protected val rocketDelegates by lazy {
        viewModel.getDelegates(childFragmentManager, ROCKET_FRAGMENT_TAG)
    }

    protected var wentForward = false

    protected var adapter: AsyncListDifferDelegationAdapter<RocketHubItem> by autoClearedValue()

    protected val loading = MutableLiveData<Boolean>(false)

    companion object {
        const val ROCKET_FRAGMENT_TAG = "RocketHubFragment"
    }

    // The callback closes the primary action view and then suspends for 300 ms; loading is the
    // fragment's own LiveData, which subclasses keep in step with the view model's loading state.
    override var maasScanResultLauncher: ActivityResultLauncher<QrCodeData>? =
        registerMaasQrCodeScan(this, loading) {
            viewModel.closePrimaryActionView()
            delay(300)
        }

    // region LOCATION
    override val locationClient: FusedLocationClient by inject()

    override var locationPermissionResultLauncher: ActivityResultLauncher<Array<String>> =
        registerLocationPermission(this)

    override var settingsPermissionResultLauncher: ActivityResultLauncher<Intent> =
        registerSettingsPermission(this)

    override var settingsLocationResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerSettingsLocation(this)

    override val locationUsability: MutableStateFlow<Event<Boolean>> = MutableStateFlow(Event(false))
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property runs getDelegates during onCreate instead of on first use by a
        // subclass.
        rocketDelegates
    }

    /**
     * Navigate back when the primary action view is closed
     */
    fun registerBackEvent(){
        // viewLifecycleOwner throws until the view exists, so call this from view setup or later;
        // the observer goes away with the view.
        viewModel.closePrimaryActionViewEvent.observeEvent(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    protected fun tagClickedItem(it: RocketHubItem.Clickable) {
        viewModel.sdkTagManager.track {
            mixpanel {
                extras {
                    // Records the tag of the item's first action under the MODE key, or null when
                    // the item has no actions.
                    extra(Events.MODE.value to it.actions.firstOrNull()?.tag)
                }
            }
        }
    }

    /**
     * Navigates back and removes the RocketView (primary action view)
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBack()
        rocketHandler.removePrimaryActionView(requireContext())
        return false
    }

    // Hide the primary action view without animation when detached
    override fun onDetach() {
        super.onDetach()
        rocketHandler.removePrimaryActionView(requireContext(), withAnimation = false)
    }

    override fun onPause() {
        super.onPause()
        // Restore the status bar color unless we navigated forward
        if (!wentForward) {
            requireActivity().restoreStatusBarColor()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getDelegates is queried again here rather than reusing the lazy value. Only when it
        // returns delegates is the tagged child fragment removed, and commitAllowingStateLoss
        // avoids the exception a plain commit throws after state is saved.
        if (viewModel.getDelegates(childFragmentManager, ROCKET_FRAGMENT_TAG).isNotEmpty()) {
            val fragment = childFragmentManager.findFragmentByTag(ROCKET_FRAGMENT_TAG)
            fragment?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }
}
