/*
 * Carries a line map's single Gson-exposed url, with a plain getter and setter.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

public class ISLineMap {

    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
