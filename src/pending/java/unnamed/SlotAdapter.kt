/*
 * A single Function1 whose kind byte picks one of many behaviours when it is invoked. The
 * constructors only fill kind, name and value. Each branch casts name and value to the objects it
 * captured and casts p1 to the type it expects, so a kind paired with other types fails with
 * ClassCastException. Most branches return Unit, while kinds 10, 14, 15 and 26 return a computed
 * result. Kind 14 builds a kind 13 adapter as its draw callback, so those two branches work as a
 * pair.
 */
package unnamed

import android.content.Context
import android.os.Parcel

import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState

import java.util.concurrent.CancellationException

class SlotAdapter : Function1<Any?, Any?> {
    /**
     * Branch selector for invoke: 0 to 27 each have their own branch, and any other value,
     * negatives included, runs the final else branch.
     */
    val kind: Byte
    /**
     * First captured object; like value, its type is fixed by kind, e.g. a Parcel for kind 10 and
     * a SelectionManager for kinds 8 and 9.
     */
    val name: Any?
    val value: Any?

    constructor(links: TextLinks, span: Span, styleState: StyleState) {
        // This form always builds the kind 16 style adapter from the span and the style state.
        kind = 16
        name = span
        value = styleState
    }

    constructor(name: Any?, value: Any?, kind: Byte) {
        this.kind = kind
        this.name = name
        this.value = value
    }

    /**
     * The function goes into value, not name, so callers pass it first even though the branches
     * read it from value.
     */
    constructor(function: Function1<Any?, Any?>, name: Any?, kind: Byte) {
        this.kind = kind
        value = function
        this.name = name
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            // Passes the first option whose id equals the key's id to onSelect; with no match, or
            // an empty list, nothing is called.
            0 -> {
                val options = name as ArrayList<*>
                val onSelect = value as Function1<Any?, Any?>
                val key = p1 as OptionKey
                val match = options.firstOrNull { (it as Option).id == key.id } as Option?
                if (match != null) {
                    onSelect.invoke(match)
                }
                Unit
            }

            // Stores the position of the given page within pages; a page missing from the list
            // makes indexOf yield -1, which is stored as is.
            1 -> {
                val pages = name as List<*>
                val selected = value as IntHolder
                val page = p1 as List<*>
                selected.set(pages.indexOf(page))
                Unit
            }

            2 -> {
                // Under the runner's state lock, records the close cause and marks the runner
                // ShutDown. A non-null error is attached to the cause as suppressed unless it is a
                // CancellationException. A null cause clears the close cause to null, whatever the
                // error is.
                val runner = name as Runner
                val cause = value as Throwable?
                val error = p1 as Throwable?
                synchronized(runner.stateLock) {
                    var closeCause: Throwable? = null
                    if (cause != null) {
                        if (error != null && error !is CancellationException) {
                            ThrowableUtils.addSuppressed(cause, error)
                        }
                        closeCause = cause
                    }
                    runner.closeCause = closeCause
                    runner.state.set(RunnerState.ShutDown)
                }
                Unit
            }

            3 -> {
                val handler = name as DragHandler
                val target = value as DragTarget
                handler.handle(target, DragSource.DEFAULT)
                Unit
            }

            // Copies the step delta one way for a horizontal config and another way otherwise. It
            // scales that copy by -1 for a reversed step and by 1 otherwise, then dispatches it.
            4 -> {
                val dispatcher = name as ScrollDispatcher
                val config = value as ScrollConfig
                val step = p1 as ScrollStep
                val sign = if (step.reverse) -1.0f else 1.0f
                val delta = step.delta
                dispatcher.dispatch(
                    1,
                    Vec2.times(
                        sign,
                        if (config.orientation == Axis.Horizontal) Vec2.copy(delta, 0.0f, 0.0f, 1)
                        else Vec2.copy(delta, 0.0f, 0.0f, 2)
                    )
                )
                Unit
            }

            5 -> {
                val onText = value as Function1<Any?, Any?>
                val text = name as String
                onText.invoke(text)
                Unit
            }

            // onResult always sees the result first; only a Cancel result then also triggers
            // onCancel.
            6 -> {
                val onResult = value as Function1<Any?, Any?>
                val onCancel = name as Callback
                val result = p1 as DialogResult
                onResult.invoke(result)
                if (result == DialogResult.Cancel) {
                    onCancel.invoke()
                }
                Unit
            }

            // Launches a suspend block built from sink and the given text in the captured scope,
            // using the UNDISPATCHED start mode.
            7 -> {
                val scope = name as TaskScope
                val sink = value as TextSink
                val text = p1 as RichText
                Tasks.launch(scope, null, StartMode.UNDISPATCHED, SuspendBlock(sink, text, null, 21), 1)
                Unit
            }

            // Sets the selection on the manager first, then reports the same selection to
            // onChange.
            8 -> {
                val manager = name as SelectionManager
                val onChange = value as Function1<Any?, Any?>
                val selection = p1 as Selection
                manager.setSelection(selection)
                onChange.invoke(selection)
                Unit
            }

            // Fills a context menu: a Copy entry only when the manager has a selection, and a
            // Select All entry only when not everything is already selected. The builder is
            // refreshed before its items are read and again after entries are added.
            9 -> {
                val manager = name as SelectionManager
                val context = value as Context
                val builder = p1 as MenuBuilder
                builder.refresh()
                val items = builder.items
                val copyAction = MenuAction.Copy
                val hasSelection = manager.hasSelection()
                val copy = SelectionAction(manager, 7)
                val resources = context.resources
                val copyClick = MenuClick(copy, null, 1)
                if (hasSelection) {
                    items.add(MenuEntry(copyAction.key, resources.getString(copyAction.stringId), copyAction.drawableId, copyClick))
                }
                val selectAllAction = MenuAction.SelectAll
                val registry = manager.registry
                val selectables = registry.sortedSelectables(manager.requireLayout())
                // Everything is selected when each non-empty selectable is covered over its full length
                var allSelected = true
                // An empty list leaves allSelected true, and so do selectables with empty text.
                // Example: text of length 5 with a subselection from offset 5 to 0 counts as full,
                // since the absolute difference is 5. A missing subselection for non-empty text
                // stops the loop.
                if (!selectables.isEmpty()) {
                    val size = selectables.size
                    for (index in 0 until size) {
                        val selectable = selectables[index] as Selectable
                        val text = selectable.getText()
                        if (text.text.length != 0) {
                            val selection = registry.subselections().get(selectable.id) as Selection?
                            if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != text.text.length) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                val secondaryAction = SelectionAction(manager, 8)
                val primaryAction = SelectionAction(manager, 9)
                val resources1 = context.resources
                val selectAllClick = MenuClick(primaryAction, secondaryAction, 1)
                if (!allSelected) {
                    items.add(MenuEntry(selectAllAction.key, resources1.getString(selectAllAction.stringId), selectAllAction.drawableId, selectAllClick))
                }
                builder.refresh()
                Unit
            }

            // Reads one value from the parcel with the captured class loader and returns it.
            10 -> {
                val parcel = name as Parcel
                val loader = value as ClassLoader
                parcel.readValue(loader)
            }

            // A null onSources does nothing; otherwise state is cast to LoadedContent and its
            // sources are passed along with the parts.
            11 -> {
                val onSources = name as Function2<Any?, Any?, Any?>?
                val state = value as ContentState
                val parts = p1 as List<*>
                if (onSources != null) {
                    val sources = (state as LoadedContent).content.sources
                    onSources.invoke(parts, sources)
                }
                Unit
            }

            // Sets the receiver's text to the rich text's string form followed directly by the
            // label text, with no separator.
            12 -> {
                val text = name as RichText
                val label = value as Label
                val receiver = p1 as SemanticsReceiver
                Semantics.setText(receiver, "$text${label.text}")
                Unit
            }

            // Draws the prebuilt outline on p1, reading the color from colors on every call.
            13 -> {
                val outline = name as ShapeOutline
                val colors = value as ColorSource
                OutlineDrawing.draw(p1 as DrawTarget, outline, colors.color())
                Unit
            }

            // Computes the outline once from the host's current size and layout direction. It then
            // registers a kind 13 adapter holding that outline and colors as the draw callback,
            // and returns whatever onDraw returns.
            14 -> {
                val shape = name as ShapeSpec
                val colors = value as ColorSource
                val cache = p1 as DrawCache
                val outline = shape.createOutline(cache.host.size(), cache.host.layoutDirection, cache)
                cache.onDraw(SlotAdapter(outline, colors, 13))
            }

            // Returns a new Disposer built from the state and the observer, without invoking it.
            15 -> {
                val state = name as MutableStateValue
                val observer = value as Observer
                Disposer(state, observer, 10)
            }

            // Merges up to four style layers in a fixed order: base, then primary when flag bit 1
            // is set, secondary for bit 2 and tertiary for bit 4. Each step merges the next layer
            // onto the result so far when that result is non-null; otherwise the next layer stands
            // alone. Example: flags 5 with a base gives base merged with primary, then merged with
            // null, then with tertiary.
            16 -> {
                val holder = name as Span
                val flags = (value as StyleState).flags
                val builder = p1 as ChainBuilder
                val source = holder.item as StyleSource
                val base = source.current()?.base
                var merged = if ((flags.get() and 1) != 0) source.current()?.primary else null
                if (base != null) {
                    merged = base.merge(merged)
                }
                var merged2 = if ((flags.get() and 2) != 0) source.current()?.secondary else null
                if (merged != null) {
                    merged2 = merged.merge(merged2)
                }
                val tertiary = if ((flags.get() and 4) != 0) source.current()?.tertiary else null
                val result = if (merged2 != null) merged2.merge(tertiary) else tertiary
                val ref = Ref(0)
                builder.result = builder.base.then(StyleApplier(ref, holder, result, 9))
                Unit
            }

            // Clips the layer to the outline of the linked span only when the layout in
            // layoutState was built from the same text as links. A stale or missing layout, or a
            // span that clip rejects, leaves the layer unchanged.
            17 -> {
                val links = name as TextLinks
                val span = value as Span
                val layer = p1 as LayerScope
                val linkText = links.text
                val layoutState = links.layoutState
                val current = layoutState.value as TextLayout?
                val currentText = current?.input?.text
                var path: TextPath? = null
                if (linkText == currentText) {
                    val layout = layoutState.value as TextLayout?
                    if (layout != null) {
                        val paragraphs = layout.paragraphs
                        val range = TextLinks.clip(span, layout)
                        if (range != null) {
                            val end = range.end
                            val start = range.start
                            path = layout.getPath(start, end)
                            val startBox = layout.getBoundingBox(start)
                            // The range end is exclusive, so the last character sits at end - 1;
                            // e.g. range 3 until 7 measures characters 3 and 6.
                            val last = end - 1
                            val endBox = layout.getBoundingBox(last)
                            // When the first and last characters share a line, left is the smaller
                            // of their left edges; a range spanning lines uses 0.
                            val left = if (paragraphs.lineOf(start) == paragraphs.lineOf(last)) Math.min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            // left goes into the high 32 bits and top into the low 32 bits of the
                            // packed offset.
                            val leftBits = left.toRawBits().toLong()
                            // Moves the path back by the (left, top) corner of the range
                            path.translate(((top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)) xor 0x8000000080000000UL.toLong())
                        }
                    }
                }
                if (path != null) {
                    layer.setShape(PathShape(path))
                    layer.setClip(true)
                }
                Unit
            }

            // Adds one item per paging ticket, then an error item if an error state exists, then a
            // loading footer while more are loading, in that order.
            18 -> {
                val state = name as TicketsScreenUiState.Content
                val onTicketClick = value as Function1<Any?, Any?>
                val scope = p1 as LazyScope
                val count = state.lazyPagingTickets.itemCount
                val ticketItems = TicketItems(state, onTicketClick)
                LazyScope.items(scope, count, null, ComposableBlock(264752689, true, ticketItems), 6)
                val errorState = state.errorState
                if (errorState != null) {
                    val errorItem = TicketErrorItem(errorState)
                    LazyScope.item(scope, null, null, ComposableBlock(-1511938327, true, errorItem), 3)
                }
                if (state.isLoadingMore) {
                    LazyScope.item(scope, null, null, TicketLoading.footer, 3)
                }
                Unit
            }

            19 -> {
                val dial = name as DialState
                val colors = value as DialColors
                val scope = p1 as DrawContentScope
                // The dial position packs x in its high 32 bits and y in its low 32 bits; both are
                // converted to pixels and repacked the same way as center.
                val x = scope.toPx(Float.fromBits((DialGeometry.position(dial) shr 32).toInt()))
                val y = scope.toPx(Float.fromBits((DialGeometry.position(dial) and 0xffffffffL).toInt()))
                val center = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                val knobRadius = scope.toPx(DialDimens.KNOB_SIZE) / 2.0f
                val scale = dial.scale()
                val drawScope = scope.drawScope
                // The radius scales with the dial's scale relative to BASE_SIZE: when scale equals
                // BASE_SIZE, the radius is half of KNOB_SIZE in pixels.
                val radius = knobRadius * drawScope.toPx(scale) / drawScope.toPx(DialDimens.BASE_SIZE)
                val color = colors.active
                // The background circle is drawn before drawContent so it lies under the content;
                // the colored circle, hand, dot and ring come after.
                DrawTarget.circle(scope, Palette.BACKGROUND, radius, center, null, 0, 56)
                scope.drawContent()
                DrawTarget.circle(scope, color, radius, center, null, 11, 56)
                val lineWidth = scope.toPx(DialDimens.LINE_WIDTH)
                // The hand ends at center plus the cosine and sine of the current angle, read as
                // radians, times the radius.
                val dx = Math.cos((dial.angle.current() as Number).toFloat().toDouble()).toFloat() * radius
                val dy = Math.sin((dial.angle.current() as Number).toFloat().toDouble()).toFloat() * radius
                val end = Vec2.plus(
                    center,
                    (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                )
                // The hand and the dot start at the middle of the drawing area, not at center.
                DrawTarget.line(scope, color, Sizes.center(drawScope.size()), end, lineWidth, 0, 240)
                DrawTarget.circle(scope, color, scope.toPx(DialDimens.DOT_SIZE) / 2.0f, Sizes.center(drawScope.size()), null, 0, 120)
                DrawTarget.circle(scope, colors.ring, radius, center, null, 4, 56)
                Unit
            }

            20 -> {
                val navigate = name as NavigateAction
                val tournament = value as Tournament
                val navigator = p1 as Navigator
                val origin = ScreenOrigin.VideoGalleryTournament
                val id = tournament.id
                navigate.invoke(navigator, origin, TournamentRef(id))
                Unit
            }

            // p1 is an index into the current video list; an out-of-range index yields null from
            // getOrNull, and then nothing is reported.
            21 -> {
                val videos = name as StateValue
                val onVideo = value as Function2<Any?, Any?, Any?>
                val video = (videos.value as List<*>).getOrNull(p1 as Int) as VideoItem?
                if (video != null) {
                    onVideo.invoke(video, Interaction.Tap)
                }
                Unit
            }

            22 -> {
                val onChange = name as Function2<Any?, Any?, Any?>
                val field = value as FormField
                val text = p1 as String
                onChange.invoke(field, text)
                Unit
            }

            // Takes the pending amount and zeroes it before calling onDelta, so each accumulated
            // amount is delivered once. Example: pending 3.5 calls onDelta with 3.5 and leaves 0.
            23 -> {
                val accumulator = name as DeltaAccumulator
                val onDelta = value as Function1<Any?, Any?>
                val delta = accumulator.pending
                accumulator.pending = 0.0f
                onDelta.invoke(delta)
                Unit
            }

            24 -> {
                val onAnswer = value as Function1<Any?, Any?>
                val question: SurveyData.Step.Question.QuestionModel = name as SurveyData.Step.Question.UploadFileQuestionModel
                val file = p1 as SelectedFile
                onAnswer.invoke(FileAnswer(file, question.id))
                Unit
            }

            25 -> {
                val onDone = name as Function0<Any?>
                val onClose = value as Callback
                onDone.invoke()
                onClose.invoke()
                Unit
            }

            // Loads every work spec linked to workName in two passes over one statement. The first
            // pass only registers each id with empty lists. After reset, the DAO fills tags and
            // progress per id, and the second pass builds one WorkStatusRow per row. The finally
            // block closes the statement even when a step or a fetch throws.
            26 -> {
                val workName = name as String
                val dao = value as WorkDao
                val connection = p1 as SqlConnection
                val statement = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                val list: ArrayList<WorkStatusRow>
                try {
                    statement.bindText(1, workName)
                    val tagsById = KeyedMap<String, ArrayList<String>>(0)
                    val progressById = KeyedMap<String, ArrayList<WorkData>>(0)
                    // Each map gets a key for every returned id; a repeated id keeps the list it
                    // first received.
                    while (statement.step()) {
                        val id = statement.getText(0)
                        if (!tagsById.containsKey(id)) {
                            tagsById.put(id, ArrayList())
                        }
                        val id1 = statement.getText(0)
                        if (!progressById.containsKey(id1)) {
                            progressById.put(id1, ArrayList())
                        }
                    }
                    // Rewinds the statement so the second loop walks the same rows again.
                    statement.reset()
                    dao.fetchTags(connection, tagsById)
                    dao.fetchProgress(connection, progressById)
                    list = ArrayList()
                    while (statement.step()) {
                        val id = statement.getText(0)
                        // Columns are read by position, so their indexes must follow the SELECT
                        // list, from 0 for id to 22 for stop_reason.
                        val state = WorkTypeConverters.toState(statement.getLong(1).toInt())
                        val blob = statement.getBlob(2)
                        val output = WorkDataParser.fromBytes(blob)
                        val runAttemptCount = statement.getLong(3).toInt()
                        val generation = statement.getLong(4).toInt()
                        val initialDelay = statement.getLong(14)
                        val intervalDuration = statement.getLong(15)
                        val flexDuration = statement.getLong(16)
                        val backoffPolicy = WorkTypeConverters.toBackoffPolicy(statement.getLong(17).toInt())
                        val backoffDelay = statement.getLong(18)
                        val lastEnqueueTime = statement.getLong(19)
                        val periodCount = statement.getLong(20).toInt()
                        val nextScheduleOverride = statement.getLong(21)
                        val stopReason = statement.getLong(22).toInt()
                        val networkType = WorkTypeConverters.toNetworkType(statement.getLong(5).toInt())
                        val networkRequest = WorkTypeConverters.toNetworkRequest(statement.getBlob(6))
                        // Stored integer flags become booleans; any non-zero value means true.
                        val requiresCharging = statement.getLong(7).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(8).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(9).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(10).toInt() != 0
                        val contentUpdateDelay = statement.getLong(11)
                        val maxContentDelay = statement.getLong(12)
                        val triggers = WorkTypeConverters.toTriggers(statement.getBlob(13))
                        val constraints = WorkConstraints(
                            networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, triggers
                        )
                        // Tags and progress come from the maps that were filled before the second
                        // pass.
                        val tags = Maps.getRequired(statement.getText(0), tagsById) as List<String>
                        val progress = Maps.getRequired(statement.getText(0), progressById) as List<WorkData>
                        list.add(
                            WorkStatusRow(
                                id, state, output, initialDelay, intervalDuration, flexDuration, constraints,
                                runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount,
                                generation, nextScheduleOverride, stopReason, tags, progress
                            )
                        )
                    }
                } finally {
                    statement.close()
                }
                list
            }

            27 -> {
                val item = name as PlacedItem
                val layerNode = value as LayerNode
                (p1 as LayoutPlacer).placeAt(item, 0, 0, layerNode.zIndex)
                Unit
            }

            else -> {
                // Any kind outside 0 to 27 sets equal x and y scale from the holder. It takes the
                // translation x from the high 32 bits and y from the low 32 bits of the offset's
                // packed value.
                val scale = name as FloatHolder
                val offset = value as MutableStateValue
                val layer = p1 as LayerScope
                layer.setScaleX(scale.get())
                layer.setScaleY(scale.get())
                layer.setTranslationX(Float.fromBits(((offset.value as Vec2).packed shr 32).toInt()))
                layer.setTranslationY(Float.fromBits(((offset.value as Vec2).packed and 0xffffffffL).toInt()))
                Unit
            }
        }
    }
}
