/*
 * Screen for reordering and unfollowing followed competitions; it mirrors TeamsPriorityActivity,
 * but through the unique-tournament service. Phones lock it to portrait; other devices show it as
 * a dimmed, fixed-size floating window. An ItemPriorityView holds the ordered tournaments, and its
 * check state enables the move and remove buttons. Tournaments load when the window attaches and
 * after any return from AddCompetitionsActivity. Edits are written in the background: removed
 * tournaments are deselected first, then the remaining order is saved. This happens on each pause
 * and before AddCompetitionsActivity opens.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.AddCompetitionsActivity;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.view.ItemPriorityView;

public class TournamentsPriorityActivity extends LsFragmentActivity {

	private ImageView moveToTop;
	private ImageView moveToBottom;
	private TextView addButton;
	private View removeLeague;
	private ItemPriorityView priorityView;
	private ViewGroup view;
	private View progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before content exists, so this setup precedes
		// super.onCreate and setContentView.
		if (Util.isPhone(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			requestWindowFeature(Window.FEATURE_ACTION_BAR);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			WindowManager.LayoutParams params = getWindow().getAttributes();
			// The popup stays fully opaque, and the screen behind it is dimmed to half brightness.
			params.alpha = 1f;
			params.dimAmount = 0.5f;
			getWindow().setAttributes(params);
			// The popup's width and height come from dimension resources rather than from its
			// content.
			getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), getResources().getDimensionPixelSize(R.dimen.tablet_popup_height));
		}
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.competitionPriority));

		// Uses the same team_priority layout as the teams screen; only the title, button text and
		// data differ.
		view = (ViewGroup) View.inflate(this, R.layout.team_priority, null);

		addButton = (TextView) view.findViewById(R.id.add_item);
		addButton.setText(R.string.addCompetitions);
		addButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both lists are read on the UI thread before the task runs, so the task never
				// touches the view.
				final List<UniqueTournament> tournaments = priorityView.getTournaments();
				final Collection<UniqueTournament> removeTournaments = priorityView.getRemovedTournaments();
				new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {
						((ForzaApplication) TournamentsPriorityActivity.this.getApplication()).getUniqueTournamentService().updateSelection(removeTournaments, false);
						((ForzaApplication) TournamentsPriorityActivity.this.getApplication()).getUniqueTournamentService().updateTournamentsPriority(tournaments);
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						Intent intent = new Intent(TournamentsPriorityActivity.this, AddCompetitionsActivity.class);
						// Any result from the add screen triggers a reload in onActivityResult;
						// request code 0 is not checked.
						startActivityForResult(intent, 0);
					}

				}.execute();
			}
		});
		removeLeague = view.findViewById(R.id.remove);
		// Disabled until at least one tournament is checked.
		removeLeague.setEnabled(false);
		removeLeague.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				priorityView.removeCheckedItems();
			}
		});

		priorityView = ((ItemPriorityView) view.findViewById(R.id.item_priority));
		// The move buttons are assigned later in onCreate; this listener only reads them when a
		// check changes.
		priorityView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (priorityView.hasChecked()) {
					moveToTop.setEnabled(true);
					moveToBottom.setEnabled(true);
					removeLeague.setEnabled(true);
				} else {
					moveToTop.setEnabled(false);
					moveToBottom.setEnabled(false);
					removeLeague.setEnabled(false);
				}
			}
		});

		// Right-to-left layouts get the scrollbar on the left; the call is gated on API 11 or
		// later.
		if (Build.VERSION.SDK_INT >= 11 && getResources().getBoolean(R.bool.isRightToLeft)) {
			priorityView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
		}

		moveToTop = (ImageView) view.findViewById(R.id.moveToTop);
		moveToTop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				priorityView.moveToTop();
			}
		});
		moveToBottom = (ImageView) view.findViewById(R.id.moveToBottom);
		moveToBottom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				priorityView.moveToBottom();
			}
		});

		// Disabled until the first check, matching removeLeague.
		moveToTop.setEnabled(false);
		moveToBottom.setEnabled(false);

		progress = view.findViewById(R.id.progress);
		setContentView(view);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Recreating on non-phones re-runs onCreate, so the popup size and dimming are applied
		// again.
		if (!Util.isPhone(this) && Build.VERSION.SDK_INT >= 11)
			recreate();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first load waits until the window is attached, after onCreate has set the content
		// view.
		setTournaments();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Saves whenever the screen is paused, including when AddCompetitionsActivity is opened
		// right after the add button has already saved.
		final List<UniqueTournament> tournaments = priorityView.getTournaments();
		final Collection<UniqueTournament> removeTournaments = priorityView.getRemovedTournaments();

		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				((ForzaApplication) TournamentsPriorityActivity.this.getApplication()).getUniqueTournamentService().updateSelection(removeTournaments, false);
				((ForzaApplication) TournamentsPriorityActivity.this.getApplication()).getUniqueTournamentService().updateTournamentsPriority(tournaments);
				return null;
			}
		}.execute();
	}

	protected boolean isDialog() {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Navigates to the parent activity in the same task.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads so that competitions added on the add screen show up.
		setTournaments();
	}

	private void setTournaments() {
		new AsyncTask<Void, Void, Collection<UniqueTournament>>() {

			@Override
			protected Collection<UniqueTournament> doInBackground(Void... params) {
				// The service returns the followed tournaments; the view takes them in the order
				// given.
				return ((ForzaApplication) TournamentsPriorityActivity.this.getApplication()).getUniqueTournamentService().getFollowedTournaments();
			}

			@Override
			protected void onPostExecute(Collection<UniqueTournament> tournaments) {
				// The spinner is hidden in both cases; a null or empty result shows the
				// no-competitions text.
				progress.setVisibility(View.GONE);
				if (tournaments != null && tournaments.size() > 0) {
					priorityView.setTournaments(tournaments);
					findViewById(R.id.no_items).setVisibility(View.GONE);
				} else {
					findViewById(R.id.no_items).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.no_items)).setText(R.string.noCompetitionsFollowed);
				}
			}

		}.execute();
	}
}
