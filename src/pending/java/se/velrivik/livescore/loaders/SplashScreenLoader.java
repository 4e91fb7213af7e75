/*
 * Runs the start-up work behind the splash screen in loadData and reports whether the installed
 * version must, can or need not update. The version check comes first and can return early,
 * skipping every later step. Otherwise the advertising ID is stored, asset themes are moved and
 * loaded once, themes are downloaded when enabled, and ad-targeting data is migrated until a
 * settings flag marks it finished. Targeting tries the Adzerk source first and the Amazon source
 * as fallback, blocking on each for its first result. Most IOExceptions are printed and swallowed
 * so one failed step does not stop the rest.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.StartActivity;
import se.velrivik.livescore.activities.misc.AppVersionStatus;
import se.velrivik.livescore.ads.advert_targeting.AdvertTargetingAdzerkDataSource;
import se.velrivik.livescore.ads.advert_targeting.AdvertTargetingAmazonDataSource;
import se.velrivik.livescore.ads.advert_targeting.AdvertTargetingResult;
import se.velrivik.livescore.ads.advert_targeting.AdvertTargetingStorage;
import se.velrivik.livescore.ads.advert_targeting.AdvertTargetingUserData;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.AppInfo;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaThemeDescription;
import se.velrivik.livescore.theme.ThemeHelper;

public class SplashScreenLoader extends LsLoader<AppVersionStatus> {
    ForzaApplication application;
    private final AdvertTargetingAdzerkDataSource adzerkSource;
    private final AdvertTargetingAmazonDataSource amazonSource;
    private final AdvertTargetingStorage storage;

    public SplashScreenLoader(Activity activity, AdvertTargetingAdzerkDataSource adzerkSource, AdvertTargetingAmazonDataSource amazonSource, AdvertTargetingStorage storage) {
        super(activity);
        application = (ForzaApplication) activity.getApplication();
        this.adzerkSource = adzerkSource;
        this.amazonSource = amazonSource;
        this.storage = storage;
        ForzaLogger.log("startloader", "oncreate");
    }

    /**
     * Stores targeting from the first source that succeeds with data, then sets the
     * migration-finished flag. An Adzerk success with an empty map falls through to Amazon. From
     * Adzerk only the nested "custom" map is stored, which is null if that key is absent. An
     * Amazon error that is an HttpException also sets the flag with nothing stored, so it is not
     * retried; any other error leaves the flag unset, so the next loadData call runs the migration
     * again.
     */
    private void applyAdvertTargeting() {
        AdvertTargetingResult adzerkResult = fetchAdzerkTargeting();

        if (adzerkResult instanceof AdvertTargetingResult.Success) {
            Map<String, Object> targetingData = ((AdvertTargetingResult.Success) adzerkResult).getValue();

            if (!targetingData.isEmpty()) {
                storeTargetingData((Map<String, Object>) targetingData.get("custom"));
                SettingsHelper.setAdvertTargetingMigrationFinished(application.getSettings());
                return;
            }
        }

        // Fall back to Amazon when Adzerk has no targeting data
        AdvertTargetingResult amazonResult = fetchAmazonTargeting();

        if (amazonResult instanceof AdvertTargetingResult.Success) {
            storeTargetingData(((AdvertTargetingResult.Success) amazonResult).getValue());
            SettingsHelper.setAdvertTargetingMigrationFinished(application.getSettings());
        } else if (((AdvertTargetingResult.Error) amazonResult).getError() instanceof HttpException) {
            SettingsHelper.setAdvertTargetingMigrationFinished(application.getSettings());
        }
    }

    /**
     * An IOException from the Play Services lookup propagates to loadData, which prints it; the
     * two Play Services availability exceptions are printed here. In both cases nothing new is
     * stored.
     */
    private void storeAdvertisingId() throws IOException{
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
            if (advertisingIdInfo != null){
                // With limited ad tracking, a zeroed ID is stored instead of the real one
                String advertisingId = advertisingIdInfo.isLimitAdTrackingEnabled() ? "00000000-0000-0000-0000-000000000000" : advertisingIdInfo.getId();
                SettingsHelper.setAdvertisingId(application.getSettings(), advertisingId);
                SettingsHelper.setLimitAdTrackingEnabled(application.getSettings(), advertisingIdInfo.isLimitAdTrackingEnabled());
            }
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void storeTargetingData(Map<String, Object> customData) {
        storage.setData(new AdvertTargetingUserData(customData));
    }

    private AdvertTargetingResult fetchAdzerkTargeting() {
        // blockingFirst holds the calling thread until the source emits its first result, and
        // throws if the stream errors or ends without one.
        return adzerkSource.fetch().blockingFirst();
    }

    private AdvertTargetingResult fetchAmazonTargeting() {
        return amazonSource.fetch().blockingFirst();
    }

    @Override
    public AppVersionStatus loadData() {
        ForzaLogger.log("startloader", "loadinbackground");
        long start = System.nanoTime();
        try {
            long t = System.nanoTime();
            AppInfo appInfo = Util.getAppInfo(application);
            // Timing converts nanoTime differences to milliseconds, which truncates: 1,999,999 ns
            // logs as 1ms.
            ForzaLogger.log("startloader", "versioninfo: " + TimeUnit.MILLISECONDS.convert(System.nanoTime() - t, TimeUnit.NANOSECONDS) + "ms");
            int versionCode = application.getVersionCode();
            // A null appInfo skips the check. For example, versionCode 40 with earliest supported
            // 42 returns MUST_UPDATE, and versionCode 45 with earliest 42 and latest 47 returns
            // CAN_UPDATE; 47 or above carries on. Either early return skips every later step,
            // including the targeting migration.
            if (appInfo != null) {
                if (versionCode < appInfo.getEarliestSupportedVersion()) {
                    return AppVersionStatus.MUST_UPDATE;
                }
                if (versionCode < appInfo.getLatestVersion()) {
                    return AppVersionStatus.CAN_UPDATE;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            long t = System.nanoTime();
            storeAdvertisingId();
            ForzaLogger.log("startloader", "advertising ID: " + TimeUnit.MILLISECONDS.convert(System.nanoTime() - t, TimeUnit.NANOSECONDS) + "ms");
        } catch (IOException e) {
            e.printStackTrace();
        }
        boolean assetThemeInstalled = false;
        if (!SettingsHelper.isAssetThemesMoved(application.getSettings())) {
            long t = System.nanoTime();
            // The callback does nothing with either outcome; loadThemes runs next regardless.
            application.getThemeHelper().moveAssetThemesToStorage(new ThemeHelper.MoveAssetThemesToStorageCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
            ForzaLogger.log("startloader","asset theme: " + TimeUnit.MILLISECONDS.convert(System.nanoTime() - t, TimeUnit.NANOSECONDS) + "ms");
            ThemeHelper themeHelper = application.getThemeHelper();
            try {
                themeHelper.loadThemes();
                // Set only when loading succeeds, so the download block below loads themes itself
                // only if they were not loaded here.
                assetThemeInstalled = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (SettingsHelper.isThemeDownloadEnabled(application.getSettings())) {
            try {
                long t = System.nanoTime();
                ThemeHelper themeHelper = application.getThemeHelper();
                if (!assetThemeInstalled) {
                    themeHelper.loadThemes();
                }
                // The default theme is downloaded only when it is not installed and its
                // description is known.
                if (themeHelper.getInstalledTheme(ThemeHelper.DEFAULT_THEME_IDENTIFIER) == null) {
                    ForzaThemeDescription theme = themeHelper.getThemeDescription(ThemeHelper.DEFAULT_THEME_IDENTIFIER);
                    if (theme != null) {
                        se.velrivik.livescore.misc.ThemeHelper.downloadTheme(theme.getIdentifier(), theme.getBundleUrl(), application, null, true);
                    }
                }
                ForzaThemeDescription activeTheme = themeHelper.getCurrentThemeDescription();
                if (activeTheme != null) {
                    // The active theme is downloaded again only when needsUpdate reports it; with
                    // no active theme this step is skipped.
                    if (themeHelper.needsUpdate(activeTheme.getIdentifier())) {
                        se.velrivik.livescore.misc.ThemeHelper.downloadTheme(activeTheme, application, null, true);
                    }
                }
                ForzaLogger.log("startloader", "download theme: " + TimeUnit.MILLISECONDS.convert(System.nanoTime() - t, TimeUnit.NANOSECONDS) + "ms");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ForzaLogger.log("startloader", "total: " + TimeUnit.MILLISECONDS.convert(System.nanoTime() - start, TimeUnit.NANOSECONDS) + "ms");
        // Runs after the total is logged, so the logged total leaves out the migration's blocking
        // fetches.
        if (!SettingsHelper.isAdvertTargetingMigrationFinished(application.getSettings())) applyAdvertTargeting();
        l.a.a.a("SplashTime").a("SplashScreenLoader duration: %s.", StartActivity.elapsedMillisSince(start));
        return AppVersionStatus.OK;
    }
}
