/*
 * Holds one redirect URL; the no-argument constructor leaves it null.
 */
package com.is.android.domain.payment.wallet;

public class WalletTransfer {

    public String redirectUrl;

    public WalletTransfer() {
        super();
    }
}
