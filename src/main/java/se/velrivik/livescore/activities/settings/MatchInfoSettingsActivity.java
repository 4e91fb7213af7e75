/*
 * Builds the match-info settings screen, where each switch is loaded from stored settings and,
 * when toggled, writes its new value back through a SettingsHelper setter. The embedded-video and
 * TV-listing switches are hidden entirely when settings report the feature unavailable, while the
 * poll and key-player switches always show. A cell opens the event-list settings screen with a
 * slide animation, and closing this screen slides it out to the right. Page views are tracked for
 * this activity.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.view.LargeCell;
import se.velrivik.livescore.view.SettingsSwitchButton;

public class MatchInfoSettingsActivity extends LsFragmentActivity {

	/**
	 * The layout passed here supplies every view looked up in onCreate.
	 */
	public MatchInfoSettingsActivity() {
		super(R.layout.settings_matchinfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.matchInfoSettings));

		// Availability decides whether the switch is shown at all; the on/off value matters only
		// when it is shown.
		boolean embeddedVideoAvailable = SettingsHelper.isEmbeddedVideosAvailable(getForzaApplication().getSettings());
		boolean embeddedVideoOn = SettingsHelper.isShowEmbeddedVideos(getForzaApplication().getSettings());

        final SettingsSwitchButton embeddedVideos = (SettingsSwitchButton) findViewById(R.id.embedded_videos);
        if(embeddedVideoAvailable) {
            embeddedVideos.setSwitchState(embeddedVideoOn);
            embeddedVideos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unlike the other setters, this one also receives the Amazon analytics
                    // service along with the settings.
                    SettingsHelper.setShowEmbeddedVideos(getForzaApplication().getSettings(), getForzaApplication().getAmazonService(), isChecked);
                    embeddedVideos.setSwitchState(isChecked);
                }
            });
        } else {
            embeddedVideos.setVisibility(View.GONE);
        }

		// The fully qualified name selects se.velrivik.livescore.SettingsHelper, a class separate
		// from the imported settings.SettingsHelper used for embedded videos; its setters here
		// take the application itself rather than its settings.
		boolean pollOn = se.velrivik.livescore.SettingsHelper.isShowMatchInfoPoll(getForzaApplication().getSettings());
		final SettingsSwitchButton button1 = (SettingsSwitchButton) findViewById(R.id.poll);
		button1.setSwitchState(pollOn);
		button1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				se.velrivik.livescore.SettingsHelper.setShowMatchInfoPoll(getForzaApplication(), b);
				button1.setSwitchState(b);
			}
		});

		boolean keyPlayersOn = se.velrivik.livescore.SettingsHelper.isShowKeyPlayers(((ForzaApplication) getApplication()).getSettings());
		final SettingsSwitchButton button = (SettingsSwitchButton) findViewById(R.id.key_players);
		button.setSwitchState(keyPlayersOn);
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				se.velrivik.livescore.SettingsHelper.setShowKeyPlayers(getForzaApplication(), b);
				button.setSwitchState(b);
			}
		});

        boolean tvListingsOn = se.velrivik.livescore.SettingsHelper.isShowTvListings(getForzaApplication().getSettings());
        // Without TV listings, the switch is hidden and no listener is attached, so the stored
        // flag is left as it is.
        boolean tvListingsAvailable = se.velrivik.livescore.SettingsHelper.hasTvListings(getForzaApplication().getSettings());
        final SettingsSwitchButton button2 = (SettingsSwitchButton) findViewById(R.id.tv_listings);
        if(tvListingsAvailable) {
            button2.setSwitchState(tvListingsOn);
            button2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    se.velrivik.livescore.SettingsHelper.setShowTvListings(getForzaApplication(), b);
                    button2.setSwitchState(b);
                }
            });
        } else {
            button2.setVisibility(View.GONE);
        }

		LargeCell cell1 = (LargeCell) findViewById(R.id.match_events_settings);
		cell1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the event-list settings; the override animates the new screen in from the
				// right and this one out to the left.
				Intent intent = new Intent(MatchInfoSettingsActivity.this, EventListSettingsActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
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

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}
}
