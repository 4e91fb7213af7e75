package se.velrivik.livescore.screens.match_info.media

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.Media

/** The media tab's state out, its actions in, and the media to open (MediaBinding wires them). */
abstract class MediaViewModel : RxViewModel() {

    abstract val state: Observable<MediaState>

    abstract val actions: Consumer<MediaAction>

    abstract val openMedia: Observable<Media>
}
