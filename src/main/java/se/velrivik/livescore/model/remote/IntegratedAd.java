/*
 * Ad subclass that reads a logo URL and an app URL from the ad's custom data map, cast to String.
 */
package se.velrivik.livescore.model.remote;

import se.velrivik.livescore.ads.AdzerkAd;

public class IntegratedAd extends AdzerkAd {
    public String getLogoUrl() {
        return (String) getCustomData().get("logo");
    }

    public String getAppUrl() {
        return (String) getCustomData().get("appUrl");
    }
}
