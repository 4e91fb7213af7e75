/*
 * A base activity that ties the analytics session to its lifecycle and records a view on each
 * start. onCreate takes the MobileAnalyticsManager from the application's AmazonService. onPause
 * pauses the session and submits queued events, and onResume resumes it. onStart reads the
 * launching intent's referral only while restarted is false, which is only before the first resume
 * and when there is no saved state. Later starts report Value.DEFAULT.
 */
package se.velrivik.livescore.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.utils.tracking.AmazonHelper;
import se.velrivik.livescore.utils.tracking.Value;

@Deprecated
public class TrackedFragmentActivity extends AppCompatActivity {

    protected MobileAnalyticsManager analyticsManager;
    protected boolean restarted = false;
    private long sessionStartMillis = -1;
    private AmazonService amazonService;

    public AmazonService getAmazonService() {
        if (amazonService == null) {
            amazonService = ((ForzaApplication) getApplication()).getAmazonService();
        }

        return amazonService;
    }

    /**
     * Returns Value.DEFAULT when fromIntent is false or the intent has no referral extra.
     */
    protected String getReferral(boolean fromIntent) {
        String referral = Value.DEFAULT.getValue();
        ForzaLogger.logDebugWithTag("referrer", "isrestart: " + restarted);
        if (fromIntent) {
            referral = getIntent().getStringExtra("intent_extra_referral");
        }
        if (referral == null) {
            referral = Value.DEFAULT.getValue();
        }
        return referral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStartMillis = System.currentTimeMillis();
        analyticsManager = getAmazonService().getAmazon().getInsights();

        // An activity recreated from saved state counts as restarted, so it does not report the
        // intent's referral again.
        restarted = savedInstanceState != null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionStartMillis = -1;
        if (analyticsManager != null) {
            analyticsManager.getSessionClient().pauseSession();
            analyticsManager.getEventClient().submitEvents();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first resume, a later onStart (for example, returning from the background)
        // records the view with the default referral.
        restarted = true;
        if (analyticsManager != null) {
            analyticsManager.getSessionClient().resumeSession();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        boolean shouldTrackView = shouldTrackPageView();
        if (shouldTrackView) {
           // The intent is consulted only on a fresh first start.
           final String referrer = getReferral(!restarted);
           AmazonHelper.recordActivityViewLoaded(this, referrer);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected boolean shouldTrackPageView() {
        return true;
    }
}
