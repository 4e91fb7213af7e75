/*
 * A fragment implements this contract so the live feed module can read its bundle.
 */
package se.velrivik.livescore.screens.match_info.live_feed.di

interface LiveFeedScreen {
    val liveFeedModuleBundle: LiveFeedModuleBundle
}
