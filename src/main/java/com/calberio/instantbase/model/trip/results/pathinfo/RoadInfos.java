/*
 * Maps road cost data to and from JSON with Jackson: options, a list of tollcosts, an origin, a
 * nullable cost, integer rs* cost values and a currency. Any JSON property that no field claims
 * goes into an additionalProperties map. The any-getter writes those entries back out, so unknown
 * keys survive a read-then-write round trip. The class is not Parcelable, unlike the Gson models
 * next to it.
 */
package com.calberio.instantbase.model.trip.results.pathinfo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.calberio.instantbase.model.GenericOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * With NON_NULL, null references such as cost, origin, currency or options are left out of the
 * output. The int fields are always written, as 0 when never set. Properties not named in the
 * order list, such as rsmincost, are written after the listed ones.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
        {
                "options",
                "tollcosts",
                "origin",
                "cost",
                "rscost",
                "rsmaxcost",
                "rscoststep",
                "currency"
        })
public class RoadInfos
{

    @JsonProperty("options")
    private GenericOptions options;
    @JsonProperty("tollcosts")
    private List<Tollcost> tollcosts = new ArrayList<Tollcost>();
    @JsonProperty("origin")
    private String origin;
    @JsonProperty("cost")
    private Double cost;
    @JsonProperty("rscost")
    private int rscost;
    @JsonProperty("rsmaxcost")
    private int rsmaxcost;
    @JsonProperty("rsmincost")
    private int rsmincost;
    @JsonProperty("rscoststep")
    private int rscoststep;
    @JsonProperty("currency")
    private String currency;
    // Ignored as a normal property. It is filled and read only through the any-setter and
    // any-getter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The options
     */
    @JsonProperty("options")
    public GenericOptions getOptions()
    {
        return options;
    }

    /**
     * @param options The options
     */
    @JsonProperty("options")
    public void setOptions(GenericOptions options)
    {
        this.options = options;
    }

    /**
     * @return The tollcosts
     */
    @JsonProperty("tollcosts")
    public List<Tollcost> getTollcosts()
    {
        return tollcosts;
    }

    /**
     * @param tollcosts The tollcosts
     */
    @JsonProperty("tollcosts")
    public void setTollcosts(List<Tollcost> tollcosts)
    {
        this.tollcosts = tollcosts;
    }

    /**
     * @return The origin
     */
    @JsonProperty("origin")
    public String getOrigin()
    {
        return origin;
    }

    /**
     * @param origin The origin
     */
    @JsonProperty("origin")
    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    /**
     * @return The cost
     */
    @JsonProperty("cost")
    public Double getCost()
    {
        return cost;
    }

    /**
     * @param cost The cost
     */
    @JsonProperty("cost")
    public void setCost(Double cost)
    {
        this.cost = cost;
    }

    /**
     * @return The rscost
     */
    @JsonProperty("rscost")
    public int getRscost()
    {
        return rscost;
    }

    /**
     * @param rscost The rscost
     */
    @JsonProperty("rscost")
    public void setRscost(int rscost)
    {
        this.rscost = rscost;
    }

    /**
     * @return The rsmaxcost
     */
    @JsonProperty("rsmaxcost")
    public int getRsmaxcost()
    {
        return rsmaxcost;
    }

    /**
     * @param rsmaxcost The rsmaxcost
     */
    @JsonProperty("rsmaxcost")
    public void setRsmaxcost(int rsmaxcost)
    {
        this.rsmaxcost = rsmaxcost;
    }

    /**
     * @return The rscoststep
     */
    @JsonProperty("rscoststep")
    public int getRscoststep()
    {
        return rscoststep;
    }

    /**
     * @param rscoststep The rscoststep
     */
    @JsonProperty("rscoststep")
    public void setRscoststep(int rscoststep)
    {
        this.rscoststep = rscoststep;
    }

    /**
     * @return The currency
     */
    @JsonProperty("currency")
    public String getCurrency()
    {
        return currency;
    }

    /**
     * @param currency The currency
     */
    @JsonProperty("currency")
    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    // Jackson writes each entry of this map as a top-level JSON property next to the declared
    // ones. The live map is returned, so changes made by a caller show up in later output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        return this.additionalProperties;
    }

    // Jackson calls this for every incoming property that matches no declared field, so unknown
    // keys are kept instead of failing the read. A repeated name replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
        this.additionalProperties.put(name, value);
    }

    public int getRsmincost()
    {
        return rsmincost;
    }

    public void setRsmincost(int rsmincost)
    {
        this.rsmincost = rsmincost;
    }
}
