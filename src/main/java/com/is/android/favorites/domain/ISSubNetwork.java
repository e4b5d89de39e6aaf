/*
 * Holds a sub-network's id and name as Gson-exposed strings with plain getters and setters;
 * neither value is checked or derived.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

public class ISSubNetwork {

    @Expose
    private String id;

    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
