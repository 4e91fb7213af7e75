package se.velrivik.livescore.model.remote.old_entities;

import android.graphics.drawable.Drawable;

/**
 * The list-topper image ad (ads/gam/AdzerkAdFactory builds it from a GAM template's main
 * image and thumb; ads/AdCard shows the main image, and the thumb as the header icon).
 */
public class AdzerkImageAd extends ListTopperAd {
    private final transient Drawable mainImage;
    private final transient Drawable headerImage;

    public AdzerkImageAd(Drawable mainImage, Drawable headerImage) {
        this.mainImage = mainImage;
        this.headerImage = headerImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }

    public Drawable getHeaderImage() {
        return headerImage;
    }
}
