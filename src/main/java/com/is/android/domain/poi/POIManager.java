/*
 * Groups POIs into one list per integer mode so search results for different modes can be added,
 * cleared and read independently. add wraps each Place into a POI tagged with its mode and appends
 * it to that mode's list; getPOI() flattens all lists into one new list. The whole map survives
 * parcelling as a count followed by key and typed-list pairs, read back in the same order.
 */
package com.is.android.domain.poi;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.poi.POI;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class POIManager implements Parcelable {

    public static final Creator<POIManager> CREATOR = new Creator<POIManager>() {
        @Override
        public POIManager createFromParcel(Parcel in) {
            return new POIManager(in);
        }

        @Override
        public POIManager[] newArray(int size) {
            return new POIManager[size];
        }
    };

    /**
     * Key is the POI mode, value the POIs accumulated for that mode; modes with no entry are
     * simply absent.
     */
    private SparseArray<List<POI>> searchListData = new SparseArray<>();

    public POIManager() {
        // Do nothing
    }

    /**
     * Returns a fresh list, so callers can change it without touching the stored lists, though the
     * POI objects themselves are shared.
     */
    public List<POI> getPOI() {
        List<POI> list = new ArrayList<>();

        for (List<POI> item : Tools.asList(searchListData))
            list.addAll(item);

        return list;
    }

    /**
     * For a mode already present the stored list is mutated in place and put again; for a new mode
     * a fresh list is created and stored, so repeated calls append rather than replace.
     */
    public void add(int POIMode, List<Place> items) {
        List<POI> poiList = getPOI(POIMode);

        for (Place item : items)
            poiList.add(new POI(POIMode, item));

        searchListData.put(POIMode, poiList);
    }

    /**
     * Returns the live stored list when the mode exists, otherwise an empty unstored list that add
     * later stores.
     */
    private List<POI> getPOI(int POIMode) {
        if (searchListData.indexOfKey(POIMode) >= 0) {
            return searchListData.get(POIMode);
        }

        return new ArrayList<>();
    }

    /**
     * Modes 3, 6, 4 and 5 are the fixed keys these clear helpers remove.
     */
    public void clearSearchBikes() {
        clear(3);
    }

    /**
     * Removing an absent mode is a no-op thanks to the indexOfKey check.
     */
    public void clear(int POIMode) {
        if (searchListData.indexOfKey(POIMode) >= 0) {
            searchListData.remove(POIMode);
        }
    }

    public void clearSearchCar() {
        clear(6);
    }

    public void clearSearchParkAndRide() {
        clear(4);
    }

    public void clearSearchParks() {
        clear(5);
    }

    // region Parcelable

    private POIManager(Parcel in) {
        // Reads the format writeToParcel produces: a key count, then for each key its int followed
        // by its typed POI list.
        final int poiKeySize = in.readInt();
        for (int i = 0; i < poiKeySize; ++i) {
            int key = in.readInt();
            searchListData.put(key, in.createTypedArrayList(POI.CREATOR));
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        final int poiKeySize = searchListData.size();
        out.writeInt(poiKeySize);
        // With zero keys only the count is written, which the reading loop handles by running zero
        // times.
        if (poiKeySize > 0) {
            for (int i = 0; i < searchListData.size(); ++i) {
                out.writeInt(searchListData.keyAt(i));
                out.writeTypedList(searchListData.valueAt(i));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // endregion

}
