/*
 * Groups the line, stop area and destination display for a next-departures query; the
 * three-argument constructor fills only the public fields.
 */
package com.is.android.data.remote.request;

public class NextDeparturesRequest {
    public String lineid;
    public String stopareaid;
    public String destdisplay;

    private String stoppointid;

    public NextDeparturesRequest() {
    }

    public NextDeparturesRequest(String lineId, String stopAreaId, String destDisplay) {
        this.lineid = lineId;
        this.stopareaid = stopAreaId;
        this.destdisplay = destDisplay;
    }
}
