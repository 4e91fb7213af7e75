/*
 * Shows one switch that controls whether followed teams appear under their competitions in the
 * match list. Its initial state comes from the application's CalendarSettings, and each toggle
 * writes back through the same object and then refreshes the switch. Closing the screen, by the up
 * arrow or otherwise, slides it out to the right.
 */
package se.velrivik.livescore.activities.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.settings.CalendarSettings;
import se.velrivik.livescore.view.SettingsSwitchButton;

public class MatchListSettingsActivity extends LsFragmentActivity {

    /**
     * Held in a field so the anonymous listener can update the switch it belongs to.
     */
    private SettingsSwitchButton followedTeamSwitch;

    public MatchListSettingsActivity() {

        super(R.layout.settings_matchlist);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.matchListSettings));

        final CalendarSettings calendarSettings = getForzaApplication().getCalendarSettings();

        // Read once when the screen is created; later changes go through
        // setShowFollowedTeamSectionInMatchList in the listener.
        boolean showFollowedSection = calendarSettings.isFollowedTeamsUnderCompetitions();

        followedTeamSwitch = (SettingsSwitchButton) findViewById(R.id.showFollowTeamUnderCompetitionSettings);
        followedTeamSwitch.setSwitchState(showFollowedSection);

        followedTeamSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean showSection) {
                calendarSettings.setShowFollowedTeamSectionInMatchList(showSection);
                followedTeamSwitch.setSwitchState(showSection);
            }
        });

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

    /**
     * Every close, including one from the up arrow, slides this screen out to the right.
     */
    @Override
    public void finish() {

        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);

    }

    /**
     * Opts this screen into page-view tracking.
     */
    @Override
    protected boolean shouldTrackPageView() {

        return true;

    }

}
