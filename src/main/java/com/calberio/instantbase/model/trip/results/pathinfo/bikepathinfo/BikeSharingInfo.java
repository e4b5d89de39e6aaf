/*
 * Holds the operator id of a bike-sharing service, which Gson fills from the JSON key
 * "operatorId". It is a plain holder with no parcelling.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo;

import com.google.gson.annotations.SerializedName;

public class BikeSharingInfo
{
    @SerializedName("operatorId") private String operatorId;

    public void setOperatorId(String operatorId)
    {
        this.operatorId = operatorId;
    }

    public String getOperatorId()
    {
        return operatorId;
    }
}
