/*
 * Builds a string key for a journey from its origin, via and destination places. Each place is
 * written as its type followed by its id, and the three parts are joined by commas.
 */
package com.is.android.favorites;

import com.is.android.favorites.domain.ISPlace;

import java.util.List;

public class FavoriteHelper {

    private FavoriteHelper() { }

    public static String getCacheId(ISPlace from, ISPlace to, ISPlace via) {
        StringBuilder cacheID = new StringBuilder();

        // Parts go in the order from, via, to, which differs from the parameter order. Example:
        // from STOPAREA id 12, no via, to ADDRESS id 7 gives "STOPAREA12,nullnull,ADDRESS7".
        appendPOIDescription(cacheID, from);
        cacheID.append(",");

        appendPOIDescription(cacheID, via);
        cacheID.append(",");

        appendPOIDescription(cacheID, to);

        return cacheID.toString();
    }

    public static String getCacheId(ISPlace from, ISPlace to, List<ISPlace> viaStopAreaList) {
        // Only the first via place goes into the key; an empty list counts as no via, and a null
        // list throws.
        return getCacheId(from, to, viaStopAreaList.isEmpty() ? null : viaStopAreaList.get(0));
    }

    private static void appendPOIDescription(StringBuilder cacheID, ISPlace poi) {
        cacheID.append(poi == null ? null : poi.getType());
        cacheID.append(poi == null ? null : poi.getId());
    }

}
