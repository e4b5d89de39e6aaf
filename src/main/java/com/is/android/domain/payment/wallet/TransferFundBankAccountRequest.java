package com.is.android.domain.payment.wallet;

/**
 * Immutable pair of IBAN and BIC strings, both fixed when the request is built.
 */
public class TransferFundBankAccountRequest {

    public final String iban;
    public final String bic;

    public TransferFundBankAccountRequest(String iban, String bic) {
        this.iban = iban;
        this.bic = bic;
    }
}
