/*
 * Fetches the current match prediction when the model is created and pushes it into the
 * predictions subject on the main thread. A later vote pushes the facade's updated prediction into
 * the same subject. Voting also stores the vote on the io scheduler and discards the result. Every
 * subscription is added to the inherited disposable, and errors go to Timber-logging consumers.
 */
package se.velrivik.livescore.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import se.velrivik.livescore.activities.match.MatchPredictionFacade
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.MatchPrediction
import se.velrivik.livescore.domain.Prediction
import se.velrivik.livescore.schedulers.SchedulersFactory

class MatchMetaDataViewModel(private val matchPredictionFacade: MatchPredictionFacade,
                             private val schedulers: SchedulersFactory) : RxViewModel() {

    /**
     * The init block starts the first fetch once this property is initialised and delivers on
     * the main thread. PublishSubject does not replay, so observers only get predictions
     * emitted after they subscribe.
     */
    val predictions: PublishSubject<Prediction> = PublishSubject.create<Prediction>()

    init {
        updatePredictions()
    }

    private fun updatePredictions() {
        disposable += matchPredictionFacade.getMatchPrediction()
                .observeOn(schedulers.mainThread())
                .subscribe({ prediction -> predictions.onNext(prediction) }, PredictionErrorLogger)
    }

    /**
     * Starts two independent requests with no ordering between them. The vote result reaches
     * predictions on the main thread. The store call runs on io, and only its failures are logged.
     */
    fun voteOnMatch(userPrediction: MatchPrediction) {
        disposable += matchPredictionFacade.voteOnMatch(userPrediction)
                .observeOn(schedulers.mainThread())
                .subscribe(predictions::onNext, VoteErrorLogger)

        disposable += matchPredictionFacade.storeMatchVote(userPrediction)
                .subscribeOn(schedulers.io())
                .subscribe({}, VoteErrorLogger)
    }

    companion object {

        fun getFactory(matchPredictionFacade: MatchPredictionFacade, schedulers: SchedulersFactory): Factory {
            return Factory(matchPredictionFacade, schedulers)
        }

        class Factory(private val matchPredictionFacade: MatchPredictionFacade,
                      private val schedulers: SchedulersFactory
        ) : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return MatchMetaDataViewModel(matchPredictionFacade, schedulers) as T
            }
        }
    }
}
