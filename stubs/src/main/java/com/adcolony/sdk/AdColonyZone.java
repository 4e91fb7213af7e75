package com.adcolony.sdk;

/** Stand-in for AdColony's AdColonyZone (com.adcolony:sdk, not served): a zone id. */
public class AdColonyZone {
    private final String zoneId;

    public AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() { return zoneId; }
}
