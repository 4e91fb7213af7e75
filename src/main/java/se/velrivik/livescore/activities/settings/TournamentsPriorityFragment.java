/*
 * Shows the user's followed tournaments in a reorderable list and saves the new order when the
 * screen is left. onCreateView wires the list's check listener to the move-to-top and
 * move-to-bottom buttons. onResume fetches the followed tournaments on a background thread and
 * hands them to ItemPriorityView, or shows the empty text. onPause reads the list's current order
 * on the UI thread and writes it back through the same tournament service in the background. Both
 * tasks reach the application through the activity stored in onAttach.
 */
package se.velrivik.livescore.activities.settings;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.view.ItemPriorityView;

public class TournamentsPriorityFragment extends Fragment {

	private ViewGroup view;
	private View progress;
	private ImageView moveToTop;
	private ImageView moveToBottom;
	private ItemPriorityView priorityView;
	private Activity activity;
	private TextView noLeaguesText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = (ViewGroup) inflater.inflate(R.layout.team_priority, container, false);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Stretch the list to the full height so it fills the page instead of wrapping its
		// content.
		LayoutParams params = view.findViewById(R.id.item_priority).getLayoutParams();
		params.height = LayoutParams.MATCH_PARENT;
		view.findViewById(R.id.item_priority).setLayoutParams(params);
		noLeaguesText = (TextView) view.findViewById(R.id.no_items);
		progress = view.findViewById(R.id.progress);
		priorityView = ((ItemPriorityView) view.findViewById(R.id.item_priority));
		// The listener reads the moveToTop and moveToBottom fields when it fires, and those are
		// assigned further down. The buttons stay enabled only while priorityView reports a
		// checked row.
		priorityView.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (priorityView.hasChecked()) {
					moveToTop.setEnabled(true);
					moveToBottom.setEnabled(true);
				} else {
					moveToTop.setEnabled(false);
					moveToBottom.setEnabled(false);
				}
			}
		});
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
		// Only some layouts contain a title. On a 7-inch tablet in portrait it acts as a back
		// button; everywhere else it is hidden.
		if (view.findViewById(R.id.title) != null) {
			if (Util.isTablet7inch(getActivity()) && !Util.isLandscape(getActivity())) {
				view.findViewById(R.id.title).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.onBackPressed();
					}
				});
			} else {
				view.findViewById(R.id.title).setVisibility(View.GONE);
			}
		}
		// Both buttons start disabled until the check listener sees a checked row.
		moveToTop.setEnabled(false);
		moveToBottom.setEnabled(false);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	};

	@Override
	public void onResume() {
		super.onResume();
		// The list is reloaded on every resume, so tournaments followed or unfollowed elsewhere
		// show up when the user returns.
		new AsyncTask<Void, Void, Collection<UniqueTournament>>() {
			@Override
			protected Collection<UniqueTournament> doInBackground(Void... params) {
				ForzaApplication forzaApplication = (ForzaApplication) activity.getApplication();
				return forzaApplication.getUniqueTournamentService().getFollowedTournaments();
			}

			@Override
			protected void onPostExecute(Collection<UniqueTournament> tournaments) {
				progress.setVisibility(View.GONE);
				// A null or empty result leaves the list as it is and shows the "no leagues" text
				// instead.
				if (tournaments != null && tournaments.size() > 0) {
					priorityView.setTournaments(tournaments);
					noLeaguesText.setVisibility(View.GONE);
				} else {
					noLeaguesText.setVisibility(View.VISIBLE);
				}
			}
		}.execute();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The order is captured here on the UI thread, so the background task only handles the
		// list and never touches the view.
		final List<UniqueTournament> tournaments = priorityView.getTournaments();
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				((ForzaApplication) activity.getApplication()).getUniqueTournamentService().updateTournamentsPriority(tournaments);
				return null;
			}
		}.execute();
	}
}
