/*
 * Carries one transfer amount in whole cents, e.g. 1250 for 12.50.
 */
package com.is.android.domain.payment.wallet;

public class Transfer {

    public int amountInCents;

    public Transfer(int amountInCents) {
        this.amountInCents = amountInCents;
    }
}
