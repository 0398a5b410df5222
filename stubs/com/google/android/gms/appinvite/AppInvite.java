// Stand-in for Google's App Invites (not served here): there is never an invitation.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class AppInvite {
    public static final Api API = new Api();
    public static final AppInviteApi AppInviteApi = new AppInviteApi();

    private AppInvite() {
    }

    public static class AppInviteApi {
        /** Status code 13: the call ended in an error, here that there is no invitation. */
        public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity, boolean autoLaunchDeepLink) {
            return new PendingResult<>(new AppInviteInvitationResult(new Status(13), new Intent()));
        }
    }
}
