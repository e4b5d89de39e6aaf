/*
 * Fetches stop areas from the v3 service and caches them in memory by context type, notifying both
 * a per-call callback and an optional long-lived listener. callStopAreas builds the request from
 * the shared network id and location. The response handler then either reports an error or empty
 * data, or it stores the body, writes its JSON to the web-service cache keyed by network and
 * context, and signals that data is ready. getStopArea scans every cached context, so it only
 * finds stop areas from calls that have already succeeded.
 */
package com.`is`.android.domain.network.location.stop

import android.content.Context

import com.calberio.instantbase.model.stop.StopArea
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.data.local.CacheWebService
import com.`is`.android.data.local.ManagerInterface
import com.`is`.android.domain.StopAreasResponse
import com.`is`.android.tools.Tools

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StopAreaManager {

	/**
	 * Holds the body of the latest successful response of any context, and it is what gets
	 * serialised into the cache.
	 */
	var rawStopAreasResponse: StopAreasResponse? = null
		private set
	private var stopsAreaWithContext = HashMap<String, List<StopArea>>()
	var listener: ManagerInterface? = null


	/*
	* Stop area : gestion
	* */

	private fun setStopsAreaWithContext(stopsArea: List<StopArea>?, context: String) {
		if (stopsArea == null) {
			Timber.w(Exception("setStops: stops null!"))
			return
		}
		// A new list for the same context replaces the previous one.
		this.stopsAreaWithContext[context] = stopsArea
	}

	fun hasStopAreasWithContext(contextType: String): Boolean {
		// True only when the context has a non-empty list, and an unknown context gives false.
		return !stopsAreaWithContext.isEmpty() && stopsAreaWithContext[contextType]?.isEmpty() == false
	}

	fun removeStopAreasWithContext() {
		this.stopsAreaWithContext = HashMap()
	}

	fun getStopArea(stopId: String?): StopArea? {
		if (stopId == null) return null
		for (stops in stopsAreaWithContext.values) {
			// The first match wins, and HashMap iteration order is unspecified, so an id cached
			// under two contexts may come from either.
			val stop = stops.find { t -> t.id == stopId }
			if (stop != null) return stop
		}
		return null
	}

	fun getStopAreasWithContext(context: String): List<StopArea>? {
		return this.stopsAreaWithContext[context]
	}


	/**
	 * Call Stop Areas
	 *
	 * @param c which handle the call
	 */
	fun callStopAreas(c: Context, contextType: String, text: String?, nbOfItems: Int, callback: ManagerInterface) {


		val networkId = Contents.get().network.id
		val lon = Contents.get().location?.longitude
		val lat = Contents.get().location?.latitude

		// Without text, the request leaves out both nbOfItems and the search text.
		val callApi = if (text == null) {
			Contents.get().instantServicev3.getStopAreas(networkId, contextType, Tools.scholar(c), lat, lon)
		} else {
			Contents.get().instantServicev3.getStopAreas(networkId, contextType, Tools.scholar(c), nbOfItems, text, lat, lon)
		}
		callApi.enqueue(stopAreasResponse(c, contextType, callback))

	}

	/**
	 * StopAreas response
	 */

	private fun stopAreasResponse(
		c: Context,
		contextType: String,
		callback: ManagerInterface?
	): Callback<StopAreasResponse> {
		return object : Callback<StopAreasResponse> {
			override fun onResponse(
				call: Call<StopAreasResponse>,
				response: Response<StopAreasResponse>
			) {
				if (!response.isSuccessful || response.body() == null) {
					callback?.onDataError(Exception(response.message()))
					listener?.onDataError(Exception(response.message()))
				} else {
					// Only an explicitly empty list counts as empty; a null list goes to the
					// success branch, where setStopsAreaWithContext logs a warning and caches
					// nothing.
					if (response.body()?.stopareas != null && response.body()!!.stopareas!!.isEmpty()) {

						if (callback != null) {
							callback.onDataEmpty()
						}

						listener?.onDataEmpty()

					} else {

						// This must run before caching, because the cached JSON is taken from
						// rawStopAreasResponse, which this call sets.
						onSuccessStopAreas(response.body()!!, contextType)

						CacheWebService.addQuery(Parameters.getNetwork(c),
							contextType,
							Tools.getJsonStringFromObject(
								StopAreasResponse::class.java,
								rawStopAreasResponse
							)
						)

						if (callback != null) {
							callback.onDataReady()
						}
						listener?.onDataReady()
					}
				}
			}

			override fun onFailure(call: Call<StopAreasResponse>, t: Throwable) {
				callback?.onDataError(Exception(t))
				listener?.onDataError(Exception(t))
			}
		}
	}

	/**
	 * stopAreasWithContext success management
	 */
	private fun onSuccessStopAreas(stopareas: StopAreasResponse, contextType: String) {
		rawStopAreasResponse = stopareas
		setStopsAreaWithContext(stopareas.stopareas, contextType)
	}

	companion object {

		const val CONTEXT_STOPS = "PT_SCHEDULES_STOPAREAS_V1"
		const val CONTEXT_TRAIN = "TER_SCHEDULES_STOPAREAS_V1"
	}
}
