/*
 * Loads a Vungle rewarded ad for a bidding adapter. b creates the ad, wires the adapter as its
 * listener and loads the markup, while a logs an error and reports it through the adapter's
 * failure callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;

public final class RewardedAdLoader implements tnc {
    public final eoc adapter;
    public final AdConfig adConfig;
    public final String adMarkup;
    public final Context context;
    public final String placementId;
    public final String userId;

    public RewardedAdLoader(eoc adapter, Context context, String placementId, AdConfig adConfig, String userId,
            String adMarkup) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.userId = userId;
        this.adMarkup = adMarkup;
    }

    @Override
    public final void b() {
        eoc rtbAd = this.adapter;
        // Each getClass call throws NullPointerException if adapter.e, the context or the
        // placement id is null, before any ad is created.
        rtbAd.e.getClass();
        Context context = this.context;
        context.getClass();
        String placementId = this.placementId;
        placementId.getClass();
        RewardedAd ad = new RewardedAd(context, placementId, this.adConfig);
        rtbAd.c = ad;
        ad.setAdListener(rtbAd);
        rtbAd.c.setAdapterAdFormat("VungleRtbRewardedAd");
        String userId = this.userId;
        // TextUtils.isEmpty covers both null and empty, so the user id is set only for non-empty
        // values.
        if (!TextUtils.isEmpty(userId)) {
            rtbAd.c.setUserId(userId);
        }
        rtbAd.c.load(this.adMarkup);
    }

    @Override
    public final void a(qb error) {
        io.sentry.android.core.w1.e(VungleMediationAdapter.TAG, error.toString());
        this.adapter.a.onFailure(error);
    }
}
