/*
 * Creates a Vungle banner view for a placement, makes the callback its ad listener, and starts
 * loading it with the ad config. A load failure is passed on to the mediation listener. For
 * placements that are not inline, a requested size that matches none of the banner, leaderboard or
 * medium rectangle sizes is tagged as custom and reported as a mismatch, but the load still goes
 * ahead.
 */
package unnamed;

import android.content.Context;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.VungleMediationLogger;

import java.util.Objects;

/** Loads a Vungle banner ad, to be shown as a Google mobile ads banner ad. */
public final class VungleBannerLoader implements BannerLoadListener {

  public final BannerCallback callback;

  public final Context context;
  public final String placementId;
  public final VungleAdSize adSize;
  public final ScreenLaunchRequest adConfig;

  public VungleBannerLoader(
      BannerCallback callback,
      Context context,
      String placementId,
      VungleAdSize adSize,
      ScreenLaunchRequest adConfig) {
    this.callback = callback;
    this.context = context;
    this.placementId = placementId;
    this.adSize = adSize;
    this.adConfig = adConfig;
  }

  @Override
  public final void onLoadFailed(qb error) {
    io.sentry.android.core.w1.e(VungleMediationAdapter.TAG, error.toString());
    // The error object reaches the mediation listener unchanged.
    callback.mediationListener.onFailure(error);
  }

  @Override
  public final void loadBanner() {
    // Fails at once with NullPointerException when the callback has no view factory, before any
    // view is created.
    Objects.requireNonNull(callback.viewFactory);
    // The view is kept on the callback, which also becomes its ad listener and receives it again
    // in loadBannerAd below.
    callback.bannerView = new VungleBannerView(context, placementId, adSize);
    callback.bannerView.setAdListener(callback);
    callback.bannerView.setAdapterAdFormat("VungleBannerAd");
    BannerSize requestedSize = adConfig.adSize;
    VungleBannerView bannerView = callback.bannerView;
    int width = requestedSize.width;
    // Placements that are not inline only fit the standard sizes.
    if (!VungleAds.Companion.isInline(placementId)) {
      int height = requestedSize.height;
      BannerSize banner = BannerSize.BANNER;
      // A size counts as standard only when both width and height match, so a request that matches
      // the width alone is still treated as custom.
      if (width != banner.width || height != banner.height) {
        BannerSize leaderboard = BannerSize.LEADERBOARD;
        if (width != leaderboard.width || height != leaderboard.height) {
          BannerSize mediumRectangle = BannerSize.MEDIUM_RECTANGLE;
          if (width != mediumRectangle.width || height != mediumRectangle.height) {
            // Replaces the VungleBannerAd format label set earlier, marking this load as a custom
            // size.
            bannerView.setAdapterAdFormat("VungleBannerAd-custom");
            VungleMediationLogger.logError(
                bannerView, "CustomBannerSizeMismatch:w-" + width + "|h-" + height);
            io.sentry.android.core.w1.d(
                VungleMediationAdapter.TAG,
                "Please use a Liftoff inline placement ID in order to use custom size banner: placementId="
                    + placementId
                    + " adSize="
                    + requestedSize);
          }
        }
      }
    }
    // Loading runs in every case, including a mismatched custom size on a placement that is not
    // inline.
    callback.loadBannerAd(callback.bannerView, adConfig);
  }
}
