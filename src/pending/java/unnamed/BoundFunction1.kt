/*
 * A one-argument callable bound to a receiver, where the kind byte chooses which of 25 numbered
 * operations invoke performs. The constructors hand arity 1, the receiver, an owner class, a
 * method name and a JVM signature to FunctionReferenceBase. invoke ignores that metadata and
 * dispatches on kind alone, casting the receiver and the argument to the types each kind expects.
 * Pairing a kind with a receiver of another type throws ClassCastException at call time. Some
 * kinds return a looked-up value, while kinds that only act return Unit.
 */
package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent

class BoundFunction1 : FunctionReferenceBase, (Any?) -> Any? {
    /**
     * Read only by invoke's when. Any value outside 0 to 24 falls to the else branch, which
     * behaves like kind 6 and opens a URI.
     */
    val kind: Byte

    /**
     * The metadata depends on kind: 6 describes openUri, 10 describes ThrowableHandler.invoke, and
     * every other kind describes toggleExpanded. This metadata is separate from invoke's dispatch,
     * so kind 2 reports toggleExpanded while invoke posts a ToggleEvent on the section's
     * controller.
     */
    constructor(receiver: Any?, kind: Byte) : super(
        1,
        receiver,
        when (kind.toInt()) {
            6 -> UriOpener::class.java
            10 -> ThrowableHandler::class.java
            else -> ExpandableSection::class.java
        },
        when (kind.toInt()) {
            6 -> "openUri"
            10 -> "invoke"
            else -> "toggleExpanded"
        },
        when (kind.toInt()) {
            6 -> "openUri(Ljava/lang/String;)V"
            10 -> "invoke(Ljava/lang/Throwable;)V"
            else -> "toggleExpanded(Z)V"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * Always uses kind 0, so invoke paints onto the canvas passed as the argument.
     */
    constructor(painter: CanvasPainter) : super(
        1,
        painter,
        CanvasPainter::class.java,
        "paint",
        "paint(Landroidx/compose/ui/graphics/Canvas;)V",
        0,
    ) {
        kind = 0
    }

    /**
     * Kind 8 describes getAll and any other kind describes get. invoke matches this pairing only
     * for kinds 7 and 8.
     */
    constructor(values: HeaderValues, kind: Byte) : super(
        1,
        values,
        HeaderValues::class.java,
        if (kind.toInt() == 8) "getAll" else "get",
        if (kind.toInt() == 8) {
            "getAll(Ljava/lang/String;)Ljava/util/List;"
        } else {
            "get(Ljava/lang/String;)Ljava/lang/String;"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * The general form, for callers that supply all the metadata and the kind themselves.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Byte,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    override fun invoke(value: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                (receiver as CanvasPainter).paint(value as DrawingCanvas)
                Unit
            }
            // Kinds 1 and 2 both post a ToggleEvent carrying the argument. They differ in the
            // receiver type and in the last constructor number, 3 or 5.
            1 -> {
                val enabled = value as Boolean
                (receiver as ToggleController).events.post(ToggleEvent(enabled, null, 3))
                Unit
            }
            2 -> {
                val expanded = value as Boolean
                val section = receiver as ExpandableSection
                section.controller.events.post(ToggleEvent(expanded, null, 5))
                Unit
            }
            3 -> {
                val item = value as SelectionItem
                (receiver as ItemViewModel).onItemSelected(item)
                Unit
            }
            4 -> {
                val item = value as SelectionItem
                val viewModel = receiver as ItemViewModel
                // Runs the selection as an ItemTask launched in the view model's scope and work
                // context, so it does not run inside this call as kind 3 does.
                TaskLauncher.launch(
                    ScopeProvider.scopeOf(viewModel),
                    viewModel.workContext,
                    null,
                    ItemTask(viewModel, item, null, 27),
                    2,
                )
                Unit
            }
            // Kinds 5, 17 and 24 return resolve's result cast to ResolvedValue or Int. A non-null
            // result of another type throws.
            5 -> (receiver as KeyedLookup).resolve(value) as ResolvedValue?
            6 -> {
                (receiver as UriOpener).openUri(value as String)
                Unit
            }
            7 -> (receiver as HeaderValues).get(value as String)
            8 -> (receiver as HeaderValues).getAll(value as String)
            9 -> {
                val item = value as ActionItem
                val viewModel = receiver as DetailViewModel
                val state = viewModel.uiState.value as? LoadedState
                // Launches only while uiState currently holds a LoadedState. In any other state
                // nothing happens and Unit is returned.
                if (state != null) {
                    TaskLauncher.launch(
                        ScopeProvider.scopeOf(viewModel),
                        viewModel.workContext,
                        null,
                        ActionTask(state, viewModel, item, null),
                        2,
                    )
                }
                Unit
            }
            10 -> {
                (receiver as ThrowableHandler).invoke(value as Throwable)
                Unit
            }
            11 -> {
                val event = value as UiEvent
                (receiver as EventSink).accept(event)
                Unit
            }
            12 -> (receiver as KeyedLookup).table.get(value)
            13 -> (receiver as ValuePredicate).test(value)
            14 -> {
                // Only checks that the receiver is a PassFilter, then returns true for any
                // argument.
                receiver as PassFilter
                true
            }
            15 -> {
                val index = (value as Number).toInt()
                val state = (receiver as PickerViewModel).state
                // Retry until the updated copy is stored without a concurrent change
                while (true) {
                    val current = state.value
                    // Each pass builds the copy from the freshly read current value, so a change
                    // made by another writer is kept rather than overwritten.
                    if (state.compareAndSet(current, PickerState.copyWith(current as PickerState, null, index, false, 509))) {
                        break
                    }
                }
                Unit
            }
            16 -> {
                val flag = value as Boolean
                (receiver as FlagHolder).update(flag)
                Unit
            }
            17 -> (receiver as KeyedLookup).resolve(value) as Int?
            18 -> {
                val text = value as String
                val viewModel = receiver as QueryViewModel
                viewModel.queryText.setText(text)
                Unit
            }
            19 -> {
                val pos = (value as PackedOffset).packed
                val editor = receiver as GestureNode
                val editState = NodeLookup.find(editor, SelectionRegistryKey.key) as SelectionRegistry?
                if (editState != null) {
                    val selection = SelectionAnchor(editor, pos)
                    TaskLauncher.launch(
                        editor.coroutineScope(),
                        null,
                        null,
                        SelectionTask(editor, pos, editState, selection, null),
                        3,
                    )
                }
                Unit
            }
            20 -> {
                (receiver as ListenerOwner).listeners.add(value as Function1<*, *>)
                Unit
            }
            21 -> {
                // Returns whether the key event was handled. A key-down (action 0) with a
                // non-control character becomes a commit-text command. Otherwise, events that
                // KeyEvents.typeOf reports as 2 go through the platform key mapping.
                var handled = false
                val event: KeyEvent = (value as KeyEventHolder).nativeEvent
                val handler = receiver as KeyInputHandler
                val selectionState = handler.selectionState
                val editable = handler.editable
                val command: CommitTextCommand?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key: remember its accent for the next key press
                        combiner.pendingDeadChar = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val pending = combiner.pendingDeadChar
                        if (pending != null) {
                            combiner.pendingDeadChar = null
                            // getDeadChar returns 0 when the accent and the character do not
                            // combine. In that case the plain character is typed and the accent is
                            // dropped, while a grave accent followed by e gives è.
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            codePoint = if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        CommitTextCommand(text, 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                if (command != null) {
                    // When the field is not editable, the command is dropped and handled stays
                    // false.
                    if (editable) {
                        handler.applyCommands(Lists.of(command))
                        selectionState.cachedX = null
                        handled = true
                    }
                } else if (KeyEvents.typeOf(event) == 2) {
                    val keyCommand = KeyMappings.platformDefault.map(event)
                    // Commands that edit text apply only when the field is editable, while other
                    // commands such as cursor moves apply either way.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val consumed = MutableFlag(0)
                        consumed.value = true
                        // handled takes the value of consumed after the action runs, and consumed
                        // starts as true.
                        val action = CommandAction(keyCommand, handler, consumed, 12)
                        val current = handler.value
                        val prepared = PreparedSelection(current, handler.offsetMapping, handler.textLayout.current(), selectionState)
                        action.invoke(prepared)
                        val sameSelection = TextRanges.same(prepared.selection, current.selection)
                        val text = prepared.text
                        // onValueChange fires only when the selection or the text actually
                        // changed.
                        if (!sameSelection || text != current.text) {
                            handler.onValueChange.invoke(TextValue.copyWith(current, text, prepared.selection, 4))
                        }
                        // Set after any mapped command, whether or not the value changed.
                        handler.undoTracker.forceSnapshot = true
                        handled = consumed.value
                    }
                }
                handled
            }
            22 -> {
                val page = (value as Number).toInt()
                val controller = (receiver as PagerHost).scrollController
                // Scrolls to the given page through a ScrollTask launched on the pager's scroll
                // controller.
                TaskLauncher.launch(controller, null, null, ScrollTask(controller, page, null, 2), 3)
                Unit
            }
            23 -> {
                val event = value as UiEvent
                (receiver as EventSink).accept(event)
                Unit
            }
            24 -> (receiver as KeyedLookup).resolve(value) as Int?
            else -> {
                (receiver as UriOpener).openUri(value as String)
                Unit
            }
        }
    }
}
