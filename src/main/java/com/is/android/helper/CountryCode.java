/*
 * Pairs each supported country with a string resource and its international dialing prefix, and
 * gives full and short labels for display.
 */
package com.is.android.helper;

import android.content.Context;

import com.is.android.R;

public enum CountryCode {

    FRANCE(R.string.france_country_code, "+33"),
    SPAIN(R.string.spain_country_code,"+34"),
    ITALY(R.string.italy_country_code,"+39"),
    BELGIUM(R.string.belgium_country_code,"+32"),
    GERMANY(R.string.germany_country_code,"+49"),
    NETHERLANDS(R.string.netherlands_country_code,"+31"),
    AUSTRIA(R.string.austria_country_code,"+43"),
    UK(R.string.united_kingdom_country_code,"+44"),
    PORTUGAL(R.string.portugal_country_code, "+351"),
    LUXEMBOURG(R.string.luxembourg_country_code, "+352"),
    SWISS(R.string.swiss_country_code, "+41");

    private int resId;
    private String code;

    CountryCode(int resId, String code) {
        this.resId = resId;
        this.code = code;
    }

    public String getLabel(Context context) {
        // The prefix is passed as a format argument, so the resource string is expected to hold a
        // placeholder for it.
        return context.getString(resId, code);
    }

    /**
     * No format argument is passed here, and only the first three characters of the resource text
     * are kept, so text starting "Fra" with +33 gives "Fra. +33".
     */
    public String getSmallLabel(Context context) {
        // Display only first chars of country
        return context.getString(resId).substring(0, 3) + ". " + code;
    }

    public String getCode() {
        return code;
    }

}
