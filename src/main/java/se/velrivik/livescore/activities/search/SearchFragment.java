/*
 * Runs a search screen. The search view in the options menu sends query text to a SearchViewModel,
 * and its search-results LiveData returns SearchResponse objects to onChanged. onChanged drops
 * out-of-order responses by sequence number and passes the rest to setData. setData rebuilds the
 * section container either from the held response or, when none is held, from the recent-search
 * list. Two mode buttons switch between team/competition search and player search and rerun the
 * current query. The flags searchPending, resultClicked, searchCancelled and trackDelete are
 * shared by the lifecycle callbacks, the search view listeners and onChanged, and together they
 * decide when an abandoned search is recorded as cancelled.
 */
package se.velrivik.livescore.activities.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleObserver;

import com.squareup.picasso.Callback;

import androidx.core.view.MenuItemCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

import org.kodein.di.TypesKt;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.MatchListSearchView;
import se.velrivik.livescore.activities.ForzaListFragment;
import se.velrivik.livescore.activities.SearchResultListener;
import se.velrivik.livescore.activities.home.AdapterViewType;
import se.velrivik.livescore.adapters.PlayerSearchResult;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.OnAdLoadedListener;
import se.velrivik.livescore.bitmaps.BitmapCache;
import se.velrivik.livescore.bitmaps.BitmapModifier;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.bitmaps.PlayerPhoto;
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Player;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.TeamBadge;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.requests.SearchResponse;
import se.velrivik.livescore.screens.main.MainNavigationHolder;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.utils.tracking.Value;

public class SearchFragment extends ForzaListFragment
    implements SearchResultListener, Observer<SearchResponse>, LifecycleObserver, OnAdLoadedListener {
  /**
   * When true, the recent list shows at most three entries and the empty-state info stays hidden;
   * it changes only through setCollapsed.
   */
  private boolean collapsed;
  private PicassoImageHelper imageHelper;
  private BitmapCache bitmapCache;
  private MatchListSearchView searchView;
  private SearchViewModel viewModel;
  private TextView nothingFoundText;
  private MenuItem searchMenuItem;
  private View scrollView;
  /**
   * Set in onAttach when the context is an Activity; later used for the application, the keyboard
   * service, resources, dialogs and opening results.
   */
  private Activity activity;

  /**
   * Obtained in onAttach; both keyboard helpers check it for null before use.
   */
  InputMethodManager inputMethodManager;
  /**
   * Sections whose hidden results the user chose to reveal. setData tests membership with
   * contains, so a match depends on how Section defines equality. Entries are added but never
   * removed here.
   */
  private Set<SearchResponse.Section> expandedSections = new HashSet<>();
  /**
   * Sent with the focus tracking event. didHide and onStart clear it, and onResume and every focus
   * change set it true.
   */
  private boolean tabVisible = true;
  /**
   * Set when a result row is tapped; it blocks the query-based cancel report in maybeTrackCancel
   * until trackSearchCancelled resets it.
   */
  private boolean resultClicked = false;
  /**
   * Blocks a second query-based cancel report once one has been recorded; onResume resets it for
   * the next visit.
   */
  private boolean searchCancelled = false;
  /**
   * When false, the next empty-query update in onChanged skips the delete-cancel report.
   * clearSearch sets it false before clearing the query from code, and onChanged sets it back to
   * true afterwards.
   */
  private boolean trackDelete = true;
  /**
   * True once a non-empty query has produced a response callback; cleared when the query becomes
   * empty or the clear listener fires.
   */
  private boolean searchPending = false;
  private View emptyStateInfo;
  /**
   * Container built in onCreate; it supplies the image helper, the bitmap cache and the ad
   * binding.
   */
  private org.kodein.di.DKodein kodein;
  private ViewGroup sectionContainer;
  private MainNavigationHolder navigationHolder;

  /**
   * Holds the child views of one result row; createResultViewHolder fills the fields.
   */
  private class ResultViewHolder {
    private final View itemView;
    TextView title;
    TextView subtitle;
    ImageView image;
    ImageView flag;

    ResultViewHolder(View view) {
      itemView = view;
    }
  }

  /**
   * Latest accepted response. Null makes setData show recent searches instead of results.
   */
  private SearchResponse response = null;

  /**
   * Clears focus and empties the query without submitting it. trackDelete is set false first so
   * the resulting empty-query update is not reported as a deletion by the user.
   */
  private void clearSearch() {
    if (searchView != null) {
      searchView.clearFocus();
      searchView.setQuery("", false);
      trackDelete = false;
      hideKeyboard();
    }
  }

  /**
   * Uses the search view's window token, so it relies on setupSearchView having set searchView.
   */
  private void hideKeyboard() {
    if (inputMethodManager != null) inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
  }

  /**
   * With no response held, returns the view model's current empty-state value, which can be null;
   * with a response, returns false.
   */
  private Boolean computeEmptyState() {
    Boolean emptyState = false;
    if (response == null) {
      emptyState = viewModel.getEmptyState().getValue();
    } else {
      emptyState = false;
    }
    return emptyState;
  }

  /**
   * Only the positive button clears the recent searches; cancel just dismisses the dialog.
   */
  private void confirmClearResults() {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(activity, R.style.LiveScore_DialogStyle));
    builder.setTitle(R.string.clear_search_results_title);

    builder.setMessage(R.string.areYouSure);
    builder.setPositiveButton(R.string.clear, (dialog, which) -> {
      clearSearchResults();
    });
    builder.setNegativeButton(android.R.string.cancel, null);

    builder.show();
  }

  /**
   * Toggles rather than shows, so if the keyboard is already open a call can close it.
   */
  private void toggleKeyboard() {
    if (inputMethodManager != null) {
      inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
  }

  /**
   * With SRC mode the grey colour replaces the background's pixels. The method does nothing when
   * the fragment has no context.
   */
  private void tintDisabledButton(View button) {
    Context context = getContext();
    if (context != null) {
      int tintColor = Util.getColor(context, R.color.button_disabled_color);
      button.getBackground().setColorFilter(tintColor, PorterDuff.Mode.SRC);
    }
  }

  /**
   * Non-forced cancel: an event is recorded only if a search is pending or the query-based
   * conditions in maybeTrackCancel hold.
   */
  private void cancelSearch(String reason) {
    maybeTrackCancel(false, reason);
  }

  private ForzaApplication getForzaApplication() {
    return (ForzaApplication) activity.getApplication();
  }

  /**
   * The factory receives this fragment and the shared repository. ViewModelProviders scopes the
   * result to the fragment, so the same instance comes back while the fragment's store lives. Both
   * observers use the fragment as lifecycle owner: recent-list changes re-render through setData,
   * and empty-state changes toggle the info view.
   */
  private void initNewViewModel() {
    ForzaApplication application = getForzaApplication();
    SearchRepository repository = SearchRepository.Companion.getInstance(application);

    SearchViewModel.Factory factory =
        new SearchViewModel.Factory(this, repository);

    viewModel =
        ViewModelProviders.of(this, factory)
            .get(SearchViewModel.class);

    viewModel.getRecentSearchResults().observe(this, list -> setData());
    viewModel.getEmptyState().observe(this, state -> updateEmptyStateVisibility(state));
    // A submitted query that parses as a zenromex URI is opened as a deep link, and returning
    // true consumes the submit. Plain text has no scheme, so the equals call returns false and the
    // submit proceeds normally.
    viewModel.setOnQueryTextSubmitListener(query -> {
      Uri uri = Uri.parse(query);
      if ("zenromex".equals(uri.getScheme())) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
      } else {
        return false;
      }
    });
  }

  /**
   * The recent-results observer set up in initNewViewModel re-renders the list after the view
   * model clears it.
   */
  public void clearSearchResults() {
    viewModel.clearRecentSearches();
    Toast.makeText(getActivity(), R.string.search_results_cleared, Toast.LENGTH_SHORT)
        .show();
  }

  /**
   * Called when the empty-state info is tapped; focuses the query field and toggles the keyboard.
   */
  public void focusSearchView() {
    if (searchView != null) {
      searchView.requestFocus();
      toggleKeyboard();
    }
  }

  /**
   * Unsubscribes from responses while the tab is hidden. The change-tab cancel report runs before
   * clearSearch, so the query is still readable when the event is recorded.
   */
  @Override public void didHide() {
    super.didHide();
    if (viewModel != null) {
      viewModel.getSearchResults().removeObserver(this);
    }
    cancelSearch(Value.SEARCH_CHANGE_TAB.getValue());
    tabVisible = false;
    clearSearch();
  }

  /**
   * LiveData ignores a repeat observe call with the same owner and observer, so together with
   * onResume this does not deliver responses twice.
   */
  @Override public void didShow() {
    super.didShow();
    if (viewModel != null) {
      viewModel.getSearchResults().observe(this, this);
    }
  }

  /**
   * Needs setMainNavigationHolder to have been called first; the referral is the previous tab's
   * value.
   */
  @Override
  protected String getReferralName() {
    return navigationHolder.getPreviousTabValue().getValue();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    initNewViewModel();
  }

  @Override public void onAdLoaded(@NonNull AdzerkAd ad) {
    Timber.d("LOLZ Got here %s", ad);
  }

  /**
   * activity is assigned only for Activity contexts, and the keyboard service lookup right after
   * depends on it.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);

    if (context instanceof Activity) {
        activity = (Activity) context;
    }

    inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /**
   * The image helper and the bitmap cache must exist before setData renders any row that loads
   * images.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    kodein = se.velrivik.livescore.utils.di.KodeinKt.getDirectKodein(this, SearchModuleKt.searchFragmentModule(this));
    imageHelper = kodein.Instance(TypesKt.TT(PicassoImageHelper.class), null);
    bitmapCache = kodein.Instance(TypesKt.TT(BitmapCache.class), null);
  }

  /**
   * The menu is inflated before the super call, and setupSearchView then finds the search action
   * item in it.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.search_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);

    setupSearchView(menu);
  }

  @Nullable @Override
  public View onCreateView(
      LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Without this, onCreateOptionsMenu would not run and the search view would never be built.
    setHasOptionsMenu(true);
    View rootView = layoutInflater.inflate(R.layout.search_fragment, container, false);

    if (rootView != null) {
      scrollView = rootView.findViewById(R.id.search_scroll_view);

      // setOnScrollChangeListener exists only from API 23. On older devices the keyboard is hidden
      // only by the touch listeners that setData installs.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
           hideKeyboard();
         });
      }

      ForzaApplication applicationContext = getForzaApplication();
      ForzaTheme theme = applicationContext.getCurrentTheme();

      sectionContainer = (ViewGroup) rootView.findViewById(R.id.section_container);
      nothingFoundText = (TextView) rootView.findViewById(R.id.nothing_found);

      nothingFoundText.setTextColor(theme.getMatchlistTextColor());

      emptyStateInfo = rootView.findViewById(R.id.empty_state_info);
      emptyStateInfo.setOnClickListener(v -> {
        focusSearchView();
      });

      // The screen starts in team/competition mode: that button is tinted as selected and the
      // player button as disabled.
      View compsButton = rootView.findViewById(R.id.teamsAndCompsButton);
      tintSelectedButton(compsButton, theme);

      // Taps in the current mode do nothing. Otherwise the tints swap, the mode changes and the
      // current query text is searched again, which needs searchView to be set.
      compsButton.setOnClickListener(v -> {
        if (viewModel.getSearchMode() != SearchRepository.SearchMode.TEAMS_AND_COMPETITIONS) {
          tintSelectedButton(v, getForzaApplication().getCurrentTheme());
          tintDisabledButton(rootView.findViewById(R.id.playersButton));

          viewModel.setSearchMode(SearchRepository.SearchMode.TEAMS_AND_COMPETITIONS);
          viewModel.search(searchView.getQuery().toString());
        }
      });

      View playersButton = rootView.findViewById(R.id.playersButton);
      tintDisabledButton(playersButton);

      // Mirror of the team/competition handler, switching to player mode.
      playersButton.setOnClickListener(v -> {
        if (viewModel.getSearchMode() != SearchRepository.SearchMode.PLAYERS) {
          tintDisabledButton(rootView.findViewById(R.id.teamsAndCompsButton));
          tintSelectedButton(v, getForzaApplication().getCurrentTheme());

          viewModel.setSearchMode(SearchRepository.SearchMode.PLAYERS);
          viewModel.search(searchView.getQuery().toString());
        }
      });

      ((TextView) rootView.findViewById(R.id.empty_state_message))
          .setText(R.string.search_for_team_tournament_or_player);

      // The tag identifies this root view for view tracking.
      rootView.setTag(TrackedView.SEARCH.getValue());
    }
    return rootView;
  }

  @Override public void onPause() {
    super.onPause();
    // Any pause empties the query, and trackDelete keeps that from being reported as a deletion.
    clearSearch();
  }

  /**
   * Resets the flags for a new visit and subscribes again. viewModel is used without a null check,
   * so onActivityCreated must have created it.
   */
  @Override public void onResume() {
    super.onResume();
    tabVisible = true;
    searchCancelled = false;
    viewModel.getSearchResults().observe(this, this);
  }

  @Override public void onStart() {
    super.onStart();
    // onResume follows onStart and sets tabVisible back to true.
    tabVisible = false;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The ad binding is registered as a lifecycle observer, so it receives this fragment's
    // lifecycle events.
    SearchAdBinding binding = kodein.Instance(TypesKt.TT(SearchAdBinding.class), null);
    getLifecycle().addObserver(binding);
  }

  /**
   * Every call rebuilds the whole section container. With no response it shows the recent section;
   * with a response it shows the result sections or the no-results text. It returns at once when
   * the fragment is not added, because inflation and resources need a host.
   */
  public void setData() {
    if (!isAdded()) return;

    List<SearchResponse.Section> sections = null;
    final SearchResponse response = this.response;
    if (response != null) {
      sections = response.getSections();
    }

    List<SearchResult> recentResults = viewModel.getRecentSearchResults().getValue();
    // With no recent searches, a RECENT section in the response is dropped. If several match, only
    // the last one found is removed; if none match, s stays null.
    if ((recentResults == null || recentResults.isEmpty()) && sections != null && !sections.isEmpty()) {
      SearchResponse.Section s = null;

      for(SearchResponse.Section next : sections) {
        if (next.getType() == SearchResponse.Section.SectionType.RECENT) {
          s = next;
        }
      }

      sections.remove(s);
    }

    // All earlier rows and their listeners are discarded, so everything below is recreated on each
    // call.
    sectionContainer.removeAllViews();

    final LayoutInflater inflater = getLayoutInflater();

    if (this.response == null) {
      if (recentResults != null && !recentResults.isEmpty()) {
        View sectionView = inflater.inflate(R.layout.search_recent_section, sectionContainer, false);
        final TextView headerText = (TextView) sectionView.findViewById(R.id.header_text);
        TextView headerActionText = (TextView) sectionView.findViewById(R.id.header_action_text);
        ViewGroup objectsContainer = (ViewGroup) sectionView.findViewById(R.id.objects);

        headerActionText.setText(R.string.clear);
        headerActionText.setVisibility(View.VISIBLE);

        int accentColor = ContextCompat.getColor(activity, R.color.accent);

        ForzaApplication application = getForzaApplication();
        ForzaTheme searchFragmentTheme = application.getCurrentTheme();

        if (searchFragmentTheme != null) {
          accentColor = searchFragmentTheme.getAccentColor();
          headerText.setTextColor(searchFragmentTheme.getMatchlistTextColor());
        }

        headerActionText.setTextColor(accentColor);

        headerActionText.setOnClickListener(v -> {
          confirmClearResults();
        });

        // Example: with 5 recent results and collapsed true, 3 rows are built; with 2 results,
        // both are built.
        int size = (collapsed ? Math.min(recentResults.size(), 3) : recentResults.size());
        List<SearchResult> list = recentResults.subList(0, size);

        for (SearchResult r : list) {
          // Null entries are skipped instead of producing empty rows.
          if (r == null) continue;

          final SearchResult searchResult = r;

          final View searchResultView = inflater.inflate(R.layout.recent_search_result_item, sectionContainer, false);
          TextView title = (TextView) searchResultView.findViewById(R.id.title);
          title.setText(getObjectName(r.getIdObject()));

          TextView subtitle = (TextView) searchResultView.findViewById(R.id.subtitle);

          final boolean hasSubtitle =
              r.getSubtitle() != null && !r.getSubtitle().isEmpty();

          if (hasSubtitle) {
            subtitle.setText(r.getSubtitle());
            subtitle.setVisibility(View.VISIBLE);
          } else {
            subtitle.setVisibility(View.GONE);
          }

          loadResultImages(
              r, (ImageView) searchResultView.findViewById(R.id.image), (ImageView) searchResultView.findViewById(R.id.flag));

          // Opens the result with an empty response id and a new RECENT section. onSearchResult
          // checks that type and so does not add the item to recents again.
          searchResultView.setOnClickListener(v -> {
            onSearchResult(searchResult, "", new SearchResponse.Section(SearchResponse.Section.SectionType.RECENT));
            resultClicked = true;
          });

          ImageView removeButton = (ImageView) searchResultView.findViewById(R.id.remove_button);
          // The view model's recent-list observer re-renders. The toast names a team or tournament
          // by its entity name, and any other result by its own name.
          removeButton.setOnClickListener(v -> {
            viewModel.removeRecentSearch(searchResult);

            IdObject idObject = searchResult.getIdObject();
            String objectName = idObject instanceof Team
                ? ((Team) idObject).getName()
                : idObject instanceof UniqueTournament
                    ? ((UniqueTournament) idObject).getName()
                    : searchResult.getName();

            Toast.makeText(getActivity(), getString(R.string.x_removed, objectName), Toast.LENGTH_SHORT)
                .show();
          });

          objectsContainer.addView(searchResultView);
        }

        sectionContainer.addView(sectionView);
      }

      // In recent mode the no-results text and the result sections are never touched.
      return;
    }

    // A response with no sections and a non-empty query shows the no-results text and records a
    // no-results event with the mode, the query and the current time in milliseconds. With an
    // empty query it falls to the else branch and shows an empty container.
    if ((sections == null || sections.isEmpty()) && searchView.getQuery().length() > 0) {
      String query = searchView.getQuery().toString();
      nothingFoundText.setText(getString(R.string.no_results_for, query));
      showEmptyState(true);

      getForzaApplication()
          .getAmazonService()
          .recordSearchNoResults(
              TrackedView.SEARCH.getValue(),
              viewModel.getSearchMode().getTrackingString(),
              query,
              String.valueOf(System.currentTimeMillis()));
    } else {
      showEmptyState(false);

      // The response id is captured per render and passed to every row's click handler.
      String responseId = this.response != null ? this.response.getResponseId() : "";

      Iterator<SearchResponse.Section> sectionIterator =
          sections != null ? sections.iterator() : new ArrayList<SearchResponse.Section>().iterator();

      while (sectionIterator.hasNext()) {
        SearchResponse.Section section = sectionIterator.next();

        View sectionView = inflater.inflate(R.layout.search_result_section, sectionContainer, false);
        sectionView.findViewById(R.id.header_action_text).setVisibility(View.GONE);
        TextView headerText = (TextView) sectionView.findViewById(R.id.header_container).findViewById(R.id.header_text);
        int stringResource = section.getType().getStringResource();

        // A zero resource id means the section type has no label of its own, so the section's
        // fallback name is shown.
        if (stringResource != 0) {
          headerText.setText(stringResource);
        } else {
          headerText.setText(section.getSectionFallbackName());
        }

        // Debug builds append the response's sequence number to each header.
        if (Constants.DEBUG) {
          if (this.response != null) {
            headerText.setText(headerText.getText() + " sequence: " + this.response.getSequenceNumber());
          }
        }

        ViewGroup objectsContainer = (ViewGroup) sectionView.findViewById(R.id.objects);
        List<SearchResult> allResultsToHide = section.getResultsToHide();
        List<SearchResult> allResultsToShow = section.getResultsToShow();

        boolean expanded = expandedSections.contains(section);

        // Hidden results are appended to the list from getResultsToShow. The containsAll check
        // keeps later renders from appending them again.
        if (expanded && !allResultsToShow.containsAll(section.getResultsToHide())) {
          allResultsToShow.addAll(section.getResultsToHide());
        }

        Iterator<SearchResult> searchResultIterator = allResultsToShow.iterator();
        final String finalResponseId = responseId;

        while (searchResultIterator.hasNext()) {

          final SearchResult searchResult = searchResultIterator.next();

          // Results without a query get the current query text stamped on them before the row is
          // built.
          if (searchResult.getQuery() == null
              && searchView != null
              && searchView.getQuery() != null) {
            searchResult.setQuery(searchView.getQuery().toString());
          }

          final View searchResultView = inflater.inflate(R.layout.search_result_item, sectionContainer, false);
          final IdObject idObject = searchResult.getIdObject();

          ResultViewHolder holder = createResultViewHolder(searchResultView, AdapterViewType.NORMAL_VIEW_TYPE.getId());
          // The image starts hidden; the player branch or loadResultImages makes it visible when
          // there is something to show.
          holder.image.setVisibility(View.GONE);

          SearchResult.SearchResultType type = searchResult.getType();

          // The casts rely on the result type matching the entity's class: TEAM holds a Team and
          // TOURNAMENT a UniqueTournament.
          if (idObject != null && type == SearchResult.SearchResultType.TEAM) {
            Team team = (Team) idObject;
            holder.title.setText(team.getName());
          } else if (idObject != null && type == SearchResult.SearchResultType.TOURNAMENT) {
            UniqueTournament tournament = (UniqueTournament) idObject;
            holder.title.setText(tournament.getName());
          } else if (type == SearchResult.SearchResultType.PLAYER) {
            holder.title.setText(searchResult.getName());
            holder.image.setVisibility(View.VISIBLE);

            String playerPhotoUrl = PlayerPhoto.getPhotoUrl(
                activity, searchResult.getObjectId(), PlayerPhoto.PhotoSizeType.SMALL_ROUND);

            int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);
            Drawable drawable = PlayerPhoto.getPlaceholder(
                activity.getResources(),
                activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_lineup_player),
                bitmapCache);

            imageHelper.loadInto(playerPhotoUrl, holder.image, false, drawable, drawable,
                new BitmapModifier.RoundBitmapTransform(), new Pair<>(imageSize, imageSize));

            loadNationalityFlag((PlayerSearchResult) searchResult, holder.flag);
          } else {
            String title = searchResult.getTitle();
            if (title != null && !title.isEmpty()) holder.title.setText(title);
          }

          // The subtitle is shown only when non-empty; otherwise the layout's default visibility
          // stays.
          String subtitle = searchResult.getSubtitle();
          if (subtitle != null && !subtitle.isEmpty()) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(subtitle);
          }

          loadResultImages(searchResult, holder.image, holder.flag);

          holder.itemView.setOnClickListener(v -> {
            onSearchResult(searchResult, finalResponseId, section);
            resultClicked = true;
          });
          objectsContainer.addView(searchResultView);
        }

        // A collapsed section with hidden results gets a "show N more" row; for example, 4 hidden
        // results give N = 4. Tapping it marks the section expanded and re-renders, and since
        // expanded is then true this row is not built again.
        if (!expanded
            && allResultsToHide != null
            && !allResultsToHide.isEmpty()) {

          final View searchResultView = inflater.inflate(R.layout.search_result_item, sectionContainer, false);
          ResultViewHolder holder = createResultViewHolder(searchResultView, AdapterViewType.NORMAL_VIEW_TYPE.getId());
          holder.title.setText(getString(R.string.show_x_more, allResultsToHide.size()));
          holder.subtitle.setVisibility(View.GONE);
          holder.image.setImageResource(R.drawable.ic_expand_more_24px);
          holder.image.setVisibility(View.VISIBLE);
          searchResultView.setOnClickListener(v -> {
            expandedSections.add(section);
            setData();
          });
          objectsContainer.addView(searchResultView);
        }

        sectionContainer.addView(sectionView);
      }

      // Installed after all rows exist, so every new child view also hides the keyboard when
      // touched.
      setTouchToHideKeyboard(scrollView);
    }
  }

  public void setMainNavigationHolder(MainNavigationHolder navigationHolder) {
    this.navigationHolder = navigationHolder;
  }

  /**
   * Walks the whole view tree and replaces any touch listener on each view. Returning false lets
   * each touch continue to the view's normal handling, such as clicks and scrolling.
   */
  public void setTouchToHideKeyboard(final View view) {
    view.setOnTouchListener((v, event) -> {
      hideKeyboard();
      return false;
    });

    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View innerView = ((ViewGroup) view).getChildAt(i);

        setTouchToHideKeyboard(innerView);
      }
    }
  }

  /**
   * Page views are tracked only while the fragment is visible.
   */
  @Override protected boolean shouldTrackPageView() {
    return isVisible();
  }

  /**
   * Records the cancel with the mode, the query, the current time and the given reason. It then
   * sets searchCancelled, which keeps maybeTrackCancel's second check from firing again until
   * onResume. It needs searchView to be set.
   */
  private void trackSearchCancelled(String reason) {
    String query = searchView.getQuery().toString();
    getForzaApplication()
        .getAmazonService()
        .recordSearchCancelled(
            TrackedView.SEARCH.getValue(),
            viewModel.getSearchMode().getTrackingString(),
            query,
            String.valueOf(System.currentTimeMillis()),
            1,
            reason);
    resultClicked = false;
    searchCancelled = true;
  }

  private void tintSelectedButton(View v, ForzaTheme searchFragmentTheme) {
    int accentColor;

    accentColor = searchFragmentTheme.getAccentDarkColor();
    v.getBackground().setColorFilter(accentColor, PorterDuff.Mode.SRC);
  }

  /**
   * Every accepted response triggers a full re-render.
   */
  private void setResponse(SearchResponse searchResponse) {
    response = searchResponse;
    setData();
  }

  /**
   * Needs viewModel to exist, because it becomes the query text listener and receives every text
   * change and submit. An unbounded max width lets the field fill the action bar.
   */
  private void setupSearchView(Menu menu) {
    searchMenuItem = menu.findItem(R.id.action_search);

    searchView = (MatchListSearchView) MenuItemCompat.getActionView(searchMenuItem);
    searchView.setIconified(false);
    searchView.setIconifiedByDefault(false);

    searchView.setOnQueryTextListener(viewModel);

    searchView.setQueryHint(getString(R.string.search));

    searchView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    searchView.setGravity(Gravity.START);
    searchView.setMaxWidth(Integer.MAX_VALUE);
    searchView.clearFocus();

    // The mode options appear only while the field has focus, and the current mode's button is
    // tinted again each time. A focus event is recorded only on gaining focus while visible, and
    // it carries tabVisible as it was before this change.
    searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
      View root = getView();

      int visibility = hasFocus ? View.VISIBLE : View.GONE;

      if (root != null) {
        root.findViewById(R.id.searchOptionsContainer).setVisibility(visibility);

        View button = viewModel.getSearchMode() == SearchRepository.SearchMode.TEAMS_AND_COMPETITIONS
            ? root.findViewById(R.id.teamsAndCompsButton)
            : root.findViewById(R.id.playersButton);

        tintSelectedButton(button, getForzaApplication().getCurrentTheme());
      }

      if (hasFocus && isVisible()) {
        getForzaApplication()
            .getAmazonService()
            .recordSearchInputFocused(
                TrackedView.SEARCH.getValue(),
                viewModel.getSearchMode().getTrackingString(),
                String.valueOf(System.currentTimeMillis()),
                tabVisible,
                1);
      }
      tabVisible = true;
    });

    // A user clear records a cancel even when the query-based conditions would not, because force
    // is true.
    searchView.setOnSearchClearedListener(query -> {
      searchPending = false;
      maybeTrackCancel(true, Value.SEARCH_CLEAR.getValue());
    });
  }

  private void showEmptyState(boolean toggle) {
    if (toggle) {
      nothingFoundText.setVisibility(View.VISIBLE);
      sectionContainer.setVisibility(View.GONE);
    } else {
      nothingFoundText.setVisibility(View.GONE);
      sectionContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Example: with force true and query "abc", the first check records an event and sets
   * searchCancelled, so the second check fails; each call records at most one event. The second
   * check alone fires for a non-empty query when no result was tapped and no cancel was recorded
   * yet.
   */
  private void maybeTrackCancel(boolean force, String reason) {
    if (force || searchPending) trackSearchCancelled(reason);
    if (!searchCancelled && !resultClicked && searchView != null
	    && searchView.getQuery() != null && searchView.getQuery().length() > 0) {
      trackSearchCancelled(reason);
    }
  }

  /**
   * Without a nationality id the flag view is left as it is.
   */
  private void loadNationalityFlag(PlayerSearchResult playerSearchResult, ImageView flag) {
    Long nationalityId = playerSearchResult.getNationalityId();

    if (nationalityId == null) return;

    String url = Flags.getFlagUrl(nationalityId, false);

    imageHelper.loadInto(url, flag);
    flag.setVisibility(View.VISIBLE);
  }

  /**
   * Types other than team, tournament and player show "?".
   */
  private String getObjectName(IdObject idObject) {
    return idObject instanceof Team
        ? ((Team) idObject).getName()
        : idObject instanceof UniqueTournament
            ? ((UniqueTournament) idObject).getName()
            : idObject instanceof Player
                ? ((Player) idObject).getName()
                : "?";
  }

  /**
   * Team results load a badge, tournament results a flag based on their category, and player
   * results a round photo with a placeholder plus a nationality flag. Any other type leaves both
   * views as they are.
   */
  private void loadResultImages(SearchResult searchResult, ImageView imageView, ImageView flag) {
    if (SearchResult.SearchResultType.TEAM == searchResult.getType()) {
      String url = TeamBadge.getBadgeUrl(searchResult.getObjectId());

      if (url != null) {
        imageView.setVisibility(View.VISIBLE);

        PicassoHelper.loadWithCallback(getContext(), url, imageView, new Callback() {
          @Override public void onSuccess() {
            // The cast expects the loaded image to be a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

            // a 1x1 bitmap means no real badge was delivered
            if (bitmap.getWidth() == 1 && bitmap.getHeight() == 1) {
              onError(null);
            }
          }

          // Used both for load failures and for the 1x1 case above; the placeholder badge replaces
          // the image.
          @Override public void onError(Exception e) {
            imageView.setImageResource(R.drawable.team_badge_placeholder);
          }
        });
      }
    } else if (SearchResult.SearchResultType.TOURNAMENT
        == searchResult.getType()) {
      imageView.setVisibility(View.VISIBLE);

      UniqueTournament tournament = (UniqueTournament) searchResult.getIdObject();

      Flags.loadFlag(getContext(), tournament.getCategory(), searchResult.getObjectId(), true, imageView);
    } else if (SearchResult.SearchResultType.PLAYER == searchResult.getType()) {
      imageView.setVisibility(View.VISIBLE);

      String playerPhotoUrl = PlayerPhoto.getPhotoUrl(
          activity, searchResult.getObjectId(), PlayerPhoto.PhotoSizeType.MEDIUM_ROUND);

      int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_squad);
      Drawable drawable = PlayerPhoto.getPlaceholder(
          activity.getResources(), activity.getResources().getDimensionPixelSize(R.dimen.player_portrait_lineup_player),
          bitmapCache);

      imageHelper.loadInto(playerPhotoUrl, imageView, false, drawable, drawable,
          new BitmapModifier.RoundBitmapTransform(), new Pair<>(imageSize, imageSize));

      loadNationalityFlag((PlayerSearchResult) searchResult, flag);
    }
  }

  /**
   * Null counts as false. Examples: state false gives INVISIBLE, true with collapsed false gives
   * VISIBLE, and true with collapsed true gives INVISIBLE. INVISIBLE keeps the view's layout
   * space.
   */
  void updateEmptyStateVisibility(Boolean state) {
    if (state == null) state = false;
    emptyStateInfo.setVisibility(!state || collapsed ? View.INVISIBLE : View.VISIBLE);
  }

  protected ResultViewHolder createResultViewHolder(View view, int viewType) {
    ResultViewHolder holder = new ResultViewHolder(view);

    if (viewType == AdapterViewType.HEADER_VIEW_TYPE.getId()) {
      TextView headerText = (TextView) view.findViewById(R.id.header_text);
      TextView headerActionText = (TextView) view.findViewById(R.id.header_action_text);
    }

    // Each field is looked up by id in the row view; a row without one of these ids gets null in
    // that field.
    holder.title = (TextView) view.findViewById(R.id.title);
    holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
    holder.image = (ImageView) view.findViewById(R.id.image);
    holder.flag = (ImageView) view.findViewById(R.id.flag);

    return holder;
  }

  @Override
  public void onSearchResult(SearchResult searchResult, String responseId, SearchResponse.Section section) {
    // The result's position inside its section is passed along with the response id and the
    // current mode.
    Util.openSearchResult(activity, responseId, section, searchResult, viewModel.getSearchMode(), section.getIndexOf(searchResult), TrackedView.SEARCH.getValue());

    // Results opened from any other section are added to the recent searches; reopening a recent
    // item leaves the list as it is.
    if (section.getType() != SearchResponse.Section.SectionType.RECENT) {
      viewModel.addRecentSearch(searchResult);
    }
  }

  @Override public void onChanged(@Nullable SearchResponse searchResponse) {
    // Empty query: while resumed the response is cleared at once. Otherwise clearing waits 1500
    // ms, and only if a view exists, and then the empty-state visibility is refreshed as well.
    if (searchView == null || searchView.getQuery() == null || searchView.getQuery().length() == 0) {

      if (isResumed()) {
        setResponse(null);
      } else {
        View view = getView();

        if (view != null) {
          view.postDelayed(() -> {
            setResponse(null);

            if (viewModel != null) {
              updateEmptyStateVisibility(viewModel.getEmptyState().getValue());
            }
          }, 1500);
        }
      }
    } else {
      // Example: with a highest stored number of 7, response 9 is stored and shown, response 7 is
      // shown, and response 5 is dropped. A null response counts as valid, so setResponse(null)
      // shows the recent searches.
      searchPending = true;
      int maxSequenceNr = viewModel.getHighestSequenceNumber();
      boolean valid = true;

      // drop responses older than the newest one already received
      if (searchResponse != null) {
        if (searchResponse.getSequenceNumber() > maxSequenceNr) {
          viewModel.setHighestSequenceNumber(searchResponse.getSequenceNumber());
        } else if (searchResponse.getSequenceNumber() < maxSequenceNr) {
          valid = false;
        }
      }

      if (valid) {
        setResponse(searchResponse);
      }
      return;
    }

    // After an empty-query update the container is visible. A pending search is reported as
    // deleted unless clearSearch emptied the query, and trackDelete is then reset for the next
    // time.
    showEmptyState(false);

    if (searchPending) {
      if (trackDelete) {
        cancelSearch(Value.SEARCH_DELETE.getValue());
      }
      searchPending = false;
    }
    trackDelete = true;
  }

  /**
   * Re-renders and refreshes the empty state only when the value actually changes.
   */
  protected void setCollapsed(boolean value) {
    final boolean oldValue = collapsed;
    collapsed = value;

    // refresh list if necessary
    if (value != oldValue) {
      setData();
      updateEmptyStateVisibility(computeEmptyState());
    }
  }
}
