/*
 * Fetches ads for a set of controllers in one remote request and gives each controller its ad.
 * requestAdsAsync starts a one-thread executor that runs requestAds, where the blocking
 * RemoteService call happens. postLoaded then moves delivery onto the main looper. requestOngoing
 * stops a second request from starting while one runs; calls made meanwhile are dropped without
 * notifying their listener. The controller collection must be set, by the constructor or
 * setAdControllers, before a request, and it is read on both threads.
 */
package se.velrivik.livescore.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import timber.log.Timber;

import se.velrivik.livescore.ads.controllers.AdController;
import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig;
import se.velrivik.livescore.remote.RemoteService;

public class BatchAdRequestHandler {

    private final RemoteService remoteService;
    private final AdConfigStorage adConfigStorage;
    Collection<AdController> adControllers;
    private volatile boolean requestOngoing;

    BatchAdRequestHandler(RemoteService remoteService, AdConfigStorage adConfigStorage) {
        this(remoteService, null, adConfigStorage);
    }

    public BatchAdRequestHandler(RemoteService remoteService, Collection<AdController> adControllers, AdConfigStorage adConfigStorage) {
        this.remoteService = remoteService;
        this.adConfigStorage = adConfigStorage;
        this.adControllers = adControllers;
    }

    private void postLoaded(OnAdsLoadedListener onAdsLoadedListener, Handler handler, Collection<AdzerkAd> ads) {
        handler.post(() -> {
            // A copy of all controllers; those still in it after matching get onAdLoaded(null).
            // Example: controllers with custom placement "x" and with enum placement P, plus a
            // single ad named "x", give the first its ad and the second null. A controller
            // matching several ads receives each of them.
            Collection<AdController> controllers = new ArrayList<>(adControllers);
            for (AdzerkAd ad : ads) {
                if (ad == null) {
                    continue;
                }
                for (AdController adController : adControllers) {
                    // A custom placement string takes precedence, and then the enum placement is
                    // not compared.
                    if (adController.getCustomPlacementString() != null) {
                        if (adController.getCustomPlacementString().equals(ad.getPlacementName())) {
                            adController.onAdLoaded(ad);
                            controllers.remove(adController);
                        }
                    } else if (adController.getAdPlacement() == ad.getPlacement()) {
                        adController.onAdLoaded(ad);
                        controllers.remove(adController);
                    }
                }
            }
            Timber.tag("appadz").d(String.format("POSTLOADED %s", controllers));

            for (AdController adController : controllers) {
                adController.onAdLoaded(null);
            }

            if (onAdsLoadedListener != null) {
                onAdsLoadedListener.onAdsLoaded(ads);
            }
        });

    }

    private void requestAds(OnAdsLoadedListener onAdsLoadedListener) {
        requestOngoing = true;
        Handler handler = new Handler(Looper.getMainLooper());
        AdzerkConfig adConfig = adConfigStorage.getAdConfig();
        if (adConfig == null) {
            // With no ad config an empty list is posted, so every controller gets null.
            postLoaded(onAdsLoadedListener, handler, new ArrayList<>());
            requestOngoing = false;
            return;
        }

        try {
            StringBuilder builder = new StringBuilder();
            Collection<AdController> controllersToUse = new ArrayList<>();
            // Only controllers that want an ad are sent, and the builder is only for the log.
            // postLoaded matches against all controllers, so skipped ones also get null when no ad
            // matches them.
            for (AdController controller : adControllers) {
                if (controller.shouldRequestAd()) {
                    controllersToUse.add(controller);
                    builder.append(controller.getCustomPlacementString());
                }
            }

            Timber.tag("appadz").d("REQUEST: %s", builder.toString());
            Collection<AdzerkAd> ads = remoteService.requestAds(controllersToUse, adConfig);
            postLoaded(onAdsLoadedListener, handler, ads);
        } catch (Exception e) {
            // On failure no controller is notified; the listener, if any, receives the error.
            if (onAdsLoadedListener != null) {
                // Called on the worker thread, not posted to the main looper.
                onAdsLoadedListener.onAdsError(e);
            }
            //noinspection ConstantConditions
            Timber.tag("adz").e((adControllers == null || adControllers.isEmpty() ? "" : new ArrayList<>(adControllers).get(0).getAdPlacement()) + " " + e.toString());
        }
        // Cleared after both success and failure, possibly before the posted delivery has run.
        requestOngoing = false;
    }

    public void requestAdsAsync(OnAdsLoadedListener onAdsLoadedListener) {
        Timber.tag("appadz").d(String.format("REQUEST: %s", onAdsLoadedListener));
        synchronized (this) {
            if (!requestOngoing) {
                requestOngoing = true;
                ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
                // shutdown lets the queued task finish and then ends the single thread.
                executor.execute(() -> requestAds(onAdsLoadedListener));
                executor.shutdown();
            }
        }
    }

    public void setAdControllers(Collection<AdController> adControllers) {
        this.adControllers = adControllers;
    }
}
