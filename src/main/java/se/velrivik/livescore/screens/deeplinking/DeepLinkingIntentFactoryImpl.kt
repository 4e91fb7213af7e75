/*
 * Maps each parsed DeepLink to an Intent for the screen or processor that handles it, using the
 * Context given at construction. Match, switch-tab and subscription links also pass the deep-link
 * tracking value. Tournament, team and player links go to EntityActivity. Locale, theme and follow
 * links go to their processor objects. A null result means the link is not handled, and
 * DeeplinkActivity's router then reports false.
 */
package se.velrivik.livescore.screens.deeplinking

import android.content.Context
import android.content.Intent
import logging.Logger
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.deeplinking.deeplink.ChangeThemeDeepLink
import se.velrivik.livescore.deeplinking.deeplink.CustomLocaleDeepLink
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowMatchDeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowPlayerDeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowTeamDeepLink
import se.velrivik.livescore.deeplinking.deeplink.FollowTournamentDeepLink
import se.velrivik.livescore.deeplinking.deeplink.MatchDeepLink
import se.velrivik.livescore.deeplinking.deeplink.NoMatchLink
import se.velrivik.livescore.deeplinking.deeplink.PlayerDeepLink
import se.velrivik.livescore.deeplinking.deeplink.SubscriptionDeepLink
import se.velrivik.livescore.deeplinking.deeplink.SwitchTabDeepLink
import se.velrivik.livescore.deeplinking.deeplink.TeamDeepLink
import se.velrivik.livescore.deeplinking.deeplink.TournamentDeepLink
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.ChangeThemeProcessor
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.CustomLocaleProcessor
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.FollowEntityProcessor
import se.velrivik.livescore.screens.entity.EntityActivity
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.subscriptions.SubscriptionActivity
import se.velrivik.livescore.utils.tracking.Value

class DeepLinkingIntentFactoryImpl(private val context: Context) : DeepLinkingIntentFactory {

    /**
     * The log call runs only for its effect. run returns the value of the when expression,
     * whatever Logger.log returns.
     */
    override fun getIntent(deepLink: DeepLink): Intent? = Logger.log("deepLink = $deepLink").run {
        // Branches test the runtime type of the link. NoMatchLink and any subtype not listed here
        // fall to null, so a new DeepLink type opens nothing until a branch is added.
        when (deepLink) {
            is NoMatchLink -> null
            is MatchDeepLink -> MatchInfoActivity.deepLinkIntent(context, deepLink, Value.DEEP_LINK.value)
            is TournamentDeepLink -> EntityActivity.deepLinkIntent(context, deepLink)
            is TeamDeepLink -> EntityActivity.deepLinkIntent(context, deepLink)
            is PlayerDeepLink -> EntityActivity.deepLinkIntent(context, deepLink)
            is CustomLocaleDeepLink -> CustomLocaleProcessor.intent(context, deepLink)
            is ChangeThemeDeepLink -> ChangeThemeProcessor.intent(context, deepLink)
            is SwitchTabDeepLink -> NavigationActivity.deepLinkIntent(context, deepLink, Value.DEEP_LINK.value)
            is FollowTeamDeepLink -> FollowEntityProcessor.followTeamIntent(context, deepLink)
            is FollowTournamentDeepLink -> FollowEntityProcessor.followTournamentIntent(context, deepLink)
            is FollowMatchDeepLink -> FollowEntityProcessor.followMatchIntent(context, deepLink)
            is FollowPlayerDeepLink -> FollowEntityProcessor.followPlayerIntent(context, deepLink)
            is SubscriptionDeepLink -> SubscriptionActivity.deepLinkIntent(context, deepLink, Value.DEEP_LINK.value)
            else -> null
        }
    }
}
