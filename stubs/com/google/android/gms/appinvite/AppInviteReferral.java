// Stand-in for Google's App Invites referral reader (not served here).
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteReferral {
    private AppInviteReferral() {
    }

    public static String getDeepLink(Intent intent) {
        return intent.getDataString();
    }
}
