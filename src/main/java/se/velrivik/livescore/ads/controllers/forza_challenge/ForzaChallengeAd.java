package se.velrivik.livescore.ads.controllers.forza_challenge;

import se.velrivik.livescore.ads.AdzerkAd;

/**
 * The Forza Challenge placement's ad (the batch request reads it for FORZA_CHALLENGE); besides
 * the web ad fields it carries the title and icon of the challenge tab.
 */
public class ForzaChallengeAd extends AdzerkAd {

    public String getTabTitle() {
        return (String) getCustomData().get("tabTitle");
    }

    /** The challenge tab's icon address, from the same custom data as its title. */
    public String getTabIconUrl() {
        return (String) getCustomData().get("tabIconUrl");
    }
}
