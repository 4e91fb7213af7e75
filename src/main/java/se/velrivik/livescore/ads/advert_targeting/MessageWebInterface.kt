package se.velrivik.livescore.ads.advert_targeting

/**
 * Receives JSON messages posted from web content into the app.
 */
interface MessageWebInterface {
    /**
     * When the [messageJson] is passed here, it gets parsed into a [JavascriptMessage]
     * object according to the [MessageAction] enum.
     */
    fun postMessage(messageJson: String)
}
