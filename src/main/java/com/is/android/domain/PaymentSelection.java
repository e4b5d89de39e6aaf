package com.is.android.domain;

/**
 * The payment mode chosen for a ridesharing request, sent as is with the request.
 */
public class PaymentSelection {
}
