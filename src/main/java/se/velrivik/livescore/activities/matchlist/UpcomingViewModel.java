/*
 * Supplies upcoming matches to the match list. refreshMatches asks the repository to refresh
 * upcoming matches, and when it finishes, on success or error alike, updateMatches reloads every
 * stored match and passes it to the base class's observer. The constructor is private, so
 * instances come only through the nested Factory.
 */
package se.velrivik.livescore.activities.matchlist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpcomingViewModel extends MatchesViewModel {

    public static class Factory implements ViewModelProvider.Factory {

        private MatchRepository repository;


        public Factory(MatchRepository repository) {
            this.repository = repository;
        }

        /**
         * Ignores modelClass and always builds an UpcomingViewModel, so the unchecked cast holds
         * only when that class, or a supertype of it, is requested.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new UpcomingViewModel(repository);
        }
    }

    @Override
    public void refreshMatches() {
        getMatchRepository().refreshUpcomingMatches(new MatchRepository.CompletionCallback() {
            @Override
            public void onComplete() {
                updateMatches();
            }

            // Reloading on error as well keeps the list filled from what the repository already
            // holds when a refresh fails.
            @Override
            public void onError() {
                updateMatches();
            }
        });
    }

    @Override
    public void updateMatches() {
        // The query runs on an IO thread, and results are delivered on the main thread, where
        // observers may touch views.
        getMatchRepository().getAllMatches()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(getMatchObserver());
    }

    private UpcomingViewModel(MatchRepository matchRepository) {
        super(matchRepository);
    }
}
