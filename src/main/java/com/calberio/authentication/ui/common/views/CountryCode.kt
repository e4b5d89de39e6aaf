/*
 * Maps each offered country to its dial prefix and a label resource. PhoneFormItem looks prefixes
 * up here to split a full number, and it prepends them to local numbers.
 */
package com.calberio.authentication.ui.common.views

import android.content.Context
import com.calberio.authentication.R

enum class CountryCode(private val resId: Int, val code: String) {
    FRANCE(R.string.france_country_code, "+33"),
    SPAIN(R.string.spain_country_code, "+34"),
    ITALY(R.string.italy_country_code, "+39"),
    BELGIUM(R.string.belgium_country_code, "+32"),
    GERMANY(R.string.germany_country_code, "+49"),
    NETHERLANDS(R.string.netherlands_country_code, "+31"),
    AUSTRIA(R.string.austria_country_code, "+43"),
    UK(R.string.united_kingdom_country_code, "+44"),
    PORTUGAL(R.string.portugal_country_code, "+351"),
    LUXEMBOURG(R.string.luxembourg_country_code, "+352"),
    SWISS(R.string.swiss_country_code, "+41");

    /**
     * Passes the prefix to the string resource as a format argument.
     */
    fun getLabel(context: Context): String {
        return context.getString(resId, code)
    }

    companion object {
        /**
         * Does an exact string match over all entries. It returns null for an unknown prefix or
         * for one without the leading plus, such as "33".
         */
        fun fromCode(code: String): CountryCode? {
            return values().find { it.code == code }
        }
    }
}
