/*
 * Lets the user browse countries, then the tournaments of a chosen country, then the teams of a
 * tournament, and follow or unfollow a team by tapping it. Country, tournament and team data are
 * fetched on background AsyncTasks, and each onPostExecute stores the result in a field and
 * notifies the fragment that shows it. The fields countries, teamsAndTournaments and
 * currentCountry are exposed through getters and filled step by step: loadCountries first, then
 * onItemClick with saveTournaments, then onGroupClick loading each group's teams lazily. The
 * search view filters the country list and is hidden while a country's competitions are shown.
 */
package se.velrivik.livescore.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.LiveScoreSearchView;
import se.velrivik.livescore.activities.follow.CompetitionsTeamsFragment;
import se.velrivik.livescore.activities.follow.CountryListFragment;
import se.velrivik.livescore.adapters.AddTeamsAdapter;
import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndBooleanHolder;
import se.velrivik.livescore.model.remote.Category;
import se.velrivik.livescore.model.remote.Country;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

/**
 * Registers itself as the click listener for the country list, the tournament groups and their
 * team rows, and as the search view's query and close listener.
 */
public class AddTeamActivity extends LsFragmentActivity implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, AdapterView.OnItemClickListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    private CountryListFragment countryListFragment;
    private CompetitionsTeamsFragment competitionsTeamsFragment;
    private LiveScoreSearchView searchView;
    private ForzaApplication application;
    private Collection<Country> countries;
    /**
     * Keys are tournament groups, ordered and matched by the comparator built in saveTournaments.
     * Values hold teams with their follow flag and start empty until a group is opened.
     */
    private Map<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>> teamsAndTournaments;
    /**
     * Set when a country row is tapped and kept across recreation through the saved state. The
     * national-teams group needs it to know which country to fetch.
     */
    private Country currentCountry;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablets are not locked to portrait, so a rotation rebuilds the activity to apply the
        // popup size again. recreate needs API level 11 or later.
        if (!Util.isPhone(this) && Build.VERSION.SDK_INT >= 11) {
            recreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window settings come before super.onCreate and setContentView because a window
        // feature must be requested before any content is added. Phones get a full screen locked
        // to portrait. Tablets get a fixed-size popup that dims the screen behind it by half.
        if (Util.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            requestWindowFeature(Window.FEATURE_ACTION_BAR);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1.0f;
            params.dimAmount = 0.5f;
            getWindow().setAttributes(params);
            getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.tablet_popup_width), (getResources().getDimensionPixelSize(R.dimen.tablet_popup_height)));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_add_team);
        // The loader starts visible; in this class it is hidden again only after a follow or
        // unfollow succeeds in onChildClick.
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
        application = (ForzaApplication) getApplication();
        // A recreated activity gets its fragments back from the fragment manager, so they are
        // looked up instead of a second country list being added over them.
        if (savedInstanceState != null) {
            countryListFragment = (CountryListFragment) getSupportFragmentManager().findFragmentByTag("COUNTRIES");
            competitionsTeamsFragment = (CompetitionsTeamsFragment) getSupportFragmentManager().findFragmentByTag("COMPETITIONS");
        }
        if (countryListFragment == null) {
            countryListFragment = new CountryListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, countryListFragment, "COUNTRIES").commit();
        }
        // Countries are always fetched again here, even after recreation, because the countries
        // field is not saved in the bundle.
        loadCountries();
        setHeaderTitle(getString(R.string.addTeams));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The restored country lets the national-teams group load after a rotation, since
        // getNationalTeamsForCountry does nothing when the country is null.
        if (savedInstanceState != null) {
            currentCountry = (Country) savedInstanceState.getSerializable("CURRENT_COUNTRY");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard so it does not stay open over whatever comes to the front.
        Util.hideKeyboard(this, searchView);
    }

    /**
     * Rebuilds the tournament map from scratch for a newly chosen country and replaces any earlier
     * one. Every group starts with an empty team list, so opening it in onGroupClick triggers a
     * fetch.
     */
    protected void saveTournaments(Collection<UniqueTournament> result) {
        teamsAndTournaments = new TreeMap<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>>(new Comparator<UniqueTournament>() {

            // Order: null tournaments last; tournaments without a level after those with one; then
            // level ascending; then world rank, with a null rank last; then name. For example,
            // level 1 comes before level 2, and within level 1 rank 3 comes before a null rank.
            // The synthetic national-teams group has level -1, so it sorts ahead of any tournament
            // with a level of 0 or more. Because the map is a TreeMap, a later put with a
            // tournament that compares as 0 replaces that group's list instead of adding a new
            // group.
            public int compare(UniqueTournament lhs, UniqueTournament rhs) {
                int toReturn = 1;
                if (lhs == null && rhs == null) {
                    toReturn = 0;
                } else if (lhs != null && rhs == null) {
                    toReturn = -1;
                } else if (lhs == null) {
                    toReturn = 1;
                } else if (lhs.getLevel() == null && rhs.getLevel() != null) {
                    toReturn = 1;
                } else if (lhs.getLevel() != null && rhs.getLevel() == null) {
                    toReturn = -1;
                } else if (lhs.getLevel() == null && rhs.getLevel() == null) {
                    // Both levels are missing here, so world rank decides first and the name
                    // breaks ties.
                    if (lhs.getWorldRank() < rhs.getWorldRank()) {
                        toReturn = -1;
                    } else if (lhs.getWorldRank() > rhs.getWorldRank()) {
                        toReturn = 1;
                    } else {
                        toReturn = lhs.getName().compareTo(rhs.getName());
                    }
                } else if (lhs.getLevel() < rhs.getLevel()) {
                    toReturn = -1;
                } else if (lhs.getLevel() > rhs.getLevel()) {
                    toReturn = 1;
                } else {
                    // This condition is true when the two ranks differ, with null handled on
                    // either side. When the ranks are equal, the name decides.
                    if (lhs.getWorldRank() != null ? !lhs.getWorldRank().equals(rhs.getWorldRank()) : rhs.getWorldRank() != null) {
                        if (lhs.getWorldRank() == null || rhs.getWorldRank() == null) {
                            toReturn = lhs.getWorldRank() == null ? 1 : -1;
                        } else {
                            toReturn = lhs.getWorldRank().compareTo(rhs.getWorldRank());
                        }
                    } else if (lhs.getName() != null) {
                        toReturn = lhs.getName().compareTo(rhs.getName());
                    }
                }
                return toReturn;
            }
        });

        // Extra group for national teams, marked by level -1
        UniqueTournament ut = new UniqueTournament();
        // Level -1 is what onGroupClick checks to load national teams instead of tournament teams
        // for this group.
        ut.setLevel(-1);
        ut.setName(getString(R.string.nationalTeams));

        Category category = new Category();
        category.setId(4L);
        ut.setCategory(category);
        teamsAndTournaments.put(ut, new ArrayList<ObjectAndBooleanHolder<Team>>());

        for (UniqueTournament tournament : result) {
            teamsAndTournaments.put(tournament, new ArrayList<ObjectAndBooleanHolder<Team>>());
        }

        // Notifies the competitions fragment created in onItemClick, which runs before this method
        // is reached through its task.
        competitionsTeamsFragment.notifyDataSetChanged();

    }

    private void getTeamsForTournament(final UniqueTournament tournament) {
        // The remote service returns team ids, and the team service turns them into teams paired
        // with their current follow flag.
        new AsyncTask<Void, Void, Collection<ObjectAndBooleanHolder<Team>>>() {

            @Override
            protected Collection<ObjectAndBooleanHolder<Team>> doInBackground(Void... params) {
                Collection<ObjectAndBooleanHolder<Team>> teamsAndFollowStatusByIds = null;
                try {
                    Collection<Long> teamIds = application.getJsonRemoteService().getTeamsWithinTournament(tournament);
                    teamsAndFollowStatusByIds = application.getTeamService().getTeamsAndFollowStatusByIds(teamIds);
                } catch (IOException e) {
                    ForzaLogger.logException("Could not get teams for tournaments", e);
                    // On an IOException the group gets an empty list instead of failing. Its child
                    // count then stays 0, so tapping the group again retries the fetch.
                    teamsAndFollowStatusByIds = new ArrayList<ObjectAndBooleanHolder<Team>>();
                }
                return teamsAndFollowStatusByIds;
            }

            protected void onPostExecute(Collection<ObjectAndBooleanHolder<Team>> result) {
                // The list is copied into a new ArrayList and put under the same tournament key,
                // which replaces the empty list that saveTournaments stored.
                teamsAndTournaments.put(tournament, new ArrayList<ObjectAndBooleanHolder<Team>>(result));
                competitionsTeamsFragment.notifyDataSetChanged();

            };
        }.execute();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // The holder is the same object stored in teamsAndTournaments, so flipping its flag below
        // updates the map directly.
        final ObjectAndBooleanHolder<Team> team = (ObjectAndBooleanHolder<Team>) competitionsTeamsFragment.getAdapter().getChild(groupPosition, childPosition);

        final Context activity = this;
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // A true flag means the team is followed now, so the tap unfollows it. Following
                // counts as successful when the service returns a non-null team.
                if (team.getBoolean()) {
                    boolean stopFollowingTeam = application.getTeamService().stopFollowingTeam(team.getObject());
                    return stopFollowingTeam;
                } else {
                    Team followTeam = application.getTeamService().followTeam(team.getObject());
                    if (followTeam != null) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            protected void onPostExecute(Boolean result) {
                // On failure nothing changes: no flag flip, no toast, and the loader keeps its
                // current state.
                if (result) {
                    if (team.getBoolean()) {
                        team.setBoolean(false);
                        AmazonHelper.recordEvent(AddTeamActivity.this, AmazonHelper.AmazonEvent.UNFOLLOW, AmazonHelper.AmazonAttribute.TEAM, AmazonHelper.AmazonValue.EDIT_FLOW);
                        showToastShort(getString(R.string.unfollowedXXX, team.getObject().getDisplayName(activity)));
                    } else {
                        team.setBoolean(true);
                        AmazonHelper.recordEvent(AddTeamActivity.this, AmazonHelper.AmazonEvent.FOLLOW, AmazonHelper.AmazonAttribute.TEAM, AmazonHelper.AmazonValue.EDIT_FLOW);
                        showToastShort(getString(R.string.followedTeamXXX, team.getObject().getDisplayName(activity)));
                    }
                    competitionsTeamsFragment.getAdapter().notifyDataSetChanged();
                    findViewById(R.id.loader).setVisibility(View.GONE);
                }
            };
        }.execute();
        // Returning true tells the list the child click was handled.
        return true;
    }

    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        final AddTeamsAdapter adapter = competitionsTeamsFragment.getAdapter();
        final UniqueTournament ut = (UniqueTournament) adapter.getGroup(groupPosition);
        // Teams are fetched only for a group with no children yet, so an opened group that already
        // has teams is not fetched again. The loading index marks the group while its task runs.
        if (adapter.getChildrenCount(groupPosition) < 1) {
            if (ut.getLevel() != null && ut.getLevel() == -1) {
                getNationalTeamsForCountry(currentCountry, ut);
            } else {
                getTeamsForTournament(ut);
            }
            adapter.addLoadingIndex(groupPosition);
            adapter.notifyDataSetChanged();
        }
        // Returning false lets the list expand or collapse the group as usual after this work.
        parent.setOnChildClickListener(this);
        return false;
    }

    private void getNationalTeamsForCountry(final Country country, final UniqueTournament tournament) {
        // With a null country no task starts and the map entry for the group is not replaced.
        if (country != null) {

            new AsyncTask<Void, Void, Collection<ObjectAndBooleanHolder<Team>>>() {

                @Override
                protected Collection<ObjectAndBooleanHolder<Team>> doInBackground(Void... params) {
                    Collection<ObjectAndBooleanHolder<Team>> teamsAndFollowStatusByIds = null;
                    try {
                        Collection<Long> teamIds = application.getJsonRemoteService().getNationalTeamsForCountry(country);
                        teamsAndFollowStatusByIds = application.getTeamService().getTeamsAndFollowStatusByIds(teamIds);
                    } catch (IOException e) {
                        ForzaLogger.logException("Could not get national teams for country", e);
                        teamsAndFollowStatusByIds = new ArrayList<ObjectAndBooleanHolder<Team>>();
                    }
                    return teamsAndFollowStatusByIds;
                }

                protected void onPostExecute(Collection<ObjectAndBooleanHolder<Team>> result) {
                    teamsAndTournaments.put(tournament, new ArrayList<ObjectAndBooleanHolder<Team>>(result));
                    competitionsTeamsFragment.notifyDataSetChanged();

                };
            }.execute();
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // A new competitions fragment is added on top of the country list and pushed on the back
        // stack, so back returns to the countries.
        competitionsTeamsFragment = new CompetitionsTeamsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, competitionsTeamsFragment, "COMPETITIONS").addToBackStack(null).commit();
        Util.hideKeyboard(this, searchView);

        new AsyncTask<Void, Void, Collection<UniqueTournament>>() {

            @Override
            protected Collection<UniqueTournament> doInBackground(Void... params) {
                // currentCountry is set from the tapped row inside the background task, before the
                // tournaments for that same row are fetched.
                currentCountry = countryListFragment.getAdapter().getItem(position);
                return application.getUniqueTournamentService().getTournamentsForCountry(countryListFragment.getAdapter().getItem(position));
            }

            protected void onPostExecute(Collection<UniqueTournament> result) {
                // A null result leaves the previous tournament map as it was.
                if (result != null) {
                    saveTournaments(result);
                }
            };
        }.execute();
    }

    protected void setHeaderTitle(String title) {
        setTitle(title);
    }

    public Collection<Country> getCountries() {
        return countries;
    }

    public Map<UniqueTournament, ArrayList<ObjectAndBooleanHolder<Team>>> getTeamsAndTournaments() {
        return teamsAndTournaments;
    }

    @Override
    public void onBackPressed() {
        // With a back stack entry the competitions view is showing. The title and search view that
        // showCountry changed are restored before the fragment is popped. On the country list,
        // back first collapses an expanded search and only leaves once the search is closed.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setHeaderTitle(getString(R.string.addTeams));
            searchView.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else {
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    public void loadCountries() {
        loadCountries(null, false);
    }

    /**
     * When filter is false, s is ignored and all countries with teams are loaded. An IOException
     * is swallowed and yields null, which keeps the last shown list.
     */
    public void loadCountries(final CharSequence s, final boolean filter) {
        new AsyncTask<Void, Void, Collection<Country>>() {

            @Override
            protected Collection<Country> doInBackground(Void... params) {
                Collection<Country> toReturn = null;
                try {
                    toReturn = (filter) ? application.getCountryService().getAllCountriesWithFilter(s) : application.getCountryService().getAllCountriesWithTeams(false);
                } catch (IOException e) {
                }
                return toReturn;
            }

            protected void onPostExecute(Collection<Country> result) {
                if (result != null) {
                    countries = result;
                    countryListFragment.notifyDataSetChanged();
                }
            };
        }.execute();
    }

    /**
     * Collapses and hides the search and titles the screen with the chosen country. onBackPressed
     * undoes this when returning to the country list.
     */
    public void showCountry() {
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        }
        searchView.setVisibility(View.GONE);
        if (currentCountry != null) {
            setHeaderTitle(currentCountry.getName());
        }
    }

    @Override
    protected boolean isDialog() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_follow_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        // searchView is first assigned here, when the menu is built. The other methods that use it
        // rely on this having run.
        searchView = (LiveScoreSearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setActivity(this);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setQueryHint(getString(R.string.searchAnyTeam));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The up arrow follows the same path as the back key, so it pops the competitions view or
        // closes the search first.
        case android.R.id.home:
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onClose() {
        // Clears the query without submitting it. Returning false keeps the search view's default
        // close behaviour.
        searchView.setQuery("", false);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filtering starts at two characters: "sw" searches with the filter, while "s" or an empty
        // query loads the full country list.
        if (s.length() >= 2) {
            loadCountries(s, true);
        } else {
            loadCountries();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the search view's default handling; the list
        // already follows the typed text.
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a chosen country is saved; onCreate reads it back under the same key.
        if (currentCountry != null) {
            outState.putSerializable("CURRENT_COUNTRY", currentCountry);
        }
    }

}
