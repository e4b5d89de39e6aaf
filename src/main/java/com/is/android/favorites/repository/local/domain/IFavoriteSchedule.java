/*
 * Declares a saved schedule favorite that is keyed by a FavoriteType and carries a line, stop
 * area, stop point, from and to stop areas, direction and destination name. Two default helpers
 * are built only on these getters. areContentsTheSame decides whether two favorites denote the
 * same schedule by comparing the fields that matter for their shared type. findActualStartStopArea
 * picks the stop area a favorite starts from.
 */
package com.is.android.favorites.repository.local.domain;

import android.text.TextUtils;

import com.is.android.tools.StringTools;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

@SuppressWarnings({"WeakerAccess", "unused"})
public interface IFavoriteSchedule<T> {
    String getFavoriteId();

    void setFavoriteId(String favoriteId);

    FavoriteType getFavoriteType();

    void setFavoriteType(FavoriteType favoriteType);

    String getLabel();

    void setLabel(String label);

    ISLine getLine();

    void setLine(ISLine line);

    ISStopArea getStopArea();

    void setStopArea(ISStopArea stopArea);

    ISStopArea getFromStopArea();

    void setFromStopArea(ISStopArea stopArea);

    ISStopArea getToStopArea();

    void setToStopArea(ISStopArea stopArea);

    ISStopPoint getStopPoint();

    void setStopPoint(ISStopPoint stopPoint);

    void setDirection(ISDirection direction);

    String getDestinationName();

    void setDestinationName(String destinationName);

    ISDirection getDirection();

    void setOrder(int order);

    int getOrder();

    void setId(String id);

    String getId();

    T getData();

    void setData(T data);

    // Compares by identifiers, not by object equality of the parts: both sides must share a
    // non-null favorite type, have every part that type needs, and agree on those parts' ids.
    // Missing parts yield false rather than a match, so two favorites that both lack a line are
    // not considered the same.
    default boolean areContentsTheSame(IFavoriteSchedule<?> that) {
        // Identical references match even when their fields would fail every check below.
        if (this == that) return true;
        if (that == null) return false;

        if (this.getFavoriteType() != that.getFavoriteType()) return false;
        // The types are already equal here, so a null type on this side means both are null, which
        // never matches.
        if (this.getFavoriteType() == null) return false;
        switch (this.getFavoriteType()) {
            case LINE_STOPAREA_TO_STOPAREA:
                if (this.getLine() == null ||
                        this.getFromStopArea() == null ||
                        this.getToStopArea() == null ||
                        that.getLine() == null ||
                        that.getFromStopArea() == null ||
                        that.getToStopArea() == null) {
                    return false;
                }

                if (!this.getLine().getId().equals(that.getLine().getId())) return false;
                if (!this.getFromStopArea().getId().equals(that.getFromStopArea().getId()))
                    return false;
                // The destination stop area ids must both be non-empty and equal; ids "A" and "A"
                // match, while an empty id on either side fails even if the other is also empty.
                if (!StringTools.isEmpty(this.getToStopArea().getId()) &&
                        !StringTools.isEmpty(that.getToStopArea().getId())) {
                    return this.getToStopArea().getId().equals(that.getToStopArea().getId());
                } else {
                    return false;
                }

            case LINE_STOPAREA_DIRECTION:
                if (this.getLine() == null ||
                        this.getStopArea() == null ||
                        this.getDirection() == null ||
                        that.getLine() == null ||
                        that.getStopArea() == null ||
                        that.getDirection() == null) {
                    return false;
                }

                if (!this.getLine().getId().equals(that.getLine().getId())) return false;
                // The stop area id is compared only when this side has one; a null id here skips
                // the check, whatever the other side holds.
                if (this.getStopArea() != null && this.getStopArea().getId() != null && !this.getStopArea().getId().equals(that.getStopArea().getId())) {
                    return false;
                }

                // Direction names are checked only for this side being null while the other is
                // set; beyond that, the match rests on the direction type alone.
                if (this.getDirection().getName() == null && that.getDirection().getName() != null) {
                    return false;
                }

                return this.getDirection().getType() == that.getDirection().getType();

            case LINE_STOPAREA:
                if (this.getLine() == null ||
                        (this.getStopArea() == null) ||
                        that.getLine() == null ||
                        (that.getStopArea() == null)) {
                    return false;
                }

                if (!this.getLine().getId().equals(that.getLine().getId())) return false; // non-nullable field
                // As with the destination stop area above, an empty id on either side never
                // matches.
                if (!StringTools.isEmpty(this.getStopArea().getId()) && !StringTools.isEmpty(that.getStopArea().getId())) {
                    return this.getStopArea().getId().equals(that.getStopArea().getId());
                } else {
                    return false;
                }

            case LINE_STOPAREA_DISPLAY:
                if (this.getLine() == null ||
                        this.getStopArea() == null ||
                        TextUtils.isEmpty(this.getDestinationName()) ||
                        that.getLine() == null ||
                        that.getStopArea() == null ||
                        TextUtils.isEmpty(that.getDestinationName())) {
                    return false;
                }
                if (!this.getLine().getId().equals(that.getLine().getId())) return false; // non-nullable field
                if (!this.getStopArea().getId().equals(that.getStopArea().getId()))
                    return false; // non-nullable field
                // Destination names match regardless of case, so "Centre" and "CENTRE" count as
                // the same favorite.
                return this.getDestinationName().equalsIgnoreCase(that.getDestinationName());

            case LINE_STOPPOINT_DIRECTION:
                if (this.getLine() == null ||
                        this.getStopPoint() == null ||
                        this.getDirection() == null ||
                        that.getLine() == null ||
                        that.getStopPoint() == null ||
                        that.getDirection() == null) {
                    return false;
                }

                if (!this.getLine().getId().equals(that.getLine().getId())) return false;
                if (!this.getStopPoint().getId().equals(that.getStopPoint().getId()))
                    return false;
                // Stop points are compared by id and the direction by type only; direction names
                // play no part for this type.
                return this.getDirection().getType() == that.getDirection().getType();

            default:
                // other favorite types are not compared
                return false;
        }
    }

    // Returns the first stop area with a non-null id, in priority order: the favorite's own stop
    // area, then its stop point's stop area, then the origin stop area for
    // LINE_STOPAREA_TO_STOPAREA only; returns null when none applies. For example, a favorite
    // holding only a stop point whose area has id "X" yields that area.
    default ISStopArea findActualStartStopArea() {
        if (this.getStopArea() != null && this.getStopArea().getId() != null) {
            return this.getStopArea();
        } else if (this.getStopPoint() != null &&
                this.getStopPoint().getStopArea() != null &&
                this.getStopPoint().getStopArea().getId() != null) {
            return this.getStopPoint().getStopArea();
        } else if (this.getFavoriteType() == FavoriteType.LINE_STOPAREA_TO_STOPAREA && this.getFromStopArea() != null && this.getFromStopArea().getId() != null) {
            return this.getFromStopArea();
        }
        return null;
    }
}
