/*
 * One Function1 whose body is chosen by `kind`: values 0 to 11 have their own branches, and any
 * other value, including the 12 set by the first secondary constructor, falls to the last branch.
 * Five captured values are stored untyped and cast back in each branch, so the order in which a
 * constructor fills the slots must match the casts in its branch. The branches fill a text-input
 * request, attach a popup view, launch scroll or purchase tasks, emit lazy-list items, feed drag
 * samples into velocity trackers, slice navigation entries, union sets, add a list section and
 * draw a text cursor.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import com.zenromex.user.SubscriptionManager

// Several captured lambdas share this class; `kind` selects the body that runs.
class LambdaDispatch(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {

    /**
     * Slots get fixtures, updater, secondaryAction, rowAction, primaryAction in that order. Kind
     * 12 routes to the last branch, which reads them back in that order.
     */
    constructor(
        updater: ConfigUpdater,
        fixtures: FixtureList,
        primaryAction: Function1<Any?, Any?>,
        secondaryAction: Function1<Any?, Any?>,
        rowAction: Function2<Any?, Any?, Any?>,
    ) : this(fixtures, updater, secondaryAction, rowAction, primaryAction, 12)

    /**
     * Slots get value, host, mapping, controller, paintSetter, with kind 11 for the cursor-drawing
     * branch.
     */
    constructor(
        host: ActionHost,
        mapping: IndexMapping,
        value: TextEdit,
        controller: TextFieldController,
        paintSetter: DrawPaintSetter?,
    ) : this(value, host, mapping, controller, paintSetter, 11)

    /**
     * The last two arguments are swapped: `extra` goes into captured4 and `callback` into
     * captured5, which is where branches 3 and 8 read their callbacks.
     */
    constructor(
        items: List<Any?>,
        target: Any?,
        state: Any?,
        callback: Function1<Any?, Any?>,
        extra: Any?,
        kind: Byte,
    ) : this(items, target, state, extra, callback, kind)

    /**
     * Every branch casts the captured slots and p1 to fixed types; a slot filled in the wrong
     * order throws ClassCastException here rather than at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val value: TextEdit = captured1 as TextEdit
                val holder: LayoutStateHolder = captured2 as LayoutStateHolder
                val imeOptions: ImeOptions = captured3 as ImeOptions
                val actionHandler: MultiActionFunction = captured4 as MultiActionFunction
                val onValueChange: Function1<Any?, Any?> = captured5 as Function1<Any?, Any?>
                val request: TextInputRequest = p1 as TextInputRequest
                // Kind 0: when the holder has no layout state, layoutInput, layoutOutput and
                // coordinates are all set to null while the other request fields are still filled.
                val layoutState: TextLayoutState? = holder.layoutState
                request.value = value
                request.imeOptions = imeOptions
                request.actionHandler = actionHandler
                request.onValueChange = onValueChange
                request.layoutInput = layoutState?.layoutInput
                request.layoutOutput = layoutState?.layoutOutput
                request.coordinates =
                    if (layoutState != null) NodeLookup.find(layoutState, LayoutKeys.coordinates) as NodeCoordinates? else null
                return Unit
            }
            1 -> {
                val entry: ParcelableCacheEntry = captured1 as ParcelableCacheEntry
                val callback: Function0<Any?> = captured2 as Function0<Any?>
                val config: PopupConfig = captured3 as PopupConfig
                val tag: String = captured4 as String
                val direction: DirectionSetting = captured5 as DirectionSetting
                val effectScope: EffectScope = p1 as EffectScope
                // Kind 1: the view is added to its container with its own layout params before
                // `update` runs, so the update acts on an attached view.
                entry.container.addView(entry, entry.layoutParams)
                entry.update(callback, config, tag, direction)
                return DisposableWrapper(entry, 1.toByte())
            }
            2 -> {
                val scope: TaskScope = captured1 as TaskScope
                val toggle: ToggleState = captured2 as ToggleState
                val controller: ScrollController = captured3 as ScrollController
                val range: IntRange = captured4 as IntRange
                val target: ScrollTarget = captured5 as ScrollTarget
                val index: Int = p1 as Int
                val defaults: ScrollConfig = ScrollDefaults.config
                // The toggle's current value must be a Boolean or the cast throws. It is flipped
                // before the scroll task is launched, and the task receives the index from p1.
                toggle.value = !(toggle.value as Boolean)
                scope.launchTask(block = ScrollTask(controller, index, range, target, null))
                return Unit
            }
            3 -> {
                val groups: ItemList = captured1 as ItemList
                val remaining: ItemList = captured2 as ItemList
                val itemAction: Function2<Any?, Any?, Any?> = captured3 as Function2<Any?, Any?, Any?>
                val primaryCallback: Function1<Any?, Any?> = captured5 as Function1<Any?, Any?>
                val secondaryCallback: Function1<Any?, Any?> = captured4 as Function1<Any?, Any?>
                val listScope: ListContentScope = p1 as ListContentScope
                // Kind 3: each pair holds a GroupKey and its item list, and adds one header plus
                // one item per element. For example, groups of 3 and 1 items followed by 2
                // remaining items emit 2 + 4 + 1 + 2 = 9 entries.
                for (pair in (groups as Iterable<Pair<Any?, Any?>>)) {
                    val key: Long = (pair.first as GroupKey).value
                    val groupItems: ItemList = pair.second as ItemList
                    val header: GroupHeaderLambda = GroupHeaderLambda(groupItems, key, itemAction)
                    listScope.item(content = ComposableBlock(-1235419058, true, header))
                    val size: Int = groupItems.size
                    val itemType: GroupItemType = GroupItemType(groupItems, 0.toByte())
                    val itemContent: GroupItemContent =
                        GroupItemContent(groupItems, groupItems, primaryCallback, secondaryCallback, 0.toByte())
                    listScope.items(size, null, itemType, ComposableBlock(2039820996, true, itemContent))
                }
                // The trailing header and its rows appear only when `remaining` has items.
                if (!remaining.isEmpty()) {
                    listScope.item(content = GroupHeaders.trailingHeader)
                    val size: Int = remaining.size
                    val itemType: ListTypeLambda = ListTypeLambda(remaining, 14.toByte())
                    val itemContent: ListContentLambda = ListContentLambda(remaining, remaining, itemAction, 7.toByte())
                    listScope.items(size, null, itemType, ComposableBlock(2039820996, true, itemContent))
                }
                return Unit
            }
            4 -> {
                val session: DragSession = captured1 as DragSession
                val lastSample: JobRef = captured2 as JobRef
                val axisValue: FloatHolder = captured3 as FloatHolder
                val tracker: TimeTracker2 = captured4 as TimeTracker2
                val changed: FlagHolder = captured5 as FlagHolder
                val previous: Float = p1 as Float
                // Kind 4: with no latest sample nothing is updated and the lambda returns false.
                val sample: FrameStream? = DragSession.latestSample(session.pointer)
                if (sample != null) {
                    val trackers: BufferViewHolder = session.trackers
                    val time: Long = sample.time
                    // The position packs two Float bit patterns, x in the high 32 bits and y in
                    // the low 32 bits. For example, 1.0f in the high half and 2.0f in the low half
                    // feed x=1.0 and y=2.0 to the trackers at the sample's time.
                    val position: Long = sample.position
                    (trackers.xTracker as AxisTracker).addPoint(Float.fromBits((position shr 32).toInt()), time)
                    (trackers.yTracker as AxisTracker).addPoint(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    // lastSample.value must already hold a FrameStream. It is replaced by the
                    // merge, so each call accumulates onto the previous result.
                    val merged: FrameStream = (lastSample.value as FrameStream).merge(sample)
                    lastSample.value = merged
                    val current: Float = tracker.toAxisValue(tracker.toOffset(merged.position))
                    axisValue.value = current
                    // `changed` is true only when the new axis value differs from p1 by more than
                    // FloatChecks treats as near zero.
                    changed.enabled = !FloatChecks.isNearZero(current - previous)
                }
                return sample != null
            }
            5 -> {
                val handled: FlagHolder = captured1 as FlagHolder
                val entries: ArrayList<Any?> = captured2 as ArrayList<Any?>
                val consumed: ThrottleCounter = captured3 as ThrottleCounter
                val handler: ThreeArgFunction = captured4 as ThreeArgFunction
                val bundle: Bundle = captured5 as Bundle
                val entry: NavArguments = p1 as NavArguments
                // Kind 5: `handled` is set before the lookup, so it is true even when the entry is
                // not found.
                handled.enabled = true
                val indexOf: Int = entries.indexOf(entry)
                val list: List<Any?>
                // Hands over the entries from the consumed mark up to and including this one, then
                // moves the mark past it. For example, a mark of 2 with the entry at index 4
                // passes indexes 2 to 4 and sets the mark to 5. The sublist is a view backed by
                // `entries`, and it throws if the mark exceeds indexOf + 1.
                if (indexOf != -1) {
                    val start: Int = consumed.value
                    val end: Int = indexOf + 1
                    val subList: List<Any?> = entries.subList(start, end)
                    consumed.value = end
                    list = subList
                } else {
                    // An entry that is absent from the list yields an empty list and leaves the
                    // mark unchanged.
                    list = DefaultValues.emptyList
                }
                handler.handle(entry.target, bundle, entry, list)
                return Unit
            }
            6 -> {
                val list: List<Any?> = captured1 as List<Any?>
                val homeTeam: Team = captured2 as Team
                val awayTeam: Team = captured3 as Team
                val delegatingScope: DelegatingScope2 = captured4 as DelegatingScope2
                val callback: Function1<Any?, Any?> = captured5 as Function1<Any?, Any?>
                val listScope: ListContentScope = p1 as ListContentScope
                // Kind 6: sortedWith returns a new sorted list, so the captured list keeps its
                // order. Type and row lambdas both index into the sorted copy.
                val sorted: List<Any?> = (list as Iterable<Any?>).sortedWith(BaseComparator(22.toByte()))
                val size: Int = sorted.size
                val itemType: ListTypeLambda = ListTypeLambda(sorted, 23.toByte())
                val rowContent: RowContentLambda =
                    RowContentLambda(3.toByte(), homeTeam, awayTeam, delegatingScope, callback, sorted)
                listScope.items(size, null, itemType, ComposableBlock(802480018, true, rowContent))
                return Unit
            }
            7 -> {
                val first: AllowedSet = captured1 as AllowedSet
                val second: AllowedSet = captured2 as AllowedSet
                val third: AllowedSet = captured3 as AllowedSet
                val fourth: AllowedSet = captured4 as AllowedSet
                val action: Function2<Any?, Any?, Any?> = captured5 as Function2<Any?, Any?, Any?>
                val checked: Boolean = p1 as Boolean
                // Kind 7: the four sets are unioned left to right and collected, then passed to
                // the action together with the checked state from p1.
                action.invoke(
                    checked,
                    AppHelpers3.collect(SetUtils.union(SetUtils.union(SetUtils.union(first, second), third), fourth)),
                )
                return Unit
            }
            8 -> {
                val list: List<Any?> = captured1 as List<Any?>
                val sizeSource: SizeSource = captured2 as SizeSource
                val syncState: SyncStateHolder = captured3 as SyncStateHolder
                val callback: Function1<Any?, Any?> = captured5 as Function1<Any?, Any?>
                val viewState: ViewState = captured4 as ViewState
                val listScope: ListContentScope = p1 as ListContentScope
                // Kind 8: getOrNull gives null for a negative or too-large index, so a missing
                // page falls back to an empty list and emits zero items.
                var pageItems: List<Any?>? = list.getOrNull(sizeSource.currentIndex()) as List<Any?>?
                if (pageItems == null) {
                    pageItems = DefaultValues.emptyList
                }
                val keyFactory: KeyFactory = KeyFactory(17.toByte())
                val size: Int = pageItems.size
                val itemKey: ListKeyLambda = ListKeyLambda(keyFactory, pageItems, 27.toByte())
                val itemType: PageTypeLambda = PageTypeLambda(pageItems, 0.toByte())
                val rowContent: RowContentLambda =
                    RowContentLambda(pageItems, syncState, pageItems, callback, viewState, 5.toByte())
                listScope.items(size, itemKey, itemType, ComposableBlock(2039820996, true, rowContent))
                return Unit
            }
            9 -> {
                val scope: TaskScope = captured1 as TaskScope
                val subscriptions: SubscriptionManager = captured2 as SubscriptionManager
                val context: Context = captured3 as Context
                val alignment: AlignmentKind = captured4 as AlignmentKind
                val paywall: PaywallState = captured5 as PaywallState
                val purchasePackage: com.revenuecat.purchases.Package = p1 as com.revenuecat.purchases.Package
                // Kind 9: launches the purchase for the package given in p1 and returns Unit at
                // once, without waiting for the task.
                scope.launchTask(
                    block = PurchaseTask(subscriptions, context, purchasePackage, alignment, paywall, null, 4.toByte()),
                )
                return Unit
            }
            10 -> {
                val match: Match = captured1 as Match
                val list: List<Any?> = captured2 as List<Any?>
                val map: Map<Any?, Any?> = captured3 as Map<Any?, Any?>
                val otherMap: Map<Any?, Any?> = captured4 as Map<Any?, Any?>
                val callback: Function1<Any?, Any?> = captured5 as Function1<Any?, Any?>
                val builder: SectionListBuilder = p1 as SectionListBuilder
                val sectionContent: MatchSectionLambda = MatchSectionLambda(match, list, map, otherMap, callback)
                val block: ComposableBlock = ComposableBlock(-149835048, true, sectionContent)
                val sections = builder.sections
                // Kind 10: appends one section keyed Long.MIN_VALUE to the builder's list; each
                // call adds another entry rather than replacing one.
                sections.add(Pair(Long.MIN_VALUE, block))
                return Unit
            }
            11 -> {
                val value: TextEdit = captured1 as TextEdit
                val host: ActionHost = captured2 as ActionHost
                val mapping: IndexMapping = captured3 as IndexMapping
                val controller: TextFieldController = captured4 as TextFieldController
                val paintSetter: DrawPaintSetter? = captured5 as DrawPaintSetter?
                val drawScope: CursorDrawScope = p1 as CursorDrawScope
                // Kind 11: the content is drawn first, so the cursor line lands on top of it. A
                // cursor alpha of 0 skips all cursor drawing.
                drawScope.drawContent()
                val drawer: CanvasDrawer = drawScope.canvasScope
                val alpha: Float = host.cursorAlpha.currentValue()
                if (alpha != 0.0f) {
                    val selection: Long = value.selection
                    val rangeFlags: Int = TextUtils2.rangeFlags
                    // The high 32 bits of `selection` give an offset in the original text, which
                    // `mapping` converts into an offset in the transformed text used by the
                    // layout.
                    val offset: Int = mapping.toTransformed((selection shr 32).toInt())
                    val layoutInfo: TextLayoutInfo? = controller.layoutResult()
                    val cursorRect: FloatRect =
                        if (layoutInfo != null) {
                            layoutInfo.paragraphs.cursorRect(offset)
                        } else {
                            // Without a layout result the rect is all zeros, so the line collapses
                            // to zero height at the left clamp.
                            FloatRect(0.0f, 0.0f, 0.0f, 0.0f)
                        }
                    // Two dp in pixels, floored, with a minimum of 1. For example, 2.625 px
                    // becomes 2, and 0.75 px floors to 0 and is raised to 1.
                    val baseWidth: Float =
                        Math.floor(
                            drawScope.toPx(
                                2.0f,
                            ).toDouble(),
                        ).toFloat()
                    val strokeWidth: Float = if (baseWidth < 1.0f) 1.0f else baseWidth
                    val left: Float = cursorRect.left
                    val halfWidth: Float = strokeWidth / 2.0f
                    val start: Float = left + halfWidth
                    // The high 32 bits of the drawer size hold the width. x is clamped into
                    // [halfWidth, width - halfWidth], and the lower bound is applied last, so it
                    // wins when the canvas is narrower than the stroke. For example, width 100,
                    // stroke 3 and left 99.8 give start 101.3, clamped to 98.5; the odd width then
                    // keeps floor(98.5) + 0.5 = 98.5.
                    val limit: Float = Float.fromBits((drawer.size() shr 32).toInt()) - halfWidth
                    val clamped: Float = if (start > limit) limit else start
                    val x: Float = if (clamped < halfWidth) halfWidth else clamped
                    // Odd widths sit on half pixels, even widths on whole pixels.
                    val lineX: Float =
                        if (strokeWidth.toInt() % 2 == 1) {
                            (Math.floor(x.toDouble()).toFloat()) + 0.5f
                        } else {
                            (Math.rint(x.toDouble()).toFloat())
                        }
                    // Packs lineX in the high half and top or bottom in the low half, the same
                    // layout used by the size and position values above.
                    val lineStart: Long = (lineX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                    val lineEnd: Long = (lineX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas: DrawCanvas = drawer.drawParams.canvas
                    // The stroke paint is cached on the drawer and created only once, with its
                    // style set on creation.
                    var paintWrapper: PaintWrapper? = drawer.strokePaint
                    if (paintWrapper == null) {
                        paintWrapper = PaintFactory.create()
                        paintWrapper.setStyle(1)
                        drawer.strokePaint = paintWrapper
                    }
                    val paint: Paint = paintWrapper.paint
                    // A non-null paintSetter takes over alpha handling completely. Otherwise alpha
                    // is written only when the paint's 0–255 alpha, scaled to 0–1, differs.
                    if (paintSetter != null) {
                        paintSetter.applyTo(alpha, drawer.size(), paintWrapper)
                    } else if (paint.getAlpha() / 255.0f != alpha) {
                        paintWrapper.setAlpha(alpha)
                    }
                    // Each paint property below is written only when it differs from the wanted
                    // value, so frames after the first usually skip the setters.
                    if (paintWrapper.colorFilter != null) {
                        paintWrapper.setColorFilter(null)
                    }
                    if (paintWrapper.blendMode != 3) {
                        paintWrapper.setBlendMode(3)
                    }
                    if (paint.getStrokeWidth() != strokeWidth) {
                        paintWrapper.setStrokeWidth(strokeWidth)
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f)
                    }
                    if (paintWrapper.strokeCap() != 0) {
                        paintWrapper.setStrokeCap(0)
                    }
                    if (paintWrapper.strokeJoin() != 0) {
                        paintWrapper.setStrokeJoin(0)
                    }
                    if (paintWrapper.pathEffect != null) {
                        paintWrapper.setPathEffect(null)
                    }
                    if (!paint.isFilterBitmap()) {
                        paintWrapper.setFilterQuality(1)
                    }
                    canvas.drawLine(lineStart, lineEnd, paintWrapper)
                }
                return Unit
            }
            else -> {
                val fixtures: FixtureList = captured1 as FixtureList
                val updater: ConfigUpdater = captured2 as ConfigUpdater
                val primaryAction: Function1<Any?, Any?> = captured5 as Function1<Any?, Any?>
                val secondaryAction: Function1<Any?, Any?> = captured3 as Function1<Any?, Any?>
                val rowAction: Function2<Any?, Any?, Any?> = captured4 as Function2<Any?, Any?, Any?>
                val listScope: ListContentScope = p1 as ListContentScope
                // Last branch: the header item is always emitted. For example, zero fixtures give
                // the header plus one Empty-typed item, while three fixtures give the header plus
                // three keyed rows.
                listScope.item(content = ListContents.header)
                if (fixtures.count() > 0) {
                    val count: Int = fixtures.count()
                    val keySource: StaticLambda = StaticLambda(13.toByte())
                    val itemKey: KeyedLambda = KeyedLambda(keySource, fixtures)
                    val itemType: StaticLambda = StaticLambda(14.toByte())
                    val rowContent: FixtureRowLambda =
                        FixtureRowLambda(updater, fixtures, primaryAction, secondaryAction, rowAction)
                    listScope.items(count, itemKey, itemType, ComposableBlock(897852234, true, rowContent))
                } else {
                    listScope.item(contentType = ContentKind.Empty, content = ListContents.emptyContent)
                }
                return Unit
            }
        }
    }
}
