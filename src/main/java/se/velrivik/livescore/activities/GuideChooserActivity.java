/*
 * Shows a choice of setup guides after clearing what the user follows. On creation, a background
 * task unfollows every followed tournament and then all followed items. Separately, each of three
 * buttons stores its own setup-guide test group value in the settings and opens
 * StartupGuideLoadingActivity.
 */
package se.velrivik.livescore.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class GuideChooserActivity extends LsFragmentActivity {
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_setup_guide);
		
		// Runs off the main thread, and the button handlers do not wait for it to finish.
		new AsyncTask<Void, Void, Void>() {


			@Override
			protected Void doInBackground(Void... voids) {
				for (UniqueTournament uniqueTournament : getForzaApplication().getUniqueTournamentService().getFollowedTournaments()) {
					getForzaApplication().getUniqueTournamentService().setFollowed(uniqueTournament, false);
				}
				
				// Followed items are fetched and passed back in one call that unfollows them all.
				getForzaApplication().getFollowService().unfollowItems(getForzaApplication().getFollowService().getFollowedItems());
				
				return null;
			}


		}.execute();
	
		findViewById(R.id.current).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The buttons differ only in the group value stored here before the loading screen
				// starts.
				SettingsHelper.setSetupGuideAbTestGroup(getForzaApplication().getSettings(), 200);
				Intent intent = new Intent(GuideChooserActivity.this, StartupGuideLoadingActivity.class);
                startActivity(intent);
            }
		});
		
		findViewById(R.id.preselection).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingsHelper.setSetupGuideAbTestGroup(getForzaApplication().getSettings(), 500);
				Intent intent = new Intent(GuideChooserActivity.this,  StartupGuideLoadingActivity.class);
                startActivity(intent);
            }
		});
		
		findViewById(R.id.opt_in).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingsHelper.setSetupGuideAbTestGroup(getForzaApplication().getSettings(), 900);
				Intent intent = new Intent(GuideChooserActivity.this,  StartupGuideLoadingActivity.class);
                startActivity(intent);
            }
		});
	}

}
