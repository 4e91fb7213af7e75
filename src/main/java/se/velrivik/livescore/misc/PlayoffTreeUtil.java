/*
 * Builds a horizontally scrolling playoff bracket inside a container view from the first tree held
 * by an activity that implements PlayoffTreeHolder. populatePlayoffTree is the entry point: it
 * clears the container, stores the tree depth in the static treeDepth field, then calls
 * addMatchViews, which walks the tree and puts each shown match into a per-round view cached in
 * the caller's map. Afterwards it attaches those cached round views to the container, from level
 * treeDepth - 1, treated as the final, down to level 0. On the way it adds bracket connectors,
 * round titles and, for the final, the trophy, the winner and the third-place match. The helpers
 * read treeDepth, so they only give results for the current tree after populatePlayoffTree has set
 * it.
 */
package se.velrivik.livescore.misc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltator.addapptr.R;

import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.activities.MatchInfoActivity;
import se.velrivik.livescore.activities.playofftree.BracketConnection;
import se.velrivik.livescore.activities.playofftree.PlayoffTree;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeFragment.TournamentRoundType;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeHolder;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeWrapper;
import se.velrivik.livescore.activities.playofftree.ThirdPlace;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.WinnerType;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.view.MatchView;

public class PlayoffTreeUtil {

    /**
     * Depth of the tree being built, written once per populatePlayoffTree call and read by
     * addMatchViews and getOrCreateRoundView during that call.
     */
    private static int treeDepth;

    /**
     * Post-order walk: both subtrees are handled before the node itself, left before right, so
     * inside each round container the matches are appended in left-to-right bracket order. A node
     * that is not shown is skipped, but its descendants are still added.
     */
    private static void addMatchViews(final Activity activity, final PlayoffTreeHolder playoffActivity, final String adzerkContext, final ViewGroup treeContainer, final PlayoffTree node,
            final Map<TournamentRoundType, ViewGroup> views) {

        if (node.getLeftChild() != null) {
            addMatchViews(activity, playoffActivity, adzerkContext, treeContainer, node.getLeftChild(), views);
        }

        if (node.getRightChild() != null) {
            addMatchViews(activity, playoffActivity, adzerkContext, treeContainer, node.getRightChild(), views);
        }

        if (!node.isShown()) return;

        // The round index is the node's level taken from the tree depth, used directly as an
        // ordinal of TournamentRoundType, so the enum order must line up with these levels; a
        // result outside the enum's range throws ArrayIndexOutOfBoundsException.
        final int treeLevel = treeDepth - node.getLevel(node);
        final TournamentRoundType roundType = TournamentRoundType.values()[treeLevel];
        final ViewGroup roundView = getOrCreateRoundView(activity, playoffActivity, treeContainer, roundType, views, playoffActivity.getPlayoffTheme().getMatchlistTextColor());
        
        final ViewGroup matchContainer = (ViewGroup) roundView.findViewById(2131362896);
        
        final View matchViewHolder = activity.getLayoutInflater().inflate(2131559162, treeContainer, false);
        
        int defaultConnectionHeight = activity.getResources().getDimensionPixelSize(2131165912);
        final ViewGroup.LayoutParams params = matchViewHolder.getLayoutParams();
        // The holder height comes from getConnectionHeight when it returns a value for this round
        // and depth, and from the default dimension otherwise; a MatchInfoActivity always uses the
        // default. With a default of 10 px in a depth-4 tree, a quarterfinal holder gets max(10,
        // 40 / 2) = 20 px.
        Integer customHeight = getConnectionHeight(roundType, treeDepth, defaultConnectionHeight);
        
        if (activity instanceof MatchInfoActivity) {
            customHeight = null;
        }
        if (customHeight != null) {
            params.height = customHeight;
        } else {
            params.height = defaultConnectionHeight;
        }
        matchViewHolder.setLayoutParams(params);

        ForzaApplication app = (ForzaApplication) activity.getApplication();
        MatchView matchView = (MatchView) matchViewHolder.findViewById(R.id.match_view);
        Match match = node.getMatch();
        bindMatchView(activity, playoffActivity, adzerkContext, node, app.getSettings(), matchView, match);

        // The round view holding this container is not attached to treeContainer here;
        // populatePlayoffTree attaches it after the whole walk.
        matchContainer.addView(matchViewHolder);

        // Mark the round and the match view of the currently selected match
        if (match != null && match.getId() == playoffActivity.getMatchId()) {
            roundView.setTag(Integer.valueOf(101));
            matchViewHolder.setTag(Integer.valueOf(102));
        } 
    }

    /**
     * Returns without changing anything when the activity is not a PlayoffTreeHolder or has no
     * tree list. Only the first tree in the list is drawn, and round views already in the views
     * map from an earlier call are reused rather than inflated again.
     */
    public static void populatePlayoffTree(final Activity activity, final String adzerkContext, final ViewGroup treeContainer, final Map<TournamentRoundType, ViewGroup> views) {
        if (!(activity instanceof PlayoffTreeHolder)) return;
        
        final PlayoffTreeHolder playoffActivity = (PlayoffTreeHolder) activity;
        final PlayoffTreeWrapper treeWrapper = playoffActivity.getPlayoffTreeWrapper();
        if (treeWrapper == null || treeWrapper.getPlayoffTrees() == null) return;
        
        final PlayoffTree tree = treeWrapper.getPlayoffTrees().get(0);
        treeContainer.removeAllViews();

        // Must be set before addMatchViews runs, because it and getOrCreateRoundView use treeDepth
        // to pick round types and to find the final.
        treeDepth = tree.calculateDepth();

        addMatchViews(activity, playoffActivity, adzerkContext, treeContainer, tree, views);

        // Adjust the tree container width to the depth of the tree to make
        // a horizontal scroll
        final ViewGroup.LayoutParams containerLayoutParams = treeContainer.getLayoutParams();
        final boolean matchInfoScreen = playoffActivity instanceof MatchInfo;
        if (matchInfoScreen) {
            containerLayoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Each round is 90% of the screen wide, so a 1080 px display and a tree whose getLevel
            // result is 4 give 972 * 4 = 3888 px, wider than the screen and so scrollable.
            containerLayoutParams.width = getScaledScreenWidth(activity) * tree.getLevel(tree);
        }
        
        int defaultConnectionHeight = activity.getResources().getDimensionPixelSize(2131165912);
        
        treeContainer.setLayoutParams(containerLayoutParams);

        // Only round types present in the map are attached, so a round in which addMatchViews
        // placed no shown match is never added to the container.
        for (int i = treeDepth - 1; i >= 0; i--) {
            final TournamentRoundType type = TournamentRoundType.getRoundForTreeLevel(i);

            if (views.containsKey(type)) {
                final ViewGroup roundView = views.get(type);
                // The final level shows the view with id 2131362844 and hides 2131363242; every
                // other level hides the first, and only level 0 also shows the second, so
                // intermediate levels leave it as inflated.
                if (i == treeDepth - 1) {
                    roundView.findViewById(2131362844).setVisibility(View.VISIBLE);
                    roundView.findViewById(2131363242).setVisibility(View.GONE);
                } else {
                    roundView.findViewById(2131362844).setVisibility(View.GONE);
                    if (i == 0) {
                        roundView.findViewById(2131363242).setVisibility(View.VISIBLE);
                    }
                }
                final ViewGroup connectionContainer = (ViewGroup) roundView.findViewById(2131363191);
                final ViewGroup matchContainer = (ViewGroup) roundView.findViewById(2131362896);

                connectionContainer.setVisibility(View.VISIBLE);

                ForzaLogger.log("matchz", matchContainer.getChildCount() + " " + type);
                // Runs once for each match holder that addMatchViews placed in this round.
                for (int j = 0; j < matchContainer.getChildCount(); j++) {
                    Integer customConnectionHeight = getConnectionHeight(type, treeDepth, defaultConnectionHeight);
                    if (activity instanceof MatchInfoActivity) {
                        customConnectionHeight = null;
                    }
                    
                    // The connector is twice the holder height used in addMatchViews, since one
                    // connector is added per pair of matches; a 20 px quarterfinal holder gives a
                    // 40 px connector, and the same fallback to the default applies.
                    if (customConnectionHeight == null) {
                        customConnectionHeight = defaultConnectionHeight * 2;
                    } else {
                        customConnectionHeight = customConnectionHeight * 2;
                    }

                    // A connector is added after every second match, at j = 1, 3 and so on, so a
                    // round of 4 matches gets 2 connectors and a round with a single match gets
                    // none.
                    final boolean isOdd = (j % 2) == 1;
                    if (isOdd) {
                        final BracketConnection connection = new BracketConnection(activity, customConnectionHeight, -1);
                        connectionContainer.addView(connection);
                    }

                    Integer cupTextColor = playoffActivity.getPlayoffTheme().getMatchlistTextColor();
                    if (type == TournamentRoundType.FINAL) {
                        final ImageView trophyIcon = new ImageView(activity);
                        // The trophy is half the connector height, which equals the holder height,
                        // and is tinted with the theme's match list text color.
                        final LinearLayout.LayoutParams trophyParams = new LinearLayout.LayoutParams(
                                android.view.ViewGroup.LayoutParams.MATCH_PARENT, customConnectionHeight / 2);
                        int marginStart = activity.getResources().getDimensionPixelSize(2131165903);
                        trophyParams.setMarginStart(marginStart);
                        trophyParams.setMarginEnd(marginStart);
                        trophyIcon.setLayoutParams(trophyParams);
                        trophyIcon.setImageResource(2131231139);
                        trophyIcon.setColorFilter(cupTextColor, PorterDuff.Mode.SRC_IN);
                        connectionContainer.addView(trophyIcon);

                        // The winner is read from the root node's match through getWinningTeam;
                        // the winner row stays hidden on a MatchInfo screen or while no winner is
                        // set.
                        final Team winner = tree.getMatch() != null ? getWinningTeam(tree.getMatch()) : null;
                        if (!matchInfoScreen && winner != null) {
                            final View winnerLayout = roundView.findViewById(2131363628);
                            winnerLayout.setVisibility(View.VISIBLE);
                            final TextView winnerName = (TextView) winnerLayout.findViewById(2131363629);
                            final TextView winnerTrophy = (TextView) winnerLayout.findViewById(2131363630);
                            winnerTrophy.setTextColor(cupTextColor);
                            winnerName.setTextColor(cupTextColor);
                            winnerName.setText(winner.getName());
                        }

                        final ThirdPlace thirdPlace = treeWrapper.getThirdPlace();
                        // The third-place layout inside the final's round view is filled and shown
                        // only when both the wrapper's ThirdPlace and its match are present; the
                        // root node is passed along with that match.
                        if (thirdPlace != null) {
                            final Match thirdPlaceMatch = thirdPlace.getMatch();
                            if (thirdPlaceMatch != null) {
                                final View thirdPlaceLayout = roundView.findViewById(2131363524);

                                final MatchView matchView = (MatchView) thirdPlaceLayout.findViewById(R.id.match_view);
                                bindMatchView(activity, playoffActivity, adzerkContext, tree, ((ForzaApplication)activity.getApplication()).getSettings(), matchView, thirdPlaceMatch);

                                final TextView textview = (TextView) thirdPlaceLayout.findViewById(com.appsflyer.R.id.title);
                                textview.setTextColor(cupTextColor);
                                textview.setText(2131953049);
                                textview.setVisibility(View.VISIBLE);
                                thirdPlaceLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    final View matchView = matchContainer.getChildAt(j);
                    final TextView textview = (TextView) matchView.findViewById(com.appsflyer.R.id.title);
                    final boolean isFirst = j == 0;
                    final boolean isFinal = i == (treeDepth - 1);
                    // Only the first match of a round other than the final gets the round name as
                    // its title, and never on a MatchInfo screen; the final's name is set on the
                    // round view itself in getOrCreateRoundView.
                    final boolean showTitle = !(activity instanceof MatchInfo) && !isFinal && isFirst;

                    if (showTitle) {
                        textview.setVisibility(View.VISIBLE);
                        textview.setText(type.getNameResource());
                        textview.setTextColor(cupTextColor);
                    } else {
                        textview.setVisibility(View.GONE);
                    }
                }

                treeContainer.addView(roundView);
            }
        }

    }

    /**
     * Returns 90% of the display width in pixels, truncated, so 1080 px gives 972 px; this matches
     * the round width that getOrCreateRoundView sets outside MatchInfo screens.
     */
    private static int getScaledScreenWidth(final Activity activity) {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        final double scale = 0.9;
        final int matchViewWidth = (int) (size.x * scale);
        return matchViewWidth;
    }

    /**
     * Inflates a round view once per round type and caches it in views, so later matches of the
     * same round land in the same container; the sizing and title setup below run only on that
     * first creation.
     */
    private static ViewGroup getOrCreateRoundView(final Activity activity, final PlayoffTreeHolder playoffActivity, final ViewGroup parent,
            final TournamentRoundType roundType, final Map<TournamentRoundType, ViewGroup> views, int cupTextColor) {
        ViewGroup view = views.get(roundType);
        if (view == null) {
            view = (ViewGroup) activity.getLayoutInflater().inflate(roundType.getViewResource(), parent, false);
            views.put(roundType, view);

            final Display display = activity.getWindowManager().getDefaultDisplay();
            final Point size = new Point();
            display.getSize(size);

            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (playoffActivity instanceof MatchInfo) {
                layoutParams.width = size.x;
            } else {
                layoutParams.width = (int) (size.x * 0.9);
            }
            view.setLayoutParams(layoutParams);

            final TextView textview = (TextView) view.findViewById(com.appsflyer.R.id.title);
            // Only the round whose ordinal equals treeDepth - 1 shows its name here; other rounds
            // use INVISIBLE rather than GONE, so their title still takes up space in the layout.
            final boolean isFinal =  roundType.ordinal() == treeDepth - 1;
            if (isFinal) {
                textview.setText(roundType.getNameResource());
                textview.setVisibility(View.VISIBLE);
                textview.setTextColor(cupTextColor);
            } else {
                textview.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * For matches that belong to each tournament round type this method will
     * return the necessary custom connection height
     */
    private static Integer getConnectionHeight(final TournamentRoundType type, final int treeDepth, final int defaultHeight) {
        // A null result makes callers fall back to the default height. With a default of 10 px and
        // depth 4, adjustedHeight is 40, giving FINAL 80, SEMIFINAL 40, QUARTERFINAL 20 and
        // ROUND_OF_16 null; at depth 5 ROUND_OF_16 gets max(10, 50 / 4) = 12, using integer
        // division.
        final int adjustedHeight = defaultHeight * treeDepth;

        switch (type) {
        case FINAL:
            return adjustedHeight * 2;
        case SEMIFINAL:
            return adjustedHeight;
        case QUARTERFINAL:
            return Math.max(defaultHeight, adjustedHeight / 2);
        case ROUND_OF_16:
            return treeDepth > 4 ? Math.max(defaultHeight, adjustedHeight / 4) : null;
        case ROUND_OF_32:
            return treeDepth > 5 ? Math.max(defaultHeight, adjustedHeight / 6) : null;
        case ROUND_OF_64:
            return treeDepth > 6 ? Math.max(defaultHeight, adjustedHeight / 8) : null;
        case ROUND_OF_128:
            return treeDepth > 7 ? Math.max(defaultHeight, adjustedHeight / 10) : null;
        default:
            return null;
        }
    }

    /**
     * Returns null when no winner type is set or when it is any value other than HOME_TEAM or
     * AWAY_TEAM.
     */
    private static Team getWinningTeam(final Match match) {
        final WinnerType winnerType = match.getWinner();
        if (winnerType != null) {
            switch (winnerType) {
            case HOME_TEAM:
                return match.getHomeTeam();
            case AWAY_TEAM:
                return match.getAwayTeam();
            }
        }
        return null;
    }

    private static void bindMatchView(Activity activity, final PlayoffTreeHolder playoffActivity, String adzerkContext, PlayoffTree node, 
            SharedPreferences settings, MatchView matchView, Match match) {
    }
}
