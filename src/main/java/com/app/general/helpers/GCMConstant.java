/*
 * Keys and type codes for push notification payloads, extending the shared Constant class.
 * GcmExtras holds the field names read from a push message, and NotificationTypes holds the
 * integer push type values. PUSH_NOTIFICATION_DATA is the Intent extra key NotificationGenerator
 * uses to pass an EventNotificationModel to the activity it opens.
 */
package com.app.general.helpers;

import com.app.general.utils.Constant;

public class GCMConstant extends Constant {

    public static final String PUSH_NOTIFICATION_DATA = "push_notification_data";
    public static final String USERDATA = "userdata";

    /**
     * Although these are inner classes, their fields are compile-time constants, so they are read
     * as GCMConstant.GcmExtras.PUSH_TYPE with no instance.
     */
    public class GcmExtras{
        public static final String PUSH_TYPE = "push_type";
        public static final String PUSH_DATA="pushData";
        public static final String NOTIFICATION = "notification";
        public static final String MESSAGE = "message";
        public static final String TITLE = "title";
    }

    /**
     * The codes are not contiguous, and a push type outside this set matches none of them.
     */
    public class NotificationTypes{
        public static final int ADD_MONEY_IN_WALLET_PUSH=6;
        public static final int CANCEL_EVENT_PUSH=8;
        public static final int EDIT_EVENT_PUSH=10;

        public static final int START_EVENT_REMINDER_PUSH=12;

        public static final int VENDOR_SEND_PROMOTION_PUSH=13;
        public static final int ACCEPT_PROMOTION_PUSH=15;
        public static final int REJECT_PROMOTION_PUSH=18;
        public static final int ACCEPT_BILL_PUSH=19;
        public static final int REJECT_BILL_PUSH=20;
        public static final int ADD_BANK_DETAIL_PUSH=21;
        public static final int ADMIN_SIDE_PUSH=24;
    }
}
