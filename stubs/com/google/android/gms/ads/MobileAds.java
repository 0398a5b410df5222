// Stand-in for Google Mobile Ads' start-up call (an ad service, not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing, unlike the real call, which starts the ads SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
