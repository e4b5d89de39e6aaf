/*
 * Carries a favorite place to the remote API as a Gson body. buildFrom fills it from any
 * IFavoritePlace: it sets every field except favoriteId and nests an ISAddress made from the
 * place's name, city and position. Fields marked @Expose are the ones that a Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes.
 */
package com.is.android.favorites.repository.remote.api.request;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

public class FavoritePlaceRequest {

    @Expose
    private String id;
    @Expose
    private String label;
    @Expose
    private ISAddress address;
    @Expose
    private int order;
    @Expose
    private FavoritePlace.Icon picto;
    @Expose
    private GisPoint point;
    private ISPlace.Type type;
    @Expose
    private String favoriteId;

    public FavoritePlaceRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ISAddress getAddress() {
        return address;
    }

    public void setAddress(ISAddress address) {
        this.address = address;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public FavoritePlace.Icon getPicto() {
        return picto;
    }

    public void setPicto(FavoritePlace.Icon picto) {
        this.picto = picto;
    }

    public GisPoint getPoint() {
        return point;
    }

    public void setPoint(GisPoint point) {
        this.point = point;
    }

    public ISPlace.Type getType() {
        return type;
    }

    public void setType(ISPlace.Type type) {
        this.type = type;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * The position is read both for point and for the address coordinates, so place.getPosition()
     * must not be null. The same position object becomes point, and its latitude and longitude are
     * copied into the address. favoriteId stays null.
     */
    public static FavoritePlaceRequest buildFrom(IFavoritePlace<?> place) {
        FavoritePlaceRequest request = new FavoritePlaceRequest();
        request.setId(place.getId());
        request.setLabel(place.getLabel());
        request.setOrder(place.getOrder());
        request.setPicto(place.getPicto());
        request.setPoint(place.getPosition());
        request.setType(place.getType());
        // A new ISAddress is made on each call, so two requests never share one address.
        ISAddress address = new ISAddress();
        address.setName(place.getAddressName());
        address.setCity(place.getCity());
        address.setLat(place.getPosition().getLatitude());
        address.setLon(place.getPosition().getLongitude());
        request.setAddress(address);
        return request;
    }
}
