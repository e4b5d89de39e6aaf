/*
 * Collects the ad's fields from the layout and publishes them with RideSharingAdRequest once both
 * addresses resolve to web-service place ids. Trip parameters kept in Contents prefill from and
 * to. carried pairs each prefilled place with its shown text, so an unedited field uses that
 * place's coordinates and an edited one goes through the PlaceRepository search. The trip
 * parameters are cleared when the fragment is destroyed for good, but not on rotation.
 */
package com.calberio.ridesharing.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.locations.PlaceTools
import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.ridesharing.RideSharingAd
import com.calberio.instantbase.model.ridesharing.RideSharingType
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.CreateAdResponse
import com.`is`.android.domain.ridesharing.requests.RideSharingAdRequest
import com.`is`.android.sharedextensions.toast
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Creating a ridesharing ad, opened from the ridesharing menu and the menu's create-a-trip entry:
 * where from and where to (each looked up with the place search, its first answer taken), the
 * departure, the price and a comment. The signed-in user publishes it as a one-off, one-way driver's
 * ad through RideSharingAdRequest; once published the screen closes. Opened by a place's "create a
 * trip to" action (around me), it starts with the trip that action prepared: from the user's
 * position to the place.
 */
class CreateAdMenuFragment : NavigationFragment() {

    private val placeRepository: PlaceRepository by inject()
    private val userRepository: UserRepository by inject()

    /**
     * A getter, so each use builds a new SimpleDateFormat; publish can set isLenient on its copy
     * without affecting later formatting.
     */
    private val dateFormat get() = SimpleDateFormat(DEPARTURE_FORMAT, Locale.getDefault())

    /** The places the action's trip carried, by field, with the text shown for each. */
    private val carried = HashMap<Int, Pair<String, Place>>()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.nav_create_ad))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ridesharing_create_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: opened at 14:20, the field shows today's date with 15:20; opened at 23:30, it
        // rolls over to 00:30 the next day.
        if (savedInstanceState == null) {
            // an hour from now, as a first proposal
            val departure = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
            view.findViewById<EditText>(R.id.create_ad_departure).setText(dateFormat.format(departure.time))
        }
        // the fields' restored texts replace the ones set here after a recreation
        Contents.get().tripParameters?.let { trip ->
            carry(view, R.id.create_ad_from, trip.from)
            carry(view, R.id.create_ad_to, trip.to)
        }
        view.findViewById<View>(R.id.create_ad_publish).setOnClickListener { publish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity also counts as a final destroy and clears the trip.
        if (activity?.isChangingConfigurations != true) Contents.get().clearTripParameters()
    }

    private fun text(id: Int) = requireView().findViewById<EditText>(id).text.toString().trim()

    private fun carry(view: View, field: Int, poi: POI?) {
        // A POI with no place data leaves the field untouched. The user's position shows a fixed
        // label, and any other place shows its name or is skipped when it has none.
        val place = poi?.data ?: return
        val shown = if (poi.mode == POI.POIMode.MY_POSITION) getString(R.string.ridesharing_ad_my_position) else place.name ?: return
        carried[field] = shown to place
        view.findViewById<EditText>(field).setText(shown)
    }

    private fun publish() {
        val user = userRepository.legacyUser ?: return
        val departure = try {
            // Strict parsing rejects values such as month 13 instead of rolling them over. An
            // empty field also throws ParseException and shows the date-format toast.
            Calendar.getInstance().apply { time = dateFormat.apply { isLenient = false }.parse(text(R.id.create_ad_departure))!! }
        } catch (e: ParseException) {
            requireContext().toast(R.string.error_format_date)
            return
        }
        // The texts are read now, so edits made during the lookups do not change what is sent.
        val fromText = text(R.id.create_ad_from)
        val toText = text(R.id.create_ad_to)
        // A blank or non-numeric price, such as 12.5, is sent as 0.
        val price = text(R.id.create_ad_price).toIntOrNull() ?: 0
        val comment = text(R.id.create_ad_comment)
        viewLifecycleOwner.lifecycleScope.launch {
            val from = placeFor(R.id.create_ad_from, fromText)
            val to = placeFor(R.id.create_ad_to, toText)
            // If either address does not resolve, one toast is shown and nothing is sent.
            if (from == null || to == null) {
                requireContext().toast(R.string.error_invalid_address)
                return@launch
            }
            // Only the user id, departure, places, price and comment come from the form; every
            // other argument is fixed.
            RideSharingAdRequest(
                ACTION_CREATE, RideSharingType.DRIVER, user.id, null, RideSharingAd.ONEWAY, departure, null,
                from, to, null, price, null, null, comment, null, false
            ).processRequest(object : Callback<CreateAdResponse> {
                override fun onResponse(call: Call<CreateAdResponse>, response: Response<CreateAdResponse>) {
                    // A response that arrives after the fragment has lost its context is ignored.
                    val context = context ?: return
                    if (response.isSuccessful) {
                        context.toast(R.string.ridesharing_ad_published)
                        // The screen closes only on a successful HTTP status; an error status
                        // keeps it open with a toast.
                        findNavController().popBack()
                    } else {
                        context.toast(R.string.error_generic)
                    }
                }

                override fun onFailure(call: Call<CreateAdResponse>, t: Throwable) {
                    context?.toast(R.string.error_generic)
                }
            })
        }
    }

    /** The carried place of [field] while its text is the one shown (by its coordinates), else the search's. */
    private suspend fun placeFor(field: Int, text: String): String? =
        carried[field]?.takeIf { it.first == text }?.second
            ?.let { PlaceTools.getIdPlaceForWS(Place().apply { setLat(it.lat); setLon(it.lon) }) }
            ?: placeForWs(text)

    /** The first place the search finds for [text], as the web service takes it; null when none. */
    private suspend fun placeForWs(text: String): String? {
        // Empty text resolves to null without a search, and publish reports that as an invalid
        // address.
        if (text.isEmpty()) return null
        // Asks for one result and takes the first; an error result or an empty list gives null.
        val found = (placeRepository.getPlaces(text, 1) as? Result.Success)?.data?.firstOrNull() ?: return null
        // Unlike a carried place, a searched place passes id, type and name to getIdPlaceForWS as
        // well as its coordinates.
        return PlaceTools.getIdPlaceForWS(Place().apply {
            setId(found.id)
            setType(found.type)
            setName(found.name)
            setLat(found.latLng.latitude)
            setLon(found.latLng.longitude)
        })
    }

    companion object {
        /** ManageRideSharingAd's create action (U updates an ad, X1/X0 disable and enable it). */
        private const val ACTION_CREATE = "C"
        /**
         * The same pattern is used for the first proposal and for parsing, so the prefilled text
         * always parses back.
         */
        private const val DEPARTURE_FORMAT = "yyyy-MM-dd HH:mm"
    }
}
