/*
 * Holds a single transaction label, which toString returns unchanged.
 */
package com.is.android.domain.payment.wallet;

public class Transaction {

    public String label;

    public Transaction() {
        super();
    }

    @Override
    public String toString() {
        return label;
    }
}
