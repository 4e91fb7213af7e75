package se.velrivik.livescore.activities.predictions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BasicNotifiableFragment;
import se.velrivik.livescore.activities.NotifiableFragment;
import se.velrivik.livescore.activities.PredictionsSeasonActivity;
import se.velrivik.livescore.activities.follow.CompetitionDetailsMainActivity;
import se.velrivik.livescore.activities.follow.FollowPredictionFragment;
import se.velrivik.livescore.activities.follow.TeamDetailsMainActivity;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.UserTournamentPrediction;
import se.velrivik.livescore.model.remote.LiveTableEntry;
import se.velrivik.livescore.model.remote.SeasonPrediction;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.TournamentTable;

/**
 * Shows either the fans' table or the user's predicted table for a season prediction. Once the
 * deadline has passed, each row is graded against the first live tournament table.
 */
public class FollowPredictionsTableFragment extends BasicNotifiableFragment implements NotifiableFragment {

	private LinearLayout usersTeamsList;
	/**
	 * This is the sum of absolute position differences across rows. setTeams adds to it, and
	 * setTableData resets it.
	 */
	private int totalCorrectnessDifference;
	private TextView correctnessDifferenceText;
	private TextView headerText;
	private CompetitionDetailsMainActivity activity;
	private TextView updatePredictionButton;
	private TextView kickOffCounter;
	private View countDownContainer;

	private View tableHeader;
	private ViewGroup layout;

	protected static final int REQUEST_UPDATE_PREDICTION = 1;
	private FollowPredictionFragment.PredictionTab predictionType;
	private boolean deadlineOver = false;
	private boolean teamWithNoMatches = false; //when the table has teams with no matches played, ignore the predictions and grading

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only works inside CompetitionDetailsMainActivity. Any other activity throws
		// ClassCastException.
		this.activity = (CompetitionDetailsMainActivity) activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		layout = (ViewGroup) inflater.inflate(R.layout.predictions_result_table,
				container, false);

		tableHeader = layout.findViewById(R.id.table_header);
		headerText = (TextView) tableHeader.findViewById(R.id.tournament_text);
		countDownContainer = layout.findViewById(R.id.countdown_container);
		correctnessDifferenceText = (TextView) layout.findViewById(R.id.correctness_difference_text);
		updatePredictionButton = (TextView) layout.findViewById(R.id.update_prediction);
		kickOffCounter = (TextView) layout.findViewById(R.id.countdown_text);
		usersTeamsList = (LinearLayout) layout.findViewById(R.id.teams_list);
		return layout;
	}

	@Override
	public void setData() {
		if (activity != null) {
			// The table is shown only for the SEASON_PREDICTION type. Any other type, or no
			// prediction at all, shows the message instead.
			if (activity.getSeasonPrediction() != null && activity.getSeasonPrediction().getType() == SeasonPrediction.SeasonPredictionType.SEASON_PREDICTION) {
				tableHeader.setVisibility(View.VISIBLE);
				layout.findViewById(R.id.progress).setVisibility(View.GONE);
				layout.findViewById(R.id.message).setVisibility(View.GONE);
				Flags.INSTANCE.setFlag(activity, layout, activity.getCompetition().getCategory(), activity.getCompetition().getId(), new Flags.FlagCallback() {
					
					@Override
					public void flagResourceLoaded(Bitmap iconRes) {
						if(iconRes != null) {
							((ImageView)tableHeader.findViewById(R.id.flag_icon)).setImageBitmap(iconRes);
						}
					}				
				}, false);
				//if prediction deadline is missed don't let the user be able to update his/her table. Instead prepare for the tables comparison.
				deadlineOver = activity.getSeasonPrediction().getPivotToWinnerPredictionAt().before(new Date());
				// deadlineOver must be set before this call, because grading, the timer and the
				// update button all read it.
				setTableData();
			} else {
				tableHeader.setVisibility(View.GONE);
				layout.findViewById(R.id.progress).setVisibility(View.GONE);
				layout.findViewById(R.id.message).setVisibility(View.VISIBLE);
			}
		}
	}

	private void startCountDownTimer() {
		activity.startCountDownTimer(kickOffCounter);
	}

	/**
	 * setType must be called before data arrives. Switching on a null predictionType throws
	 * NullPointerException.
	 */
	private void setTableData() {
		// Reset so that repeated refreshes don't keep adding to the previous total.
		totalCorrectnessDifference = 0;

		switch (predictionType) {
			case FANS_TABLE:
				countDownContainer.setVisibility(View.GONE);
				headerText.setText(activity.getString(R.string.fansTable).toUpperCase(Locale.US));
				//if no fans prediction, notify the user
				if(activity.getPredictionTable() != null && activity.getPredictionTable().size() > 0){
					tableHeader.setVisibility(View.VISIBLE);
					layout.findViewById(R.id.message).setVisibility(View.GONE);
					setTeams(activity.getPredictionTable());
				}
				else{
					layout.findViewById(R.id.message).setVisibility(View.VISIBLE);
					tableHeader.setVisibility(View.GONE);
				}
				// Both totalCorrectnessDifference and teamWithNoMatches were just filled by
				// setTeams, so this check must come after it.
				if (deadlineOver && !teamWithNoMatches) {
					correctnessDifferenceText.setVisibility(View.VISIBLE);
					correctnessDifferenceText.setText(activity.getString(R.string.fansTablePredictionsDifferenceMessage, totalCorrectnessDifference));
				} else {
					correctnessDifferenceText.setVisibility(View.GONE);
				}
				break;
			case MY_TABLE:
				headerText.setText(activity.getString(R.string.myTable).toUpperCase(Locale.US));
				//if deadline is over, don't show the timer
				if (deadlineOver) {
					countDownContainer.setVisibility(View.GONE);
				} else {
					countDownContainer.setVisibility(View.VISIBLE);
					startCountDownTimer();
				}

				//if user's prediction exist
				if(activity.getTablePrediction() != null && activity.getTablePrediction().getTeams() != null && activity.getTablePrediction().getTeams().size() > 0){
					layout.findViewById(R.id.message).setVisibility(View.GONE);
					tableHeader.setVisibility(View.VISIBLE);
					//show the user prediction
					setTeams(activity.getTablePrediction().getTeams());
					//label the button for updating the prediction
					updatePredictionButton.setText(R.string.updatePrediction);

					//if deadline is over show the correctness text, filled in only when every team has played
					if (deadlineOver) {
						correctnessDifferenceText.setVisibility(View.VISIBLE);
						if (!teamWithNoMatches) {
							correctnessDifferenceText.setText(activity.getString(R.string.myTablePredictionsDifferenceMessage, totalCorrectnessDifference));
						}
					} else {
						correctnessDifferenceText.setVisibility(View.GONE);
					}
				}
				else {
					/* if user predictions don't exist show the appropriate message or the create button,
					 * depending on whether the deadline is over. */
					correctnessDifferenceText.setVisibility(View.GONE);
					if (deadlineOver) {
						//hide my table and show appropriate message if user had missed to predict fixtures
						tableHeader.setVisibility(View.GONE);
						layout.findViewById(R.id.message).setVisibility(View.VISIBLE);
					} else {
						tableHeader.setVisibility(View.VISIBLE);
						updatePredictionButton.setText(R.string.createPrediction);
					}
				}

				// After the deadline, no click listener is attached here, so the button cannot
				// open the prediction editor.
				if (!deadlineOver) { //if deadline not over, let users to predict
					updatePredictionButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							Intent intent = new Intent(activity, PredictionsSeasonActivity.class);
							UserTournamentPrediction userPrediction = new UserTournamentPrediction(activity.getSeasonPrediction(), activity.getTablePrediction());
							// The season's teams collection must be Serializable at runtime,
							// otherwise this cast throws ClassCastException.
							intent.putExtra("teams_object", (Serializable) activity.getSeasonPrediction().getTeams());
							intent.putExtra("user_prediction", userPrediction);
							startActivityForResult(intent, REQUEST_UPDATE_PREDICTION);
						}
					});
				}

				break;
		}
	}

	/**
	 * Rebuilds every row. The iteration order of teams is taken as the ranking, numbered from 1.
	 */
	private void setTeams(Collection<Team> teams) {
		int position = 1;
		usersTeamsList.removeAllViews();

		for (final Team team : teams) {

			View teamElement = activity.getLayoutInflater().inflate(R.layout.predictions_result_table_item, null);

			//for each current 'team element' set an alternative row color
			if (position % 2 == 0) {
				// Example: position 1 uses cell_bg, position 2 uses cell_alt_bg.
				teamElement.setBackgroundColor(activity.getResources().getColor(R.color.cell_alt_bg));
			} else {
				teamElement.setBackgroundColor(activity.getResources().getColor(R.color.cell_bg));
			}


			//set this team name
			((TextView)teamElement.findViewById(R.id.team_name)).setText(team.getDisplayName(activity));

			//set this team position number
			((TextView)teamElement.findViewById(R.id.position)).setText(Integer.toString(position));

			//check grades for this user team table, if they exist
			if (activity.getTable() != null && activity.getTable().size() > 0) {
				//use the first tournament table
				TournamentTable tournamentTable = new ArrayList<TournamentTable>(activity.getTable()).get(0);
				//if a team with no matches exists, skip the grading
				for (LiveTableEntry entry : tournamentTable.getTable()) {
					// The flag becomes true as soon as any entry has zero matches played, and the
					// loop stops there. If the table is empty, the flag keeps its previous value.
					// It is recomputed for every row.
					teamWithNoMatches = (entry.getMatchesPlayed() == 0);
					if (teamWithNoMatches) break;
				}
				//if the deadline is over, grade the predictions. But first ignore any teams with no matches
				int positionDifference = 0;
				// If the team is not found in the live table, the difference stays 0 and no
				// indicator is shown.
				if (deadlineOver && !teamWithNoMatches) {
					for (LiveTableEntry entry : tournamentTable.getTable()) {
						//find the team position on the actual table
						if (entry.getTeam().equals(team)) {
							//calculate the difference between the prediction and actual team position
							positionDifference = position - entry.getPosition();
							break;
						}
					}
					// if the difference is different than zero set the positive or negative indicator
					if (positionDifference != 0) {
						teamElement.findViewById(R.id.correctness).setVisibility(View.VISIBLE);
						((TextView)teamElement.findViewById(R.id.correctness)).setText(Integer.toString(Math.abs(positionDifference)));
						totalCorrectnessDifference += Math.abs(positionDifference);
						if (positionDifference > 0) { //if position difference is positive it is above otherwise below
							teamElement.findViewById(R.id.up).setVisibility(View.VISIBLE);
							teamElement.findViewById(R.id.down).setVisibility(View.GONE);
						} else {
							teamElement.findViewById(R.id.down).setVisibility(View.VISIBLE);
							teamElement.findViewById(R.id.up).setVisibility(View.GONE);
						}
					} else {
						teamElement.findViewById(R.id.correctness).setVisibility(View.GONE);
					}
				}
			}


			//set the team main color to the team icon
			if (team.getMainColor() != null) {
				ImageView teamIcon = (ImageView)teamElement.findViewById(R.id.icon);
				final int DIMENSION = activity.getResources().getDimensionPixelSize(R.dimen.team_circle_width);

				Util.setTeamImage(activity, teamIcon, teamElement.findViewById(R.id.shadow), usersTeamsList, team, DIMENSION);
			}

			usersTeamsList.addView(teamElement);
			// Advance the position only after the row has been added, so numbering matches the row
			// order.
			position++;

			// Team rows open team details only on phones. On other devices they are not clickable.
			if (Util.isPhone(activity)) {
				teamElement.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent openTeamDetailsIntent = new Intent(activity,TeamDetailsMainActivity.class);
						openTeamDetailsIntent.putExtra("TEAM_OBJECT", team);
						openTeamDetailsIntent.putExtra("intent_extra_referal", AmazonHelper.AmazonAttribute.COMPETITION_INFO.getName());
						startActivity(openTeamDetailsIntent);
					}
				});
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void notifyDataSetChanged() {
		setData();
	}

	@Override
	public void shouldAnimate() {
	}

	public void setType(FollowPredictionFragment.PredictionTab type) {
		this.predictionType = type;
	}
	
}
