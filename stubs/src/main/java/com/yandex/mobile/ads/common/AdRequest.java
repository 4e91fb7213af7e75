/*
 * Builder keeps the last location and parameters set, null if unset; build hands both to the
 * getters.
 */
package com.yandex.mobile.ads.common;

import android.location.Location;

import java.util.Map;

/** Stand-in for Yandex Mobile Ads' AdRequest (com.yandex.android:mobileads, not served): location and parameters of a request. */
public class AdRequest {
    private final Location location;
    private final Map<String, String> parameters;

    private AdRequest(Location location, Map<String, String> parameters) {
        this.location = location;
        this.parameters = parameters;
    }

    public Location getLocation() { return location; }

    public Map<String, String> getParameters() { return parameters; }

    public static class Builder {
        private Location location;
        private Map<String, String> parameters;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public AdRequest build() { return new AdRequest(location, parameters); }
    }
}
