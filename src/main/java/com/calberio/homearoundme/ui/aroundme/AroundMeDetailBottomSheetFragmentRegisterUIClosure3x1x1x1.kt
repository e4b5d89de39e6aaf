/*
 * Handles a polygon click by showing an alert. Its title and message resources both come from the
 * service zone's type, and its OK button dismisses it.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.design.tools.alert
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.getAlertMessage
import com.calberio.homearoundme.ui.getAlertTitle
import com.calberio.homearoundme.ui.home.PolygonClickListener

internal class AroundMeDetailBottomSheetFragmentRegisterUIClosure3x1x1x1(
    private val fragment: AroundMeDetailBottomSheetFragment,
    private val serviceZone: BrandServicePolygons.ServiceZone
) : PolygonClickListener {

    override fun onClick() {
        // When the fragment has no activity, the null-checked calls skip both building and showing
        // the alert.
        fragment.activity?.alert(null) {
            setTitleResource(serviceZone.type.getAlertTitle())
            setMessageResource(serviceZone.type.getAlertMessage())
            positiveButton(android.R.string.ok) { it.dismiss() }
        }?.show()
    }

}
