/*
 * Ad exposing one extra value: the logo entry of its custom data, as String.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

import se.velrivik.livescore.ads.AdzerkAd;

public class PlayerInfoViewAd extends AdzerkAd implements Serializable {

    public String getLogo() {
        return (String) getCustomData().get("logo");
    }

}
