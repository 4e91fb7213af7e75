/*
 * Runs one of thirty small deferred operations, chosen by the byte kind, on two untyped operands
 * that each branch casts to the types it expects. Side-effect branches return Unit, and the others
 * return a newly built object, a Boolean, a map or a descriptor. A caller must pair each kind with
 * operands of the matching types, or the cast in that branch throws ClassCastException when the
 * task is invoked. Branch 18 builds another ActionTask of kind 19 and queues it, passing the
 * merged HTTP/2 settings through a shared Ref.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.node.LayoutNode
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Deferred action bundling several unrelated operations; [kind] selects which one runs
 * on [first] and [second].
 */
class ActionTask(val first: Any?, val second: Any?, val kind: Byte) : () -> Any? {
    /**
     * The casts to function types, Ref<SemanticsConfiguration> and Array<Enum<*>> are unchecked,
     * so a wrong operand may fail later, where the value is used, rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0..28, negative bytes included, falls through to the else branch.
        when (kind.toInt()) {
            0 -> {
                // Unregisters the accessibility-state listener and then each of its optional
                // sub-listeners that is non-null.
                val listener = first as AccessibilityStateListener
                val accessibilityManager = second as AccessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.touchExplorationListener
                if (touchListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The services-state listener can only be removed on API 33 or later, so on older
                // devices it is left untouched.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.servicesStateListener
                    if (servicesListener != null) {
                        accessibilityManager.removeAccessibilityServicesStateChangeListener(servicesListener)
                    }
                }
                return Unit
            }
            // The second operand is passed to accept unchanged, with no cast.
            1 -> {
                (first as ValueConsumer).accept(second)
                return Unit
            }
            2 -> {
                val node = first as BackgroundNode
                val scope = second as LayoutNodeDrawScope
                // The outline is recomputed from the current canvas size and layout direction,
                // with the scope supplying density, and it replaces whatever tmpOutline held
                // before.
                node.tmpOutline = node.shape.createOutline(scope.canvasDrawScope.size, scope.layoutDirection, scope)
                return Unit
            }
            3 -> {
                val navigator = first as Navigator
                val entryState = second as State<*>
                val navigatorState = navigator.state
                // The state is read when the task runs, not when it is built, so the entry popped
                // is the one current at invocation.
                val entry = entryState.value as NavBackStackEntry
                navigatorState.pop(entry, false)
                return Unit
            }
            4 -> {
                val holder = first as ListenerHolder
                val event = second as ListenerEvent
                holder.listener.invoke(event)
                return Unit
            }
            5 -> {
                val factory = first as ToggleModelFactory
                val key = second as ItemKey
                // The factory's config is read at invocation, so each call builds a new model from
                // the current config.
                return ToggleModel(factory, key, factory.config)
            }
            6 -> {
                val repository = first as Repository
                val params = second as RequestParams
                return ResultModel(repository, params)
            }
            7 -> {
                val scope = first as CoroutineScope
                val subscription = second as Subscription
                // Launches the subscription work as a CoroutineTask of kind 3 and returns without
                // waiting for it.
                scope.launch(block = CoroutineTask(subscription, null, 3))
                return Unit
            }
            8 -> {
                (first as (Any?) -> Any?).invoke((second as ItemHolder).item)
                return Unit
            }
            9 -> {
                (first as (Any?) -> Any?).invoke((second as EntryHolder).entry)
                return Unit
            }
            10 -> {
                (first as DialogNavigator).popBackStack(second as NavBackStackEntry, false)
                return Unit
            }
            11 -> {
                val serializer = first as EnumSerializer
                val serialName = second as String
                // A non-null overridden descriptor is returned as is; otherwise a new one is built
                // on every call. For example, an enum with constants A and B yields a descriptor
                // of size 2 whose elements are "A" and "B", in declaration order, each added with
                // false.
                var descriptor: PluginGeneratedSerialDescriptor? = serializer.overriddenDescriptor as EnumDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val created = EnumDescriptor(serialName, values.size)
                    descriptor = created
                    for (value in values) {
                        created.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            12 -> {
                (first as (Any?) -> Any?).invoke(!(second as StateController).isActive)
                return Unit
            }
            // Equality goes through ItemKey.equals and the result is returned as a Boolean.
            13 -> return (first as ItemKey) == (second as ItemKey)
            14 -> {
                val model = first as ToggleModel
                val state = second as State<*>
                val flow = model.toggled
                // Flips the state's current value, so true is written to the flow as false and
                // false as true.
                val toggled = !(state.value as Boolean)
                flow.updateState(null, toggled)
                return Unit
            }
            15 -> {
                val state = first as State<*>
                val context = second as Context
                // Only LoadedState and StaleState carry data. Null or any other state yields no
                // match, and the branch then returns null instead of a description.
                val loadState = state.value as LoadState?
                val data: Any? = if (loadState != null) {
                    if (loadState is LoadedState) {
                        loadState.data
                    } else if (loadState is StaleState) {
                        loadState.data
                    } else {
                        null
                    }
                } else {
                    null
                }
                val match = data as Match?
                return if (match != null) MatchTexts.describe(match, context) else null
            }
            16 -> {
                (first as (Any?) -> Any?).invoke(second as ClickedItem)
                return Unit
            }
            17 -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                // An IOException from the listener is logged, and the stream is closed with
                // PROTOCOL_ERROR. A failure while closing is ignored, and neither exception
                // reaches the caller.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, 4, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            18 -> {
                val readerRunnable = first as ReaderRunnable
                val settings = second as Settings
                // A Ref is used so the merged settings can be shared with the queued kind-19 task
                // and still read after the connection lock is released.
                val newPeerSettings = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.connection as Http2Connection
                val delta: Long
                var streamsToNotify: Array<Http2Stream>? = null
                // The writer lock is held over both the settings swap and applyAndAckSettings. The
                // connection lock is taken inside it and released before the acknowledgment is
                // written.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.peerSettings
                        val merged = Settings()
                        // Merge the previous settings first, then let the received ones override them.
                        for (i in 0 until 10) {
                            // Bit i of set marks setting id i as present. For example, set = 0b101
                            // copies ids 0 and 2 only, and ids 0..9 are checked.
                            if ((1 shl i) and previousPeerSettings.set != 0) {
                                merged.set(i, previousPeerSettings.values[i])
                            }
                        }
                        for (i in 0 until 10) {
                            if ((1 shl i) and settings.set != 0) {
                                merged.set(i, settings.values[i])
                            }
                        }
                        newPeerSettings.element = merged
                        // For example, a previous initial window of 65535 and a new one of 131072
                        // give a delta of 65537, which is later added to every open stream's
                        // writeBytesMaximum. A smaller new window gives a negative delta.
                        delta = merged.initialWindowSize.toLong() - previousPeerSettings.initialWindowSize
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // The streams are snapshotted under the lock so their limits can be
                            // adjusted after it is released. No snapshot is taken when the window
                            // is unchanged or no streams exist.
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = newPeerSettings.element
                        // The listener is not called here under both locks; a kind-19 task is
                        // queued to report the new settings.
                        connection.settingsListenerQueue.execute(
                            connection.connectionName + " onSettings",
                            block = ActionTask(connection, newPeerSettings, 19) as () -> Unit,
                        )
                    }
                    try {
                        connection.writer.applyAndAckSettings(newPeerSettings.element)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        // If the acknowledgment fails, the connection is closed with
                        // PROTOCOL_ERROR used for both error codes.
                        connection.close(errorCode, errorCode, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.writeBytesMaximum += delta
                            // Each stream's limit is changed under that stream's own monitor. Only
                            // growth wakes threads waiting on it; a shrink wakes none.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            19 -> {
                val connection = first as Http2Connection
                val newPeerSettings = second as Ref.ObjectRef<*>
                // Reads the merged settings that the kind-18 branch stored in the Ref before
                // queuing this task.
                connection.listener.onSettings(connection, newPeerSettings.element as Settings)
                return Unit
            }
            20 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                // Maps each alternative JSON name to the index of the element that declares it.
                // LinkedHashMap keeps the names in insertion order.
                val names: MutableMap<String, Int> = LinkedHashMap()
                val configuration = json.configuration
                ts2.H(json, descriptor)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(i) as Iterable<*>
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    // An element's names are used only when it has exactly one JsonNames
                    // annotation; with none or several, the element is skipped.
                    val jsonNames = (if (jsonNamesList.size == 1) jsonNamesList[0] else null) as JsonNames?
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // A name already mapped throws, whether an earlier element claimed it
                            // or the same element lists it twice, since the index is stored before
                            // the next name is checked.
                            if (names.containsKey(name)) {
                                throw fk2.x(
                                    "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(i) +
                                        " is already one of the names for " + entity + " " +
                                        descriptor.getElementName(names.getValue(name)) + " in " + descriptor,
                                )
                            }
                            names[name] = i
                        }
                    }
                }
                // When no names were collected, the empty map is returned rather than the empty
                // LinkedHashMap.
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            21 -> {
                val layoutNode = first as LayoutNode
                val configRef = second as Ref.ObjectRef<SemanticsConfiguration>
                val chain = layoutNode.nodes
                // Walk the node chain from tail to head, visiting semantics nodes (kind mask 8),
                // including those reached through delegating nodes.
                if ((chain.head as ModifierNode).aggregateChildKindSet and 8 != 0) {
                    // The walk moves from the tail toward the head through parent links. A
                    // clearing node swaps in a fresh configuration, which drops every property
                    // applied by the nodes visited before it.
                    var node: ModifierNode? = chain.tail as TailModifierNode
                    while (node != null) {
                        if (node.kindSet and 8 != 0) {
                            var current: ModifierNode? = node
                            // The stack is created only when a delegating node has two or more
                            // semantics delegates.
                            var stack: MutableVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    if (current.shouldClearDescendantSemantics) {
                                        val config = SemanticsConfiguration()
                                        configRef.element = config
                                        config.isClearingSemantics = true
                                    }
                                    if (current.shouldMergeDescendantSemantics) {
                                        configRef.element.isMergingSemanticsOfDescendants = true
                                    }
                                    current.applySemantics(configRef.element as SemanticsPropertyReceiver)
                                } else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 8 != 0) {
                                            // A single matching delegate becomes the current node
                                            // directly and is handled by the continue below. From
                                            // the second match on, the pending current node and
                                            // each further match are pushed so they are visited
                                            // later.
                                            if (++matches == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                current = stack.pop()
                            }
                        }
                        node = node.parent
                    }
                }
                return Unit
            }
            22 -> {
                val contentState = first as DerivedState
                val lazyState = second as LazyItemsState
                val content = contentState.value as IntervalContent
                // A new key map and provider are built on each call from the current content and
                // the current nearest-range value.
                val keyIndexMap = NearestRangeKeyIndexMap(
                    (lazyState.scrollPosition.nearestRangeState as NearestRangeState).value as IntRange,
                    content,
                )
                return LazyItemProvider(lazyState, content, keyIndexMap)
            }
            23 -> {
                val state = first as SourceState
                val config = second as SourceConfig
                // The model starts with an empty map.
                return SourceModel(state, emptyMap<Any?, Any?>(), config)
            }
            24 -> {
                (first as (Any?) -> Any?).invoke(second as ClickAction)
                return Unit
            }
            25 -> {
                val state = first as State<*>
                val navigate = second as (Any?, Any?) -> Any?
                val loadState = state.value as LoadState?
                if (loadState is LoadedState) {
                    // Only a LoadedState navigates: the loaded match's tournament id is passed as
                    // TournamentId together with the playoff-tree source. Any other state does
                    // nothing.
                    val tournamentId = (loadState.data as Match).tournament.id
                    navigate.invoke(TournamentId(tournamentId), ScreenSource.MatchInfoPlayoffTree)
                }
                return Unit
            }
            26 -> {
                (first as ScreenModel).onItemInteraction(second as ListItem, InteractionType.Tap)
                return Unit
            }
            27 -> {
                val handler = first as BackNavigationHandler
                val entriesState = second as State<*>
                // For the entries [A, B, C], the handler is enabled, the current info is built
                // from C, the back info lists B then A, nearest first, and the forward info is
                // empty.
                handler.isEnabled = (entriesState.value as List<*>).size > 1
                val currentInfo = EntryInfo((entriesState.value as List<*>).last() as NavBackStackEntry)
                val previousEntries = (entriesState.value as List<*>).dropLast(1).reversed()
                val backInfo = ArrayList<EntryInfo>(previousEntries.size)
                val size = previousEntries.size
                for (i in 0 until size) {
                    val entry = previousEntries[i] as NavBackStackEntry
                    backInfo.add(EntryInfo(entry))
                }
                val forwardInfo = emptyList<EntryInfo>()
                handler.currentInfo = currentInfo
                handler.backInfo = backInfo
                handler.forwardInfo = forwardInfo
                val registration = handler.registration
                // The dispatcher is told about the change only when the handler has a
                // registration.
                if (registration != null) {
                    (registration.dispatcher as HandlerDispatcher).onHandlerChanged(handler)
                }
                return Unit
            }
            28 -> {
                val controller = first as StateController
                val action = second as DeferredAction
                // The action runs only when the counter reads zero at this moment; otherwise it is
                // dropped, not retried.
                if ((controller.counter as AtomicCounter).get() == 0) {
                    action.invoke()
                }
                return Unit
            }
            else -> {
                val serialName = first as String
                val serializer = second as EnumSerializer
                // Builds a descriptor with the given name and no type parameters, using a
                // BuilderTask of kind 0 over the serializer as its builder block.
                return buildSerialDescriptor(serialName, o1b.f, arrayOf<SerialDescriptor>(), BuilderTask(serializer, 0))
            }
        }
    }
}
