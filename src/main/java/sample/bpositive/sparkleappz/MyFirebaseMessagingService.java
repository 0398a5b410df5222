/*
 * Receives Firebase Cloud Messaging messages and, for those that carry a notification payload,
 * posts a local notification that shows the body, passing SplashActivity as the target activity.
 */
package sample.bpositive.sparkleappz;

import android.util.Log;

import com.app.general.helpers.EventNotificationModel;
import com.app.general.helpers.NotificationGenerator;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import sample.bpositive.sparkleappz.activities.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getNotification() is null for data-only messages, which carry no body to show.
        Log.d("ContentValues", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d("ContentValues", "Notification Message Body: " + remoteMessage.getNotification().getBody());
        // Only the body comes from the message; the other constructor arguments are fixed
        // literals, so notifications built here differ only in their text.
        EventNotificationModel eventNotificationModel = new EventNotificationModel(remoteMessage.getNotification().getBody(), 0, "B+ App", "avd", "abc");
        NotificationGenerator notificationGenerator = new NotificationGenerator(this);
        notificationGenerator.generateEventNotification(0, R.mipmap.ic_launcher, eventNotificationModel, SplashActivity.class);
    }
}
