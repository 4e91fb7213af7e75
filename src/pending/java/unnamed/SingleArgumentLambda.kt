/*
 * Runs one of many single-argument actions, picked by kind. Each branch casts primary, secondary
 * and the call argument to the types that branch expects, then does one job. The jobs range from
 * filling a lazy list and drawing a filled outline to sending a logged event, building a reaction
 * view, computing grid-line constraints and recording survey answers. The two stored values are
 * fixed at construction and the argument arrives with each call, so a kind that does not match the
 * stored types fails at the first cast. Most branches return Unit; kinds 3, 26 and 28 return a
 * cleanup object, and 6 to 9 return a built value.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewGroup
import android.webkit.WebView

import io.intercom.android.sdk.conversation.ReactionInputView
import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.models.HostAppState
import io.intercom.android.sdk.models.LogEventResponse
import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.carousel.Carousel
import io.intercom.android.sdk.post.IntercomPostActivity
import io.intercom.android.sdk.survey.model.SurveyData

/** Shared body of several single-argument lambdas; [kind] selects the one that runs. */
@Suppress("UNCHECKED_CAST")
class SingleArgumentLambda(
    val primary: Any?,
    val secondary: Any?,
    val kind: Byte,
) : (Any?) -> Any? {

    /**
     * Secondary constructor that puts the state in primary and the function in secondary and fixes
     * kind at 7, matching the order the kind 7 branch reads them.
     */
    constructor(function: (Any?) -> Any?, state: IndexedItemsState) : this(state, function, 7)

    override fun invoke(arg: Any?): Any? {
        // Every kind not matched below, including any byte above 28 and any negative byte, falls
        // to the else branch that records a survey answer.
        return when (kind.toInt()) {
            0 -> {
                val state = primary as StateValue
                val itemAction = secondary as (Any?) -> Any?
                val scope = arg as LazyListBuilder
                // Pending and loading both show the loading content, and a failed state gets one
                // block built from the failure. A loaded state shows the empty content when it has
                // no items; otherwise it shows a header block followed by one entry per item.
                when (val value = state.value as ListUiState) {
                    PendingListState, LoadingListState ->
                        LazyListBuilder.addItem(scope, null, null, ListComposables.loadingContent, 3)
                    is FailedListState -> {
                        val content = SectionContentLambda(value, 8)
                        LazyListBuilder.addItem(scope, null, null, ComposableBlock(-2086280874, true, content), 3)
                    }
                    is LoadedListState -> {
                        val items = value.items
                        if (items.isEmpty()) {
                            LazyListBuilder.addItem(scope, null, null, ListComposables.emptyContent, 3)
                        } else {
                            val header = SectionContentLambda(value, 9)
                            LazyListBuilder.addItem(scope, null, null, ComposableBlock(-464708772, true, header), 3)
                            val size = items.size
                            val itemType = ItemTypeLambda(items, 13)
                            val itemContent = ItemContentLambda(items, itemAction, 1)
                            // The count, type lambda and content lambda all close over the same
                            // items list, so each index refers to the same element in every one.
                            // With three items, three entries follow the single header entry.
                            scope.items(size, null, itemType, ComposableBlock(2039820996, true, itemContent))
                        }
                    }
                }
                Unit
            }
            1 -> {
                val input = primary as TextInputState
                val text = secondary as MutableStateValue
                val s = arg as String
                // The held text is updated before the input's callback runs, so the callback sees
                // the new value if it reads the state.
                text.value = s
                input.onTextChanged(s)
                Unit
            }
            2 -> {
                val outline = primary as ShapeOutline
                val node = secondary as AnimatedBackgroundNode
                val scope = arg as DrawingScope
                // The fill color is read from the animation's current value on each draw, so the
                // outline follows the color while it animates.
                val color = (node.backgroundColor.currentValue() as ColorValue).packed
                DrawingHelpers.drawShape(scope, outline, SolidFill(color), 0.0f, null, 60)
                // The content is drawn last, so it sits on top of the filled outline.
                scope.drawContent()
                Unit
            }
            3 -> {
                val registration = primary as RegistrationState
                val entry = secondary as RegistrationEntry
                // Registering adds the entry and marks the registration active. The caller keeps
                // the returned cleanup object, which is built from the same registration and
                // entry.
                registration.entries.add(entry)
                registration.active.value = true
                DisposableCleanup(registration, entry, 5)
            }
            4 -> {
                // The metadata always carries three pairs: the reported URL, the entity's value
                // and the entity's type as text.
                val pairs = arrayOfNulls<Pair<String, Any?>>(3)
                val url = primary as String
                val entity = secondary as ReportedEntity
                val task = arg as ApiTask
                pairs[0] = Pair("URL", url)
                pairs[1] = Pair("entity ID", entity.value)
                pairs[2] = Pair("entity type", entity.type.toString())
                val metadata = MapHelpers.mapOfPairs(pairs)
                val logger = LoggerRegistry.sdkLogger
                if (metadata.isEmpty()) {
                    logger.warning("The metadata provided is empty, logging event with no metadata")
                }
                val eventMetadata = MapHelpers.toMutableCopy(metadata)
                val api = task.apiProvider.get() as ApiClient
                val limiter = api.rateLimiter
                val store = api.store
                // A request is refused only when both conditions hold: less than the configured
                // period has passed since the window opened, and the count has already reached the
                // limit. For example, with a 60000 ms period and a limit of 100, a call 30000 ms
                // into the window with 100 recorded requests is logged as rate limited and not
                // sent.
                val elapsed = System.currentTimeMillis() - limiter.windowStart
                val config = limiter.config as AppConfig
                if (elapsed < config.rateLimitPeriodMs && limiter.requestCount >= config.rateLimitCount) {
                    logger.error("Your app is being rate limited because you're performing too many requests per minute")
                } else {
                    val backgrounded = (store.hostAppState.flow.value as HostAppState).isBackgrounded
                    // While the host app is backgrounded, the event is sent only if the app
                    // configuration enables background requests; otherwise an error is logged and
                    // nothing is sent.
                    if (backgrounded && !(api.configProvider.get() as AppConfig).backgroundRequestsEnabled) {
                        ApiClient.logger.error("Your request was not sent because the app is in the background. Please contact Intercom to enable background requests.")
                    } else {
                        // The request is counted only on the path that really sends it, so refused
                        // calls do not use up the limit.
                        limiter.recordRequest()
                        val event = HashMap<String, Any?>()
                        event["event_name"] = "reporting url"
                        // The metadata key is left out of the event entirely when the copied
                        // metadata is empty.
                        if (!eventMetadata.isEmpty()) {
                            event["metadata"] = eventMetadata
                        }
                        val params = HashMap<String, Any?>()
                        params["event"] = event
                        params["sent_from_background"] = backgrounded
                        params["user"] = api.userIdentity.toRequestMap()
                        val carousel = (store.overlayState.flow.value as OverlayState).carousel
                        // True when any carousel other than the null carousel is in the overlay
                        // state.
                        params["carousel_visible"] = Carousel.NULL != carousel
                        api.applyCommonParameters(params)
                        val messengerApi = api.messengerApi
                        val json = JsonUtil.toJson(params)
                        val mediaType = MediaTypes.parse("application/json; charset=utf-8")
                        val call: ServiceCall<LogEventResponse.Builder> =
                            messengerApi.logEvent(RequestPayload.create(json, mediaType))
                        val handler = api.callbackHandler
                        // The call is queued asynchronously, and its response goes to the logging
                        // callback rather than back here.
                        call.enqueue(LoggingCallback(handler))
                    }
                }
                // The task is marked done and completed on all three paths: sent, rate limited or
                // blocked in the background.
                task.setState(ApiTaskState.DONE)
                ApiTask.complete(task)
                Unit
            }
            5 -> {
                val source = primary as ItemSource
                val itemAction = secondary as (Any?) -> Any?
                val scope = arg as LazyListBuilder
                // The row count comes from the source's items, and the row lambda gets the same
                // source so that indices and items agree.
                val size = (source as ListItemSource).items.size
                val rowContent = RowContentLambda(source, itemAction, 1)
                LazyListBuilder.addItems(scope, size, null, ComposableBlock(1308683973, true, rowContent), 6)
                Unit
            }
            6 -> {
                val part = primary as Part
                val activity = secondary as IntercomPostActivity
                val context = arg as Context
                val view = ReactionInputView(context, null)
                // Width matches the parent (-1) and height wraps the content (-2).
                view.layoutParams = ViewGroup.LayoutParams(-1, -2)
                val location = MetricTracker.ReactionLocation.IN_APP
                val id = part.id
                val conversationId = activity.B()
                val api = activity.C().apiProvider.obtain()
                val tracker = activity.C().metricTracker()
                // The listener gets the in-app location, this part's id and the values taken from
                // the activity, so reactions from this view are reported against this part.
                val listener = PostReactionListener(location, id, conversationId, api, tracker)
                view.d(part.reactionReply, listener)
                view
            }
            7 -> {
                val function = secondary as (Any?) -> Any?
                val state = primary as IndexedItemsState
                val index = arg as Int
                // An index with no item yields a MissingItem carrying that index instead of
                // calling the function.
                val item = (state.itemsState.value as IndexedItems).get(index)
                if (item == null) MissingItem(index) else function(item)
            }
            8 -> {
                val spanProvider = primary as SpanLayoutProvider
                val lineProvider = secondary as MeasuredLineProvider
                val config = spanProvider.lineConfiguration(arg as Int)
                var itemIndex = config.firstItemIndex
                val spans = config.spans as List<*>
                val result = ArrayList<Pair<Int, ConstraintsValue>>(spans.size)
                // Each span starts at the slot where the previous one ended, and the item index
                // advances by one per span. For example, spans 2 and 1 with first item index 5
                // give item 5 constraints from slot 0 over 2 slots, and item 6 constraints from
                // slot 2 over 1 slot.
                var startSlot = 0
                for (position in 0 until spans.size) {
                    val span = (spans[position] as ItemSpan).packedValue.toInt()
                    val constraints = lineProvider.childConstraints(startSlot, span)
                    result.add(Pair(itemIndex, ConstraintsValue(constraints)))
                    itemIndex++
                    startSlot += span
                }
                result
            }
            9 -> {
                val lineProvider = primary as MeasuredLineProvider
                val measurer = secondary as ItemMeasurer
                val index = arg as Int
                val span = lineProvider.spanLayoutProvider.spanOf(index)
                // A single item is measured as if it starts at slot 0 and fills its own span,
                // using the measurer's main-axis spacing.
                val constraints = lineProvider.childConstraints(0, span)
                measurer.measureItem(index, 0, span, measurer.mainAxisSpacing, constraints)
            }
            10 -> {
                val progress = primary as ProgressState
                val listener = secondary as ProgressListener
                // The animation's current value is converted to Float and stored as progress
                // before the listener is told.
                progress.setProgress(((arg as AnimatedValue).currentValue() as Number).toFloat())
                listener.onUpdate.invoke()
                Unit
            }
            11 -> {
                val measurables = secondary.let { primary as List<*> }
                val holder = secondary as MeasurePolicyHolder
                val scope = arg as PlacementScopeBase
                // A null result places nothing. When a pair's second element is present it
                // supplies the packed offset; when it is absent the item is placed at offset 0.
                val placements = LayoutHelpers.measureAll(measurables, holder.paramsProvider as () -> Any?)
                if (placements != null) {
                    for (position in 0 until placements.size) {
                        val pair = placements[position] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        val offset = pair.second as (() -> Any?)?
                        PlacementScopeBase.placeAtOffset(
                            scope,
                            placeable,
                            if (offset != null) (offset.invoke() as IntOffsetValue).packed else 0L,
                        )
                    }
                }
                Unit
            }
            12 -> {
                val navigation = primary as NavigationController
                val screen = secondary as HostScreen
                val promotion = arg as PromotionConfig
                val info = DeviceInfoProvider.deviceInfo(screen.requireContext())
                val template = promotion.adUrlTemplate
                // The template, or an empty string when it is null, is passed through four steps,
                // with the placeholders apiVersion, platform, locale and userKey and their values.
                // The result is parsed as a Uri and then encoded whole, so it forms one route
                // segment after fullScreenAd/.
                val withVersion = kotlin.text.c.q(template ?: "", "<apiVersion>", "24")
                // Phones give android_phone and tablets give android_tablet. The locale value
                // joins the language tag and the country with an underscore, such as en_US.
                val platform = when (info.formFactor) {
                    FormFactor.Phone -> "android_phone"
                    FormFactor.Tablet -> "android_tablet"
                }
                val withPlatform = kotlin.text.c.q(withVersion, "<platform>", platform)
                val language = DeviceInfoProvider.languageTag(info.locale)
                val country = info.country
                NavigationController.navigate(
                    navigation,
                    "fullScreenAd/" + Uri.encode(
                        Uri.parse(
                            kotlin.text.c.q(
                                kotlin.text.c.q(
                                    withPlatform,
                                    "<locale>",
                                    StringBuilder(language).append("_").append(country).toString(),
                                ),
                                "<userKey>",
                                UserKeyProvider.userKeyFor(screen),
                            ),
                        ).toString(),
                    ),
                    null,
                    6,
                )
                // The promotion analytics event is logged after navigation has been requested.
                Analytics.logEvent(screen.dependencies().analytics, "promotion", null, null, null, null)
                Unit
            }
            13 -> {
                val keySerializer = primary as TypeSerializer
                val valueSerializer = secondary as TypeSerializer
                val builder = arg as DescriptorBuilder
                // The descriptor gets exactly two elements, key then value, each taking its
                // descriptor from the matching serializer.
                DescriptorBuilder.addElement(builder, "key", keySerializer.descriptor, 12)
                DescriptorBuilder.addElement(builder, "value", valueSerializer.descriptor, 12)
                Unit
            }
            14 -> {
                val onSelect = primary as () -> Any?
                val selected = secondary as MutableStateValue
                val value = arg as Selection
                // The select callback runs before the new selection is stored.
                onSelect.invoke()
                selected.value = value
                Unit
            }
            15 -> {
                val attachmentState = primary as AttachmentState
                val onRemoved = secondary as (Any?) -> Any?
                val uris = arg as List<*>
                // Each attachment consumes one matching URI from a copy of the incoming list, and
                // an attachment whose URI is no longer there is reported as removed. For example,
                // URIs [a] against attachments a, a, b report the second a and b. The callbacks
                // run only after the scan has finished.
                val remaining = ArrayList<Any?>(uris)
                val removed = ArrayList<Any?>()
                for (item in attachmentState.attachments as Iterable<*>) {
                    if (!remaining.remove((item as AttachmentItem).media.uri)) {
                        removed.add(item)
                    }
                }
                for (item in removed) {
                    onRemoved(item as AttachmentItem)
                }
                Unit
            }
            16 -> {
                val navigator = primary as PreviewNavigator
                val attachmentState = secondary as AttachmentState
                val index = arg as Int
                val previews = ArrayList<PreviewUri>()
                // Only content-scheme URIs become previews; any other URI is logged with its
                // scheme and skipped. The tapped index is forwarded unchanged.
                for (item in attachmentState.attachments as Iterable<AttachmentItem>) {
                    val uri = item.media.uri
                    val preview: PreviewUri?
                    if (PreviewUris.isContentUri(uri)) {
                        preview = PreviewUri(uri)
                    } else {
                        PreviewUris.logger.warn("Rejected non-content preview URI (scheme=" + uri.scheme + ")")
                        preview = null
                    }
                    if (preview != null) {
                        previews.add(preview)
                    }
                }
                navigator.openPreview(PreviewRequest(previews, EmptyItems, null, false, index, null, 44))
                Unit
            }
            17 -> {
                val state = primary as CollapsingState
                val animated = secondary as AnimatedValue
                val layer = arg as LayerScope
                val offset = state.metrics.headerOffset.floatValue()
                // The low 32 bits of the packed size hold the height.
                val height = Float.fromBits((layer.size and 0xffffffffL).toInt())
                // Nothing is updated while the offset or height is NaN or the height is zero,
                // which also keeps the division below away from zero. The vertical origin is
                // (offset + height) / height; for example, an offset of -50 and a height of 200
                // give 0.75.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = (animated.currentValue() as Number).toFloat()
                    layer.updateScaleX(ScaleMath.scaleX(layer, scale))
                    layer.updateScaleY(ScaleMath.scaleY(layer, scale))
                    layer.updateTransformOrigin(TransformOrigins.of(0.5f, (offset + height) / height))
                }
                Unit
            }
            18 -> {
                val description = primary as String
                val action = secondary as () -> Any?
                val semantics = arg as SemanticsReceiver
                // The semantics get a float value of 1, the given description and an action that
                // wraps the supplied function.
                SemanticsHelpers.setFloatValue(semantics, 1.0f)
                SemanticsHelpers.setDescription(semantics, description)
                SemanticsHelpers.setAction(semantics, ActionLambda(action, 21))
                Unit
            }
            19 -> {
                (primary as EventDispatcher).dispatch(secondary as EventKey, arg)
                Unit
            }
            20 -> {
                val answer = primary as SurveyAnswer
                val onAnswer = secondary as (Any?) -> Any?
                val text = arg as String
                // The raw text is wrapped as a text answer before the update runs.
                AnswerUpdates.update(answer, onAnswer, TextAnswer(text))
                Unit
            }
            21 -> {
                val destination = primary as Destination
                val backStack = (secondary as NavigationController).backStack
                val options = arg as NavOptionsState
                val animations = options.animations
                // Enter and exit animations are both set to 0 for this navigation.
                animations.enterAnim = 0
                animations.exitAnim = 0
                if (destination is DestinationGraph) {
                    val iterator = FrameworkHelpers.hierarchy(destination).iterator()
                    // Pop to the innermost start destination unless the current destination's parent is in this hierarchy.
                    while (true) {
                        if (!iterator.hasNext()) {
                            // Reached only when no ancestor matched. The pop target is the last
                            // destination generated from the back stack's graph; it stays on the
                            // stack, since the pop is not inclusive, and its state is saved.
                            val start = SequenceOps.last(
                                SequenceBuilders.generate(backStack.graph(), NextDestinationLambda(16)),
                            ) as Destination
                            options.popUpTo(start.identity.id)
                            options.popUpToInclusive = false
                            options.popUpToSaveState = true
                            break
                        }
                        val ancestor = iterator.next() as Destination
                        val current = backStack.currentDestination()
                        if (ancestor == current?.parent) {
                            break
                        }
                    }
                }
                Unit
            }
            22 -> {
                val node = primary as OffsetModifierNode
                val placeable = secondary as PlaceableItem
                val scope = arg as PlacementScopeBase
                // The high 32 bits of the packed offset are passed as the first coordinate and the
                // low 32 bits as the second, so (3 shl 32) or 7 passes 3 and 7. RTL-aware nodes
                // are placed relatively, and other nodes are placed with a layer.
                val offset = (node.offset.invoke(scope) as IntOffsetValue).packed
                if (node.rtlAware) {
                    PlacementScopeBase.placeRelative(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    PlacementScopeBase.placeWithLayer(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            23 -> {
                val scope = primary as TaskScope
                val content = secondary as WebContentState
                val view = arg as WebView
                val tag = view.tag
                (tag as WebViewTag).callback = WebViewCallback(scope, content, 24)
                Unit
            }
            24 -> {
                val scope = primary as TaskScope
                val state = secondary as MutableStateValue
                val view = arg as SurfaceView
                // The job is launched only when SDK_INT is exactly 34 and the c.m check on the
                // fingerprint against robolectric returns false. Any other case does nothing.
                if (Build.VERSION.SDK_INT == 34 && !kotlin.text.c.m(Build.FINGERPRINT, "robolectric", true)) {
                    FrameworkHelpers.launch(scope, DispatcherHolder.dispatcher, null, SurfaceViewFixJob(view, state, null), 2)
                }
                Unit
            }
            25 -> {
                val dispatchState = primary as TouchDispatchState
                val filter = secondary as TouchInteropFilter
                val event = arg as MotionEvent
                val actionMasked = event.actionMasked
                val handler = filter.onTouchEvent
                // Only a down event (action 0) sets the dispatch mode from the handler's result.
                // Later events still reach the handler, but its result is ignored.
                if (actionMasked == 0) {
                    dispatchState.dispatchMode =
                        if (handler.invoke(event) as Boolean) DispatchMode.Dispatching else DispatchMode.NotDispatching
                } else {
                    handler.invoke(event)
                }
                Unit
            }
            26 -> {
                val registry = primary as ItemRegistry
                val item = secondary as RegisteredItem
                // Registers the item and returns a cleanup object built from the same registry and
                // item.
                registry.register(item)
                DisposableCleanup(registry, item, 7)
            }
            27 -> {
                val scope = primary as TaskScope
                val target = secondary as ScrollTarget
                val index = arg as Int
                // The scroll runs in a coroutine launched on the scope, so this returns before the
                // scroll finishes.
                FrameworkHelpers.launch(scope, null, null, IndexedCoroutineBlock(target, index, null, 2), 3)
                Unit
            }
            28 -> {
                val callback = primary as BackHandlerCallback
                val ownerState: StateValue = secondary as MutableStateValue
                // The callback is enabled before the observer is added to the lifecycle of the
                // current owner. The returned disposal object holds the lifecycle, the observer
                // and the callback.
                callback.updateEnabled(true)
                val observer = ObserverLambda(callback, 2)
                val lifecycle = (ownerState.value as LifecycleOwnerHolder).lifecycle()
                lifecycle.addObserver(observer)
                ObserverDisposal(lifecycle, observer, callback, 1)
            }
            else -> {
                val question = primary as QuestionState
                val onAnswered = secondary as (Any?) -> Any?
                val answer = arg as SurveyAnswer
                // The answer is stored first, and only questions other than short and long text
                // are validated at once. The callback then receives the question model's id.
                question.setAnswer(answer)
                val model = question.questionModel
                if (model !is SurveyData.Step.Question.ShortTextQuestionModel &&
                    model !is SurveyData.Step.Question.LongTextQuestionModel
                ) {
                    question.validate()
                }
                onAnswered(model.id)
                Unit
            }
        }
    }
}
