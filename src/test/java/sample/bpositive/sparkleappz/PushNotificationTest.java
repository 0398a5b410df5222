/*
 * Builds the messaging service and delivers a message with a text body. It checks that exactly one
 * notification is posted, titled "B+ App", and that its content intent opens SplashActivity
 * carrying an EventNotificationModel with the same title and text. A message with a null body must
 * post nothing more.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.general.helpers.EventNotificationModel;
import com.app.general.helpers.GCMConstant;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sample.bpositive.sparkleappz.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aPushMessageBecomesANotificationThatOpensSplashWithTheMessage() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", "O- blood needed at Ruby Hall Clinic"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification after the first message; the final check reuses this count.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("B+ App", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("O- blood needed at Ruby Hall Clinic", notification.extras.getString(Notification.EXTRA_TEXT));

        // The PendingIntent's saved intent is the one tapping the notification would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // The message travels as a Serializable model under PUSH_NOTIFICATION_DATA, not as plain
        // extras.
        EventNotificationModel model = (EventNotificationModel) open.getSerializableExtra(GCMConstant.PUSH_NOTIFICATION_DATA);
        assertEquals("O- blood needed at Ruby Hall Clinic", model.getMessage());
        assertEquals("B+ App", model.getTitle());

        // A data-only message has no notification block to show.
        service.onMessageReceived(new RemoteMessage("sender", null));
        // Still one, so the null-body message added no notification.
        assertEquals(1, shadowOf(manager).size());
    }
}
