// Stand-in for Firebase Cloud Messaging's message (not served here).
package com.google.firebase.messaging;

public class RemoteMessage {
    private final String from;
    private final Notification notification;

    /** A null body makes a data-only message, which has no notification block. */
    public RemoteMessage(String from, String body) {
        this.from = from;
        this.notification = body == null ? null : new Notification(body);
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
