/*
 * Packs seven different composable bodies into one three-argument function object. Each secondary
 * constructor stores a case index and its seven captured values in the capture1 to capture7 slots,
 * and invoke dispatches on that index to one private render method. Each render method casts the
 * slots back to the types its constructor stored, takes the composer from p2 and a change bitmask
 * from p3, and then either emits its UI or calls skipToGroupEnd. Every emitted layout node goes
 * through the same steps: start a reusable node, create it or reuse it, set the measure policy,
 * locals, key hash and modifier, emit the children, and end the group. Remembered values are
 * rebuilt only when a compared input changed or the composer still returns the EMPTY sentinel.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import coil.compose.AsyncImagePainter

/**
 * Private, so only the secondary constructors choose a caseIndex. Which slot an argument lands in
 * depends on the constructor used, and the matching render method reads the same slot back. If a
 * constructor's argument order changes without the reads changing, the casts in that render method
 * fail or pick up the wrong value.
 */
class ComposeLambda4 private constructor(
    val caseIndex: Byte,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val capture6: Any?,
    val capture7: Any?,
) : TriFunction {

    /**
     * Case 5, read by renderToolbarContent. The slots keep parameter order: pagerState in capture1
     * through onSecondary in capture7.
     */
    constructor(
        pagerState: RememberedPagerState,
        pageModel: PageContext,
        primaryState: MutableValue,
        secondaryState: MutableValue,
        tertiaryState: MutableValue,
        onPrimary: Function2<*, *, *>,
        onSecondary: Function2<*, *, *>,
    ) : this(5.toByte(), pagerState, pageModel, primaryState, secondaryState, tertiaryState, onPrimary, onSecondary)

    /**
     * Case 2, read by renderScaffoldContent. The arguments are reordered into the slots: onFirst
     * goes to capture1, onSecond to 2, profileState to 3, titleState to 4, actionState to 5,
     * controller to 6 and onBack to 7.
     */
    constructor(
        profileState: MutableValue,
        onFirst: Function2<*, *, *>,
        onSecond: Function2<*, *, *>,
        titleState: ObservedValue,
        onBack: Function0<*>,
        controller: ScreenController,
        actionState: MutableValue,
    ) : this(2.toByte(), onFirst, onSecond, profileState, titleState, actionState, controller, onBack)

    /**
     * Case 0, read by renderSelectionState. sourceState goes to capture3 and thirdGroup to
     * capture4, so the third and fourth parameters swap places. pendingMove, controller and
     * onEmptyAction fill slots 5 to 7.
     */
    constructor(
        firstGroup: ObservableList,
        secondGroup: ObservableList,
        thirdGroup: ObservableList,
        pendingMove: MutableValue,
        controller: ScreenController,
        onEmptyAction: Function0<*>,
        sourceState: ObservedValue,
    ) : this(0.toByte(), firstGroup, secondGroup, sourceState, thirdGroup, pendingMove, controller, onEmptyAction)

    /**
     * Case 6, which has no branch of its own in invoke and reaches renderHeaderSection through the
     * else branch. onEntryClick is moved up to capture3. entriesState, trailing and selectedKeys
     * go to capture4 to capture6, and onMore goes to capture7.
     */
    constructor(
        media: MediaInfo?,
        onHeaderSelect: Function1<*, *>,
        entriesState: FetchState,
        onMore: Function0<*>,
        trailing: TrailingAction,
        selectedKeys: Set<*>,
        onEntryClick: Function1<*, *>,
    ) : this(6.toByte(), media, onHeaderSelect, onEntryClick, entriesState, trailing, selectedKeys, onMore)

    /**
     * Case 4, read by renderSearchField. The slots are pages, pageIndex, listSource, onSelect,
     * titleState, controller and title, in that order, so title ends up last.
     */
    constructor(
        pages: List<*>,
        pageIndex: IntValueHolder,
        controller: ScreenController,
        listSource: MutableValue,
        onSelect: Function1<*, *>,
        title: String,
        titleState: MutableValue,
    ) : this(4.toByte(), pages, pageIndex, listSource, onSelect, titleState, controller, title)

    /**
     * Case 1, read by renderItemList. onMore, the first parameter, is stored last in capture7.
     * pagesState, onHeaderClick and scope take the first three slots.
     */
    constructor(
        onMore: Function0<*>,
        pagesState: FetchState,
        onHeaderClick: Function1<*, *>,
        onPageOpen: Function1<*, *>,
        onPageAction: Function1<*, *>,
        indicatorState: FetchState,
        scope: TaskScope,
    ) : this(1.toByte(), pagesState, onHeaderClick, scope, onPageOpen, onPageAction, indicatorState, onMore)

    /**
     * Case 3, read by renderFormContent. The slots are onChange, firstSlot, filterState,
     * secondSlot, selectedState, thirdSlot and fourthSlot, so the observed states sit in slots 3
     * and 5 between the value slots.
     */
    constructor(
        onChange: Function2<*, *, *>,
        selectedState: MutableValue,
        filterState: ObservedValue,
        firstSlot: ValueSlot,
        secondSlot: ValueSlot,
        thirdSlot: ValueSlot,
        fourthSlot: ValueSlot,
    ) : this(3.toByte(), onChange, firstSlot, filterState, secondSlot, selectedState, thirdSlot, fourthSlot)

    // Runs the composable body chosen by the constructor that was used
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // p3 carries the change bitmask each render method tests. It must be a non-null Int, or
        // the cast throws before any UI is emitted.
        val p3i = p3 as Int
        // Cases 0 to 5 have explicit branches. caseIndex 6, and any other byte, falls to
        // renderHeaderSection.
        return when (caseIndex) {
            0.toByte() -> renderSelectionState(p1, p2, p3i)
            1.toByte() -> renderItemList(p1, p2, p3i)
            2.toByte() -> renderScaffoldContent(p1, p2, p3i)
            3.toByte() -> renderFormContent(p1, p2, p3i)
            4.toByte() -> renderSearchField(p1, p2, p3i)
            5.toByte() -> renderToolbarContent(p1, p2, p3i)
            else -> renderHeaderSection(p1, p2, p3i)
        }
    }

    /**
     * Emits a column. Its first child is a header row holding an optional image, a title that
     * fills the remaining width, and the trailing slot. Below it come the sorted entry rows once
     * entries are fetched, or three placeholder cards while fetching, and last a text button that
     * calls onMore. p1 is not read.
     */
    private fun renderHeaderSection(p1: Any?, p2: Any?, p3i: Int): Any {
        val nodeFactory = LayoutNode.R
        val empty = ComposerConstants.EMPTY
        val media = capture1 as MediaInfo?
        val onHeaderSelect = capture2 as Function1<*, *>
        val entriesState = capture4 as FetchState
        val onMore = capture7 as Function0<*>
        val trailing = capture5 as TrailingAction
        val selectedKeys = capture6 as Set<*>
        val onEntryClick = capture3 as Function1<*, *>
        val composer = p2 as UiComposerImpl
        // The body is skipped only when shouldRun reports that nothing forces it. For example,
        // with p3i = 16, p3i and 0x11 equals 16, so the second argument is false and the low bit
        // is 0. With p3i = 0 the second argument is true.
        if (composer.shouldRun(p3i and 1, (p3i and 0x11) != 16)) {
            val columnMeasure = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val base = BaseModifier.INSTANCE
            val materialized = ComposeRuntime.materializeModifier(composer, base)
            // The node sequence must stay in this order. The node is started, created on first
            // insertion or reused afterwards, and only then given its measure policy, locals, key
            // hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val measureSetter = NodeSetters.MEASURE_POLICY
            NodeUpdates.set(composer, columnMeasure, measureSetter)
            val localsSetter = NodeSetters.LOCAL_MAP
            NodeUpdates.set(composer, locals, localsSetter)
            val keyHashSetter = NodeSetters.KEY_HASH
            NodeUpdates.set(composer, keyHash, keyHashSetter)
            // Runs right after the key hash is set and before the modifier, in the same place as
            // in the other node sequences here.
            NodeUpdates.finishKeyHash(composer)
            val modifierSetter = NodeSetters.MODIFIER
            NodeUpdates.set(composer, materialized, modifierSetter)
            val centerVertically = Alignments.CENTER_VERTICALLY
            val fillWidth = androidx.compose.foundation.layout.b.e(base, 1.0F)
            val noOp = NoOp.INSTANCE
            // The row is clickable only when media exists and onHeaderSelect is not equal to the
            // NoOp instance. A null media therefore gives a non-clickable row even when a real
            // callback is passed.
            val clickable = media != null && onHeaderSelect != noOp
            // Uses or rather than ||, so both changed calls run on every pass whatever the first
            // one returns.
            val headerChanged = composer.changed(media) or composer.changed(onHeaderSelect)
            var onClick = composer.rememberedValue()
            // The click lambda is rebuilt when media or onHeaderSelect changed, or on first
            // composition when the slot still holds EMPTY. Otherwise the stored instance is
            // reused.
            if (headerChanged || onClick === empty) {
                onClick = HeaderClickLambda(media, onHeaderSelect)
                composer.updateRememberedValue(onClick)
            }
            // The remembered onClick and the clickable flag are applied to the full-width
            // modifier, and the result is padded. That padded modifier becomes the row's modifier.
            val rowModifier = Paddings.paddingEach(
                androidx.compose.foundation.b.c(fillWidth, clickable, null, onClick as Function0<*>, 14),
                0.0F, 4.0F, 16.0F, 0.0F, 9
            )
            // A row that starts at the left edge and centres its children vertically. It follows
            // the same create-or-reuse sequence as the column above.
            val rowMeasure = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowMaterialized = ComposeRuntime.materializeModifier(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, rowMeasure, measureSetter)
            NodeUpdates.set(composer, rowLocals, localsSetter)
            NodeUpdateHelpers.setKeyHash(rowKeyHash, composer, keyHashSetter, composer)
            NodeUpdates.set(composer, rowMaterialized, modifierSetter)
            val painter: AsyncImagePainter?
            if (media == null) {
                // Each branch opens a replace group with its own key. The null branch opens an
                // empty group, so the composer sees a distinct group for each case.
                composer.startReplaceGroup(1763834281)
                composer.endGroup(false)
                painter = null
            } else {
                composer.startReplaceGroup(56897880)
                // A painter is remembered only for non-null media. Its null value later decides
                // whether the image is emitted.
                painter = Painters.rememberPainter(media, composer)
                composer.endGroup(false)
            }
            var title = media?.title
            // A missing title falls back to a string resource lookup that gets its own group key.
            // A present title opens and closes an empty group under a different key instead.
            if (title == null) {
                title = GroupedStrings.get(composer, 56899629, 2131821990, composer, false)
            } else {
                composer.startReplaceGroup(56899009)
                composer.endGroup(false)
            }
            // No painter means no image, only an empty group. In that case the title is the row's
            // first visible child.
            if (painter == null) {
                composer.startReplaceGroup(1763944393)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1763944394)
                Images.image(
                    painter, null,
                    androidx.compose.foundation.layout.b.o(Paddings.paddingEach(base, 16.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F),
                    null, null, 0.0F, null, composer, 440, 120
                )
                composer.endGroup(false)
            }
            // The title gets start and vertical padding and then WeightModifier(1.0F, true). That
            // weight makes it take the width left over by the image and the trailing slot.
            val titleModifier = Paddings.paddingSymmetric(
                Paddings.paddingEach(base, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 12.0F, 1
            ).then(WeightModifier(1.0F, true))
            val textColor = AppTheme.colors(composer).onSurface
            Texts.text(
                title, titleModifier, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                ThemeStyles.BODY, composer, 0, 24960, 110584
            )
            // The trailing action is rendered last in the row, after the weighted title.
            TrailingSlot.render(null, trailing, composer, 0)
            // endGroup(true) closes the row node. Everything after it is a sibling of the row
            // inside the column.
            composer.endGroup(true)
            composer.startReplaceGroup(1945040707)
            composer.startReplaceGroup(1945031866)
            // The entry rows appear only when entriesState is Fetched, wrapped in two nested
            // replace groups. Any other state leaves those groups empty.
            if (entriesState is Fetched) {
                val entries = entriesState.data as List<*>
                val entriesChanged = composer.changed(entries)
                var sorted = composer.rememberedValue()
                // The sorted copy is remembered and recomputed only when the entries list changes.
                // Recompositions with the same list reuse the stored order instead of sorting
                // again.
                if (entriesChanged || sorted === empty) {
                    @Suppress("UNCHECKED_CAST")
                    sorted = (entries as List<ListEntry>).sortedWith(EntryComparator(3.toByte()))
                    composer.updateRememberedValue(sorted)
                }
                val list = sorted as List<*>
                composer.startReplaceGroup(1945035051)
                // Every sorted entry is rendered with the same selectedKeys set and onEntryClick
                // callback. An empty list emits no rows but still opens and closes the group.
                for (entry in list) {
                    ItemRows.render(entry as ListEntry, null, selectedKeys, null, onEntryClick, composer, 0, 10)
                }
                composer.endGroup(false)
            }
            composer.endGroup(false)
            // While fetching, exactly three placeholder cards are shown, each with a fresh
            // Fetching(null) state. A state that is neither Fetched nor Fetching renders neither
            // rows nor placeholders.
            if (entriesState is Fetching) {
                composer.startReplaceGroup(1945041350)
                for (i in 0 until 3) {
                    val padding = Paddings.insetsSymmetric(2, 16.0F)
                    StateKit.placeholderCard(Fetching(null), null, padding, 64.0F, null, noOp, null, composer, 200064, 82)
                }
                composer.endGroup(false)
            }
            composer.endGroup(false)
            // The onMore button comes after the list or the placeholders, whatever state the
            // entries are in.
            TextActions.button(ResourceStrings.get(composer, 2131821904), null, onMore, composer, 0, 2)
            // Closes the outer column node that was opened at the top of the method.
            composer.endGroup(true)
        } else {
            // When shouldRun reports nothing to do, the whole group is skipped and the composer
            // keeps the previous output.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits a column padded at the top by the insets from p1. When there is more than one page,
     * the column shows a tab strip. A lazy list follows, whose content lambda is built from pages,
     * pageIndex, controller, onSelect and listSource.
     */
    private fun renderSearchField(p1: Any?, p2: Any?, p3i: Int): Any {
        val pages = capture1 as List<*>
        val pageIndex = capture2 as IntValueHolder
        val controller = capture6 as ScreenController
        val listSource = capture3 as ObservedValue
        val onSelect = capture4 as Function1<*, *>
        val title = capture7 as String
        val titleState = capture5 as MutableValue
        val insets = p1 as InsetValues
        val composer = p2 as UiComposerImpl
        var flags = p3i
        // If neither bit 4 nor bit 2 is set, the insets' change status is folded in: 4 if they
        // changed, 2 if not. For example, flags 16 with unchanged insets becomes 18. Masked with
        // 0x13 that equals 18, so the second shouldRun argument becomes false.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(insets)) 4 else 2)
        }
        if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
            val top = insets.top()
            val base = BaseModifier.INSTANCE
            // The top padding comes from insets.top(), so the content starts below whatever that
            // inset measures.
            val columnModifier = Paddings.paddingEach(base, 0.0F, top, 0.0F, 0.0F, 13)
                .then(androidx.compose.foundation.layout.b.c)
            val columnMeasure = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeRuntime.materializeModifier(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNode.R)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, columnMeasure, NodeSetters.MEASURE_POLICY)
            NodeUpdates.set(composer, locals, NodeSetters.LOCAL_MAP)
            NodeUpdates.set(composer, keyHash, NodeSetters.KEY_HASH)
            NodeUpdates.finishKeyHash(composer)
            NodeUpdates.set(composer, materialized, NodeSetters.MODIFIER)
            // Tabs appear only for two or more pages. With pages.size 1 the comparison 1 < 1 is
            // false, and an empty group is opened in place of the tab strip.
            val showTabs = 1 < pages.size
            // A single list state is remembered here. It is shared by the tab strip's draw lambda
            // and the lazy column, so the drawing follows the list's scroll state.
            val listState = ListScrollStates.remember(0, composer, 0, 3)
            val empty = ComposerConstants.EMPTY
            if (showTabs) {
                composer.startReplaceGroup(1153915722)
                val indicatorColor = AppTheme.colors(composer).primary
                // The selected tab comes from pageIndex's current int on each composition.
                val currentPage = pageIndex.getInt()
                val tabTitle = CapturingLambda2(title, titleState, 15.toByte())
                val fillWidth = androidx.compose.foundation.layout.b.e(base, 1.0F)
                // The indicator colour is a Long, so it is compared with changedLong. The draw
                // lambda is rebuilt when the list state or the colour changes.
                val drawChanged = composer.changed(listState) or composer.changedLong(indicatorColor)
                var drawLambda = composer.rememberedValue()
                if (drawChanged || drawLambda === empty) {
                    drawLambda = ListStateColorLambda(listState, indicatorColor, 2.toByte())
                    composer.updateRememberedValue(drawLambda)
                }
                val tabModifier = Paddings.drawWith(fillWidth, drawLambda as Function1<*, *>)
                val tabPadding = InsetValuesImpl(16.0F, 16.0F, 16.0F, 16.0F)
                val selectChanged = composer.changed(pageIndex) or composer.changed(pages)
                var selectLambda = composer.rememberedValue()
                // The select lambda holds pages and pageIndex. It is rebuilt when either of them
                // changes, and is handed to the tab strip as its selection callback.
                if (selectChanged || selectLambda === empty) {
                    selectLambda = PageSelectLambda(pages, pageIndex, 1.toByte())
                    composer.updateRememberedValue(selectLambda)
                }
                TabStrip.render(
                    pages, currentPage, tabTitle, tabModifier, null, tabPadding, selectLambda as Function1<*, *>,
                    composer, 196608, 16
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1154554787)
                composer.endGroup(false)
            }
            // The content top padding is 0 when tabs are shown and 16 when they are not. The
            // bottom padding is insets.bottom() plus 8: an inset of 24 gives 32.
            val topPadding = if (showTabs) 0.0F else 16.0F
            val bottomPadding = insets.bottom() + 8.0F
            val contentPadding = InsetValuesImpl(16.0F, topPadding, 16.0F, bottomPadding)
            // The content lambda is rebuilt when any of its five inputs changes. title and
            // titleState are used only by the tab strip and are not compared here.
            val contentChanged = composer.changed(pages) or composer.changed(pageIndex) or
                composer.changed(controller) or composer.changed(listSource) or composer.changed(onSelect)
            var content = composer.rememberedValue()
            if (contentChanged || content === empty) {
                val lambda = CapturingLambda5(pages, pageIndex, controller, onSelect, listSource, 8.toByte())
                composer.updateRememberedValue(lambda)
                content = lambda
            }
            // The lazy column uses the shared list state and the padding computed above. The
            // remembered content lambda supplies its items.
            ListLayouts.lazyColumn(
                null, listState, contentPadding, null, null, null, false, null, content as Function1<*, *>,
                composer, 0, 505
            )
            // endGroup(true) closes the column node opened at the top of this method.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Reads the selected option and the filter entries from the two observed states. It then
     * renders the filter chips with a flag saying whether the selected option appears among the
     * entries, plus a remembered selection callback. p1 is not read.
     */
    private fun renderFormContent(p1: Any?, p2: Any?, p3i: Int): Any {
        val onChange = capture1 as Function2<*, *, *>
        val selectedState = capture5 as ObservedValue
        val filterState = capture3 as ObservedValue
        val firstSlot = capture2 as ValueSlot
        val secondSlot = capture4 as ValueSlot
        val thirdSlot = capture6 as ValueSlot
        val fourthSlot = capture7 as ValueSlot
        val composer = p2 as UiComposerImpl
        if (composer.shouldRun(p3i and 1, (p3i and 0x11) != 16)) {
            val value = selectedState.value as FilterOption
            // The entries of the current filter state are read as an Iterable, so every
            // composition that runs sees the latest filter value.
            val entries = (filterState.value as FilterState).entries as Iterable<*>
            // True only when some entry's option is the same instance (===) as the selected
            // option. Equal but distinct objects do not count, and an empty entry list gives
            // false.
            val isListed = entries.any { (it as FilterEntry).option === selectedState.value as FilterOption }
            // Only onChange is compared. The four value slots are captured when the lambda is
            // created and kept until onChange changes.
            val changed = composer.changed(onChange)
            var onSelect = composer.rememberedValue()
            if (changed || onSelect === ComposerConstants.EMPTY) {
                val lambda = CapturingLambda5(firstSlot, secondSlot, thirdSlot, fourthSlot, onChange, 7.toByte())
                composer.updateRememberedValue(lambda)
                onSelect = lambda
            }
            // The chips receive the selected value, the membership flag and the remembered
            // callback, which forwards to onChange through that lambda.
            FilterChips.render(value, isListed, onSelect as Function1<*, *>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits one of two UIs. When all three groups are empty, it shows a centred message with a
     * button that runs onEmptyAction. Otherwise it shows a lazy list whose rows can be dragged to
     * reorder them, with auto-scroll near the list edges. All the drag state is remembered across
     * recompositions.
     */
    private fun renderSelectionState(p1: Any?, p2: Any?, p3i: Int): Any {
        val nodeFactory = LayoutNode.R
        val empty = ComposerConstants.EMPTY
        val firstGroup = capture1 as ObservableList
        val secondGroup = capture2 as ObservableList
        val thirdGroup = capture4 as ObservableList
        val pendingMove = capture5 as MutableValue
        val controller = capture6 as ScreenController
        val onEmptyAction = capture7 as Function0<*>
        val sourceState = capture3 as ObservedValue
        val insets = p1 as InsetValues
        val composer = p2 as UiComposerImpl
        var flags = p3i
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(insets)) 4 else 2)
        }
        if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
            val size = firstGroup.size
            // Each group's row count is its size plus a fixed number of extra rows: two for the
            // first group, one for the second, none when the group is empty. For example, sizes 3
            // and 2 give firstCount 5 and secondCount 3.
            val firstCount = if (size > 0) size + 2 else 0
            val size1 = secondGroup.size
            val secondCount = if (size1 > 0) size1 + 1 else 0
            val size2 = thirdGroup.size
            val base = BaseModifier.INSTANCE
            // Only the raw group sizes are summed here, not the extra rows, so three empty groups
            // always lead to the empty-state branch.
            if (size + size1 + size2 == 0) {
                composer.startReplaceGroup(-2136074905)
                // The empty-state column fills the space, is padded by the insets plus 16
                // horizontally, and centres its children on both axes.
                val modifier = Paddings.paddingSymmetric(
                    Paddings.paddingValues(androidx.compose.foundation.layout.b.c, insets), 16.0F, 0.0F, 2
                )
                val columnMeasure = ColumnLayout.measurePolicy(Arrangements.CENTER, Alignments.CENTER_HORIZONTALLY, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ComposeRuntime.materializeModifier(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnMeasure, NodeSetters.MEASURE_POLICY)
                NodeUpdates.set(composer, locals, NodeSetters.LOCAL_MAP)
                NodeUpdates.set(composer, keyHash, NodeSetters.KEY_HASH)
                NodeUpdates.finishKeyHash(composer)
                NodeUpdates.set(composer, materialized, NodeSetters.MODIFIER)
                val message = ResourceStrings.get(composer, 2131820937)
                val messageModifier = Paddings.paddingEach(base, 0.0F, 0.0F, 0.0F, 24.0F, 7)
                val style = ThemeStyles.TITLE
                Texts.text(
                    message, messageModifier, AppTheme.colors(composer).onSurface, 0L, null, 0L, TextAlignment(3), 0L,
                    0, false, 0, 0, null, style, composer, 48, 0, 130040
                )
                // The empty-state button invokes onEmptyAction directly and uses a fixed label.
                CommonUi.button(
                    onEmptyAction, null, false, null, null, null, null, null, StaticContent.EMPTY_ACTION_LABEL,
                    composer, 805306368, 510
                )
                // endGroup(true) closes the column node, and the following endGroup(false) closes
                // the replace group around it.
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-2135169705)
                val callback = UiHelpers.rememberCallback(composer)
                val haptics = composer.consume(Locals.HAPTICS) as HapticService
                var hapticValue = composer.rememberedValue()
                // The haptic lambda is created once with the haptics service read on first
                // composition. No changed check ever replaces it.
                if (hapticValue === empty) {
                    hapticValue = HapticLambda(haptics, 2.toByte())
                    composer.updateRememberedValue(hapticValue)
                }
                val onHaptic = hapticValue as Function2<*, *, *>
                val itemSlot = ContentComponents.rememberItemSlot(composer)
                // The two boundaries are remembered int values built from the row counts. With the
                // counts 5 and 3, the first boundary is 5 and the second is 8.
                val firstBoundary = StateKit.rememberIntValue(firstCount, composer)
                val secondBoundary = StateKit.rememberIntValue(firstCount + secondCount, composer)
                val listState = ListScrollStates.remember(0, composer, 0, 3)
                // The reorder lambda is rebuilt when either boundary, pendingMove or controller
                // changes. It receives all three groups and sourceState as well.
                val moveChanged = composer.changed(firstBoundary) or composer.changed(secondBoundary) or
                    composer.changed(pendingMove) or composer.changed(controller)
                var moveValue = composer.rememberedValue()
                if (moveChanged || moveValue === empty) {
                    moveValue = ReorderLambda(
                        firstGroup, secondGroup, thirdGroup, firstBoundary, secondBoundary, controller,
                        sourceState, pendingMove
                    )
                    composer.updateRememberedValue(moveValue)
                }
                val onMove = moveValue as QuadFunction
                val density = composer.consume(UiLocals.DENSITY) as ScreenDensity
                // dragActive, the item registry and draggedState are each created only once, on
                // first composition. The drag-drop state built further down keeps referring to
                // these same instances.
                var activeValue = composer.rememberedValue()
                if (activeValue === empty) {
                    activeValue = StateKit.mutableValueOf(false)
                    composer.updateRememberedValue(activeValue)
                }
                val dragActive = activeValue as MutableValue
                var registryValue = composer.rememberedValue()
                if (registryValue === empty) {
                    registryValue = ItemStateRegistry()
                    composer.updateRememberedValue(registryValue)
                }
                val registry = registryValue as ItemStateRegistry
                var draggedValue = composer.rememberedValue()
                if (draggedValue === empty) {
                    draggedValue = StateKit.mutableValueOf(null)
                    composer.updateRememberedValue(draggedValue)
                }
                val draggedState = draggedValue as MutableValue
                val dragged = draggedState.value as DraggedItem?
                if (dragged != null) {
                    val current = dragged.itemState
                    if (!(current.isReleased.value as Boolean)) {
                        // Re-resolves the dragged item against the registry and the visible list items
                        draggedState.value = runCatching {
                            val key = dragged.key
                            if (key != null) {
                                val state = (if (key == current.keyState.value) current else null)
                                    ?: registry.items.firstOrNull { (it as ItemDragState).keyState.value == key } as ItemDragState?
                                if (state != null) {
                                    val info = (listState.layoutInfo().visibleItems as Iterable<*>)
                                        .firstOrNull { (it as VisibleItem).index == state.index() } as VisibleItem?
                                        ?: throw IllegalStateException("itemInfo is not available")
                                    return@runCatching DraggedItem(info, state)
                                }
                            }
                            throw IllegalStateException("itemState is not available")
                        }.getOrNull()
                    }
                }
                // Three derived values are chained, each created once. The first is the dragged
                // index, from the registry and draggedState. The next is the visible item info for
                // that index, from the list state. The last is the drag offset, from that info,
                // dragDelta and draggedState.
                var indexValue = composer.rememberedValue()
                if (indexValue === empty) {
                    indexValue = DerivedValues.of(DerivedPairLambda(registry, draggedState, 6.toByte()))
                    composer.updateRememberedValue(indexValue)
                }
                val draggedIndexState = indexValue as ObservedValue
                var infoValue = composer.rememberedValue()
                if (infoValue === empty) {
                    infoValue = DerivedValues.of(DerivedPairLambda(draggedIndexState, listState, 7.toByte()))
                    composer.updateRememberedValue(infoValue)
                }
                val draggedInfoState = infoValue as ObservedValue
                var deltaValue = composer.rememberedValue()
                if (deltaValue === empty) {
                    // An IntValueHolder starting at 0. The same instance feeds the offset
                    // calculation and the drag-drop state.
                    deltaValue = IntValueHolder(0)
                    composer.updateRememberedValue(deltaValue)
                }
                val dragDelta = deltaValue as IntValueHolder
                var offsetValue = composer.rememberedValue()
                if (offsetValue === empty) {
                    offsetValue = DerivedValues.of(DerivedTripleLambda(draggedInfoState, dragDelta, draggedState, 10.toByte()))
                    composer.updateRememberedValue(offsetValue)
                }
                val dragOffsetState = offsetValue as ObservedValue
                var maxScrollValue = composer.rememberedValue()
                if (maxScrollValue === empty) {
                    // Converted to pixels with the density read on first composition and stored.
                    // It is later passed to AutoScrollEffect as maxScrollPx.
                    maxScrollValue = density.toPx(288.0F)
                    composer.updateRememberedValue(maxScrollValue)
                }
                val maxScrollPx = (maxScrollValue as Number).toFloat()
                var edgeValue = composer.rememberedValue()
                if (edgeValue === empty) {
                    // The same one-time conversion. The result is shared by the edge threshold and
                    // the auto-scroll derivations.
                    edgeValue = density.toPx(48.0F)
                    composer.updateRememberedValue(edgeValue)
                }
                val edgePx = (edgeValue as Number).toFloat()
                var thresholdValue = composer.rememberedValue()
                if (thresholdValue === empty) {
                    // Derived from the list state and edgePx. Its result feeds the auto-scroll
                    // value together with the drag offset.
                    thresholdValue = DerivedValues.of(ScrollThresholdLambda(listState, edgePx, 2.toByte()))
                    composer.updateRememberedValue(thresholdValue)
                }
                val edgeState = thresholdValue as ObservedValue
                var scrollValue = composer.rememberedValue()
                if (scrollValue === empty) {
                    scrollValue = DerivedValues.of(AutoScrollLambda(edgePx, dragOffsetState, edgeState))
                    composer.updateRememberedValue(scrollValue)
                }
                val autoScrollState = scrollValue as ObservedValue
                // The auto-scroll effect is launched only while something is dragged and the
                // auto-scroll value is non-zero. Otherwise an empty group under a different key
                // stands in for it.
                if (draggedState.value != null && (autoScrollState.value as Number).toInt() != 0) {
                    composer.startReplaceGroup(-327499466)
                    val direction = (autoScrollState.value as Number).toInt()
                    val effectChanged = composer.changedInt(300) or composer.changed(listState)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = AutoScrollEffect(maxScrollPx, autoScrollState, listState, null)
                        composer.updateRememberedValue(effect)
                    }
                    // The current direction value is passed with the effect, which holds
                    // maxScrollPx, the auto-scroll state and the list state.
                    CommonUi.launchedEffect(composer, direction, effect as Function2<*, *, *>)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-326448132)
                    composer.endGroup(false)
                }
                var dropValue = composer.rememberedValue()
                if (dropValue === empty) {
                    dropValue = StateKit.mutableValueOf(false)
                    composer.updateRememberedValue(dropValue)
                }
                val dropPending = dropValue as MutableValue
                var dragDropValue = composer.rememberedValue()
                if (dragDropValue === empty) {
                    // Created once from every piece of drag state above. The gesture modifier and
                    // the list content lambda both refer to this same instance.
                    dragDropValue = DragDropState(
                        listState, dragActive, draggedState, dragOffsetState, dropPending, registry, onMove, dragDelta
                    )
                    composer.updateRememberedValue(dragDropValue)
                }
                val dragDrop = dragDropValue as DragDropState
                val listModifier = Paddings.paddingEach(base, 0.0F, insets.top(), 0.0F, 0.0F, 13)
                    .then(androidx.compose.foundation.layout.b.c)
                // The gesture modifier is attached to the list modifier, which is padded at the
                // top by the insets and then has the b.c modifier added.
                val gestureModifier = PointerInputs.modifier(listModifier, dragDrop, DragGestureLambda(dragDrop, 1.toByte()))
                val contentPadding = Paddings.insetsOf(0.0F, 0.0F, 0.0F, insets.bottom() + 8.0F, 7)
                // List scrolling is turned off while the drag-drop state reports an active drag.
                // This way the drag gesture and the list scroll do not both act on the same input.
                val scrollEnabled = !(dragDrop.isDragging.value as Boolean)
                // The content lambda is rebuilt when any of ten inputs changes. The three sizes
                // are compared with changedInt and the drag-drop instance with changedInstance.
                val contentChanged = composer.changedInstance(dragDrop) or composer.changedInt(size) or
                    composer.changed(callback) or composer.changed(controller) or composer.changedInt(size1) or
                    composer.changed(firstBoundary) or composer.changed(onHaptic) or composer.changedInt(size2) or
                    composer.changed(secondBoundary) or composer.changed(itemSlot)
                var content = composer.rememberedValue()
                if (contentChanged || content === empty) {
                    val lambda = ListContentLambda(
                        size, firstGroup, size1, secondGroup, size2, thirdGroup, dragDrop, callback, controller,
                        firstBoundary, onHaptic, secondBoundary, itemSlot
                    )
                    composer.updateRememberedValue(lambda)
                    content = lambda
                }
                // The lazy column gets the gesture modifier, the shared list state and the
                // computed scrollEnabled flag. Its bottom padding is insets.bottom() plus 8.
                ListLayouts.lazyColumn(
                    gestureModifier, listState, contentPadding, null, null, null, scrollEnabled, null,
                    content as Function1<*, *>, composer, 0, 376
                )
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits a column. Once pages are fetched, it holds an optional media header, a pager over the
     * pages and a row of clickable indicator dots. While pages are loading, it holds a section
     * title, a placeholder block and seven grey circles. After the column comes a button that
     * calls onMore. p1 is not read.
     */
    private fun renderItemList(p1: Any?, p2: Any?, p3i: Int): Any {
        val nodeFactory = LayoutNode.R
        val empty = ComposerConstants.EMPTY
        val modifierSetter = NodeSetters.MODIFIER
        val keyHashSetter = NodeSetters.KEY_HASH
        val localsSetter = NodeSetters.LOCAL_MAP
        val measureSetter = NodeSetters.MEASURE_POLICY
        val onMore = capture7 as Function0<*>
        val pagesState = capture1 as FetchState
        val onHeaderClick = capture2 as Function1<*, *>
        val onPageOpen = capture4 as Function1<*, *>
        val onPageAction = capture5 as Function1<*, *>
        val indicatorState = capture6 as FetchState
        val scope = capture3 as TaskScope
        val composer = p2 as UiComposerImpl
        val rowArrangement = Arrangements.START
        val rowAlignment = Alignments.CENTER_VERTICALLY
        if (composer.shouldRun(p3i and 1, (p3i and 0x11) != 16)) {
            val columnMeasure = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val base = BaseModifier.INSTANCE
            val materialized = ComposeRuntime.materializeModifier(composer, base)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, columnMeasure, measureSetter)
            NodeUpdates.set(composer, locals, localsSetter)
            NodeUpdateHelpers.setKeyHash(keyHash, composer, keyHashSetter, composer)
            NodeUpdates.set(composer, materialized, modifierSetter)
            composer.startReplaceGroup(-2109367209)
            composer.startReplaceGroup(-2109443861)
            // The starting page is the last index of current in pages, clamped to 0 when current
            // is missing. For example, with pages [A, B, A], current A gives 2, and a missing
            // current gives -1, which becomes 0.
            if (pagesState is Fetched) {
                val pageSet = pagesState.data as PageSet
                val pages = pageSet.pages
                val current = pageSet.current
                var lastIndexOf = pages.lastIndexOf(current)
                if (lastIndexOf < 0) {
                    lastIndexOf = 0
                }
                // The page-count lambda is compared by instance, so any new PageSet object
                // rebuilds it, even one with equal contents.
                val pageSetChanged = composer.changedInstance(pageSet)
                var pageCount = composer.rememberedValue()
                if (pageSetChanged || pageCount === empty) {
                    pageCount = PageCountLambda(pageSet, 16.toByte())
                    composer.updateRememberedValue(pageCount)
                }
                // The pager state is remembered with the computed start index and the page-count
                // lambda.
                val pagerState = PagerStates.remember(lastIndexOf, pageCount as Function0<*>, composer, 0, 2)
                val pagesChanged = composer.changed(pages)
                var currentPage = composer.rememberedValue()
                // The current page value is derived from pageSet and pagerState. It is rebuilt
                // only when pages changes.
                if (pagesChanged || currentPage === empty) {
                    currentPage = DerivedValues.of(CurrentPageLambda(pageSet, pagerState, 26.toByte()))
                    composer.updateRememberedValue(currentPage)
                }
                // The media header is emitted only when the derived current-page value is
                // non-null. Its content lambda forwards to onHeaderClick.
                val header = (currentPage as ObservedValue).value as MediaInfo?
                if (header == null) {
                    composer.startReplaceGroup(1845092558)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1845092559)
                    MediaHeader.render(
                        header, null, null, null, null, null,
                        ComposeRuntime.composableLambda(2096439660, true, HeaderContentLambda(onHeaderClick, 1.toByte()), composer),
                        composer, 1572864, 62
                    )
                    composer.endGroup(false)
                }
                val pageList = pageSet.pages
                var pageKey = composer.rememberedValue()
                // The page key lambda has no inputs and is created once. The pager then identifies
                // pages through it.
                if (pageKey === empty) {
                    pageKey = PageKeyLambda(7.toByte())
                    composer.updateRememberedValue(pageKey)
                }
                // Each page is rendered by a composable lambda that holds onPageOpen and
                // onPageAction.
                UiFunctions.itemPager(
                    pageList, pagerState, null, pageKey as Function1<*, *>, 1, false, 0.0F, null,
                    ComposeRuntime.composableLambda(1240552123, true, PageItemLambda(onPageOpen, onPageAction, 1.toByte()), composer),
                    composer, 100690944, 228
                )
                // The dot row is created whenever pages are fetched. The dots inside it appear
                // only once indicatorState is also Fetched.
                val rowModifier = androidx.compose.foundation.layout.b.b(
                    Paddings.paddingEach(base, 0.0F, 8.0F, 0.0F, 16.0F, 5), 0.0F, 32.0F, 1
                )
                val rowMeasure = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ComposeRuntime.materializeModifier(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowMeasure, measureSetter)
                NodeUpdates.set(composer, rowLocals, localsSetter)
                NodeUpdateHelpers.setKeyHash(rowKeyHash, composer, keyHashSetter, composer)
                NodeUpdates.set(composer, rowMaterialized, modifierSetter)
                composer.startReplaceGroup(1137186392)
                if (indicatorState is Fetched) {
                    val style = indicatorState.data as IndicatorStyle
                    val styleChanged = composer.changed(style) or composer.changed(pages)
                    var indicatorValue = composer.rememberedValue()
                    // Indicator items are mapped again from pages only when the style or the pages
                    // change. Otherwise the remembered list is reused.
                    if (styleChanged || indicatorValue === empty) {
                        indicatorValue = pages.map { UiFunctions.toIndicatorItem(it, style) }
                        composer.updateRememberedValue(indicatorValue)
                    }
                    val indicators = indicatorValue as List<*>
                    composer.startReplaceGroup(1137191030)
                    // Each dot is wrapped in its own box node. The layer lambda and the click
                    // lambda are both keyed by pagerState and the dot's index.
                    indicators.forEachIndexed { index, item ->
                        val indicator = item as IndicatorItem
                        val dotModifier = Paddings.paddingAll(base, 6.0F)
                        val layerChanged = composer.changed(pagerState) or composer.changedInt(index)
                        var layer = composer.rememberedValue()
                        if (layerChanged || layer === empty) {
                            layer = IndicatorLayerLambda(pagerState, index, 3.toByte())
                            composer.updateRememberedValue(layer)
                        }
                        val layered = UiHelpers.layerWith(dotModifier, layer as Function1<*, *>)
                        val boxMeasure = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocals = composer.currentLocals()
                        val boxMaterialized = ComposeRuntime.materializeModifier(composer, layered)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.set(composer, boxMeasure, measureSetter)
                        NodeUpdates.set(composer, boxLocals, localsSetter)
                        NodeUpdateHelpers.setKeyHash(boxKeyHash, composer, keyHashSetter, composer)
                        NodeUpdates.set(composer, boxMaterialized, modifierSetter)
                        val clickChanged = composer.changedInstance(scope) or composer.changed(pagerState) or
                            composer.changedInt(index)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === empty) {
                            // A click on a dot uses scope and pagerState to move the pager to that
                            // dot's index.
                            onClick = ScrollToPageLambda(scope, pagerState, index)
                            composer.updateRememberedValue(onClick)
                        }
                        Indicators.dot(indicator, null, 0.0F, 0L, onClick as Function0<*>, composer, 0, 14)
                        // Closes the box node for this dot before the next dot starts.
                        composer.endGroup(true)
                    }
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                // Closes the indicator row node, inside the Fetched branch.
                composer.endGroup(true)
            }
            composer.endGroup(false)
            // While pages are loading, a section title, a placeholder block and a row of exactly
            // seven circular placeholder boxes are shown.
            if (pagesState is Fetching) {
                SectionTitle.render(ResourceStrings.get(composer, 2131821809), null, null, null, composer, 0, 14)
                val noOp = NoOp.INSTANCE
                Placeholders.block(
                    Fetching(null), Paddings.paddingEach(base, 16.0F, 8.0F, 16.0F, 0.0F, 8), noOp, noOp, null, null,
                    null, composer, 3456, 112
                )
                val rowModifier = androidx.compose.foundation.layout.b.b(
                    Paddings.paddingEach(base, 0.0F, 8.0F, 0.0F, 16.0F, 5), 0.0F, 32.0F, 1
                )
                val rowMeasure = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ComposeRuntime.materializeModifier(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowMeasure, measureSetter)
                NodeUpdates.set(composer, rowLocals, localsSetter)
                NodeUpdateHelpers.setKeyHash(rowKeyHash, composer, keyHashSetter, composer)
                NodeUpdates.set(composer, rowMaterialized, modifierSetter)
                composer.startReplaceGroup(1078191665)
                for (i in 0 until 7) {
                    val dotModifier = androidx.compose.foundation.layout.b.o(Paddings.paddingSymmetric(base, 4.0F, 0.0F, 2), 24.0F)
                    Boxes.box(
                        composer,
                        UiFunctions.background(dotModifier, AppTheme.colors(composer).placeholder, ShapeConstants.CIRCLE)
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
            }
            composer.endGroup(false)
            // Closes the outer column. The onMore button is therefore emitted after the column,
            // not inside it.
            composer.endGroup(true)
            TextActions.button(ResourceStrings.get(composer, 2131822086), null, onMore, composer, 0, 2)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Sets the system bar style to match the background colour. It then emits a full-size box
     * holding an inset box, which shows the profile content or a loading placeholder, and a
     * transparent top bar. p1 is not read.
     */
    private fun renderScaffoldContent(p1: Any?, p2: Any?, p3i: Int): Any {
        val nodeFactory = LayoutNode.R
        val empty = ComposerConstants.EMPTY
        val profileState = capture3 as ObservedValue
        val onFirst = capture1 as Function2<*, *, *>
        val onSecond = capture2 as Function2<*, *, *>
        val titleState = capture4 as ObservedValue
        val onBack = capture7 as Function0<*>
        val controller = capture6 as ScreenController
        val actionState = capture5 as MutableValue
        val composer = p2 as UiComposerImpl
        if (composer.shouldRun(p3i and 1, (p3i and 0x11) != 16)) {
            // A background colour provided through the local wins. Without one, the theme
            // background is used, and each case opens its own replace group.
            val backgroundOverride = composer.consume(ColorLocals.BACKGROUND) as ColorValue?
            val background: Long
            if (backgroundOverride == null) {
                composer.startReplaceGroup(-1402852415)
                background = AppTheme.colors(composer).background
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1402853531)
                composer.endGroup(false)
                background = backgroundOverride.value
            }
            // A background that is not light gets BarStyle.Dark, and a light one gets
            // BarStyle.Light.
            val barStyle = if (!ColorChecks.isLight(background)) BarStyle.Dark else BarStyle.Light
            SystemBarController.DEFAULT.applyStyle(barStyle, composer, 48)
            val fill = androidx.compose.foundation.layout.b.c
            val topStart = Alignments.TOP_START
            val boxMeasure = BoxLayout.measurePolicy(topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ComposeRuntime.materializeModifier(composer, fill)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val measureSetter = NodeSetters.MEASURE_POLICY
            NodeUpdates.set(composer, boxMeasure, measureSetter)
            val localsSetter = NodeSetters.LOCAL_MAP
            NodeUpdates.set(composer, locals, localsSetter)
            val keyHashSetter = NodeSetters.KEY_HASH
            NodeUpdates.set(composer, keyHash, keyHashSetter)
            NodeUpdates.finishKeyHash(composer)
            val modifierSetter = NodeSetters.MODIFIER
            NodeUpdates.set(composer, materialized, modifierSetter)
            // The inner box is padded by the default insets plus 64 at the top, which leaves room
            // above the content for the top bar.
            val innerModifier = Paddings.paddingEach(
                ComposeRuntime.insetsPadding(fill, ComposeRuntime.DEFAULT_INSETS), 0.0F, 64.0F, 0.0F, 0.0F, 13
            )
            val innerMeasure = BoxLayout.measurePolicy(topStart, false)
            val innerKeyHash = composer.compoundKeyHash.hashCode()
            val innerLocals = composer.currentLocals()
            val innerMaterialized = ComposeRuntime.materializeModifier(composer, innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, innerMeasure, measureSetter)
            NodeUpdates.set(composer, innerLocals, localsSetter)
            NodeUpdateHelpers.setKeyHash(innerKeyHash, composer, keyHashSetter, composer)
            NodeUpdates.set(composer, innerMaterialized, modifierSetter)
            composer.startReplaceGroup(49335609)
            composer.startReplaceGroup(49327218)
            val profile = profileState.value as FetchState
            val loaded = profile is Fetched
            // Profile content is shown only for a Fetched profile. Each callback is wrapped in a
            // forwarding lambda that is rebuilt only when its own callback changes.
            if (loaded) {
                val data = (profile as Fetched).data as ProfileData
                val firstChanged = composer.changed(onFirst)
                var firstValue = composer.rememberedValue()
                if (firstChanged || firstValue === empty) {
                    firstValue = ForwardingLambda(onFirst, 17.toByte())
                    composer.updateRememberedValue(firstValue)
                }
                val firstAction = firstValue as Function1<*, *>
                val secondChanged = composer.changed(onSecond)
                var secondValue = composer.rememberedValue()
                if (secondChanged || secondValue === empty) {
                    secondValue = ForwardingLambda(onSecond, 18.toByte())
                    composer.updateRememberedValue(secondValue)
                }
                ListLayouts.profileContent(data, firstAction, secondValue as Function1<*, *>, composer, 48)
            }
            composer.endGroup(false)
            // Any profile state other than Fetched shows the loading placeholder in place of the
            // content.
            if (!loaded) {
                ListLayouts.loadingPlaceholder(8, 54, composer, Paddings.paddingSymmetric(BaseModifier.INSTANCE, 16.0F, 0.0F, 2))
            }
            composer.endGroup(false)
            composer.endGroup(true)
            // The title, navigation and actions slots are built as composable lambdas. The title
            // and navigation slots both receive the chosen background colour.
            val titleContent = ComposeRuntime.composableLambda(
                1395529043, true, TopBarLambda(background, titleState, 0.toByte()), composer
            )
            val navigationContent = ComposeRuntime.composableLambda(
                -367296683, true, TopBarLambda(onBack, background), composer
            )
            val actionsContent = ComposeRuntime.composableLambda(
                1129330686, true, CapturingLambda2(controller, actionState, 11.toByte()), composer
            )
            val transparent = ColorValue.TRANSPARENT
            val contentColor = AppTheme.colors(composer).onSurface
            // The top bar uses a transparent container, the theme primary colour and onSurface as
            // the content colour. It is emitted after the inner box, inside the outer box.
            TopBars.render(
                titleContent, null, navigationContent, actionsContent, 0.0F, null,
                TopBarDefaults.colors(transparent, AppTheme.colors(composer).primary, 0L, 0L, contentColor, composer, 44),
                null, composer, 3462, 178
            )
            // Closes the outer full-size box.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Checks the insets from p1 the same way the other insets-taking methods do, then emits a
     * pager driven by pagerState. Each page is rendered by a composable lambda that holds the
     * insets, pageModel, the three observed states and both callbacks.
     */
    private fun renderToolbarContent(p1: Any?, p2: Any?, p3i: Int): Any {
        val pagerState = capture1 as PagerStateBase
        val pageModel = capture2 as PageContext
        val primaryState = capture3 as ObservedValue
        val secondaryState = capture4 as ObservedValue
        val tertiaryState = capture5 as ObservedValue
        val onPrimary = capture6 as Function2<*, *, *>
        val onSecondary = capture7 as Function2<*, *, *>
        val insets = p1 as InsetValues
        val composer = p2 as UiComposerImpl
        var flags = p3i
        // The insets' change status is folded into bit 4 or bit 2 when the caller set neither.
        // This is the same rule used in renderSearchField and renderSelectionState.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(insets)) 4 else 2)
        }
        if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
            // The pager is given the b.c modifier. All per-page UI is delegated to the page
            // content lambda, so this method emits no nodes of its own.
            ContentComponents.pager(
                pagerState, androidx.compose.foundation.layout.b.c, null, null, 0, 0.0F, null, null, false, null,
                null, null, null,
                ComposeRuntime.composableLambda(
                    -1008758845, true,
                    PageContentLambda(insets, pageModel, primaryState, secondaryState, tertiaryState, onPrimary, onSecondary),
                    composer
                ),
                composer, 48, 24576, 16380
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
