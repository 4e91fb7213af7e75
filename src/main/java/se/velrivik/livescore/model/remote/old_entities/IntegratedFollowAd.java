/*
 * Abstract base for follow ads: each getter pulls one named entry from the inherited custom data
 * and casts it to String. The Context overload of getTitleImageUrl builds on the plain getter to
 * choose an image for the screen density.
 */
package se.velrivik.livescore.model.remote.old_entities;

import android.content.Context;

import java.util.Locale;

import se.velrivik.livescore.ads.AdzerkAd;

public abstract class IntegratedFollowAd extends AdzerkAd {

    public String getAppUrl() {
        return (String) getCustomData().get("appUrl");
    }

    public String getCtaLabel() {
        return (String) getCustomData().get("ctaLabel");
    }

    public String getDetailText() {
        return (String) getCustomData().get("detailText");
    }

    public String getImageUrl() {
        return (String) getCustomData().get("imageUrl");
    }

    public String getOversizedTitleImageUrl() {
        return (String) getCustomData().get("oversizedTitleImageUrl");
    }

    public String getText() {
        return (String) getCustomData().get("text");
    }

    public String getTitleImageUrl() {
        return (String) getCustomData().get("titleImageUrl");
    }

    public String getTitleImageUrl(final Context context) {
        final String titleImageUrl = getTitleImageUrl();

        // A missing title image yields an empty string, not null.
        if (titleImageUrl == null) {
            return "";
        }

        final float density = context.getResources().getDisplayMetrics().density;

        if (density == 1) {
            // return original image
            return titleImageUrl;
        }

        // otherwise return an image URL with a density suffix such as @2x
        return titleImageUrl.replace(".png", "@" + (density == (int) density ? String.format(Locale.US, "%d", (int) density) : String.format(Locale.US, "%s", density)) + "x.png");
    }
}
