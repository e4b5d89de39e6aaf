// Stand-in for gs.maps.nestedscroll, which is not served here: a play-services-maps MapView that
// keeps the touch gestures that start on it, so that a scrolling parent does not take over the
// map's pans.
package gs.maps.nestedscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView

class NestedScrollMapView : MapView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, options: GoogleMapOptions?) : super(context, options)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        keepGesture(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /** While a finger is down on [view], its parents may not intercept the gesture. */
        @JvmStatic
        fun keepGesture(view: View, ev: MotionEvent) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> view.parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
