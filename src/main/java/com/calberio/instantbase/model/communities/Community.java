/*
 * Holds a community read from JSON by Gson or Jackson, with unknown keys skipped for Jackson.
 * isOpen is its only logic and decides on membershipRule alone.
 */
package com.calberio.instantbase.model.communities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

/**
 * A ride sharing community. Its membership rule tells how a user joins it: OPEN communities are
 * joined at once, the others ask for a code (CODE) or an email and a code (EMAIL_AND_CODE).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Community {

    public static final String RULE_OPEN = "OPEN";

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("membershipRule")
    private String membershipRule;

    public Community() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMembershipRule() {
        return membershipRule;
    }

    public boolean isOpen() {
        // Calling equals on the constant means a null or missing rule gives false, and the match
        // is case-sensitive, so "open" is not open.
        return RULE_OPEN.equals(membershipRule);
    }
}
