package se.velrivik.livescore.deeplinking

import android.net.Uri

/**
 * Processes deep links.
 */
interface DeepLinkPresenter {

    /**
     * Processes a deep link.
     * @param uri the deep link URL
     */
    fun processDeepLink(uri: Uri)

}
