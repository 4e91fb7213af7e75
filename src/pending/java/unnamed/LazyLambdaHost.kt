/*
 * Packs twenty-four different lambda bodies into one TriFunction. The constructor stores two
 * captured values and a kind byte. invoke casts first, second and the three call arguments to
 * whatever types the selected branch expects, then runs that branch. Most branches are composable
 * bodies that take the composer from p2 and change flags from p3, and they either draw their
 * content or call skipToGroupEnd. Branch 15 returns a String, branches 18 and 21 return a
 * modifier, branch 1 forwards to a coroutine helper and branch 17 draws into a path. Every branch
 * relies on its remember and group calls running in the same order on each pass.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode
import java.text.NumberFormat
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Holds the captured values of one of several composable lambdas; [kind] selects which body runs.
class LazyLambdaHost(
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?,
    @JvmField
    val kind: Byte,
) : TriFunction {
    /**
     * kind is widened with toInt, so each byte value from 0 to 22 picks its own branch and every
     * other value, negative ones included, falls to the final else. If kind does not match the
     * captured values, the first `as` cast throws a ClassCastException rather than running another
     * body.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val value = first as String?
            val onClick = second as ButtonHandler
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            // Bit 0 of flags is passed on its own, and the second argument is false only when bit
            // 4 is set and bit 0 is clear. For example, flags 16 gives 0 and false, flags 17 gives
            // 1 and true, and flags 0 gives 0 and true. shouldExecute's answer decides between
            // drawing the content and calling skipToGroupEnd, and most branches below repeat this
            // same test.
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The label is resolved through the composer on every run of this body and is not
                // remembered.
                val label = ResourceText.string(composer, 2131821985)
                // The click lambda is rebuilt only when onClick differs from the last composition
                // or the slot is still empty on first composition. Otherwise the remembered
                // instance is passed again, so textAction receives the same reference.
                val handlerChanged = composer.changed(onClick)
                var action = composer.rememberedValue()
                if (handlerChanged || action === ComposerValues.empty) {
                    action = ClickLambdas(onClick, 0.toByte())
                    composer.updateRememberedValue(action)
                }
                // The second argument is true exactly when the captured value is null.
                CommonUi.textAction(label, value == null, action as () -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // This branch is not composable. p1 and p2 are ignored, second is the element handed
            // to onUndelivered, and p3 must be a CoroutineContext or the cast throws.
            val onUndelivered = first as (Any?) -> Unit
            SharedCalls.callUndeliveredElement(onUndelivered, second, p3 as CoroutineContext)
            Unit
        }
        2 -> {
            val build = first as (Any?) -> Unit
            val style = second as ItemListStyle
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The collector has no key, so it is created on first composition and then reused
                // on every later run.
                var collectorValue = composer.rememberedValue()
                if (collectorValue === ComposerValues.empty) {
                    collectorValue = ItemCollector()
                    composer.updateRememberedValue(collectorValue)
                }
                val collector = collectorValue as ItemCollector
                // Clearing before build runs means each pass starts from an empty list. Without
                // it, items from earlier passes would pile up in the reused collector.
                collector.items.clear()
                build.invoke(collector)
                // render draws only what build added during this run, using the captured style.
                collector.render(style, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val item = first as AgendaItem
            val styles = second as EventStyles
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // Every remembered value in this branch is keyed on item alone, so both flags and
                // all four strings recompute together when item changes and stay cached otherwise.
                // The rememberedValue calls consume slots in call order, so adding, removing or
                // moving one shifts every later slot.
                val showRangeChanged = composer.changed(item)
                var showRange = composer.rememberedValue()
                if (showRangeChanged || showRange === ComposerValues.empty) {
                    val status = item.status
                    // The range line is shown only for Live or After items that carry a
                    // currentRange. Any other status yields false even when a range exists.
                    showRange = if (status == EventStatus.Live || status == EventStatus.After) {
                        item.counts?.currentRange != null
                    } else {
                        false
                    }
                    composer.updateRememberedValue(showRange)
                }
                if (showRange as Boolean) {
                    // Each outcome opens its own keyed replace group, with an empty one on the
                    // false path. Switching showRange therefore swaps whole groups, so neither
                    // path reads the other path's remembered slots.
                    composer.startReplaceGroup(2042306428)
                    val startChanged = composer.changed(item)
                    var startValue = composer.rememberedValue()
                    if (startChanged || startValue === ComposerValues.empty) {
                        val range = item.counts?.currentRange
                        // The start is formatted with the default-locale NumberFormat. For
                        // example, a range [1200, 3400] gives 1,200 here and 3,400 below in an
                        // English locale. A null range falls back to 0, although showRange is
                        // already false for the same item in that case.
                        startValue = NumberFormat.getInstance().format(
                            if (range != null) (range[0] as Number).toInt() else 0
                        )
                        composer.updateRememberedValue(startValue)
                    }
                    val start = startValue as String
                    val endChanged = composer.changed(item)
                    var endValue = composer.rememberedValue()
                    if (endChanged || endValue === ComposerValues.empty) {
                        val range = item.counts?.currentRange
                        endValue = NumberFormat.getInstance().format(
                            if (range != null) (range[1] as Number).toInt() else 0
                        )
                        composer.updateRememberedValue(endValue)
                    }
                    val end = endValue as String
                    // The two numbers are joined with a spaced en dash, so the example above
                    // yields 1,200 – 3,400 in rangeStyle.
                    TextParts.textLine("$start \u2013 $end", null, styles.rangeStyle, 0, composer, 0, 10)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2042430397)
                    composer.endGroup(false)
                }
                val showPriorChanged = composer.changed(item)
                var showPrior = composer.rememberedValue()
                // This uses the same rule as showRange, but for priorRange. An item can therefore
                // show the current range, the prior one, both or neither.
                if (showPriorChanged || showPrior === ComposerValues.empty) {
                    val status = item.status
                    showPrior = if (status == EventStatus.Live || status == EventStatus.After) {
                        item.counts?.priorRange != null
                    } else {
                        false
                    }
                    composer.updateRememberedValue(showPrior)
                }
                if (showPrior as Boolean) {
                    composer.startReplaceGroup(2042493327)
                    val startChanged = composer.changed(item)
                    var startValue = composer.rememberedValue()
                    if (startChanged || startValue === ComposerValues.empty) {
                        val range = item.counts?.priorRange
                        startValue = NumberFormat.getInstance().format(
                            if (range != null) (range[0] as Number).toInt() else 0
                        )
                        composer.updateRememberedValue(startValue)
                    }
                    val priorStart = startValue as String
                    val endChanged = composer.changed(item)
                    var endValue = composer.rememberedValue()
                    if (endChanged || endValue === ComposerValues.empty) {
                        val range = item.counts?.priorRange
                        endValue = NumberFormat.getInstance().format(
                            if (range != null) (range[1] as Number).toInt() else 0
                        )
                        composer.updateRememberedValue(endValue)
                    }
                    val priorEnd = endValue as String
                    // The prior range is wrapped in parentheses, e.g. (900 – 1,100), and drawn in
                    // priorRangeStyle below the current range.
                    TextParts.textLine("($priorStart \u2013 $priorEnd)", null, styles.priorRangeStyle, 0, composer, 0, 10)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2042629789)
                    composer.endGroup(false)
                }
                // The details are drawn after both optional lines, whatever the status.
                AgendaParts.details(item, styles, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val entries = first as List<*>
            val onAction = second as AgendaActions
            val composer = p2 as ComposerCore
            var flags = p3 as Int
            // When bits 1 and 2 of flags hold no answer yet, the branch works out whether p1
            // changed and records 4 for changed or 2 for unchanged. It uses changedInstance when
            // bit 3 is set and changed otherwise. For example, flags 0 with a changed p1 becomes
            // 4.
            if ((flags and 6) == 0) {
                flags = flags or if (if ((flags and 8) == 0) composer.changed(p1) else composer.changedInstance(p1)) 4 else 2
            }
            // This test covers bits 0, 1 and 4. Only a value with bits 1 and 4 set and bit 0
            // clear, such as 18, gives false, so skipping needs an unchanged p1.
            if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                // The number format is fetched once before the loop and passed to every row.
                val format = Formats.rememberNumberFormat(composer)
                for (entry in entries) {
                    // Rows are emitted in list order with no key group. Each row gets a fresh
                    // ItemOptions built from OptionDefaults.standard, and an element that is not
                    // an AgendaEntry throws at the cast.
                    AgendaUi.agendaRow(entry as AgendaEntry, format, onAction, ItemOptions(OptionDefaults.standard), composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val host = first as AdHost
            val onClose = second as () -> Unit
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // This takes the current value collected from host.ads.state on this pass and
                // casts it to AdState.
                val adState = SharedComposables.collectAsState(host.ads.state, composer, 0).value as AdState
                val modifier = Spacing.paddingEdges(
                    androidx.compose.foundation.layout.b.e(BaseModifier.empty, 1.0f),
                    0.0f, 40.0f, 0.0f, 0.0f, 13
                )
                // The upgrade callback is keyed on host only. onClose is passed through as
                // captured, without being remembered.
                val hostChanged = composer.changed(host)
                var onUpgradeClick = composer.rememberedValue()
                if (hostChanged || onUpgradeClick === ComposerValues.empty) {
                    onUpgradeClick = AdActions(host, 12.toByte())
                    composer.updateRememberedValue(onUpgradeClick)
                }
                // The flag argument 48 is the same value the final else branch passes to the same
                // panel.
                SharedCalls.adPanel(adState, modifier, onClose, onUpgradeClick as () -> Unit, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val starredEvents = first as ItemList
            val onClick = second as (Any?) -> Unit
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The header style is computed again on every run rather than remembered.
                val style = TextUnits.headerStyle()
                SectionUi.sectionHeader(ResourceText.string(composer, 2131821786), null, style, null, composer, 0, 10)
                // withIndex supplies each row's position so the last row can be told apart.
                for ((index, element) in starredEvents.withIndex()) {
                    val event = element as EventEntry
                    // A movable group keyed by EventRef(event.id) ties each row's composition
                    // state to its event rather than to its position. Reordering starredEvents
                    // therefore moves rows instead of rebuilding them, and each group must be
                    // closed before the next row starts.
                    composer.startMovableGroup(-1237211737, EventRef(event.id))
                    // Only the row whose index equals size - 1 gets 8.0f as its fourth edge value.
                    // With three events, index 2 gets 8.0f while indices 0 and 1 get 0.0f. An
                    // empty list draws only the header.
                    EventRows.starredEventRow(
                        event,
                        Spacing.paddingEdges(
                            androidx.compose.foundation.layout.b.e(BaseModifier.empty, 1.0f),
                            0.0f,
                            0.0f,
                            0.0f,
                            if (index == starredEvents.size - 1) 8.0f else 0.0f,
                            7
                        ),
                        onClick,
                        composer,
                        0
                    )
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val allItems = first as ObservedState
            val selection = second as MutableObservedState
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val selected = selection.value as List<*>
                // Checked while at least one selected entry is still among all entries.
                val checked = selected.any { (allItems.value as List<*>).contains(it) }
                val title = ResourceText.string(composer, 2131821998)
                // The subtitle reads both states again rather than reusing selected. For example,
                // 2 selected out of 5 entries gives 2 / 5.
                val subtitle = (selection.value as List<*>).size.toString() + " / " + (allItems.value as List<*>).size
                val modifier = androidx.compose.foundation.layout.b.e(BaseModifier.empty, 1.0f)
                // changedBoolean and changed are joined with `or`, not `||`, so both checks run
                // and record their values on every pass even when the first already reports a
                // change.
                val keysChanged = composer.changedBoolean(checked) or composer.changed(allItems)
                var onToggle = composer.rememberedValue()
                if (keysChanged || onToggle === ComposerValues.empty) {
                    // The toggle captures checked when it is built, which is why checked is one of
                    // its keys. A new toggle appears whenever checked flips.
                    onToggle = SelectAllToggle(checked, allItems, selection)
                    composer.updateRememberedValue(onToggle)
                }
                SelectionUi.selectAllRow(title, subtitle, checked, modifier, onToggle as () -> Unit, composer, 3072)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val state = first as LoadState
            val onClick = second as (Any?) -> Unit
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // This builds a column layout node by hand. The measure policy, key hash, locals
                // and materialized modifier are gathered first. The node is then created while
                // inserting, or reused on later passes.
                val policy = ColumnPolicies.columnPolicy(SharedComposables.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.localMap()
                val materialized = ComposeKit.materialize(composer, BaseModifier.empty)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNode.R)
                } else {
                    composer.useNode()
                }
                // The node properties are set in a fixed order: measure policy, local map, key
                // hash, finishKeyHash, then the modifier. Branches 13 and 16 follow the same
                // order.
                NodeUpdater.set(composer, policy, NodeProps.measurePolicy)
                NodeUpdater.set(composer, locals, NodeProps.localMap)
                NodeUpdater.set(composer, keyHash, NodeProps.keyHash)
                NodeUpdater.finishKeyHash(composer)
                NodeUpdater.set(composer, materialized, NodeProps.modifier)
                // The section header is the first child of the column, ahead of any loaded or
                // placeholder rows.
                SectionUi.sectionHeader(ResourceText.string(composer, 2131820715), null, null, null, composer, 0, 14)
                // The outer group wraps both state checks. The inner group holds only the loaded
                // list, so its presence or absence does not shift the loading rows' slots.
                composer.startReplaceGroup(-767385072)
                composer.startReplaceGroup(-767396699)
                // Loaded and loading are tested separately. A state that is neither shows only the
                // header, and a LoadedState with no items draws no rows.
                if (state is LoadedState) {
                    val items = state.items as ItemList
                    composer.startReplaceGroup(-767396118)
                    for (item in items) {
                        ItemRows.itemRow(
                            item as FeedItem, null, FixedInsets(16.0f, 8.0f, 8.0f, 8.0f), 0.0f,
                            ListColors.itemColors(0.0f, null, ElevationMode.None, null, composer, 23),
                            RowVariants.standard, onClick, composer, 196992, 10
                        )
                    }
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                if (state is LoadingState) {
                    composer.startReplaceGroup(-767384429)
                    // Three placeholder rows while loading.
                    repeat(3) {
                        val padding = FixedInsets(16.0f, 8.0f, 8.0f, 8.0f)
                        val colors = ListColors.itemColors(0.0f, null, ElevationMode.None, null, composer, 23)
                        ItemRows.placeholderRow(
                            LoadingState(null), null, padding, 0.0f, colors,
                            RowVariants.placeholder, EmptyCallbacks.ignore, composer, 1769856, 10
                        )
                    }
                    composer.endGroup(false)
                }
                composer.endGroup(false)
                // endGroup(true) closes the node opened by startReusableNode, after all replace
                // groups have been closed in reverse order of opening. Leaving any group open
                // would leave the composer's group stack unbalanced.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val onSkip = first as SkipHandler
            val isScreenReady = second as MutableObservedState
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The skip button appears only once the captured state's value is true. The false
                // path opens an empty group of its own, so the two outcomes keep separate group
                // keys.
                if (isScreenReady.value as Boolean) {
                    composer.startReplaceGroup(-92058917)
                    Effects.button(
                        onSkip,
                        androidx.compose.ui.platform.a.a(BaseModifier.empty, "onboarding:skip"),
                        false,
                        null,
                        null,
                        null,
                        CommonUi.skipLabel,
                        composer,
                        805306416,
                        508
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-91786954)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val fieldText = first as MutableObservedState
            val onCancel = second as CancelHandler
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // onValueChange has no key and is built once. It keeps the fieldText captured on
                // first composition, even if a later call supplies a different state in first.
                val text = fieldText.value as String
                var onValueChange = composer.rememberedValue()
                if (onValueChange === ComposerValues.empty) {
                    onValueChange = ValueSetters(fieldText, 18.toByte())
                    composer.updateRememberedValue(onValueChange)
                }
                // The field's trailing content is a composable lambda built from onCancel and
                // fieldText under a fixed key. The field's current text is read from fieldText on
                // each run.
                Inputs.labeledField(
                    text,
                    onValueChange as (Any?) -> Unit,
                    ResourceText.string(composer, 2131821847),
                    null,
                    false,
                    ComposeKit.composableLambda(672721188, true, ContentLambdas(onCancel, fieldText, 23.toByte()), composer),
                    composer,
                    1597488,
                    40
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val updateManager = first as AppRepository
            val version = second as MutableObservedState
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The store flag is read on every run of this body, so the dialog is shown or
                // dropped according to its value at that pass.
                val store = AppLocator.store
                if (store.updateCheckEnabled) {
                    composer.startReplaceGroup(1411672152)
                    // The callback is built once from the version state with no key.
                    var onUpdateFinished = composer.rememberedValue()
                    if (onUpdateFinished === ComposerValues.empty) {
                        onUpdateFinished = ValueSetters(version, 19.toByte())
                        composer.updateRememberedValue(onUpdateFinished)
                    }
                    // updateManager is handed straight to the dialog together with the remembered
                    // callback.
                    UpdateUi.updateDialog(updateManager, onUpdateFinished as (Any?) -> Unit, composer, 48)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1411775940)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val viewModel = first as AppRepository
            val changelog = second as ObservedState
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The producer is rebuilt whenever viewModel changes. produceState is given an
                // empty string as its initial value.
                val repositoryChanged = composer.changed(viewModel)
                var producer = composer.rememberedValue()
                if (repositoryChanged || producer === ComposerValues.empty) {
                    producer = ChangelogLoader(1.toByte(), null, viewModel)
                    composer.updateRememberedValue(producer)
                }
                val latestChangelog = Producers.produceState(composer, "", producer as (Any?, Any?) -> Any?)
                // Text is shown only when the observed changelog list is non-empty and the
                // produced text is non-empty. Otherwise a spacer built from 24.0f is drawn. For
                // example, a list with two entries and a produced value still at the initial empty
                // string draws the spacer.
                if ((changelog.value as List<*>).isNotEmpty() && (latestChangelog.value as String).length > 0) {
                    composer.startReplaceGroup(-975016387)
                    val text = latestChangelog.value as String
                    val modifier = androidx.compose.foundation.layout.b.e(
                        Spacing.paddingAll(BaseModifier.empty, 16.0f),
                        1.0f
                    )
                    // The changelog text uses the theme's mutedText color at 13 sp inside 16.0f of
                    // padding on every side.
                    TextUi.text(
                        text, modifier, AppTheme.colors(composer).mutedText, TextUnits.sp(13), null, 0L,
                        TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 261096
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-974724863)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.b.g(BaseModifier.empty, 24.0f))
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val currentTheme = first as ThemeSettings
            val selection = second as ObservedState
            val padding = p1 as InsetValues
            val composer = p2 as ComposerCore
            var flags = p3 as Int
            // Only padding is checked here: 4 is stored when it changed and 2 when it did not.
            // These bits then feed the same 0x13 test as branch 4.
            if ((flags and 6) == 0) {
                flags = flags or if (!composer.changed(padding)) 2 else 4
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                // The column scrolls with a remembered scroll state and is inset by padding as
                // adjusted through InsetMath with four zero values.
                val modifier = Spacing.paddingValues(
                    ComposeKit.scrollArea(BaseModifier.empty, ComposeKit.rememberScroll(composer), null, true, true),
                    InsetMath.adjusted(padding, 0.0f, 0.0f, 0.0f, 0.0f, composer, 7)
                )
                val policy = ColumnPolicies.columnPolicy(SharedComposables.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.localMap()
                val materialized = ComposeKit.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNode.R)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeProps.measurePolicy)
                NodeUpdater.set(composer, locals, NodeProps.localMap)
                NodeUpdater.set(composer, keyHash, NodeProps.keyHash)
                NodeUpdater.finishKeyHash(composer)
                NodeUpdater.set(composer, materialized, NodeProps.modifier)
                // A title in 16.0f of padding comes first, followed by one selectable row per
                // theme choice.
                val title = ResourceText.string(composer, 2131820757)
                val titleModifier = Spacing.paddingAll(BaseModifier.empty, 16.0f)
                val titleStyle = ThemeTokens.titleStyle
                TextUi.text(
                    title, titleModifier, AppTheme.colors(composer).titleText, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064
                )
                composer.startReplaceGroup(542521805)
                // The rows follow ThemeChoice.entries in declaration order, inside one replace
                // group. Because the entry count is fixed, each row's remembered onSelect lands in
                // the same slot on every pass.
                for (option in ThemeChoice.entries) {
                    // The keys are the currentTheme instance and the option's ordinal, joined with
                    // `or` so both checks always run.
                    val keysChanged = composer.changedInstance(currentTheme) or composer.changedInt(option.ordinal)
                    var onSelect = composer.rememberedValue()
                    if (keysChanged || onSelect === ComposerValues.empty) {
                        onSelect = ThemeSelect(currentTheme, option, 6.toByte())
                        composer.updateRememberedValue(onSelect)
                    }
                    val rowModifier = androidx.compose.foundation.b.c(BaseModifier.empty, false, null, onSelect as () -> Unit, 15)
                    // Each row takes a label lambda for its option and a trailing lambda built
                    // from option and selection, each under its own fixed key. The row modifier
                    // carries onSelect.
                    ListRows.listRow(
                        ComposeKit.composableLambda(-279024599, true, ThemeLabel(option, 1.toByte()), composer),
                        rowModifier,
                        ComposeKit.composableLambda(1713514758, true, ContentLambdas(option, selection, 29.toByte()), composer),
                        null,
                        null,
                        null,
                        composer,
                        3078,
                        500
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val priceFormatter = first as NumberFormat
            val storeProduct = second as StoreProduct
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // A spacer built from 8.0f comes before the price.
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.s(BaseModifier.empty, 8.0f))
                // The price is formatted with the captured formatter on every run, so its currency
                // and locale are whatever that formatter was set up with.
                val price = priceFormatter.format(storeProduct.price)
                val color = AppTheme.colors(composer).accentText
                TextUi.text(
                    price, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ThemeTokens.priceStyle, composer, 0, 0, 131066
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val subtitle = first as String?
            val selection = second as MutableObservedState
            val current = p1 as List<*>
            val composer = p2 as ComposerCore
            // Unlike most branches, this one returns a String and reads no flags. p1 is the list
            // to compare, and the whole body sits in one replace group.
            composer.startReplaceGroup(-1056554828)
            var text = ""
            // `==` compares the lists by content, so a different list instance with the same
            // elements still counts as current. For example, current [a, b] with selection [a, b]
            // returns subtitle, or an empty string when subtitle is null.
            if (current == selection.value as List<*>) {
                // The matching path opens an empty group under its own key before using subtitle.
                composer.startReplaceGroup(-1736904803)
                composer.endGroup(false)
                if (subtitle != null) {
                    text = subtitle
                }
            } else {
                // When the lists differ, the string from groupedString is returned whatever
                // subtitle holds.
                text = GroupHelpers.groupedString(composer, -1736903754, 2131820612, composer, false)
            }
            composer.endGroup(false)
            text
        }
        16 -> {
            val items = first as Set<*>
            val onClick = second as FilterChipHandler
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val modifier = Spacing.paddingSymmetric(BaseModifier.empty, 0.0f, 8.0f, 1)
                val policy = ColumnPolicies.columnPolicy(
                    SpacedArrangement(8.0f, true, SpacingAlign(0.toByte())),
                    Alignments.start,
                    composer,
                    6
                )
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.localMap()
                val materialized = ComposeKit.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNode.R)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, policy, NodeProps.measurePolicy)
                NodeUpdater.set(composer, locals, NodeProps.localMap)
                NodeUpdater.set(composer, keyHash, NodeProps.keyHash)
                NodeUpdater.finishKeyHash(composer)
                NodeUpdater.set(composer, materialized, NodeProps.modifier)
                // The outer group wraps both phases below. The inner group holds only the lookups
                // and closes before any chip is drawn.
                composer.startReplaceGroup(702849096)
                composer.startReplaceGroup(702847397)
                // Phase one turns each filter ref into a LoadState, with the list sized to
                // items.size up front. Phase two draws one chip per state.
                val states = ArrayList<LoadState>(items.size)
                for (item in items) {
                    val ref = item as FilterRef
                    // Each ref type gets its own keyed group, so a set that mixes types keeps each
                    // lookup's slots apart. EventRef opens a second nested group and reads the
                    // repository from Locals.repository.
                    val state: LoadState = when (ref) {
                        is EventRef -> {
                            composer.startReplaceGroup(-1661975044)
                            val eventId = ref.id
                            composer.startReplaceGroup(-382390671)
                            val loaded = EventStates.eventState(
                                composer.consume(Locals.repository) as AppRepository,
                                eventId,
                                composer,
                                0
                            ).value as LoadState
                            composer.endGroup(false)
                            composer.endGroup(false)
                            loaded
                        }
                        is CategoryRef -> {
                            composer.startReplaceGroup(-1661973731)
                            val loaded = NodeUpdater.categoryState(ref.id, composer, 0)
                            composer.endGroup(false)
                            loaded
                        }
                        is SourceRef -> {
                            composer.startReplaceGroup(-1661972453)
                            val loaded = SourceStates.sourceState(ref.id, composer, 0)
                            composer.endGroup(false)
                            loaded
                        }
                        is TagRef -> {
                            composer.startReplaceGroup(-1661971039)
                            val loaded = TagStates.tagState(ref.id, composer, 0)
                            composer.endGroup(false)
                            loaded
                        }
                        else -> throw ComposeErrors.noWhenBranch(-1661975811, composer, false)
                    }
                    states.add(state)
                }
                composer.endGroup(false)
                // index counts chips in the order of states, which were added in the set's
                // iteration order. RemoveFilterAt therefore receives the position of the chip's
                // ref. For example, three refs give chips 0, 1 and 2.
                var index = 0
                for (state in states) {
                    val contentPadding = Spacing.insetsOf(16.0f, 0.0f, 4.0f, 0.0f, 10)
                    val colors = ChipColors.defaults(composer)
                    // onRemove is rebuilt when onClick or the index changes. Both checks always
                    // run because `or` does not short-circuit.
                    val keysChanged = composer.changed(onClick) or composer.changedInt(index)
                    var onRemove = composer.rememberedValue()
                    if (keysChanged || onRemove === ComposerValues.empty) {
                        onRemove = RemoveFilterAt(onClick, index, 4.toByte())
                        composer.updateRememberedValue(onRemove)
                    }
                    // Every chip gets the same content padding, default chip colors and the
                    // remembered remove callback for its index.
                    Chips.filterChip(state, null, contentPadding, 64.0f, colors, onRemove as (Any?) -> Unit, composer, 3456, 2)
                    index++
                }
                composer.endGroup(false)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val density = first as DensityScale
            val progress = second as Animator
            // This draws a rounded rectangle into path. Here p1 is a PathBuilder and p2 a
            // SizeValue, not a composer, and no flags are read.
            val path = p1 as PathBuilder
            val size = p2 as SizeValue
            // Corner radius shrinks as the progress value grows.
            val radius = density.toPixels((1.0f - (progress.current() as Number).toFloat()) * ShapeDimens.cornerRadius)
            val bounds = RectMath.rectOf(0L, size.packed)
            // The radius's raw bits go into both halves of one Long, so unpacking the high half
            // and the low half gives radiusX and radiusY equal to that same radius.
            val packedRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
            val radiusX = Float.fromBits((packedRadius shr 32).toInt())
            val radiusY = Float.fromBits((packedRadius and 0xffffffffL).toInt())
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // The two radii are packed again the same way, and that single value is used for all
            // four corners. Every corner therefore gets the same circular radius.
            val corner = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
            PathBuilder.addRoundedRect(path, RoundedRect(left, top, right, bottom, corner, corner, corner, corner))
            Unit
        }
        18 -> {
            val targetProvider = first as () -> Any?
            val applyModifier = second as (Any?) -> Any?
            val composer = p2 as ComposerCore
            // This branch returns a modifier: applyModifier receives a reader lambda and its
            // result is the branch's value. All remembering happens inside one replace group.
            composer.startReplaceGroup(759876635)
            var target = composer.rememberedValue()
            // The derived target state has no key, so it is created once. A later targetProvider
            // arriving at the same slot is not picked up.
            if (target === ComposerValues.empty) {
                target = StateFactory.derivedOf(targetProvider)
                composer.updateRememberedValue(target)
            }
            val targetState = target as ObservedState
            var animatorValue = composer.rememberedValue()
            // The animator is created once and starts at the target's value from the moment of
            // creation. The effect below is built from both targetState and animator.
            if (animatorValue === ComposerValues.empty) {
                val initial = targetState.value as OffsetValue
                val converter = AnimConverters.offset
                val threshold = OffsetValue(AnimConverters.threshold)
                animatorValue = Animator(initial, converter, threshold, 8)
                composer.updateRememberedValue(animatorValue)
            }
            val animator = animatorValue as Animator
            val animatorChanged = composer.changedInstance(animator)
            var effect = composer.rememberedValue()
            if (animatorChanged || effect === ComposerValues.empty) {
                effect = EffectLambdas(targetState, animator, null, 19.toByte())
                composer.updateRememberedValue(effect)
            }
            // The effect is launched with Unit as its key.
            Effects.launchedEffect(composer, Unit, effect as (Any?, Any?) -> Any?)
            val animationState = animator.animationState
            val stateChanged = composer.changed(animationState)
            var reader = composer.rememberedValue()
            // The reader is keyed on animator.animationState, so applyModifier gets a new lambda
            // only when that state object changes.
            if (stateChanged || reader === ComposerValues.empty) {
                reader = AnimatorReader(animationState, 9.toByte())
                composer.updateRememberedValue(reader)
            }
            val modifier = applyModifier.invoke(reader as () -> Any?)
            composer.endGroup(false)
            modifier
        }
        19 -> {
            val label = first as CardModel
            val image = second as ImageSource
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                CardUi.card(
                    label,
                    image,
                    AspectModifiers.aspectRatio(
                        androidx.compose.foundation.layout.b.e(
                            Spacing.paddingEdges(BaseModifier.empty, 0.0f, 0.0f, 0.0f, 16.0f, 7),
                            1.0f
                        ),
                        6.4f
                    ),
                    null,
                    null,
                    composer,
                    0,
                    12
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val query = first as MutableObservedState
            val owner = second as InputController
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val text = query.value as String
                var onValueChange = composer.rememberedValue()
                if (onValueChange === ComposerValues.empty) {
                    onValueChange = ValueSetters(query, 26.toByte())
                    composer.updateRememberedValue(onValueChange)
                }
                Inputs.labeledField(
                    text,
                    onValueChange as (Any?) -> Unit,
                    ResourceText.string(composer, 2131821848),
                    null,
                    false,
                    ComposeKit.composableLambda(-2086050724, true, FieldTrailing(owner, query, 18.toByte()), composer),
                    composer,
                    1597488,
                    40
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val controller = first as GestureCallbacks
            val key = second as GestureKey
            val composer = p2 as ComposerCore
            // Like branch 18, this returns a modifier, with every remembered value inside one
            // replace group.
            composer.startReplaceGroup(-102778667)
            var scopeValue = composer.rememberedValue()
            if (scopeValue === ComposerValues.empty) {
                // The coroutine scope and the anchor state, which starts as null, have no keys and
                // are kept for the life of this slot.
                scopeValue = Effects.createScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as ScopeHolder
            var anchorValue = composer.rememberedValue()
            if (anchorValue === ComposerValues.empty) {
                anchorValue = States.mutableOf(null)
                composer.updateRememberedValue(anchorValue)
            }
            val anchor = anchorValue as MutableObservedState
            // The gesture handler is keyed on the holder returned here rather than on controller
            // itself.
            val latestController = States.rememberUpdated(controller, composer)
            val keyChanged = composer.changed(key)
            var onDispose = composer.rememberedValue()
            if (keyChanged || onDispose === ComposerValues.empty) {
                // The dispose listener is rebuilt when key changes and passed to disposableEffect
                // under that same key.
                onDispose = DisposeListener(anchor, key, 15.toByte())
                composer.updateRememberedValue(onDispose)
            }
            Effects.disposableEffect(key, onDispose as (Any?) -> Any?, composer)
            // The handler has three keys: the scope instance, key, and the controller holder. All
            // three checks run because `or` does not short-circuit.
            val handlerKeysChanged = composer.changedInstance(scope) or composer.changed(key) or
                composer.changed(latestController)
            var handler = composer.rememberedValue()
            if (handlerKeysChanged || handler === ComposerValues.empty) {
                handler = GestureHandler(scope, anchor, key, latestController)
                composer.updateRememberedValue(handler)
            }
            // key is also passed to pointerInput, so the pointer input and the remembered handler
            // share the same key.
            val modifier = PointerInput.pointerInput(BaseModifier.empty, key, handler as PointerInputEventHandler)
            composer.endGroup(false)
            modifier
        }
        22 -> {
            val uiState = first as StatsUiState
            val onEditWidgetCategories = second as (Any?) -> Unit
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                // The fling is remembered per decay and is used both for nested scrolling and for
                // the scroll modifier itself.
                val scrollState = ComposeKit.rememberScroll(composer)
                val decay = Decays.rememberDecay(composer)
                val decayChanged = composer.changed(decay)
                var flingValue = composer.rememberedValue()
                if (decayChanged || flingValue === ComposerValues.empty) {
                    flingValue = DecayFling(decay)
                    composer.updateRememberedValue(flingValue)
                }
                val fling = flingValue as DecayFling
                // The four flows are collected in a fixed order, which fixes their slots.
                // statsContent takes nations before laender, the reverse of their collection
                // order.
                val cumulativeState = SharedComposables.collectAsState(uiState.cumulativeFlow, composer, 0)
                val lifetimeStatsState = SharedComposables.collectAsState(uiState.lifetimeStatsFlow, composer, 0)
                val laenderState = SharedComposables.collectAsState(uiState.laenderFlow, composer, 0)
                val nationsState = SharedComposables.collectAsState(uiState.nationsFlow, composer, 0)
                // The content scrolls vertically with the remembered fling and has 16.0f of
                // horizontal-style symmetric padding as first value, while onEditWidgetCategories
                // is passed through unchanged.
                StatsUi.statsContent(
                    uiState,
                    cumulativeState.value as LoadState,
                    nationsState.value as LoadState,
                    laenderState.value as LoadState,
                    lifetimeStatsState.value as LoadState,
                    Spacing.paddingSymmetric(
                        ComposeKit.scrollWithFling(
                            ScrollEffects.nestedFling(BaseModifier.empty, scrollState, fling),
                            scrollState,
                            fling,
                            10
                        ),
                        16.0f,
                        0.0f,
                        2
                    ),
                    onEditWidgetCategories,
                    composer,
                    0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Any kind not matched above, negative bytes included, lands here. It draws the same
            // ad panel as branch 5, but its state comes from uiState.ads.state.
            val uiState = first as StatsUiState
            val onClose = second as () -> Unit
            val flags = p3 as Int
            val composer = p2 as ComposerCore
            if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                val adState = SharedComposables.collectAsState(uiState.ads.state, composer, 0).value as AdState
                val modifier = Spacing.paddingEdges(
                    androidx.compose.foundation.layout.b.e(BaseModifier.empty, 1.0f),
                    0.0f, 40.0f, 0.0f, 0.0f, 13
                )
                // The upgrade callback is keyed on uiState and rebuilt only when uiState changes.
                val stateChanged = composer.changed(uiState)
                var onUpgradeClick = composer.rememberedValue()
                if (stateChanged || onUpgradeClick === ComposerValues.empty) {
                    onUpgradeClick = StatsActions(uiState, 6.toByte())
                    composer.updateRememberedValue(onUpgradeClick)
                }
                SharedCalls.adPanel(adState, modifier, onClose, onUpgradeClick as () -> Unit, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
