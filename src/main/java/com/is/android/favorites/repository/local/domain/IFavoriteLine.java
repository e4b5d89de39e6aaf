/*
 * Declares accessors for a saved transit line favorite: identifiers, label, mode, maps, colors,
 * display names, operator, image metadata, sort order and a payload of type T. Implementations
 * keep the state, and the interface only fixes the getter and setter pairs.
 */
package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISMode;

import java.util.List;

public interface IFavoriteLine<T> {

    void setId(String id);

    void setLabel(String label);

    void setMode(ISMode mode);

    List<ISLineMap> getMaps();

    void setMaps(List<ISLineMap> maps);

    void setFavoriteModes(List<String> favoriteModes);

    void setFavoriteId(String id);

    String getId();

    ISMode getMode();

    List<String> getFavoriteModes();

    String getLabel();

    String getFavoriteId();

    String getColor();

    void setColor(String color);

    String getTextColor();

    void setTextColor(String textColor);

    String getScheduleSearchMode();

    void setScheduleSearchMode(String mode);

    int getOrder();

    void setOrder(int order);

    String getlName();

    void setlName(String name);

    String getsName();

    void setsName(String sname);

    String getTtsName();

    void setTtsName(String ttsName);

    boolean getHasTwitter();

    void setHasTwitter(boolean hasTwitter);

    String getOperatorId();

    void setOperatorId(String operatorId);

    String getOperatorName();

    void setOperatorName(String operatorName);

    T getData();

    void setData(T data);

    String getImageTimestamp();

    void setImageTimestamp(String imageTimestamp);

    String getImageName();

    void setImageName(String imageName);

    /**
     * Unlike the other attributes, the subnetwork name has a getter only, so callers using this
     * interface can read it but not assign it.
     */
    String getSubnetworkName();
}
