/*
 * Converts between the transit model types (Line, StopArea, StopPoint, Place) and the favorites
 * domain types (ISLine, ISStopArea, ISStopPoint, ISMode) in both directions, and turns stored
 * favorite places into POI objects. Lines go out through getISLine and come back through toLine or
 * favoriteLineToLine, which share the destination and map list helpers. Favorite type names,
 * including older mode strings, are resolved to FavoriteType values, either from text or from a
 * line's favorite modes. The class has no fields and a private constructor, so every method is a
 * static, self-contained conversion.
 */
package com.is.android.domain.favorites;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.SubNetwork;
import com.calberio.instantbase.model.event.Event;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMap;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.domain.flight.Flight;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.domain.network.location.stop.StopAreaExtensionsKt;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISLineMobilityFacilities;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.ISSubNetwork;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FavoritesFactory {

    private FavoritesFactory() {
    }

    /**
     * Copies each field of a non-null Line into a new ISLine. The mode text goes through
     * getLineMode, so an unrecognized value becomes ISMode.UNKNOWN instead of failing. Mobility
     * facilities always come out as a non-null object, and a null subnetwork stays null.
     * Destinations and maps are not copied in this direction.
     */
    public static ISLine getISLine(Line line) {
        final ISLine l = new ISLine();

        l.setId(line.getId());
        l.setImageTimestamp(line.getImageTimestamp());
        l.setImageName(line.getImageName());
        l.setlName(line.getLname());
        l.setsName(line.getSname());
        l.setColor(line.getColoururl());
        l.setTextColor(line.getTextcoloururl());
        l.setMode(getLineMode(line.getMode()));
        l.setMobilityFacilities(getISLineMobilityFacilities(line.getMobilityfacility()));
        l.setFavoriteModes(line.getFavoriteModes());
        l.setOperatorId(line.getOperatorid());
        l.setTtsName(line.getTtsName());
        l.setSubNetwork(toISSubnetwork(line.getSubNetwork()));
        l.setScheduleSearchMode(line.getSchedulesearchmode());
        l.setHasTwitter(line.getHasTwitter());

        return l;
    }

    /**
     * Resolves the text with Modes.fromEnumNullable, then looks up the ISMode with the same name.
     * Both a null result and an IllegalArgumentException from ISMode.valueOf (a Modes value with
     * no ISMode of that name) give UNKNOWN, so callers never get null.
     */
    private static ISMode getLineMode(String mode) {
        try {
            final Modes modes = Modes.Companion.fromEnumNullable(mode);
            if (modes != null) {
                return ISMode.valueOf(modes.getMode());
            }
            return ISMode.UNKNOWN;
        } catch (IllegalArgumentException e) {
            return ISMode.UNKNOWN;
        }
    }

    /**
     * A null mf gives NO_INFO for all three facilities. Otherwise audio and visual are two-valued,
     * taken from booleans. Wheelchair access is parsed by constant name from a string, so text
     * that matches no FacilityAvailability constant throws IllegalArgumentException, which is not
     * caught here.
     */
    private static ISLineMobilityFacilities getISLineMobilityFacilities(LineMobilityfacility mf) {
        final ISLineMobilityFacilities facilities = new ISLineMobilityFacilities();
        if (mf != null) {
            facilities.setAudio(mf.hasAudioInformation() ? ISLineMobilityFacilities.FacilityAvailability.AVAILABLE : ISLineMobilityFacilities.FacilityAvailability.NOT_AVAILABLE);
            facilities.setVisual(mf.hasVisualInformation() ? ISLineMobilityFacilities.FacilityAvailability.AVAILABLE : ISLineMobilityFacilities.FacilityAvailability.NOT_AVAILABLE);
            // Missing wheelchair text means NO_INFO, not NOT_AVAILABLE, keeping "unknown" apart
            // from "no".
            if (mf.getSuitableforwheelchairs() != null) {
                facilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.valueOf(mf.getSuitableforwheelchairs()));
            } else {
                facilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
            }
        } else {
            facilities.setAudio(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
            facilities.setVisual(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
            facilities.setWheelchairs(ISLineMobilityFacilities.FacilityAvailability.NO_INFO);
        }
        return facilities;
    }

    /**
     * Only id and name are carried over. A null input returns null, leaving the ISLine's
     * subnetwork unset.
     */
    private static ISSubNetwork toISSubnetwork(SubNetwork subNetwork) {
        if (subNetwork == null) {
            return null;
        }

        final ISSubNetwork isSubNetwork = new ISSubNetwork();
        isSubNetwork.setId(subNetwork.getId());
        isSubNetwork.setName(subNetwork.getName());
        return isSubNetwork;
    }

    /**
     * HOME and WORK get their own drawables and every other icon falls back to the star. A null
     * icon throws NullPointerException, because a switch on an enum calls ordinal().
     */
    @DrawableRes
    public static int getDisplayIcon(FavoritePlace.Icon icon) {
        switch (icon) {
            case HOME:
                return R.drawable.ic_fav_home;
            case WORK:
                return R.drawable.ic_fav_work;
            default:
                return R.drawable.ic_fav_star;

        }
    }

    /**
     * Gives the same drawable for each icon as getDisplayIcon, but as a separate method, so a
     * change to one mapping does not carry over to the other.
     */
    @DrawableRes
    public static int getHomeDisplayIcon(FavoritePlace.Icon icon) {
        switch (icon) {
            case HOME:
                return R.drawable.ic_fav_home;
            case WORK:
                return R.drawable.ic_fav_work;
            default:
                return R.drawable.ic_fav_star;

        }
    }

    /**
     * A payload that is already a Line is returned as the same object, not copied. Any other
     * payload is cast to ISLine: another type throws ClassCastException, and a null payload fails
     * at the first getter. The field copying in this branch matches toLine.
     */
    public static Line favoriteLineToLine(IFavoriteLine f) {
        final Line line;
        if (f.getData() instanceof Line) {
            line = (Line) f.getData();
        } else {
            final ISLine l = (ISLine) f.getData();
            line = new Line();

            line.setId(l.getId());
            line.setImageTimestamp(l.getImageTimestamp());
            line.setImageName(l.getImageName());
            line.setOperatorid(l.getOperatorId());
            line.setTextcolor(l.getTextColor());
            line.setColor(l.getColor());
            line.setTtsName(l.getTtsName());
            line.setSname(l.getsName());
            line.setLname(l.getlName());
            line.setFavoriteModes(l.getFavoriteModes());
            line.setSchedulesearchmode(l.getScheduleSearchMode());
            // The enum goes back as its constant name, for example ISMode.UNKNOWN becomes
            // "UNKNOWN". When the mode is null, the Line's mode stays unset.
            if (l.getMode() != null) {
                line.setMode(l.getMode().name());
            }
            line.setDestinations(toDestinationsList(l.getDestinations()));
            line.setMaps(toLineMapsList(l.getMaps()));
            // Only the subnetwork name makes the round trip; its id is not written back to the
            // Line.
            if (l.getSubNetwork() != null) {
                line.setSubnetworkname(l.getSubNetwork().getName());
            }
            line.setOperatorname(l.getOperatorName());
            line.setHasTwitter(l.getHasTwitter());
        }
        return line;
    }

    /**
     * Does the same field copying as the ISLine branch of favoriteLineToLine. The two must be kept
     * in step for lines from both paths to come out alike.
     */
    public static Line toLine(ISLine isLine) {
        Line line = new Line();
        line.setId(isLine.getId());
        line.setImageTimestamp(isLine.getImageTimestamp());
        line.setImageName(isLine.getImageName());
        line.setOperatorid(isLine.getOperatorId());
        line.setTextcolor(isLine.getTextColor());
        line.setColor(isLine.getColor());
        line.setTtsName(isLine.getTtsName());
        line.setSname(isLine.getsName());
        line.setLname(isLine.getlName());
        line.setFavoriteModes(isLine.getFavoriteModes());
        line.setSchedulesearchmode(isLine.getScheduleSearchMode());
        if (isLine.getMode() != null) {
            line.setMode(isLine.getMode().name());
        }
        line.setDestinations(toDestinationsList(isLine.getDestinations()));
        line.setMaps(toLineMapsList(isLine.getMaps()));
        if (isLine.getSubNetwork() != null) {
            line.setSubnetworkname(isLine.getSubNetwork().getName());
        }
        line.setOperatorname(isLine.getOperatorName());
        line.setHasTwitter(isLine.getHasTwitter());

        return line;
    }

    /**
     * Null or empty input returns the immutable Collections.emptyList(), so callers must not add
     * to the result. Each destination's display text fills both display and name. Direction is
     * stored as its enum ordinal, so the second constant gives 1. A null direction leaves dir
     * unset.
     */
    private static List<Destination> toDestinationsList(List<ISDestination> destinations) {
        if (destinations != null && !destinations.isEmpty()) {
            final List<Destination> list = new ArrayList<>();
            for (ISDestination d : destinations) {
                final Destination destination = new Destination();
                destination.setDisplay(d.getDisplay());
                if (d.getDirection() != null) {
                    destination.setDir(d.getDirection().ordinal());
                }
                destination.setName(d.getDisplay());
                destination.setId(d.getId());
                list.add(destination);
            }
            return list;
        }

        return Collections.emptyList();
    }

    /**
     * Carries only the URL of each map. Null or empty input gets the same immutable empty list as
     * for destinations.
     */
    private static List<LineMap> toLineMapsList(List<ISLineMap> maps) {
        if (maps != null && !maps.isEmpty()) {
            ArrayList<LineMap> list = new ArrayList<>();
            for (ISLineMap map : maps) {
                final LineMap lineMap = new LineMap();
                lineMap.setUrl(map.getUrl());
                list.add(lineMap);
            }
            return list;
        }
        return Collections.emptyList();
    }

    /**
     * Convert favorite place to POI
     *
     * @param place favorite place
     * @return POI
     */
    public static POI favoritePlaceToPoi(IFavoritePlace place) {
        // The numeric POI type is the FavoriteType ordinal plus one, so the first constant maps to
        // 1 and the third to 3. A null type throws NullPointerException here.
        final int typeId = place.getType().ordinal() + 1;
        POI poi = null;
        Place poiPlace = null;

        // With no payload, the type switch is skipped and the closing block wraps a null place.
        if (place.getData() != null) {
            // A payload that is already a Place is wrapped directly. Because poi is then non-null,
            // the closing block is skipped and no drawable is set.
            if (place.getData() instanceof Place) {
                poi = new POI(typeId, (Place) place.getData());
                poi.setFavorite(true);
            } else {

                final String id = place.getId();
                final String label = place.getLabel();
                final String address = place.getAddressName();
                final String type = place.getType().name();
                final Double lat;
                final Double lon;
                // Coordinates come from an ISPlace payload when there is one. Otherwise they come
                // from the favorite's position, which must then be non-null.
                if (place.getData() instanceof ISPlace) {
                    lat = ((ISPlace) place.getData()).getLat();
                    lon = ((ISPlace) place.getData()).getLon();
                } else {
                    lat = place.getPosition().getLatitude();
                    lon = place.getPosition().getLongitude();
                }
                final String city = place.getCity();
                final String postCode = place.getPostCode();
                final List modes = place.getModes();
                final Flight flight;

                // Each case builds the Place subtype that matches the favorite type and copies the
                // same shared fields. Post code is copied only for external locations, addresses
                // and stop areas. A type with no case leaves poiPlace null.
                switch (place.getType()) {
                    case BIKE_SHARING_STATION:
                        poiPlace = new BikeSharingStation();
                        poiPlace.setId(id);
                        poiPlace.setName(label);
                        poiPlace.setAddress(address);
                        poiPlace.setLat(lat);
                        poiPlace.setLon(lon);
                        poiPlace.setCity(city);
                        poiPlace.setType(type);
                        break;
                    case PARK:
                        poiPlace = new Park();
                        poiPlace.setId(id);
                        poiPlace.setName(label);
                        poiPlace.setAddress(address);
                        poiPlace.setLat(lat);
                        poiPlace.setLon(lon);
                        poiPlace.setType(type);
                        poiPlace.setCity(city);
                        break;
                    // Both spellings of park-and-ride give the same ParkAndRide place.
                    case PARKANDRIDE:
                    case PARK_AND_RIDE:
                        poiPlace = new ParkAndRide();
                        poiPlace.setId(id);
                        poiPlace.setName(label);
                        poiPlace.setAddress(address);
                        poiPlace.setLat(lat);
                        poiPlace.setLon(lon);
                        poiPlace.setType(type);
                        poiPlace.setCity(city);
                        break;
                    case EXTERNAL_LOCATION:
                        // Reuses the label as the restricted name and the id as the origin
                        // external id. This is the only branch that also copies the favorite's
                        // modes.
                        SearchPlace search = new SearchPlace();
                        search.setId(id);
                        search.setName(label);
                        search.setAddress(address);
                        search.setRestrictedName(label);
                        search.setOriginExtId(id);
                        search.setType(type);
                        search.setLat(lat);
                        search.setLon(lon);
                        search.setCity(city);
                        search.setPostCode(postCode);
                        search.setType(type);
                        search.setModes(modes);
                        // EXTERNAL_LOCATION sets poi directly. The shared block at the end is then
                        // skipped, so this POI gets neither the favorite flag nor a drawable.
                        poi = new POI(typeId, search);
                        break;
                    case CAR_SHARING_STATION:
                        poiPlace = new CarSharingStation();
                        poiPlace.setId(id);
                        poiPlace.setName(label);
                        poiPlace.setAddress(address);
                        poiPlace.setLat(lat);
                        poiPlace.setLon(lon);
                        poiPlace.setType(type);
                        poiPlace.setCity(city);
                        break;
                    case EVENT:
                        poiPlace = new Event();
                        poiPlace.setId(id);
                        poiPlace.setName(label);
                        poiPlace.setAddress(address);
                        poiPlace.setLat(lat);
                        poiPlace.setLon(lon);
                        poiPlace.setType(type);
                        poiPlace.setCity(city);
                        break;
                    case RIDE_SHARING_PARK:
                        poiPlace = new RideSharingPark();
                        poiPlace.setId(id);
                        poiPlace.setName(label);
                        poiPlace.setAddress(address);
                        poiPlace.setLat(lat);
                        poiPlace.setLon(lon);
                        poiPlace.setType(type);
                        poiPlace.setCity(city);
                        break;
                    // Takes no id, label or coordinates from the favorite. The departure date is
                    // the current date as text and the departure time is the current hour, so each
                    // call stamps the moment of conversion.
                    case FLIGHT:
                        flight = new Flight();
                        flight.setIsFlight(true);
                        flight.setType(type);
                        flight.setDeparturedate(new Date().toString());
                        flight.setDeparturetime(DateTools.getHours(new Date()));
                        poiPlace = flight;
                        break;
                    case MUNICIPALITY:
                    case ADDRESS:
                    case UNKNOWN:
                        poiPlace = new Place();
                        // A missing id logs and makes the whole method return null, so callers
                        // must handle a null POI for these types.
                        if (id == null) {
                            Timber.wtf("getFromIntent null from address\nname : " + label + " type" + type);
                            return null;
                        }
                        poiPlace.setId(id);
                        poiPlace.setLat(lat);
                        poiPlace.setLon(lon);
                        poiPlace.setName(label);
                        poiPlace.setAddress(address);
                        poiPlace.setCity(city);
                        poiPlace.setType(type);
                        poiPlace.setPostCode(postCode);
                        break;
                    case STOP_AREA:
                    case STOPAREA:
                        // A cached stop area found by id is used unchanged, so its address and
                        // type are not overwritten with the favorite's values.
                        poiPlace = Contents.get().getStopAreaManager().getStopArea(id);
                        // not cached: rebuild the stop area from the stored favorite data
                        if (poiPlace == null) {
                            // This cast assumes an ISPlace payload; any other non-Place payload
                            // type throws ClassCastException. Fields from the stored stop area
                            // win, and the favorite's own fields are used only when no stop area
                            // was stored.
                            final ISStopArea stopArea = ((ISPlace) place.getData()).getStopArea();
                            poiPlace = new StopArea();

                            if (stopArea != null) {
                                poiPlace.setId(id);
                                poiPlace.setName(stopArea.getName());
                                poiPlace.setLat(stopArea.getLat());
                                poiPlace.setLon(stopArea.getLon());
                                poiPlace.setCity(stopArea.getCity());
                                poiPlace.setPostCode(stopArea.getPostalCode());
                            } else {
                                poiPlace.setId(id);
                                poiPlace.setName(label);
                                poiPlace.setLat(lat);
                                poiPlace.setLon(lon);
                                poiPlace.setCity(city);
                                poiPlace.setPostCode(postCode);
                            }

                            poiPlace.setAddress(address);
                            poiPlace.setType(type);
                        }
                        break;
                }
            }
        }
        // Reached with poiPlace still null for a null payload or an unlisted type, which yields a POI
        // wrapping null.
        if (poi == null) {
            // Shared ending for every branch that built only a place: it marks the POI as a
            // favorite and picks its drawable from the favorite's picto.
            poi = new POI(typeId, poiPlace);
            poi.setFavorite(true);
            poi.setDrawableIdRes(FavoriteDestination.getRealIconId(place.getPicto()));
        }
        return poi;
    }

    /**
     * Any text other than the four older names must exactly match a FavoriteType constant name, or
     * valueOf throws IllegalArgumentException. For example, "DIRECT" gives
     * LINE_STOPAREA_TO_STOPAREA, while "LINE_STOPAREA" resolves to itself through valueOf. Null
     * text throws NullPointerException at the string switch.
     */
    public static FavoriteType getFavoriteType(String favoriteMode) {
        // legacy type names are mapped to their current favorite types
        final FavoriteType type;
        switch (favoriteMode) {
            case "LINEDIRECTION":
                type = FavoriteType.LINE_STOPAREA_DIRECTION;
                break;
            case "LINEDISPLAY":
                type = FavoriteType.LINE_STOPAREA_DISPLAY;
                break;
            case "LINETIME":
                type = FavoriteType.LINE_STOPAREA;
                break;
            case "DIRECT":
                type = FavoriteType.LINE_STOPAREA_TO_STOPAREA;
                break;
            default:
                type = FavoriteType.valueOf(favoriteMode);
                break;
        }
        return type;
    }

    @Nullable
    static ISStopArea getISStopArea(@Nullable StopArea stopArea) {
        if (stopArea == null) {
            return null;
        }
        final ISStopArea isStopArea = new ISStopArea();
        isStopArea.setId(stopArea.getId());
        isStopArea.setName(stopArea.getName());
        isStopArea.setExtId1(stopArea.getExtId());
        isStopArea.setModes(stopArea.getRawModes());
        isStopArea.setLat(stopArea.getLat());
        isStopArea.setLon(stopArea.getLon());
        isStopArea.setCity(stopArea.getCity());

        if (stopArea.hasLines()) {
            final List<ISLine> isLines = new ArrayList<>();
            final List<Line> lines = StopAreaExtensionsKt.getLinesObject(stopArea);
            for (Line l : lines) {
                final ISLine iSLine = getISLine(l);
                isLines.add(iSLine);
            }
            isStopArea.setLines(isLines);
        }

        return isStopArea;
    }

    @Nullable
    static ISStopPoint getISStopPoint(@Nullable StopPoint place) {
        if (place == null) {
            return null;
        }
        final ISStopPoint isStopPoint = new ISStopPoint();

        isStopPoint.setId(place.getId());
        isStopPoint.setName(place.getName());
        isStopPoint.setExtId1(place.getExtId());
        isStopPoint.setModes(place.getModes());

        if (place.getStopArea() != null) {
            isStopPoint.setAudioInformation(StopAreaExtensionsKt.getInfoWindowText(place.getStopArea()));
            isStopPoint.setStopArea(getISStopArea(place.getStopArea()));
        }

        isStopPoint.setCity(place.getCity());
        isStopPoint.setLat(place.getLat());
        isStopPoint.setLon(place.getLon());
        isStopPoint.setWheelchairBoarding(place.getWheelchairboarding());

        return isStopPoint;
    }

    @NonNull
    static FavoriteType getFavoriteType(final Line line) {
        FavoriteType favoriteType = FavoriteType.LINE_STOPAREA;

        for (final FavoriteType type : FavoriteType.values()) {
            if ((line.getFavoriteModes() != null) && line.getFavoriteModes().contains(type.name())) {
                favoriteType = type;
                break;
            }
        }

        return favoriteType;
    }

    /**
     * Null or empty input returns an immutable empty list. Each Modes value is mapped by its mode
     * text to the ISMode of the same name. Unlike getLineMode there is no UNKNOWN fallback, so an
     * unmatched value throws IllegalArgumentException.
     */
    public static List<ISMode> toISModes(List<Modes> modes) {
        if (modes == null || modes.isEmpty())
            return Collections.emptyList();

        final List<ISMode> isModes = new ArrayList<>();
        for (Modes m : modes) {
            isModes.add(ISMode.valueOf(m.getMode()));
        }
        return isModes;

    }

    /**
     * The reverse of toISModes, matching by constant name. An ISMode with no Modes constant of the
     * same name throws IllegalArgumentException, and null or empty input returns an immutable
     * empty list.
     */
    public static List<Modes> toModes(List<ISMode> isModes) {
        if (isModes == null || isModes.isEmpty())
            return Collections.emptyList();

        final List<Modes> modes = new ArrayList<>();
        for (ISMode im : isModes) {
            modes.add(Modes.valueOf(im.name()));
        }
        return modes;

    }
}
