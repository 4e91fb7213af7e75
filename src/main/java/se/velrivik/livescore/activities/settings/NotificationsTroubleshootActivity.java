/*
 * Shows a troubleshooting screen for notifications with three actions: sync subscriptions, open
 * the help center, and start a support session. A sync runs through the application's subscription
 * service. Its callback shows a progress dialog on start. On finish it waits until at least 1500
 * ms have passed since the sync began, then dismisses the dialog and shows a success snackbar. The
 * dialog field is shared by syncNotifications, the callback and onPause, which dismisses it when
 * the screen leaves the foreground. onCreate resolves dependencies from the Kodein container
 * before wiring the buttons, and starts a sync at once when the launching intent's data has the
 * host sync_notifications.
 */
package se.velrivik.livescore.activities.settings;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import org.kodein.di.TypesKt;
import org.kodein.di.DKodein;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.misc.IntercomUtil;
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings;
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.service.SubscriptionService;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.utils.network.AppIdProvider;
import se.velrivik.livescore.features.remote.Experiments;
import se.velrivik.livescore.theme.AppThemeServiceProxy;
import se.velrivik.livescore.utils.locale.CountryHelper;
import android.content.SharedPreferences;

public class NotificationsTroubleshootActivity extends LsFragmentActivity
{
    /**
     * Each sync call replaces this dialog, and the callbacks read the field rather than a captured
     * copy, so they always act on the dialog of the latest call.
     */
    private ProgressDialog progressDialog;
    /**
     * Direct container obtained in onCreate; the FAQ and contact handlers look up their
     * dependencies from it on each click, not once up front.
     */
    private DKodein kodein;
    /**
     * Resolved once in onCreate and handed to the support session on each contact tap.
     */
    private AppIdProvider appIdProvider;

    public NotificationsTroubleshootActivity()
    {
        super(R.layout.settings_notifications_troubleshoot);
    }

    private void syncNotifications()
    {
        // A new dialog is made on every call, but it is only shown once the service reports
        // onStart.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.synicingNotifications));

        // Captured before the sync is requested so that onFinish can measure the total run time
        // from this point.
        final long startTime = System.currentTimeMillis();
        getForzaApplication().getSubscriptionService().syncInBackground(new SubscriptionService.SyncCallback()
        {
            @Override
            public void onStart()
            {
                if (progressDialog != null)
                {
                    progressDialog.show();
                }
            }

            @Override
            public void onFinish()
            {
                // The root content view serves both as the target of the delayed post and as the
                // snackbar's anchor.
                final View contentView = findViewById(android.R.id.content);
                final long minimumDelay = 1500;
                long runtime = System.currentTimeMillis() - startTime;
                // A sync that finished quickly gets its result shown after the minimum delay
                long delay = runtime >= minimumDelay ? 0 : minimumDelay - runtime;
                // Example: a sync that took 400 ms waits 1100 ms more, so its result
                // appears about 1500 ms after the start. One that took 2000 ms shows its result at
                // once.
                contentView.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }

                        // Duration -1 is Snackbar.LENGTH_SHORT; onFinish receives no result, so
                        // every finished sync shows this same message.
                        Snackbar.make(contentView, R.string.sync_was_successful, -1).show();
                    }
                }, delay);
            }
        });
    }

    @Override
    public void finish()
    {
        super.finish();
        // Called right after super.finish() so that the override applies to this closing
        // transition: no enter animation, and this screen slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before any button can be clicked, since the listeners below read kodein and
        // appIdProvider.
        kodein = KodeinKt.getDirectKodein(this);
        appIdProvider = kodein.Instance(TypesKt.TT(AppIdProvider.class), null);

        // A data URI whose host is sync_notifications starts a sync as soon as the screen is
        // created; any other host, or no data at all, only shows the screen.
        String data = getIntent().getDataString();
        if (data != null && "sync_notifications".equals(Uri.parse(data).getHost()))
        {
            syncNotifications();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.troubleshootNotifications));

        findViewById(R.id.sync_notifications_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Records the tap with the screen and button labels before the sync starts.
                getAmazonService().recordButtonTap("Settings - Troubleshoot Notifications", "Sync Notifications");
                syncNotifications();
            }
        });

        findViewById(R.id.faq).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The FAQ is the help center of the support service.
                IntercomUtil.displayHelpCenter(kodein.Instance(TypesKt.TT(UserIdCache.class), null));
            }
        });

        findViewById(R.id.contact).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The support session takes the device and settings details from the container.
                IntercomUtil.startSupportSession(NotificationsTroubleshootActivity.this, appIdProvider,
                        kodein.Instance(TypesKt.TT(DataSettings.class), null), kodein.Instance(TypesKt.TT(PhoneServicesSettings.class), null),
                        kodein.Instance(TypesKt.TT(CountryHelper.class), null), kodein.Instance(TypesKt.TT(AppThemeServiceProxy.class), null).getTheme(),
                        kodein.Instance(TypesKt.TT(Experiments.class), null), kodein.Instance(TypesKt.TT(UserIdCache.class), null),
                        kodein.Instance(TypesKt.TT(SharedPreferences.class), "preferences"), kodein.Instance(TypesKt.TT(FcmSettings.class), null));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The Up arrow closes the screen through finish(), so it gets the same slide-out animation
        // as Back.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Keeps the dialog from outliving the visible screen; a delayed onFinish can still call
        // dismiss on it later and post its snackbar.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    @Override
    protected boolean shouldTrackPageView()
    {
        // Opts this screen into the base activity's page view tracking.
        return true;
    }
}
