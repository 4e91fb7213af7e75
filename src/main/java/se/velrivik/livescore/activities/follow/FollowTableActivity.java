/*
 * Shows a competition's tables in a popup or slide-in screen. On tablets onCreate dims and sizes
 * the window, then attaches a FollowTableFragment. It reads the tables, competition and palette
 * from intent extras and sets a TournamentTableAdapter. onResume hands the stored tables and
 * competition to the fragment. The flow mirrors the squad screen, with different extras and a
 * different analytics attribute.
 */
package se.velrivik.livescore.activities.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.ForzaActivity;
import se.velrivik.livescore.adapters.TournamentTableAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.LayoutUtils;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.palette.ForzaPalette;

/**
 * Class representing the activity to show a competition's table popup
 * 
 */

public class FollowTableActivity extends ForzaActivity {

	/**
	 * Built eagerly so that the adapter and the data can be set on it before the fragment
	 * transaction has executed.
	 */
	private FollowTableFragment fragment = new FollowTableFragment();
	private Collection tables;
	private UniqueTournament competition;
	private ForzaPalette palette = null;

	@Override
	protected boolean isFullScreen() {
		// Full screen only when the slide-in layout is not used.
		return !LayoutUtils.isSlideInLayout(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView because window features cannot be
		// requested once content exists. The window is dimmed to 0.5 behind the popup and sized
		// from the tablet dimension resources.
		if (LayoutUtils.isTablet(this)) {
			requestWindowFeature(Window.FEATURE_ACTION_BAR);

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 1F;
			params.dimAmount = 0.5f;
			getWindow().setAttributes(params);

			getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width),
				getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}
		super.onCreate(savedInstanceState);
		AmazonHelper.recordScreenView(this, AmazonHelper.AmazonAttribute.COMPETITION_INFO_TABLE.getName(), AmazonHelper.AmazonValue.DEFAULT.getName());
		setContentView(R.layout.follow_sub_activity);
		// put the fragment into the container of the layout

		ViewGroup container = (ViewGroup) findViewById(R.id.fragment_container);
		androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(container.getId(), fragment);
		// The commit is asynchronous; the fragment's setAdapter call below does not wait for
		// attachment.
		transaction.commit();

		// Obtain values from the intent
		Intent intent = getIntent();
		// If there is no intent, tables and competition remain null and are passed to the fragment
		// as such on resume.
		if (intent != null) {
			tables = (Collection) intent.getSerializableExtra("intent_extra_tables");
			competition = (UniqueTournament) intent.getSerializableExtra("intent_extra_competition");
			palette = (ForzaPalette) intent.getSerializableExtra("intent_extra_palette");
			setPalette(palette);
			fragment.setAdapter(new TournamentTableAdapter(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeated on every resume, re-supplying the same tables and competition.
		fragment.setData(tables, competition);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean isActionBarEnabled() {
		return false;
	}

	@Override
	public void finish() {
		super.finish();
		if (LayoutUtils.isSlideInLayout(this)) {
			// The slide-out animation applies only to the slide-in layout; 0 means no entering
			// animation.
			overridePendingTransition(0, R.anim.slide_out_right);
		}
	}
}
