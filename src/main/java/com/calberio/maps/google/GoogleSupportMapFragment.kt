/*
 * Extends Google's SupportMapFragment so it also fits the app's fragment type, turning Google's
 * map-ready callback into the app's callback, which receives a wrapped map.
 */
package com.calberio.maps.google

import android.os.Bundle
import com.calberio.maps.MapOptions
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.google.model.toGoogle
import com.google.android.gms.maps.SupportMapFragment

class GoogleSupportMapFragment : SupportMapFragment(), com.calberio.maps.SupportMapFragment {
    override fun getMapAsync(callback: OnMapReadyCallback) {
        // Wrapping the lambda as Google's callback type selects the superclass overload, so this
        // call does not recurse into itself.
        getMapAsync(com.google.android.gms.maps.OnMapReadyCallback { gMap -> callback.onMapReady(GoogleMapKit.wrap(gMap)) })
    }

    companion object {
        fun newInstance(options: MapOptions? = null): GoogleSupportMapFragment {
            val fragment: GoogleSupportMapFragment = GoogleSupportMapFragment()
            if (options != null) {
                val args = Bundle().apply {
                    putParcelable("MapOptions", options.toGoogle())
                }
                fragment.arguments = args
            }

            return fragment
        }
    }
}
