// Stand-in for the ads SDK, which talks to an ad service that is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: this stand-in serves no ads. */
    public static void initialize(Context context, String appId) {
    }
}
