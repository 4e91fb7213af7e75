/*
 * Base for the per-day match list fragments. Each subclass supplies a layout and a day key, and
 * this class binds the activity's match data for that day to a list adapter. The activity is
 * captured in onAttach and used to build the adapter. Views are looked up in onCreateView, and the
 * adapter is attached in onActivityCreated. setData pulls the day's holders from the activity,
 * filters them when only ongoing matches are wanted, counts the matches under each header row, and
 * then switches between the loading, list, empty-message and no-teams views. An ad impression is
 * recorded at most once per ad id between calls to trackVisibleAd, which runs on resume and on
 * refreshAdImpressions.
 */
package se.velrivik.livescore.activities.matchlist.filtered;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.NotifiableListFragment;
import se.velrivik.livescore.activities.StartupGuideLoadingActivity;
import se.velrivik.livescore.adapters.FilteredMatchListAdapter;
import se.velrivik.livescore.ads.MatchlistCellsAd;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.MatchUtil;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.tracking.AmazonHelper;
import se.velrivik.livescore.view.MessageBox;
import se.velrivik.livescore.view.RaisedButton;

public abstract class BaseMatchListFragment extends NotifiableListFragment {

    protected FilteredMatchListAdapter adapter;
    protected RaisedButton quickSetupButton;
    protected MainActivity mainActivity;
    protected ForzaApplication forzaApplication;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When true, an empty list that reaches the end of setData stays visible instead of being
     * hidden; the FAVOURITE_MATCHES branch returns before this is read.
     */
    protected boolean keepListVisible;
    protected Resources resources;
    private MatchlistCellsAd matchlistAd;
    /**
     * When true, filterHolders keeps only ongoing matches and header rows, and getEmptyMessageRes
     * returns the no-ongoing-matches text.
     */
    protected boolean filterInProgress = false;
    private MessageBox messageBox;
    private View progressBar;
    private View noTeamsContainer;
    private View allMatchesButton;
    private TextView noTeamsTitle;
    private TextView noTeamsSubtitle;
    /**
     * Ad ids already counted as shown. Every trackVisibleAd call clears it, so each resume or
     * refresh can count an ad once more.
     */
    private HashSet<Long> trackedAdIds = new HashSet<>();
    /**
     * Layout inflated by onCreateView, set by the subclass constructor.
     */
    int layoutResId;

    /**
     * Passed to the adapter together with the ad so that a shown ad is routed back to
     * trackImpression.
     */
    public interface OnAdShownListener {
        void onAdShown(MatchlistCellsAd ad);
    }

    public BaseMatchListFragment(int fragmentResId) {
        super();
        this.layoutResId = fragmentResId;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        createAdapter();

        forzaApplication = (ForzaApplication) mainActivity.getApplication();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), layoutResId, null);
        // Every layout a subclass passes in must contain these ids. The message box, progress bar
        // and no-teams views are used without null checks, but the swipe layout is checked before
        // each use.
        messageBox = (MessageBox) v.findViewById(R.id.message);

        noTeamsContainer = v.findViewById(R.id.no_teams_followed_container);
        quickSetupButton = (RaisedButton) v.findViewById(R.id.quick_setup_button);
        noTeamsTitle = (TextView) v.findViewById(R.id.no_teams_title);
        noTeamsSubtitle = (TextView) v.findViewById(R.id.no_teams_subtitle);
        allMatchesButton = v.findViewById(R.id.all_matches_button);

        progressBar = v.findViewById(R.id.progressBar1);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.ptr_layout);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter was built in onAttach and is attached here, once the view exists.
        setListAdapter(adapter);

        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }

        // Day lists share the activity's recycled view pool, but the upcoming list, which builds a
        // different adapter, keeps its own.
        if (getMatchListDay() != MainActivity.MatchListDay.UPCOMING) {
            getListView().setRecycledViewPool(mainActivity.getRecycledViewPool());
        }

        resources = getActivity().getResources();

    }

    /**
     * Switches the ongoing-only filter and notifies the list so it is redrawn under the new
     * setting.
     */
    public void setFilterInprogress(boolean bool) {
        filterInProgress = bool;
        notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainActivity = null;
        adapter.release();
        setListAdapter(null);

    }

    /**
     * Builds a new list from the day's holders. Holders with a null match are dropped, and under
     * the ongoing filter so are matches that are not in progress. Each kept header row then gets
     * the number of kept matches counted toward it.
     */
    private Collection<? extends ObjectAndCountHolder<Match>> filterHolders(Collection<? extends ObjectAndCountHolder<Match>> newL) {
        ArrayList<ObjectAndCountHolder<Match>> theList = new ArrayList<ObjectAndCountHolder<Match>>();
        // With no data and the ongoing filter active, this shows the no-ongoing-matches message
        // and returns an empty list.
        if (newL == null && this.filterInProgress) {
            messageBox.setTitle(R.string.noOngoingMatches);
            messageBox.setVisibility(View.VISIBLE);
        } else {
            int countTowards4 = 0, countTowards3 = 0, countFormer5 = 0;
            boolean hasFormer5 = false, hasTowards4 = false, hasTowards3 = false;

            // Rows with negative ids -3, -4 and -5 get the number of matches listed after them
            for (ObjectAndCountHolder<Match> holder : newL) {
                if (holder.getObject() != null) {
                    // Header rows, which have negative ids, always pass the filter, so sections
                    // keep their titles even when all of their matches are removed.
                    if ((!this.filterInProgress || holder.getObject().isMatchOngoing() || holder.getObject().getId() < 0)) {
                        theList.add(holder);
                        if (holder.getObject().getId() < 0) {
                            if (holder.getObject().getId() == -3) {
                                hasTowards3 = true;
                            } else if (holder.getObject().getId() == -4) {
                                hasTowards4 = true;
                            } else if (holder.getObject().getId() == -5) {
                                hasFormer5 = true;
                            }
                        } else if (!this.filterInProgress || holder.getObject().isMatchOngoing()) {
                            // Each kept match counts toward one header chosen in the priority
                            // order -5, -4, -3 among the headers seen so far, not toward the most
                            // recent header. For example, rows -3, A, B, -4, C give -3 a count of
                            // 2 and -4 a count of 1, while rows -4, A, -3, B give -4 a count of 2
                            // and -3 a count of 0.
                            if (hasFormer5) {
                                countFormer5++;
                            } else if (hasTowards4) {
                                countTowards4++;
                            } else if (hasTowards3) {
                                countTowards3++;
                            }
                        }
                    }
                }
            }
            // Writes the counts into the kept header holders; all other holders keep their
            // existing count.
            for (ObjectAndCountHolder oCHolder : theList) {
                if (((Match) oCHolder.getObject()).getId() == -3) {
                    oCHolder.setCount(countTowards3);
                } else if (((Match) oCHolder.getObject()).getId() == -4) {
                    oCHolder.setCount(countTowards4);
                } else if (((Match) oCHolder.getObject()).getId() == -5) {
                    oCHolder.setCount(countFormer5);
                }
            }
        }
        return theList;
    }

    /**
     * Checks visibility again and may count the ad again, because trackVisibleAd empties the
     * tracked ids first.
     */
    public void refreshAdImpressions() {
        trackVisibleAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackVisibleAd();
    }

    private void trackVisibleAd() {
        trackedAdIds.clear();
        // Before the list view exists there is no layout manager, and nothing is tracked.
        final LinearLayoutManager linearLayoutManager = getListView() != null ? (LinearLayoutManager) getListView().getLayoutManager() : null;
        if (linearLayoutManager != null) {
            // Asks the adapter whether the ad row lies between the first visible position and the
            // last fully visible position.
            boolean isAd = adapter.isAdVisible(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastCompletelyVisibleItemPosition());
            if (matchlistAd != null && isAd) {
                trackImpression(matchlistAd);
            }
        }
    }

    private void trackImpression(MatchlistCellsAd matchlistAdToTrack) {
        // Skips ads already counted since the last clear, and does nothing after onDestroyView has
        // cleared mainActivity.
        if (!trackedAdIds.contains(matchlistAdToTrack.getAdId()) && mainActivity != null) {
            matchlistAdToTrack.trackImpression(mainActivity.getForzaApplication());
            trackedAdIds.add(matchlistAdToTrack.getAdId());
        }
    }

    @Override
    public void setData() {
        matchlistAd = mainActivity.getForzaApplication().getAdService().getMatchlistCellsAd(getMatchListDay());
        Collection<? extends ObjectAndCountHolder<Match>> newL = null;
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            newL = ((MainActivity) getActivity()).getMatchesForDay(getMatchListDay());
        }
        if (newL == null) {
            // No data yet, so the spinner is shown and the list is hidden until a later call
            // brings data.
            progressBar.setVisibility(View.VISIBLE);
            getListView().setVisibility(View.GONE);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            newL = filterHolders(newL);

            adapter.setCurrentTheme(mainActivity.getCurrentTheme());
            adapter.setFilterInProgress(filterInProgress);
            adapter.setSortOrder(mainActivity.getSortOrder());
            adapter.setShowTeamSection(SettingsHelper.isFollowedTeamsUnderCompetitions(forzaApplication.getSettings()));
            if (matchlistAd != null) {
                adapter.setMatchlistAd(matchlistAd, new OnAdShownListener() {
                    @Override
                    public void onAdShown(MatchlistCellsAd matchlistAd) {
                        trackImpression(matchlistAd);
                    }
                });
            }
            // The double cast only widens the wildcard type to the one the adapter accepts; the
            // holders are the same objects.
            adapter.setData((Collection<ObjectAndCountHolder<Match>>) (Collection) newL);
            // Clears any earlier no-teams state before deciding what to show.
            noTeamsContainer.setVisibility(View.GONE);
            mainActivity.setNoTeamsStateVisible(false);
            mainActivity.updateBottomBar(true, false);
            if (newL != null) {
                progressBar.setVisibility(View.GONE);
                ForzaLogger.log("quicksetz", " " + adapter.hasItems());
                if (adapter.hasItems()) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    messageBox.setVisibility(View.GONE);
                    getListView().setVisibility(View.VISIBLE);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    }

                    // Auto-selects a match for the detail pane. The condition groups as (non-empty
                    // and tablet) or landscape, and it applies only when the activity has no
                    // current match.
                    if ((newL.size() > 0 && Util.isTablet((Context) mainActivity)) || Util.isLandscape(mainActivity)) {
                        if (mainActivity != null && mainActivity.getCurrentMatch() == null) {
                            for (final ObjectAndCountHolder<Match> holder : newL) {
                                // Only a holder with a positive id is selected, so header rows
                                // with negative ids are skipped.
                                if (holder.getObject().getId() > 0) {
                                    mainActivity.setCurrentMatch(holder.getObject());
                                    setSelectedItem(holder);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    ForzaLogger.log("quizksetz", mainActivity.isFollowingTeams() + " " + mainActivity.isFollowingTournaments());

                    // The list is empty, so the message shown and the list's visibility depend on
                    // the activity's filter.
                    switch (mainActivity.getMatchListFilter()) {
                        case FAVOURITE_MATCHES:
                            // Follow status counts as known only when both values are non-null. If
                            // either is unknown, the no-teams screen is not shown.
                            boolean quicksetzHasFollowing = (mainActivity.isFollowingTeams() != null && mainActivity.isFollowingTournaments() != null);
                            if (quicksetzHasFollowing && !mainActivity.isFollowingTeams() && !mainActivity.isFollowingTournaments()) {
                                showNoTeamsState();
                                return;
                            } else {
                                // Upcoming lists and time-sorted lists show the empty text; other
                                // empty favourite lists stay visible with no message.
                                if (this instanceof UpcomingMatchListFragment || adapter.getSortOrder() == SettingsHelper.SortOrder.TIME) {
                                    // FOR UPCOMING
                                    messageBox.setTitle(getEmptyMessageRes());
                                    messageBox.setVisibility(View.VISIBLE);
                                } else {
                                    messageBox.setVisibility(View.GONE);
                                }
                                getListView().setVisibility(View.VISIBLE);
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                }
                                // Returns here so the keepListVisible step below never applies to
                                // the favourites filter.
                                return;
                            }
                        case ALL_MATCHES:
                            messageBox.setTitle(getEmptyMessageRes());
                            messageBox.setVisibility(View.VISIBLE);
                            break;
                    }

                    // Reached by ALL_MATCHES and by any filter value the switch does not list.
                    if (keepListVisible) {
                        getListView().setVisibility(View.VISIBLE);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        getListView().setVisibility(View.GONE);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the list with the themed no-teams panel and wires its two buttons. It calls
     * updateBottomBar(false, false), whereas setData and the all-matches button both call it with
     * (true, false).
     */
    private void showNoTeamsState() {
        mainActivity.setNoTeamsStateVisible(true);
        getListView().setVisibility(View.GONE);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        noTeamsContainer.setVisibility(View.VISIBLE);
        ForzaTheme theme = mainActivity.getCurrentTheme();
        quickSetupButton.setBackgroundColor(theme.getAccentColor());
        quickSetupButton.setTextColor(theme.getAccentTextColor());
        noTeamsTitle.setTextColor(theme.getMatchlistTextColor());
        noTeamsSubtitle.setTextColor(theme.getMatchlistTextColor());
        // Opens the startup guide with a slide animation and logs a match-list analytics event.
        quickSetupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent quickSetup = new Intent(mainActivity, StartupGuideLoadingActivity.class);
                startActivity(quickSetup);
                mainActivity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_right);
                forzaApplication.getAmazonHelper().trackEvent(AmazonHelper.Value.MATCHLIST.getName(), AmazonHelper.Value.SETUP_GUIDE_MATCHLIST_BUTTON.getName());
            }
        });

        allMatchesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.showAllMatches();
                mainActivity.updateBottomBar(true, false);
            }
        });
        mainActivity.updateBottomBar(false, false);
        messageBox.setVisibility(View.GONE);
    }

    @Override
    protected void postSetData() {
        mainActivity.onMatchListDataSet(getMatchListDay());
    }

    protected abstract MainActivity.MatchListDay getMatchListDay();

    /**
     * Picks the empty-list text in order: the ongoing filter first, then the upcoming list. Every
     * other case ends with the no-matches-this-day text, which the FAVOURITE_MATCHES case also
     * returns.
     */
    protected int getEmptyMessageRes() {
        if (filterInProgress) {
            return R.string.noOngoingMatches;
        } else if (this instanceof UpcomingMatchListFragment) {
            return R.string.widgetNoUpcomingMatch;
        } else {
            switch (mainActivity.getMatchListFilter()) {
                case FAVOURITE_MATCHES:
                    return R.string.noMatchesThisDay;
            }
        }
        return R.string.noMatchesThisDay;
    }

    public void setSelectedItem(ObjectAndCountHolder<Match> object) {
        // Only tablet or landscape layouts keep a selection. Both the adapter and the activity
        // store it, and the list scrolls to it only when the adapter reports a scroll state of 0.
        if (Util.isTablet((Context) mainActivity) || Util.isLandscape(mainActivity)) {
            adapter.setSelectedItem(object);
            mainActivity.setSelectedItem(getMatchListDay(), object);
            adapter.notifyDataSetChanged();
            if (adapter.getScrollState() == 0) {
                scrollToSelectedItem();
            }
        }
    }

    @Override
    public boolean ensureList() {
        // True only while the fragment has a view.
        return getView() != null;
    }

    /**
     * The navigation callbacks check mainActivity, which is null after onDestroyView, so a tap
     * that arrives later does nothing; null teams and null tournaments are ignored.
     */
    protected MatchUtil.MatchPopupCallback createPopupCallback() {
        return new MatchUtil.MatchPopupCallback() {
            @Override
            public void onShowMatch(Match match) {
                if (mainActivity != null) {
                    mainActivity.showMatch(match);
                }
            }

            @Override
            public void onShowTournament(UniqueTournament uniqueTournament, Match match) {
                if (mainActivity != null) {
                    if (uniqueTournament != null) {
                        mainActivity.showTournament(uniqueTournament, match);
                    }
                }
            }

            @Override
            public void onShowTeam(Team team, Match match) {
                if (mainActivity != null) {
                    if (team != null) {
                        mainActivity.showTeam(team, match);
                    }
                }
            }

            @Override
            public void onMatchUpdated(Match match, boolean isMatchelNotMatch) {
                setActivityLoading(mainActivity);
                resetActivityState(mainActivity);
            }
        };
    }

    private static void setActivityLoading(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).setLoading(true);
        }
    }

    private static void resetActivityState(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).resetState();
        }
    }

    public FilteredMatchListAdapter getAdapter() {
        return adapter;
    }

    public void createAdapter() {
        // Does nothing without the activity. Otherwise it builds the day adapter and restores the
        // activity's selected item only when the selected day is this fragment's day.
        if (mainActivity != null) {
            adapter = new FilteredMatchListAdapter(mainActivity, R.layout.list_header_match, createPopupCallback(), getMatchListDay(), mainActivity.getCurrentTheme());
            adapter.setFilter(mainActivity.getMatchListFilter());
            MainActivity.MatchListDay day = mainActivity.getSelectedDay();
            if (day != null && day == getMatchListDay()) {
                if (mainActivity.getSelectedItem() != null) {
                    adapter.setSelectedItem(mainActivity.getSelectedItem());
                }
            }
        }
    }

    public void scrollToSelectedItem() {
        // Finds the activity's selected item in the adapter and scrolls the layout manager to that
        // position.
        int position = adapter.getPositionOf(mainActivity.getSelectedItem());
        getListView().getLayoutManager().scrollToPosition(position);
    }

    /**
     * Changes only the adapter's order; the next setData reapplies the activity's sort order.
     */
    public void setSortOrder(SettingsHelper.SortOrder sortOrder) {
        adapter.setSortOrder(sortOrder);
    }
}
