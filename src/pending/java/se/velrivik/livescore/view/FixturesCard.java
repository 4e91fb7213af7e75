/*
 * A team-page card that shows the team's previous match and its current or next match, plus a
 * button that opens the full fixtures list. setup inflates fixtures_feed_item, builds the
 * MatchesHolder and copies the activity, application, team, theme and inflater from the host,
 * which must be a NewTeamPageActivity. setData fills each of the two match slots in one of two
 * ways. With a match, it binds a MatchView, a header and a click that opens that match; without
 * one, it shows a message. Nothing is bound when the item has no team info.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.Serializable;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.follow.FollowFixturesActivity;
import se.velrivik.livescore.activities.follow.NewTeamPageActivity;
import se.velrivik.livescore.follow.FixturesFeedItem;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class FixturesCard extends TeamPageCard<FixturesFeedItem> {
    /**
     * Built in setup. setData reads the two match slots and the inherited title and button row
     * from it.
     */
    MatchesHolder holder;

    public FixturesCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixturesCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixturesCard(Context context) {
        super(context);
    }

    @Override
    int getTitle() {
        return R.string.fixtures;
    }

    @Override
    void setup(Context context, AttributeSet attrs) {
        inflate(context, R.layout.fixtures_feed_item, this);
        setBackgroundColor(Color.TRANSPARENT);

        holder = new MatchesHolder(this);
        holder.title.setText(getTitle());
        // The cast requires a NewTeamPageActivity as the context. The inherited fields set below
        // all come from it and are used by the click handlers.
        activity = (NewTeamPageActivity) context;
        application = activity.getForzaApplication();
        team = activity.getTeam();
        theme = activity.getForzaTheme();
        inflater = activity.getLayoutInflater();

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LargeCell);
            a.recycle();
        }
    }

    @Override
    public void setData(final FixturesFeedItem item) {
        // The card becomes visible on every call, even when the team info turns out to be null and
        // nothing else is bound.
        this.setVisibility(View.VISIBLE);

        final TeamInfo teamInfo = item.getTeamInfo();
        if (teamInfo != null) {
            holder.title.setText(R.string.fixtures);

            final View previousView = holder.previousMatchView;
            // Previous-match slot: either the match is bound with a pressable background, or the
            // no-previous-match message is shown.
            final Match previousMatch = teamInfo.getPreviousMatch();
            if (previousMatch != null) {
                MatchView matchView = (MatchView) previousView.findViewById(R.id.match_view);
                matchView.bind("Team Page", new MatchHolder(previousMatch, 0), theme);
                previousView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The referral and finish-on-back values travel to Util.openMatch in this
                        // bundle. The other two match clicks build the same bundle.
                        Bundle trackedValues = new Bundle();
                        trackedValues.putString("intent_extra_referral", Value.FIXTURES_TEAM.getValue());
                        trackedValues.putBoolean("intent_extra_finish_on_backpress", true);
                        Util.openMatch(activity, previousMatch, trackedValues);
                    }
                });
                bindHeader(previousView, previousMatch);
                View vg = previousView.findViewById(R.id.match_cell);
                // The match_cell background is set only when a match is bound.
                vg.setBackground(ContextCompat.getDrawable(application, R.drawable.selector_pressable_fixture));
            } else {
                TextView tv = (TextView) previousView.findViewById(R.id.message);
                tv.setText(R.string.widgetNoPreviousMatch);
                tv.setVisibility(View.VISIBLE);
            }

            View nextView = holder.nextMatchView;
            final Match currentMatch = teamInfo.getCurrentMatch();
            final Match nextMatch = teamInfo.getNextMatch();
            ForzaLogger.log("upcmatch", currentMatch + " " + nextMatch);
            // A current match takes priority and fills this slot. The next match is used only when
            // there is no current one.
            if (currentMatch != null) {
                MatchView matchView = (MatchView) nextView.findViewById(R.id.match_view);
                matchView.bind("Team Page", new MatchHolder(currentMatch, 0), theme);
                nextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle trackedValues = new Bundle();
                        trackedValues.putString("intent_extra_referral", Value.FIXTURES_TEAM.getValue());
                        trackedValues.putBoolean("intent_extra_finish_on_backpress", true);
                        Util.openMatch(activity, currentMatch, trackedValues);
                    }
                });
                bindHeader(nextView, currentMatch);
                View vg = nextView.findViewById(R.id.match_cell);
                vg.setBackground(ContextCompat.getDrawable(application, R.drawable.selector_pressable_fixture));
            } else if (nextMatch != null) {
                MatchView matchView = (MatchView) nextView.findViewById(R.id.match_view);
                matchView.bind("Team Page", new MatchHolder(nextMatch, 0), theme);
                nextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle trackedValues = new Bundle();
                        trackedValues.putString("intent_extra_referral", Value.FIXTURES_TEAM.getValue());
                        trackedValues.putBoolean("intent_extra_finish_on_backpress", true);
                        Util.openMatch(activity, nextMatch, trackedValues);
                    }
                });
                bindHeader(nextView, nextMatch);
                View vg = nextView.findViewById(R.id.match_cell);
                vg.setBackground(ContextCompat.getDrawable(application, R.drawable.selector_pressable_fixture));
            } else {
                TextView tv = (TextView) nextView.findViewById(R.id.message);
                tv.setText(R.string.widgetNoUpcomingMatch);
                tv.setVisibility(View.VISIBLE);
            }

            // Show all opens FollowFixturesActivity with the referral, team, theme and the item's
            // tables. The tables are cast to Serializable, so the value returned by getTables must
            // be serializable at run time.
            holder.buttonRow.addButton(R.string.showAll, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(getContext(), FollowFixturesActivity.class);
                    myIntent.putExtra("intent_extra_referral", TrackedView.TEAM_PAGE.getValue());
                    myIntent.putExtra("intent_extra_team", team);
                    myIntent.putExtra("intent_extra_table", (Serializable) item.getTables());
                    myIntent.putExtra("intent_extra_theme", activity.getForzaTheme());
                    activity.startActivity(myIntent);
                }
            }, "show-all-fixtures");

        }
    }

    /**
     * The left header shows the formatted kickoff. The right header shows the tournament name,
     * followed by the descriptor in parentheses when there is one; for example, League and Final
     * give "League (Final)". Without a tournament, the right header is left as it was.
     */
    private void bindHeader(View matchView, Match match) {

        final TextView headerView = (TextView) matchView.findViewById(R.id.header_text);
        final TextView headerViewEnd = (TextView) matchView.findViewById(R.id.header_text_end);

        headerView.setText(Util.formatKickoff(getContext(), match.getKickoffAt()));

        String descriptor = Match.getMatchDescriptor(getContext(), match, false);
        UniqueTournament tournament = match.getUniqueTournament();
        if (tournament != null) {
            headerViewEnd.setText(tournament.getName() + (descriptor != null ? String.format(" (%s)", descriptor) : ""));
            headerViewEnd.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds the previous_match and next_match slot views to the inherited card views.
     */
    private class MatchesHolder extends TeamPageCard<FixturesFeedItem>.CardViews {
        View previousMatchView;
        View nextMatchView;

        MatchesHolder(View v) {
            super(v);
            previousMatchView = v.findViewById(R.id.previous_match);
            nextMatchView = v.findViewById(R.id.next_match);
        }
    }
}
