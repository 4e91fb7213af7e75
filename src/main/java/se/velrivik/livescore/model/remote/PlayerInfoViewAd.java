/*
 * Reads an ad's logo as the "logo" entry of its custom data.
 */
package se.velrivik.livescore.model.remote;

import java.io.Serializable;

import se.velrivik.livescore.ads.AdzerkAd;

public class PlayerInfoViewAd extends AdzerkAd implements Serializable {
	public String getLogo() {
		return (String) getCustomData().get("logo");
	}
}
