/*
 * Renders league table rows: position, team, matches played, goal difference and points, plus
 * wins, draws, losses, goals for and goals against when the layout has those columns. Callers
 * configure it through setters before binding. setMatchesInTournament gathers the teams in ongoing
 * matches, setIsMatchesOngoing turns the live marker column on, and setHomeTeam and setAwayTeam
 * choose which rows get the regular font instead of the light one. A coloured circle behind the
 * position shows the promotion priority. On phones, tapping a row opens that team's details.
 */
package se.velrivik.livescore.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.TeamDetailsMainActivity;
import se.velrivik.livescore.bitmaps.Circles;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.LiveTableEntryHolder;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Team;

public class LiveTableAdapter extends BaseListAdapter<LiveTableEntryHolder> {

	private boolean isMatchesOngoing;
	private ArrayList<Team> ongoingTeams;
	private Team homeTeam;
	private Team awayTeam;

	/**
	 * The w, d, l, gf and ga views are null in layouts without the extended columns.
	 */
	protected static class ViewTag extends BaseListAdapter.ViewTag<LiveTableEntryHolder> {
		TextView position;
		TextView team;
		TextView pld;
		public TextView w;
		public TextView d;
		public TextView l;
		public TextView gf;
		public TextView ga;
		TextView gd;
		TextView pts;
		ImageView matchOngoing;
		View matchOngoingContainer;
		View promotionBg;
	}

	private boolean isLandscape;

	public LiveTableAdapter(Context context) {
		super(context, R.layout.matchinfo_livetable_item);
	}

	@Override
	protected void updateItemViewAndTag(View view, final LiveTableEntryHolder item, BaseListAdapter.ViewTag<LiveTableEntryHolder> tag, final ViewGroup parent) {

		final ViewTag myTag = (ViewTag) tag;

		isLandscape = Util.isLandscape((Activity) getContext());
		myTag.position.setText(Integer.toString(item.getEntry().getPosition()));

		final Team team = item.getEntry().getTeam();
		// A row without a team aborts binding. The exception message lists the ongoing teams to
		// help trace the bad data.
		if (team == null) throw new NullPointerException("Team is null, other teams: " + ongoingTeams);

		myTag.team.setText(team.getDisplayName(getContext()));
		if (team.equals(homeTeam) || team.equals(awayTeam)) {
			myTag.team.setTypeface(fontRobotoRegular);
		} else {
			myTag.team.setTypeface(fontRobotoLight);
		}
		myTag.pld.setText(Integer.toString(item.getEntry().getMatchesPlayed()));
		// Only positive differences get a sign added: 3 shows "+3", 0 shows "0", and -2 keeps its
		// own minus as "-2".
		myTag.gd.setText(((item.getEntry().getGoalDifference() > 0) ? "+" : "") + item.getEntry().getGoalDifference().toString());
		myTag.pts.setText(Integer.toString(item.getEntry().getPoints()));

		// The l view stands in for all extended columns, and each value is written only when the
		// entry supplies it.
		if (myTag.l != null) {
			if (item.getEntry().getWins() != null) myTag.w.setText(Integer.toString(item.getEntry().getWins()));
			if (item.getEntry().getDraws() != null) myTag.d.setText(Integer.toString(item.getEntry().getDraws()));
			if (item.getEntry().getLosses() != null) myTag.l.setText(Integer.toString(item.getEntry().getLosses()));
			if (item.getEntry().getGoalsFor() != null) myTag.gf.setText(Integer.toString(item.getEntry().getGoalsFor()));
			if (item.getEntry().getGoalsAgainst() != null) myTag.ga.setText(Integer.toString(item.getEntry().getGoalsAgainst()));
		}

		// When ongoing matches are enabled, setMatchesInTournament must already have run, or
		// ongoingTeams is null. INVISIBLE keeps the column's width for non-playing teams, while
		// GONE removes it when nothing is live.
		if (isMatchesOngoing) {
			if (ongoingTeams.contains(item.getEntry().getTeam())) {
				myTag.matchOngoing.setVisibility(View.VISIBLE);
			} else {
				myTag.matchOngoing.setVisibility(View.INVISIBLE);
			}
		} else {
			myTag.matchOngoing.setVisibility(View.GONE);
		}
		Integer promotionPrio = item.getPromotionPrio();
		Integer cc = LiveTableEntryHolder.getColorForPromotionPrio(getContext(), promotionPrio);
		// With no promotion colour the circle is cleared and the position uses the normal text
		// colour. Otherwise inverted text sits on a circle of that colour.
		if (cc == null) {
			myTag.promotionBg.setBackgroundDrawable(null);
			myTag.position.setTextColor(primaryTextColor);
		} else {
			myTag.position.setTextColor(invertedTextColor);
			int size = (int) getContext().getResources().getDimension(R.dimen.squad_shirt_size);
			Circles.INSTANCE.getCircle(getContext(), parent, cc, size, size, new Circles.CircleCallback() {
				@Override
				public void circleResourceLoaded(BitmapDrawable circle) {
					// This guard stops a circle that finishes loading after the row was recycled
					// from painting the wrong row.
					if (item.equals(myTag.item)) myTag.promotionBg.setBackgroundDrawable(circle);
				}
			});
		}

		if (Util.isPhone(getContext())) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent intent;
					intent = new Intent(getContext(), TeamDetailsMainActivity.class);
					intent.putExtra("TEAM_OBJECT", team);
					intent.putExtra("intent_extra_referal", AmazonHelper.AmazonValue.STANDINGS.getName());
					getContext().startActivity(intent);
				}
			});
		}

	}

	@Override
	protected BaseListAdapter.ViewTag<LiveTableEntryHolder> createTag(View view) {
		final ViewTag tag = new ViewTag();
		tag.position = (TextView) view.findViewById(R.id.position);
		tag.team = (TextView) view.findViewById(R.id.team);
		tag.pld = (TextView) view.findViewById(R.id.pld);
		tag.w = (TextView) view.findViewById(R.id.w);
		tag.d = (TextView) view.findViewById(R.id.d);
		tag.l = (TextView) view.findViewById(R.id.l);
		tag.gf = (TextView) view.findViewById(R.id.gf);
		tag.ga = (TextView) view.findViewById(R.id.ga);
		tag.gd = (TextView) view.findViewById(R.id.gd);
		tag.pts = (TextView) view.findViewById(R.id.pts);
		tag.matchOngoing = (ImageView) view.findViewById(R.id.matchOngoing);
		tag.matchOngoingContainer = view.findViewById(R.id.matchOngoing_container);
		tag.promotionBg = view.findViewById(R.id.promotionBg);
		return tag;
	}

	public void setIsMatchesOngoing(boolean isMatchesOngoing) {
		this.isMatchesOngoing = isMatchesOngoing;
	}

	public void setMatchesInTournament(Collection<Match> matches) {
		// Each call rebuilds the list from scratch, and null gives an empty list. Every ongoing
		// match adds both of its teams, so two live matches add four teams.
		this.ongoingTeams = new ArrayList<Team>();
		if (matches != null) {
			for (Match match : matches) {
				if (match.isMatchOngoing()) {
					this.ongoingTeams.add(match.getAwayTeam());
					this.ongoingTeams.add(match.getHomeTeam());
				}
			}
		}
	}

	public void setHomeTeam(Team homeTeam) {
		this.homeTeam = homeTeam;
	}

	public void setAwayTeam(Team awayTeam) {
		this.awayTeam = awayTeam;
	}

}
