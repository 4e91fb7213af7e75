/*
 * Abstract base for follow-style ads whose fields are String values in the custom data map, each
 * read by key and cast. One accessor also adapts the title image URL to screen density by renaming
 * the file.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;

import java.util.Locale;

import se.velrivik.livescore.ads.AdzerkAd;

public abstract class IntegratedFollowAd extends AdzerkAd {
    public String getText() {
        return (String) getCustomData().get("text");
    }

    public String getTitleImageUrl() {
        return (String) getCustomData().get("titleImageUrl");
    }

    public String getDetailText() {
        return (String) getCustomData().get("detailText");
    }

    public String getImageUrl() {
        return (String) getCustomData().get("imageUrl");
    }

    public String getCtaLabel() {
        return (String) getCustomData().get("ctaLabel");
    }

    public String getAppUrl() {
        return (String) getCustomData().get("appUrl");
    }

    public String getOversizedTitleImageUrl() {
        return (String) getCustomData().get("oversizedTitleImageUrl");
    }

    public String getTitleImageUrl(Context context) {
        String imageUrl = getTitleImageUrl();
        if (imageUrl!=null) {
            float scaleFactor = context.getResources().getDisplayMetrics().density;
            if (scaleFactor == 1.0f) {
                return imageUrl;
            }
            int scaleFactorInt = (int) scaleFactor;
            // Locale.US keeps the decimal separator a dot, whatever the device locale.
            String imageXString = scaleFactor == (float) scaleFactorInt ? String.format(Locale.US, "%d", scaleFactorInt) : String.format(Locale.US, "%s", scaleFactor);
            return imageUrl.replace(".png", "@" + imageXString + "x.png");
        }
        return "";
    }
}
