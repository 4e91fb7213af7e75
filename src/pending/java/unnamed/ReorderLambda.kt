/*
 * Four-argument callback whose mode is fixed by which constructor ran: the first fills only the
 * reorder fields, the second only the page fields, and each leaves the other set null. invoke
 * branches on variant and force-unwraps only the fields of its own mode. In reorder mode the
 * incoming positions are one-based over the three sections laid end to end, and the two boundaries
 * in state and secondaryEnd turn them into indices within one list. In page mode the same state
 * field instead receives the selected page's list state while the page composes.
 */
package unnamed

/**
 * Variant 0 moves an entry inside one of three sections and saves the order;
 * variant 1 renders the entry list of one page.
 */
class ReorderLambda : QuadFunction {
    /**
     * 0 is set by the reorder constructor and 1 by the page constructor; any value other than 0
     * takes the page branch in invoke.
     */
    private val variant: Byte

    /** End of the first section (variant 0) or holder of the page's list state (variant 1). */
    private val state: MutableValue

    /**
     * Reorder-mode fields: the three section lists, the boundary after the second section, and the
     * sink, flag and state passed on to saveOrder; all are null in page mode.
     */
    private val primaryItems: ItemStateList?
    private val secondaryItems: ItemStateList?
    private val tertiaryItems: ItemStateList?
    private val secondaryEnd: MutableValue?
    private val orderSink: OrderSink?
    private val orderFlag: ReadableValue?
    private val orderState: MutableValue?

    private val selection: ItemList?
    private val pageState: PagerPageState?
    private val groups: PageGroups?
    private val spacing: ContentSpacing?
    private val callbacks: EntryCallbacks?
    private val handler: EntryHandler?
    private val onEvent: Function1<Any?, Any?>?

    constructor(
        primaryItems: ItemStateList,
        secondaryItems: ItemStateList,
        tertiaryItems: ItemStateList,
        state: MutableValue,
        secondaryEnd: MutableValue,
        orderSink: OrderSink,
        orderFlag: ReadableValue,
        orderState: MutableValue,
    ) {
        variant = 0
        this.primaryItems = primaryItems
        this.secondaryItems = secondaryItems
        this.tertiaryItems = tertiaryItems
        this.state = state
        this.secondaryEnd = secondaryEnd
        this.orderSink = orderSink
        this.orderFlag = orderFlag
        this.orderState = orderState
        selection = null
        pageState = null
        groups = null
        spacing = null
        callbacks = null
        handler = null
        onEvent = null
    }

    /**
     * Page-mode constructor; its fields feed the list content, and state is written only when the
     * composed page is the selected one.
     */
    constructor(
        selection: ItemList,
        pageState: PagerPageState,
        groups: PageGroups,
        spacing: ContentSpacing,
        callbacks: EntryCallbacks,
        handler: EntryHandler,
        onEvent: Function1<Any?, Any?>,
        state: MutableValue,
    ) {
        variant = 1
        this.selection = selection
        this.pageState = pageState
        this.groups = groups
        this.spacing = spacing
        this.callbacks = callbacks
        this.handler = handler
        this.onEvent = onEvent
        this.state = state
        primaryItems = null
        secondaryItems = null
        tertiaryItems = null
        secondaryEnd = null
        orderSink = null
        orderFlag = null
        orderState = null
    }

    /**
     * Reorder mode reads arg1 as the source position and arg3 as the target and ignores arg2 and
     * arg4; page mode reads the four arguments as scope, page key, composer and change bits.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (variant) {
            0.toByte() -> {
                val primary = primaryItems!!
                val secondary = secondaryItems!!
                val tertiary = tertiaryItems!!
                val secondaryEnd = this.secondaryEnd!!
                // The section is picked by from alone, and to is mapped with that same section's
                // offset: with state 4 and secondaryEnd 7, position 2 maps to primary index 1, 5
                // to secondary index 0, and 8 to tertiary index 0.
                val from = arg1 as Int
                val to = arg3 as Int
                try {
                    if (from < (state.value as Number).toInt()) {
                        val item = primary.removeAt(from - 1) as PrimaryEntry
                        item.id
                        // If inserting at the target throws, the item is put back at its old index
                        // before rethrowing, so the list keeps its previous order.
                        try {
                            primary.add(to - 1, item)
                        } catch (e: Exception) {
                            primary.add(from - 1, item)
                            throw e
                        }
                    } else if (from < (secondaryEnd.value as Number).toInt()) {
                        val fromIndex = from - (state.value as Number).toInt() - 1
                        val toIndex = to - (state.value as Number).toInt() - 1
                        val item = secondary.removeAt(fromIndex) as SecondaryEntry
                        item.id
                        try {
                            secondary.add(toIndex, item)
                        } catch (e: Exception) {
                            secondary.add(fromIndex, item)
                            throw e
                        }
                    } else {
                        val fromIndex = from - (secondaryEnd.value as Number).toInt() - 1
                        val toIndex = to - (secondaryEnd.value as Number).toInt() - 1
                        val item = tertiary.removeAt(fromIndex) as TertiaryEntry
                        item.id
                        try {
                            tertiary.add(toIndex, item)
                        } catch (e: Exception) {
                            tertiary.add(fromIndex, item)
                            throw e
                        }
                    }
                    // Reached only after the move succeeded; an exception from saveOrder is still
                    // swallowed by the outer catch, with the lists already reordered.
                    saveOrder(primary, secondary, tertiary, orderSink!!, orderFlag!!, orderState!!)
                } catch (e: Exception) {
                    // a failed move leaves the lists as they are
                }
                return Unit
            }
            else -> {
                val selection = this.selection!!
                val pageState: PageState = this.pageState!!
                val groups = this.groups!!
                val spacing = this.spacing!!
                val callbacks = this.callbacks!!
                val handler = this.handler!!
                val onEvent = this.onEvent!!
                arg1 as PageScope
                val page = arg2 as PageKey
                val composer = arg3 as UiComposerImpl
                var changed = arg4 as Int
                // When bits 0x30 say nothing about the page, composer.changed(page) decides: 32 if
                // it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(page)) 32 else 16
                }
                // False only when the masked bits equal 144: an incoming 0x80 with an unchanged
                // page becomes 0x90 and gives false, while an incoming 0 becomes 16 and gives
                // true.
                val parametersChanged = (changed and 0x91) != 144
                // When the composer declines to execute, the whole group is skipped through
                // skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // A list state is obtained for every page, but only the page matching
                    // elementFor(pages, selection) publishes it into state.
                    val listState = rememberListState(0, composer, 0, 3)
                    if (elementFor(pageState.pages(), selection) == page) {
                        state.value = listState
                    }
                    // A page key missing from groups renders as an empty list instead of failing.
                    val group = groups[page] as List<*>?
                    val entries = toItemList(group ?: emptyList<Any?>())
                    // The non-short-circuit or makes every changed() call run each time, so the
                    // sequence of checks stays the same on every pass.
                    val invalid = composer.changed(callbacks) or composer.changed(handler) or
                            composer.changed(entries) or composer.changed(onEvent)
                    // The content lambda is rebuilt only when an input changed or nothing is
                    // remembered yet (ComposerDefaults.empty); otherwise the remembered one is
                    // reused.
                    var content = composer.rememberedValue()
                    if (invalid || content === ComposerDefaults.empty) {
                        content = ItemsContent(entries, callbacks, handler, onEvent)
                        composer.updateRememberedValue(content)
                    }
                    verticalList(null, listState, spacing, null, null, null, false, null, content as Function1<*, *>, composer, 0, 505)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
