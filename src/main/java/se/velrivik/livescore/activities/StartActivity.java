/*
 * Acts as the launch screen. onCreate resolves its dependencies from the Kodein container, applies
 * any locale extra, starts language set-up, may hand off to the migration screen, records app
 * state and submits an app-launch event. onStart opens a Branch session for deep-link data.
 * onResume styles the status bar and runs a phone-services check whose callback decides whether
 * startup goes on. When the check passes, a voter identity is created if absent, and
 * proceedToMainScreen opens the startup guide or the navigation screen and finishes this activity,
 * which logs the splash time measured from startTimeNanos and reports it once splashFinished is
 * set.
 */
package se.velrivik.livescore.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.common.GoogleApiAvailability;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.reactivex.disposables.CompositeDisposable;
import io.intercom.android.sdk.Intercom;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.application.task.InitLanguageTask;
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesState;
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings;
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatusKt;
import se.velrivik.livescore.screens.multiball_migration.MigrationActivity;
import se.velrivik.livescore.screens.navigation.NavigationActivity;
import se.velrivik.livescore.screens.startup.StartupGuideActivity;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.locale.AppLanguage;
import se.velrivik.livescore.utils.locale.LanguageStorage;
import se.velrivik.livescore.utils.tracking.Value;

import timber.log.Timber;

public class StartActivity extends LsFragmentActivity {

    /**
     * Receives the outcome of checkPlayServices: true lets onPlayServicesChecked go on to the next
     * screen, and false makes it return and stay on this one.
     */
    private interface ResultCallback {
        void onResult(boolean result);
    }

    private DKodein kodein;
    private DataSettings dataSettings;
    private PhoneServicesSettings phoneServicesSettings;
    private AmazonService amazonService2;
    private SharedPreferences preferences;

    private boolean strictModeEnabled = false;
    /**
     * Set only in goToActivity. finish() reports splash completion only when it is true, so
     * finishing earlier, as the migration branch in onCreate does, sends no completion event.
     */
    private boolean splashFinished = false;

    /**
     * Static and overwritten at the start of each onCreate; finish() measures the whole splash
     * duration from it.
     */
    private static long startTimeNanos;



    /**
     * Maps the stored phone-services state to a callback result. Success, or an earlier dismissed
     * dialog, gives true. An error with getHasGMS shows the services error dialog and gives false.
     * An error with only getHasHMS gives false, and any other error gives true. For resolvable
     * errors the callback can fire twice: false at once, then true when the dialog is dismissed.
     */
    private void checkPlayServices(final ResultCallback resultCallback) {
        final PhoneServicesState phoneServicesState = phoneServicesSettings.getState();

        Timber.d("phoneServicesState = %s", phoneServicesState);
        // The dialog-shown flag is written by dismissPlayServicesDialog, so once the user has
        // dismissed the dialog, later launches go on even if the services still report an error.
        if (phoneServicesState instanceof PhoneServicesState.Success || SettingsHelper.isGooglePlayServicesDialogShown(preferences)) {
            resultCallback.onResult(true);
        } else if (((PhoneServicesState.Error) phoneServicesState).getHasGMS()) {
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int errorCode = phoneServicesState.getGoogleResult();
            AlertDialog errorDialog;
            if (apiAvailability.isUserResolvableError(errorCode)) {
                // Only resolvable errors get a dismiss listener. Dismissing records the tap,
                // stores the shown flag and calls the callback again with true, and that second
                // call is what moves startup on.
                errorDialog = (AlertDialog) apiAvailability.getErrorDialog(this, errorCode, 9000, d -> onPlayServicesDialogDismissed(resultCallback, d));
                // Replaces the dialog's default message with an app string resource.
                errorDialog.setMessage(getResources().getString(2131951932));
            } else {
                errorDialog = (AlertDialog) apiAvailability.getErrorDialog(this, errorCode, 9000);
            }
            errorDialog.show();
            // Reported right after show(), so onPlayServicesChecked returns at once and the screen
            // waits on the dialog.
            resultCallback.onResult(false);
        } else if (((PhoneServicesState.Error) phoneServicesState).getHasHMS()) {
//            Don't access the app
            resultCallback.onResult(false);
        } else {
            // Neither getHasGMS nor getHasHMS is set, so startup goes on without the dialog.
            resultCallback.onResult(true);
        }
    }

    private void checkPlayServicesThenProceed() {
        final long initialTimeNanos = System.nanoTime();
        // The start time is captured before the check, so the duration logged in
        // onPlayServicesChecked includes the check itself.
        checkPlayServices(isReady -> onPlayServicesChecked(initialTimeNanos, isReady));
    }

    /**
     * Truncates toward zero. For example, 2,900,000 ns since nanoOffset gives 2 ms.
     */
    public static long elapsedMillis(long nanoOffset) {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoOffset);
    }

    private void goToActivity() {
        final long initialTimeNanos = System.nanoTime();
        // Must be set before proceedToMainScreen, because that method calls finish(), which reads
        // this flag.
        splashFinished = true;
        proceedToMainScreen();
        Timber.tag("SplashTime").d("goToActivity method duration: %s.", elapsedMillis(initialTimeNanos));
    }

    /**
     * If someone wants to change locale they add an extra value to the intent
     */
    private void handleLocaleIntent(Intent intent) {
        // If someone wants to change locale they add extra to the intent
        if (intent.getExtras() != null) {
            // A missing locale extra leaves everything unchanged. A present one is stored as the
            // custom locale even when AppLanguage.fromLocale cannot map it; in that case
            // LanguageStorage is not updated.
            String locale = intent.getStringExtra("locale");
            LanguageStorage storage = kodein.Instance(TypesKt.TT(LanguageStorage.class), null);
            if (locale != null) {
                SettingsHelper.setCustomLocale(preferences, locale);
                AppLanguage lang = AppLanguage.fromLocale(locale);
                if (lang != null)
                    storage.setLanguage(lang);
            }
        }
    }

    /**
     * Resets one-time flags and stores the current app and Android versions.
     */
    private void initAppState(SharedPreferences preferences) {
        final long initialTimeNanos = System.nanoTime();
        // Each block below is guarded by its own stored flag, so the Intercom logout and the two
        // resets run once per install rather than on every launch.
        if (!SettingsHelper.isDidLogoutIntercomUser(preferences)) {
            Intercom.client().logout();
            SettingsHelper.setDidLogoutIntercomUser(preferences);
        }

        if (!SettingsHelper.isServerFlagCheckReset(preferences)) {
            SettingsHelper.setLastServerFlagCheck(preferences, 0L);
            SettingsHelper.setServerFlagCheckReset(preferences, true);
        }

        int appVersion;
        try {
            // versionCode of this package; -1 is stored if the package manager cannot find it.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            //Should definitely exist...
            appVersion = -1;
        }
        // Unlike the guarded steps, both versions are rewritten on every launch.
        SettingsHelper.setPropertAppVersion(preferences, appVersion);
        SettingsHelper.setPropertAndroidVersion(preferences, android.os.Build.VERSION.SDK_INT);

        if (!SettingsHelper.isMigratedThemeAssets(preferences)) {
            SettingsHelper.setThemesMovedFromAssets(preferences, false);
            SettingsHelper.setMigratedThemeAssets(preferences, true);
        }
        Timber.tag("SplashTime").d("InitAppState duration: %s.", elapsedMillis(initialTimeNanos));
    }

    /**
     * Do normal initialization when onResume called
     */
    @Override
    protected void onResume() {
        final long initialTimeNanos = System.nanoTime();
        super.onResume();
        Window window = getWindow();
        // Clearing the translucent-status flag and letting the window draw system bar backgrounds
        // are needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0xFF181818);
        // Runs on every resume, so coming back to this activity before it finishes repeats the
        // check and may show the dialog again.
        checkPlayServicesThenProceed();
        Timber.tag("SplashTime").d("onResume method duration: %s.", elapsedMillis(initialTimeNanos));
    }

    /**
     * Dismiss handler for the resolvable-error dialog. It marks the dialog as shown before
     * reporting true, so the next launch skips the dialog.
     */
    private void onPlayServicesDialogDismissed(ResultCallback callback, DialogInterface dialogInterface) {
        dismissPlayServicesDialog();
        callback.onResult(true);
    }

    /**
     * Ends startup here when the check failed. Otherwise it applies the optional StrictMode
     * policy, which logs leaked SQLite and closable objects, ensures a voter identity and moves on
     * through goToActivity.
     */
    private void onPlayServicesChecked(final long initialTimeNanos, boolean playServicesOk) {
        if (!playServicesOk) {
            return;
        }
        if (strictModeEnabled) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .build());
        }

        // A random UUID is stored only when none exists, so the identity stays the same across
        // launches.
        if (!SettingsHelper.hasVoterIdentity(preferences)) {
            final UUID uuid = UUID.randomUUID();
            SettingsHelper.setVoterIdentity(preferences, uuid.toString());
        }

        goToActivity();
        Timber.tag("SplashTime").d("checkPlayServicesAndInitializeLoader method duration: %s.", elapsedMillis(initialTimeNanos));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the splash duration reported in finish() covers the whole
        // start-up.
        startTimeNanos = System.nanoTime();
        super.onCreate(savedInstanceState);

        kodein = KodeinKt.getDirectKodein(this);
        // Must come before handleLocaleIntent, which uses both kodein and preferences.
        preferences = kodein.Instance(TypesKt.TT(SharedPreferences.class), "preferences");

        // Runs before InitLanguageTask starts, so a locale passed in the intent is already stored
        // when the task begins.
        handleLocaleIntent(getIntent());

        InitLanguageTask task = kodein.Instance(TypesKt.TT(InitLanguageTask.class), null);
        task.start(getApplication());

        dataSettings = kodein.Instance(TypesKt.TT(DataSettings.class), null);
        phoneServicesSettings = kodein.Instance(TypesKt.TT(PhoneServicesSettings.class), null);
        amazonService2 = kodein.Instance(TypesKt.TT(AmazonService.class), null);

        // Must be called before any WebView is created in the process. It lets WebView draws
        // capture the whole document rather than only the visible part.
        WebView.enableSlowWholeDocumentDraw();

        // When a migration is pending, the migration screen opens with no transition and this
        // activity finishes. splashFinished is still false, so finish() sends no splash-completed
        // event.
        if (MigrationStatusKt.needToMigrate(kodein.Instance(TypesKt.TT(MigrationSettings.class), null).getMultiballMigrationStatus())) {
            startActivity(MigrationActivity.Companion.intent(this));
            overridePendingTransition(0, 0);
            finish();
        }
        initAppState(preferences);

        handleLocaleIntent(getIntent());

        String referrerString = getIntent().getStringExtra("intent_extra_referral");
        // Launches without a referral extra are submitted with the default tracking value.
        if(referrerString == null) {
            referrerString = Value.DEFAULT.getValue();
        }

        AmazonService amazonService = kodein.Instance(TypesKt.TT(AmazonService.class), null);
        amazonService.submitAppLaunch(referrerString);

        Timber.tag("SplashTime").d("onCreate method duration: %s.", elapsedMillis(startTimeNanos));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // onStart passes getIntent().getData() to Branch, so a relaunch carrying a new link uses
        // that link.
        super.onNewIntent(intent);
        // Update it so getIntent() returns the new intent
        setIntent(intent);
    }

    @Override
    protected int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension. getIdentifier returns 0 when the
        // dimension is not found, and the result then stays 0.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * This override and the two below return false, opting the splash screen out of the base
     * class's message display, page-view tracking and current-theme hooks.
     */
    @Override
    protected boolean canShowMessage() {
        return false;
    }


    @Override
    protected boolean shouldTrackPageView() {
        return false;
    }

    private void openStartupGuide() {
        startActivity(new Intent(this, StartupGuideActivity.class));
    }

    private void openNavigation() {
        Intent intent = NavigationActivity.intent(this, false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void proceedToMainScreen() {
        // The guide opens only when the boolean resource is false and the guide is not yet
        // completed; in every other case the navigation screen opens.
        if (!getResources().getBoolean(2131034129) && !dataSettings.isStartupGuideCompleted()) {
            openStartupGuide();
        } else {
            openNavigation();
        }
        finish();
        // Called after finish() with zero animations so that closing the splash screen shows no
        // transition.
        overridePendingTransition(0, 0);
    }

    private void dismissPlayServicesDialog() {
        // The tap is always recorded as a cancel, whichever button closed the dialog.
        amazonService2.recordButtonTap(Value.PLAY_SERVICES_DIALOG.getValue(), Value.CANCEL.getValue());
        //        Show only one time no matter what button was pressed
        SettingsHelper.setGooglePlayServicesDialogShown(preferences, true);
    }

    @Override
    protected boolean usesCurrentTheme() {
        return false;
    }

    @Override
    public void finish() {
        // Disposes the subscriptions and logs the splash time. The int cast holds durations up to
        // about 24 days in milliseconds.
        super.finish();
        this.disposables.dispose();
        final int splashMillis = (int) elapsedMillis(StartActivity.startTimeNanos);
        Timber.tag("SplashTime").d("Splash screen duration: %s.", splashMillis);
        if (splashFinished) {
            amazonService2.submitSplashScreenCompleted(splashMillis);
        }
    }

    @Override
    public void onStart() {
        final long initialTimeNanos = System.nanoTime();
        super.onStart();
        // Starts a Branch session with the launch URI. The callback only logs the referring
        // parameters, and only when Branch reports no error.
        Branch.sessionBuilder(this).withCallback(
                (referringParams, error) -> {
                    logDeepLinkData(referringParams, error);
                }).withData(getIntent().getData()).init();
        Timber.tag("SplashTime").d("onStart method duration: %s.", elapsedMillis(initialTimeNanos));
    }

    private static void logDeepLinkData(final JSONObject deepLinkData, final BranchError error) {
        if (error == null) {
            Timber.tag("BranchConfigTest").d("deep link data: %s", deepLinkData.toString());
        }
    }

    /**
     * Initialised at declaration so it already exists if finish() runs from onCreate.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
}
