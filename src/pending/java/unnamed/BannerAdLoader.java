/*
 * Declares what a banner ad loader must offer: taking input events, creating an ad view, showing
 * an ad with or without a click, and reporting its format, ad unit id and settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface BannerAdLoader {
    void onInputEvent(InputEvent event);

    PendingResult createAdView(Context context);

    PendingResult showAd(Context context, String data, View view, Activity activity);

    PendingResult showAdWithClick(Context context, String data, View view, Activity activity);

    ads_mobile_sdk.c8 getAdFormat();

    String getAdUnitId();

    AdSettings getAdSettings();
}
