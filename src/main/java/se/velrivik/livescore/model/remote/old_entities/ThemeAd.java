/*
 * Ad subtype registered with Jackson under the type name theme_takeover. It exposes a theme
 * identifier and a theme URL, each read by key from the inherited custom data and cast to String.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonTypeName;

import se.velrivik.livescore.ads.AdzerkAd;

@JsonTypeName("theme_takeover")
public class ThemeAd extends AdzerkAd {
    public String getThemeIdentifier() {
        return (String) (getCustomData().get("themeIdentifier"));
    }

    public String getThemeUrl() {
        return (String) (getCustomData().get("themeUrl"));
    }
}
