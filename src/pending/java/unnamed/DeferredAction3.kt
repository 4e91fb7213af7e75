/*
 * Bundles up to three captured values with a Byte tag into one `() -> Any?` object, so a single
 * class can stand for many unrelated zero-argument callbacks. `invoke` switches on the tag, casts
 * the three fields to the types that branch expects and runs it. Tags 0 to 17 each have their own
 * branch, and any other tag falls through to a unique periodic WorkManager update-or-enqueue
 * routine. A tag must be paired with arguments of matching types, since a wrong type is caught
 * only when `invoke` casts it.
 */
package unnamed

import android.view.View
import androidx.work.impl.WorkDatabase
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.CollectionsKt
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The three untyped fields mean something only to the branch chosen by `index`; for example, tag 1
 * needs a `TaskHandle`, a `CounterOwner` and a `ThrottleCounter`, in that order.
 */
class DeferredAction3(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val index: Byte
) : () -> Any? {

    /**
     * The result depends on the branch: a String, a Boolean, a newly built object, a delegate's
     * return value, Unit for effect-only branches, or null after the fallback branch reports an
     * error through `Errors2`.
     */
    override fun invoke(): Any? {
        return when (index.toInt()) {
            // The auxiliary view is nullable, and a null view puts the text null into the line;
            // the factory is called again on every run.
            0 -> {
                val helper = first as AdPresenter
                val auxToolbar = second as AdViewBase?
                val factory = third as () -> Any?
                "${helper.adRequest.label as String} ${helper.key} ${auxToolbar?.describe()}: ${factory()}"
            }
            1 -> {
                val clock = first as TaskHandle
                val outVal = second as CounterOwner
                val overridable = third as ThrottleCounter
                // The task is completed before the shared counter is touched, and the branch
                // returns Unit.
                clock.complete()
                val result: AtomicInteger = outVal.counter as PackedCounter
                val limit = overridable.limit

                // Decrements the value only while its 4-bit tag at bit 27 equals the limit.
                var prevValue: Int
                var nextValue: Int
                // The compareAndSet retry keeps a concurrent change made between get and set from
                // being lost. On a tag mismatch the same value is written back, which succeeds and
                // ends the loop. Example: with limit 3, `0x18000005` has tag 3 and becomes
                // `0x18000004`, while `0x10000005` has tag 2 and is left unchanged.
                do {
                    prevValue = result.get()
                    nextValue = if (prevValue ushr 27 and 0xF == limit) prevValue - 1 else prevValue
                } while (!result.compareAndSet(prevValue, nextValue))

                Unit
            }
            // A `DispatchingFunction12` with tag 4 first fills a fresh `ClientConfig`. Then the
            // config's `engineBlock` runs on new `EngineSettings` whose setup is preset to
            // `ConfigAction(25)`, so the block sees that default and may replace it.
            2 -> {
                val counts = first as FeatureHolder
                val ownerId = second as CallbackRunner
                val key = third as MultiCaseFunction1
                val configure = DispatchingFunction12(counts, ownerId, key, 4)
                val config = ClientConfig()
                configure.invoke(config)
                val engineBlock = config.engineBlock
                val settings = EngineSettings()
                settings.setup = ConfigAction(25)
                engineBlock.invoke(settings)
                WrappedFlow(
                    FlowOwner(settings),
                    config,
                    true
                )
            }
            3 -> {
                val normalSource = first as BoolBridge
                val id = second as ListSource
                val newStat = third as TrackHolder
                // `items()` is fetched anew each run and checked against the current track id; the
                // checker's result is returned as is.
                val checker = normalSource.checker
                val items = id.items()
                checker.check(newStat.track.id, items)
            }
            4 -> {
                val zendeskApi = first as ScreenController
                val path = second as String
                val headers = third as ArrayHolder
                // A new `ApiClient` is built from the controller, path and header holder each time
                // this branch runs.
                ApiClient(
                    zendeskApi,
                    path,
                    headers
                )
            }
            5 -> {
                val items = first as MutableStateHolder
                val requiredSize = second as StateHolder2
                val batchMax = third as MutableStateHolder
                // Entries come from the holder's current `ArrayHolder`, or an empty list when it
                // holds null, and are kept only when their key is in the current set. Example:
                // entries a, b and c with the set {a, c} and limit 5 pass [a, c] and 5 to `i0`.
                CollectionsKt.i0(
                    ((items.getValue() as ArrayHolder?)?.entries ?: emptyList())
                        .filter { (requiredSize.getValue() as Set<*>).contains(it.key) },
                    (batchMax.getValue() as Number).toInt()
                )
            }
            // An empty collection yields false without comparing the two ids, because `&&`
            // short-circuits.
            6 -> {
                val items = first as StateHolder2
                val current = second as RequestCalendarId
                val threshold = third as RequestCalendarId
                (items.getValue() as Collection<*>).isNotEmpty() && current >= threshold
            }
            7 -> {
                val onClick = first as (parcelable: FlowRef, unparcelable: AlignmentKind) -> Any?
                val parcelable = second as FlowRef
                val serializedState = third as AlignmentKind
                // The callback's own result is dropped and Unit is returned.
                onClick(parcelable, serializedState)
                Unit
            }
            8 -> {
                // Both holders and the supplier are read at run time, and the supplied number is
                // truncated by `toInt`, so 2.7 becomes 2.
                ViewGuard(
                    (first as MutableStateHolder).getValue() as GuardTarget,
                    (second as MutableStateHolder).getValue() as (Any?) -> Any?,
                    ((third as () -> Any?)() as Number).toInt()
                )
            }
            9 -> {
                val source = first as ContentSource
                val listState = second as ListStateHolder
                val modifierScope = third as ModifierScope
                val layout = source.getValue() as ContentLayout
                val range = (listState.position.rangeState as RangeState).getValue() as IntRange
                // The same layout instance goes both into the scope and into the `RangeFrame`
                // built around the current `IntRange`.
                ContentItemScope(listState, layout, modifierScope, RangeFrame(range, layout))
            }
            10 -> {
                val block = first as (Any?, Any?) -> Any?
                val holderRef = second as JobRef
                val key = third as SlotKey
                val node = holderRef.element as androidx.compose.ui.node.f
                // The `SlotMap` on the node and each `SlotScope` are created on first use and
                // reused afterwards, so repeated runs with one key share a scope.
                var map = node.m
                if (map == null) {
                    map = SlotMap()
                    node.m = map
                }
                var slot = map.get(key)
                if (slot == null) {
                    slot = SlotScope(node)
                    map.set(key, slot)
                }
                val scope = slot as SlotScope
                // `active` is cleared on every run, even on a reused scope, before `block`
                // receives the scope and the key.
                scope.active = false
                block(scope, key)
                Unit
            }
            11 -> {
                val discovery = first as AppComponent
                val mainScope = second as CoroutineScope
                val userComponent = third as User
                // The parent job is null when `mainScope` has none in its context. Each run builds
                // a new scope and a new `ScopeDelegate`.
                val parentJob = mainScope.coroutineContext.get(JobKeys.key) as ParentJob?
                val scope = ScopeFactory.create(
                    ScopeJob(parentJob) + MainDispatcher.instance + NamedContext("UserScope") +
                        ComponentScopeElement(discovery)
                )
                val delegate = ScopeDelegate(discovery, scope, userComponent)
                Telemetry.log(Telemetry.INSTANCE, "\ud83d\udc7d UserScope created")
                delegate
            }
            12 -> {
                val navigator = first as ScreenNavigator
                val screen = second as ScreenController
                val state = third as MutableStateHolder
                // Navigation happens first. The packed state value is read and normalized only
                // after `navigate` returns, and is then passed to `ScreenStartTask` through
                // `screen.launch`.
                navigator.navigate(Routes.root.getDestination(), NavOptionsAction(24))
                val initial = PackedLong.normalize((state.getValue() as PackedLong).raw)
                screen.launch(block = ScreenStartTask(screen, initial, null))
                Unit
            }
            13 -> {
                val choice = first as (Any?) -> Any?
                val next = second as FeedTab
                val screen = third as ScreenController
                // The callback always receives the tab; only `FeedTab.News` also opens news on the
                // screen.
                choice(next)
                if (next == FeedTab.News) NewsActions.open(screen)
                Unit
            }
            14 -> {
                val source = first as EventSource
                val teamsList = second as ListStateHolder
                val playersList = third as ListStateHolder
                // The mode is read at call time, so the returned item follows whichever list
                // matches the current mode.
                when (source.mode.getValue() as RankingMode) {
                    RankingMode.Players -> playersList.current()
                    RankingMode.Teams -> teamsList.current()
                }
            }
            15 -> {
                val configure = first as (Any?) -> Any?
                val node = second as androidx.compose.ui.node.o
                val changed = third as FlagHolder
                var bounds = Rect2.EMPTY
                val layer = androidx.compose.ui.node.o.X
                // `configure` fills the shared layer object. The node's stored shape, clip flag
                // and outline bounds are then compared with the layer's new values, and
                // `changed.enabled` is true exactly when the bounds differ.
                configure(layer)

                val prevInBounds = node.J == layer.shape
                var crossedThreshold = false
                if (node.M != layer.clip) {
                    crossedThreshold = true
                }
                val outline = layer.shape.createOutline(layer.size, layer.layoutDirection, layer.density)
                layer.outline = outline
                val inBounds = node.L == outline?.bounds()
                changed.enabled = !inBounds

                // If any of the three differ, the stored values are rewritten. `node.K` receives
                // the outline bounds passed through `RectUtils.round`, or `Rect2.EMPTY` when there
                // is no outline or it has no bounds.
                if (!prevInBounds || crossedThreshold || !inBounds) {
                    node.J = layer.shape
                    node.M = layer.clip
                    node.L = layer.outline?.bounds() ?: bounds
                    val currentOutline = layer.outline
                    if (currentOutline != null) {
                        val outlineBounds = currentOutline.bounds()
                        if (outlineBounds != null) {
                            val rounded = RectUtils.round(outlineBounds)
                            bounds = Rect2(rounded.left, rounded.top, rounded.right, rounded.bottom)
                        }
                    }
                    node.K = bounds
                    // `T()` runs only if an earlier run already set `node.N`, and then only when
                    // the clip flag changed, or the shape changed while the new clip flag is true.
                    // Because `node.N` is set afterwards, the first run never calls it.
                    if (node.N && (crossedThreshold || node.M && !prevInBounds)) {
                        node.u.T()
                    }
                }

                node.N = true
                Unit
            }
            16 -> {
                val committed = first as StateHolder2
                val streamId = second as StateHolder2
                val touchType = third as StateHolder2
                // The override is passed only as a presence flag, not as a value.
                ThemeComponents.build(
                    committed.getValue() as ComponentStyle,
                    streamId.getValue() as Boolean?,
                    touchType.getValue() as ComponentOverride? != null
                )
            }
            17 -> {
                val view: View = first as HostView
                val handler = second as AttachListener
                val id = third as PoolingListener
                // The attach listener is removed from the view, and the pooling listener from the
                // collection `ViewListenerRegistry` keeps for that view.
                view.removeOnAttachStateChangeListener(handler)
                ViewListenerRegistry.forView(view).listeners.remove(id)
                Unit
            }
            else -> {
                // This branch handles any tag outside 0 to 17. With no work under the name, it
                // enqueues the request with KEEP. With exactly one entry, it replaces or updates
                // that entry. With more than one entry, it reports a chain and does nothing.
                val workManager = first as WorkManagerCore
                val name = second as String
                val workRequest = third as PeriodicRequest
                val ll = workManager.database.w()
                val matchingWorkInfo = ll.idsAndStatesForName(name)
                if (matchingWorkInfo.size <= 1) {
                    val firstWorkInfo = matchingWorkInfo.firstOrNull()
                    if (firstWorkInfo == null) {
                        EnqueueRunner.run(
                            UniqueContinuation(
                                workManager,
                                name,
                                ConflictPolicy.KEEP,
                                ListOps.of(workRequest),
                                0
                            )
                        )
                        Unit
                    } else {
                        val workSpecId = firstWorkInfo.id
                        val workSpec = ll.specById(workSpecId)
                        // A missing spec or a non-periodic one is reported through `Errors2`, and
                        // null is returned instead of an update.
                        if (workSpec != null) {
                            if (workSpec.isPeriodic()) {
                                if (firstWorkInfo.state == WorkState.CANCELLED) {
                                    // Cancelled work is deleted before the request is enqueued
                                    // again under the same name.
                                    ll.delete(workSpecId)
                                    EnqueueRunner.run(
                                        UniqueContinuation(
                                            workManager,
                                            name,
                                            ConflictPolicy.KEEP,
                                            ListOps.of(workRequest),
                                            0
                                        )
                                    )
                                    Unit
                                } else {
                                    // Copying the request's spec while keeping the existing id
                                    // makes the update target the stored work instead of adding a
                                    // second entry.
                                    val newWorkSpec = workRequest.spec.copy(id = firstWorkInfo.id)
                                    val enqueueProcessor = workManager.processor
                                    val workDatabase: WorkDatabase = workManager.database
                                    val configuration = workManager.configuration
                                    val schedulers = workManager.schedulers
                                    val newTags = workRequest.tags
                                    val oneTime = "OneTime"
                                    val workSpecId2 = newWorkSpec.id
                                    val oldWorkSpec = workDatabase.w().specById(workSpecId2)
                                    if (oldWorkSpec != null) {
                                        // Finished work is left untouched, and the branch still
                                        // returns Unit.
                                        if (!oldWorkSpec.state.isFinished()) {
                                            if (oldWorkSpec.isPeriodic() xor newWorkSpec.isPeriodic()) {
                                                throw UnsupportedOperationException(
                                                    "Can't update ${if (oldWorkSpec.isPeriodic()) "Periodic" else "OneTime"}" +
                                                        " Worker to ${if (newWorkSpec.isPeriodic()) "Periodic" else oneTime}" +
                                                        " Worker. Update operation must preserve worker's type."
                                                )
                                            }
                                            val statusUpdated: Boolean
                                            // `statusUpdated` is read under the processor's lock
                                            // and tells whether a worker for this id currently
                                            // exists. When none exists, every scheduler cancels
                                            // the id before the update and is scheduled again
                                            // after it.
                                            synchronized(enqueueProcessor.lock) {
                                                statusUpdated = enqueueProcessor.workerFor(workSpecId2) != null
                                            }
                                            if (!statusUpdated) {
                                                for (scheduler in schedulers) {
                                                    scheduler.cancel(workSpecId2)
                                                }
                                            }
                                            workDatabase.o(
                                                SpecUpdateTask(
                                                    workDatabase,
                                                    oldWorkSpec,
                                                    newWorkSpec,
                                                    schedulers,
                                                    workSpecId2,
                                                    newTags,
                                                    statusUpdated
                                                )
                                            )
                                            if (!statusUpdated) {
                                                ScheduleHelper.schedule(configuration, workDatabase, schedulers)
                                            }
                                        }
                                        Unit
                                    } else {
                                        Errors2.failMissing("Worker with $workSpecId2 doesn't exist")
                                        null
                                    }
                                }
                            } else {
                                Errors2.failUnsupported(
                                    "Can't update OneTimeWorker to Periodic " +
                                        "Worker. Update operation must preserve worker's type."
                                )
                                null
                            }
                        } else {
                            Errors2.failState(
                                "WorkSpec with $workSpecId, that matches a name \"$name\", wasn't found"
                            )
                            null
                        }
                    }
                } else {
                    Errors2.failUnsupported("Can't apply UPDATE policy to the chains of work.")
                    null
                }
            }
        }
    }
}
