/*
 * Builds a match's goal summary inside a LinearLayout. The constructor takes the home team id,
 * played state, penalty score and aggregate score from the Match, and keeps only goal events that
 * carry a team id. populate then clears the container and adds goal lines with half-time and
 * extra-time dividers, an aggregate-score section and a penalty-shootout section. hasContent tells
 * whether there is anything worth showing, and equals and hashCode compare the captured values.
 */
package se.velrivik.livescore.activities.match;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.GoalLiveFeed;
import se.velrivik.livescore.model.remote.old_entities.LiveFeed;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.PeriodType;

public class PostMatchPreview {

	private ArrayList<GoalLiveFeed> goalFeeds;
	private long homeTeamId;
	private boolean played;
	private Match.Score penaltyScore;
	private Match.Score aggregateScore;

	public PostMatchPreview(Match match, Collection<LiveFeed> liveFeeds) {
		// Without a home team the constructor stops here, leaving every field at its default, with
		// goalFeeds still null.
		if(match.getHomeTeam() == null)
			return;

		homeTeamId = match.getHomeTeam().getId();
		played = match.hasBeenPlayed();
		penaltyScore = match.getScoreForPeriod(PeriodType.PENALTIES);
		aggregateScore = match.getAggregatedScore();
		// Takes the shootout goals out of the aggregate, so the aggregate section and the penalty
		// section each show only their own part.
		if (penaltyScore != null && aggregateScore != null)
			aggregateScore = aggregateScore.subtract(penaltyScore);

		collectGoalFeeds(liveFeeds);
	}

	private void addAggregateSection(LinearLayout container, Resources resources, LayoutInflater inflater){
		if (aggregateScore != null) {
			View child = inflater.inflate(R.layout.pmp_section, container, false);
			TextView header = (TextView) child.findViewById(R.id.section_header);
			TextView value = (TextView) child.findViewById(R.id.section_value);
			header.setText(resources.getString(R.string.aggregate_score));
			value.setText(aggregateScore.getFormattedString());
			container.addView(child);
		}
	}

	private void addGoalLines(LinearLayout container, Resources resources, LayoutInflater inflater){
		// A divider can appear only when a goal's period moves to SECOND_HALF, FIRST_EXTRA or
		// SECOND_EXTRA; a goal in any other period gets no divider and leaves prevPeriod
		// unchanged. Example: goals in FIRST_HALF, SECOND_HALF, FIRST_EXTRA and SECOND_EXTRA give
		// HT before the second-half goal, ET before the first extra-time goal, and nothing before
		// the last.
		PeriodType prevPeriod = PeriodType.FIRST_HALF;

		for (final GoalLiveFeed goalFeed : goalFeeds) {

			PeriodType currentPeriod = goalFeed.getPeriod();
			if (currentPeriod != prevPeriod) {
				boolean showPeriodDivider = false;
				if (currentPeriod == PeriodType.SECOND_HALF || currentPeriod == PeriodType.FIRST_EXTRA || currentPeriod == PeriodType.SECOND_EXTRA) {
					// no divider between the two extra-time halves
					showPeriodDivider = prevPeriod != PeriodType.FIRST_EXTRA || currentPeriod != PeriodType.SECOND_EXTRA;
					prevPeriod = currentPeriod;
				}

				// No divider goes above the first line, so when the first goal comes after the
				// break the list starts directly with that goal.
				if (showPeriodDivider && container.getChildCount() > 0) {
					View child = inflater.inflate(R.layout.pmp_divider, container, false);
					TextView periodDivider = (TextView) child.findViewById(R.id.divider_text);
					if (currentPeriod == PeriodType.SECOND_HALF) {
						periodDivider.setText(resources.getString(R.string.ht));
					} else {
						periodDivider.setText(resources.getString(R.string.et));
					}
					container.addView(child);
				}
			}

			View child = inflater.inflate(R.layout.pmp_line, container, false);
			final TextView matchMinuteTextView = ((TextView) child.findViewById(R.id.match_minute));
			// Example: minute 45 with 2 added minutes prints "45' + 2", and without added time it
			// prints "45'".
			if (goalFeed.getAddedTime() != null) {
				matchMinuteTextView.setText(String.format(Locale.getDefault(), "%1$d' + %2$d", goalFeed.getMatchMinute(), goalFeed.getAddedTime()));
			} else {
				matchMinuteTextView.setText(String.format(Locale.getDefault(), "%1$d'", goalFeed.getMatchMinute()));
			}

			// Goals whose team id equals the home team's go in the start column, and every other
			// team id goes in the end column. collectGoalFeeds has already dropped feeds without a
			// team id, so longValue() always has a value.
			final int textViewId = goalFeed.getTeamId().longValue() == homeTeamId ? R.id.name_start : R.id.name_end;
			final TextView nameTextView = ((TextView) child.findViewById(textViewId));
			nameTextView.setText(Util.e(goalFeed.getPlayerName()) + flagSuffix(goalFeed.getFlag(), resources));

			container.addView(child);
		}
	}

	private void addPenaltySection(LinearLayout container, Resources resources, LayoutInflater inflater) {
		if (penaltyScore != null) {
			View child = inflater.inflate(R.layout.pmp_section, container, false);
			TextView header = (TextView) child.findViewById(R.id.section_header);
			TextView value = (TextView) child.findViewById(R.id.section_value);
			header.setText(resources.getString(R.string.penalty_shootout));
			value.setText(penaltyScore.getFormattedString());
			container.addView(child);
		}
	}

	public boolean hasContent(){
		// A penalty score on its own does not count as content. An unplayed match with an
		// aggregate score also counts as having none here, even though populate would still show
		// that section.
		return played && (!goalFeeds.isEmpty() || aggregateScore != null);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PostMatchPreview that = (PostMatchPreview) o;

		if (homeTeamId != that.homeTeamId) return false;
		if (played != that.played) return false;
		if (goalFeeds != null ? !goalFeeds.equals(that.goalFeeds) : that.goalFeeds != null) return false;
		if (penaltyScore != null ? !penaltyScore.equals(that.penaltyScore) : that.penaltyScore != null) return false;
		return aggregateScore != null ? aggregateScore.equals(that.aggregateScore) : that.aggregateScore == null;

	}

	@Override
	public int hashCode() {
		int result = goalFeeds != null ? goalFeeds.hashCode() : 0;
		// Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same result as
		// Long.hashCode.
		result = 31 * result + (int) (homeTeamId ^ (homeTeamId >>> 32));
		result = 31 * result + (played ? 1 : 0);
		result = 31 * result + (penaltyScore != null ? penaltyScore.hashCode() : 0);
		result = 31 * result + (aggregateScore != null ? aggregateScore.hashCode() : 0);
		return result;
	}

	private void collectGoalFeeds(Collection<LiveFeed> liveFeeds) {
		goalFeeds = new ArrayList<GoalLiveFeed>();

		if (liveFeeds != null) {
			for (LiveFeed liveFeed : liveFeeds) {
				if (liveFeed instanceof GoalLiveFeed) {
					GoalLiveFeed goalLiveFeed = (GoalLiveFeed) liveFeed;
					if (goalLiveFeed.getTeamId() != null)
						goalFeeds.add(goalLiveFeed);
				}
			}
		}
		// Reverses the order in which the feed collection was iterated, and addGoalLines draws the
		// lines in this reversed order.
		Collections.reverse(goalFeeds);
	}

	public void populate(LinearLayout goalsContainer, Resources resources, LayoutInflater inflater) {
		// Clearing first lets populate run again on the same container without stacking duplicate
		// rows.
		goalsContainer.removeAllViewsInLayout();
		if (played) {
			addGoalLines(goalsContainer, resources, inflater);
		}
		// The aggregate section is added whether or not the match was played; goal lines and the
		// shootout are added only when it was.
		addAggregateSection(goalsContainer, resources, inflater);
		if (played) {
			addPenaltySection(goalsContainer, resources, inflater);
		}
	}

	/**
	 * HEADING and null flags add nothing, while own goals and penalties get a bracketed label from
	 * resources.
	 */
	private String flagSuffix(GoalLiveFeed.Flag flag, Resources resources) {
		if(flag == null){
			return "";
		}else{
			switch(flag){
				case OWNGOAL:
					return " (" + resources.getString(R.string.own_goal) + ")";
				case PENALTY:
					return " (" + resources.getString(R.string.penx) + ")";
				default:
					return "";
			}
		}
	}
}
