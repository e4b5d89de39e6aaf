/*
 * Declares accessors for a saved journey favorite: its favorite id, label, origin and destination
 * places, via places, modes, sort order, and a payload of type T that implementations store.
 */
package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISPlace;

import java.util.List;

public interface IFavoriteJourney<T> {

    String getFavoriteId();

    void setFavoriteId(String favoriteId);

    String getLabel();

    void setLabel(String label);

    ISPlace getFrom();

    void setFrom(ISPlace from);

    ISPlace getTo();

    void setTo(ISPlace to);

    List<ISPlace> getVia();

    void setVia(List<ISPlace> via);

    List<ISMode> getModes();

    void setModes(List<ISMode> modes);

    int getOrder();

    void setOrder(int order);

    T getData();

    void setData(T data);

}
