/*
 * Encodes a list of coordinates as a Google encoded polyline string: each point is rounded to five
 * decimals, scaled to an integer and written as its difference from the previous point.
 */
package com.is.android.tools;

import com.calberio.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShapeTools {

    public static String encodeGoogle(List<LatLng> line) {
        StringBuilder g = new StringBuilder();

        int lastLat = 0;
        int lastLon = 0;

        for (LatLng lg : line) {
            BigDecimal lat = BigDecimal.valueOf(lg.getLatitude()).setScale(5, RoundingMode.HALF_UP);
            BigDecimal lon = BigDecimal.valueOf(lg.getLongitude()).setScale(5, RoundingMode.HALF_UP);
            int lati = (int) (lat.doubleValue() * 1E5);
            int lagi = (int) (lon.doubleValue() * 1E5);

            g.append(encodeSignedNumber(lati - lastLat));
            g.append(encodeSignedNumber(lagi - lastLon));

            lastLat = lati;
            lastLon = lagi;
        }

        return g.toString();
    }

    private static StringBuffer encodeSignedNumber(int num) {
        // Shifting left and inverting negatives puts the sign in the low bit, e.g. -1 becomes -2
        // then 1, and 1 becomes 2.
        int sgn_num = num << 1;
        if (num < 0) {
            sgn_num = ~(sgn_num);
        }
        return encodeNumber(sgn_num);
    }

    private static StringBuffer encodeNumber(int num) {
        StringBuffer encodeString = new StringBuffer();
        // Emits 5-bit chunks lowest first and sets 0x20 on all but the last; e.g. 80 gives
        // (32|16)+63 = 111 'o', then 2+63 = 65 'A'.
        while (num >= 0x20) {
            int nextValue = (0x20 | (num & 0x1f)) + 63;
            encodeString.append((char) (nextValue));
            num >>= 5;
        }
        num += 63;
        encodeString.append((char) (num));

        return encodeString;
    }

}
