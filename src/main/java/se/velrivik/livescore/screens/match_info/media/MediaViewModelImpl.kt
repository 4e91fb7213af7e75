package se.velrivik.livescore.screens.match_info.media

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.domain.Media

/**
 * Shows the match's stored media (Progress until the store answers), refetches them on each
 * FireNetworkRequest for this match, and on a click marks the media as viewed and opens it.
 */
class MediaViewModelImpl(
    private val matchId: Long,
    private val interactor: MediaInteractor
) : MediaViewModel() {

    override val state: BehaviorRelay<MediaState> = BehaviorRelay.createDefault(MediaState.Progress)

    override val actions: PublishRelay<MediaAction> = PublishRelay.create()

    override val openMedia: PublishRelay<Media> = PublishRelay.create()

    init {
        disposable += interactor.observeMedia(matchId).subscribe(state)
        disposable += actions.ofType<MediaAction.FireNetworkRequest>()
            .filter { it.matchId == matchId }
            .switchMapCompletable { interactor.updateMedia(it.matchId) }
            .subscribe()
        disposable += actions.ofType<MediaAction.Click>()
            .doOnNext { openMedia.accept(it.media) }
            .flatMapCompletable { interactor.markMediaAsViewed(it.media.id) }
            .subscribe()
    }
}
