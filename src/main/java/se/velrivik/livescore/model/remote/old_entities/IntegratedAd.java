/*
 * Ad that reads an app link and a logo URL from its custom data, casting each to String.
 */
package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.ads.AdzerkAd;

public class IntegratedAd extends AdzerkAd {

    public String getAppUrl() {
        return (String) getCustomData().get("appUrl");
    }

    public String getLogoUrl() {
        return (String) getCustomData().get("logo");
    }
}
