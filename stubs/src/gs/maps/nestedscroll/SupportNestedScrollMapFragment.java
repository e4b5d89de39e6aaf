// Stand-in for gs.maps.nestedscroll, which is not served here: a play-services-maps
// SupportMapFragment whose map keeps the touch gestures that start on it, so that it can sit
// inside a scrolling parent (a NestedScrollView, a CoordinatorLayout's scrolling content) without
// the parent taking over the map's pans. Java, so that newInstance can hide SupportMapFragment's.
package gs.maps.nestedscroll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

public class SupportNestedScrollMapFragment extends SupportMapFragment {

    /** A map fragment showing the map described by {@code options}. */
    @NonNull
    public static SupportNestedScrollMapFragment newInstance(@Nullable GoogleMapOptions options) {
        SupportNestedScrollMapFragment fragment = new SupportNestedScrollMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("MapOptions", options);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View map = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout frame = new FrameLayout(inflater.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                NestedScrollMapView.keepGesture(this, ev);
                return super.dispatchTouchEvent(ev);
            }
        };
        frame.addView(map);
        return frame;
    }
}
