/*
 * Ad that adds only a toString appending its URL after the inherited text.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

import se.velrivik.livescore.ads.AdzerkAd;

public class MatchAd extends AdzerkAd implements Serializable {

    @Override
    public String toString() {
        return super.toString() + "url='" + getUrl() + "'}";
    }

}
