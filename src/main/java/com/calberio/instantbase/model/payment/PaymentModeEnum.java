/*
 * Names two payment modes; toString joins a list of them into one "|"-separated string through
 * StringTools.join.
 */
package com.calberio.instantbase.model.payment;

import com.is.android.tools.StringTools;

import java.util.List;

public enum PaymentModeEnum {
    CASH, ONLINE_MANGOPAY;

    public static String toString(List<PaymentModeEnum> list) {
        return StringTools.join(list, "|");
    }
}
