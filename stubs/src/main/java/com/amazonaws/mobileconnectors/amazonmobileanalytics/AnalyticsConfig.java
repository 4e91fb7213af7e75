// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): the manager options (event collection on/off, delivery over mobile networks).
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class AnalyticsConfig {
    private boolean allowsWANDelivery = true;
    private boolean allowsEventCollection = true;

    public AnalyticsConfig withAllowsWANDelivery(boolean allowsWANDelivery) {
        this.allowsWANDelivery = allowsWANDelivery;
        return this;
    }

    public AnalyticsConfig withAllowsEventCollection(boolean allowsEventCollection) {
        this.allowsEventCollection = allowsEventCollection;
        return this;
    }

    public boolean getAllowsWANDelivery() {
        return allowsWANDelivery;
    }

    public boolean getAllowsEventCollection() {
        return allowsEventCollection;
    }
}
