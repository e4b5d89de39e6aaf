/*
 * Keeps every key of a toll's JSON object in one map. Jackson passes each property it reads to the
 * any-setter and writes the map's entries back as top-level keys through the any-getter.
 */
package com.calberio.instantbase.model.trip.results.pathinfo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.HashMap;
import java.util.Map;

/**
 * Jackson model of one toll on a road path; its JSON keys are kept as they come.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Tollcost
{

    /**
     * JsonIgnore keeps the map from being written under a nested "additionalProperties" key; its
     * entries appear at the top level instead.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        // When a key repeats, only the last value read is kept.
        this.additionalProperties.put(name, value);
    }
}
