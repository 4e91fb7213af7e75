/*
 * An ad subtype registered under the Jackson type name theme_takeover; it reads the themeUrl and
 * themeIdentifier values from the ad's custom data map, casting each to String.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonTypeName;

import se.velrivik.livescore.ads.AdzerkAd;

@JsonTypeName("theme_takeover")
public class ThemeAd extends AdzerkAd {

	public ThemeAd() {
		super();
	}

    public String getThemeUrl() {
        return (String) getCustomData().get("themeUrl");
    }

    public String getThemeIdentifier() {
        return (String) getCustomData().get("themeIdentifier");
    }
}
