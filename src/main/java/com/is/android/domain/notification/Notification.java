/*
 * Models one notification whose behaviour is driven by its string map: the "type" entry picks an
 * FcmMessageType that supplies the launch intent, the activity flag and the message string
 * resource, while other entries override or add sender details and a request count. getMessage
 * combines these with the user alias into display text, and getDate formats the creation time
 * relative to today. The data map must be set before any accessor other than getSender or isRead
 * is called, since those accessors dereference it directly.
 */
package com.is.android.domain.notification;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.calberio.instantbase.model.user.User;
import com.is.android.R;
import com.is.android.infrastructure.fcm.FcmMessageType;
import com.is.android.tools.date.DateTools;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class Notification {

    public String id;
    public long created;
    public boolean read;
    public User sender;
    public Map<String, String> data;

    public Notification() {
        // Do nothing
    }

    /**
     * Re-resolved on every call from the "type" entry, so changing data changes the intent,
     * activity flag and message that follow.
     */
    public FcmMessageType getType() {
        return FcmMessageType.fromEnum(data.get("type"));
    }

    public Intent getIntent(Context context) {
        return getType().getIntent(context, data);
    }

    public boolean hasActivity(){
        return getType().hasActivity();
    }

    public User getSender() {
        return sender;
    }

    /**
     * A missing "nbRequests" entry counts as zero; a present but non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getNbRequests() {
        String nbRequests = data.get("nbRequests");
        if (nbRequests == null) return 0;
        return Integer.parseInt(nbRequests);
    }

    public void setRead(boolean isRead) {
        read = isRead;
    }

    public boolean isRead() {
        return read;
    }

    public String getFrom() {
        return data.get("from");
    }

    /**
     * The "userimageurl" entry wins even when its value is null; only when the key is absent does
     * this fall back to the sender, which then must be set.
     */
    public String getImageUrl() {
        if (data.containsKey("userimageurl"))
            return data.get("userimageurl");

        return getSender().getImageUrl();
    }

    /**
     * Same precedence as getImageUrl: a "useralias" key beats the sender's alias.
     */
    public String getUserAlias() {
        if (data.containsKey("useralias"))
            return data.get("useralias");

        return getSender().getAlias();
    }

    public String getTo() {
        return data.get("to");
    }

    /**
     * With nbRequests "3" the type's plural resource is chosen for quantity 3 and formatted with
     * the alias and 3; with zero requests the plain string gets only the alias. A type whose
     * resource is R.string.nothing yields null in both branches.
     */
    public String getMessage(Context context) {
        String message = null;
        if (getNbRequests() > 0) {
            if (getType().getMessageNotificationId() != R.string.nothing)
                message = context.getResources().getQuantityString(getType().getMessageNotificationId(), getNbRequests(), getUserAlias(), getNbRequests());

        } else if (getType().getMessageNotificationId() != R.string.nothing) {
            message = context.getResources().getString(getType().getMessageNotificationId(), getUserAlias());
        }
        return message;
    }

    /**
     * Today's timestamps read as a relative "time ago" text; older ones use a 24- or 12-hour
     * pattern resource matching the device setting and the default locale.
     */
    public String getDate(Context context) {
        if (DateUtils.isToday(created)) return DateTools.getFormattedTimeAgo(created, context);
        String datePattern = context.getString(DateFormat.is24HourFormat(context) ? R.string.notification_date_time_format_24_hours : R.string.notification_date_time_format_12_hours);
        return new SimpleDateFormat(datePattern, Locale.getDefault()).format(created);
    }

    /**
     * Reads only the argument, never this; the new object shares the same data map and sender
     * references, so edits to either map show in both.
     */
    public Notification copy(Notification notification) {
        Notification n = new Notification();
        n.id = notification.id;
        n.created = notification.created;
        n.read = notification.read;
        n.data = notification.data;
        n.sender = notification.sender;
        return n;
    }

}
