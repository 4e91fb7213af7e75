package unnamed

import android.net.Uri
import androidx.collection.MutableObjectFloatMap

/**
 * Coroutine body used by two navigation effects.
 *
 * The first resolves the pending deep link into a navigation route. The second marks the
 * visible back stack entries as settled once the transition reached its target entry.
 */
class DeepLinkNavigator {
    private val variant: Byte
    private val holder: Any
    private val state: ReadableState<*>
    private val subject: Any
    private val navController: AppNavController
    private val callback: Any
    private val target: Any

    /**
     * @param transition The transition whose current and target entries are compared.
     * @param navController The NavController whose current entry is checked.
     * @param entry The entry the transition is expected to settle on.
     * @param zIndices The z-index of each entry, keyed by entry id.
     * @param visibleEntries The entries whose transitions are completed.
     * @param navigator The navigator that owns the entries.
     */
    constructor(
        transition: EntryTransition,
        navController: AppNavController,
        entry: BackStackEntry,
        zIndices: MutableObjectFloatMap<String>,
        visibleEntries: ReadableState<*>,
        navigator: ComposeScreenNavigator,
    ) {
        variant = 1
        holder = transition
        this.navController = navController
        subject = entry
        callback = zIndices
        state = visibleEntries
        target = navigator
    }

    /**
     * @param context The holder used for logging errors and consuming the deep link.
     * @param isGraphSet Whether the navigation graph has been set.
     * @param deepLinkUri The URI of the deep link to be processed.
     * @param navController The NavController used for navigation.
     * @param openExternally Callback that opens an ad URL outside the app.
     * @param linkHandler The handler used for opening ad URLs inside the app.
     */
    constructor(
        context: SyncStateHolder,
        isGraphSet: ReadableState<*>,
        deepLinkUri: MutableValue<Uri?>,
        navController: AppNavController,
        openExternally: (String) -> Unit,
        linkHandler: LinkHandler,
    ) {
        variant = 0
        holder = context
        state = isGraphSet
        subject = deepLinkUri
        this.navController = navController
        callback = openExternally
        target = linkHandler
    }

    suspend operator fun invoke() {
        when (variant.toInt()) {
            0 -> navigateToDeepLink()
            else -> completeSettledTransitions()
        }
    }

    /**
     * Handles the navigation logic based on the scheme and host of the deep link URI.
     * If the deep link URI is null, it does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun navigateToDeepLink() {
        val deepLinkUri = subject as MutableValue<Uri?>
        val context = holder as SyncStateHolder
        if (!(state.value as Boolean)) {
            context.tracker().reportError(null, IllegalStateException("NavController.currentBackStackEntry == null ('Navigation graph has not been set for NavController')"))
        } else {
            val value = deepLinkUri.value
            if (value != null) {
                val openExternally = callback as (String) -> Unit
                val linkHandler = target as LinkHandler
                when (value.scheme) {
                    "sportsapp" -> handleAppScheme(context, deepLinkUri, value, openExternally, linkHandler)
                    "https", "http" -> handleHttpUri(context, deepLinkUri, value)
                }
            }
        }
    }

    /**
     * Handles deep links with the app's own scheme.
     * This function determines the action to be taken based on the host of the URI.
     *
     * @param context The holder used for processing the deep link.
     * @param deepLinkUri The state holding the deep link.
     * @param uri The URI of the deep link.
     * @param openExternally Callback that opens an ad URL outside the app.
     * @param linkHandler The handler used for opening ad URLs inside the app.
     */
    private fun handleAppScheme(
        context: SyncStateHolder,
        deepLinkUri: MutableValue<Uri?>,
        uri: Uri,
        openExternally: (String) -> Unit,
        linkHandler: LinkHandler,
    ) {
        val tracker = context.tracker()
        val navigate = RouteAction(navController, deepLinkUri, context, 8)
        // An unknown or missing referrer falls back to the default one
        val referrer = runCatching { LinkMode.valueOf(uri.getQueryParameter("referrer") ?: "") }.getOrDefault(LinkMode.Default)

        when (uri.host) {
            "follow_match" -> navigate.invoke("${AppRoute.match}/${uri.getQueryParameter("id")}?referrer=$referrer&invite=true")
            "show_team" -> navigate.invoke("${AppRoute.team}/${uri.getQueryParameter("id")}?referrer=$referrer&invite=${uri.getQueryParameter("invite")}&tab=${uri.getQueryParameter("tab")}")
            "ads" -> {
                val adUri = uri.getQueryParameter("url")?.let { Uri.parse(it) }
                if (adUri != null) {
                    val presentation = AdPresentation.fromPath(uri.path?.removePrefix("/") ?: "")
                    when (presentation.ordinal) {
                        0 -> consumeAndInvoke(context, adUri.toString(), LinkAction(linkHandler, 6))
                        1 -> consumeAndInvoke(context, adUri.toString(), openExternally)
                        2 -> navigate.invoke("fullScreenAd/" + Uri.encode(adUri.toString()))
                        3 -> navigate.invoke("bottomSheetAd/" + Uri.encode(adUri.toString()))
                        4 -> navigate.invoke("dialogAd/" + Uri.encode(adUri.toString()))
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            "views" -> {
                when (uri.path) {
                    "/search" -> navigate.invoke("${AppRoute.search}?referrer=$referrer")
                    "/transfer" -> navigate.invoke("${MainTab.News.destination}?transferPlayerId=${uri.getQueryParameter("player_id")}")
                    "/subscriptions" -> navigate.invoke("${AppRoute.subscription}?referrer=$referrer")
                    "/news" -> navigate.invoke("${MainTab.News.destination}?mediaId=${uri.getQueryParameter("media_id")}")
                }
            }
            "show_player" -> navigate.invoke("${AppRoute.player}/${uri.getQueryParameter("id")}?referrer=$referrer")
            "show_tournament" -> navigate.invoke("${AppRoute.tournament}/${uri.getQueryParameter("id")}?referrer=$referrer&invite=${uri.getQueryParameter("invite")}")
            "follow_tournament" -> navigate.invoke("${AppRoute.tournament}/${uri.getQueryParameter("id")}?referrer=$referrer&invite=true")
            "follow_player" -> navigate.invoke("${AppRoute.player}/${uri.getQueryParameter("id")}?referrer=$referrer&invite=true")
            "show_match" -> navigate.invoke("${AppRoute.match}/${uri.getQueryParameter("id")}?referrer=$referrer&topic=${uri.getQueryParameter("topic")}&tab=${uri.getQueryParameter("tab")}")
            "follow_team" -> navigate.invoke("${AppRoute.team}/${uri.getQueryParameter("id")}?referrer=$referrer&invite=true")
        }

        // Links opened from a push notification are reported as clicked pushes
        if (referrer == LinkMode.PushNotification && uri.getQueryParameter("id") != null) {
            val matchId = uri.getQueryParameter("id")?.toLongOrNull() ?: 0L
            val eventId = uri.getQueryParameter("event_id")?.toLongOrNull() ?: 0L
            val networkType = NetworkType.Mobile
            val topic = uri.getQueryParameter("topic") ?: ""
            val params = buildMap {
                put("device_token", "not provided")
                put("match_id", matchId.toString())
                put("event_id", eventId.toString())
                put("network_type", networkType.value)
                put("notification_type", topic)
            }
            tracker.events.logEvent("PushClicked", params)
        }
    }

    /**
     * Handles HTTP/HTTPS deep links.
     * This function determines the action to be taken based on the host and path segments of the URI.
     *
     * @param context The holder used for processing the deep link.
     * @param deepLinkUri The state holding the deep link.
     * @param uri The URI of the deep link.
     */
    private fun handleHttpUri(context: SyncStateHolder, deepLinkUri: MutableValue<Uri?>, uri: Uri) {
        // Check if the host is the app's website
        if (uri.host == "sportsapp.example" || uri.host == "www.sportsapp.example") {
            // Ensure the path has enough segments
            if (uri.pathSegments.size >= 2) {
                val segment = when (uri.pathSegments[0]) {
                    "tournament" -> "${AppRoute.tournament}/${uri.parseEntityId()}?referrer=${LinkMode.WebsiteLink}"
                    "player" -> "${AppRoute.player}/${uri.parseEntityId()}?referrer=${LinkMode.WebsiteLink}"
                    "team" -> "${AppRoute.team}/${uri.parseEntityId()}?referrer=${LinkMode.WebsiteLink}"
                    "match" -> "${AppRoute.match}/${uri.parseEntityId()}?referrer=${LinkMode.WebsiteLink}"
                    else -> return
                }

                // Consume and invoke the callback with the generated route
                consumeAndInvoke(context, segment, NavigateAction(navController, deepLinkUri))
            }
        }
    }

    /**
     * Marks the visible entries as settled once the transition reached its target entry,
     * and drops the z-index of every other entry.
     */
    @Suppress("UNCHECKED_CAST")
    private fun completeSettledTransitions() {
        val transition = holder as EntryTransition
        val currentState = transition.transition.currentState()
        val targetState = transition.targetState
        if (currentState == targetState.value &&
            (navController.backStack.currentEntry.current() == null || targetState.value == subject as BackStackEntry)
        ) {
            val entries = state.value as List<BackStackEntry>
            val navigator: ScreenNavigator = target as ComposeScreenNavigator
            for (entry in entries) {
                navigator.state().markTransitionComplete(entry)
            }
            val zIndices = callback as MutableObjectFloatMap<String>
            zIndices.removeIf { key, _ -> key != targetState.value.id }
        }
    }

    /**
     * Utility companion object containing helper functions for navigation.
     */
    companion object {
        /**
         * Invokes the provided callback with the given route, then clears the pending deep link.
         *
         * @param context The holder of the pending deep link.
         * @param route The route to be invoked.
         * @param callback The callback to be invoked with the route.
         */
        @JvmStatic
        fun consumeAndInvoke(
            context: SyncStateHolder,
            route: String,
            callback: (String) -> Unit,
        ) {
            callback(route)
            val pending = context.pendingDeepLink()
            while (true) {
                val current = pending.value
                if (pending.compareAndSet(current, null)) {
                    break
                }
            }
        }

        /**
         * Navigates to the destination route after popping the back stack to the start destination.
         *
         * @param navController The NavController used for navigation.
         * @param deepLinkUri The state holding the deep link, printed for debugging.
         * @param route The route of the destination.
         */
        @JvmStatic
        fun monomorphizedNavigate(
            navController: AppNavController,
            deepLinkUri: MutableValue<Uri?>,
            route: String,
        ) {
            val backStack = navController.backStack
            val startNode = SequenceOps.last(DestinationSequences.generate(backStack.graph(), NavSelectors(16))) as NavNode
            if (backStack.popBackStack(startNode.destination.id, false, false)) {
                backStack.dispatchChanges()
            }

            navController.navigate(route, NavOptionsBuilders.build(NavControllerAction(navController, 2)))

            println("🧭 Navigate: $route, deeplink: ${deepLinkUri.value}")
        }
    }
}
