package se.velrivik.livescore.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import se.velrivik.livescore.ads.controllers.AdControllerKt;
import se.velrivik.livescore.ads.controllers.BaseAdzerkWebAdController;

/**
 * The base of the older integrated ad views (IntegratedFollowAdView, IntegratedMatchAdView):
 * each inflates its layout in init, fills it from its controller's ad in
 * updateData and listens to clicks on it; a click opens the ad's link and reports it, as the ad
 * card does for its ads.
 */
public abstract class IntegratedAdView extends LinearLayout implements View.OnClickListener {

    public IntegratedAdView(Context context) {
        this(context, null);
    }

    public IntegratedAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegratedAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public abstract AdzerkAd getAd();

    public abstract BaseAdzerkWebAdController getAdController();

    public abstract void init(Context context);

    public abstract void trackClick(String clickUrl);

    public abstract void updateData();

    @Override
    public void onClick(View view) {
        AdzerkAd ad = getAd();
        if (ad == null) return;
        AdControllerKt.openAdLink(ad, ad.getClickUrl(), getContext());
        trackClick(ad.getClickUrl());
    }
}
