/*
 * Names the place kinds as string constants. Place stores these in its type field and uses them as
 * the prefix of ids it generates. startsWith checks whether an id begins with one of these kinds.
 */
package com.calberio.instantbase.model;

import com.is.android.tools.StringTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlaceType {
    public static final String ADDRESS = "ADDRESS";
    public static final String STOP_AREA = "STOPAREA";
    public static final String POINTOFINTEREST = "POINTOFINTEREST";
    public static final String EXTERNAL_LOCATION = "EXTERNALLOCATION";
    public static final String STOP_POINT = "STOPPOINT";
    public static final String STOP_PLACE = "STOPPLACE";
    public static final String POINTOFSALE = "POINTOFSALE";
    public static final String COMPANY_PLACE = "COMPANYPLACE";
    public static final String RIDE_SHARING_PARK = "RIDESHARINGPARK";
    public static final String CAR_SHARING_STATION = "CARSHARINGSTATION";
    public static final String BIKE_SHARING_STATION = "BIKESHARINGSTATION";
    public static final String PARK_AND_RIDE = "PARKANDRIDE";
    public static final String KICK_SCOOTER_STATION = "KICKSCOOTERSTATION";
    public static final String PARK = "PARK";
    public static final String EVENT = "EVENT";
    public static final String FREE_FLOATIONG_INFORMATION = "FREEFLOATINGINFORMATION";
    public static final String FLIGHT = "FLIGHT";

    /**
     * Takes the text before the first "|", or the whole string if there is none, and returns true
     * only when it exactly matches one of the listed cases; null or empty input returns false.
     * Examples: "STOPAREA|42" and "STOPAREA" give true, while "stoparea|42" gives false.
     */
    public static boolean startsWith(String id) {
        if (StringTools.isNotEmpty(id)) {
            String idType = id.split("\\|")[0];
            switch (idType) {
                case ADDRESS:
                case STOP_AREA:
                case POINTOFINTEREST:
                case EXTERNAL_LOCATION:
                case STOP_POINT:
                case STOP_PLACE:
                case POINTOFSALE:
                case COMPANY_PLACE:
                case RIDE_SHARING_PARK:
                case CAR_SHARING_STATION:
                case BIKE_SHARING_STATION:
                case PARK_AND_RIDE:
                case KICK_SCOOTER_STATION:
                case PARK:
                case EVENT:
                case FLIGHT:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Source-only marker annotation that the compiler discards.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }
}
