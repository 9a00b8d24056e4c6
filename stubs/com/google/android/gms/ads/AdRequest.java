// Stand-in for the ads SDK, which talks to an ad service that is not rebuilt here.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> testDevices = new ArrayList<String>();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String deviceId) {
            request.testDevices.add(deviceId);
            return this;
        }

        /**
         * Reuses one instance, where the SDK builds new.
         */
        public AdRequest build() {
            return request;
        }
    }
}
