/*
 * Provides numbered suspend entry points, each of which runs one step against the receiver object
 * it is given. The steps send composer content, compute cursor bounds, emit events, collect flows,
 * update held state, drop cache entries, refresh a widget or open a previewed file. The entry
 * points share no state with each other; all of their state is reached through the arguments. Some
 * of them return only when the flow they collect finishes, so they occupy their coroutine for as
 * long as that flow runs.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.zenromex.widget.TeamWidgetProvider

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.m5.preview.ui.IntercomPreviewActivity
import io.intercom.android.sdk.models.Conversation

import java.util.UUID
import java.util.concurrent.CancellationException

suspend fun runCase0(scope: ComposerViewModel, input: MediaInput) {
    val mediaSender = scope.mediaSender
    val stateFlow = scope.uiState
    mediaSender.send(stateFlow, input)
}
suspend fun runCase1(scope: ComposerViewModel, gif: Gif) {
    val gifSender = scope.gifSender
    val stateFlow = scope.uiState
    val arrangementStrategy = gifSender.arrangementStrategy
    // The state is moved to Dismiss before the block is built and sent, so the dismissal is
    // applied even if sending suspends or fails.
    ArrangementStrategy.updateState(stateFlow, Dismiss)
    val builder = Block.Builder().withType("image").withUrl(gif.url).withAttribution(gif.attribution)
        .withHeight(gif.height).withWidth(gif.width)
    // The GIF travels as a single image block, tagged with a fresh random UUID string.
    gifSender.blockSender.send(stateFlow, singletonListOf(builder), UUID.randomUUID().toString())
}
suspend fun runCase2(scope: ComposerViewModel, input: FileInput) {
    val fileSender = scope.fileSender
    val stateFlow = scope.uiState
    val events = scope.events
    fileSender.send(stateFlow, events, input, UUID.randomUUID().toString())
}
suspend fun runCase3(scope: TextInputState, runner: StepRunner) {
    val offsetMapper = scope.offsetMapper
    val selection = scope.currentValue().selection
    val rangeDefault = TextRangeDefaults.value
    // The selection packs two ints into one Long, and shifting right by 32 keeps the high half;
    // for example, 0x0000000500000009 gives 5, which is then mapped to a transformed offset.
    val offset = offsetMapper.toTransformed((selection shr 32).toInt())
    val holder = scope.layoutHolder
    val layoutProxy: LayoutResultProxy? = holder?.layoutResult()
    // This throws if there is no layout holder or no layout result yet, so it must run only after
    // a layout exists.
    val layout = layoutProxy!!.layout
    // The offset is clamped to the range 0 to the text length before the cursor rectangle is asked
    // for; for example, offset 12 with text length 10 uses 10.
    val bounds = layout.cursorRect(Ranges.clamp(offset, 0, layout.input.text.value.length))
    runner.run(bounds)
}
suspend fun runCase4(scope: GestureScope, textState: TextInputState) {
    val callback = TextInputCallback(textState, 1)
    TapGestures.detect(scope, null, null, callback, 7)
}
suspend fun runCase5(scope: CoroutineScope2, function: suspend (CoroutineScope2) -> Any?) {
    function(scope)
}
suspend fun runCase6(scope: ScreenViewModel, screenName: ScreenName) {
    val tracker = scope.tracker
    tracker.trackScreen(screenName)
}
suspend fun runCase7(scope: State, viewModel: ScreenViewModel) {
    val source = androidx.datastore.preferences.protobuf.n.t(StateReader(scope, 5))
    val flow = FlowExtensions.distinctValues(FlowOps.skip(FlowWrapper(source, 1), 1))
    val mapped = MappedFlow(flow, 5)
    mapped.collect(ValueCollector(viewModel, 7))
}
suspend fun runCase8(scope: SurveyViewModel, clickData: AnswerClickData) {
    val events = scope.events
    val event = AnswerClickedEvent(clickData)
    events.emit(event)
}
suspend fun runCase9(state: MutableState, values: Array<Long>) {
    // Sets the state 2000 ms after the call; an empty array throws here, after the wait.
    Delays.delay(2000L)
    state.setValue(values[0])
}
suspend fun runCase10(state: MutableState, context: Context) {
    val updater = StateUpdater(state, 2)
    ContextObservers.observe(context, updater)
}
suspend fun runCase11(scope: ValueSink, integer: Int) {
    scope.accept(integer)
}
suspend fun runCase12(scope: FeedViewModel, context: Context) {
    val effects = scope.effects
    val collector = ValueCollector(context)
    val handler = EffectHandler(collector, 23)
    SharedEvents.collectAll(effects, handler)
}
suspend fun runCase13(scope: AnimatedBounds, target: TargetBounds) {
    val left = target.left
    val top = target.top
    val right = target.right
    val bottom = target.bottom
    // All four edges are assigned before animateChanges runs, so the animation sees the complete
    // new bounds rather than a partial update.
    scope.left = left
    scope.top = top
    scope.right = right
    scope.bottom = bottom
    scope.animateChanges()
}
suspend fun runCase14(scope: AnimatedBounds, layoutInfo: LayoutInfo) {
    scope.applyLayout(layoutInfo)
}
suspend fun runCase15(scope: FlowSource, channelScope: ChannelScope) {
    val collector = ForwardingCollector(channelScope, 0)
    scope.collect(collector)
}
suspend fun runCase16(scope: PendingValue, emitter: ValueEmitter) {
    // A null value means nothing is pending, and the function returns without emitting.
    val pending: Any = (scope.value ?: return)
    // The slot is cleared before emitting, so the same value is not delivered twice.
    scope.value = null
    // NullSentinel stands for a stored null
    if (pending != NullSentinel.VALUE) {
        emitter.emit(pending)
    } else {
        emitter.emit(null)
    }
}
suspend fun runCase17(scope: ItemSource, state: MutableState) {
    val list = arrayListOf<Any?>()
    val items = scope.items()
    val collector = ListCollector(list, state, 3)
    items.collect(collector)
}
suspend fun runCase18(scope: ChannelScope, registry: ListenerRegistry) {
    (registry.listener as ListenerHolder).callback = ChannelCallback(scope)
    val closeHandler = CloseHandler(registry, 27)
    ChannelScopes.waitUntilClosed(scope, closeHandler)
}
suspend fun runCase19(scope: CacheRegistry, cacheKey: CacheKey) {
    val key = CommonUtils.keyFor(cacheKey.source)
    // A key with no entry does nothing; an entry that is found is removed before it is shut down.
    val entry = scope.entries.remove(key) as CacheEntry?
    if (entry != null) {
        // Waiters on the result are completed with null, the entry is marked inactive, and then
        // its job is cancelled.
        entry.result.complete(null)
        entry.active.set(false)
        entry.job.cancel(null)
    }
}
suspend fun runCase20(context: Context, provider: TeamWidgetProvider) {
    try {
        val updater = WidgetUpdater(context)
        val config = provider.b
        updater.update(provider, config)
    } catch (e: Throwable) {
        // Cancellation is ignored; any other failure is reported
        if (e is CancellationException) {
            // The function returns quietly when cancelled, and the error is not logged.
            return
        }
        CommonUtils.logError(e)
    }
}
suspend fun runCase21(scope: ListViewModel, function: Function1<Any?, Unit>) {
    val stateHolder = scope.stateHolder
    val collector = FunctionCollector(function, 0)
    stateHolder.flow.collect(collector)
    // Reached only if collection finishes normally.
    Failures.nothingReturned()
}
suspend fun runCase22(scope: ConversationListViewModel, key: String) {
    // Waits 5000 ms before doing anything, so the cleanup for this key happens only after that
    // delay.
    Delays.delay(5000L)
    val pendingJobs = scope.pendingJobs
    // A missing key gives null, so there is nothing to cancel, and remove is a no-op.
    val task = pendingJobs.get(key) as TaskHandle?
    if (task != null) {
        task.cancel(null)
    }
    pendingJobs.remove(key)
    val state = scope.state
    // Drop the key from the state map, retrying until the update wins
    while (true) {
        val value = state.value
        // A compare-and-set fails if another writer changed the map since it was read; the loop
        // then re-reads the map and tries again.
        if (state.compareAndSet(value, MapOps.without(key, value as Map<*, *>))) {
            return
        }
    }
}
suspend fun runCase23(scope: ConversationListViewModel, conversation: Conversation) {
    val events = scope.events
    val event = OpenConversationEvent(conversation)
    events.emit(event)
}
suspend fun runCase24(scope: FeedViewModel, payload: Payload) {
    val headerState = scope.headerState
    val transform = StateTransform(payload, null, 18)
    StateOps.applyChange(headerState, transform)
}
suspend fun runCase25(scope: FeedViewModel, action: UiAction) {
    scope.actions.emit(action)
}
suspend fun runCase26(scope: FeedViewModel, function: Function1<Any?, Unit>) {
    val effects = scope.effects
    val collector = FunctionCollector(function, 1)
    SharedEvents.collectAll(effects, collector)
    // Reached only if the effects collection ends normally.
    Failures.nothingReturned()
}
suspend fun runCase27(scope: FeedViewModel, payload: Payload) {
    val listState = scope.listState
    val transform = StateTransform(payload, null, 19)
    StateOps.applyChange(listState, transform)
}
suspend fun runCase28(scope: FeedViewModel, payload: Payload) {
    val footerState = scope.footerState
    val transform = StateTransform(payload, null, 20)
    StateOps.applyChange(footerState, transform)
}
suspend fun runCase29(file: FileSource, activity: IntercomPreviewActivity) {
    val booleanValue: Boolean
    // A local file is never opened here and goes to the else branch below. A network file is
    // opened only if its download returns true, and any other type stops at noBranchMatched.
    if (file is LocalFile) {
        booleanValue = false
    } else {
        if (file !is NetworkFile) {
            Errors3.noBranchMatched()
            return
        }
        booleanValue = FileDownloads.download(activity, file)
    }
    if (booleanValue) {
        val uri: Uri = file.uri
        try {
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setFlags(268435457)
            // The BROWSABLE category is added only on SDK 30 and above.
            if (Build.VERSION.SDK_INT >= 30) {
                intent.addCategory("android.intent.category.BROWSABLE")
            }
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            io.sentry.android.core.w1.c("IntercomPreview", "No Activity found to handle the PDF file: " + uri, e)
        } catch (e: SecurityException) {
            io.sentry.android.core.w1.c("IntercomPreview", "Couldn't open PDF file because of security error: " + e.message, e)
        }
        // Runs whether or not the activity actually started.
        activity.t(0, EmptyList)
    } else {
        activity.v()
    }
}
