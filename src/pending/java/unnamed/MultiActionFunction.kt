/*
 * Implements a single Function1 whose behaviour is chosen by the variant byte: each branch casts
 * the three captured values and the input to fixed types, does one job, and returns Unit (a
 * StyleRange for variant 9, null after an Unreachable or Failures call). The jobs include
 * tab-swipe tracking, search-cancel analytics, timer extension, lazy-list building, phone-flag
 * lookup, key-command handling for a text field, a selection context menu, layout capture and
 * attachment merging. The captured fields never change after construction, but several branches
 * mutate the objects they point to, such as FlagHolder.enabled or observable values. A caller must
 * pair each variant with the matching captured types and input type, or the first cast in the
 * branch throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import io.intercom.android.sdk.models.CountryAreaCode

/**
 * The three captured values are typed Any? and only get a meaning once a branch casts them;
 * variant selects the branch, and any value outside 0 to 15, negative bytes included, runs the
 * final else branch.
 */
class MultiActionFunction(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val variant: Byte
) : Function1<Any?, Any?> {

    /**
     * Builds a variant 5 instance: the timer, extension and callback become the captured values in
     * that order, and the TimerOptions argument is not stored.
     */
    constructor(
        timer: Duration2Holder,
        extension: TimerExtension,
        unused: TimerOptions,
        callback: ResumableCollectLambda
    ) : this(timer, extension, callback, 5)

    /**
     * Dispatches on variant.toInt(); the input's expected type differs per branch (Int, Boolean,
     * ClearOption, FrameEvent, Team, LazyListBuilder, StyleRange, String, List, SelectionCursor,
     * MenuBuilder or PainterState).
     */
    override fun invoke(input: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val entries = capturedFirst as EntryCollection
                val scope = capturedSecond as DelegatingScope
                val screen = capturedThird as ScreenName
                // getOrNull gives null for an index outside the collection, so a swipe past the
                // known tabs tracks nothing; a non-null entry that is not a PlayerTab fails the
                // cast instead.
                val tab = entries.getOrNull(input as Int) as PlayerTab?
                if (tab != null) {
                    Toast2.trackPlayerPageTab(scope, screen, tab, NavigationSource.Swipe)
                }
                return Unit
            }

            1 -> {
                val action = capturedFirst as Function0<*>
                val context = capturedSecond as Context
                val message = capturedThird as String
                // A true input runs the captured action; false shows the captured message as a
                // long toast, and the action is not run.
                if (input as Boolean) action.invoke()
                else Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                return Unit
            }

            2 -> {
                val holder = capturedFirst as SyncStateHolder
                val type = capturedSecond as EntityType
                val status = capturedThird as MatchStatus
                val enabled = input as Boolean
                // SyncTask takes the input flag between the entity type and the match status,
                // which is not the order the values are captured in.
                holder.runTask(SyncTask(type, enabled, status, null))
                return Unit
            }

            3 -> {
                val searching = capturedFirst as MutableObservableValue
                val tracker = capturedSecond as AnalyticsTracker
                val queryState = capturedThird as MutableObservableValue
                val option = input as ClearOption
                // The event is logged only while the searching value is false; while it is true
                // the clear or cancel goes unrecorded.
                if (!(searching.value as Boolean)) {
                    val query = queryState.value as String
                    val screen = SearchScreens.current
                    // The timestamp is sent as decimal epoch milliseconds in string form, like
                    // every other parameter value in the map.
                    val timestamp = AppClock.system.now().toEpochMillis().toString()
                    // Both options log the same event name, and action_type tells them apart:
                    // Cancel maps to "cancel" and Clear to "delete"; any other option calls
                    // Unreachable.fail and makes invoke return null.
                    val actionType = when (option) {
                        ClearOption.Cancel -> "cancel"
                        ClearOption.Clear -> "delete"
                        else -> {
                            Unreachable.fail()
                            return null
                        }
                    }
                    val pairs = arrayOf(
                        Pair("context", screen.value),
                        Pair("search_mode", "Teams, Competitions and Players"),
                        Pair("query", query),
                        Pair("timestamp", timestamp),
                        Pair("version", 1.toString()),
                        Pair("action_type", actionType)
                    )
                    // The pairs keep their array order when handed to MapBuilder.mapOf, and the
                    // version parameter is the fixed string "1".
                    val params = MapBuilder.mapOf(pairs)
                    tracker.eventLogger.logEvent("SearchCancelled", params)
                }
                return Unit
            }

            4 -> {
                val buffer = capturedFirst as FrameBuffer
                val slot = capturedSecond as FrameSlot
                val flag = capturedThird as FlagHolder
                val event = input as FrameEvent
                // Only an event whose key the buffer matches for this slot is consumed; the flag
                // is set to true then and is never reset to false by this branch.
                if (buffer.matches(event.key, slot)) {
                    event.consume()
                    flag.enabled = true
                }
                return Unit
            }

            5 -> {
                val timer = capturedFirst as Duration2Holder
                val extension = capturedSecond as TimerExtension
                val callback = capturedThird as ResumableCollectLambda
                // The end time moves only when Duration2.compare reports the remaining time as
                // smaller than the extension; otherwise the callback task is still launched below
                // with the end time unchanged.
                if (Duration2.compare(timer.remaining(), extension.duration) < 0) {
                    val amount = extension.duration
                    val endTime = timer.endTime
                    // Compare-and-set retry loop that moves the stored end time by the added duration
                    retry@ while (true) {
                        // A null end time means the timer has no end time set, so
                        // Failures.illegalState is called and the branch returns null without
                        // launching the callback.
                        val current = endTime.get() as Long?
                        if (current == null) {
                            Failures.illegalState("Start the timer with startTimer before calling addTime")
                            return null
                        }
                        // The negative-duration check runs inside the loop, after the end-time
                        // read, so a null end time is reported before a bad amount.
                        if (!Duration2.isNonNegative(amount)) {
                            Failures.illegalArgument("Cannot call addTime with a negative duration")
                            return null
                        }
                        // Example, assuming toMillis gives milliseconds: a stored end of 60000 and
                        // a 10-second extension give an updated value of 70000.
                        val updated: Long? = Duration2.toMillis(amount) + current
                        // The inner loop retries the compare-and-set while the stored reference is
                        // still the one read; once another writer replaces it, control falls back
                        // to the outer loop, which rereads the value and recomputes the sum.
                        do {
                            if (endTime.compareAndSet(current, updated)) break@retry
                        } while (endTime.get() === current)
                    }
                }
                // The callback task is launched on the timer after any extension, so it observes
                // the updated end time.
                CoroutineLauncher2.launch(timer, null, null, TimerCallbackTask(callback, null, 1.toByte()), 3)
                return Unit
            }

            6 -> {
                val teams = capturedFirst as EntryCollection
                val scope = capturedSecond as CoroutineScope2
                val repository = capturedThird as Repository
                val team = input as Team
                // indexOf returns -1 for a team that is not in the collection, so nothing is
                // launched; otherwise its position is handed to CoroutineRunner2 together with the
                // repository.
                val idx = teams.indexOf(team)
                if (idx >= 0) {
                    CoroutineLauncher2.launch(scope, null, null, CoroutineRunner2(repository, idx, null, 3.toByte()), 3)
                }
                return Unit
            }

            7 -> {
                val entries = capturedFirst as EntryCollection
                val state = capturedSecond as TeamState
                val screen = capturedThird as ScreenName
                // Same lookup as the player tabs in variant 0: an out-of-range index yields null
                // and no tracking call, and the swipe source is always NavigationSource.Swipe.
                val tab = entries.getOrNull(input as Int) as TeamTab?
                if (tab != null) {
                    AppUtils5.trackTeamPageTab(state, screen, tab, NavigationSource.Swipe)
                }
                return Unit
            }

            8 -> {
                val providers = capturedFirst as ObservableValue
                val onSelect = capturedSecond as Function1<*, *>
                val adLoader = capturedThird as AdLoaderWrapper
                val container = input as LazyListBuilder
                // An empty provider list adds just the empty-state item, with no header; a
                // non-empty list adds the header followed by one item per provider.
                if ((providers.value as List<*>).isEmpty()) {
                    LazyListBuilder.item(container, null, null, ProviderListContent.empty, 3)
                } else {
                    LazyListBuilder.item(container, null, null, ProviderListContent.header, 3)
                    // The key function, the type function and the content all share this one
                    // snapshot of the list, so the item count and the per-index lookups agree with
                    // each other.
                    val items = providers.value as List<*>
                    val keyFactory = ActionFunction2(10.toByte())
                    val size = items.size
                    val key = ItemKeyFunction(keyFactory, items, 2.toByte())
                    val type = ItemTypeFunction(items, 7.toByte())
                    val content = ProviderItemContent(items, onSelect, providers, adLoader)
                    // The content is wrapped in a ComposableBlock with a fixed integer and true,
                    // and that block renders every provider item.
                    container.items(size, key, type, ComposableBlock(2039820996, true, content))
                }
                return Unit
            }

            9 -> {
                val prev = capturedFirst as FlagHolder
                val previousRange = capturedSecond as StyleRange
                val style = capturedThird as SpanAttributes?
                val newVal = input as StyleRange
                val result: StyleRange
                // prev.enabled carries over from the previous call: it is true only if the last
                // input equalled previousRange.
                if (prev.enabled) {
                    val item = newVal.item
                    val end = newVal.end
                    val start = newVal.start
                    // The replacement happens only when the item is a SpanAttributes and the
                    // bounds match previousRange exactly; it keeps the bounds and swaps in the
                    // captured style, or a default SpanAttributes when that style is null.
                    result = if (item is SpanAttributes && start == previousRange.start && end == previousRange.end) {
                        StyleRange(start, end, style ?: SpanAttributes())
                    } else {
                        newVal
                    }
                } else {
                    result = newVal
                }
                // Example with previousRange spanning 0 to 5: an input equal to it sets the flag,
                // so a later call with a SpanAttributes range from 0 to 5 gets the captured style,
                // while an input from 0 to 4 clears the flag and passes through unchanged.
                prev.enabled = previousRange == newVal
                return result
            }

            10 -> {
                val ti = capturedFirst as TextInputHolder
                val textState = capturedSecond as MutableObservableValue
                val flagState = capturedThird as MutableObservableValue
                val text = input as String
                // The text is stored before the render-type check, so fields of every type keep
                // their text state up to date.
                textState.value = text
                // The flag emoji is looked up only for fields whose render type is exactly
                // "phone"; other fields leave flagState untouched.
                if (ti.attribute.renderType == "phone") {
                    // Strip whitespace, brackets, dashes and the international prefix before the lookup
                    val code: CountryAreaCode = CountryCodes.findByNumber(
                        text.replace(Regex("\\s+"), "")
                            .replace(Regex("^(\\()|(\\))|(-)"), "")
                            .replaceFirst(Regex("^(\\+|00)"), "")
                    )
                    // The opening-bracket pattern is anchored to the start, while closing brackets
                    // and dashes are removed anywhere. Example: "(12) 345-67" becomes
                    // "(12)345-67", then "1234567", and has no prefix to drop before the lookup.
                    flagState.value = code.emoji
                }
                return Unit
            }

            11 -> {
                val converter = capturedFirst as MultiTypeHolder
                val onChange = capturedSecond as Function1<Any?, Any?>
                val listenerRef = capturedThird as JobRef
                val list = input as List<*>
                // The listener is reread from the reference on every call and may be null, in
                // which case only onChange is notified.
                val listener = listenerRef.value as ValueListener?
                val flow = converter.toTextEdit(list)
                // The converted value goes to the listener first, with a null first argument, and
                // then to onChange, so both receive the same object.
                listener?.onValueChanged(null, flow)
                onChange.invoke(flow)
                return Unit
            }

            12 -> {
                val command = capturedFirst as KeyCommand
                val menu = capturedSecond as KeyInputHandler
                val flag = capturedThird as FlagHolder
                val tfv = input as SelectionCursor
                // Horizontal, word, line, home, end, select-all and deselect moves clear
                // state.cachedX first; the UP, DOWN and page moves here do not clear it.
                when (command) {
                    KeyCommand.COPY -> menu.clipboardActions.copy(false)
                    KeyCommand.PASTE -> menu.clipboardActions.paste()
                    KeyCommand.CUT -> menu.clipboardActions.cut()
                    KeyCommand.LEFT_CHAR -> {
                        tfv.state.cachedX = null
                        if (tfv.styledText.text.isNotEmpty()) {
                            // A collapsed selection moves one character left. A non-empty
                            // selection instead collapses to its visual left edge: the smaller
                            // offset in left-to-right text and the larger in right-to-left. For
                            // example, with 3 to 8 selected in left-to-right text the caret lands
                            // at 3.
                            if (SelectionRanges.isCollapsed(tfv.selection)) tfv.moveLeft()
                            else if (tfv.isLtr()) SelectionRanges.min(tfv.selection).let { o -> tfv.setSelection(o, o) }
                            else SelectionRanges.max(tfv.selection).let { t -> tfv.setSelection(t, t) }
                        }
                    }
                    KeyCommand.RIGHT_CHAR -> {
                        tfv.state.cachedX = null
                        if (tfv.styledText.text.isNotEmpty()) {
                            // Mirror of LEFT_CHAR: with 3 to 8 selected in left-to-right text the
                            // caret lands at 8, and in right-to-left text at 3.
                            if (SelectionRanges.isCollapsed(tfv.selection)) tfv.moveRight()
                            else if (tfv.isLtr()) SelectionRanges.max(tfv.selection).let { t -> tfv.setSelection(t, t) }
                            else SelectionRanges.min(tfv.selection).let { o -> tfv.setSelection(o, o) }
                        }
                    }
                    KeyCommand.LEFT_WORD -> {
                        tfv.state.cachedX = null
                        val a = tfv.styledText; val c = a.text
                        if (c.isNotEmpty()) {
                            // In left-to-right text the left key goes to the previous word
                            // boundary, and in right-to-left text to the next one; a null offset
                            // leaves the selection as it was.
                            if (tfv.isLtr()) { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.previousWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                            else { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.nextWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                        }
                    }
                    KeyCommand.RIGHT_WORD -> {
                        tfv.state.cachedX = null
                        val a = tfv.styledText; val c = a.text
                        if (c.isNotEmpty()) {
                            // The right-word move swaps the directions of LEFT_WORD: the next
                            // boundary in left-to-right text, the previous one in right-to-left
                            // text.
                            if (tfv.isLtr()) { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.nextWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                            else { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.previousWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                        }
                    }
                    KeyCommand.PREV_PARAGRAPH -> tfv.movePrevParagraph()
                    KeyCommand.NEXT_PARAGRAPH -> tfv.moveNextParagraph()
                    // Vertical moves need text and a non-null layout; verticalOffset gets -1 for
                    // up and 1 for down, and the caret collapses at the result.
                    KeyCommand.UP -> if (tfv.styledText.text.isNotEmpty()) tfv.layout?.let { p -> tfv.verticalOffset(p, -1) }?.let { x -> tfv.setSelection(x, x) }
                    KeyCommand.DOWN -> if (tfv.styledText.text.isNotEmpty()) tfv.layout?.let { p -> tfv.verticalOffset(p, 1) }?.let { x -> tfv.setSelection(x, x) }
                    // Page moves use layoutProxy rather than layout, with the same -1 and 1
                    // directions and the same collapse of the caret.
                    KeyCommand.PAGE_UP -> if (tfv.styledText.text.isNotEmpty()) tfv.layoutProxy?.let { l -> tfv.pageOffset(l, -1) }?.let { x -> tfv.setSelection(x, x) }
                    KeyCommand.PAGE_DOWN -> if (tfv.styledText.text.isNotEmpty()) tfv.layoutProxy?.let { l -> tfv.pageOffset(l, 1) }?.let { x -> tfv.setSelection(x, x) }
                    KeyCommand.LINE_START -> tfv.moveLineStart()
                    KeyCommand.LINE_END -> tfv.moveLineEnd()
                    KeyCommand.LINE_LEFT -> {
                        tfv.state.cachedX = null
                        // Visual line moves map to the logical line start or end according to text
                        // direction, so LINE_LEFT reaches the line end in right-to-left text.
                        if (tfv.styledText.text.isNotEmpty()) if (tfv.isLtr()) tfv.moveLineStart() else tfv.moveLineEnd()
                    }
                    KeyCommand.LINE_RIGHT -> {
                        tfv.state.cachedX = null
                        if (tfv.styledText.text.isNotEmpty()) if (tfv.isLtr()) tfv.moveLineEnd() else tfv.moveLineStart()
                    }
                    KeyCommand.HOME -> {
                        tfv.state.cachedX = null
                        // Home and End ignore lines and jump to offset 0 or to the full text
                        // length; empty text leaves the selection untouched.
                        if (tfv.styledText.text.isNotEmpty()) tfv.setSelection(0, 0)
                    }
                    KeyCommand.END -> {
                        tfv.state.cachedX = null
                        val ix = tfv.styledText; if (ix.text.isNotEmpty()) ix.text.length.also { l -> tfv.setSelection(l, l) }
                    }
                    // Each delete builds its edit commands from the cursor through
                    // deletionCommands; a null result applies nothing, and otherwise the commands
                    // go through the handler's applyCommands.
                    KeyCommand.DELETE_PREV_CHAR -> tfv.deletionCommands(DeleteCommand(23.toByte()))?.let { menu.applyCommands(it) }
                    KeyCommand.DELETE_NEXT_CHAR -> tfv.deletionCommands(DeleteCommand(24.toByte()))?.let { menu.applyCommands(it) }
                    KeyCommand.DELETE_PREV_WORD -> tfv.deletionCommands(DeleteCommand(25.toByte()))?.let { menu.applyCommands(it) }
                    KeyCommand.DELETE_NEXT_WORD -> tfv.deletionCommands(DeleteCommand(26.toByte()))?.let { menu.applyCommands(it) }
                    KeyCommand.DELETE_FROM_LINE_START -> tfv.deletionCommands(DeleteCommand(27.toByte()))?.let { menu.applyCommands(it) }
                    KeyCommand.DELETE_TO_LINE_END -> tfv.deletionCommands(DeleteCommand(28.toByte()))?.let { menu.applyCommands(it) }
                    KeyCommand.NEW_LINE -> {
                        if (!menu.singleLine) {
                            // Multi-line fields commit a newline through the same command path
                            // that the delete keys use.
                            menu.applyCommands(ListOps.of(CommitText("\n", 1)))
                        } else {
                            // Single-line fields run the IME action instead of inserting a line break
                            val imeHandler: ImeActionHandler = menu.state.imeHandler
                            val action = menu.imeAction
                            // The flag receives the result of performing the IME action.
                            flag.enabled = imeHandler.host.keyboardActions.perform(action)
                        }
                    }
                    KeyCommand.TAB -> {
                        if (!menu.singleLine) {
                            menu.applyCommands(ListOps.of(CommitText("\t", 1)))
                        } else {
                            // Single-line fields insert no tab and report false through the flag;
                            // multi-line fields commit a tab character instead.
                            flag.enabled = false
                        }
                    }
                    KeyCommand.SELECT_ALL -> {
                        tfv.state.cachedX = null
                        // Select-all spans offset 0 to the text length, so for a 10-character text
                        // the selection becomes 0 to 10.
                        val g = tfv.styledText; if (g.text.isNotEmpty()) tfv.setSelection(0, g.text.length)
                    }
                    // Every SELECT_ key first moves the caret exactly as its plain key does, then
                    // calls extendSelection.
                    KeyCommand.SELECT_LEFT_CHAR -> { tfv.moveLeft(); tfv.extendSelection() }
                    KeyCommand.SELECT_RIGHT_CHAR -> { tfv.moveRight(); tfv.extendSelection() }
                    KeyCommand.SELECT_LEFT_WORD -> {
                        tfv.state.cachedX = null
                        val a = tfv.styledText; val c = a.text
                        if (c.isNotEmpty()) {
                            if (tfv.isLtr()) { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.previousWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                            else { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.nextWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                        }
                        // extendSelection runs even when the text is empty and the word move was
                        // skipped.
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_RIGHT_WORD -> {
                        tfv.state.cachedX = null
                        val a = tfv.styledText; val c = a.text
                        if (c.isNotEmpty()) {
                            if (tfv.isLtr()) { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.nextWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                            else { tfv.state.cachedX = null
                                if (c.isNotEmpty()) tfv.previousWordOffset()?.toInt()?.let { p -> tfv.setSelection(p, p) } }
                        }
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_PREV_PARAGRAPH -> { tfv.movePrevParagraph(); tfv.extendSelection() }
                    KeyCommand.SELECT_NEXT_PARAGRAPH -> { tfv.moveNextParagraph(); tfv.extendSelection() }
                    KeyCommand.SELECT_LINE_START -> { tfv.moveLineStart(); tfv.extendSelection() }
                    KeyCommand.SELECT_LINE_END -> { tfv.moveLineEnd(); tfv.extendSelection() }
                    KeyCommand.SELECT_LINE_LEFT -> {
                        tfv.state.cachedX = null
                        // The line-edge moves follow text direction here as well, and
                        // extendSelection runs after the move whether or not the text is empty.
                        if (tfv.styledText.text.isNotEmpty()) if (tfv.isLtr()) tfv.moveLineStart() else tfv.moveLineEnd()
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_LINE_RIGHT -> {
                        tfv.state.cachedX = null
                        if (tfv.styledText.text.isNotEmpty()) if (tfv.isLtr()) tfv.moveLineEnd() else tfv.moveLineStart()
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_UP -> {
                        // The vertical and page selections run the same offset lookups as UP,
                        // DOWN, PAGE_UP and PAGE_DOWN before extending.
                        if (tfv.styledText.text.isNotEmpty()) tfv.layout?.let { p -> tfv.verticalOffset(p, -1) }?.let { x -> tfv.setSelection(x, x) }
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_DOWN -> {
                        if (tfv.styledText.text.isNotEmpty()) tfv.layout?.let { p -> tfv.verticalOffset(p, 1) }?.let { x -> tfv.setSelection(x, x) }
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_PAGE_UP -> {
                        if (tfv.styledText.text.isNotEmpty()) tfv.layoutProxy?.let { l -> tfv.pageOffset(l, -1) }?.let { x -> tfv.setSelection(x, x) }
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_PAGE_DOWN -> {
                        if (tfv.styledText.text.isNotEmpty()) tfv.layoutProxy?.let { l -> tfv.pageOffset(l, 1) }?.let { x -> tfv.setSelection(x, x) }
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_HOME -> {
                        tfv.state.cachedX = null
                        val g = tfv.styledText
                        // SELECT_HOME and SELECT_END move the caret to 0 or to the text length
                        // before extending.
                        if (g.text.isNotEmpty()) tfv.setSelection(0, 0)
                        tfv.extendSelection()
                    }
                    KeyCommand.SELECT_END -> {
                        tfv.state.cachedX = null
                        val g = tfv.styledText
                        if (g.text.isNotEmpty()) g.text.length.also { l -> tfv.setSelection(l, l) }
                        tfv.extendSelection()
                    }
                    KeyCommand.DESELECT -> {
                        tfv.state.cachedX = null
                        val g = tfv.styledText
                        if (g.text.isNotEmpty()) {
                            // The low 32 bits of the packed selection hold its end offset
                            val end = (tfv.selection and 0xffffffffL).toInt()
                            tfv.setSelection(end, end)
                        }
                    }
                    KeyCommand.UNDO -> {
                        // The current value, text and selection are recorded into the history
                        // before the undo stack is read.
                        menu.undoHistory.record(TextEdit.copy(tfv.value, tfv.styledText, tfv.selection, 4))
                        val history = menu.undoHistory
                        var restored: TextEdit? = null
                        val top = history.undoStack
                        // An undo takes place only when the top entry has an entry beneath it, so
                        // the last remaining undo entry is never popped and an empty stack does
                        // nothing.
                        if (top != null) {
                            val previous = top.next as StackNode?
                            if (previous != null) {
                                // Pop the current entry from the undo stack and push it onto the redo stack
                                history.undoStack = previous
                                // storedLength drops by the text length of the popped entry, and
                                // REDO adds the same amount back when it returns the entry.
                                history.storedLength -= (top.item as TextEdit).styledText.text.length
                                val undone = top.item as TextEdit
                                val redo = history.redoStack
                                history.redoStack = StackNode(redo, undone, 24.toByte())
                                restored = previous.item as TextEdit
                            }
                        }
                        if (restored != null) {
                            // The value beneath the popped entry becomes the field's new value
                            // through onValueChange; no change is reported when nothing was
                            // undone.
                            menu.onValueChange.invoke(restored)
                        }
                    }
                    KeyCommand.REDO -> {
                        // Redo records no snapshot first, unlike UNDO, and does nothing when the
                        // redo stack is empty.
                        val history = menu.undoHistory
                        var restored: TextEdit? = null
                        val top = history.redoStack
                        if (top != null) {
                            // Move the top redo entry back onto the undo stack
                            history.redoStack = top.next as StackNode?
                            val redone = top.item as TextEdit
                            val undo = history.undoStack
                            history.undoStack = StackNode(undo, redone, 24.toByte())
                            val stored = history.storedLength
                            history.storedLength = redone.styledText.text.length + stored
                            // The redone entry, now on top of the undo stack, is passed to
                            // onValueChange.
                            restored = top.item as TextEdit
                        }
                        if (restored != null) {
                            menu.onValueChange.invoke(restored)
                        }
                    }
                    // These two commands are accepted but change nothing; any other command calls
                    // Unreachable.fail and makes invoke return null.
                    KeyCommand.CHARACTER_PALETTE, KeyCommand.CENTER -> Unit
                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }
                // Unit is returned whether or not the command changed the text or the selection.
                return Unit
            }

            13 -> {
                val controller = capturedFirst as SelectionController
                val scope = capturedSecond as CoroutineScope2
                val context = capturedThird as Context
                val builder = input as MenuBuilder
                // Dividers wrap the items, which are added in the fixed order cut, copy, paste,
                // select all, autofill; each item's click handler is built even when the item is
                // then left out.
                builder.addDivider()
                val a = builder.items

                val cut = MenuItemType.Cut
                // Cut needs a non-collapsed selection, an editable field and a non-null clipboard.
                val cutEnabled = !SelectionRanges.isCollapsed(controller.currentValue().selection) &&
                    controller.isEditable() && controller.clipboard != null
                val cutAction = ScopedAction(scope, SelectionAction(controller, null, 1.toByte()))
                val cutResources = context.resources
                val cutClick = MenuClickHandler(cutAction, null, 2.toByte())
                if (cutEnabled) {
                    a.add(MenuItem(cut.key, cutResources.getString(cut.stringId), cut.drawableId, cutClick))
                }

                val copy = MenuItemType.Copy
                // Copy needs only a non-collapsed selection and a clipboard, so it also appears in
                // read-only fields.
                val copyEnabled = !SelectionRanges.isCollapsed(controller.currentValue().selection) &&
                    controller.clipboard != null
                val copyAction = ScopedAction(scope, SelectionAction(controller, null, 2.toByte()))
                val copyResources = context.resources
                val copyClick = MenuClickHandler(copyAction, null, 2.toByte())
                if (copyEnabled) {
                    a.add(MenuItem(copy.key, copyResources.getString(copy.stringId), copy.drawableId, copyClick))
                }

                val paste = MenuItemType.Paste
                // Paste needs an editable field, a true canPasteState and a clipboard; the
                // selection does not matter.
                val pasteEnabled = controller.isEditable() && (controller.canPasteState.value as Boolean) &&
                    controller.clipboard != null
                val pasteAction = ScopedAction(scope, SelectionAction(controller, null, 3.toByte()))
                val pasteResources = context.resources
                val pasteClick = MenuClickHandler(pasteAction, null, 2.toByte())
                if (pasteEnabled) {
                    a.add(MenuItem(paste.key, pasteResources.getString(paste.stringId), paste.drawableId, pasteClick))
                }

                val selectAll = MenuItemType.SelectAll
                // Select all is hidden only when the selection's length already equals the text
                // length. Example: in a 10-character text, selecting 0 to 10 hides it, while 2 to
                // 10 shows it.
                val selectAllEnabled = SelectionRanges.length(controller.currentValue().selection) !=
                    controller.currentValue().styledText.text.length
                val selectAllSecondary = SelectionCallback(controller, 0.toByte())
                val selectAllPrimary = SelectionCallback(controller, 1.toByte())
                val selectAllResources = context.resources
                // Select all is the one item given two callbacks, both built from the controller
                // but with different byte arguments.
                val selectAllClick = MenuClickHandler(selectAllPrimary, selectAllSecondary, 2.toByte())
                if (selectAllEnabled) {
                    a.add(MenuItem(selectAll.key, selectAllResources.getString(selectAll.stringId), selectAll.drawableId, selectAllClick))
                }

                val autofill = MenuItemType.Autofill
                // Autofill appears only in an editable field whose selection is collapsed, so the
                // conditions for it and for copy never hold at the same time.
                val autofillEnabled = controller.isEditable() &&
                    SelectionRanges.isCollapsed(controller.currentValue().selection)
                val autofillCallback = SelectionCallback(controller, 2.toByte())
                val autofillResources = context.resources
                val autofillClick = MenuClickHandler(autofillCallback, null, 2.toByte())
                if (autofillEnabled) {
                    a.add(MenuItem(autofill.key, autofillResources.getString(autofill.stringId), autofill.drawableId, autofillClick))
                }
                builder.addDivider()
                return Unit
            }

            14 -> {
                val parentSizeState = capturedFirst as MutableObservableValue
                val boundsState = capturedSecond as MutableObservableValue
                val originState = capturedThird as MutableObservableValue
                val lap = input as PainterState
                val parent = lap.parent()
                // With no parent the size is stored as 0L instead of a converted parent size.
                val size = if (parent != null) SizeConversions.toSize(parent.size()) else 0L
                parentSizeState.value = ParentSize(size)
                boundsState.value = LayoutBounds.of(lap)
                // The origin is read back from the bounds just written, so the bounds must be
                // stored before the origin is computed.
                val origin = (boundsState.value as Bounds).topLeft()
                originState.value = BoundsOrigin(origin)
                return Unit
            }

            15 -> {
                val act = capturedFirst as AnyAnnotation
                val m = capturedSecond as Function1<Any?, Any?>
                val context = capturedThird as Context
                val list = input as List<*>
                val files = ArrayList<MediaFile>()
                // URIs for which MediaFiles.fromUri returns null are skipped, so the result can be
                // shorter than the input list.
                for (uri in list as List<Uri>) {
                    val file = MediaFiles.fromUri(context, uri)
                    if (file != null) {
                        files.add(file)
                    }
                }
                // The list capacity comes from CollectionSizes.sizeOrDefault, given the file list
                // and 10.
                val uploads = ArrayList<AttachmentItem>(CollectionSizes.sizeOrDefault(files, 10))
                for (aud in files) {
                    uploads.add(AttachmentItem(aud))
                }
                // A NoAttachments state yields a list of just the new uploads; any other state is
                // cast to AttachmentList, and its existing items come before the new ones.
                if (act is NoAttachments) {
                    m.invoke(AttachmentList(uploads))
                } else {
                    val combined = ArrayList<Any?>()
                    combined.addAll((act as AttachmentList).items)
                    combined.addAll(uploads)
                    m.invoke(AttachmentList(combined))
                }
                return Unit
            }

            else -> {
                val sliderRange = capturedFirst as ConfigType
                val onItem = capturedSecond as Function1<Any?, Any?>
                val onAction = capturedThird as Function1<Any?, Any?>
                val container = input as LazyListBuilder
                // A positive count adds one indexed item per entry, keyed by ConfigItemKey; a zero
                // or negative count adds only the placeholder item.
                if (sliderRange.count() > 0) {
                    val count = sliderRange.count()
                    val key = ConfigItemKey(IndexKeyFactory(27.toByte()), sliderRange)
                    val content = ConfigItemContent(sliderRange, onItem, onAction)
                    LazyListBuilder.indexedItems(container, count, key, ComposableBlock(-613845096, true, content), 4)
                } else {
                    LazyListBuilder.item(container, null, null, IconCache.placeholder, 3)
                }
                return Unit
            }
        }
    }
}
