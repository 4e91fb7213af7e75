/*
 * Packs many unrelated deferred actions into one zero-argument function. The type byte chosen at
 * construction selects a branch in invoke, and payload is cast to whatever that branch expects, so
 * a mismatched payload fails with ClassCastException only when invoked. Branches read a navigation
 * entry's SavedStateHandle, collect classpath resource roots, save state, flush observer
 * notifications and invalidate layout. Codes outside 0 through 28 cast payload to ResourcePath.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Trace
import androidx.compose.ui.node.LayoutNode
import com.revenuecat.purchases.Purchases
import java.io.File
import java.net.URI
import java.util.UUID
import kotlin.time.TimeMark

class DeferredAction4(private val payload: Any?, private val type: Byte) : () -> Any? {
    override fun invoke(): Any? {
        return when (type.toInt()) {
            // Returns the entry's SavedStateHandle only when the entry is on the back stack and
            // its lifecycle is not DESTROYED; each failed check passes its message to Logger3
            // instead, and handle stays null if that call returns.
            0 -> {
                val entry = payload as NavArguments
                var handle: Any? = null
                if (entry.isAddedToBackStack) {
                    if (entry.lifecycleRegistry.currentState != LifecycleState.DESTROYED) {
                        val factory = entry.defaultFactory.value
                        val extras = Footer.creationExtras(entry)
                        val store = entry.viewModelStore()
                        val provider = EventLogger(store, factory, extras)
                        val modelClass = SavedStateHolderModel::class
                        val qualifiedName = modelClass.qualifiedName
                        // A class with no qualified name cannot form the lookup key; otherwise the
                        // key joins the fixed default-key prefix with that name, so every lookup
                        // of this class in one store uses the same key.
                        if (qualifiedName != null) {
                            handle = provider.getViewModel(
                                modelClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
                            ).handle
                        } else {
                            Logger3.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
                        }
                    } else {
                        Logger3.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    Logger3.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                handle
            }
            1 -> NamedEntry(payload as String)
            2 -> (payload as ValueCell).value
            3 -> (payload as ValueSupplier).resolve()
            4 -> (payload as LazyValueSource).current()
            5 -> ItemSourceWrapper(payload as ItemSource)
            6 -> {
                val events = (payload as EventHost).events
                events.emitEvent(Unit)
                Unit
            }
            7 -> {
                // The payload must be a Pair whose second element is a TimeMark; the text gives
                // the time elapsed since that mark, then the pair's loadTarget.
                val loadInfo = payload as Pair<*, *>
                "❌ Failed to load(${formatElapsed((loadInfo.second as TimeMark).elapsedNow())}) ${loadInfo.loadTarget}"
            }
            // A fresh random UUID string on every call.
            8 -> UUID.randomUUID().toString()
            9 -> {
                val dispatcher = payload as PositionDispatcher
                // Cleared before dispatching, so a new request set while dispatch runs survives
                // instead of being wiped afterwards.
                dispatcher.pendingRequest = null
                Trace.beginSection("OnPositionedDispatch")
                // endSection runs in finally, so a throwing dispatch still leaves the trace
                // sections balanced.
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            10 -> {
                val resourceFileSystem = payload as PathFactory
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // Each classpath root URL using the file protocol becomes a pair of the system
                // file system and that directory's path; other protocols are dropped.
                val directoryRoots = classLoader.getResources("").toList().mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, ResourcePaths.fromFile(File(url.toURI())))
                    }
                }
                // Jars are found through their manifest entries. For
                // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, substring(4, separatorIndex) gives
                // file:/libs/a.jar, which is opened as an archive file system paired with
                // PathFactory.root. URLs lacking the jar:file: prefix or a '!' are skipped.
                val jarRoots = classLoader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url ->
                    val spec = url.toString()
                    if (!spec.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    val separatorIndex = spec.indexOf("!")
                    if (separatorIndex == -1) {
                        return@mapNotNull null
                    }
                    // Drops the "jar:" prefix and the entry part after '!'
                    val archive = openArchive(
                        ResourcePaths.fromFile(File(URI.create(spec.substring(4, separatorIndex)))),
                        systemFileSystem,
                        ZipFunction(24.toByte())
                    )
                    Pair(archive, PathFactory.root)
                }
                // Jar roots come before directory roots in the result.
                jarRoots + directoryRoots
            }
            11 -> {
                val holder = payload as SaveableValueHolder
                val saver = holder.saver
                val value = holder.value
                var saved: Any? = null
                // Only a non-null value reaches the saver; a null value goes to Logger3 and leaves
                // the result null if that call returns.
                if (value != null) {
                    saved = saver.save(holder, value)
                } else {
                    Logger3.throwIllegalArgument("Value should be initialized")
                }
                saved
            }
            12 -> {
                val writer = (payload as SavedStateSource).stateWriter
                var saved: Bundle? = null
                if (writer != null) {
                    val bundle = createBundle()
                    writer.writeTo(bundle)
                    // An empty bundle becomes null, so null means either no writer or nothing
                    // written.
                    if (!bundle.isEmpty) {
                        saved = bundle
                    }
                }
                saved
            }
            13 -> resolveDefault(payload as StoreOwner)
            14 -> {
                val owner = payload as CoroutineOwner
                owner.lifecycle.addObserver(ObserverAction(owner, 0.toByte()))
                Unit
            }
            15 -> {
                val toggle = (payload as CallbackHolder).state as ToggleState
                toggle.isPrimaryActive.value || toggle.isSecondaryActive.value
            }
            16 -> {
                val controller = payload as ScreenController
                val selection = controller.viewModel.uiState().selection.value
                val staticAction = StaticAction(27.toByte())
                // Reads the selection once, at invoke time, and bundles it with a static action
                // and a controller-bound action.
                ActionBundle(ValueAction(selection, null, 29.toByte()), staticAction, ControllerAction(controller, 5.toByte()))
            }
            17 -> {
                val node = payload as InsetsNode
                // Keeps the edge values read from LocalEdgeValues on the node and copies their
                // four sides into resolvedEdges, or sets null when no value is present.
                val edges = readLocal(node, LocalEdgeValues) as EdgeValues?
                node.localEdges = edges
                var resolved: ResolvedEdges? = null
                if (edges != null) {
                    resolved = ResolvedEdges(edges.left, edges.top, edges.right, edges.bottom)
                }
                node.resolvedEdges = resolved
                Unit
            }
            18 -> {
                val holder = payload as ProgressHolder
                val player = holder.player
                // Without a player the position falls back to 0.
                holder.position = if (player != null) player.positionState.value else 0L
                Unit
            }
            19 -> payload
            20 -> {
                val host = payload as KeyedOwner
                resolveWith(host, host.key)
            }
            21 -> {
                val registry = payload as Registry
                // Passes repeat until the registry reports no pending changes, so changes queued
                // during callbacks get another pass. Since synchronized is reentrant, isNotifying
                // is what stops a call from inside a callback on the same thread from starting a
                // nested pass; finally resets it even if a callback throws.
                do {
                    synchronized(registry.lock) {
                        if (!registry.isNotifying) {
                            registry.isNotifying = true
                            try {
                                val pending = registry.pending
                                val entries = pending.content
                                val count = pending.size
                                // Each pending observer receives onChanged once per value in its
                                // changed set, and that set is cleared afterwards.
                                for (index in 0 until count) {
                                    val observer = entries[index] as ObserverKey
                                    val changed = observer.changedValues
                                    val onChanged = observer.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    // Visits every occupied slot of the hash set's metadata groups
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            // Each metadata Long covers eight slots, one byte
                                            // each, shifted right by 8 per slot, so slot s of
                                            // group g reads element g*8+s; group 2, slot 3 reads
                                            // element 19.
                                            var slots = metadata[group]
                                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Gives 8 for every group before lastGroup and 7 for
                                                // lastGroup, because the inverted difference is
                                                // negative only when group equals lastGroup.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xffL) < 0x80L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                // Only lastGroup scans fewer than eight slots, so a
                                                // short group ends the loop.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    changed.clear()
                                }
                            } finally {
                                registry.isNotifying = false
                            }
                        }
                    }
                } while (registry.hasPendingChanges())
                Unit
            }
            22 -> {
                val state = (payload as WeakHolder).resolve()
                val layoutNode = state.layoutNode
                val childCount = (layoutNode.r() as ListHolder).items.size
                // Slots are touched only when the child count differs from lastChildCount; the
                // same scan as above sets needsUpdate on each slot it visits.
                if (state.lastChildCount != childCount) {
                    val slotMap = state.slots
                    val values = slotMap.values
                    val metadata = slotMap.metadata
                    // Marks every stored slot of the hash map as needing an update
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 0x80L) {
                                        (values[(group shl 3) + slot] as LayoutSlot).needsUpdate = true
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Which LayoutNode call is made depends on whether layoutNode.h is null, and
                    // each call is skipped when its matching check returns true.
                    if (layoutNode.h != null) {
                        if (!layoutNode.y()) {
                            LayoutNode.r0(layoutNode, false, 7)
                        }
                    } else if (!layoutNode.B()) {
                        LayoutNode.t0(layoutNode, false, 7)
                    }
                }
                Unit
            }
            // Detaches the updated customer info listener from this Purchases instance.
            23 -> {
                (payload as Purchases).updatedCustomerInfoListener = null
                Unit
            }
            24 -> {
                val node = payload as DismissibleNode
                // Clears the pending action, then refreshes semantics, draw and layout in that
                // order, and returns true.
                node.pendingAction = null
                refreshSemantics(node)
                refreshDraw(node)
                refreshLayout(node)
                true
            }
            25 -> (payload as ContentSlot).content
            26 -> {
                val node = payload as DismissibleElementNode
                // Same steps as type 24, for a DismissibleElementNode.
                node.pendingAction = null
                refreshSemantics(node)
                refreshDraw(node)
                refreshLayout(node)
                true
            }
            27 -> {
                val appContext = (payload as CallbackHolder).host as Context
                // Decodes themes/list.json from the app assets into a SerializableConfig; use
                // closes the stream even if decoding throws.
                appContext.assets.open("themes/list.json").use { manifestStream ->
                    ThemesDataStore.json.decodeStringAs(SerializableConfig.serializer(), manifestStream) as SerializableConfig
                }
            }
            28 -> {
                val toggle = payload as SwitchNode
                // Passes the opposite of the current checked value to the callback; this branch
                // never writes checked itself.
                toggle.onCheckedChange.invoke(!toggle.checked)
                Unit
            }
            else -> payload as ResourcePath
        }
    }
}
