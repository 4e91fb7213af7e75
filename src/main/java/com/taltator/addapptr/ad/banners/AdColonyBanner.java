/*
 * Adapts the AdColony SDK to the BannerAd base. load parses the key into an app id and zone id,
 * configures the SDK, maps the requested BannerSize to an AdColony size and sends an asynchronous
 * view request. The listener from createAdColonyAdViewListener stores the filled view, which
 * getBannerView then returns, and forwards no-fill and clicks to the base's notify methods.
 * unloadInternal destroys and clears the stored view, so getBannerView returns null before a fill
 * and after an unload.
 */
package com.taltator.addapptr.ad.banners;

import android.app.Activity;
import android.view.View;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;
import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.ad.BannerAd;
import com.taltator.addapptr.ad.networkhelpers.AdColonyHelper;
import com.taltator.addapptr.module.TargetingInformation;

public class AdColonyBanner extends BannerAd {
    /**
     * Null until a request is filled, and null again after unloadInternal; it is written only from
     * the listener callback.
     */
    private AdColonyAdView adColonyBannerView;

    @Override
    protected void unloadInternal() {
        if (adColonyBannerView != null) {
            adColonyBannerView.destroy();
            adColonyBannerView = null;
        }
    }

    @Override
    public View getBannerView() {
        return adColonyBannerView;
    }

    @Override
    public boolean load(Activity activity, String key, BannerSize adWidth, TargetingInformation targetingInformation) {
        // The base load is called before the key is parsed, so it still runs when this method then
        // fails and returns false.
        super.load(activity, key, adWidth, targetingInformation);

        AdColonyHelper.ParsedKey parsedKey;
        // Parsing and SDK configuration share one catch. Any exception, such as one from a
        // malformed key, is reported to the listener with its message, and load returns false
        // without sending a request.
        try {
            parsedKey = new AdColonyHelper.ParsedKey(key);
            AdColonyHelper.configure(activity, parsedKey.getAppId());
        } catch (Exception e) {
            notifyListenerThatAdFailedToLoad(e.getMessage());
            return false;
        }

        AdColonyAdSize size;
        switch (adWidth) {
            case Banner300x250:
                size = AdColonyAdSize.MEDIUM_RECTANGLE;
                break;
            case Banner768x90:
                size = AdColonyAdSize.LEADERBOARD;
                break;
            case Banner320x53:
                size = AdColonyAdSize.BANNER;
                break;
            // Any other BannerSize fails at once, so only these three sizes are ever requested.
            default:
                notifyListenerThatAdFailedToLoad("unsupported size");
                return false;
        }

        // Returning true only means the request was sent; the fill or no-fill result arrives later
        // through the listener.
        AdColony.requestAdView(parsedKey.getZoneId(), createAdColonyAdViewListener(), size);
        return true;
    }

    private AdColonyAdViewListener createAdColonyAdViewListener() {
        return new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                adColonyBannerView = ad;
                notifyListenerThatAdWasLoaded();
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                notifyListenerThatAdFailedToLoad("Request not filled");
            }

            @Override
            public void onClicked(AdColonyAdView ad) {
                notifyListenerPauseForAd();
                notifyListenerThatAdWasClicked();
            }
        };
    }

    @Override
    public CustomSize getCustomSize() {
        return super.getCustomSize();
    }
}
