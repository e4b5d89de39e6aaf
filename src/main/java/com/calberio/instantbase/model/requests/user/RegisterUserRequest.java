/*
 * Holds the sign-up fields under the Gson keys named by each annotation. It has only getters and
 * no setter or field constructor, so the fields are set only by reflection and otherwise stay
 * null, and Gson's default settings leave null fields out of the written JSON.
 */
package com.calberio.instantbase.model.requests.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the legacy account creation request.
 */
public class RegisterUserRequest {

    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;

    public RegisterUserRequest() {
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }
}
