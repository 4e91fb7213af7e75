/*
 * Runs the team-picking step of the setup flow. onCreate copies the shared search and suggestion
 * follow maps from NewSetupActivity.currentState into a local TeamFollowState, and each onResume
 * redraws them as switch cells in a search card and in international and national cards. Searches
 * run in an AsyncTask and feed a RecyclerView adapter, whose toggles return to the local search
 * map. Toggles stay local until Next calls proceedToNotifications, which writes them into
 * currentState's holder items and notification items, or until the close path keeps only the
 * values stored before this screen opened.
 */
package se.velrivik.livescore.activities.newsetup;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.SetupButtonProvider;
import se.velrivik.livescore.actionbar.SetupTeamSearchView;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.activities.settings.NotificationItem;
import se.velrivik.livescore.activities.settings.NotificationStatus;
import se.velrivik.livescore.activities.setup.SetupFragment;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.SwitchCell;

/**
 * Shown as a dimmed window over the previous screen. Every toggle lands in teamState first and
 * reaches the shared setup state only through proceedToNotifications or saveTeamSelections.
 */
public class SetupTeamsPickActivity extends LsFragmentActivity {

    private View loader;
    private FloatingActionButton searchButton;
    /**
     * Scroll offset stored when Show more is tapped and restored by Show less.
     */
    private int scrollPosition;
    /**
     * Assigned at the end of onCreate; called before each toggle and search-button tap is applied.
     */
    private OnInteractionListener interactionListener;
    private SetupSearchAdapter searchAdapter;
    private SetupTeamSearchView searchView;
    private LinearLayout cardViewList;
    private MenuItem nextMenuItem;
    /**
     * Mirrors the search action view's expanded state from statusChange and decides whether the
     * search button expands or collapses it.
     */
    private boolean searchExpanded;
    private RecyclerView searchList;

    private ViewGroup searchCardView;
    private ViewGroup internationalCardView;
    private ViewGroup nationalCardView;
    private ScrollView scrollView;
    /**
     * Set by any interaction; decides whether closing asks for confirmation first.
     */
    private boolean changesMade;
    private View searchHeader;
    private MenuItem searchMenuItem;

    // Class to store the state
    private volatile TeamFollowState teamState = new TeamFollowState();


    /**
     * Rebuilds the search card from the local search map: hides the generic header, shows the
     * search header, and inflates one switch per team. With an empty map it returns at once and
     * leaves the card as it was. Cells follow HashMap key order, not the order in which teams were
     * found.
     */
    private void populateSearchResults() {
        if (teamState.getSearchTeams().isEmpty()) return;

        ForzaLogger.log("newsetupas", "ADD SEARCH " + teamState.getSearchTeams().size());

        ((TextView) searchCardView.findViewById(R.id.header_text)).setVisibility(View.GONE);
        searchHeader.setVisibility(View.VISIBLE);

        ViewGroup itemContainer = (ViewGroup) searchCardView.findViewById(R.id.item_list);

        // Called on every refresh, so old cells must be cleared or each team would appear again.
        itemContainer.removeAllViews();

        for (final Team team : teamState.getSearchTeams().keySet()) {

            SwitchCell switchCell = (SwitchCell) getLayoutInflater().inflate(R.layout.setup_switch_cell, searchCardView, false);
            boolean isChecked = teamState.getSearchTeams().get(team);

            switchCell.setText(team.getNameWithDescription(this));
            Util.applyTheme(switchCell, currentTheme);
            // The listener is detached while the stored state is set and attached afterwards, so
            // setting it cannot reach the interaction handler.
            switchCell.setListener(null);
            switchCell.setChecked(isChecked);
            switchCell.setListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    interactionListener.onInteraction();
                    // Only the local search map changes here; currentState gets the value in
                    // saveTeamSelections.
                    teamState.getSearchTeams().put(team, isChecked);
                }
            });

            ImageView flag = (ImageView) switchCell.findViewById(R.id.flag);
            // The flag image is chosen by the team's country id.
            PicassoHelper.loadImage(this, Flags.getFlagUrl(team.getCountryId(), true), flag, true);

            itemContainer.addView(switchCell);
        }
        searchCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the local suggestion map to currentState, then pushes each suggested toggle into every
     * holder item with the same team id. Items without a notification item get one: DEFAULT status
     * with the settings' default notifications if followed, and NONE with an empty set if not.
     * Search toggles are saved next, then this screen is replaced by the notification step.
     */
    private void proceedToNotifications() {

        NewSetupActivity.currentState.setTeamsFromSuggestions(teamState.getSuggestedTeams());

        for (Team team : teamState.getSuggestedTeams().keySet()) {

            for (SetupTeamItemHolder setupTeamItemHolder : NewSetupActivity.currentState.getSetupTeamItemHolders()) {

                Collection<SetupTeamItem> setupTeamItems = setupTeamItemHolder.getItems();

                for (final SetupTeamItem setupTeamItem : setupTeamItems) {
                    // Matching is by id, not by Team equality. A team listed in several holders
                    // has each of its items updated.
                    if (team.getId() == setupTeamItem.getTeam().getId()) {
                        // Transfer value
                        Boolean followState = teamState.getSuggestedTeams().get(team);
                        setupTeamItem.setFollowed(followState);
                        // An item that already has a notification item keeps it; only its followed
                        // flag changes.
                        if (setupTeamItem.getNotificationItem() == null) {
                            if (followState) {
                                NotificationItem notificationItem = new NotificationItem(setupTeamItem.getTeam());
                                notificationItem.setNotifications(SettingsHelper.getDefaultNotifications(getForzaApplication().getSettings()));
                                notificationItem.setStatus(NotificationStatus.DEFAULT);
                                setupTeamItem.setNotificationItem(notificationItem);
                            } else {
                                NotificationItem notificationItem = new NotificationItem(setupTeamItem.getTeam());
                                notificationItem.setNotifications(new HashSet<>());
                                notificationItem.setStatus(NotificationStatus.NONE);
                                setupTeamItem.setNotificationItem(notificationItem);
                            }

                        }
                    }
                }
            }
        }

        // Saving runs before finish so the next screen reads the updated state. finish also sets
        // RESULT_OK through the override below.
        saveTeamSelections(true);
        finish();
        startActivity(new Intent(this, SetupNotificationsPickActivity.class));
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
    }


    /**
     * Returns without drawing when currentState has no holders. Otherwise it redraws the search
     * card, then rebuilds the international and national cards from new item copies. SEARCH
     * holders and teams in the local search map are left out of these cards.
     */
    private void refreshTeamLists() {

        if (NewSetupActivity.currentState.getSetupTeamItemHolders() == null) return;

        populateSearchResults();

        // New holders and items are built so the switches drawn below change these copies and
        // teamState, never the shared items.
        Collection<SetupTeamItemHolder> sortedTeamData = new ArrayList<>();
        for( SetupTeamItemHolder setupTeamItemHolder : NewSetupActivity.currentState.getSetupTeamItemHolders()) {
            if (setupTeamItemHolder.getCategory() == SetupFragment.TeamCategory.SEARCH) continue;

            Collection<SetupTeamItem> setupTeamItems = new ArrayList<>();
            for(SetupTeamItem teamItem : setupTeamItemHolder.getItems()) {

                // A team in the search map is shown only in the search card, so one team never
                // gets two switches.
                if (teamState.getSearchTeams().containsKey(teamItem.getTeam())) continue;

                // Checked state is resolved in three steps: the item's own flag, then
                // currentState's suggestion map, then the local suggestion map, each later one
                // winning. Example: item followed, currentState map says false, local map lacks
                // the team → unchecked.
                boolean isChecked = teamItem.isFollowed();

                HashMap<Team, Boolean> followedItems = NewSetupActivity.currentState.getTeamsFromSuggestions();

                if (followedItems != null && followedItems.containsKey(teamItem.getTeam())) {
                    Boolean val = followedItems.get(teamItem.getTeam());
                    // A key mapped to null counts as unfollowed.
                    isChecked = val != null ? val : false;
                }

                if (teamState.getSuggestedTeams().containsKey(teamItem.getTeam())) {
                    // The local map holds the toggles made on this screen, so it has the last
                    // word.
                    isChecked = teamState.getSuggestedTeams().get(teamItem.getTeam());
                }

                SetupTeamItem newTeamItem = new SetupTeamItem(teamItem.getTeam(), isChecked);
                setupTeamItems.add(newTeamItem);
            }

            SetupTeamItemHolder newSetupTeamItemHolder = new SetupTeamItemHolder(setupTeamItemHolder.getCategory(), setupTeamItems);
            sortedTeamData.add(newSetupTeamItemHolder);
        }

        ViewGroup viewGroup;
        for (final SetupTeamItemHolder setupTeamItemHolder : sortedTeamData) {
            // SEARCH holders were skipped above, so only INTERNATIONAL and NATIONAL are expected;
            // debug builds throw on any other category.
            if (setupTeamItemHolder.getCategory() == SetupFragment.TeamCategory.INTERNATIONAL) {
                viewGroup = internationalCardView;
            } else if (setupTeamItemHolder.getCategory() == SetupFragment.TeamCategory.NATIONAL) {
                viewGroup = nationalCardView;
            } else {
                if (Constants.DEBUG) throw new IllegalStateException("INCORRECT CATEGORY OF TEAM DATA " + setupTeamItemHolder.getCategory());
                viewGroup = null;
            }

            viewGroup.setVisibility(View.VISIBLE);

            TextView headerText = (TextView) viewGroup.findViewById(R.id.header_text);
            headerText.setText(setupTeamItemHolder.getCategory().getStringResource());

            ViewGroup itemList = (ViewGroup) viewGroup.findViewById(R.id.item_list);
            // Cleared because every refresh redraws the whole card.
            itemList.removeAllViews();

            // Counted after search teams were filtered out, so it equals the number of cells this
            // card can show.
            int size = setupTeamItemHolder.getItems().size();

            int shownCount = 0;
            for (final SetupTeamItem teamItem : setupTeamItemHolder.getItems()) {

                // If team is in search, do not show
                if (teamState.getSearchTeams().containsKey(teamItem.getTeam())) continue;

                SwitchCell switchCell = (SwitchCell) getLayoutInflater().inflate(R.layout.setup_switch_cell, viewGroup, false);
                final Team team = teamItem.getTeam();

                switchCell.setText(team.getNameWithDescription(this));
                Util.applyTheme(switchCell, currentTheme);
                switchCell.setListener(null);
                switchCell.setChecked(teamItem.isFollowed());
                switchCell.setListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        interactionListener.onInteraction();
                        // Both the rendered copy and the local map change. The copy is dropped on
                        // the next refresh, so the map is what carries the toggle forward.
                        teamItem.setFollowed(isChecked);
                        teamState.getSuggestedTeams().put(team, isChecked);
                    }
                });

                ImageView flag = (ImageView) switchCell.findViewById(R.id.flag);
                PicassoHelper.loadImage(this, Flags.getFlagUrl(team.getCountryId(), true), flag, true);

                itemList.addView(switchCell);
                shownCount++;

                // National card: a divider follows the first getNationalTeamCount cells. Example:
                // count 3 and 7 teams → three cells, divider, four cells. A count of 0 never
                // matches, because shownCount is at least 1 here.
                if (setupTeamItemHolder.getCategory() == SetupFragment.TeamCategory.NATIONAL &&
                        shownCount == NewSetupActivity.currentState.getNationalTeamCount()) {

                    View divider = getLayoutInflater().inflate(R.layout.list_header_divider, viewGroup, false);
                    itemList.addView(divider);
                } else if (setupTeamItemHolder.getCategory() == SetupFragment.TeamCategory.INTERNATIONAL) {

                    // Collapsed international card: stops after five cells and adds Show more only
                    // if the list is longer. Example: 8 teams → five cells plus Show more; exactly
                    // 5 → five cells, no button; 4 → the loop ends on its own.
                    if (!NewSetupActivity.currentState.isInternationalTeamsExpanded() && shownCount == 5) {
                        if (size > 5) {
                            View showMore = getLayoutInflater().inflate(R.layout.setup_show_more_button, viewGroup, false);
                            ((TextView) showMore.findViewById(R.id.show_text)).setText(R.string.show_more);
                            showMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_TEAMS_STEP.getValue(), Value.SHOW_MORE_BUTTON.getValue());

                                    // The flag is set before redrawing so the loop above takes the
                                    // expanded branch.
                                    NewSetupActivity.currentState.setInternationalTeamsExpanded(true);
                                    refreshTeamLists();
                                    // Kept so that Show less can scroll back to this point.
                                    scrollPosition = scrollView.getScrollY();
                                }
                            });
                            itemList.addView(showMore);
                        }

                        break;
                    } else if (NewSetupActivity.currentState.isInternationalTeamsExpanded() && shownCount == size) {

                        if (size != 5) {
                            View showLess = getLayoutInflater().inflate(R.layout.setup_show_more_button, viewGroup, false);
                            ((TextView) showLess.findViewById(R.id.show_text)).setText(R.string.show_less);
                            showLess.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_TEAMS_STEP.getValue(), Value.SHOW_LESS_BUTTON.getValue());

                                    NewSetupActivity.currentState.setInternationalTeamsExpanded(false);
                                    refreshTeamLists();
                                    // Returns to the offset saved when the list was expanded.
                                    scrollView.smoothScrollTo(0, scrollPosition);
                                }
                            });
                            itemList.addView(showLess);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        // Every path that reaches finish reports RESULT_OK to the caller, including the close
        // path.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView. The flags dim whatever lies behind the window by
        // half.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = .5f;
        getWindow().setAttributes(lp);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_setup_pick_teams);

        // Filled entry by entry into a new map. The discard path relies on currentState still
        // holding the values from before this screen.
        HashMap<Team, Boolean> searchTeams = new HashMap<>();
        for (Team team : NewSetupActivity.currentState.getTeamsFromSearch().keySet()) {
            searchTeams.put(team, NewSetupActivity.currentState.getTeamsFromSearch().get(team));
        }

        teamState.setSearchTeams(searchTeams);

        // Same copying for suggestion toggles, giving local edits their own map.
        HashMap<Team, Boolean> suggestedTeams = new HashMap<>();
        for (Team team : NewSetupActivity.currentState.getTeamsFromSuggestions().keySet()) {
            suggestedTeams.put(team, NewSetupActivity.currentState.getTeamsFromSuggestions().get(team));
        }

        teamState.setSuggestedTeams(suggestedTeams);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle(R.string.pick_teams);

        searchAdapter = new SetupSearchAdapter(this);
        searchList = (RecyclerView) findViewById(R.id.search_list);
        searchList.setAdapter(searchAdapter);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        cardViewList = (LinearLayout) scrollView.findViewById(R.id.card_view_list);
        searchCardView = (ViewGroup) cardViewList.findViewById(R.id.search_card_view);
        internationalCardView = (ViewGroup) cardViewList.findViewById(R.id.suggested_international_card_view);
        nationalCardView = (ViewGroup) cardViewList.findViewById(R.id.suggested_national_card_view);

        findViewById(R.id.coordinator_layout);

        // A search-list toggle goes into the local search map, and the refresh moves that team
        // from the suggestion cards into the search card. interactionListener is assigned further
        // down but is only read when the user taps.
        searchAdapter.setOnFollowChangedListener(new OnFollowChangedListener() {
            @Override
            public void onFollowChanged(Team team, boolean isFollowed) {
                teamState.getSearchTeams().put(team, isFollowed);
                refreshTeamLists();
                interactionListener.onInteraction();
            }
        });

        searchHeader = findViewById(R.id.search_header);
        loader = findViewById(R.id.loader);
        searchButton = (FloatingActionButton) findViewById(R.id.search_button);
        // searchMenuItem is created in onCreateOptionsMenu, so this button depends on the menu
        // having been built.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onInteraction();
                if (!searchExpanded) {
                    searchMenuItem.expandActionView();
                } else {
                    searchMenuItem.collapseActionView();
                }
                getAmazonService().recordButtonTap(Value.NEW_SETUP.getValue(), Value.SEARCH_BUTTON.getValue());
            }
        });

        // Every interaction marks local changes and adds to the shared interaction count; the
        // shared changes flag is set only once.
        interactionListener = new OnInteractionListener() {
            @Override
            public void onInteraction() {
                changesMade = true;
                NewSetupActivity.currentState.addTeamsInteraction();
                if (!NewSetupActivity.currentState.isChangesMadeInTeams()) {
                    NewSetupActivity.currentState.setChangesMadeInTeams();
                }
            }
        };

        TextView suggestedTeamsHeader = (TextView) findViewById(R.id.suggested_teams_header);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.new_setup_pick_menu, menu);

        nextMenuItem = menu.findItem(R.id.next);

        // The Next item may render as a custom button. Its click is forwarded to
        // onOptionsItemSelected so both forms share one path.
        SetupButtonProvider setupButtonProvider = (SetupButtonProvider) Util.getActionProvider(nextMenuItem);
        if (setupButtonProvider != null) {
            setupButtonProvider.setText(R.string.next);
            setupButtonProvider.setTextColor(Util.getColor(this, R.color.main_text_invert));
            setupButtonProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(nextMenuItem);
                }
            });
        }

        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SetupTeamSearchView) searchMenuItem.getActionView();

        // Expanding search swaps the card list for the search list and hides the search button and
        // Next. Either way the query and old results are cleared, and the cards are redrawn so
        // that toggles made during the search show up after collapsing.
        searchView.setOnSearchViewStatusChangeListener(new SetupTeamSearchView.SearchViewStatusChangeListener() {
            @Override
            public void statusChange(boolean isExpanded) {

                // Listen to actionbar events to see when expanded
                searchExpanded = isExpanded;
                searchList.setVisibility(searchExpanded ? View.VISIBLE : View.GONE);
                cardViewList.setVisibility(searchExpanded ? View.GONE : View.VISIBLE);

                searchView.setQuery("", false);
                searchAdapter.setData(null);
                searchList.setVisibility(searchExpanded ? View.VISIBLE : View.GONE);
                searchButton.setVisibility(searchExpanded ? View.GONE : View.VISIBLE);
                nextMenuItem.setVisible(!searchExpanded);

                refreshTeamLists();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to default handling; results come from text
                // changes instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ForzaLogger.log("searchWW", newText);

                // Null or empty text hides the list without searching, and each non-empty change
                // starts its own search.
                if (newText == null || newText.isEmpty()) {
                    searchList.setVisibility(View.GONE);
                } else {
                    searchList.setVisibility(View.VISIBLE);
                    runSearch(newText);
                }

                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home asks for confirmation only after changes; confirming or having no changes keeps the
        // stored search values and goes back. Next saves and advances. Any other id is still
        // reported as handled.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:

                // Records the close tap under the pick-teams step.
                getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_TEAMS_STEP.getValue(), Value.CLOSE_BUTTON.getValue());

                if (changesMade) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder
                            .setTitle(R.string.are_you_sure_close)
                            .setPositiveButton(R.string.discard, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Discard keeps the search values stored before this screen
                                    // and drops teams first found here.
                                    saveTeamSelections(false);
                                    onBackPressed();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                // Cancel only closes the dialog; nothing is saved and the screen
                                // stays.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    saveTeamSelections(false);
                    onBackPressed();
                }
                return true;
            case R.id.next:
                getAmazonService().recordButtonTap(Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_TEAMS_STEP.getValue(), Value.NEXT_BUTTON.getValue());

                proceedToNotifications();
                return true;
        }
        return true;
    }

    @Override
    protected boolean shouldTrackPageView() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without the shared setup state this step cannot run, so it finishes instead of saving
        // timers.
        if (NewSetupActivity.currentState == null) {
            finish();
            return;
        }
        // Step timers are paused and saved while the screen is not in front.
        NewSetupActivity.currentState.pauseAndSaveTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NewSetupActivity.currentState == null) {
            finish();
            return;
        }
        // Reports this step as shown, then redraws the cards so that they reflect the current
        // holders and toggles on every return.
        NewSetupActivity.currentState.onPageSelected(NewSetupActivity.SetupStep.PICK_TEAMS, Value.SETUP_GUIDE_AB_TEST_NEW_SETUP_PICK_TEAMS_STEP, Value.DEFAULT.getValue());

        refreshTeamLists();
    }

    /**
     * Two maps from team to followed flag: one for teams reached by search, one for teams shown in
     * the suggestion cards.
     */
    private static class TeamFollowState {


        /**
         * Null until onCreate sets it; every reader runs after that.
         */
        private HashMap<Team, Boolean> searchTeams;

        /**
         * Starts empty and is replaced in onCreate.
         */
        private HashMap<Team, Boolean> suggestedTeams = new HashMap<>();

        public HashMap<Team, Boolean> getSearchTeams() {
            return searchTeams;
        }

        public void setSuggestedTeams(HashMap<Team, Boolean> suggestedTeams) {
            this.suggestedTeams = suggestedTeams;
        }

        public void setSearchTeams(HashMap<Team, Boolean> searchTeams) {
            this.searchTeams = searchTeams;
        }

        public HashMap<Team, Boolean> getSuggestedTeams() {
            return suggestedTeams;
        }
    }

    @Override
    protected void onThemeLoaded(ForzaTheme theme) {
        super.onThemeLoaded(theme);

        // The search button takes the theme accent as background and the accent text colour for
        // its icon.
        searchButton.setBackgroundTintList(ColorStateList.valueOf(theme.getAccentColor()));
        searchButton.setColorFilter(theme.getAccentTextColor(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Searches off the main thread and shows the loader meanwhile. A null result hides the loader
     * and keeps the previous list. Initial follow state comes from the search map, then the
     * suggested map; teams missing from both start unfollowed.
     */
    private void runSearch(final String query) {
        new AsyncTask<Void, Void, Collection<ObjectAndCountHolder<Team>>>() {

            @Override
            protected Collection<ObjectAndCountHolder<Team>> doInBackground(Void... voids) {
                // Runs off the main thread; the pre and post steps run on the main thread, so they
                // can change views.
                return getForzaApplication().getSearchService().findTeamHolders(query);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                loader.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onPostExecute(Collection<ObjectAndCountHolder<Team>> objectAndCountHolders) {
                loader.setVisibility(View.GONE);
                if (objectAndCountHolders != null) {

                    // Results are wrapped as one SEARCH holder of fresh items, so follow flags
                    // come from the local maps rather than from shared items.
                    SetupTeamItemHolder setupTeamItemHolder = new SetupTeamItemHolder();
                    setupTeamItemHolder.setCategory(SetupFragment.TeamCategory.SEARCH);

                    Collection<SetupTeamItem> teamItems = new ArrayList<SetupTeamItem>();
                    for (ObjectAndCountHolder<Team> objectAndCountHolder : objectAndCountHolders) {
                        Team team = objectAndCountHolder.getObject();
                        SetupTeamItem item = new SetupTeamItem(team);
                        HashMap<Team, Boolean> suggestedTeams = teamState.getSuggestedTeams();

                        if (teamState.getSearchTeams().containsKey(team)) {
                            item.setFollowed(teamState.getSearchTeams().get(team));
                        } else if (suggestedTeams.containsKey(team)) {
                            item.setFollowed(suggestedTeams.get(team));
                        } else {
                            item.setFollowed(false);
                        }

                        teamItems.add(item);
                    }
                    setupTeamItemHolder.setItems(teamItems);

                    Collection<SetupTeamItemHolder> teamItemHolders = new ArrayList<SetupTeamItemHolder>();
                    teamItemHolders.add(setupTeamItemHolder);
                    // Replaces the adapter's data; toggles come back through the listener set in
                    // onCreate.
                    searchAdapter.setData(teamItemHolders);
                }
            }
        }.execute();
    }

    /**
     * Writes the search toggles into currentState. With save false, teams already in
     * currentState's search map keep their stored value, teams new to it are left out and no
     * holder item is changed.
     */
    private void saveTeamSelections(boolean save) {

        // Save toggles
        HashMap<Team, Boolean> teamsFromSearch = new HashMap<>();
        // Example of discard: stored {A: true}, local {A: false, B: true} → saved {A: true}, and B
        // is dropped.
        for (final Team team : teamState.getSearchTeams().keySet()) {
            boolean teamFollowed = teamState.getSearchTeams().get(team);

            // Discard path: the value stored before this screen wins, and new teams are left out.
            if (!save) {
                if (!NewSetupActivity.currentState.getTeamsFromSearch().containsKey(team)) continue;
                teamFollowed = NewSetupActivity.currentState.getTeamsFromSearch().get(team);
            }

            teamsFromSearch.put(team, teamFollowed);
        }

        // currentState's search map is replaced by the new map. On save it holds every local
        // search team with its toggle.
        NewSetupActivity.currentState.setTeamsFromSearch(teamsFromSearch);

        if (!save) return;

        // Save path: each search team is looked up by id in every holder, and the SEARCH holder is
        // remembered if one exists.
        for (final Team team : teamState.getSearchTeams().keySet()) {

            boolean teamExists = false;
            SetupTeamItemHolder searchHolder = null;
            for (SetupTeamItemHolder setupTeamItemHolder : NewSetupActivity.currentState.getSetupTeamItemHolders()) {

                if (setupTeamItemHolder.getCategory() == SetupFragment.TeamCategory.SEARCH) {
                    searchHolder = setupTeamItemHolder;
                }

                for (final SetupTeamItem setupTeamItem : setupTeamItemHolder.getItems()) {
                    // Each matching item in any holder takes the local toggle. An item with a
                    // notification item keeps it; one without gets DEFAULT or NONE as in
                    // proceedToNotifications.
                    if (team.getId() == setupTeamItem.getTeam().getId()) {
                        teamExists = true;
                        // Discard returns before this loop; on save every matching item takes the
                        // local search value.
                        if (!save && setupTeamItemHolder.getCategory() == SetupFragment.TeamCategory.SEARCH) continue;
                        // Transfer value
                        Boolean followState = teamState.getSearchTeams().get(team);
                        setupTeamItem.setFollowed(followState);
                        if (setupTeamItem.getNotificationItem() == null) {
                            NotificationItem notificationItem = new NotificationItem(team);
                            if (followState) {
                                notificationItem.setNotifications(SettingsHelper.getDefaultNotifications(getForzaApplication().getSettings()));
                                notificationItem.setStatus(NotificationStatus.DEFAULT);
                                setupTeamItem.setNotificationItem(notificationItem);
                            } else {
                                notificationItem.setNotifications(new HashSet<>());
                                notificationItem.setStatus(NotificationStatus.NONE);
                                setupTeamItem.setNotificationItem(notificationItem);
                            }

                        }
                    }
                }
            }

            if (!teamExists) {
                // A team found in no holder is added with its toggle state, with DEFAULT
                // notifications if followed and none otherwise. It joins the SEARCH holder, which
                // is created and appended if none exists.
                boolean followState = teamState.getSearchTeams().get(team);
                // Built with the toggle already set, and its notification item is attached before
                // the item joins a holder.
                SetupTeamItem item = new SetupTeamItem(team, followState);

                NotificationItem notificationItem = new NotificationItem(team);
                if (followState) {
                    notificationItem.setNotifications(SettingsHelper.getDefaultNotifications(getForzaApplication().getSettings()));
                    notificationItem.setStatus(NotificationStatus.DEFAULT);
                } else {
                    notificationItem.setNotifications(new HashSet<>());
                    notificationItem.setStatus(NotificationStatus.NONE);
                }
                item.setNotificationItem(notificationItem);

                if (searchHolder != null) {
                    searchHolder.getItems().add(item);
                } else {
                    searchHolder = new SetupTeamItemHolder();
                    searchHolder.setCategory(SetupFragment.TeamCategory.SEARCH);
                    Collection<SetupTeamItem> tempList = new ArrayList<SetupTeamItem>();
                    tempList.add(item);
                    searchHolder.setItems(tempList);

                    // Appended to the shared list so later steps see it. On the next outer pass
                    // the scan finds it by its SEARCH category, so later new teams join it instead
                    // of creating another.
                    NewSetupActivity.currentState.getSetupTeamItemHolders().add(searchHolder);
                }
            }
        }
    }
}
