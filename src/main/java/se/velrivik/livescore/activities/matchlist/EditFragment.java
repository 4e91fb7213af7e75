/*
 * Base screen for editing a list of followed teams and tournaments, with drag-to-reorder and a
 * search panel that takes the list's place. onAttach creates both adapters through the subclass
 * hooks, and onCreateView wires the drag handling and the search views. didShow subscribes to the
 * search results LiveData and reloads the items, and didHide unsubscribes again. The searchMode
 * flag is switched by showSearch and resetSearch, and it decides which list is visible, whether
 * Back is consumed and whether a no-results message appears. Removing an item shows an Undo
 * snackbar whose action calls onItemRestored.
 */
package se.velrivik.livescore.activities.matchlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;


import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.actionbar.EditTextProvider;
import se.velrivik.livescore.activities.SearchResultListener;
import se.velrivik.livescore.activities.TrackedFragment;
import se.velrivik.livescore.activities.home.EditHomeFragment;
import se.velrivik.livescore.activities.home.EditListener;
import se.velrivik.livescore.activities.search.SearchRepository;
import se.velrivik.livescore.activities.search.SearchViewModel;
import se.velrivik.livescore.adapters.EditAdapter;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.adapters.SearchResultAdapter;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.remote.requests.SearchResponse;
import se.velrivik.livescore.screens.main.MainFragment;
import se.velrivik.livescore.utils.tracking.TrackedView;
import se.velrivik.livescore.view.DragSortRecycler;
import se.velrivik.livescore.view.EditSearchView;

/**
 * Subclasses supply the items, the adapter and the search hint through the abstract hooks. The
 * fragment itself is both the observer of search results and the listener handed to
 * SearchResultAdapter.
 */
public abstract class EditFragment extends TrackedFragment
        implements EditListener, LifecycleOwner, Observer<SearchResponse>,
        SearchResultListener {

    /**
     * Must be set through setMainFragment before Done is tapped or toggleEditMode is called,
     * because both call into it without a null check.
     */
    protected MainFragment mainFragment;
    private RecyclerView editList;
    protected RecyclerView searchResultsList;
    protected EditSearchView searchView;
    private TextView nothingFoundView;
    protected EditAdapter adapter;
    protected SearchResultAdapter searchResultAdapter;
    /**
     * Read in didShow, didHide and on every search text change; this class never assigns it, so it
     * has to be non-null before those run.
     */
    protected SearchViewModel searchViewModel;
    private View clearSearchButton;

    protected ForzaApplication application;
    private Snackbar undoSnackbar;
    protected DragSortRecycler dragSortRecycler;
    protected TextView onboardingTitle;
    /**
     * Holds the last non-empty query, so clearing the field does not erase it.
     */
    protected String lastQuery;
    /**
     * True from showSearch until resetSearch; onBackPressed and the no-results message in
     * onChanged both depend on it.
     */
    private boolean searchMode;
    private View progressView;

    /**
     * The tracking name follows the concrete subclass type, and any other subclass gets an empty
     * string; it is used only when a search finds nothing.
     */
    private String getTrackingName(){
        if(this instanceof EditCalendarFragment){
            return TrackedView.CALENDAR_EDIT.getValue();
        } else if(this instanceof EditHomeFragment) {
            return TrackedView.HOME_EDIT.getValue();
        } else {
            return "";
        }
    }

    /**
     * Hides the soft keyboard for whichever view holds focus in the activity, and does nothing if
     * the fragment is detached or nothing is focused.
     */
    private void hideKeyboard(){
        Activity activity = getActivity();
        if(activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Needs application and searchResultAdapter from onAttach, and the editList field set earlier
     * in onCreateView, because resetSearch and showSearch toggle it.
     */
    private void setupSearchViews(View view){
        nothingFoundView = view.findViewById(R.id.nothing_found);
        Integer matchlistTextColor = application.getCurrentTheme().getMatchlistTextColor();
        // A null match list colour falls back to the theme text colour; unlike the onboarding
        // title, white is used as it is here.
        nothingFoundView.setTextColor(matchlistTextColor != null ? matchlistTextColor : application.getCurrentTheme().getTextColor());

        clearSearchButton = view.findViewById(R.id.clear_search_button);
        clearSearchButton.setOnClickListener(view1 -> resetSearch());
        clearSearchButton.setVisibility(View.GONE);

        searchResultsList = view.findViewById(R.id.search_results_list);
        searchResultsList.setAdapter(searchResultAdapter);

        searchView = view.findViewById(R.id.search_view);

        // Tapping the field is what enters search mode; typing alone does not switch the lists.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearch();
            }
        });

        searchView.setHint(getSearchHintResId());
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String query = charSequence.toString();
                // Every change is forwarded, including the empty text set by resetSearch, and the
                // view model's answer comes back through onChanged.
                searchViewModel.onQueryTextChange(query);
                if(!query.isEmpty()){
                    lastQuery = query;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchView.setOnSearchKeyListener((keyCode, event) -> {
            ForzaLogger.log("keyzsad", event + "");

            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard();
                return true;
            } else {
                return false;
            }
        });

        // Starts unfocused, so the edit list stays visible until the user taps the field.
        searchView.clearFocus();
    }
    protected void toggleEditMode(){
        mainFragment.toggleEditMode();
    }
    /**
     * Undoes showSearch. Clearing the text also sends an empty query through the text watcher, so
     * onChanged then empties the result adapter.
     */
    protected void resetSearch(){
        searchMode = false;
        searchView.clearFocus();
        searchView.setText("");
        searchResultsList.setVisibility(View.GONE);
        editList.setVisibility(View.VISIBLE);
        searchView.setCursorVisible(false);
        clearSearchButton.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Swaps the result list in for the edit list; the keyboard is not opened explicitly here.
     */
    protected void showSearch(){
        searchMode = true;
        searchView.requestFocus();
        searchResultsList.setVisibility(View.VISIBLE);
        editList.setVisibility(View.GONE);
        searchView.setCursorVisible(true);
        clearSearchButton.setVisibility(View.VISIBLE);
    }

    /**
     * Runs in onAttach before createAdapter and before the search adapter exists, so any state the
     * adapter needs can be prepared first.
     */
    protected abstract void initialize();
    protected abstract EditAdapter createAdapter();
    protected abstract int getSearchHintResId();
    protected abstract Collection<Team> getTeamItems();
    protected abstract Collection<UniqueTournament> getTournamentItems();

    @Override
    public void didHide() {
        super.didHide();

        // Stops result delivery while hidden, and didShow registers the observer again.
        searchViewModel.getSearchResults().removeObserver(this);
        // A pending Undo is dropped when the screen hides, so the removal can no longer be
        // reverted after that.
        if (undoSnackbar != null && undoSnackbar.isShown()) {
            undoSnackbar.dismiss();
        }
    }

    @Override
    public void didShow() {
        super.didShow();
        // The fragment is both lifecycle owner and observer, and setData reloads the items from
        // the subclass every time the screen is shown.
        searchViewModel.getSearchResults().observe(this, this);
        setData();
        searchView.setCursorVisible(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the Done action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before initialize and createAdapter run, so both hooks can already use it.
        application = (ForzaApplication) context.getApplicationContext();
        initialize();

        searchResultAdapter = new SearchResultAdapter(application, this);
        adapter = createAdapter();
    }

    /**
     * Returns true when Back was used to leave search mode, and false when the caller should
     * handle it.
     */
    public boolean onBackPressed(){
        if(searchMode){
            resetSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        inflater.inflate(R.menu.edit_menu, menu);
        MenuItem item = menu.findItem(R.id.done);
        // Reuses an action provider already attached to the item, and creates one only when none
        // is attached.
        EditTextProvider provider = (EditTextProvider) MenuItemCompat.getActionProvider(item);
        if (provider == null) {
            provider = new EditTextProvider(activity);
            MenuItemCompat.setActionProvider(item, provider);
        }
        provider.setTextResource(R.string.done);
        // Done leaves edit mode on the main fragment and also closes any open search.
        provider.setOnClickListener(view -> {
            mainFragment.toggleEditMode();
            resetSearch();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_fragment, container, false);
        editList = view.findViewById(android.R.id.list);
        editList.setAdapter(adapter);
        editList.setVisibility(View.VISIBLE);
        dragSortRecycler = new DragSortRecycler(getActivity());
        dragSortRecycler.setViewHandleId(R.id.content);
        // A finished drag reports the start and end positions, and the adapter reorders its items
        // with them.
        dragSortRecycler.setOnItemMovedListener((from, to) -> adapter.moveItem(from, to));
        // A drag starts on a long press on the view with id content, and the helper is registered
        // as decoration, touch listener and scroll listener.
        dragSortRecycler.setDragOnLongpress(true);
        editList.addItemDecoration(dragSortRecycler);
        editList.addOnItemTouchListener(dragSortRecycler);
        editList.addOnScrollListener(dragSortRecycler.getScrollListener());

        onboardingTitle = view.findViewById(R.id.onboarding_title);

        // White or missing match list colour falls back to the theme's text colour
        Integer teamTextColor = application.getCurrentTheme().getMatchlistTextColor();
        if (teamTextColor == null || teamTextColor == Color.WHITE) {
            teamTextColor = application.getCurrentTheme().getTextColor();
        }

        onboardingTitle.setTextColor(teamTextColor);
        progressView = view.findViewById(R.id.progress);
        setupSearchViews(view);
        return view;
    }

    /**
     * Teams go first and tournaments after them in one untyped list. For example, 3 teams and 2
     * tournaments give the adapter 5 items, with the teams at positions 0 to 2.
     */
    public void setData(){
        Collection<Team> teamItems = getTeamItems();
        Collection allItems = new ArrayList<>(teamItems);
        allItems.addAll(getTournamentItems());
        adapter.setData(allItems);
        progressView.setVisibility(View.GONE);

        // Re-run on every show; each call replaces the touch listeners on the views that exist at
        // that moment.
        setTouchToHideKeyboard(searchResultsList);
    }

    public void setMainFragment(MainFragment fragment){
        mainFragment = fragment;
    }

    /**
     * Walks the view and all of its current descendants recursively. The listener returns false,
     * so touches still reach the views after the keyboard is hidden.
     */
    public void setTouchToHideKeyboard(View view) {
        view.setOnTouchListener((view1, event) -> {
            hideKeyboard();
            return false;
        });

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setTouchToHideKeyboard(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public void onChanged(SearchResponse searchResponse) {
        ForzaLogger.log("newsearch", searchResponse + "");

        Editable text = searchView.getText();
        // The current field text is checked as well as the response, so a response that arrives
        // after the field was cleared still ends with an empty list.
        if (text == null || text.toString().isEmpty() || searchResponse == null || searchResponse.isEmpty()) {
            searchResultAdapter.setData(new ArrayList<>());

            // The no-results text appears only while searching with typed text, and that is also
            // the only case recorded for analytics.
            if (searchMode && text != null && text.length() > 0) {
                String searchText = text.toString();
                nothingFoundView.setText(getString(R.string.no_results_for, searchText));
                nothingFoundView.setVisibility(View.VISIBLE);
                amazonService.recordSearchNoResults(getTrackingName(), SearchRepository.SearchMode.TEAMS_AND_COMPETITIONS.getTrackingString(), searchText, String.valueOf(System.currentTimeMillis()));
            } else {
                nothingFoundView.setVisibility(View.GONE);
            }
            return;
        }

        nothingFoundView.setVisibility(View.GONE);

        ArrayList<SearchResult> searchResults = new ArrayList<>();
        for (SearchResponse.Section section : searchResponse.getSections()) {
            if (section.getType() == SearchResponse.Section.SectionType.TEAMS
                    || section.getType() == SearchResponse.Section.SectionType.COMPETITIONS) {
                searchResults.addAll(section.getAllResults());
            }
        }

        searchResultsList.setVisibility(View.VISIBLE);
        // Jumps back to the top so each new result set starts at its first entry.
        searchResultsList.scrollToPosition(0);
        searchResultAdapter.setData(searchResults);
    }

    @Override
    public void onTeamMoved(IdObject item, int from, int to) {

    }

    @Override
    public void onTeamRemoved(IdObject item, int position) {

        String name = null;
        if(item instanceof Team){
            name = ((Team) item).getName();
        } else if(item instanceof UniqueTournament){
            name = ((UniqueTournament) item).getName();
        }

        if(name == null) {
            return;
        }

        undoSnackbar = Util.makeSnackbar(getView(), application.getString(R.string.x_removed, name), 0);
        // Undo hands back the same item and its former position, so a subclass can reinsert it
        // where it was.
        undoSnackbar.setAction(R.string.undo, view -> onItemRestored(item, position));
        undoSnackbar.setActionTextColor(ContextCompat.getColor(application, R.color.accent));
        undoSnackbar.show();
    }

    /**
     * Does nothing in this class; it is called only from the snackbar's Undo action.
     */
    public void onItemRestored(IdObject teamItem, int position){

    }
}
