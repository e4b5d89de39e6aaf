/*
 * Drives the home screen's search bar. It inflates the bar, wires the back, locate-me and search
 * click zone, and reshapes the bar as the home mode moves between start, around-me and detail.
 * onCreateView must run before the other methods. Views are reached through the nullable binding,
 * so calls made before inflation change nothing. Layout changes clone the current ConstraintSet,
 * change one anchor, start a 150 ms decelerating AutoTransition and then apply the set.
 * searchTitleText carries a chosen place name from updateSearchWithPoi into updateToAroundMeState,
 * which uses it once.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.databinding.HomeSearchBarBinding
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible
import com.`is`.android.sharedextensions.gone

/**
 * The fragment, permission helper and HomeViewModel go to the parent delegate. mapViewModel is
 * only read here, when a search is launched.
 */
class DefaultHomeSearchDelegate(
    private val homeFragment: HomeFragment,
    locationPermission: RegisterLocationPermission,
    private val viewModel: HomeViewModel,
    private val mapViewModel: HomeMapViewModel
) : HomeSearchDelegate(homeFragment, locationPermission, viewModel) {

    /**
     * Stays null until onCreateView assigns it. The FAB getters and rootHeight depend on it.
     */
    private var binding: HomeSearchBarBinding? = null

    override val locateMe: FloatingActionButton?
        get() = binding?.locateMe
    override val back: FloatingActionButton?
        get() = binding?.back
    override val layersFab: FloatingActionButton?
        get() = binding?.layersFab

    /**
     * Reports 0 before inflation, and also before the container has been measured, since an
     * unlaid-out view has height 0.
     */
    override val rootHeight: Int
        get() = binding?.searchContainerView?.height ?: 0

    override val allowAroundMeSheet = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The bar is not attached to the container here, so the caller attaches the returned root
        // itself.
        val homeSearchBarBinding = HomeSearchBarBinding.inflate(inflater, container, false)
        binding = homeSearchBarBinding
        return homeSearchBarBinding.root
    }

    override fun onViewCreated() {
        binding?.apply {
            back.setOnClickListener {
                homeFragment.onBackPressed()
            }
            locateMe.setOnClickListenerDebounced {
                onLocateMeClicked()
            }

            // The click zone starts hidden. updateToAroundMeState shows it again and the start and
            // detail states hide it.
            goToClickZone.invisible(false)

            goToClickZone.setOnClickListener {
                onSearchClicked()
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so the status bar style is reapplied after another screen may have
        // changed it.
        with(homeFragment) { requireActivity().setLightStatusBar() }
    }

    override fun onSearchClicked() {
        // The parent's handling runs first. After that the click either opens search or, with no
        // search feature, shows a short toast.
        super.onSearchClicked()
        if (hasSearchFeature) {
            // activity may be null once the fragment is detached, and then the click is
            // ignored.
            homeFragment.activity?.let {
                it.launchSearch(mapViewModel)
            }
        } else {
            // As in the branch above, a detached fragment has no activity, and then no toast is
            // shown.
            homeFragment.activity?.apply {
                val displayToast = Toast.makeText(this, "App does not have search feature", Toast.LENGTH_SHORT)
                displayToast.show()
            }
        }
    }

    /**
     * Picking a bare coordinate leaves the title as it is.
     */
    override fun updateSearchWithLatLng(latLng: LatLng) {
    }

    override fun updateSearchWithPoi(poi: Poi) {
        // The user's own position shows the generic "search on map" hint instead of a name
        if (poi.type != "MY_POSITION") {
            // Kept in searchTitleText so a later switch into around-me mode can show this name
            // again.
            searchTitleText = poi.name
            binding?.title?.text = poi.name
            binding?.title?.setTextColor(
                homeFragment.requireContext().getCompatColor(
                    R.color.black
                )
            )
        } else {
            // Clearing it makes the next around-me switch fall back to the grey hint text.
            searchTitleText = null
            binding?.title?.text = homeFragment.requireContext()
                .getString(R.string.home_around_me_search_on_map)
            binding?.title?.setTextColor(
                homeFragment.requireContext().getCompatColor(
                    R.color.grey_700
                )
            )
        }
    }

    override fun expandSearch() {
        // Both FABs hide, and the click zone's top is pinned to the container's top with
        // searchTopPaddingDefault as margin.
        back?.hide()
        locateMe?.hide()
        binding?.searchContainerView?.apply {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(
                R.id.goToClickZone,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                searchTopPaddingDefault
            )
            // The transition has to begin before applyTo so it can record the old layout. In the
            // other order the bar would jump without animating.
            TransitionManager.beginDelayedTransition(
                this, AutoTransition()
                    .setDuration(150)
                    .setInterpolator(DecelerateInterpolator()).excludeChildren(
                        RecyclerView::class.java,
                        true
                    )
            )
            constraintSet.applyTo(this)
        }
    }

    /**
     * Uses the same constraint as expandSearch. It differs from retractInAroundMeMode only in
     * hiding the FABs and showing the notification recycler.
     */
    override fun retractInHomeMode(homeDisruptionNotificationRecycler: View) {
        back?.hide()
        locateMe?.hide()
        binding?.searchContainerView?.apply {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(
                R.id.goToClickZone,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                searchTopPaddingDefault
            )

            TransitionManager.beginDelayedTransition(
                this, AutoTransition()
                    .setDuration(150)
                    .setInterpolator(DecelerateInterpolator()).excludeChildren(
                        RecyclerView::class.java,
                        true
                    )
            )
            constraintSet.applyTo(this)
        }
        // The notification list shows in home mode. retractInAroundMeMode removes it with gone
        // instead.
        homeDisruptionNotificationRecycler.visible(true)
    }

    override fun retractInAroundMeMode(homeDisruptionNotificationRecycler: View) {
        // In around-me mode the back and locate-me buttons come back before the bar animates.
        back?.show()
        locateMe?.show()
        binding?.searchContainerView?.apply {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(
                R.id.goToClickZone,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                searchTopPaddingDefault
            )

            TransitionManager.beginDelayedTransition(
                this, AutoTransition()
                    .setDuration(150)
                    .setInterpolator(DecelerateInterpolator()).excludeChildren(
                        RecyclerView::class.java,
                        true
                    )
            )
            constraintSet.applyTo(this)
        }
        homeDisruptionNotificationRecycler.gone(true)
    }

    override fun updateToStartState(oldMode: HomeViewModel.HomeMode?) {
        // oldMode is not read, so entering start mode from any mode hides the click zone.
        binding?.goToClickZone?.invisible(true)
    }

    override fun updateToAroundMeState(oldMode: HomeViewModel.HomeMode?) {
        binding?.goToClickZone?.visible(true)
        // The stored name is used once. For example, after the user picks a place, the first
        // around-me switch shows its name and clears the field, so the next switch shows the hint.
        // This branch keeps the color set earlier by updateSearchWithPoi.
        if (searchTitleText != null) {
            binding?.title?.text = searchTitleText
            searchTitleText = null
        } else {
            binding?.title?.text =
                homeFragment.getString(R.string.home_around_me_search_on_map)
            binding?.title?.setTextColor(
                homeFragment.getCompatColor(
                    R.color.grey_700
                )
            )
        }
        // Returning from detail plays back_arrow_to_cross. This reverses the cross_to_back_arrow
        // animation that updateToDetailState played. Coming from any other mode sets
        // cross_to_back_arrow as a still image instead.
        if (oldMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
            homeFragment.context?.let {
                it.crossToBackAnim(false)
            }
        } else {
            back?.setImageResource(R.drawable.cross_to_back_arrow)
        }
    }

    override fun updateToDetailState() {
        // With no context attached, the icon is left unchanged, but the click zone is still
        // hidden.
        homeFragment.context?.let {
            it.crossToBackAnim(true)
        }
        binding?.goToClickZone?.invisible(true)
    }

    private fun Context.crossToBackAnim(reverted: Boolean) {
        // reverted=true picks cross_to_back_arrow and false picks back_arrow_to_cross. If create
        // returns null, the back icon is cleared and nothing starts.
        val animatedVDrawable = AnimatedVectorDrawableCompat.create(
            this,
            if (reverted) R.drawable.cross_to_back_arrow else R.drawable.back_arrow_to_cross
        )

        back?.setImageDrawable(animatedVDrawable)
        animatedVDrawable?.start()
    }

    override fun setSearchBarStateBackgroundColors(expanded: Boolean) {
        // The flag is stored on the parent before any colors change, whichever way expanded goes.
        searchExpanded = expanded
        if (expanded) {
            // The dimmed background appears only in AROUND_ME mode. Collapsing hides it in every
            // mode.
            if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME) {
                binding?.searchBackground?.visible(true, 150)
            }
            binding?.goToClickZone?.let {
                // The click zone turns grey while expanded and goes back to white below, as a tint
                // over its existing background.
                ViewCompat.setBackgroundTintList(
                    it,
                    ColorStateList.valueOf(it.context.getCompatColor(R.color.home_search_grey))
                )
            }
        } else {
            binding?.searchBackground?.invisible(true, 150)

            binding?.goToClickZone?.let {
                ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(Color.WHITE))
            }
        }
    }

    override fun hideToolbar(animateToStartPosition: Boolean) {
        // The recorded constraints for search_container_view change so that its bottom meets the
        // parent's top and its top anchor is dropped. Then the change is animated like the other
        // layout moves.
        binding?.searchContainerView?.apply {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(
                R.id.search_container_view,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            // One edge is cleared so the view is never held by both a top and a bottom anchor at
            // once. showToolbar clears the opposite edge.
            constraintSet.clear(
                R.id.search_container_view,
                ConstraintSet.TOP
            )
            TransitionManager.beginDelayedTransition(
                this, AutoTransition()
                    .setDuration(150)
                    .setInterpolator(DecelerateInterpolator()).excludeChildren(
                        RecyclerView::class.java,
                        true
                    )
            )
            constraintSet.applyTo(this)
        }
    }

    override fun showToolbar(showFabs: Boolean) {
        binding?.searchContainerView?.apply {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // Mirrors hideToolbar. The top anchor goes under statusBarBackground with no margin,
            // and the bottom anchor is cleared.
            constraintSet.connect(
                R.id.search_container_view,
                ConstraintSet.TOP,
                R.id.statusBarBackground,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.clear(R.id.search_container_view, ConstraintSet.BOTTOM)
            TransitionManager.beginDelayedTransition(
                this, AutoTransition()
                    .setDuration(150)
                    .setInterpolator(DecelerateInterpolator())
                    .excludeChildren(RecyclerView::class.java, true)
            )
            constraintSet.applyTo(this)
        }
    }

    override fun applyInitialConstraints(homeFragmentBinding: HomeFragmentBinding) {
        // This works on the fragment's root layout, not on the search container. search_root_view
        // is placed below the status bar background and stretched from start to end with no
        // margins. It is applied immediately, with no transition.
        homeFragmentBinding.rootView.also {
            val constraintSet = ConstraintSet()
            constraintSet.clone(it)
            constraintSet.connect(
                R.id.search_root_view,
                ConstraintSet.TOP,
                R.id.statusBarBackground,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                R.id.search_root_view,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.search_root_view,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.applyTo(it)
        }
    }
}
