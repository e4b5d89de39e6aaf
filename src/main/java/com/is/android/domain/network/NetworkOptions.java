/*
 * Declares string keys for network configuration options: enable and disable switches, numeric
 * limits, a time picker interval with its default, and trip planner selection. The class adds no
 * instance state to GenericOptions. Its Parcel constructor and CREATOR therefore only hand off to
 * the base class, while making the rebuilt object a NetworkOptions.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.GenericOptions;

@Deprecated
public class NetworkOptions extends GenericOptions {

    public static final String ENABLE_COMMUNITIES = "ENABLE_COMMUNITIES";
    public static final String ENABLE_LOYALTY_POINTS = "ENABLE_LOYALTY_POINTS";

    //GENERAL
    public static final String DISABLE_WALLET = "DISABLE_WALLET";
    public static final String DISABLE_OPTIONSCHOLAR = "DISABLE_OPTIONSCHOLAR";
    public static final String DISABLE_GENERALDISRUPTIONS = "DISABLE_GENERALDISRUPTIONS";
    public static final String DISABLE_LINEDISRUPTIONS = "DISABLE_LINEDISRUPTIONS";
    public static final String DISABLE_ROADTRAFFIC = "DISABLE_ROADTRAFFIC";
    public static final String DISABLE_ROADDISRUPTIONS = "DISABLE_ROADDISRUPTIONS";

    /**
     * Several key strings differ from their constant names: ENABLE_TP_WALK holds
     * "ENABLE_TPWALKONLY" and ENABLE_AIRPORT holds "ENABLE_VIEWAIRPORT". Search by the string
     * value when tracing a key.
     */
    public static final String ENABLE_TP_WALK = "ENABLE_TPWALKONLY";
    public static final String ENABLE_EVENTS = "ENABLE_EVENTS";
    public static final String ENABLE_AIRPORT = "ENABLE_VIEWAIRPORT";
    //TP SPECIFICS
    public static final String DISABLE_TPRIDESHARING = "DISABLE_TPRIDESHARING";
    public static final String DISABLE_TPBIKESHARING = "DISABLE_TPBIKESHARING";
    /**
     * The value reverses the word order of the constant name: "DISABLE_TPPRIVATEBIKE".
     */
    public static final String DISABLE_TPBIKEPRIVATE = "DISABLE_TPPRIVATEBIKE";
    public static final String DISABLE_TPJOURNEYCAR = "DISABLE_TPJOURNEYCAR";
    public static final String DISABLE_TPJOURNEYPARK = "DISABLE_TPJOURNEYPARK";
    public static final String DISABLE_TPJOURNEYPARKNRIDE = "DISABLE_TPJOURNEYPARKNRIDE";
    public static final String DISABLE_TPJOURNEYPRIVATEBIKE = "DISABLE_TPJOURNEYPRIVATEBIKE";
    public static final String DISABLE_TPFUTUR = "DISABLE_TPFUTUR";
    public static final String NB_MAXPARK_TP = "TPJOURNEYPARKNRIDE_NBPARK";
    public static final String NB_DAY_MAX_FUTUR = "TPJOURNEY_NBDAYFUTUR";
    public static final String NB_DAY_MAX_PAST = "TPJOURNEY_NBDAYPAST";
    /**
     * Exemple of config param :
     * <p>
     * <TPJOURNEY_DPICKERINTERVAL>
     * <title>5</title>
     * </TPJOURNEY_DPICKERINTERVAL>
     */
    public static final String TIME_PICKER_INTERVAL = "TPJOURNEY_DPICKERINTERVAL";
    /**
     * Matches the 5 used in the configuration example above.
     */
    public static final int TIME_PICKER_DEFAULT_INTERVAL = 5;
    public static final String PT_TRIP_PLANNER = "PT_TRIP_PLANNER";
    public static final String PT_TRIP_PLANNER_VIANAVIGO= "VIANAVIGO";
    //VIEW ACCESS
    // RIDE SHARING SPECIFIC CONFIGURATION
    public static final String RIDESHARING_IS_FREE = "RIDESHARING_IS_FREE";
    public static final String DISABLE_VIEWRIDESHARINGAD = "DISABLE_VIEWRIDESHARINGAD";
    public static final String DISABLE_VIEWRIDESHARINGPARK = "DISABLE_VIEWRIDESHARINGPARK";
    public static final String DISABLE_VIEWPARK = "DISABLE_VIEWPARK";

    public static final String DISABLE_VIEWBIKESTATION = "DISABLE_VIEWBIKESTATION";
    public static final String DISABLE_VIEWCARSTATION = "DISABLE_VIEWCARSTATION";
    public static final String DISABLE_VIEWRAILSTATION = "DISABLE_VIEWRAILSATION";

    /**
     * All parcel reading happens in GenericOptions, which works because this class declares only
     * static fields.
     */
    protected NetworkOptions(Parcel in) {
        super(in);
    }

    public NetworkOptions() {
        super();
    }

    /**
     * createFromParcel builds a NetworkOptions, so the rebuilt object keeps this subclass type
     * rather than the base type.
     */
    public static final Creator<NetworkOptions> CREATOR = new Creator<NetworkOptions>() {
        @Override
        public NetworkOptions createFromParcel(Parcel source) {
            return new NetworkOptions(source);
        }

        @Override
        public NetworkOptions[] newArray(int size) {
            return new NetworkOptions[size];
        }
    };

    /**
     * An int sentinel of -1 declared alongside the keys; nothing in this class reads or returns
     * it.
     */
    public static final int MISSING_PARAMETER = -1;

}
