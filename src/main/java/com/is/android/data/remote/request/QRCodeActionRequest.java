/*
 * Holds scanned text in one immutable field, which Gson serialises only through its Expose mark.
 */
package com.is.android.data.remote.request;

import com.google.gson.annotations.Expose;

/**
 * The raw text read from a QR code, sent to the server to learn what it points at.
 */
public class QRCodeActionRequest {

    @Expose
    private final String data;

    public QRCodeActionRequest(String data) {
        this.data = data;
    }
}
