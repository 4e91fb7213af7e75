/*
 * A single function object whose behaviour is chosen by kind. invoke casts value and target to the
 * types that kind expects, then runs one branch. The branches update screen state, place an item,
 * clear a session, build text states, set a toggle, handle a copy key, cancel a continuation,
 * apply a matrix or build a details request. The no-argument constructor fixes kind at 9 and
 * leaves target null, and branch 9 treats a null target as nothing to toggle. If kind and target
 * are paired wrongly, invoke fails at the cast.
 */
package unnamed

class KeyEventCallback : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 12 each have their own case, and any other value
     * builds a DetailsRequest.
     */
    val kind: Byte
    /**
     * The object each branch acts on. Its expected type depends on kind.
     */
    var target: Any? = null

    constructor() {
        kind = 9
    }

    constructor(target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only branch 10 sets this flag.
        var consumed = false
        // Stays null unless branch 3, branch 7 or the default branch finds a non-null result with
        // a non-null item.
        var name: String? = null
        when (kind.toInt()) {
            0 -> {
                val state = value as ScreenState
                // Returns a copy of the screen state whose entries are replaced by the set updated
                // with the event's entry.
                return state.copy(entries = EntrySets.updated(state.entries, ((target as ScreenEvent) as EntryEvent).entry))
            }
            1 -> {
                // Places the target at offset 0, 0 within the given scope.
                ItemPlacementScope.placeAt(value as ItemPlacementScope, target as PlaceableItem, 0, 0)
                return Unit
            }
            2 -> {
                (target as ConversationScope).setSession(null)
                return Unit
            }
            3 -> {
                // A null result or a null item still yields a text state, with a null name.
                val result = value as ResultHolder?
                val base = TextStateFactory.create((target as TextSource).value)
                if (result != null) {
                    val item = result.item
                    if (item != null) {
                        name = item.text
                    }
                }
                return TextState.withText(base, name)
            }
            4 -> {
                val entity = value as EntityItem
                (target as (EntityItem, EntityType) -> Any?).invoke(entity, EntityType.Club)
                return Unit
            }
            5 -> {
                val task = target as StatefulTask
                // Status and current change together under the task's lock, so other code that
                // takes the same lock sees both changes at once.
                synchronized(task.lock) {
                    task.status = 5
                    task.current = null
                }
                return Unit
            }
            6 -> {
                // For example, 2,500,000 becomes 2, because integer division drops the remainder.
                val longValue = (value as Number).toLong()
                // Nanoseconds to milliseconds.
                return (target as (Long) -> Any?).invoke(longValue / 1000000L)
            }
            7 -> {
                val result = value as ResultHolder?
                val base = target as TextState
                if (result != null) {
                    val item = result.item
                    if (item != null) {
                        name = item.text
                    }
                }
                return TextState.withText(base, name)
            }
            // Sets the cancelled flag on the holder's listener, which must be a
            // CancellableListener.
            8 -> {
                ((target as ListenerHolder).listener as CancellableListener).cancelled.set(true)
                return Unit
            }
            9 -> {
                val booleanValue = value as Boolean
                val toggle = target as ToggleTarget?
                if (toggle != null) {
                    toggle.enabled = booleanValue
                }
                return Unit
            }
            10 -> {
                val event = (value as KeyInput).nativeEvent
                val controller = target as SelectionController
                // Returns true only when the platform key mapping turns the native event into
                // COPY, after copying through the controller. Any other key returns false.
                if (KeyMappings.platform.map(event) == KeyAction.COPY) {
                    controller.copy()
                    consumed = true
                }
                return consumed
            }
            11 -> {
                val cause = value as Throwable?
                val holder = target as ContinuationHolder
                val continuation = holder.continuation
                // Cancels the waiting continuation, if there is one, with the given cause. The
                // slot is then cleared, so a later call finds it empty.
                if (continuation != null) {
                    continuation.cancel(cause)
                }
                holder.continuation = null
                return Unit
            }
            12 -> {
                val values = (value as TransformMatrix).values
                val node = target as AttachableNode
                // The matrix is applied only while the node is attached. Otherwise the call does
                // nothing.
                if (node.isAttached) {
                    NodeOwners.requireOwner(node).applyMatrix(node, values)
                }
                return Unit
            }
            else -> {
                val details = value as OptionalDetails?
                val context = target as RequestContext
                val source = context.source
                val formattedKind = Formats.formatKind(Formats.describe(source.snapshot()).kind)
                val title = Formats.describe(source.snapshot()).title
                val id = context.id
                // The request carries a list that holds only the context's id.
                val list = ListFactory.of(ItemId(id))
                if (details != null) {
                    val item = details.item
                    if (item != null) {
                        name = item.name
                    }
                }
                return DetailsRequest(formattedKind, title, name, list)
            }
        }
    }
}
