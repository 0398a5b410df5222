/*
 * Posts and cancels status-bar notifications through the system NotificationManager, holding only
 * the application context. generateEventNotification puts an EventNotificationModel into an Intent
 * extra under GCMConstant.PUSH_NOTIFICATION_DATA and hands off to generateNotification, which
 * builds the notification with NotificationCompat. The id passed to notify is the one
 * clearNotification cancels, so reusing an id replaces the earlier notification.
 */
package com.app.general.helpers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;

import com.app.general.utils.DebugLog;

public class NotificationGenerator {

    private Context mContext;
    private NotificationManager mNotificationManager;

    public NotificationGenerator(Context context) {
        // Keeping the application context stops this object from holding on to an Activity passed
        // in as the context.
        this.mContext = context.getApplicationContext();

        this.mNotificationManager = (NotificationManager) mContext.
                getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void generateEventNotification(int notificationId,
                                          @DrawableRes int notificationIcon,
                                          EventNotificationModel notificationModel,
                                          Class<? extends AppCompatActivity> activityClass) {
        DebugLog.d("generateEventNotification() called with: notificationId = ["
                + notificationId + "], notificationModel = [" + notificationModel
                + "], activityClass = [" + activityClass + "]");
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtra(GCMConstant.PUSH_NOTIFICATION_DATA, notificationModel);
        // SINGLE_TOP with CLEAR_TOP reuses a running instance of the activity, closing the
        // activities above it and delivering this intent to it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time, cast to int, gives successive notifications different request codes.
        // FLAG_UPDATE_CURRENT then cannot overwrite the extras of an earlier notification's
        // pending intent.
        PendingIntent intentToFire = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis()
                , intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Event notifications always auto-cancel when tapped and always vibrate.
        generateNotification(notificationId, notificationIcon,
                true, true, notificationModel.getTitle(),
                notificationModel.getMessage(), intentToFire);
    }

    public void generateNotification(int notificationId,
                                     @DrawableRes int notificationIcon,
                                     boolean autoCancel, boolean vibrateOn,
                                     String title, String content, PendingIntent contentIntent){
        DebugLog.d("generateEventNotification() called with: notificationId = [" + notificationId +
                "], notificationIcon = [" + notificationIcon + "], autoCancel = [" + autoCancel +
                "], vibrateOn = [" + vibrateOn + "], title = [" + title + "], content = [" + content +
                "], contentIntent = [" + contentIntent + "]");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(notificationIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel);
        if (vibrateOn) {
            // Vibration pattern: wait 10 ms, then vibrate for 50 ms.
            builder.setVibrate(new long[]{10, 50});
        }

        Notification localNotification = builder.build();
        // Posting with an id already on screen replaces that notification instead of adding a
        // second one.
        mNotificationManager.notify(notificationId, localNotification);
    }

    public void clearNotification(int notificationId) {
        this.mNotificationManager.cancel(notificationId);
    }

    public void clearAllNotifications() {
        this.mNotificationManager.cancelAll();
    }
}
