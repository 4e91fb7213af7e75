/*
 * Lets the user repair push notification delivery by resetting the messaging token, and also opens
 * help or a support session. onCreate pulls its collaborators from the Kodein container and wires
 * the three buttons. It starts a sync at once when launched by a deep link with the
 * "sync_notifications" host. A sync shows a progress dialog and passes the FirebaseMessaging
 * instance, FCM settings and crash tracker to resetToken, together with this activity's
 * main-thread scope and two callbacks. Both callbacks dismiss the dialog and show a snackbar, and
 * the error path also reports a non-fatal error. onDestroy cancels the scope along with anything
 * still running in it.
 */
package se.velrivik.livescore.multiball.screens.notification_settings;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

import kotlin.Unit;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.notifications.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.domain.notifications.ResetReason;
import se.velrivik.livescore.features.remote.Experiments;
import se.velrivik.livescore.misc.IntercomUtil;
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache;
import se.velrivik.livescore.notifications.ForzaFirebaseMessagingServiceKt;
import se.velrivik.livescore.notifications.NotificationSubscriptionService;
import se.velrivik.livescore.schedulers.SchedulersFactory;
import se.velrivik.livescore.theme.AppThemeServiceProxy;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.locale.CountryHelper;
import se.velrivik.livescore.utils.network.AppIdProvider;

public class NotificationsTroubleshootActivity extends LsFragmentActivity {

  private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  /**
   * MainScope runs coroutines on the main thread, which lets the callbacks touch views directly.
   * The scope belongs to this activity instance and is cancelled once, in onDestroy.
   */
  private final CoroutineScope syncScope = CoroutineScopeKt.MainScope();

  private FcmSettings fcmSettings;
  private PhoneServicesSettings phoneServicesSettings;
  private DataSettings dataSettings;

  private AppIdProvider appIdProvider;
  private NotificationSubscriptionService subscriptionService;

  private AnalyticsEngine analyticsEngine;
  private SchedulersFactory schedulersFactory;
  /**
   * Passed to resetToken so that it can log to the crash tracker.
   */
  CrashlyticsTracker crashlyticsTracker;

  public NotificationsTroubleshootActivity() {
    super(R.layout.activity_notifications_troubleshoot);
  }

  /**
   * Records the tap with a screen label and a button label, then runs the same sync path the deep
   * link uses.
   */
  private void onSyncNotificationsClicked(View view) {
    getAmazonService()
        .recordButtonTap("Settings - Troubleshoot Notifications", "Sync Notifications");
    startSync();
  }

  /**
   * Static because it needs only the container. The user id cache is looked up when the button is
   * clicked, and the help centre opens with a one-element list holding a fixed string.
   */
  private static void onHelpClicked(org.kodein.di.DKodein di, View view) {
    IntercomUtil.displayHelpCenter(
        di.Instance(TypesKt.TT(UserIdCache.class), null),
        Collections.singletonList("827727")
    );
  }

  /**
   * Combines fields set in onCreate with objects resolved from the container at click time. The
   * SharedPreferences instance is the one bound under the tag "preferences".
   */
  private void onSupportClicked(org.kodein.di.DKodein di, View view) {
    IntercomUtil.startSupportSession(
        this,
        appIdProvider,
        dataSettings,
        phoneServicesSettings,
        di.Instance(TypesKt.TT(CountryHelper.class), null),
        di.Instance(TypesKt.TT(AppThemeServiceProxy.class), null).getTheme(),
        di.Instance(TypesKt.TT(Experiments.class), null),
        di.Instance(TypesKt.TT(UserIdCache.class), null),
        di.Instance(TypesKt.TT(SharedPreferences.class), "preferences"),
        fcmSettings
    );
  }

  /**
   * The Unit argument exists only to fit the callback's type and is ignored.
   */
  private void onSyncSuccess(Unit r) {
    dismissProgressDialog();
    Timber.d("Manual sync success");
    showSnackbar(R.string.notifications_troubleshoot_sync_success);
  }

  /**
   * Logs the failure in debug output, then reports the throwable through analyticsEngine as a
   * non-fatal error before telling the user.
   */
  private void onSyncError(Throwable e) {
    dismissProgressDialog();
    Timber.d("Manual sync error");
    Timber.d(e);
    analyticsEngine.track(new NonFatalError(e));
    showSnackbar(R.string.error_something_went_wrong);
  }

  private void showSnackbar(int messageId) {
    Snackbar snackbar =
        Snackbar.make(findViewById(android.R.id.content), messageId, Snackbar.LENGTH_SHORT);
    snackbar.show();
  }

  /**
   * The progress dialog is shown first because each result callback dismisses it. Each call resets
   * the token in the activity's MainScope, tagged ResetReason.MANUAL.
   */
  private void resetTokenManually() {
    showProgressDialog(R.string.upload_your_device_info);
    ForzaFirebaseMessagingServiceKt.resetToken(FirebaseMessaging.getInstance(),
        syncScope,
        fcmSettings,
        crashlyticsTracker,
        ResetReason.MANUAL,
        this::onSyncSuccess,
        this::onSyncError);
  }

  /**
   * The single entry point for both the button and the deep link.
   */
  private void startSync() {
    resetTokenManually();
  }

  @Override
  public void finish() {
    super.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Captured by the help and support click lambdas below, which resolve more objects when
    // clicked.
    final org.kodein.di.DKodein di = KodeinKt.getDirectKodein(this);

    // Every field must be assigned before the deep-link check below, because startSync reads
    // fcmSettings and crashlyticsTracker right away.
    appIdProvider = di.Instance(TypesKt.TT(AppIdProvider.class), null);
    subscriptionService = di.Instance(TypesKt.TT(NotificationSubscriptionService.class), null);
    fcmSettings = di.Instance(TypesKt.TT(FcmSettings.class), null);
    phoneServicesSettings = di.Instance(TypesKt.TT(PhoneServicesSettings.class), null);
    dataSettings = di.Instance(TypesKt.TT(DataSettings.class), null);
    analyticsEngine = di.Instance(TypesKt.TT(AnalyticsEngine.class), null);
    schedulersFactory = di.Instance(TypesKt.TT(SchedulersFactory.class), null);
    crashlyticsTracker = di.Instance(TypesKt.TT(CrashlyticsTracker.class), null);

    String uriString = getIntent().getDataString();

    // A deep link with the "sync_notifications" host starts a sync right away
    if (uriString != null) {
      // getHost can return null, for example for a URI with no authority. Calling equals on the
      // literal keeps that case safe.
      String host = Uri.parse(uriString).getHost();

      if ("sync_notifications".equals(host)) {
        // This runs in onCreate, so an activity that is recreated with the same intent syncs
        // again, in place of the sync that onDestroy cancelled with the old activity's scope.
        startSync();
      }
    }

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getString(R.string.notifications_troubleshoot_title));

    findViewById(R.id.sync_notifications).setOnClickListener(this::onSyncNotificationsClicked);
    findViewById(R.id.help).setOnClickListener(v -> onHelpClicked(di, v));
    findViewById(R.id.support).setOnClickListener(v -> onSupportClicked(di, v));
  }

  @Override
  protected boolean shouldTrackPageView() {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    disposables.dispose();
  }

  @Override
  protected void onDestroy() {
    // Cancelled before super.onDestroy so that a pending reset cannot call back into a destroyed
    // activity's views.
    CoroutineScopeKt.cancel(syncScope, null);
    super.onDestroy();
  }
}
