/*
 * Lets the user find teams and follow them through two fragment levels. A TeamListFragment is
 * added first and filled by searchAll. Tapping an item pushes a TournamentTeamsFragment onto the
 * back stack and starts a LoadSelectedItemTask. showTournaments then builds the groups map, one
 * empty team list per tournament plus a national-teams group. Tapping a group loads its teams,
 * either national teams by country or teams by tournament, and tapping a team starts a
 * FollowTeamTask. onBackPressed and restoreHeader keep the header, search bar and search button
 * consistent with the fragment stack.
 */
package se.velrivik.livescore.activities.follow;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import se.velrivik.livescore.LiveScoreApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.BaseFragmentActivity;
import se.velrivik.livescore.adapters.TournamentTeamsAdapter;
import se.velrivik.livescore.misc.DeviceHelper;
import se.velrivik.livescore.model.holder.FlagKey;
import se.velrivik.livescore.model.remote.Category;
import se.velrivik.livescore.model.remote.Country;
import se.velrivik.livescore.model.remote.UniqueTournament;
import se.velrivik.livescore.view.WindowTitle;

public class FollowAddTeamActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    /**
     * Package-private, so classes in the same package can read and set them.
     */
    Country country;
    Collection tournaments;
    Map groups;
    TournamentTeamsFragment searchFragment;
    TeamListFragment teamListFragment;
    LiveScoreApplication app;
    EditText searchInput;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!DeviceHelper.isPhone(this) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceHelper.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.follow_add_team);
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
        app = (LiveScoreApplication) getApplication();

        teamListFragment = new TeamListFragment();

        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                teamListFragment).commit();

        searchAll();

        setWindowTitle(getString(R.string.addTeams));

        setupHeaderClick();

        searchInput = (EditText) findViewById(R.id.searchInput);
        searchInput.addTextChangedListener(new AddTeamSearchWatcher(this));

        searchContainer = findViewById(R.id.search_container);
        searchButton = findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(new AddTeamSearchButtonListener(this));
        findViewById(R.id.close_button).setOnClickListener(new AddTeamCloseButtonListener(this));
        findViewById(R.id.clear_edit).setOnClickListener(new AddTeamClearButtonListener(this));

        DeviceHelper.isPhone(this);
    }

    @Override
    protected boolean hasUpNavigation() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        DeviceHelper.hideKeyboard(this, searchInput);
    }

    protected void showTournaments(Collection tournaments) {
        // The TreeMap orders groups with TournamentComparator; tournaments the comparator ranks
        // equal share one entry. Each value starts as an empty list for teams loaded later.
        groups = new TreeMap(new TournamentComparator(this));
        // Pseudo tournament (level -1) that groups the national teams
        UniqueTournament t = new UniqueTournament();
        t.setLevel(-1);
        t.setName(getString(R.string.nationalTeams));
        Category c = new Category();
        c.setId(4L);
        t.setCategory(c);

        groups.put(t, new ArrayList());
        for (Object x : tournaments) {
            UniqueTournament t2 = (UniqueTournament) x;
            groups.put(t2, new ArrayList());
        }

        // searchFragment is assigned only in onItemClick, so this needs an item click to have come
        // first.
        searchFragment.updateGroups();
    }

    private void loadTournamentTeams(UniqueTournament tournament) {
        new LoadTournamentTeamsTask(this, tournament).execute();
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        FlagKey tk = (FlagKey) searchFragment.getAdapter().getChild(groupPosition, childPosition);
        new FollowTeamTask(this, tk, this).execute();
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        TournamentTeamsAdapter adapter = searchFragment.getAdapter();
        UniqueTournament t = (UniqueTournament) adapter.getGroup(i);
        if (adapter.getChildrenCount(i) < 1) {
            // getLevel() is null-checked before comparing with -1. The national-teams group starts
            // loading only when a country is set, but the group is marked loading either way.
            if (t.getLevel() != null && t.getLevel() == -1) {
                if (country != null) {
                    loadCountryTeams(country, t);
                }
            } else {
                loadTournamentTeams(t);
            }
            adapter.setGroupLoading(i);
            adapter.notifyDataSetChanged();
        }
        // Returning false lets the list expand or collapse the group as usual, so a freshly marked
        // group shows its loading row.
        expandableListView.setOnChildClickListener(this);
        return false;
    }

    private void loadCountryTeams(Country c, UniqueTournament t) {
        new LoadNationalTeamsTask(this, c, t).execute();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        // Each tap creates a new fragment and adds it to the back stack, so Back pops it and
        // returns to the team list.
        searchFragment = new TournamentTeamsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, searchFragment).addToBackStack(null).commit();

        DeviceHelper.hideKeyboard(this, searchInput);

        new LoadSelectedItemTask(this, position).execute();
    }

    protected void setWindowTitle(String title) {
        ((WindowTitle) findViewById(R.id.header)).setTitle(title);
    }

    private void setupHeaderClick() {
        ((WindowTitle) findViewById(R.id.header)).setOnClickListener(new AddTeamHeaderClickListener(this));
    }

    public Collection getTournaments() {
        return tournaments;
    }

    public Map getGroups() {
        return groups;
    }

    @Override
    public void onBackPressed() {
        // While a fragment is stacked, Back restores the title and the search button. If search
        // was open, it brings the bar back, since restoreHeader hid it without clearing
        // searchOpen. Only then does it pop the fragment. With an empty stack, Back closes search
        // first and then leaves.
        int x = getSupportFragmentManager().getBackStackEntryCount();
        if (x > 0) {
            setWindowTitle(getString(R.string.addTeams));
            if (searchOpen) {
                searchContainer.setVisibility(View.VISIBLE);
                findViewById(R.id.header).setVisibility(View.GONE);
                searchInput.requestFocus();
                DeviceHelper.showKeyboard(this);
            }
            searchButton.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else if (searchOpen) {
            closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    private View searchButton;
    private View searchContainer;
    private boolean searchOpen;

    public void searchAll() {
        // A null key with local set to false starts the initial, unfiltered team search.
        searchTeams(null, false);
    }

    public void searchTeams(CharSequence key, boolean local) {
        new SearchTeamsTask(this, local, key).execute();
    }

    /**
     * Hides the search bar but leaves searchOpen set, so onBackPressed can reopen it; the search
     * button is hidden until Back restores it.
     */
    public void restoreHeader() {
        if (searchOpen) {
            searchContainer.setVisibility(View.GONE);
            findViewById(R.id.header).setVisibility(View.VISIBLE);
        }
        searchButton.setVisibility(View.GONE);
    }

    final void openSearch() {
        if (!DeviceHelper.isPhone(this)) {
            searchContainer.getLayoutParams().width = findViewById(R.id.header).getWidth();
        }
        searchContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.header).setVisibility(View.GONE);
        searchInput.requestFocus();
        DeviceHelper.showKeyboard(this);
        searchOpen = true;
    }

    final void closeSearch() {
        searchContainer.setVisibility(View.GONE);
        findViewById(R.id.header).setVisibility(View.VISIBLE);
        // Emptying the text also resets the query seen by the AddTeamSearchWatcher attached in
        // onCreate.
        searchInput.setText("");
        DeviceHelper.hideKeyboard(this, searchInput);
        searchOpen = false;
    }
}
