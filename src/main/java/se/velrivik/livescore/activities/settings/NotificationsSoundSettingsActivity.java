/*
 * Screen listing notification sounds: the superclass gets a fresh NotificationsSoundFragment at
 * construction, the title is set on create, and the up arrow closes the activity.
 */
package se.velrivik.livescore.activities.settings;

import android.os.Bundle;
import android.view.MenuItem;

import se.velrivik.livescore.R;
import se.velrivik.livescore.common.ListFragmentActivity;

/**
 * The sound of each notification type, as the notification settings open it: the list of
 * NotificationsSoundFragment.
 */
public class NotificationsSoundSettingsActivity extends ListFragmentActivity {

    public NotificationsSoundSettingsActivity() {
        super(new NotificationsSoundFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notificationSounds);
        // The action bar can be absent, so the up arrow is only enabled when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity rather than navigating to a parent; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
