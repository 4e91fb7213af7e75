/*
 * Backs a help-center collection list screen: it records the screen opening, starts an initial
 * load and a state observer, and holds collection, article and selected-article state plus an
 * event stream. Fetches run only for a registered, non-pending user; otherwise the collection list
 * gets error content. The start-conversation CTA starts from a lazy default, optionally updated
 * with the messenger's new-conversation CTA, and loadCollections either strips CTA items or
 * refreshes them in whichever list holds content.
 */
package unnamed

import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.models.OpenMessengerResponse

class HelpCenterCollectionsViewModel(
    val helpCenterApi: HelpCenterApi,
    val appConfig: AppConfig,
    val metricTracker: MetricTracker,
    val appStateStore: AppStateStore,
    val uriUtils: MessengerClient,
) : BaseState() {
    var canRefresh = false
    var loadInProgressFlag = false

    val screenName: String = "collection_list"
    val loggerProvider: LoggerProvider = LoggerProvider

    val dispatcher: CoroutineDispatcherBase = IoDispatcher

    /**
     * Each list state starts as loading and is written only through its mutable flow; the paired
     * data field is built from it by hme.l.
     */
    val collectionListMutableStateFlow: nwa = owa.a(CollectionListLoading)
    val collectionListData: DataStateFlow = hme.l(collectionListMutableStateFlow)

    val articleListMutableStateFlow: nwa = owa.a(ArticleListLoading)
    val articleListData: DataStateFlow = hme.l(articleListMutableStateFlow)

    val _selectedArticleFlow: nwa = owa.a(null)
    val selectedArticleFlow: DataStateFlow = hme.l(_selectedArticleFlow)

    val eventMutableSharedFlow: uga = vga.b(0, 7, null)
    val eventFlow: ForwardingFlow = hme.O(eventMutableSharedFlow, ufd.y(this), mha.a, 0)

    val uiState = LoadingContent()
    val error = LoadingContent(2131821184)
    val startConversationCta: LazyHelper = LazyBuilderKt.synchronizedLazy(TeamPresenceInitializer(this, 0))

    /**
     * The metric is recorded before either block is built; the initial load gets the IO
     * dispatcher, while the observer block is given none.
     */
    init {
        metricTracker.openedNativeHelpCenter("collection_list", null)
        fv.D(ufd.y(this), dispatcher, null, InitialLoadBlock(this, null, 0), 2)
        fv.D(ufd.y(this), null, null, StateObserverBlock(this, null, 1), 3)
    }

    fun loadArticle(ids: Set<String>) {
        val logger = Loggers.main
        val userIdentity = ServiceLocator.get().userIdentity
        // Fetching needs a registered identity that is not pending; otherwise the collection list
        // switches to error content and the article list is left as it is.
        if (userIdentity.isRegistered() && !userIdentity.isPending()) {
            fv.D(ufd.y(this), dispatcher, null, CollectionFetchBlock(this, ids, null, 1), 2)
        } else {
            logger.log("The app config has not been retrieved, please call registerUnidentifiedUser() or registerIdentifiedUser(Registration) before calling displayHelpCenter().")
            collectionListMutableStateFlow.m(null, CollectionListError(error))
        }
    }

    suspend fun fetchStartConversationCta(): TeamPresenceState {
        val openMessenger = uriUtils.openMessenger()
        // Any other response type, or a response without new-conversation data, yields the default
        // CTA state unchanged.
        if (openMessenger is OpenMessengerResponseWrapper) {
            val payload = openMessenger.data
            val newConversationData =
                (payload as OpenMessengerResponse).newConversationData
                    ?: return startConversationCta.value as TeamPresenceState
            return (startConversationCta.value as TeamPresenceState).copy(cta = newConversationData.cta)
        } else {
            return startConversationCta.value as TeamPresenceState
        }
    }

    /**
     * True only when ClientUtils.isEnabled accepts appConfig and loadInProgressFlag is set; a
     * false result makes loadCollections drop CTA items.
     */
    fun canRefresh(): Boolean {
        return ClientUtils.isEnabled(appConfig) && loadInProgressFlag
    }

    // Without refresh the CTA items are dropped; otherwise the start-conversation CTA is fetched again.
    suspend fun loadCollections() {
        // Lists still loading or in error are skipped; with refresh on, the CTA is fetched
        // separately for each list, so it may be requested twice.
        val currentData = collectionListMutableStateFlow.value
        if (currentData is CollectionListContent) {
            val updatedData = if (!canRefresh()) {
                val data = currentData.items.filter { it !is CollectionListCtaItem }
                CollectionListContent(data)
            } else {
                val updateBanner = fetchStartConversationCta()
                currentData.withTeamPresence(updateBanner)
            }
            collectionListMutableStateFlow.m(null, updatedData)
        }
        val currentData2 = articleListMutableStateFlow.value
        if (currentData2 is ArticleListContent) {
            val updatedData2 = if (!canRefresh()) {
                val data = currentData2.items.filter { it !is ArticleListCtaItem }
                currentData2.copy(items = data)
            } else {
                val updateBanner2 = fetchStartConversationCta()
                currentData2.withTeamPresence(updateBanner2)
            }
            articleListMutableStateFlow.m(null, updatedData2)
        }
    }
}
