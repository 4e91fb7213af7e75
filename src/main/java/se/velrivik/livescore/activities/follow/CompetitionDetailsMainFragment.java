/*
 * A fragment that shows one competition's details: a button bar, an info pane and one tab at a
 * time (fixtures, table or top scorers) in a child container. The instance is retained.
 * onCreateView rebinds views and rebuilds the shown tab, or TABLE the first time. onResume reloads
 * the competition, sets the follow icons from followingStatus and starts the remote fetch and a
 * NumberLoadTask on its first run. The loaders fill the data fields and call notifyTabChanged,
 * which hands a TabChangeRunnable to the UI thread; tabs then read the data through the getters.
 * Follow changes run through JerseyKey.
 */
package se.velrivik.livescore.activities.follow;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.IdObject;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.screens.top_scorers.FollowTopScorersFragment;

public class CompetitionDetailsMainFragment extends BaseDetailsFragment {

    /**
     * onPause cancels it while unfinished; onResume then replaces a cancelled task with a new
     * NumberLoadTask.
     */
    private AsyncTask refreshTask;

    /**
     * The tab last shown. onCreateView reads it, then clears it so showTab's equality check does
     * not skip the rebuild.
     */
    private TabsType selectedTab;
    private Fragment currentTab;
    private View fixturesButton;
    private View tableButton;
    private View squadButton;
    ImageView priorityButton;
    /**
     * The tab fragments are created lazily by showTab and set to null by each onCreateView.
     */
    FollowTableFragment tableFragment;
    FollowTopScorersFragment topScorerFragment;
    InfoFragment infoFragment;
    FollowFixturesFragment fixturesFragment;

    private Season season;

    protected boolean loading = false;

    private boolean initialized = false;
    protected UniqueTournament competition;
    /**
     * These collections stay null until loaded, or become null when a fetch throws IOException.
     */
    protected Collection fixtures;
    private Collection tables;
    private Collection goalScorers;
    private Collection assists;
    /**
     * Limits the remote fetch and the first NumberLoadTask to the first onResume of the retained
     * instance.
     */
    private boolean initialFetchPending = true;

    private boolean refreshed = false;

    boolean followChanged = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data, selectedTab and flags survive configuration changes; views are rebound in
        // onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshTask != null && refreshTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(true) may interrupt the running task's thread; onResume starts a fresh task
            // later.
            refreshTask.cancel(true);
        }
    }

    void showTab(TabsType type) {
        // Choosing the shown tab again makes no transaction; only the indicators are refreshed
        // below.
        if (type != selectedTab) {
            selectedTab = type;
            if (currentTab != null) {
                // The old tab is hidden and removed in two commits, queued before the replace
                // below.
                this.fragmentManager.beginTransaction().hide(currentTab).commit();
                this.fragmentManager.beginTransaction().remove(currentTab).commit();
            }
            Bundle args = new Bundle();
            // INFO and SQUAD only change selectedTab here; no fragment is shown for them.
            switch (type) {
                case FIXTURES:
                    if (fixturesFragment == null) {
                        fixturesFragment = new FollowFixturesFragment();
                        // argumentValue returns "COMPETITION" for this class, so the fixtures tab
                        // gets MAIN_TYPE = COMPETITION.
                        args.putString(TabsType.FIXTURES.argumentKey, TabsType.FIXTURES.argumentValue(this));
                        fixturesFragment.setArguments(args);
                    }
                    fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(this.getResources().getColor(R.color.LsHighlight));
                    tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                    squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                    this.fragmentManager.beginTransaction().replace(R.id.fragment_container, fixturesFragment, "fixtures").commit();
                    currentTab = fixturesFragment;
                    break;
                case TABLE:
                    if (tableFragment == null) {
                        tableFragment = new FollowTableFragment();
                        tableFragment.setAdapter(new se.velrivik.livescore.adapters.TournamentTableAdapter(activity));
                        args.putString(TabsType.TABLE.argumentKey, TabsType.TABLE.argumentValue(this));
                        tableFragment.setArguments(args);
                    }
                    tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(this.getResources().getColor(R.color.LsHighlight));
                    fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                    squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                    this.fragmentManager.beginTransaction().replace(R.id.fragment_container, tableFragment, "table").commit();
                    currentTab = tableFragment;
                    break;
                case TOP_SCORER:
                    if (topScorerFragment == null) {
                        topScorerFragment = new FollowTopScorersFragment();
                        // TOP_SCORER has no argument key, so this tab gets the competition in
                        // stored form under "uniqueTournament" instead.
                        args.putSerializable("uniqueTournament", numberTask.getUniqueTournamentService().toStoredTournament(competition));
                        topScorerFragment.setArguments(args);
                    }
                    squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(this.getResources().getColor(R.color.LsHighlight));
                    tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                    fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                    this.fragmentManager.beginTransaction().replace(R.id.fragment_container, topScorerFragment, "top_scorer").commit();
                    currentTab = topScorerFragment;
                    break;
                default:
                    break;
            }
        }
        this.updateTabIndicators(type);

    }

    /**
     * squadButton's indicator stands for TOP_SCORER in this pane. INFO leaves all three indicators
     * as they are, and SQUAD matches no case.
     */
    private void updateTabIndicators(TabsType type) {
        switch (type) {
            case FIXTURES:
                fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(this.getResources().getColor(R.color.LsHighlight));
                tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                break;
            case INFO:
                break;
            case TABLE:
                tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(this.getResources().getColor(R.color.LsHighlight));
                fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                break;
            case TOP_SCORER:
                squadButton.findViewById(R.id.selected_indicator).setBackgroundColor(this.getResources().getColor(R.color.LsHighlight));
                tableButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                fixturesButton.findViewById(R.id.selected_indicator).setBackgroundColor(Color.TRANSPARENT);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.followChanged = false;
        // The arguments, when present, are read as the saved state; otherwise the activity intent
        // is used, and it must carry extras.
        this.loadCompetition(this.getArguments());

        View header = getView().findViewById(R.id.window_title);
        if (header != null) {
            header.setOnClickListener(new WindowTitleClickListener(this));
        }

        // A null followingStatus means the status is not known yet, so both icons keep their current
        // state.
        if (followingStatus != null) {
            // NOT_FOLLOWED shows the plus icon and clears the priority icon; both followed states
            // show the minus icon and the priority icon.
            switch (followingStatus) {
                case NOT_FOLLOWED:
                    this.followToggleButton.setImageResource(R.drawable.top_plus_icon);
                    this.priorityButton.setImageDrawable(null);
                    break;
                case FOLLOWED_NO_NOTIFICATIONS:
                case FOLLOWED_WITH_NOTIFICATIONS:
                    this.followToggleButton.setImageResource(R.drawable.top_minus_icon);
                    this.priorityButton.setImageResource(R.drawable.league_prio_icon_light);
                    break;
            }
        }
        // An AsyncTask runs only once, so a task cancelled in onPause is replaced by a new one
        // rather than restarted.
        if (this.refreshTask != null && this.refreshTask.isCancelled()) {
            this.refreshTask = new NumberLoadTask(this);
            this.refreshTask.execute(new Void[0]);
        }
        if (this.initialFetchPending) {
            if (competition != null) {
                this.fetchFromServer();
                Log.d("compsetup", "initial remote fetch");
                this.refreshTask = new NumberLoadTask(this);
                this.refreshTask.execute(new Void[0]);
            }
            this.initialFetchPending = false;
        }
    }

    private void loadCompetition(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            competition = (UniqueTournament) savedInstanceState.getSerializable("COMPETITION_OBJECT");
        } else {
            if (this.activity.getIntent().getExtras() == null) throw new RuntimeException();
            competition = (UniqueTournament) activity.getIntent().getExtras().getSerializable("COMPETITION_OBJECT");
        }
        setTitle(competition.getName());
        // The follow icon is cleared on every load, and onResume then sets it from
        // followingStatus, so a status that is still unknown leaves it blank.
        followToggleButton.setImageDrawable(null);
    }

    protected void fetchFromServer() {
        (new CompetitionFetchTask(this)).execute(new Void[0]);
    }

    /**
     * The parameter is ignored, and the new state follows followingStatus. NOT_FOLLOWED leads to
     * follow, any other status to unfollow, and nothing happens while the status is unknown.
     */
    protected void updateFollowState(boolean followed) {
        if (followingStatus != null) {
            if (followingStatus == FollowDetails.FollowingStatus.NOT_FOLLOWED)
                this.setFollowing(true);
            else
                this.setFollowing(false);
        }
    }

    @Override
    public void onDetach() {
        Log.d("detatch", "competition details fragment");
        super.onDetach();
    }

    private void setFollowing(boolean follow) {
        // Each call runs a new JerseyKey with the wanted state.
        new JerseyKey(this, follow).execute(new Void[0]);
    }

    @Override
    protected void loadFixturesFromDb() {
        // Reads the stored fixtures through numberTask's match service, then asks the fixtures tab
        // to refresh.
        this.fixtures = this.numberTask.getMatchService().getStoredFixtures(competition);
        Log.d("compfixtdb", this.fixtures + " " + competition);
        this.notifyTabChanged(TabsType.FIXTURES);
    }

    @Override
    protected void loadSeasonFromDb() {
        this.season = this.numberTask.getUniqueTournamentService().getSeason(competition);
        this.notifyTabChanged(TabsType.INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        View buttonBar = contentView.findViewById(R.id.follow_competitions_button_bar);
        this.fixturesButton = buttonBar.findViewById(R.id.fixtures_button);
        this.tableButton = buttonBar.findViewById(R.id.table_button);
        this.squadButton = buttonBar.findViewById(R.id.squad_button);
        this.followToggleButton = (ImageButton) buttonBar.findViewById(R.id.follow_toggle);
        this.priorityButton = (ImageButton) buttonBar.findViewById(R.id.priority_button);
        buttonBar.setVisibility(View.VISIBLE);
        this.tableButton.setOnClickListener(new JerseyCallback(this));
        this.fixturesButton.setOnClickListener(new RowCheckListener(this));
        this.squadButton.setOnClickListener(new RowAttachListener(this));
        this.followToggleButton.setOnClickListener(new AnimationEndListener(this));
        this.priorityButton.setOnClickListener(new RowTouchListener(this));

        // A retained instance gets a new child fragment manager with each attach, which restores
        // its own copies of the tabs; the shown tab is rebuilt for this view.
        this.fragmentManager = getChildFragmentManager();
        // The old tab fragments belong to the previous child manager, so the references are
        // dropped and showTab makes new ones.
        TabsType shownTab = this.selectedTab;
        this.selectedTab = null;
        this.currentTab = null;
        this.fixturesFragment = null;
        this.tableFragment = null;
        this.topScorerFragment = null;

        // The info pane is replaced on every view creation and marked COMPETITION, apart from the
        // tab switching.
        infoFragment = new InfoFragment(this);
        Bundle args = new Bundle();
        args.putString("MAIN_TYPE", "COMPETITION");
        infoFragment.setArguments(args);
        this.fragmentManager.beginTransaction().replace(R.id.info_container, infoFragment, "info").commit();

        if (shownTab != null)
            this.showTab(shownTab);
        else
            this.showTab(TabsType.TABLE);

        return contentView;
    }

    protected void notifyTabChanged(TabsType tabType) {
        Log.d("compdetails", "notifyChange");
        // runOnUiThread runs the update at once on the UI thread, or posts it when called from
        // another thread.
        this.activity.runOnUiThread(new TabChangeRunnable(this, tabType));
    }

    @Override
    protected void fetchRemoteFixtures() {
        this.numberTask.getMatchService().fetchFixtures(competition);
        Log.d("compfixtfetch", competition + " " + this.numberTask.getMatchService().fetchFixtures(competition));
        // fixturesLoaded is set whatever the fetch returned.
        this.fixturesLoaded = true;
    }

    @Override
    protected void fetchTables() {
        try
        {
            this.tables = this.numberTask.getUniqueTournamentService().getTablesForTournament(competition);
            Log.d("table", "tables: " + this.tables + " for " + competition.getName());
        }
        catch (IOException exception) {
            // A failed fetch still notifies the TABLE tab, which then reads null from getTables.
            this.tables = null;
        }
        this.notifyTabChanged(TabsType.TABLE);
    }

    @Override
    protected void fetchTopScorers() {
        try {
            // The two lists are fetched apart, so when scorers load but assists throw, goalScorers
            // is kept and assists is null.
            this.goalScorers = ((ForzaApplication) this.activity.getApplication()).getPlayerService().getTopScorers(competition);
        } catch (IOException exception) {
            this.goalScorers = null;
        }
        try {
            this.assists = ((ForzaApplication) this.activity.getApplication()).getPlayerService().getTopAssists(competition);
        } catch (IOException exception) {
            this.assists = null;
        }

        this.notifyTabChanged(TabsType.TOP_SCORER);
    }

    @Override
    public IdObject getIdObject() {
        return this.competition;
    }

    @Override
    public Collection getTables() {
        return this.tables;
    }

    @Override
    public void notifyDataRequested() {

    }

    @Override
    public void notifyRefreshRequested() {

    }

    @Override
    public void notifyReloadRequested() {

    }

    @Override
    public Collection getFixtures() {
        return this.fixtures;
    }

    @Override
    public Collection getTopScorers(boolean goals) {
        // true gives the goal scorers, false the assists.
        return goals ? this.goalScorers : this.assists;
    }

    @Override
    public Season getSeason() {
        return this.season;
    }
}
