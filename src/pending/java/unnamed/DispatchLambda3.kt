/*
 * Implements one single-argument function whose behaviour is picked by a case number, so many
 * unrelated callbacks can share one class: analytics logging, layout placement, database inserts
 * and updates, effect registrations that return disposal handles, and attaching a composition to a
 * lifecycle. Each case casts the two captured values and the argument to the types it expects, so
 * the caseIndex given at construction must match the kinds of values passed, or a
 * ClassCastException follows. Cases with nothing to return give Unit; the others return a new
 * object, a Boolean, a row count or a handle. Case 18 builds another instance with case 22, which
 * routes listener actions back to the capturing thread.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * One function object shared by many call sites; [caseIndex] selects which body runs
 * and [capturedFirst] / [capturedSecond] hold the values that body captured.
 */
class DispatchLambda3(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val caseIndex: Byte
) : Function1<Any?, Any?> {

    // The state is stored as the second captured value.
    constructor(state: ValueState<Any?>, value: Any?, caseIndex: Byte) : this(value, state, caseIndex)

    /**
     * Any caseIndex outside 0 to 28, including negative bytes, falls through to the else branch,
     * which expects a CompositionWrapper, a FilterSpec and a ViewOwners argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex.toInt()) {
            0 -> {
                val tracker = capturedFirst as AnalyticsTracker
                val requestingState = capturedSecond as ValueState<Any?>
                val granted = p1 as Boolean
                // The grant result is logged as the string "1" or "0" under the key granted. After
                // logging, requestingState is set back to false.
                val grantedFlag = if (granted) "1" else "0"
                val params = mapOf(Pair("granted", grantedFlag))
                tracker.eventLogger.logEvent("NativeNotificationAuthorizationRequestResult", params)
                requestingState.value = false
                Unit
            }
            1 -> {
                val config = capturedFirst as OffsetConfig
                val item = capturedSecond as OffsetValue
                val scope = p1 as ChangeSet
                // When relative is set, placement goes through placeRelative; otherwise place is
                // called with a final argument of 0.0f. In both paths x and y are converted with
                // the scope's toPx first.
                if (config.relative) {
                    ChangeSet.placeRelative(scope, item, scope.toPx(config.x), scope.toPx(config.y))
                } else {
                    scope.place(item, scope.toPx(config.x), scope.toPx(config.y), 0.0f)
                }
                Unit
            }
            2 -> {
                val application = capturedFirst as Context
                val coroutineScope = capturedSecond as Scope
                val entries = p1 as List<Pair<Any?, Any?>>
                // toMap keeps the last value for a repeated key, and LinkedHashMap keeps
                // first-seen key order. For example, [(a,1),(b,2),(a,3)] becomes {a=3, b=2}.
                OrientationController(application, coroutineScope, LinkedHashMap(entries.toMap()))
            }
            3 -> {
                // Same placement logic as case 1, but reading its offsets from OffsetSettings.
                val config = capturedFirst as OffsetSettings
                val item = capturedSecond as OffsetValue
                val scope = p1 as ChangeSet
                if (config.relative) {
                    ChangeSet.placeRelative(scope, item, scope.toPx(config.x), scope.toPx(config.y))
                } else {
                    scope.place(item, scope.toPx(config.x), scope.toPx(config.y), 0.0f)
                }
                Unit
            }
            4 -> {
                val block = capturedFirst as Function2<Any?, Any?, Any?>
                val engine = capturedSecond as Engine
                val event = p1 as ValueEvent
                // The properties come from a snapshot taken at the moment the event arrives, not
                // when this function was built.
                block.invoke(event.value, engine.snapshot().properties)
                Unit
            }
            5 -> {
                val items = capturedFirst as List<Any?>
                val transform = capturedSecond as Function1<Any?, Any?>
                val index = p1 as Int
                // Returns the mapped item, or the index itself when there is no item or the
                // transform gives null. With items [x], index 5 gives 5 because getOrNull returns
                // null out of range. If transform(x) is null, index 0 gives 0.
                var result: Any? = index
                val item = items.getOrNull(index)
                if (item != null) {
                    val mapped = transform.invoke(item)
                    if (mapped != null) {
                        result = mapped
                    }
                }
                result
            }
            6 -> {
                val modifiedState = capturedSecond as ValueState<Any?>
                val variations = capturedFirst as ArrayList<Any?>
                (p1 as ChangeSet).applyAction(OnAllVariation(variations, 0))
                // Read only so the state is observed.
                modifiedState.value
                Unit
            }
            7 -> {
                val firstSerializer = capturedFirst as ValueSerializer
                val secondSerializer = capturedSecond as ValueSerializer
                val builder = p1 as DescriptorBuilder
                // Adds two elements named first and second, in that order, each with the
                // descriptor of its own serializer.
                DescriptorBuilder.element(builder, "first", firstSerializer.descriptor, 12)
                DescriptorBuilder.element(builder, "second", secondSerializer.descriptor, 12)
                Unit
            }
            8 -> {
                val dao = capturedFirst as PreferenceDao
                val value = capturedSecond as Preference
                val connection = p1 as DbConnection
                // Cases 8, 15, 24, 27 and 28 share this shape: the captured entity is inserted
                // through the DAO's insert adapter, using the connection passed in.
                dao.insertAdapter.insert(connection, value)
                Unit
            }
            9 -> {
                val pending = capturedFirst as ObservableList
                val consumer = capturedSecond as EntryConsumer
                p1 as Collection<*>
                // Entries are handled in list order until the consumer rejects one. Each accepted
                // entry is removed by key from the consumer's index and from the list before its
                // event is dispatched. The rejected entry and every entry after it stay pending.
                val iterator = pending.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as PendingEntry
                    if (!consumer.accept(entry)) {
                        break
                    }
                    val index = consumer.index
                    val key = entry.key
                    index.entries.remove(key)
                    iterator.remove()
                    consumer.dispatch(EntryEvent(entry.key, entry.payload.value))
                }
                Unit
            }
            10 -> {
                val consumer = capturedFirst as MapConsumer
                val last = capturedSecond as ObjectMap?
                consumer.accept(p1)
                // When last is null, only the consumer receives the value.
                last?.update(p1)
                Unit
            }
            11 -> {
                val list = capturedFirst as ObservableList
                val key = capturedSecond
                p1 as Collection<*>
                // Moves key to the end of the list and returns true only if it was not there
                // before. Example: [a,b] with key a becomes [b,a] and returns false; key c gives
                // [a,b,c] and returns true.
                val removed = list.remove(key)
                list.append(key)
                !removed
            }
            12 -> {
                val source = capturedFirst as ProducerRegistry
                val valueProducer = capturedSecond as Function0<Any?>
                p1 as EffectScope
                // The closed flag is read under the source's lock. A closed source gets an
                // EmptyDisposable and no observer is created.
                val closed = synchronized(source.lock) {
                    source.closed
                }
                if (closed) {
                    EmptyDisposable(3)
                } else {
                    val observer = ProducerObserver(source, valueProducer)
                    DisposeAction(observer, 7)
                }
            }
            13 -> {
                val item = capturedFirst as OffsetValue
                val layer = capturedSecond as PlacementLayer
                ChangeSet.placeWithLayer(p1 as ChangeSet, item, 0, 0, layer.layerBlock, 4)
                Unit
            }
            14 -> {
                val runningState = capturedSecond as ValueState<Any?>
                val colorState = capturedFirst as ValueState<Any?>
                val scope = p1 as PaintScope
                if (runningState.value as Boolean) {
                    PaintScope.fillWithColor(scope, (colorState.value as ColorValue).value, 0L, 0L, 0.0f, 126)
                }
                Unit
            }
            15 -> {
                val dao = capturedFirst as InfoDao
                val value = capturedSecond as InfoEntity
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, value)
                Unit
            }
            16 -> {
                val template = capturedFirst as LinkTemplate
                val pattern = capturedSecond as String
                val id = p1 as Long
                ResourceUtils.openLink(template.target, pattern.replace("%{id}", id.toString()))
            }
            17 -> {
                val coroutineScope = capturedFirst as CoroutineScope2
                val holder = capturedSecond as StateHolder7
                p1 as EffectScope
                // The task starts in UNDISPATCHED mode, and the returned NoOpHandle is what the
                // effect scope keeps.
                CoroutineLaunch.launch(coroutineScope, null, StartMode.UNDISPATCHED, AwaitTask(holder, null), 1)
                NoOpHandle(1)
            }
            18 -> {
                val lifecycle = capturedFirst as LifecycleHandle
                val coroutineScope = capturedSecond as CoroutineScope2
                p1 as EffectScope
                val thread = Thread.currentThread()
                // The current thread is captured in a case 22 instance. Listener actions that
                // arrive on this same thread therefore run inline, and those from other threads
                // are launched on coroutineScope.
                val listener = ListenerWrapper(DispatchLambda3(thread, coroutineScope, 22))
                (lifecycle as TrackedLifecycle).addListener(listener)
                DisposeAction(lifecycle, 8)
            }
            19 -> {
                val holder = capturedFirst as StateHolder7
                val child = capturedSecond as StateHolder7
                p1 as EffectScope
                // The child is added first, and the returned handle keeps both holder and child.
                holder.children.add(child)
                RemovalHandle(holder, child, 3)
            }
            20 -> {
                val holder = capturedFirst as StateHolder7
                val observer = capturedSecond as StateObserver
                p1 as EffectScope
                // Same pattern as case 19, applied to the holder's observers.
                holder.observers.add(observer)
                RemovalHandle(holder, observer, 5)
            }
            21 -> {
                val holder = capturedFirst as StateHolder7
                val watcher = capturedSecond as StateWatcher
                p1 as EffectScope
                RemovalHandle(holder, watcher, 4)
            }
            22 -> {
                val ownerThread = capturedFirst
                val coroutineScope = capturedSecond as CoroutineScope2
                val action = p1 as Function0<Any?>
                // Run directly on the captured thread, otherwise hand off to the scope.
                if (ownerThread === Thread.currentThread()) {
                    action.invoke()
                } else {
                    // Actions from other threads are wrapped in an InvokeTask and launched on the
                    // captured scope, so they run later rather than before this call returns.
                    CoroutineLaunch.launch(coroutineScope, null, null, InvokeTask(action, null, 17), 3)
                }
                Unit
            }
            23 -> {
                val registry = capturedFirst as ViewRegistry
                val view = capturedSecond as View
                p1 as EffectScope
                registry.register(view)
                RemovalHandle(registry, view, 6)
            }
            24 -> {
                val dao = capturedFirst as NameDao
                val value = capturedSecond as NameEntity
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, value)
                Unit
            }
            25 -> {
                val state = capturedFirst as WorkState
                val id = capturedSecond as String
                val connection = p1 as DbConnection
                // Bind positions are 1-based: the state code goes to position 1 and the id to
                // position 2.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                val changed = try {
                    statement.bindLong(1, AppHelpers2.toCode(state))
                    statement.bindText(2, id)
                    statement.step()
                    // The statement is closed in the finally block even if binding or step throws.
                    // The returned count is 0 when no row has the id.
                    DbUtils.changedRowCount(connection)
                } finally {
                    statement.close()
                }
                changed
            }
            26 -> {
                val outputData = capturedFirst as WorkData
                val id = capturedSecond as String
                val connection = p1 as DbConnection
                // Writes the serialized output data for the given id. Nothing is returned, and the
                // statement is closed in the finally block whatever happens.
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(PositionUtils.toBytes(outputData), 1)
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            27 -> {
                val dao = capturedFirst as TagDao
                val value = capturedSecond as TagEntity
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, value)
                Unit
            }
            28 -> {
                val dao = capturedFirst as ProgressDao
                val value = capturedSecond as ProgressEntity
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, value)
                Unit
            }
            else -> {
                val wrapper = capturedFirst as CompositionWrapper
                val content = capturedSecond as FilterSpec
                val owners = p1 as ViewOwners
                // A disposed wrapper ignores the call entirely. Otherwise the content is stored
                // first, so it is on hand whichever branch runs next.
                if (!wrapper.disposed) {
                    val ownerRef = owners.ownerRef()
                    val view = owners.view
                    val lifecycle = ownerRef.lifecycle()
                    wrapper.lastContent = content
                    if (wrapper.attachedLifecycle == null) {
                        // Observers must be added on the view's own thread.
                        if (Looper.myLooper() != view.handler.looper) {
                            // On another thread the attachment is posted to the view, and
                            // attachedLifecycle stays null until that posted action runs.
                            view.post(DeferredAction(wrapper, lifecycle, 22))
                        } else {
                            // attachedLifecycle is set before addObserver. Later calls therefore
                            // take the content branch instead of attaching again.
                            wrapper.attachedLifecycle = lifecycle
                            lifecycle.addObserver(wrapper)
                        }
                    } else if (lifecycle.currentState().isAtLeast(LifecycleStage.CREATED)) {
                        val composition = wrapper.composition
                        val body = ContentLambda(wrapper, owners, content, 16)
                        // The composition receives a new FilterSpec whose body captures the
                        // wrapper, the owners and the content.
                        composition.setContent(FilterSpec(-1723985096, true, body))
                    }
                }
                Unit
            }
        }
    }
}
