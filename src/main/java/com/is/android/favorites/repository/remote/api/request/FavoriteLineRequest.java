/*
 * Body of a favourite line sent to the server. Gson writes only @Expose fields when the Gson
 * instance excludes unannotated ones; all three fields here carry it, so the body always holds id,
 * order and data, with data serialised as its own type.
 */
package com.is.android.favorites.repository.remote.api.request;

import com.google.gson.annotations.Expose;

/**
 * Request body for a favourite line: the line itself (T is the line model the caller holds), its
 * id and its position in the list.
 */
public class FavoriteLineRequest<T> {

    @Expose
    private String id;
    @Expose
    private int order;
    @Expose
    private T data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
