/*
 * Puts the media rows in a vertical RecyclerView, turns adapter clicks into MediaActions, and maps
 * each MediaState to the rows the adapter shows. The action stream emits FireNetworkRequest on
 * subscribe, ahead of any click, so each subscriber starts with its own refresh request.
 */
package se.velrivik.livescore.screens.match_info.media

import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.match_info.media.adapter.MediaAdapter
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.screens.match_info.media.databinding.MatchInfoMediaBinding

/**
 * The media list of match sourceId. Asks for a network refresh of that match when bound, and
 * passes media clicks on, at most one per epochTimeMillis ("click-debounce").
 */
class MediaViewImpl(
    private val sourceId: Long,
    viewBinding: MatchInfoMediaBinding,
    private val adapter: MediaAdapter,
    epochTimeMillis: EpochTimeMillis
) : MediaView {

    init {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.root.context)
        viewBinding.recyclerView.adapter = adapter
    }

    /**
     * throttleFirst lets a click through and drops the rest until epochTimeMillis.time ms have
     * passed. With 500, clicks at 0, 200 and 600 ms give two actions, at 0 and 600.
     */
    override val actions: Observable<MediaAction> = adapter.contentClicks()
        .throttleFirst(epochTimeMillis.time, TimeUnit.MILLISECONDS)
        .map<MediaAction> { MediaAction.Click(it.payload) }
        .startWith(MediaAction.FireNetworkRequest(sourceId))

    override fun consume(state: MediaState) = adapter.updateItems(
        when (state) {
            // Progress and Error each become one placeholder row. Content is passed as it is, so
            // an empty item list shows no rows.
            MediaState.Progress -> listOf(MediaItem.Progress)
            is MediaState.Content -> state.items
            is MediaState.Error -> listOf(MediaItem.EmptyStub)
        }
    )
}
