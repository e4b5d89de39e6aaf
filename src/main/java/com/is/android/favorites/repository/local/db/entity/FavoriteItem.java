/*
 * Base holder shared by the stored favourite kinds: plain getters and setters over five fields,
 * with no checks and no defaults beyond Java's, so order is 0 and the strings and data are null
 * until set. Subclasses fix T to the payload type of their kind of favourite.
 */
package com.is.android.favorites.repository.local.db.entity;

/**
 * The columns every stored favourite has (see the tables written by the DAOs): the server's
 * favourite id, a local id, the label, the position in the list and the payload T, kept as JSON.
 */
public abstract class FavoriteItem<T> {

    private String favoriteId;
    private String localId;
    private String label;
    /**
     * Position in the user's list; lists read through the DAOs are sorted ascending on it.
     */
    private int order;
    private T data;

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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
