/*
 * Fetches the signed-in user's ads from AdsRepository and rebuilds the rows inside ads_container
 * each time they arrive. Disabling and deleting go through AdViewModel: a delete reloads the list,
 * while a disable only shows a toast. Each render clears the container first, so repeated loads
 * never stack rows. With no legacy user the empty message shows and no request is made.
 */
package com.calberio.ridesharing.legacy.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calberio.core.utilities.result.Result
import com.calberio.repository.ridesharing.data.ads.AdsRepository
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.R
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.sharedextensions.toast
import com.`is`.android.views.ridesharing.AdViewModel
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ads tab of the trips screen (UserJourneysTabFragment): the signed-in user's ridesharing ads,
 * each with its route and departure, to disable or delete. The list is read again on each resume
 * and after a change; an empty list or a failed read shows a message instead.
 */
class AdListFragment : NavigationFragment(false) {

    private val adViewModel: AdViewModel by viewModel()
    private val adsRepository: AdsRepository by inject()
    private val userRepository: UserRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ridesharing_ad_list, container, false)

    override fun onResume() {
        super.onResume()
        loadAds()
    }

    private fun loadAds() {
        val user = userRepository.legacyUser ?: return showAds(emptyList())
        viewLifecycleOwner.lifecycleScope.launch {
            // Called with an empty adId and the user's id. The result is handled in the view
            // lifecycle's scope, so it is dropped if the view is destroyed first.
            when (val result = adsRepository.getAds(adId = "", userId = user.id)) {
                is Result.Success -> showAds(result.data.ridesharingads)
                is Result.Error -> showMessage(getString(R.string.error_generic))
            }
        }
    }

    private fun showMessage(message: String?) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.ads_message).apply {
            text = message
            // A null message hides the text view and any text shows it.
            visibility = if (message == null) View.GONE else View.VISIBLE
        }
    }

    private fun showAds(ads: List<RidesharingAd>) {
        val container = view?.findViewById<ViewGroup>(R.id.ads_container) ?: return
        container.removeAllViews()
        // Clearing before adding keeps the loads done on each resume from duplicating rows; the
        // message is hidden whenever there are ads.
        showMessage(if (ads.isEmpty()) getString(R.string.ridesharing_ads_empty) else null)
        ads.forEach { ad ->
            val row = layoutInflater.inflate(R.layout.ridesharing_ad_item, container, false)
            row.findViewById<TextView>(R.id.ad_route).text = getString(R.string.ridesharing_ad_route, ad.addressFrom, ad.addressTo)
            // Shows the earliest outward departure date when there is one, else the departure
            // time; both null leave the field blank.
            row.findViewById<TextView>(R.id.ad_departure).text = ad.outwardmindeparturedate ?: ad.departureTime
            row.findViewById<View>(R.id.ad_disable).setOnClickListener { disable(ad) }
            row.findViewById<View>(R.id.ad_delete).setOnClickListener { delete(ad) }
            container.addView(row)
        }
    }

    private fun disable(ad: RidesharingAd) {
        // A disabled ad keeps its row as shown, because the list is not reloaded.
        adViewModel.disableAd(ad.id, success = {
            context?.toast(R.string.ridesharing_ad_disabled)
        }, failure = {
            context?.toast(R.string.error_generic)
        })
    }

    private fun delete(ad: RidesharingAd) {
        // Reloads only while the view exists, since the callback may arrive after the view is
        // destroyed.
        adViewModel.deleteAd(ad.id, success = {
            if (view != null) loadAds()
        }, failure = {
            context?.toast(R.string.error_generic)
        })
    }
}
