/*
 * Calls handleLink with the link read from card at each call, taking no arguments itself.
 */
package se.velrivik.livescore.nike_tab

import kotlin.jvm.internal.Lambda

internal class VideoLinkAction(private val handleLink: (NikeCard.Action.Link) -> Unit, private val card: NikeCard.Video) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        handleLink(card.link)
    }
}
