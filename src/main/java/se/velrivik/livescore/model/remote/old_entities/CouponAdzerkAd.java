package se.velrivik.livescore.model.remote.old_entities;

import com.google.android.gms.ads.nativead.NativeAd;

import se.velrivik.livescore.ads.AdzerkAd;

/**
 * The match page's coupon ad (ads/gam/AdzerkAdFactory fills its custom data from the coupon
 * template's assets, under the asset names; ads/AdCard shows it).
 */
public class CouponAdzerkAd extends AdzerkAd {

    public String getCouponTitle() {
        return text("Title");
    }

    public String getContent() {
        return text("Content");
    }

    public String getWriterName() {
        return text("WriterName");
    }

    public String getMisc() {
        return text("Misc");
    }

    public String getClickThroughUrl() {
        return text("clickThroughURL");
    }

    public NativeAd.Image getHeaderImage() {
        return (NativeAd.Image) getCustomData().get("HeaderImage");
    }

    public NativeAd.Image getFooterImage() {
        return (NativeAd.Image) getCustomData().get("FooterImage");
    }

    // The template's text assets are stored as the ad gives them (CharSequence or null).
    private String text(String key) {
        Object value = getCustomData().get(key);
        return value != null ? value.toString() : null;
    }
}
