/*
 * Extends a point of interest with favorite-specific data: a database id, an icon kind, a display
 * name and a sort position. Static helpers map the icon kind to drawable, default-name and
 * content-description resource ids. HOME and WORK get dedicated resources, and every other kind
 * falls back to star or favorite ones. Parceling appends the favorite fields after the POI's own
 * data. Equality adds the icon, sort position and name to POI equality but leaves out the id.
 */
package com.is.android.domain.favorites.place.datasource;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.poi.POI;
import com.is.android.R;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

public class FavoriteDestination extends POI {
    private int id;
    private FavoritePlace.Icon iconFavId;
    private String favoriteName;
    private int sortId;

    public FavoriteDestination() {
        // Sets mode 2 on the POI. The other constructors do not chain here, so they only get a
        // mode if they copy one from a POI.
        setMode(2);
    }

    public FavoriteDestination(FavoritePlace.Icon iconFavId, String favoriteName) {
        this.favoriteName = favoriteName;
        this.iconFavId = iconFavId;
    }

    /**
     * With a non-null poi, copies its mode and, when present, its data. A null poi gives the same
     * state as the two-argument constructor.
     */
    public FavoriteDestination(FavoritePlace.Icon iconFavId, String favoriteName, POI poi) {
        this.favoriteName = favoriteName;
        this.iconFavId = iconFavId;
        if (poi != null) {
            setMode(poi.getMode());
            if (poi.getData() != null) {
                setData(poi.getData());
            }
        }
    }

    public FavoritePlace.Icon getIconFavId() {
        return iconFavId;
    }

    public void setIconFavId(FavoritePlace.Icon iconFavId) {
        this.iconFavId = iconFavId;

    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    /**
     * iconFavId must be non-null, because switching on a null enum throws NullPointerException.
     * Example: WORK gives ic_fav_work, and any icon other than HOME or WORK gives ic_fav_star.
     */
    public static int getRealIconId(FavoritePlace.Icon iconFavId) {
        int iconFavoriteId;
        switch (iconFavId){
            case HOME:{
                iconFavoriteId = R.drawable.ic_fav_home;
                break;
            }
            case WORK: {
                iconFavoriteId = R.drawable.ic_fav_work;
                break;
            }
            default: {
                iconFavoriteId = R.drawable.ic_fav_star;
                break;
            }

        }
        return iconFavoriteId;
    }

    /**
     * Returns a string resource id, not text, so the caller must resolve it. HOME maps to
     * favorite_default_name_home, WORK to work, and every other icon to star.
     */
    public static int getDefaultName(FavoritePlace.Icon iconFavId) {
        int nameId;
        switch (iconFavId) {
            case HOME: {
                nameId = R.string.favorite_default_name_home;
                break;
            }
            case WORK: {
                nameId = R.string.work;
                break;
            }
            default: {
                nameId = R.string.star;
                break;
            }

        }
        return nameId;
    }

    /**
     * Like getDefaultName, but for the view's content description: HOME gives home, WORK gives
     * work, and any other icon gives favorite.
     */
    public static int getFavoriteContentDescription(FavoritePlace.Icon iconFavId) {
        int contentId;
        switch (iconFavId ){
            case HOME:{
                contentId = R.string.home;
                break;
            }
            case WORK:{
                contentId = R.string.work;
                break;
            }
            default:{
                contentId = R.string.favorite;
            }

        }
        return contentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    @Override
    public boolean equals(Object o) {
        // The cast runs only after POI equality has matched. The id is not compared, so two
        // favorites with different ids but the same icon, sort position and name are equal.
        // favoriteName must be non-null on this side for the comparison.
        if (super.equals(o)) {
            FavoriteDestination other = (FavoriteDestination) o;
            if (iconFavId ==other.iconFavId
                    && sortId == other.sortId
                    && favoriteName.equals(other.favoriteName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals compares, so equal favorites hash alike whatever their id.
        int result = iconFavId != null ? iconFavId.hashCode() : 0;
        result = 31 * result + sortId;
        result = 31 * result + (favoriteName != null ? favoriteName.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<FavoriteDestination> CREATOR = new Parcelable.Creator<FavoriteDestination>() {
        @Override
        public FavoriteDestination createFromParcel(Parcel source) {
            return new FavoriteDestination(source);
        }

        @Override
        public FavoriteDestination[] newArray(int size) {
            return new FavoriteDestination[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // POI data goes first and is read first by super(in) in the Parcel constructor. The four
        // fields after it must keep the same order on both sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.sortId);
        dest.writeString(this.favoriteName);
        // The icon travels as its enum name and is restored with valueOf, so it must be non-null
        // when written.
        dest.writeString(this.iconFavId.name());
    }

    protected FavoriteDestination(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.sortId = in.readInt();
        this.favoriteName = in.readString();
        this.iconFavId = FavoritePlace.Icon.valueOf(in.readString());
    }
}
