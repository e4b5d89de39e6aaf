/*
 * Keeps a generic list of map items together with two parallel lists built from it, their
 * positions and their marker options, so one index refers to the same item in all three.
 * Subclasses supply the position, title, id and snippet of each item. The addItem and setItems
 * paths call these to build marker options whose icon is a pin resource, a raw bitmap or a scaled
 * bitmap. Markers placed on the map are registered separately by id, and getItemFromMarker goes
 * back from a marker through that id to its item.
 */
package com.is.android.components.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.maps.android.ui.IconGenerator;
import com.calberio.log.Timber;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.R;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MapOverlay<T> {

    protected Context context;
    /**
     * Holds markers already placed on a map, keyed by the id that getItemId yields for their item;
     * getItemFromMarker relies on this key match.
     */
    private HashMap<String, Marker> markers;
    private List<T> data;
    private List<LatLng> allPoints;
    private ArrayList<MarkerOptions> overlayItems;
    private IconGenerator iconFactory;
    private int iconPin;

    /**
     * Holds the index of the selected marker; the constructor sets it to -1.
     */
    private int indexMarkerSelected;

    public int getIndexMarkerSelected() {
        return indexMarkerSelected;
    }

    public void setIndexMarkerSelected(int indexMarkerSelected) {
        this.indexMarkerSelected = indexMarkerSelected;
    }

    public MapOverlay(Context context, int pin) {

        this.context = context;
        this.data = new ArrayList<>();
        this.allPoints = new ArrayList<>();
        this.overlayItems = new ArrayList<>();
        this.markers = new HashMap<>();
        this.iconPin = pin;
        iconFactory = new IconGenerator(context);
        iconFactory.setColor(Tools.color(R.color.networkPrimaryColor));

        indexMarkerSelected = -1;
    }

    /**
     * Recomputes the bounds from the item list on each call, so every subclass position is queried
     * again rather than read from allPoints.
     */
    public LatLngBounds getBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (T t : data) {
            builder.include(getLatLngPosition(t));
        }
        return builder.build();
    }

    public Context getContext() {
        return context;
    }

    public List<MarkerOptions> getAll() {
        return overlayItems;
    }

    public List<T> getAllData() {
        return data;
    }

    public List<LatLng> getAllDataPosition() {
        return allPoints;
    }

    /**
     * An index past the end, or a null item, yields an empty string instead of an exception; for
     * example, with 2 items, index 2 returns an empty string.
     */
    public String getItemIdByIndex(int index) {

        if (index > getAllData().size() - 1) {
            return "";
        }

        T targetModel = getAllData().get(index);

        if (targetModel != null) {
            return getItemId(targetModel);
        }
        return "";
    }

    /**
     * Each addItem variant appends to data, allPoints and overlayItems in one call, which keeps
     * the three lists index-aligned. Null items are skipped entirely.
     */
    public void addItem(T t) {
        if (t != null) {
            data.add(t);
            allPoints.add(getLatLngPosition(t));
            overlayItems.add(getMarkerItem(t));
        }
    }

    public T getItem(int i) {
        return data.get(i);
    }

    public void addItem(T t, Bitmap bgBitmap, int markerSize) {
        if (t != null) {
            data.add(t);
            allPoints.add(getLatLngPosition(t));
            overlayItems.add(getMarkerItem(t, bgBitmap, markerSize));
        }
    }

    public void addItem(T t, Bitmap bitmap) {
        if (t != null) {
            data.add(t);
            allPoints.add(getLatLngPosition(t));
            overlayItems.add(getMarkerItem(t, bitmap));
        }
    }

    /**
     * Any exception while building the options, such as one from a subclass getter, is logged and
     * replaced by empty marker options, so overlayItems still gains one entry per item.
     */
    private MarkerOptions getMarkerItem(T t) {
        try {
            return new MarkerOptions()
                    .position(getLatLngPosition(t))
                    .title(getTitle(t))
                    .snippet(getSnippet(t)).icon(BitmapDescriptorFactory.fromResource(iconPin));
        } catch (Exception e) {
            Timber.e(e);
        }
        return new MarkerOptions();
    }

    private MarkerOptions getMarkerItem(T t, Bitmap bitmap, int markerSize) {
        try {
            // The bitmap is scaled to a square markerSize pixels on each side without filtering,
            // so a non-square source is stretched.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, markerSize, markerSize, false));
            return new MarkerOptions()
                    .position(getLatLngPosition(t))
                    .title(getTitle(t))
                    .snippet(getSnippet(t))
                    .icon(bitmapDescriptor);
        } catch (Exception e) {
            Timber.e(e);
        }
        return new MarkerOptions();
    }

    private MarkerOptions getMarkerItem(T t, Bitmap bitmap) {
        try {
            return new MarkerOptions()
                    .position(getLatLngPosition(t))
                    .title(getTitle(t))
                    .snippet(getSnippet(t))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        } catch (Exception e) {
            Timber.e(e);
        }
        return new MarkerOptions();
    }

    /**
     * Keeps the given list itself as the item list and rebuilds positions and default pin markers
     * from it. The list must not be null, and later addItem calls append to that same list.
     */
    public void setItems(List<T> list) {
        this.data = list;
        overlayItems.clear();
        allPoints.clear();

        for (T t : list) {
            overlayItems.add(getMarkerItem(t));
            allPoints.add(getLatLngPosition(t));
        }
    }

    public MarkerOptions getMarkerItem(int i) {
        return overlayItems.get(i);
    }

    public MarkerOptions removeItem(int i) {
        return overlayItems.remove(i);
    }

    public abstract LatLng getLatLngPosition(T t);

    public abstract String getTitle(T t);

    public abstract String getItemId(T t);

    public abstract String getSnippet(T t);

    /**
     * Counts marker options, which equals the item count as long as the lists stay aligned.
     */
    public int size() {
        return overlayItems == null ? 0 : overlayItems.size();
    }

    public LayoutInflater getInflater() {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Empties the three item lists but leaves the registered markers; clearMarker removes those.
     */
    public void clear() {
        if (data != null)
            this.data.clear();
        if (allPoints != null)
            this.allPoints.clear();
        if (overlayItems != null)
            this.overlayItems.clear();
    }

    public void addMarker(String id, Marker marker) {
        if (this.markers != null)
            markers.put(id, marker);
    }

    public Map<String, Marker> getMarkers() {
        return markers;
    }

    public void clearMarker() {
        if (markers != null)
            markers.clear();
    }

    /**
     * Scans all registered markers; if several ids map to equal markers, the one visited last in
     * hash order wins. That id is then matched against each item's getItemId, so an item whose id
     * is null is never returned.
     */
    public T getItemFromMarker(Marker marker) {
        if (markers == null || !markers.containsValue(marker)) return null;
        String key = null;
        for (Map.Entry<String, Marker> entry : markers.entrySet()) {
            if (marker.equals(entry.getValue())) {
                key = entry.getKey();
            }
        }

        if (TextUtils.isEmpty(key)) return null;

        for (T t : data) {
            String dataItemId = getItemId(t);
            if (dataItemId != null && dataItemId.equals(key)) {
                return t;
            }
        }
        return null;
    }
}
