/*
 * Keeps the SDK's shared UI state, meaning conversations, team presence, ticket, survey, overlay,
 * host app state, dismissed part IDs and app config, in writable cells, each paired with a
 * read-only view for observers. The app config and launcher visibility are seeded once at
 * construction from the preferences of the injected config store, and every stored key falls back
 * to a default. Most mutators use compareAndSet retry loops, so concurrent writers never lose each
 * other's updates. Config changes go through updateAppConfig, which starts a task on the store's
 * scope, updates the cell and applies any theme mode. Action requests are launched on the given
 * scope and not awaited.
 */
package unnamed

import io.intercom.android.sdk.models.AttachmentSettings
import io.intercom.android.sdk.models.Config
import io.intercom.android.sdk.models.ConfigModules
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.ConversationStateSyncSettings
import io.intercom.android.sdk.models.DeliveryOption
import io.intercom.android.sdk.models.HostAppState
import io.intercom.android.sdk.models.OpenMessengerResponse
import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.models.TeamPresence
import io.intercom.android.sdk.models.Ticket
import io.intercom.android.sdk.models.carousel.Carousel
import io.intercom.android.sdk.models.validated
import io.intercom.android.sdk.survey.model.SurveyData

/**
 * Holds conversation, survey, overlay and app config state as observable cells.
 * The app config is initially read from [AppConfigStore].
 */
class AppStateStore(
    @JvmField val dataStore: AppConfigStore,
    scope: AppScope,
) {

    /**
     * The constructor's AppScope is kept here typed as TaskScope, and runAction launches its work
     * on it.
     */
    @JvmField
    val scope: TaskScope = scope

    /**
     * Mutable and unsynchronized, unlike the cells below, so readers on other threads may see a
     * stale value.
     */
    @JvmField
    var openMessengerResponse: OpenMessengerResponse? = null

    /**
     * Each xxxFlow is the writable cell and the field after it is the read-only view of the same
     * state. Writes should go through the methods below so their compareAndSet loops apply.
     */
    @JvmField
    val conversationsFlow = StateCells.create(emptyList<Conversation>())
    @JvmField
    val conversations = FlowViews.readOnly(conversationsFlow)

    @JvmField
    val teamPresenceFlow = StateCells.create(TeamPresence.NULL)
    @JvmField
    val teamPresence = FlowViews.readOnly(teamPresenceFlow)

    @JvmField
    val ticketFlow = StateCells.create(Ticket.NULL)
    @JvmField
    val ticket = FlowViews.readOnly(ticketFlow)

    @JvmField
    val surveyFlow = StateCells.create(SurveyData.NULL)
    @JvmField
    val survey = FlowViews.readOnly(surveyFlow)

    @JvmField
    val overlayFlow = StateCells.create(OverlayState.NULL)
    @JvmField
    val overlayState = FlowViews.readOnly(overlayFlow)

    @JvmField
    val hostAppStateFlow = StateCells.create(HostAppState.NULL)
    @JvmField
    val hostAppState = FlowViews.readOnly(hostAppStateFlow)

    @JvmField
    val dismissedPartIdsFlow = StateCells.create(emptySet<String>())
    @JvmField
    val dismissedPartIds = FlowViews.readOnly(dismissedPartIdsFlow)

    /**
     * The arguments to EventStreams.create are passed as given and nothing in this class depends
     * on them.
     */
    @JvmField
    val mutableEvents = EventStreams.create(0, 7, null)
    /**
     * This is the same object as mutableEvents, not a read-only wrapper like the other pairs.
     */
    @JvmField
    val events = mutableEvents

    // Persisted config, or the defaults when nothing is stored or the stored values can't be read.
    @JvmField
    val appConfigFlow = StateCells.create(run {
        // A null preferences object means nothing can be read, so the whole config comes from
        // AppConfigDefaults.
        val logger = AppConfigStore.logger
        val gson = AppConfigStore.gson
        val prefs = dataStore.preferences()
        if (prefs == null) {
            AppConfigDefaults.create()
        } else {
            try {
                // Each `as T?` cast throws ClassCastException if a key holds a value of another
                // type, and the outer catch then discards every stored value in favour of the
                // defaults.
                val primaryColor = prefs.get(AppConfigStore.PRIMARY_COLOR_KEY) as Int? ?: -15758352
                // Without a stored secondary color this falls back to the primary color just read,
                // so a single stored color is used for both.
                val secondaryColor = prefs.get(AppConfigStore.SECONDARY_COLOR_KEY) as Int? ?: primaryColor
                val appName = prefs.get(AppConfigStore.NAME_KEY) as String? ?: ""
                // The gradient is never stored and is always recomputed from the secondary color.
                val gradientColor = ColorUtils.derivedColor(secondaryColor)
                val isPrimaryColorDark = prefs.get(AppConfigStore.PRIMARY_DARK_TEXT_KEY) as Boolean? ?: false
                val isSecondaryColorDark = prefs.get(AppConfigStore.SECONDARY_DARK_TEXT_KEY) as Boolean? ?: false
                val isInboundEnabled = prefs.get(AppConfigStore.INBOUND_MESSAGES_KEY) as Boolean? ?: false
                val rateLimitCount = prefs.get(AppConfigStore.RATE_LIMIT_COUNT_KEY) as Int? ?: 100
                val rateLimitPeriod = prefs.get(AppConfigStore.RATE_LIMIT_PERIOD_KEY) as Long? ?: 60_000L
                val userUpdateCacheMaxAge = prefs.get(AppConfigStore.USER_UPDATE_CACHE_MAX_AGE_KEY) as Long? ?: 300_000L
                val newSessionThreshold = prefs.get(AppConfigStore.NEW_SESSION_THRESHOLD_KEY) as Long? ?: 20_000L
                val softResetTimeout = prefs.get(AppConfigStore.SOFT_RESET_TIMEOUT_KEY) as Long? ?: 1_000L
                val isMetricsEnabled = prefs.get(AppConfigStore.METRICS_ENABLED_KEY) as Boolean? ?: true
                val isAudioEnabled = prefs.get(AppConfigStore.AUDIO_ENABLED_KEY) as Boolean? ?: true
                val locale = prefs.get(AppConfigStore.LOCALE_KEY) as String? ?: ""
                val helpCenterLocale = prefs.get(AppConfigStore.HELP_CENTER_LOCALE_KEY) as String? ?: ""
                val didLocaleUpdate = prefs.get(AppConfigStore.LOCALE_UPDATED_KEY) as Boolean? ?: false
                val isBackgroundRequestsEnabled = prefs.get(AppConfigStore.BACKGROUND_REQUESTS_KEY) as Boolean? ?: true
                val helpCenterUrl = prefs.get(AppConfigStore.HELP_CENTER_URL_KEY) as String? ?: ""
                val helpCenterUrls = prefs.get(AppConfigStore.HELP_CENTER_URLS_KEY) as Set<*>? ?: emptySet<String>()
                val features = prefs.get(AppConfigStore.FEATURES_KEY) as Set<*>? ?: emptySet<String>()
                val launcherLogoUrl = prefs.get(AppConfigStore.LAUNCHER_LOGO_URL_KEY) as String? ?: ""
                val teamGreeting = prefs.get(AppConfigStore.TEAM_GREETING_KEY) as String? ?: ""
                val isIdentityVerificationEnabled = prefs.get(AppConfigStore.IDENTITY_VERIFICATION_KEY) as Boolean? ?: false
                val isAccessToTeammatesEnabled = prefs.get(AppConfigStore.TEAMMATE_ACCESS_KEY) as Boolean? ?: true
                val isHelpCenterSearchRequired = prefs.get(AppConfigStore.HELP_CENTER_REQUIRE_SEARCH_KEY) as Boolean? ?: false
                val isPreventMultipleInboundConversationsEnabled =
                    prefs.get(AppConfigStore.PREVENT_MULTIPLE_INBOUND_KEY) as Boolean? ?: false
                val hasOpenConversations = prefs.get(AppConfigStore.HAS_OPEN_CONVERSATIONS_KEY) as Boolean? ?: false
                // A broken modules JSON only drops the modules, which become null, while the rest
                // of the config is kept. Gson returns null for a null string, so a missing key
                // also yields null without logging.
                val modules: ConfigModules? = try {
                    gson.fromJson(prefs.get(AppConfigStore.MODULES_KEY) as String?, ConfigModules::class.java)
                        ?.validated()
                } catch (e: Throwable) {
                    logger.e("Discarding invalid persisted hub config: ${e.message}")
                    null
                }
                // The real-time config is not read from preferences and is always a freshly
                // constructed instance.
                val realTimeConfig = io.intercom.android.nexus.a()
                // Both a missing key and JSON that parses to null end up as
                // AttachmentSettings.DEFAULT. Parsed settings pass through sanitized() first.
                val intercomAttachmentConfig = (prefs.get(AppConfigStore.ATTACHMENT_SETTINGS_KEY) as String?)?.let {
                    gson.fromJson(it, AttachmentSettings::class.java)?.sanitized()
                        ?: AttachmentSettings.DEFAULT
                } ?: AttachmentSettings.DEFAULT
                val articleAutoReactionEnabled = prefs.get(AppConfigStore.ARTICLE_AUTO_REACTION_KEY) as Boolean? ?: true
                // Sync settings are not persisted and always start at DEFAULT.
                val conversationStateSyncSettings = ConversationStateSyncSettings.DEFAULT
                val crashReportingEnabled = prefs.get(AppConfigStore.CRASH_REPORTING_KEY) as Boolean? ?: true
                AppConfig(
                    appName, primaryColor, secondaryColor, gradientColor, isPrimaryColorDark, isSecondaryColorDark,
                    isInboundEnabled, rateLimitCount, rateLimitPeriod, userUpdateCacheMaxAge, newSessionThreshold,
                    softResetTimeout, isMetricsEnabled, isAudioEnabled, locale, helpCenterLocale, didLocaleUpdate,
                    isBackgroundRequestsEnabled, helpCenterUrl, helpCenterUrls, features, launcherLogoUrl, teamGreeting,
                    isIdentityVerificationEnabled, isAccessToTeammatesEnabled, isHelpCenterSearchRequired,
                    isPreventMultipleInboundConversationsEnabled, hasOpenConversations, modules, realTimeConfig,
                    intercomAttachmentConfig, articleAutoReactionEnabled, conversationStateSyncSettings,
                    crashReportingEnabled,
                )
            } catch (e: Exception) {
                logger.e(
                    ErrorText.appendMessage(
                        e,
                        StringBuilder("Failed to load AppConfig from DataStore, returning defaults: "),
                    ),
                )
                // This handles any Exception raised while reading the plain keys, including bad
                // casts and attachment JSON that won't parse.
                AppConfigDefaults.create()
            }
        }
    })

    /**
     * This is read once at construction. It is false when the preferences are null or the key is
     * missing, and later preference changes are not reflected.
     */
    @JvmField
    val launcherVisibleFlow = StateCells.create(
        dataStore.preferences()?.get(AppConfigStore.LAUNCHER_VISIBLE_KEY) as Boolean? ?: false,
    )

    @JvmField
    val appConfig = FlowViews.readOnly(appConfigFlow)

    @JvmField
    val launcherVisible = FlowViews.readOnly(launcherVisibleFlow)

    // region Action requests

    fun runAction(request: ActionRequest) {
        // Fire-and-forget: the call returns at once and the request is handled asynchronously on
        // the store's scope.
        Launcher.start(scope, null, null, TaggedSuspendLambda(this, request, null, 25.toByte()), 3)
    }

    // endregion

    // region Conversation updates

    /**
     * Merge an incremental list of conversations into the current one, sorted and
     * deduplicated by ID.
     */
    fun mergeConversations(incoming: List<Conversation>) {
        // Classic compareAndSet loop: if another writer replaces the list between the read and the
        // set, the merge is recomputed from the new value.
        do {
            val existing = conversationsFlow.value
            // sortedWith is stable and distinctBy keeps the first occurrence, so if the comparator
            // ties an existing conversation with an incoming one of the same ID, the existing one
            // wins. For example, with existing [id1] and incoming [id1', id2], when id1 and id1'
            // compare equal the result keeps id1 and adds id2.
            @Suppress("UNCHECKED_CAST")
            val merged = ((existing as List<Conversation>) + incoming)
                .sortedWith(TaggedComparator(15.toByte()))
                .distinctBy { it.id }
        } while (!conversationsFlow.compareAndSet(existing, merged))
    }

    /**
     * The incoming list replaces the overlay's conversations, not conversationsFlow. Two kinds are
     * dropped: conversations whose last part ID is in the overlay's dismissedPartIds, and
     * conversations whose last part is delivered as a BADGE.
     */
    fun updateConversations(incoming: List<Conversation>) {
        // This dismissed set is read once before the loop and is not refreshed on retry, even if
        // the overlay changes in between.
        val incomingIds = (overlayFlow.value as OverlayState).dismissedPartIds
        do {
            val oldState = overlayFlow.value as OverlayState
            val filtered = incoming
                .filterNot { conv -> conv.lastPart().id in incomingIds }
                .filterNot { conv ->
                    conv.lastPart()
                        .takeIf { it.deliveryOption == DeliveryOption.BADGE } != null
                }
        } while (!overlayFlow.compareAndSet(oldState, oldState.copy(conversations = filtered)))
    }

    /**
     * Removes the conversation from the overlay and also removes conversationId from the dismissed
     * part IDs, as two independent compareAndSet loops. An observer can therefore see the first
     * update before the second.
     */
    fun removeConversation(conversationId: String) {
        val conversations = (overlayFlow.value as OverlayState).conversations
        do {
            val oldState = overlayFlow.value as OverlayState
            val remaining = oldState.conversations.filterNot { c -> c.id == conversationId }
        } while (!overlayFlow.compareAndSet(oldState, oldState.copy(conversations = remaining)))
        @Suppress("UNCHECKED_CAST")
        val dismissed = dismissedPartIdsFlow.value as Set<String>
        do {
            val oldSet = dismissedPartIdsFlow.value
            @Suppress("UNCHECKED_CAST")
            val remainingIds = (oldSet as Set<String>).filterNot { id -> id == conversationId }.toSet()
        } while (!dismissedPartIdsFlow.compareAndSet(oldSet, remainingIds))
    }

    // endregion

    // region Survey

    fun setSurveyData(surveyData: SurveyData) {
        // The survey cell is always overwritten with the new data.
        do {
            val oldSurvey = surveyFlow.value
        } while (!surveyFlow.compareAndSet(oldSurvey, surveyData))
        // The overlay only takes the survey when it has none. If the overlay already holds survey
        // A, setting B leaves the overlay on A while surveyFlow becomes B.
        do {
            val oldState = overlayFlow.value as OverlayState
        } while (
            !overlayFlow.compareAndSet(
                oldState,
                oldState.copy(
                    surveyData = if (oldState.surveyData == SurveyData.NULL) surveyData else oldState.surveyData,
                ),
            )
        )
    }

    /**
     * Resets both the survey cell and the overlay's survey to NULL so that setSurveyData can fill
     * the overlay again.
     */
    fun clearSurvey() {
        do {
            val oldSurvey = surveyFlow.value
        } while (!surveyFlow.compareAndSet(oldSurvey, SurveyData.NULL))
        do {
            val oldState = overlayFlow.value as OverlayState
        } while (!overlayFlow.compareAndSet(oldState, oldState.copy(surveyData = SurveyData.NULL)))
    }

    // endregion

    // region Carousels

    fun setCarousel(carousel: Carousel) {
        // First writer wins: a carousel already held by the overlay is kept, and a new one is only
        // taken when the current one is NULL.
        do {
            val oldState = overlayFlow.value as OverlayState
        } while (
            !overlayFlow.compareAndSet(
                oldState,
                oldState.copy(
                    carousel = if (oldState.carousel == Carousel.NULL) carousel else oldState.carousel,
                ),
            )
        )
    }

    // endregion

    // region Dismissed part IDs

    fun setDismissedPartIds(ids: Set<String>) {
        // This replaces the whole set and does not merge with it. The loop only retries if another
        // writer changed the cell between read and set.
        do {
            val oldSet = dismissedPartIdsFlow.value
        } while (!dismissedPartIdsFlow.compareAndSet(oldSet, ids))
    }

    // endregion

    // region AppConfig

    fun updateFromConfig(config: Config) {
        // A NULL config carries no data and is ignored, so the current config stays in place.
        if (config == Config.NULL) return
        // Unparsed colors fall back to the current stored primary color. This holds for the
        // secondary color too, so when the config has a new primary and no secondary, the
        // secondary becomes the old primary.
        val currentPrimary = (appConfigFlow.value as AppConfig).primaryColor
        val primaryColor = config.primaryColor?.let { ColorUtils.parseColor(it) }
            ?: currentPrimary
        val secondaryColor = config.secondaryColor?.let { ColorUtils.parseColor(it) }
            ?: currentPrimary

        // Unlike the startup load, didLocaleUpdate is always true here. Crash reporting stays
        // enabled unless crashReportingConfig is present and explicitly has enabled set to false.
        updateAppConfig(
            AppConfig(
                config.name,
                primaryColor,
                secondaryColor,
                ColorUtils.derivedColor(secondaryColor),
                config.isPrimaryColorRenderDarkText,
                config.isSecondaryColorRenderDarkText,
                config.isInboundMessages,
                config.rateLimitCount,
                config.rateLimitPeriod,
                config.userUpdateCacheMaxAge,
                config.newSessionThreshold,
                config.softResetTimeout,
                config.isMetricsEnabled,
                config.isAudioEnabled,
                config.locale,
                config.helpCenterLocale,
                true,
                config.isBackgroundRequestsEnabled,
                config.helpCenterUrl,
                config.helpCenterUrls,
                config.features,
                config.launcherLogoUrl,
                config.teamGreeting,
                config.identityVerificationEnabled,
                config.accessToTeammateEnabled,
                config.helpCenterRequireSearch,
                config.preventMultipleInboundConversationsEnabled,
                config.hasOpenConversations,
                config.modules,
                config.realTimeConfig,
                config.attachmentSettings,
                config.isArticleAutoReactionEnabled,
                config.conversationStateSyncSettings,
                config.crashReportingConfig?.enabled != false,
            ),
        )
    }

    /**
     * Applies a new app config. An equal config returns early, so no task is started, nothing is
     * emitted and the theme is not touched.
     */
    fun updateAppConfig(config: AppConfig) {
        if (config == appConfigFlow.value) return
        val store = dataStore
        // The task is started on the config store's own scope before the cell is updated, and it
        // is not awaited.
        Launcher.start(store.scope, null, null, TaggedTaskLambda(store, config, null, 6.toByte()), 3)
        appConfigFlow.updateState(null, config)
        // The theme mode is matched case-insensitively, so "Dark" maps to DARK. Any unrecognized
        // string falls back to LIGHT, and when no theme mode is set the current theme is left
        // alone.
        config.modules?.customization?.themeMode?.let { modeString ->
            val mode = when (modeString.lowercase()) {
                "light" -> ThemeMode.LIGHT
                "dark" -> ThemeMode.DARK
                "system" -> ThemeMode.SYSTEM
                else -> ThemeMode.LIGHT
            }
            ThemeSettings.mode = mode
            // The mode is copied into ThemeLocals.modeState after it is set, so that state
            // observers pick up the change.
            ThemeLocals.modeState.value = ThemeSettings.mode
        }
    }

    // endregion

    // region Base URL

    fun getBaseUrl(): String? {
        // An in-memory base URL on the store takes precedence. Otherwise the persisted value is
        // used, and the result is null when neither exists or the preferences are unavailable.
        return dataStore.baseUrl ?: dataStore.preferences()?.get(AppConfigStore.BASE_URL_KEY) as String?
    }

    // endregion
}
