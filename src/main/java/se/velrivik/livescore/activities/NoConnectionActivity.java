/*
 * An activity that shows a no-connection screen and moves on to StartActivity once an active
 * network reports connected. Each onResume checks at once. When offline, it sets retrying and
 * starts a ConnectionCheckRunnable, which gets this activity, on a new thread. onPause clears
 * retrying again.
 */
package se.velrivik.livescore.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import se.velrivik.livescore.R;

public class NoConnectionActivity extends BaseWebActivity {

    /**
     * Written on the UI thread in onResume and onPause; volatile makes each write visible at once
     * to other threads, such as the one onResume starts.
     */
    volatile boolean retrying = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_connection_activity);
        findViewById(R.id.connectionSettings).setOnClickListener(new ConnectionSettingsClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.isConnected()) {
            this.retrying = true;
            (new Thread(new ConnectionCheckRunnable(this))).start();
        } else {
            this.retrying = false;
            // Already online on resume: go straight to the start screen.
            this.openStartActivity();
        }
    }

    final void openStartActivity() {
        Intent intent = new Intent();
        intent.setClass(this, StartActivity.class);
        this.startActivity(intent);
        // Finishing after the start removes this screen, so back from StartActivity does not
        // return to it.
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.retrying = false;
    }

    final boolean isConnected() {
        boolean success;

        ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which counts as offline below.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // Connected means an active network reports connected. No request is made to check real
        // reachability.
        if (netInfo != null && netInfo.isConnected()) {
            success = true;
            Log.v("MainActivity", "Internet connection is available!");
        } else {
            success = false;
            Log.v("MainActivity", "Internet connection is not available!");
        }
        return success;
    }

}
