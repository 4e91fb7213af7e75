package com.adcolony.sdk;

/** Stand-in for AdColony's AdColonyAdViewListener (com.adcolony:sdk, not served): banner request callbacks. */
public abstract class AdColonyAdViewListener {
    public abstract void onRequestFilled(AdColonyAdView ad);

    public void onRequestNotFilled(AdColonyZone zone) {}

    public void onClicked(AdColonyAdView ad) {}
}
