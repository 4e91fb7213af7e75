/*
 * Runs a search screen: the query typed into the menu search view goes to SearchViewModel, which
 * acts as its query listener, and each SearchResponse comes back through onChanged. onChanged
 * drops responses with a lower sequence number than the highest seen, stores the rest in response,
 * and setData rebuilds sectionContainer from the recent searches (when response is null) or from
 * the response's sections. An ad card from SearchAdController is placed in the recent list or the
 * container, depending on the empty state and whether the controller reported an ad as displayed.
 * Boolean flags shared between the focus, clear and lifecycle callbacks decide which search events
 * are recorded. Calls must come in order: onAttach sets activity and the input manager,
 * onCreateView uses the application, onActivityCreated creates the view model, and
 * onCreateOptionsMenu wires the search view to it.
 */
package se.velrivik.livescore.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleObserver;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.kodein.di.DKodein;
import org.kodein.di.TypesKt;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.MatchListSearchView;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.activities.search.SearchRepository;
import se.velrivik.livescore.activities.search.SearchViewModel;
import se.velrivik.livescore.adapters.PlayerSearchResult;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.OnAdLoadedListener;
import se.velrivik.livescore.ads.SearchAdCard;
import se.velrivik.livescore.ads.controllers.SearchAdController;
import se.velrivik.livescore.ads.controllers.WebAdController;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.bitmaps.BitmapCache;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.remote.old_entities.Player;
import se.velrivik.livescore.model.remote.old_entities.Team;
import se.velrivik.livescore.model.remote.old_entities.UniqueTournament;
import se.velrivik.livescore.remote.requests.SearchResponse;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.storage.FirebaseRemoteConfigStorage;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.FeatureFlag;
import se.velrivik.livescore.utils.ViewUtil;
import se.velrivik.livescore.utils.di.KodeinKt;
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class SearchFragment extends ForzaListFragment implements SearchResultListener, Observer<SearchResponse>, LifecycleObserver, OnAdLoadedListener, WebAdController.OnDisplayedListener {
    /**
     * Shown in place of sectionContainer by setNoResultsVisible when a non-empty query has no
     * sections.
     */
    private TextView nothingFoundView;
    /**
     * Set in onAttach only when the context is an Activity; getForzaApplication, the dialog and
     * the player image loading all read it.
     */
    private Activity activity;
    /**
     * Supplied through setMainNavigationHolder; getReferralName reads the previous tab from it, so
     * it has to be set before that is asked.
     */
    private MainNavigationHolder mainNavigationHolder;
    private SearchViewModel viewModel;

    /**
     * Taken from the activity in onAttach; showKeyboard and hideKeyboard do nothing while it is
     * null.
     */
    InputMethodManager inputMethodManager;
    /**
     * Emptied and refilled on every setData call; the ad card can also be added to it by
     * updateAdVisibility.
     */
    private ViewGroup sectionContainer;
    /**
     * Null means show recent searches instead of results; changed only through setResponse, which
     * also redraws.
     */
    private SearchResponse response = null;
    /**
     * Sections whose show-more row was tapped. It survives redraws, so a section stays expanded as
     * long as contains() still matches it on the next setData.
     */
    private Set<SearchResponse.Section> expandedSections = new HashSet();
    private MatchListSearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * Passed with each focus event; onStart and didHide set it false, while onResume and every
     * focus change set it back to true.
     */
    private boolean shouldTrackFocus = true;
    /**
     * Set after a result row is tapped so trackSearch skips recording a cancel for the text still
     * in the box; trackSearchCancelled resets it.
     */
    private boolean resultTapped = false;
    /**
     * Set once a cancel is recorded so trackSearch does not record a second one; onResume resets
     * it.
     */
    private boolean cancelTracked = false;
    private View emptyStateView;
    private View scrollView;
    /**
     * resetSearchView sets this false so the next empty-query pass in onChanged skips the
     * SEARCH_DELETE event; that pass sets it back to true.
     */
    private boolean clearingQuery = true;
    /**
     * Read from remote config in onCreateView, defaulting to true; it controls the empty-state
     * prompt and whether the mode buttons appear on focus.
     */
    private boolean playerSearchEnabled = true;
    /**
     * True after a response for a non-empty query; onChanged and the clear listener use it to
     * decide whether a cancel should be recorded.
     */
    private boolean hasSearched = false;

    private PicassoImageHelper picassoImageHelper;
    private BitmapCache bitmapCache;

    private SearchAdController searchAdController;
    private SearchAdCard searchAdCard;
    /**
     * Last value from onDisplayed; while true the recent list is cut to three rows and
     * updateAdVisibility may show the ad card.
     */
    private boolean adDisplayed;

    //couple of private functions for use when we change screen.

    private void resetSearchView(){
        // Runs from onPause and didHide. The query is set without submitting, and if onChanged
        // later sees the empty query it skips the delete event because clearingQuery is false,
        // then restores the flag.
        if (searchView != null) {
            //clear the search bar, so it is empty when returning to this screen.
            searchView.clearFocus();
            searchView.setQuery("",false);
            //but we don't want to track this cancellation.
            clearingQuery = false;
            //and hide the keyboard
            hideKeyboard();
        }
    }

    private void hideKeyboard(){
        // Hides the keyboard bound to the search field's window; used on scroll, on any touch in
        // the results, and when the screen is left.
        if(inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    private void setupViewModel() {
        // Called from onActivityCreated, so viewModel stays null until then; didHide and didShow
        // guard against that, while onResume and the menu setup expect it to exist.
        ForzaApplication application = getForzaApplication();
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance and
        // its recent searches are returned when the view is recreated.
        this.viewModel = ViewModelProviders.of(
                this, new SearchViewModel.Factory(
                        this,
                        SearchRepository.Companion.getInstance(application)
                )).get(SearchViewModel.class);
        // Any change to the recent searches redraws the screen; when response is non-null, setData
        // uses the recent list only to decide whether the response keeps its RECENT section.
        viewModel.getRecentSearchResults().observe(this, searchResults -> setData());

        viewModel.getEmptyState().observe(this, data -> {
            // The empty-state value picks between the ad card and the empty-state prompt.
            updateAdVisibility(data);
        });

        // A submitted query that parses as a zenromex URI is opened as a deep link, and the
        // listener returns true. Any other text returns false and is searched as usual.
        viewModel.setOnQueryTextSubmitListener(query -> {
            Uri uri = Uri.parse(query);
            if ("zenromex".equals(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            return false;
        });
    }

    //asks before removing all the recent entries once user has clicked 'clear'.
    private void showClearResultsDialog() {
        // Themed wrapper so the dialog uses the app's dialog style rather than the activity theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.LiveScore_DialogStyle));
        builder.setTitle(R.string.clear_search_results_title);
        builder.setMessage(R.string.areYouSure);
        builder.setPositiveButton(R.string.clear, (dialog, which) -> SearchFragment.this.clearSearchResults());
        // A null listener on cancel just dismisses the dialog without touching the recent
        // searches.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    private void showKeyboard(){
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // open closes it.
        if(inputMethodManager != null)
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
    }

    private void trackSearchChange(String trackingType){
        // Not forced: a cancel is recorded only if a search happened or text is still in the box
        // and nothing was tapped.
        trackSearch(false,trackingType);
    }

    private ForzaApplication getForzaApplication(){
        // Needs activity from onAttach; the cast relies on the app's Application class being
        // ForzaApplication.
        return (ForzaApplication) activity.getApplication();
    }

    public void clearSearchResults() {
        // The screen updates through the recent-results observer in setupViewModel, while the
        // toast is shown right after the request.
        viewModel.clearRecentSearches();
        Toast.makeText(getActivity(), R.string.search_results_cleared, Toast.LENGTH_SHORT).show();
    }

    public void focusSearch(){
        // Used by taps on the empty-state view; nothing happens until the menu has created
        // searchView.
        if(searchView != null){
            searchView.requestFocus();
            showKeyboard();
        }
    }

    public void didHide(){
        // Stops observing results first so responses that arrive while the tab is hidden are not
        // drawn.
        super.didHide();
        if (viewModel != null) {
            viewModel.getSearchResults().removeObserver(this);
        }
        // Records a cancel tagged as a tab change when a search was made or text was left
        // unsubmitted, before the field is cleared below.
        trackSearchChange(Value.SEARCH_CHANGE_TAB.getValue());
        // The search view may regain focus when the tab comes back; that focus event is then sent
        // with this flag false.
        shouldTrackFocus = false;
        resetSearchView();
    }

    public void didShow(){
        super.didShow();
        if (viewModel != null) {
            // Observing again with the same owner and observer is allowed, so didShow and onResume
            // can both call this.
            viewModel.getSearchResults().observe(this, this);
        }
    }


    //The referral is the tab the user came from.
    @Override
    protected String getReferralName() {
        // Referral is the previous tab's tracking value, so mainNavigationHolder has to be set
        // before tracking asks for it.
        return mainNavigationHolder.getPreviousTabValue().getValue();
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The view exists by now; the click listeners built in onCreateView read viewModel only
        // when tapped, so creating it here is early enough.
        setupViewModel();
    }

    @Override
    public void onAdLoaded(AdzerkAd ad) {
        // Only logs the loaded ad; the card is shown through onDisplayed instead.
        Timber.d("LOLZ Got here %s", ad);
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // Uses activity, so this depends on the context having been an Activity on this or an
        // earlier attach.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated before setupSearchMenu looks up action_search in it.
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        setupSearchMenu(menu);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Needed so onCreateOptionsMenu runs and the search view is created.
        setHasOptionsMenu(true);

        View view = layoutInflater.inflate(R.layout.search_fragment, viewGroup, false);
        if (view != null) {
            scrollView = view.findViewById(R.id.search_scroll_view);
            // setOnScrollChangeListener only exists from API 23, so older devices do not hide the
            // keyboard on scroll.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener((scrolled, scrollX, scrollY, oldScrollX, oldScrollY) -> hideKeyboard());
            }

            ForzaApplication application = getForzaApplication();
            ForzaTheme theme = application.getCurrentTheme();
            sectionContainer = (ViewGroup) view.findViewById(R.id.section_container);
            nothingFoundView = (TextView) view.findViewById(R.id.nothing_found);
            nothingFoundView.setTextColor(theme.getMatchlistTextColor());
            emptyStateView = view.findViewById(R.id.empty_state_info);
            emptyStateView.setOnClickListener(clicked ->  focusSearch());
            final View teamsAndComps = view.findViewById(R.id.teamsAndCompsButton);
            // Teams and competitions starts tinted as active and players as disabled; the focus
            // listener later retints by the view model's actual mode.
            tintButton(teamsAndComps, theme);
            teamsAndComps.setOnClickListener(clicked -> {
                // Tapping the already active mode does nothing; switching retints both buttons and
                // reruns the search with the current text in the new mode.
                if (viewModel.getSearchMode() != SearchRepository.SearchMode.TEAMS_AND_COMPETITIONS) {
                    tintButton(clicked, getForzaApplication().getCurrentTheme());
                    applyDisabledTint(view.findViewById(R.id.playersButton));
                    viewModel.setSearchMode(SearchRepository.SearchMode.TEAMS_AND_COMPETITIONS);
                    // searchView comes from the options menu, so these buttons assume the menu has
                    // been created.
                    viewModel.search(searchView.getQuery().toString());
                }
            });

            final View players = view.findViewById(R.id.playersButton);
            applyDisabledTint(players);
            players.setOnClickListener(clicked -> {
                if (viewModel.getSearchMode() != SearchRepository.SearchMode.PLAYERS) {
                    applyDisabledTint(view.findViewById(R.id.teamsAndCompsButton));
                    tintButton(clicked, getForzaApplication().getCurrentTheme());
                    viewModel.setSearchMode(SearchRepository.SearchMode.PLAYERS);
                    viewModel.search(searchView.getQuery().toString());
                }
            });

            // Defaults to true when the remote flag is missing.
            playerSearchEnabled = FirebaseRemoteConfigStorage.Companion.getInstance(getForzaApplication()).getBoolean(FeatureFlag.PLAYER_SEARCH.getKey(), true);
            TextView emptyStateMessage = view.findViewById(R.id.empty_state_message);
            emptyStateMessage.setText(playerSearchEnabled ? R.string.search_for_team_tournament_or_player
                    : R.string.search_for_team_or_tournament);
            // The tag carries the tracked-view name for this screen.
            view.setTag(TrackedView.SEARCH.getValue());

            // Collaborators are fetched from the Kodein container tied to this fragment rather
            // than built here.
            DKodein kodein = KodeinKt.getDirectKodein(this);

            picassoImageHelper = kodein.Instance(TypesKt.TT(PicassoImageHelper.class), null);
            bitmapCache = kodein.Instance(TypesKt.TT(BitmapCache.class), null);
            AnalyticsEngine analyticsEngine = kodein.Instance(TypesKt.TT(AnalyticsEngine.class), null);

            searchAdCard = new SearchAdCard(
                    requireContext(),
                    picassoImageHelper,
                    bitmapCache,
                    analyticsEngine
            );
            searchAdCard.updateWithTheme(theme);

            // onCreateView can run again for the same fragment when its view is recreated, so the
            // old controller is destroyed before a new one is bound to the new card.
            if (searchAdController != null) {
                searchAdController.destroy();
            }
            searchAdController = new SearchAdController(
                    requireActivity(),
                    searchAdCard,
                    kodein.Instance(TypesKt.TT(Handler.class), null)
            );
            // The controller reports display changes back through onDisplayed.
            searchAdController.setOnDisplayedListener(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller outlives view recreation and is destroyed only with the fragment here, or
        // when onCreateView replaces it.
        if (searchAdController != null) {
            searchAdController.destroy();
        }
    }

    @Override
    public void onDisplayed(boolean show) {
        // Stored first because setData and updateAdVisibility both read it.
        adDisplayed = show;
        // Only the recent-search screen depends on the ad state, so a redraw is needed only when
        // no response is shown: e.g. six recent searches shrink to three rows with the card after
        // them.
        if (show && response == null) {
            setData();
            updateAdVisibility(viewModel.getEmptyState().getValue());
        }
    }

    public void onPause() {
        super.onPause();
        // Clears the query and hides the keyboard so the screen is empty when the user returns.
        resetSearchView();
        if (searchAdController != null) {
            searchAdController.onPause();
        }
    }

    public void onResume() {
        super.onResume();
        // A fresh visit may track focus and a new cancel again.
        shouldTrackFocus = true;
        cancelTracked = false;
        viewModel.getSearchResults().observe(this, this);
        if (searchAdController != null) {
            searchAdController.onResume();
        }
    }

    public void onStart() {
        super.onStart();
        // onResume follows and sets it back to true, so this affects only focus events that fire
        // between start and resume.
        shouldTrackFocus = false;
    }


    public void setData() {
        // skip when the fragment is no longer attached.
        if (!isAdded()) {
            return;
        }
        List<SearchResponse.Section> list =
                response != null ? response.getSections() : null;
        List<SearchResult> recentResults = (List) viewModel.getRecentSearchResults().getValue();

        // With no recent searches, the RECENT section is dropped from the response's own list, so
        // it stays removed for later redraws of the same response.
        if ((recentResults == null || recentResults.isEmpty()) && list != null && !list.isEmpty()) {
            SearchResponse.Section recentSection = null;
            for (SearchResponse.Section section2 : list) {
                if (section2.getType() == SearchResponse.Section.SectionType.RECENT) {
                    recentSection = section2;
                }
            }
            list.remove(recentSection);
        }
        sectionContainer.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        // No response: draw only the recent searches, or nothing at all if there are none.
        if (response == null) {
            if (recentResults != null && !recentResults.isEmpty()) {
                View recentSectionView = layoutInflater.inflate(R.layout.search_recent_section, sectionContainer, false);
                TextView headerText = (TextView) recentSectionView.findViewById(R.id.header_text);
                TextView clearButton = (TextView) recentSectionView.findViewById(R.id.header_action_text);
                ViewGroup recentList = (ViewGroup) recentSectionView.findViewById(R.id.objects);
                clearButton.setText(R.string.clear);
                clearButton.setVisibility(View.VISIBLE);
                // Accent colour from resources is the fallback; a current theme overrides it and
                // also colours the header.
                int color = ContextCompat.getColor(activity, R.color.accent);
                ForzaTheme currentTheme = getForzaApplication().getCurrentTheme();
                if (currentTheme != null) {
                    color = currentTheme.getAccentColor();
                    headerText.setTextColor(currentTheme.getMatchlistTextColor());
                }
                clearButton.setTextColor(color);
                clearButton.setOnClickListener(view -> showClearResultsDialog());
                // With an ad displayed at most three rows are drawn: for five recent results
                // subList(0, 3) gives three, for two it gives both; with no ad all five are drawn.
                for (SearchResult recentResult : recentResults.subList(0, adDisplayed ? Math.min(recentResults.size(), 3) : recentResults.size())) {
                    if (recentResult != null) {
                        View recentItemView = layoutInflater.inflate(R.layout.recent_search_result_item, sectionContainer, false);
                        ((TextView) recentItemView.findViewById(R.id.title)).setText(getObjectName(recentResult.getIdObject()));
                        TextView subtitleText = recentItemView.findViewById(R.id.subtitle);
                        boolean hasSubtitle = recentResult.getSubtitle() != null && !recentResult.getSubtitle().isEmpty();
                        if (hasSubtitle) {
                            subtitleText.setText(recentResult.getSubtitle());
                            subtitleText.setVisibility(View.VISIBLE);
                        } else {
                            subtitleText.setVisibility(View.GONE);
                        }
                        loadResultImages(recentResult, (ImageView) recentItemView.findViewById(R.id.image), (ImageView) recentItemView.findViewById(R.id.flag));
                        recentItemView.setOnClickListener(view -> {
                            // A recent tap has no response id and a new RECENT section, which also
                            // keeps onSearchResult from adding it to recents again.
                            SearchFragment.this.onSearchResult(recentResult, "", new SearchResponse.Section(SearchResponse.Section.SectionType.RECENT));
                            SearchFragment.this.resultTapped = true;
                        });
                        final ImageView removeButton = (ImageView) recentItemView.findViewById(R.id.remove_button);
                        removeButton.setOnClickListener(view -> {
                            SearchFragment.this.viewModel.removeRecentSearch(recentResult);

                            String description;
                            IdObject idObject = recentResult.getIdObject();

                            // for teams and competitions take the name from the idObject, for the others from the search result.
                            if (idObject instanceof Team) {
                                Team team = (Team) idObject;
                                description = team.getName();
                            } else if (idObject instanceof UniqueTournament) {
                                UniqueTournament uniqueTournament = (UniqueTournament) idObject;
                                description = uniqueTournament.getName();
                            } else {
                                description = recentResult.getName();
                            }

                            // The toast name comes from the team or tournament object when there
                            // is one, otherwise from the result itself.
                            Toast.makeText(SearchFragment.this.getActivity(), SearchFragment.this.getString(R.string.x_removed, description), Toast.LENGTH_SHORT).show();
                        });
                        recentList.addView(recentItemView);
                    }
                }
                // The ad card goes after the recent rows and is themed again because the theme may
                // have changed since it was created.
                ViewUtil.addViewSafe(recentList, searchAdCard);
                searchAdCard.updateWithTheme(currentTheme);
                sectionContainer.addView(recentSectionView);
                return;
            }
            return;
        }
        // A non-empty query with no sections shows the no-results message and records the event;
        // an empty query falls through and draws nothing.
        if ((list == null || list.isEmpty()) && searchView.getQuery().length() > 0) {
            String query = searchView.getQuery().toString();

            nothingFoundView.setText(getString(R.string.no_results_for, query));
            setNoResultsVisible(true);

            getForzaApplication()
                    .getAmazonService()
                    .recordSearchNoResults(
                            TrackedView.SEARCH.getValue(),
                            viewModel.getSearchMode().getTrackingString(),
                            query,
                            String.valueOf(System.currentTimeMillis()));

            return;
        }
        // Restores the container in case an earlier response showed the no-results message.
        setNoResultsVisible(false);
        // Every row in this response shares the id passed on to onSearchResult when tapped.
        String responseId = response != null ? response.getResponseId() : "";
        if (list == null) {
            list = new ArrayList();
        }
        for (SearchResponse.Section section : list) {
            View sectionView = layoutInflater.inflate(R.layout.search_result_section, sectionContainer, false);
            sectionView.findViewById(R.id.header_action_text).setVisibility(View.GONE);
            TextView sectionTitle = (TextView) sectionView.findViewById(R.id.header_container).findViewById(R.id.header_text);
            int stringResource = section.getType().getStringResource();
            // A resource id of 0 means the section type has no string, so the section's own
            // fallback name is used.
            if (stringResource != 0) {
                sectionTitle.setText(stringResource);
            } else {
                sectionTitle.setText(section.getSectionFallbackName());
            }
            // UI entry for seeing the sequence number of each search response.
            if (Constants.DEBUG && response != null) {
                sectionTitle.setText(sectionTitle.getText() + " sequence: " + response.getSequenceNumber());
            }
            ViewGroup sectionResults = (ViewGroup) sectionView.findViewById(R.id.objects);
            List<SearchResult> resultsToHide = section.getResultsToHide();
            List<SearchResult> resultsToShow = section.getResultsToShow();
            boolean isSectionExpanded = expandedSections.contains(section);
            // When getResultsToShow returns the section's own list the added rows stay in it, and
            // the containsAll check keeps a later redraw from adding them a second time.
            if (isSectionExpanded && !resultsToShow.containsAll(section.getResultsToHide())) {
                resultsToShow.addAll(section.getResultsToHide());
            }
            for (SearchResult sr : resultsToShow) {
                //Fill in a missing query from the search field.
                if ((sr.getQuery() == null) && (searchView != null) && (searchView.getQuery() != null)) {
                    sr.setQuery(searchView.getQuery().toString());
                }
                View resultView = layoutInflater.inflate(R.layout.search_result_item, sectionContainer, false);
                IdObject idObject = sr.getIdObject();
                // Normal row type, so the header fields of the tag stay null.
                SearchResultTag searchResultTag = createResultTag(resultView, AdapterViewType.NORMAL_VIEW_TYPE.getId());
                // The image is hidden by default and shown only by the branches or loaders that
                // set a picture.
                searchResultTag.image.setVisibility(View.GONE);
                SearchResult.SearchResultType type = sr.getType();

                // Teams and tournaments are titled from their id object; players use the result's
                // name; other types use the title only when it is non-empty.
                if ((idObject != null) && (type == SearchResult.SearchResultType.TEAM)) {
                    Team team = (Team) idObject;
                    searchResultTag.titleText.setText(team.getName());
                } else if ((idObject != null) && (type == SearchResult.SearchResultType.TOURNAMENT)) {
                    UniqueTournament tournament = (UniqueTournament) idObject;
                    searchResultTag.titleText.setText(tournament.getName());
                } else if (type == SearchResult.SearchResultType.PLAYER) {
                    searchResultTag.titleText.setText(sr.getName());
                    searchResultTag.image.setVisibility(View.VISIBLE);
                    String photoURL = PlayerPhoto.getPhotoUrl(activity, sr.getObjectId().longValue(), PlayerPhoto.PhotoSizeType.SMALL_ROUND);
                    int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);
                    Drawable placeholder = PlayerPhoto.getPlaceholder(activity.getResources(), activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_lineup_player), bitmapCache);
                    // Round transform with a square target size taken from the squad portrait
                    // dimension, and the same placeholder for loading and error.
                    picassoImageHelper.loadInto(photoURL, searchResultTag.image, false, placeholder, placeholder, new BitmapModifier.RoundBitmapTransform(), new Pair<Integer, Integer>(Integer.valueOf(dimensionPixelSize), Integer.valueOf(dimensionPixelSize)));
                    loadNationalityFlag((PlayerSearchResult) sr, searchResultTag.flag);
                } else {
                    String title = sr.getTitle();
                    if (title != null && !title.isEmpty()) {
                        searchResultTag.titleText.setText(title);
                    }
                }
                String subtitle = sr.getSubtitle();
                // An empty subtitle leaves the view at its layout default.
                if (subtitle != null && !subtitle.isEmpty()) {
                    searchResultTag.subtitleText.setVisibility(View.VISIBLE);
                    searchResultTag.subtitleText.setText(subtitle);
                }
                loadResultImages(sr, searchResultTag.image, searchResultTag.flag);
                searchResultTag.itemView.setOnClickListener(view -> {
                    SearchFragment.this.onSearchResult(sr, responseId, section);
                    SearchFragment.this.resultTapped = true;
                });
                sectionResults.addView(resultView);
            }
            // a "show x more" row for the hidden results of a collapsed section.
            if (!isSectionExpanded && resultsToHide != null && !resultsToHide.isEmpty()) {
                View showMoreView = layoutInflater.inflate(R.layout.search_result_item, sectionContainer, false);
                SearchResultTag showMoreTag = createResultTag(showMoreView, AdapterViewType.NORMAL_VIEW_TYPE.getId());
                showMoreTag.titleText.setText(getString(R.string.show_x_more, new Object[]{Integer.valueOf(resultsToHide.size())}));
                showMoreTag.subtitleText.setVisibility(View.GONE);
                showMoreTag.image.setImageResource(R.drawable.ic_expand_more_24px);
                showMoreTag.image.setVisibility(View.VISIBLE);
                showMoreView.setOnClickListener(view -> {
                    SearchFragment.this.expandedSections.add(section);
                    SearchFragment.this.setData();
                });
                sectionResults.addView(showMoreView);
            }
            sectionContainer.addView(sectionView);
        }
        // Run after all rows are added so every new row also hides the keyboard on touch; the
        // recent-search path returns earlier and skips this.
        setTouchToHideKeyboard(scrollView);
    }

    public void setMainNavigationHolder(MainNavigationHolder mainNavigationHolder) {
        this.mainNavigationHolder = mainNavigationHolder;
    }

    /**
     * Sets the listener for touches / swipes anywhere on all child views of view. This should recursively be all children.
     * When the view is touched, the keyboard be hidden.
     * @param view view to set listeners on.
     */
    public void setTouchToHideKeyboard(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        view.setOnTouchListener((v, event) -> {
            // Returning false leaves the touch unconsumed, so clicks and scrolling on the touched
            // view still work.
            hideKeyboard();
            return false;
        });

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Depth-first over the children, so nested rows inside each section also get the
            // listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchToHideKeyboard(innerView);
            }
        }
    }

    public void setVisible(boolean visible) {
        if (searchAdController != null) {
            // An ad is requested only when the controller has none; the controller is then resumed
            // and told it is visible.
            if (visible) {
                // request an ad if none is loaded yet
                if (searchAdController.getAd() == null) {
                    searchAdController.requestAdAsync(this);
                }
                searchAdController.onResume();
            } else {
                // Hiding pauses the controller before it is told it is not visible.
                searchAdController.onPause();
            }
            searchAdController.setVisible(visible);
        }
    }

    protected boolean shouldTrackPageView() {
        // Page views are tracked only while the fragment is visible.
        return isVisible();
    }

    private void trackSearchCancelled(String cancelledBy) {

        // The current text is recorded as the cancelled query, so this runs before the field is
        // cleared.
        String query = searchView.getQuery().toString();

        getForzaApplication()
                .getAmazonService()
                .recordSearchCancelled(
                        TrackedView.SEARCH.getValue(),
                        viewModel.getSearchMode().getTrackingString(),
                        query,
                        String.valueOf(System.currentTimeMillis()),
                        1,
                        cancelledBy);

        // After a cancel the tapped flag is reset and cancelTracked blocks a second record until
        // onResume.
        resultTapped = false;
        cancelTracked = true;
    }

    private void tintButton(View view, ForzaTheme theme){
        // SRC mode replaces the background's colours with the theme's dark accent, marking the
        // active mode.
        view.getBackground().setColorFilter(
                theme.getAccentDarkColor(),
                PorterDuff.Mode.SRC);
    }

    private void applyDisabledTint(View view){
        Context context = getContext();
        // Skipped while detached, since the disabled colour needs a context.
        if (context != null) {
            int buttonDisabledColor = Util.getColor(context, R.color.button_disabled_color);
            view.getBackground().setColorFilter(buttonDisabledColor, PorterDuff.Mode.SRC);
        }
    }

    private void setResponse(SearchResponse response) {
        // Every new response, including null, redraws straight away.
        this.response = response;
        setData();
    }

    private void setupSearchMenu(Menu menu) {
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (MatchListSearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        // The view model receives each text change and submission, and responses come back through
        // onChanged.
        searchView.setOnQueryTextListener(viewModel);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        searchView.setGravity(Gravity.START);
        // Integer.MAX_VALUE lets the search field use the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.clearFocus();
        searchView.setOnQueryTextFocusChangeListener((view, z) -> {
            // With player search on, the mode buttons appear only while the field has focus, and
            // the active mode is tinted again each time.
            if (playerSearchEnabled){
                View v = getView();
                int visibility = z ? View.VISIBLE : View.GONE;

                if (v != null) {
                    v.findViewById(R.id.searchOptionsContainer).setVisibility(visibility);

                    View mode = viewModel.getSearchMode() == SearchRepository.SearchMode.TEAMS_AND_COMPETITIONS ?
                            v.findViewById(R.id.teamsAndCompsButton) : v.findViewById(R.id.playersButton);
                    tintButton(mode, getForzaApplication().getCurrentTheme());
                }
            }

            // Focus is recorded only when gaining it while the fragment is visible;
            // shouldTrackFocus is sent with the event and then set true for later changes.
            if ((z) && (isVisible())) {
                getForzaApplication()
                        .getAmazonService()
                        .recordSearchInputFocused(
                                TrackedView.SEARCH.getValue(),
                                viewModel.getSearchMode().getTrackingString(),
                                String.valueOf(System.currentTimeMillis()),
                                shouldTrackFocus,
                                1);
            }

            shouldTrackFocus = true;
        });

        searchView.setOnSearchClearedListener(charSequence -> {
            // After a clear, trackSearch is forced, so one cancel tagged SEARCH_CLEAR is recorded
            // even if hasSearched was already false.
            hasSearched=false;
            trackSearch(true, Value.SEARCH_CLEAR.getValue());
        });
    }

    private void trackSearch(boolean forceNewSearch, String trackingString){

        // If forced or a search has happened, the previous search has been cancelled
        if(forceNewSearch || hasSearched)
        {
            trackSearchCancelled(trackingString);
        }

        // If cancellation hasn't already been tracked and a result hasn't been tapped and there is text in the search box, track the search as cancelled
        if ((!cancelTracked) && (!resultTapped)) {
            if (searchView != null) {
                if ((searchView.getQuery() != null) && (searchView.getQuery().length() > 0)) {
                    trackSearchCancelled(trackingString);
                }
            }
        }
    }

    private void loadNationalityFlag(PlayerSearchResult result, ImageView target) {
        Long nationalityId = result.getNationalityId();
        // Without a nationality id the flag view keeps its previous visibility.
        if (nationalityId != null) {
            String flagUrl = Flags.getFlagUrl(nationalityId, false);
            picassoImageHelper.loadInto(flagUrl, target);
            target.setVisibility(View.VISIBLE);
        }
    }

    private String getObjectName(IdObject team2) {
        if (team2 instanceof Team) {
            return ((Team) team2).getName();
        }
        if (team2 instanceof UniqueTournament) {
            return ((UniqueTournament) team2).getName();
        }
        if (team2 instanceof Player) {
            return ((Player) team2).getName();
        }
        // Any other kind of object is shown as "?".
        return "?";
    }

    private void loadResultImages(final SearchResult result, final ImageView imageView, ImageView flagView) {
        // Teams show a badge only when a badge url exists; tournaments show their category flag
        // from the id object; players get a round photo and a nationality flag.
        if (SearchResult.SearchResultType.TEAM == result.getType()) {
            String teamBadge = TeamBadge.getBadgeUrl(result.getObjectId().longValue());
            if (teamBadge != null) {
                imageView.setVisibility(View.VISIBLE);
                PicassoHelper.loadWithCallback(getContext(), teamBadge, imageView, new TeamBadgeCallback(this, imageView));
            }
        } else if (SearchResult.SearchResultType.TOURNAMENT == result.getType()) {
            imageView.setVisibility(View.VISIBLE);
            Flags.loadFlag(getContext(), ((UniqueTournament) result.getIdObject()).getCategory(), result.getObjectId().longValue(), true, imageView);
        } else if (SearchResult.SearchResultType.PLAYER == result.getType()) {
            imageView.setVisibility(View.VISIBLE);
            String photoUrl = PlayerPhoto.getPhotoUrl(activity, result.getObjectId().longValue(), PlayerPhoto.PhotoSizeType.MEDIUM_ROUND);
            int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);
            Drawable placeholder = PlayerPhoto.getPlaceholder(activity.getResources(), activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_lineup_player), bitmapCache);
            picassoImageHelper.loadInto(photoUrl, imageView, false, placeholder, placeholder, new BitmapModifier.RoundBitmapTransform(), new Pair<Integer, Integer>(Integer.valueOf(dimensionPixelSize), Integer.valueOf(dimensionPixelSize)));
            loadNationalityFlag((PlayerSearchResult) result, flagView);
        }
    }

    private void setNoResultsVisible(boolean b){
        // Exactly one of the message and the results container is visible at a time.
        if (b){
            nothingFoundView.setVisibility(View.VISIBLE);
            sectionContainer.setVisibility(View.GONE);
        } else {
            nothingFoundView.setVisibility(View.GONE);
            sectionContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateAdVisibility(final Boolean showAd) {
        // A null empty-state value counts as false.
        Boolean you = showAd != null ? showAd : false;
        // Empty state with an ad displayed shows the card and hides the prompt; empty state
        // without an ad shows the prompt; otherwise the prompt is hidden. INVISIBLE keeps its
        // layout space.
        if (you && adDisplayed) {
            ViewUtil.addViewSafe(sectionContainer, searchAdCard);
            searchAdCard.updateWithTheme(getForzaApplication().getCurrentTheme());
            emptyStateView.setVisibility(View.INVISIBLE);
        } else {
            emptyStateView.setVisibility(you ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected SearchResultTag createResultTag(View view, int i) {
        SearchResultTag searchResultTag = new SearchResultTag(view);
        // Header views are looked up only for the header row type; normal rows leave them null.
        if (i == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
            searchResultTag.headerText = (TextView) view.findViewById(R.id.header_text);
            searchResultTag.headerActionText = (TextView) view.findViewById(R.id.header_action_text);
        }
        searchResultTag.titleText = (TextView) view.findViewById(R.id.title);
        searchResultTag.subtitleText = (TextView) view.findViewById(R.id.subtitle);
        searchResultTag.image = (ImageView) view.findViewById(R.id.image);
        searchResultTag.flag = (ImageView) view.findViewById(R.id.flag);
        return searchResultTag;
    }

    @Override
    public void onSearchResult(SearchResult searchResult, String str, SearchResponse.Section section) {
        // The result's index within its section is passed along with the response id and the
        // current mode.
        Util.openSearchResult(
                activity,
                str,
                section,
                searchResult,
                viewModel.getSearchMode(),
                section.getIndexOf(searchResult),
                TrackedView.SEARCH.getValue());

        // Results opened from the recent list are not added to recents again.
        if (section.getType() != SearchResponse.Section.SectionType.RECENT) {
            viewModel.addRecentSearch(searchResult);
        }
    }

    @Override
    public void onChanged(SearchResponse searchResponse) {
        // No text in the field: the results are cleared and the no-results message hidden, and the
        // code below handles tracking of a deleted query.
        if ((searchView == null) || (searchView.getQuery() == null)
                || (searchView.getQuery().length()==0)) {

            // When not resumed, clearing waits 1500 ms on the view and then refreshes the ad and
            // empty state as well.
            if (isResumed()) {
                setResponse(null);
            } else {
                View view = getView();
                if (view != null) {
                    // clear the content after a delay.
                    view.postDelayed(() -> {
                        setResponse(null);
                        if (viewModel != null) {
                            updateAdVisibility(viewModel.getEmptyState().getValue());
                        }
                    }, 1500);
                }
            }
            setNoResultsVisible(false);

        } else {
            // Marks that a search happened so later clearing or leaving records a cancel.
            hasSearched = true;

            // ignore responses older than the last one we processed
            if (searchResponse != null) {
                int highestSequenceNumber = viewModel.getHighestSequenceNumber();
                // Worked trace with highest 4: sequence 5 raises it to 5 and is drawn, 3 is
                // dropped, and 4 is drawn again.
                if (searchResponse.getSequenceNumber() > highestSequenceNumber) {
                    viewModel.setHighestSequenceNumber(searchResponse.getSequenceNumber());
                } else if (searchResponse.getSequenceNumber() < highestSequenceNumber) {
                    return;
                }
            }
            setResponse(searchResponse);
            return;
        }

        // A query deleted after a search records a cancel tagged SEARCH_DELETE unless
        // resetSearchView cleared it; either way the search is reset and clearingQuery goes back
        // to true.
        if (hasSearched) {
            if (clearingQuery) {
                trackSearchChange(Value.SEARCH_DELETE.getValue());
            }

            hasSearched = false;
        }
        clearingQuery = true;
    }

    /**
     * Holds the views of one inflated result row; itemView is the row root that takes the click.
     */
    private class SearchResultTag {
        TextView headerActionText;
        TextView headerText;
        ImageView image;
        ImageView flag;
        private final View itemView;
        TextView subtitleText;
        TextView titleText;

        SearchResultTag(View view) {
            itemView = view;
        }
    }
}
