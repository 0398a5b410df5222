package com.app.general.helpers;

import java.io.Serializable;

/**
 * A push message as shown in a notification; it travels to the opened screen as an intent extra.
 */
public class EventNotificationModel implements Serializable {
    /**
     * Every field must stay Serializable for the intent extra; today all are strings or an int.
     */
    private final String message;
    private final int eventId;
    private final String title;
    private final String type;
    private final String data;

    public EventNotificationModel(String message, int eventId, String title, String type, String data) {
        this.message = message;
        this.eventId = eventId;
        this.title = title;
        this.type = type;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
