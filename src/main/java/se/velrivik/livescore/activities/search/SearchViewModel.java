/*
 * Backs a search screen: query text is sent to the repository, the repository's responses are
 * relayed through a MediatorLiveData, and an empty-state flag is kept alongside. The flag is true
 * only when there are no search results and no recent searches. The constructor picks the tracked
 * view from the owner's type and registers the model as the owner's lifecycle observer, so each
 * pause resets the search sequence. Recent searches are observed forever until onCleared detaches
 * that observer. Submits go to an optional listener.
 */
package se.velrivik.livescore.activities.search;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import timber.log.Timber;

import se.velrivik.livescore.activities.home.EditHomeFragment;
import se.velrivik.livescore.activities.matchlist.EditCalendarFragment;
import se.velrivik.livescore.adapters.SearchResult;
import se.velrivik.livescore.remote.requests.SearchResponse;
import se.velrivik.livescore.utils.tracking.TrackedView;

public class SearchViewModel extends ViewModel implements DefaultLifecycleObserver, SearchView.OnQueryTextListener, Observer<SearchResponse> {

	/**
	 * The mediator has one source, the repository results for trackedView, with this model as
	 * observer, so onChanged copies each response into it.
	 */
	private MediatorLiveData<SearchResponse> searchResults = new MediatorLiveData<>();
	private MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
	/**
	 * Starts at 0 and is written only through the setter or reset to -1 in clearSequence on pause.
	 */
	private int highestSequenceNumber;
	private final SearchRepository repository;

	/**
	 * Both include flags are passed unchanged into every repository search call.
	 */
	private final boolean includeLive;
	private final boolean includeUpcoming;
	private OnQueryTextSubmitListener queryTextSubmitListener;
	/**
	 * Stays null when the owner is none of the three fragment types checked in the constructor,
	 * and that null is then passed to the repository.
	 */
	private TrackedView trackedView;
	private Observer<List<SearchResult>> recentSearchesObserver;

	public static class Factory
		implements
		ViewModelProvider.Factory
	{

		private LifecycleOwner lifecycleOwner;
		private SearchRepository repository;
		private final boolean includeLive;
		private final boolean includeUpcoming;

		public Factory(LifecycleOwner lifecycleOwner, SearchRepository repository) {
			// The short form searches with live matches off and upcoming matches on.
			this(lifecycleOwner, repository, false, true);
		}

		public Factory(LifecycleOwner lifecycleOwner, SearchRepository repository, boolean includeLive, boolean includeUpcoming) {
			this.lifecycleOwner = lifecycleOwner;
			this.repository = repository;
			this.includeLive = includeLive;
			this.includeUpcoming = includeUpcoming;
		}

		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			// Returns a SearchViewModel whatever modelClass is asked for, through an unchecked
			// cast.
			return (T) new SearchViewModel(lifecycleOwner, repository, includeLive, includeUpcoming);
		}

	}

	SearchViewModel(LifecycleOwner owner, SearchRepository repository, boolean includeLive, boolean includeUpcoming) {
		// trackedView must be set before addSource below, which passes it to the repository to
		// select the result stream.
		if(owner instanceof SearchFragment) {
			trackedView = TrackedView.SEARCH;
		} else if(owner instanceof EditCalendarFragment) {
			trackedView = TrackedView.CALENDAR_EDIT;
		} else if(owner instanceof EditHomeFragment) {
			trackedView = TrackedView.HOME_EDIT;
		}

		this.repository = repository;
		this.includeLive = includeLive;
		this.includeUpcoming = includeUpcoming;
		owner.getLifecycle().addObserver(this);

		// Starts true so the empty view shows before either source has delivered a value.
		emptyState.setValue(true);
		searchResults.addSource(repository.getSearchResults(trackedView), this);
		// Mirrors onChanged so that a change in either source recomputes the flag; for example, an
		// empty response with 2 recent searches gives hasRecentSearches true and an empty state of
		// false.
		recentSearchesObserver = list -> {
			SearchResponse it = searchResults.getValue();
			boolean hasSearchResults = it != null && !it.isEmpty();
			boolean hasRecentSearches = list != null && !list.isEmpty();
			setEmptyState(!hasSearchResults && !hasRecentSearches);
		};
		// observeForever has no lifecycle to end it, so the observer is kept in a field for
		// removal in onCleared.
		repository.getRecentSearchResults().observeForever(recentSearchesObserver);

	}

	private void clearSequence() {
		highestSequenceNumber = -1;
		repository.resetSequence();
	}

	@Override
	public void onCreate(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onCreate(owner);
	}

	@Override
	public void onDestroy(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onDestroy(owner);
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Without this removal, the repository's recent-searches LiveData would keep the lambda,
		// and with it this model, referenced after it is cleared.
		repository.getRecentSearchResults().removeObserver(recentSearchesObserver);
	}

	public int getHighestSequenceNumber() {
		return highestSequenceNumber;
	}

	public LiveData<List<SearchResult>> getRecentSearchResults() {
		return repository.getRecentSearchResults();
	}

	public SearchRepository.SearchMode getSearchMode() {
		return repository.getSearchMode();
	}

	public LiveData<SearchResponse> getSearchResults() {
		return searchResults;
	}

	@Override
	public void onPause(LifecycleOwner owner) {
		Timber.tag("viewmodelz").d("SEARCHFRAGMENTONPAUSE");
		// Every pause of the owner clears the stored sequence number and the repository's own
		// sequence.
		clearSequence();
	}

	@Override
	public void onResume(LifecycleOwner owner) {

	}

	public LiveData<Boolean> getEmptyState() {
		return emptyState;
	}

	@Override
	public void onStart(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onStart(owner);
	}

	@Override
	public void onStop(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onStop(owner);
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Each text change starts a repository search, so results follow every keystroke;
		// returning true marks the change as handled.
		search(query);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// With no listener set this returns false, leaving the SearchView's default submit
		// handling in place.
		return queryTextSubmitListener != null && queryTextSubmitListener.onQueryTextSubmit(query);
	}

	public void setHighestSequenceNumber(int sequence) {
		highestSequenceNumber = sequence;
	}

	public void setOnQueryTextSubmitListener(OnQueryTextSubmitListener queryTextSubmitListener) {
		this.queryTextSubmitListener = queryTextSubmitListener;
	}

	public void setSearchMode(SearchRepository.SearchMode searchMode) {
		repository.setSearchMode(searchMode);
	}

	public void removeRecentSearch(SearchResult searchResult) {
		repository.removeRecentItem(searchResult);
	}

	@Override
	public void onChanged(SearchResponse it) {
		searchResults.setValue(it);
		List<SearchResult> recent = repository.getRecentSearchResults().getValue();
		boolean hasSearchResults = it != null && !it.isEmpty();
		boolean hasRecentSearches = recent != null && !recent.isEmpty();
		// Null and empty count the same; for example, a null response with a null recent list
		// gives true.
		setEmptyState(!hasSearchResults && !hasRecentSearches);
	}

	public void addRecentSearch(SearchResult match) {
		repository.addRecentSearch(match);
	}

	public void clearRecentSearches() {
		repository.clearRecentSearches();
	}

	/**
	 * The compiled LiveData writes (a and b) are read as setValue: every write here runs on the main
	 * thread, from the constructor or an observer.
	 */
	private void setEmptyState(boolean isEmpty) {
		emptyState.setValue(isEmpty);
	}

	public void search(String query) {
		repository.updateSearchResults(query, trackedView, includeLive, includeUpcoming);
	}

	/**
	 * Lets the host decide what a submit does; its return value becomes onQueryTextSubmit's
	 * result.
	 */
	public interface OnQueryTextSubmitListener {
		 boolean onQueryTextSubmit(String query);
	}
}
