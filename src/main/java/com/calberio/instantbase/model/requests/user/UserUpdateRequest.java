/*
 * Holds the profile fields of an update under their Gson keys, with postalcode written as one
 * word. With no setter or value constructor, fields are set only by reflection and otherwise stay
 * null. Gson's default settings then leave any unset field out of the JSON, so it is not sent at
 * all.
 */
package com.calberio.instantbase.model.requests.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the legacy profile update request; the same values are then copied on the local user.
 */
public class UserUpdateRequest {

    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    @SerializedName("postalcode")
    private String postalcode;
    @SerializedName("city")
    private String city;

    public UserUpdateRequest() {
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getCity() {
        return city;
    }
}
