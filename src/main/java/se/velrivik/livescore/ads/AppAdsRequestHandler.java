package se.velrivik.livescore.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.controllers.AdController;
import se.velrivik.livescore.ads.controllers.ForzaChallengeAdController;
import se.velrivik.livescore.ads.controllers.PromotionAdController;
import se.velrivik.livescore.model.remote.old_entities.PromotionAd;

/**
 * Gap: the older main screen's app-wide ad request (MainActivity): one batch for the challenge tab's
 * placement and the five promotion slots ("PROMOTION_0" to "PROMOTION_4", the slots
 * PromotionsAdController keeps). The batch goes through BatchAdRequestHandler; each slot then takes the
 * promotion ad whose placement name is its own, or none, before the listener hears of the ads.
 */
public class AppAdsRequestHandler {
    private static final int PROMOTION_ADS = 5;

    private final ForzaChallengeAdController forzaChallengeAdController;
    private final List<PromotionAdController> promotionControllers = new ArrayList<>();
    private final BatchAdRequestHandler batchAdRequestHandler;

    public AppAdsRequestHandler(Activity activity) {
        ForzaApplication application = (ForzaApplication) activity.getApplication();
        forzaChallengeAdController = new ForzaChallengeAdController(activity);
        for (int i = 0; i < PROMOTION_ADS; i++) {
            promotionControllers.add(new PromotionAdController(activity, AdPlacement.PROMOTION + "_" + i, application.getSettings()));
        }
        Collection<AdController> controllers = Collections.singletonList(forzaChallengeAdController);
        batchAdRequestHandler = new BatchAdRequestHandler(application.getRemoteService(), controllers,
                new AdConfigStorageImpl(application.analyticsEngine()));
    }

    public void requestAdsAsync(final OnAdsLoadedListener listener) {
        batchAdRequestHandler.requestAdsAsync(new OnAdsLoadedListener() {
            @Override
            public void onAdsLoaded(Collection<AdzerkAd> ads) {
                for (PromotionAdController promotion : promotionControllers) {
                    AdzerkAd found = null;
                    for (AdzerkAd ad : ads) {
                        if (ad instanceof PromotionAd && promotion.getCustomPlacementString().equals(ad.getPlacementName())) {
                            found = ad;
                            break;
                        }
                    }
                    promotion.onAdLoaded(found);
                }
                listener.onAdsLoaded(ads);
            }

            @Override
            public void onAdsError(Throwable error) {
                listener.onAdsError(error);
            }
        });
    }

    public List<PromotionAdController> getPromotionControllers() {
        return promotionControllers;
    }

    public ForzaChallengeAdController getForzaChallengeAdController() {
        return forzaChallengeAdController;
    }
}
