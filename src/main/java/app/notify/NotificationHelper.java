/*
 * Thin static wrappers over Notification.Builder, NotificationChannel, NotificationManager and
 * StrictMode calls, each forwarding to one platform method. Two of them share the channel id of
 * the Google Play services availability notification, so the channel that is looked up is the same
 * one that is created.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.StrictMode;

public abstract class NotificationHelper {
    public static android.app.Notification.Builder setBadgeIconNone(android.app.Notification.Builder builder) {
        // Badge icon type 0 is BADGE_ICON_NONE, so no badge is shown for the notification.
        return builder.setBadgeIconType(0);
    }

    public static android.app.Notification.Builder createBuilder(Context context, String channelId) {
        return new android.app.Notification.Builder(context, channelId);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Importance 4 is IMPORTANCE_HIGH, so notifications on this channel can make a sound and
     * appear as heads-up.
     */
    public static NotificationChannel createAvailabilityChannel(String desc) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                desc,
                4
        );
    }

    public static void setGroupAlertAll(android.app.Notification.Builder builder) {
        // Group alert behavior 0 is GROUP_ALERT_ALL, so every notification in a group can alert.
        builder.setGroupAlertBehavior(0);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder pbuilder) {
        pbuilder.detectUnbufferedIo();
    }

    public static android.app.Notification.Builder clearSettingsText(android.app.Notification.Builder builder) {
        return builder.setSettingsText(null);
    }

    public static android.app.Notification.Builder clearShortcutId(android.app.Notification.Builder builder) {
        return builder.setShortcutId(null);
    }

    public static android.app.Notification.Builder clearTimeout(android.app.Notification.Builder builder) {
        // A timeout of 0 means the notification is never cancelled automatically.
        return builder.setTimeoutAfter(0L);
    }
}
