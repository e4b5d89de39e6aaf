/*
 * Maps the type string of an incoming FCM data message to a constant holding its title and
 * notification string resources, the screen to open and a section number. fromEnum resolves the
 * incoming string and falls back to UNKNOWN. getIntent then builds the launch Intent from the
 * constant's activity and copies the message's data pairs in as string extras. Constants without
 * an activity yield an empty Intent, and callers can test hasActivity first.
 */
package com.is.android.infrastructure.fcm;

import android.content.Context;
import android.content.Intent;

import com.calberio.log.Timber;
import com.is.android.R;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;

import java.util.Map;

public enum FcmMessageType {
    NEWREQUEST("NEWREQUEST", R.string.newrequest, WaitingRoomActivity.class, 1),
    NEWREQUESTS("NEWREQUESTS", R.string.newrequests, R.plurals.newrequests_notification, MainCalbeRio.class, 1),
    USERACCEPTED("USERACCEPTED", R.string.accepted_request, R.string.accepted_request_notification, WaitingRoomActivity.class, 1),
    USERREFUSED("USERREFUSED", R.string.refused_request, R.string.refused_request_notification, WaitingRoomActivity.class, 1),
    USERCANCELED("USERCANCELED", R.string.canceled_request, R.string.canceled_request_notification, WaitingRoomActivity.class, 1),
    DRIVERSTARTED("DRIVERSTARTED", R.string.driver_started_journey_notification, R.string.driver_started_journey_notification, WaitingRoomActivity.class, 1),
    UPDATEPOSITION("UPDATEPOSITION", R.string.nothing, null, 1),
    NEWJOURNEY("NEWJOURNEY", R.string.newroute, null, 1),
    PASSENGERSTARTED("PASSENGERSTARTED", R.string.passenger_started_notification, R.string.passenger_started_notification, WaitingRoomActivity.class, 1),
    JOURNEYSTARTING("JOURNEYSTARTING", R.string.journey_starting, WaitingRoomActivity.class, 1),
    PICKEDUP("PICKEDUP", R.string.nothing, null, 1),
    INCAR("INCAR", R.string.nothing, null, 1),
    OUTCAR("OUTCAR", R.string.nothing, null, 1),
    GIRO_PUSH_NOTIF("GIRO_PUSH_NOTIF", R.string.nothing, null, -1),
    DISRUPTION("DISRUPTION", R.string.nothing, null, -1),
    MAAS_BOOKING("MAAS_BOOKING", -1, null, -1),
    UNKNOWN("UNKNOWN", R.string.nothing, null, 1);

    /**
     * Sent as the fragment-type extra only when the activity is MainCalbeRio; set to -1 for
     * GIRO_PUSH_NOTIF, DISRUPTION and MAAS_BOOKING.
     */
    private int section;
    private String type;
    private int messageId;
    private int messageNotificationId;
    /**
     * Screen opened from the notification; null makes getIntent return an empty Intent and
     * hasActivity return false.
     */
    private Class activity;

    /**
     * Linear scan over values comparing type strings exactly and case-sensitively; a null or
     * unmatched string, e.g. "newrequest", returns UNKNOWN, and any exception is only logged
     * before the same fallback.
     */
    public static FcmMessageType fromEnum(String type) {
        try {
            for (FcmMessageType m : FcmMessageType.values()) {
                if (m.getType().equals(type)) {
                    return m;
                }
            }
        } catch (Exception e) {
            Timber.d(e);
        }

        return UNKNOWN;
    }

    /**
     * The four-argument form reuses messageId as the notification text id, e.g. NEWREQUEST gets
     * R.string.newrequest for both.
     */
    FcmMessageType(String type, int messageId, Class activity, int section) {
        this.type = type;
        this.messageId = messageId;
        this.messageNotificationId = messageId;
        this.activity = activity;
        this.section = section;
    }

    FcmMessageType(String type, int messageId, int messageNotificationId, Class activity, int section) {
        this.type = type;
        this.messageId = messageId;
        this.messageNotificationId = messageNotificationId;
        this.activity = activity;
        this.section = section;
    }

    public String getType() {
        return type;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageNotificationId() {
        return messageNotificationId;
    }

    /**
     * data must not be null, since every entry is copied as a string extra under its own key; an
     * entry named like the section extra overwrites it, because the loop runs after that extra is
     * set.
     */
    public Intent getIntent(Context c, Map<String, String> data) {
        if (!hasActivity()) {
            // No component is set, so this Intent names no screen to open.
            return new Intent();
        }

        Intent notifyingIntent = new Intent(c, activity);

        // Only MainCalbeRio receives the section extra and CLEAR_TOP, so an existing instance
        // is reused.
        if (activity.equals(MainCalbeRio.class)) {
            notifyingIntent.putExtra("MainCalbeRio.fragment.type", section);
            notifyingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        for (Map.Entry<String, String> entry : data.entrySet()) {
            notifyingIntent.putExtra(entry.getKey(), entry.getValue());
        }

        return notifyingIntent;
    }

    public boolean hasActivity() {
        return activity != null;
    }
}
