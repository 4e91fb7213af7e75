/*
 * Shows an upgrade prompt whose wording and cancel action depend on the intent extras. When the
 * must-upgrade flag is set, the text names the installed version code and the new version, and
 * cancel sends the whole task to the background. Otherwise the text names only the new version and
 * cancel just closes this screen. The upgrade button opens the store page for this package, and
 * the back key replays the cancel button, so both exits behave alike.
 */
package se.velrivik.livescore.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class AlertUpgradeActivity extends LsActivity {

    public static final String EXTRA_NEW_VERSION = "new_version";
    public static final String EXTRA_MUST_UPGRADE = "must_upgrade";

    private View.OnClickListener onUpgradeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The market URI is built from this app's own package name, so it opens this app's
            // store listing.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(marketIntent);
                // Finishing runs only after the store activity has started; if no app handles the
                // URI, the exception skips it and the prompt stays open.
                finish();
            } catch (ActivityNotFoundException e) {
                // No app handles market links; keep the alert showing.
            }
        }
    };

    private View.OnClickListener onCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener onQuitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            moveTaskToBack(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_upgrade);

        findViewById(R.id.upgrade).setOnClickListener(onUpgradeListener);

        String newVersion = getIntent().getStringExtra(EXTRA_NEW_VERSION);
        String currentVersion = Integer.toString(getForzaApplication().getVersionCode());
        if (getIntent().getBooleanExtra(EXTRA_MUST_UPGRADE, false)) {
            findViewById(R.id.cancel).setOnClickListener(onQuitListener);
            ((TextView) findViewById(R.id.text)).setText(String.format(getString(R.string.androidWeNoLongerSupportTheVersion), currentVersion, newVersion));
        } else {
            findViewById(R.id.cancel).setOnClickListener(onCancelListener);
            ((TextView) findViewById(R.id.text)).setText(String.format(getString(R.string.androidVersionXxIs), newVersion));
        }
    }

    @Override
    public void onBackPressed() {
        findViewById(R.id.cancel).performClick();

    }

}
