/*
 * Plain bean describing what a scanned QR code should trigger: an action code plus the URL, stop
 * point id or stop area id that action needs. QRCodeManager reads it to choose between opening a
 * web page and showing next departures.
 */
package com.is.android.domain.qrcode;

public class QRCodeAction {

    private String url;
    private String action;
    private String stopPointId;
    private String stopAreaId;

    public QRCodeAction() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStopPointId() {
        return stopPointId;
    }

    public void setStopPointId(String stopPointId) {
        this.stopPointId = stopPointId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStopAreaId() {
        return stopAreaId;
    }

    public void setStopAreaId(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }
}
