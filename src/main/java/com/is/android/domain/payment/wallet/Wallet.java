package com.is.android.domain.payment.wallet;

/**
 * Holds two integer wallet figures, amount and freeAmount, both zero by default.
 */
public class Wallet {

    public int amount;
    public int freeAmount;

    public Wallet() {
        super();
    }
}
