/*
 * Declares accessors for a saved place favorite: ids, label, place type, pictogram icon, modes,
 * postal details, sort order, a deletability flag and a payload of type T.
 */
package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.remote.api.request.GisPoint;

import java.util.List;

public interface IFavoritePlace<T> {

    String getFavoriteId();

    void setFavoriteId(String favoriteId);

    String getLabel();

    void setLabel(String label);

    ISPlace.Type getType();

    void setType(ISPlace.Type type);

    FavoritePlace.Icon getPicto();

    void setPicto(FavoritePlace.Icon picto);

    int getOrder();

    void setOrder(int order);

    List<String> getModes();

    void setModes(List<String> modes);

    /**
     * The address name and, below, the position have getters only, so this interface gives no way
     * to set them.
     */
    String getAddressName();

    String getPostCode();

    void setPostCode(String postCode);

    String getCity();

    void setCity(String city);

    GisPoint getPosition();

    T getData();

    void setData(T data);

    String getId();

    void setId(String id);

    boolean isCanBeDeleted();

    void setCanBeDeleted(boolean canBeDeleted);
}
