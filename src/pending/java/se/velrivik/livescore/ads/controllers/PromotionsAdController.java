/*
 * Loads promotion ads for five slots, each handled by a PromotionAdController kept in a map keyed
 * by slot name. requestAdAsync runs requestAd on a one-off background thread. That method reads
 * the stored ad config, sends one remote request for the slots that want an ad, and gives each of
 * those slots its matching PromotionAd or null. When the config is missing, the request succeeds
 * or it throws IOException, postLoaded then reports the slots holding an ad to the listener on the
 * main thread. requestAdAsync skips the call while the volatile requestOngoing flag is set.
 */
package se.velrivik.livescore.ads.controllers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.jvm.c.l;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.AdConfigStorage;
import se.velrivik.livescore.ads.AdConfigStorageImpl;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig;
import se.velrivik.livescore.model.remote.old_entities.PromotionAd;
import se.velrivik.livescore.remote.RemoteService;

public class PromotionsAdController {
    private static final int PROMOTION_ADS = 5;

    private RemoteService remoteService;
    private final AdConfigStorage adConfigStorage;
    private volatile boolean requestOngoing;
    private HashMap<String, PromotionAdController> promotionAdControllers;

    public interface PromotionsLoadedListener {
        void onPromotionsLoaded(List<PromotionAdController> controllers);
    }

    public PromotionsAdController(Activity activity, l<String, PromotionAdController> factory) {
        remoteService = (((ForzaApplication) activity.getApplication()).getRemoteService());
        AnalyticsEngine analyticsEngine = ((ForzaApplication) activity.getApplication()).analyticsEngine();
        adConfigStorage = new AdConfigStorageImpl(analyticsEngine);
        promotionAdControllers = new HashMap<>();
        for (int i = 0; i < PROMOTION_ADS; i++) {
            // Concatenation uses the constant's name, not its remote name, so the keys are
            // "PROMOTION_0" through "PROMOTION_4". Each key is passed to factory.invoke, and the
            // result is stored under it.
            String placement = AdPlacement.PROMOTION + "_" + i;
            promotionAdControllers.put(placement, factory.invoke(placement));
        }
    }

    private void postLoaded(final PromotionsLoadedListener listener, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper, and a null listener means nothing is reported. Slots
                // whose getAd is null are left out, and the list follows the HashMap's iteration
                // order, not the slot index.
                if (listener != null) {
                    List<PromotionAdController> promotions = new ArrayList<>();
                    for (PromotionAdController controller : promotionAdControllers.values()) {
                        if (controller.getAd() != null) {
                            promotions.add(controller);
                        }
                    }
                    listener.onPromotionsLoaded(promotions);
                }
            }
        });
    }

    private void requestAd(PromotionsLoadedListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());

        AdzerkConfig config = adConfigStorage.getAdConfig();
        // With no stored config nothing is requested, but the listener still gets the slots that
        // already hold an ad.
        if (config == null) {
            postLoaded(listener, handler);
            requestOngoing = false;
            return;
        }

        requestOngoing = true;
        try {
            Collection<AdController> controllers = new ArrayList<>();
            for (PromotionAdController controller : promotionAdControllers.values()) {
                // Only slots whose shouldRequestAd is true are sent and updated below; the rest
                // keep their current ad.
                if (controller.shouldRequestAd()) {
                    controllers.add(controller);
                }
            }
            Collection<AdzerkAd> ads = remoteService.requestAds(controllers, config);

            // Match each requested controller with the promotion ad for its placement, if any
            for (AdController controller : controllers) {
                String placement = controller.getCustomPlacementString();
                AdzerkAd adzerkAd = null;
                for (AdzerkAd ad : ads) {
                    // Ads of other types or for other placements are skipped, and a slot with no
                    // match gets onAdLoaded(null).
                    if (ad instanceof PromotionAd && placement.equals(ad.getPlacementName())) {
                        adzerkAd = ad;
                        break;
                    }
                }
                controller.onAdLoaded(adzerkAd);
            }
            postLoaded(listener, handler);
        } catch (IOException e) {
            e.printStackTrace();
            postLoaded(listener, handler);
        }
        requestOngoing = false;
    }

    public List<PromotionAdController> getControllers() {
        // Returns a new list that callers can change without touching the map, though the
        // controllers in it are the same objects.
        return new ArrayList<>(promotionAdControllers.values());
    }

    public void requestAdAsync(final PromotionsLoadedListener listener) {
        if (!requestOngoing) {
            requestOngoing = true;
            // A fresh single-thread executor is made for each request. Calling shutdown right
            // after execute lets the queued task finish and then ends the thread.
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    requestAd(listener);
                }
            });
            executor.shutdown();
        }
    }
}
