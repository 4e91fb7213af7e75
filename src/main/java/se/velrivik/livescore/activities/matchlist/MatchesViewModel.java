package se.velrivik.livescore.activities.matchlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import se.velrivik.livescore.activities.home.RecurringEventViewModel;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.holder.MatchHolder;

/**
 * A match list's view model: the matches its repository holds, loaded again (updateMatches) after
 * a follow, mute or score change, and fetched anew from the server (refreshMatches) each time the
 * list's refresh interval comes round while it is resumed.
 */
public abstract class MatchesViewModel extends RecurringEventViewModel {

    private final MatchRepository matchRepository;
    private final MutableLiveData<List<MatchHolder>> matches = new MutableLiveData<>();

    protected MatchesViewModel(MatchRepository matchRepository) {
        this.matchRepository = matchRepository;
    }

    protected MatchRepository getMatchRepository() {
        return matchRepository;
    }

    public LiveData<List<MatchHolder>> getMatches() {
        return matches;
    }

    public abstract void updateMatches();

    public abstract void refreshMatches();

    @Override
    public void recurringEvent() {
        refreshMatches();
    }

    /** Takes each loaded list (observed on the main thread) into getMatches. */
    protected Observer<List<MatchHolder>> getMatchObserver() {
        return new Observer<List<MatchHolder>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<MatchHolder> list) {
                matches.setValue(list);
            }

            @Override
            public void onError(Throwable e) {
                ForzaLogger.logException(null, null, e);
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
