/*
 * Dispatches many two-argument callbacks from one class. Each instance holds a case index and two
 * captured values, and invoke casts those captures and its two arguments to the types that case
 * expects, then runs that case. Most cases are composable bodies that take a composer and a
 * changed-flags Int: they either forward both captures to a composable function or emit UI
 * directly through the composer. Case 9 measures a three-column grid, case 7 posts a notification,
 * case 12 stores text, case 22 feeds scroll deltas and case 24 reacts to player events. The
 * captures are vals fixed at construction, so an index paired with captures of the wrong types
 * fails at the cast when invoke runs.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.tooling.PreviewActivity
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.OpenMessengerResponse
import kotlin.Pair
import kotlin.Unit

/**
 * Implements the two-argument function type so an instance can be passed wherever an (Any?, Any?)
 * -> Any? callback is expected; which behavior runs depends only on caseIndex.
 */
class LambdaDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own branches; any other value
     * falls to the else branch, which expects an EntityType and a ReadableValue as captures.
     */
    val caseIndex: Byte
    /**
     * The type this must have depends on caseIndex, for example a Context for case 7 or a String
     * class name for case 25.
     */
    val firstCapture: Any?
    val secondCapture: Any?

    constructor(firstCapture: ContentModifier?, unused: ColumnsSpec?, secondCapture: HorizontalArrangement?) {
        // Fixes the index to 9, the grid measurement branch, so the captures always match that
        // branch's casts; the ColumnsSpec argument is not stored.
        caseIndex = 9
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }
    /**
     * General form with the index first; the Int argument is accepted but not stored anywhere.
     */
    constructor(caseIndex: Byte, unused: Int, firstCapture: Any?, secondCapture: Any?) {
        this.caseIndex = caseIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }
    /**
     * Same as the previous constructor with the index last; the caller must pair the index with
     * captures of the types that branch casts to.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, caseIndex: Byte) {
        this.caseIndex = caseIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }
    /**
     * Fixes the index to 17, the promo panel branch that needs a SyncStateHolder and
     * PromoCallbacks.
     */
    constructor(firstCapture: SyncStateHolder?, secondCapture: PromoCallbacks?) {
        caseIndex = 17
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * p1 and p2 mean different things per branch: a composer and changed flags for composable
     * cases, density and constraints for case 9, a bitmap for case 7, a key and text for case 12,
     * a float for case 22 and a player with its event set for case 24. Every branch returns Unit
     * except case 9, which returns the measured columns, and case 3, which can return null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex.toInt()) {
            // Builds a top bar whose title and navigation slots are composable lambdas wrapping
            // the two captures; both bar background arguments use the background token and the
            // content color uses foreground.
            0 -> {
                val title = firstCapture as TitleSource
                val backAction = secondCapture as OnBackAction
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                // shouldRun is false only when the low two bits of changed equal 2, e.g. changed =
                // 6 gives 6 and 3 = 2, while changed = 1 gives shouldRun true. When shouldExecute
                // returns false, the branch skips to the group end and keeps its earlier output.
                val shouldRun = (changed and 3) != 2
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(changed and 1, shouldRun)) {
                    // Each lambda is created with its own constant key and this composer, so the
                    // same key is used on every pass through this branch; ContentLambda indices 12
                    // and 13 choose which wrapper each one is.
                    val titleContent = ComposeSupport.composableLambda(-579790840, true, ContentLambda(title, 12.toByte()), impl)
                    val navigationContent = ComposeSupport.composableLambda(-1395838070, true, ContentLambda(backAction, 13.toByte()), impl)
                    val background = ColorTokens.colors(impl).background
                    val foreground = ColorTokens.colors(impl).foreground
                    AppBar.topBar(
                        titleContent, null, navigationContent, null, 0.0f, null,
                        BarColorDefaults.colors(background, ColorTokens.colors(impl).background, 0L, 0L, foreground, impl, 44),
                        null, impl, 390, 186
                    )
                } else {
                    // On this path the captures are cast but never used, and nothing new is
                    // emitted.
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                 val items = firstCapture as ArrayList<*>
                 val onItem = secondCapture as Function1<*, *>
                 val composer = p1 as ComposerHandle
                 // Forwarding branches like this one ignore p2 and pass the mask computed by
                 // changedFlags(1) in its place.
                 AppHelpers4.itemList(items, onItem, composer, ComposeRuntime.changedFlags(1))
                 return Unit
            }

            2 -> {
                val colorProviders = firstCapture as ColorProviders
                val content = secondCapture as FilterSpec
                val composer = p1 as ComposerHandle
                // Passes changedFlags(49) rather than 1, as cases 21, 26, 27 and 28 also do; the
                // FilterSpec capture is handed over as the content to provide.
                IntercomComposeHelpers.providedContent(colorProviders, content, composer, ComposeRuntime.changedFlags(49))
                return Unit
            }

            3 -> {
                val state = firstCapture as PropertiesState
                // Hosts a view-backed node driven by PropertiesState. It creates or reuses the
                // node, pushes density, direction, label, insets and a long run of controller
                // properties into it, then renders the captured content under a theme derived from
                // themeState.
                val themeState = state.themeState
                val content = secondCapture as Function2<*, *, *>

                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val impl = composer as DefaultComposer
                val executing = impl.shouldExecute(changed and 1, shouldRun)
                val applier = impl.applier
                if (executing) {
                    // The replace group opened here is closed by the second endGroup, after the
                    // node is finished; the first endGroup closes the node itself.
                    impl.startReplaceGroup(-1929097511)
                    // The applier is cast to Holder before the node starts so its controller, view
                    // and enabled flag can be captured by the factory and the updaters.
                    val holder = applier as Holder
                    val controller = holder.controller
                    val view: View = holder.view
                    val enabled = holder.enabled
                    // Passes 4 to setImportantForAccessibility only while accessibilityHidden is
                    // true; nothing in this block resets it when the flag later turns false.
                    if (state.accessibilityHidden.value as Boolean) {
                        view.setImportantForAccessibility(4)
                    }
                    val density = impl.consume(CompositionKeys.density) as ScreenDensity
                    val direction = impl.consume(CompositionKeys.layoutDirection) as Direction
                    // Uses the non-short-circuit or so every changed call runs on each pass; with
                    // || a true earlier result would skip the later checks.
                    val inputsChanged = impl.changed(state) or impl.changedInstance(controller) or impl.changed(density)
                    val anyChanged = impl.changedInt(direction.ordinal) or inputsChanged
                    // The factory is rebuilt when state, controller, density or the direction
                    // ordinal changed, or when no value has been remembered yet; otherwise the
                    // remembered factory is reused.
                    var factory = impl.rememberedValue()
                    if (anyChanged || factory === ComposerDefaults.empty) {
                        factory = NodeFactoryLambda(state, controller, density, direction, 1.toByte())
                        impl.updateRememberedValue(factory)
                    }
                    val createNode = factory as Function0<*>
                    if (applier !is Holder) {
                        ArrowBackIcons.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    // The factory is only handed to createNode while inserting; on later passes
                    // useNode keeps the existing node.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(createNode)
                    } else {
                        impl.useNode()
                    }
                    // Density, direction, label, insets and the sync bridge go through update with
                    // named setters, while the controller properties below go through set with
                    // indexed PropertyUpdater instances.
                    ComposeUtils.update(impl, density, PropertySetters.density)
                    ComposeUtils.update(impl, direction, PropertySetters.layoutDirection)
                    ComposeUtils.update(impl, state.label.value as String, PropertySetters.label)
                    ComposeUtils.update(impl, state.insets.value as NodeInsets, PropertyUpdater(controller, 15.toByte()))
                    // When overlay holds a value, the branch returns null instead of Unit, so none
                    // of the later setters, the group ends or the themed content run.
                    if (state.overlay.value != null) {
                        io.sentry.i2.d()
                        return null
                    }
                    // Applies controller properties through PropertyUpdater indices 16 to 20 and
                    // then 0 to 14, each index picking the property to write; the values are
                    // constants or fields of the properties() and settings() results.
                    ComposeUtils.set(impl, null, PropertyUpdater(controller, 16.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, false, PropertyUpdater(controller, 17.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, false, PropertyUpdater(controller, 18.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, false, PropertyUpdater(controller, 19.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, false, PropertyUpdater(controller, 20.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, null, PropertyUpdater(controller, 0.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, null, PropertyUpdater(controller, 1.toByte()))
                    ComposeUtils.set(impl, state.properties().first, PropertyUpdater(controller, 2.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, 21.0f, PropertyUpdater(controller, 3.toByte()))
                    state.properties()
                    ComposeUtils.set(impl, 3.0f, PropertyUpdater(controller, 4.toByte()))
                    // nodeType goes through IntPropertyUpdater, which also receives the enabled
                    // flag taken from the applier holder; the value may be null.
                    ComposeUtils.set(impl, state.nodeType.value as Int?, IntPropertyUpdater(enabled, controller))
                    // settings() is called again for each field, so each field comes from a fresh
                    // call rather than one stored result.
                    ComposeUtils.set(impl, state.settings().first, PropertyUpdater(controller, 5.toByte()))
                    state.settings()
                    ComposeUtils.set(impl, true, PropertyUpdater(controller, 6.toByte()))
                    ComposeUtils.set(impl, state.settings().second, PropertyUpdater(controller, 7.toByte()))
                    state.settings()
                    ComposeUtils.set(impl, true, PropertyUpdater(controller, 8.toByte()))
                    ComposeUtils.set(impl, state.settings().third, PropertyUpdater(controller, 9.toByte()))
                    ComposeUtils.set(impl, state.settings().fourth, PropertyUpdater(controller, 10.toByte()))
                    state.settings()
                    ComposeUtils.set(impl, true, PropertyUpdater(controller, 11.toByte()))
                    ComposeUtils.set(impl, state.settings().fifth, PropertyUpdater(controller, 12.toByte()))
                    ComposeUtils.set(impl, state.settings().sixth, PropertyUpdater(controller, 13.toByte()))
                    ComposeUtils.set(impl, state.settings().seventh, PropertyUpdater(controller, 14.toByte()))
                    // The sync bridge is applied last, after all indexed controller properties.
                    ComposeUtils.update(impl, themeState.value as SyncBridge, PropertySetters.syncBridge)
                    // Ends the node and then the replace group before the content below is
                    // composed.
                    impl.endGroup(true)
                    impl.endGroup(false)
                    Tile.finishContent(impl, 0)
                    // Renders the captured content under a theme converted from the same
                    // SyncBridge value the node has just received.
                    CardHelper.themedContent(ThemeConverter.instance.convert(themeState.value as SyncBridge), content, impl, 8)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val modifier = firstCapture as Modifier3
                val style = secondCapture as AdStyle
                val composer = p1 as ComposerHandle
                // Forwards the modifier and style unchanged, again with changedFlags(1) in place
                // of p2.
                ArrowBackIcons.styledContent(modifier, style, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            5 -> {
                val modifier = firstCapture as Modifier3
                val spec = secondCapture as ContentSpec
                val composer = p1 as ComposerHandle
                DetailContent.detail(modifier, spec, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            6 -> {
                val conversation = firstCapture as Conversation
                val modifier = secondCapture as Modifier3
                val composer = p1 as ComposerHandle
                // Passes the conversation first and the modifier second, reversing the order in
                // which the captures are stored.
                ConversationCards.conversationCard(conversation, modifier, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            7 -> {
                val context = firstCapture as Context
                val pushData = secondCapture as DeepLinkPushData
                val bitmap = p1 as Bitmap?
                if (bitmap != null) {
                    val notification: Notification = IntercomComposeHelpers.buildNotification(context, pushData, bitmap, true)
                    // The notification id is the hash code of the push key, so two pushes with the
                    // same key get the same id.
                    val hashCode = pushData.key.hashCode()
                    val notifier = PushNotifier.notifier
                    val id = hashCode
                    // The notifications are handed over as a one-entry map keyed by that id,
                    // together with the shared notifier.
                    UiUtils.showNotifications(context, MapFactory.of(Pair(id, notification)), notifier)
                }
                return Unit
            }

            8 -> {
                 val sheet = firstCapture as SheetModel
                 val onChange = secondCapture as Function1<*, *>
                 val composer = p1 as ComposerHandle
                 IntercomComposeHelpers.sheetContent(sheet, onChange, composer, ComposeRuntime.changedFlags(1))
                 return Unit
            }

            9 -> {
                val padding = firstCapture as ContentModifier
                val arrangement = secondCapture as HorizontalArrangement
                // This branch is a measurement callback rather than a composable: p1 is the
                // density used to convert dp values to pixels and p2 holds the constraints.
                val density = p1 as ScreenDensity
                val constraints = p2 as LayoutConstraints

                // 1. Basic validation & layout direction
                if (LayoutConstraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    // An unbounded width is only reported; measurement continues with
                    // Int.MAX_VALUE as the maximum width.
                    ErrorReporter3.reportError("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // Direction is fixed to Ltr, so start and end padding are always resolved in
                // left-to-right order here.
                val direction = Direction.Ltr

                // 2. Compute sizes and spacing
                val startPadding = LayoutModifiers.startPadding(padding, direction)
                val horizontalPadding = LayoutModifiers.endPadding(padding, direction) + startPadding
                val available = LayoutConstraints.maxWidth(constraints.value) - density.roundToPx(horizontalPadding)
                // Two spacing gaps are removed because three columns have two gaps between them,
                // e.g. maxWidth 1000, padding 20 + 20 and spacing 8 give available 960 and content
                // 944.
                val content = available - density.roundToPx(arrangement.spacing()) * 2
                val base = content / 3
                // Continuing the example, 944 / 3 gives base 314 and remainder 2, so the sizes
                // become 315, 315 and 314 and still sum to 944.
                val remainder = content % 3

                // 3. Prepare arrays for column sizes and positions
                val sizes = IntArray(3)
                for (index in 0 until 3) {
                    // A negative base, when padding and spacing exceed the width, sets every
                    // column to 0 instead of a negative size.
                    sizes[index] = if (base < 0) 0 else base + if (index < remainder) 1 else 0
                }

                val positions = IntArray(3)
                // arrange receives available, the width before the spacing was removed, and writes
                // the column offsets into positions.
                arrangement.arrange(density, available, sizes, Direction.Ltr, positions)

                // Returns offsets and sizes together; this is the only branch that returns
                // something other than Unit or null.
                return Holder2(positions, sizes, 3.toByte())
            }

            10 -> {
                val loadingState = firstCapture as LoadingState
                val modifier = secondCapture as Modifier3
                val composer = p1 as ComposerHandle
                MatchScreenContent.loadingScreen(loadingState, modifier, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            11 -> {
                val content = firstCapture as FilterSpec
                val data = secondCapture as MatchDataWrapper

                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                // When not skipping, invokes the captured content with the data and a zero mask;
                // the content never sees the caller's flags.
                if ((composer as DefaultComposer).shouldExecute(changed and 1, shouldRun)) {
                    content.invoke(data, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val builder = firstCapture as Builder
                val item = secondCapture as Item

                val key = p1 as EntryKey
                val text = p2 as String

                // The builder gets the text before it is stored in the item's source under the two
                // parts of the key.
                builder.accept(text)
                item.source.store().put(key.first, key.second, text)
                return Unit
            }

            13 -> {
                 val prompt = firstCapture as ActionPrompt
                 val onAction = secondCapture as Function0<*>
                 val composer = p1 as ComposerHandle
                 Tile.actionPrompt(prompt, onAction, composer, ComposeRuntime.changedFlags(1))
                 return Unit
            }
            14 -> {
                val statistics = firstCapture as RefereeStatistics
                val modifier = secondCapture as Modifier3
                val composer = p1 as ComposerHandle
                LineupComposables.refereeStats(statistics, modifier, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            15 -> {
                val stateHolder = firstCapture as ReactiveStateHolder
                val slot = secondCapture as SlotContent

                 val composer = p1 as ComposerHandle
                 // Forwards the state holder and slot; p2 is ignored as in the other forwarding
                 // branches.
                 ChipRow.chipRow(stateHolder, slot, composer, ComposeRuntime.changedFlags(1))
                 return Unit
            }

            16 -> {
                val card = firstCapture as OpenMessengerResponse.NewConversationData.HomeCard
                val onClick = secondCapture as Function0<*>

                val composer = p1 as ComposerHandle
                NewConversationCardsKt.homeCard(card, onClick, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            17 -> {
                // Lays out a box that holds a title, a horizontal list of items and a footer
                // column with enable and dismiss buttons.
                val syncState = firstCapture as SyncStateHolder
                val callbacks = secondCapture as PromoCallbacks

                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    val element = ComposeSupport.defaultElement
                    val modifier = EmptyModifier.instance
                    val rootModifier = ComposeSupport.withElement(modifier, element)
                    val contentAlignment = Alignments.contentAlignment
                    val boxPolicy = BoxPolicies.measurePolicy(contentAlignment, false)
                    // Each node takes its compound key hash, local map and materialized modifier
                    // just before startReusableNode; the column below repeats the same steps in
                    // the same order.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposeSupport.materializeModifier(impl, rootModifier)
                    impl.startReusableNode()
                    val inserting = impl.inserting
                    // The same node factory is used for the outer box and the nested column.
                    val nodeFactory = LayoutNode.R
                    if (inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeProvider.setMeasurePolicy
                    ComposeUtils.set(impl, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeProvider.setLocalMap
                    ComposeUtils.set(impl, localMap, setLocalMap)
                    val setKeyHash = ComposeNodeProvider.setKeyHash
                    ComposeUtils.set(impl, keyHash, setKeyHash)
                    // initNode runs after the measure policy, local map and key hash are set and
                    // before the modifier is applied.
                    ComposeUtils.initNode(impl)
                    val setModifier = ComposeNodeProvider.setModifier
                    ComposeUtils.set(impl, materialized, setModifier)
                    val boxScope = IconSource.instance
                    val alignedModifier = boxScope.align(modifier, contentAlignment)
                    // Aligns the title inside the box and pads it 16 on top and 8 below.
                    val titleModifier = LayoutModifiers.padding(alignedModifier, 0.0f, 16.0f, 0.0f, 8.0f, 5)
                    Header.title(titleModifier, impl, 0)
                    val items = UiHelpers.collectAsState(syncState.itemsFlow(), impl, 0)
                    var remembered = impl.rememberedValue()
                    if (remembered === ComposerDefaults.empty) {
                        // The selection state is seeded from the first collected items value only;
                        // it is created once and is not refreshed when items changes.
                        remembered = StateFactory.stateOf(items.value as List<*>)
                        impl.updateRememberedValue(remembered)
                    }
                    val selection = remembered as ObservableValue
                    val rowAlignment = Alignments.rowAlignment
                    val paddedRow = LayoutModifiers.padding(modifier, 0.0f, 56.0f, 0.0f, 0.0f, 13)
                    val rowModifier = androidx.compose.foundation.layout.b.e(paddedRow, 1.0f)
                    val itemsChanged = impl.changed(items)
                    var rowContent = impl.rememberedValue()
                    // The row content lambda is rebuilt whenever items changed, so it always sees
                    // the current list together with the same selection state.
                    if (itemsChanged || rowContent === ComposerDefaults.empty) {
                        rowContent = ListUpdateLambda(items, selection)
                        impl.updateRememberedValue(rowContent)
                    }
                    ArrowBackIcons.lazyRow(rowModifier, null, null, null, rowAlignment, null, false, null, rowContent as Function1<*, *>, impl, 196614, 478)
                    val background = ColorTokens.colors(impl).background
                    // The footer column spaces its children 16 apart.
                    val arrangement = SpacedArrangement(16.0f, true, ArrangeLambda(0.toByte()))
                    val footerModifier = boxScope.align(modifier, Alignments.footerAlignment)

                    val backgroundChanged = impl.changedLong(background)
                    var drawBlock = impl.rememberedValue()
                    // The draw block is rebuilt only when the background color's Long value
                    // changed or nothing is remembered yet.
                    if (backgroundChanged || drawBlock === ComposerDefaults.empty) {
                        drawBlock = ColorDrawLambda(10.toByte(), background)
                        impl.updateRememberedValue(drawBlock)
                    }
                    val columnModifier = LayoutModifiers.padding(LayoutModifiers.drawBackground(footerModifier, drawBlock as Function1<*, *>), 16.0f, 0.0f, 16.0f, 8.0f, 2)
                    val columnPolicy = ColumnPolicies.measurePolicy(arrangement, Alignments.columnAlignment, impl, 6)
                    val columnKeyHash = impl.compoundKeyHash.hashCode()
                    val columnLocalMap = impl.currentLocalMap()
                    val columnMaterialized = ComposeSupport.materializeModifier(impl, columnModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.set(impl, columnPolicy, setMeasurePolicy)
                    ComposeUtils.set(impl, columnLocalMap, setLocalMap)
                    ProgramUtils.setKeyHash(columnKeyHash, impl, setKeyHash, impl)
                    ComposeUtils.set(impl, columnMaterialized, setModifier)
                    // promoContent is obtained for the News status; together with scope and
                    // alignmentKind from composition locals it keys the enable action.
                    val promoContent = PromoContent.rememberContent(syncState, MatchStatus.News, impl, 48)
                    val scope = impl.consume(NavArguments.local) as Scope
                    val alignmentKind = impl.consume(ScreenName.local) as AlignmentKind
                    val capturesChanged = impl.changed(syncState) or impl.changed(promoContent) or impl.changed(callbacks)
                    val scopeChanged = impl.changedInstance(scope) or capturesChanged
                    val anyChanged = impl.changedInt(alignmentKind.ordinal) or scopeChanged
                    var enableAction = impl.rememberedValue()
                    // The enable action is rebuilt when any of syncState, promoContent, callbacks,
                    // scope or the alignment ordinal changed, and always captures the current
                    // selection.
                    if (anyChanged || enableAction === ComposerDefaults.empty) {
                        enableAction = EnableActionLambda(syncState, promoContent, callbacks, scope, alignmentKind, selection)
                        impl.updateRememberedValue(enableAction)
                    }
                    val onEnable = enableAction as Function0<*>
                    // Each button gets a height of 48, full width and its own tag string.
                    val enableHeight = androidx.compose.foundation.layout.b.g(modifier, 48.0f)
                    val enableWidth = androidx.compose.foundation.layout.b.e(enableHeight, 1.0f)
                    val enableModifier = androidx.compose.ui.platform.a.a(enableWidth, "newspromo:enable")
                    Buttons.filledButton(
                        onEnable, enableModifier, false, null,
                        ButtonColorDefaults.colors(ColorTokens.colors(impl).accent, 0L, 0L, 0L, impl, 14),
                        null, null, null, PromoSlots.enableLabel, impl, 805306368, 492
                    )
                    val stateChanged = impl.changed(syncState)
                    val dismissChanged = impl.changed(callbacks) or stateChanged
                    var dismissAction = impl.rememberedValue()
                    // The dismiss action depends only on syncState and callbacks, so it survives
                    // changes to items or scope.
                    if (dismissChanged || dismissAction === ComposerDefaults.empty) {
                        dismissAction = ActionLambda(syncState, callbacks, 20.toByte())
                        impl.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>
                    val dismissHeight = androidx.compose.foundation.layout.b.g(modifier, 48.0f)
                    val dismissWidth = androidx.compose.foundation.layout.b.e(dismissHeight, 1.0f)
                    val dismissModifier = androidx.compose.ui.platform.a.a(dismissWidth, "newspromo:dismiss")
                    Buttons.textButton(onDismiss, dismissModifier, false, null, null, null, null, PromoSlots.dismissLabel, impl, 805306368, 508)
                    // Closes the column node and then the box node, matching the two
                    // startReusableNode calls above.
                    impl.endGroup(true)
                    impl.endGroup(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val syncState = firstCapture as SyncStateHolder
                val modifier = secondCapture as Modifier3
                val composer = p1 as ComposerHandle
                // Forwards the sync holder and modifier to the banner with changedFlags(1).
                Banner.syncBanner(syncState, modifier, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            19 -> {
                val card = firstCapture as CardModel
                val modifier = secondCapture as Modifier3
                val composer = p1 as ComposerHandle
                CardViews.card(card, modifier, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            20 -> {
                val settingsScope = firstCapture as CachedSettingsScope
                val action = secondCapture as SettingsAction
                val composer = p1 as ComposerHandle
                // Forwards the settings scope and action to the row; p2 is ignored.
                ComposableRowWidget.settingsRow(settingsScope, action, composer, ComposeRuntime.changedFlags(1))
                return Unit
            }

            21 -> {
                 val uri = firstCapture as Uri
                 val modifier = secondCapture as Modifier3
                 val composer = p1 as ComposerHandle
                 // Uses changedFlags(49) like case 2, passing the image Uri and modifier.
                 ComposableRowWidget.imageRow(uri, modifier, composer, ComposeRuntime.changedFlags(49))
                 return Unit
            }

            22 -> {
                val holder = firstCapture as FloatHolder
                val handler = secondCapture as DragHandler
                // holder.value tracks how much of the drag has been applied. E.g. with holder at
                // 10 and p1 at 25, delta is 15; if scrollBy consumes 5, holder becomes 15, so the
                // next call at 25 retries the remaining 10.
                val floatValue = p1 as Float
                val delta = floatValue - holder.value
                val consumed = handler.target.scrollBy(delta)
                holder.value += consumed
                return Unit
            }

            23 -> {
                val search = firstCapture as SearchModel
                val query = secondCapture as ObservableValue
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as DefaultComposer
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    // A search in progress wins over text; a non-empty query shows a clear button;
                    // otherwise a search icon is shown. Each branch has its own replace-group key,
                    // so switching branches replaces the previous content.
                    if (((search.status as ReadableValue).value as TeamSearchState) == TeamSearchState.InProgress) {
                        impl.startReplaceGroup(-2054997564)
                        val spinnerModifier = androidx.compose.foundation.layout.b.o(EmptyModifier.instance, 24.0f)
                        Spinners.circular(spinnerModifier, ColorTokens.colors(impl).foreground, 2.0f, 0L, 0, 0.0f, impl, 390, 56)
                        impl.endGroup(false)
                    } else if ((query.value as CharSequence).length > 0) {
                        impl.startReplaceGroup(-2054991004)
                        var onClear = impl.rememberedValue()
                        // The clear action is created once, captures the query state object, and
                        // is not rebuilt while this group stays in the composition.
                        if (onClear === ComposerDefaults.empty) {
                            onClear = ClearTextLambda(query, 2.toByte())
                            impl.updateRememberedValue(onClear)
                        }
                        UiKit.iconButton(onClear as Function0<*>, null, false, null, null, ClearSlots.clearIcon, impl, 1572870, 62)
                        impl.endGroup(false)
                    } else {
                        impl.startReplaceGroup(-2054982215)
                        val icon = ComposeUtils.searchIcon()
                        // Only the search icon carries a content description; the spinner and the
                        // clear button are given none here.
                        IconView.icon(icon, "Search", null, ColorTokens.colors(impl).foreground, impl, 48, 4)
                        impl.endGroup(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                 val viewState = firstCapture as PlayerViewState
                 val player = secondCapture as PlayerHandle

                 val eventPlayer = p1 as PlayerHandle
                 val events = p2 as PlayerEventSet
                 // Updates player view state from an event set; each tested bit is a flag in the
                 // events object, and several may be set at once.
                 val flags = events.flags
                 // With bit 25 set, a new snapshot of the captured player is stored only if the
                 // event player has a known video size and its playback state is not 1.
                 if (flags.bits.get(25)) {
                     val engine = eventPlayer as PlayerEngine
                     engine.verifyThread()
                     if (engine.videoSize != FrameSize.unknown && engine.playbackState() != 1) {
                         val snapshot = PlayerViewState.snapshotOf(player)
                         viewState.snapshot.setValue(snapshot)
                     }
                 }
                 // Bit 26 clears the ready flag regardless of the other bits.
                 if (flags.bits.get(26)) {
                     viewState.setReady(false)
                 }
                 if (flags.bits.get(2)) {
                     val engine = player as PlayerEngine
                     // The timeline is read only when command 17 is available; otherwise it is
                     // treated as empty, which clears the remembered period uid and refreshes.
                     val timeline: MediaTimeline = if (engine.isCommandAvailable(17)) {
                         engine.timeline()
                     } else {
                         MediaTimeline.empty
                     }
                     if (timeline.isEmpty()) {
                         viewState.periodUid = null
                         viewState.refresh(player)
                     } else {
                         val period = TimelinePeriod()
                         // With command 30 available and at least one track group, the current
                         // period's uid is remembered and the view refreshed.
                         if (engine.isCommandAvailable(30) && !engine.tracks().groups.isEmpty()) {
                             viewState.periodUid = timeline.getPeriod(engine.currentPeriodIndex(), period, true).uid
                             viewState.refresh(player)
                         } else {
                             // Otherwise a remembered uid is kept, with no refresh, while its
                             // period exists and belongs to the current window; a missing period
                             // or a different window clears it, and no uid just refreshes.
                             val periodUid = viewState.periodUid
                             if (periodUid != null) {
                                 val periodIndex = timeline.indexOfPeriod(periodUid)
                                 if (periodIndex != -1) {
                                     val windowIndex = timeline.getPeriod(periodIndex, period, false).windowIndex
                                     if (engine.currentWindowIndex() != windowIndex) {
                                         viewState.periodUid = null
                                         viewState.refresh(player)
                                     }
                                 } else {
                                     viewState.periodUid = null
                                     viewState.refresh(player)
                                 }
                             } else {
                                 viewState.refresh(player)
                             }
                         }
                     }
                 }
                 return Unit
            }

            25 -> {
                 val className = firstCapture as String
                 val methodName = secondCapture as String

                 val composer = p1 as ComposerHandle
                 val changed = p2 as Int

                 val previewValue = PreviewActivity.v
                 val shouldRun = (changed and 3) != 2
                 if ((composer as DefaultComposer).shouldExecute(changed and 1, shouldRun)) {
                     // Renders the composable named by the captured class and method names when
                     // not skipping.
                     PreviewRenderer.render(className, methodName, composer)
                 } else {
                     composer.skipToGroupEnd()
                 }
                 return Unit
            }

            26 -> {
                val result = firstCapture as NullableResult
                val modifier = secondCapture as Modifier3
                val composer = p1 as ComposerHandle
                // Like cases 27 and 28, forwards a row model and modifier to a widget with
                // changedFlags(49).
                WidgetUiHelpers.resultWidget(result, modifier, composer, ComposeRuntime.changedFlags(49))
                return Unit
            }

            27 -> {
                 val suspension = firstCapture as PlayerSuspension
                 val modifier = secondCapture as Modifier3
                 val composer = p1 as ComposerHandle
                 WidgetUiHelpers.suspensionWidget(suspension, modifier, composer, ComposeRuntime.changedFlags(49))
                 return Unit
            }

            28 -> {
                 val injury = firstCapture as InjuryRow
                 val modifier = secondCapture as Modifier3
                 val composer = p1 as ComposerHandle
                 // Forwards the injury row to its widget with the same mask as cases 26 and 27.
                 WidgetUiHelpers.injuryWidget(injury, modifier, composer, ComposeRuntime.changedFlags(49))
                 return Unit
            }

            else -> {
                val entityType = firstCapture as EntityType
                val selected = secondCapture as ReadableValue
                val composer = p1 as ComposerHandle

                val changed = p2 as Int
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val impl = composer as DefaultComposer
                // Shows a count label "n / total", where n comes from a derived state over
                // selected and entityType and total is the number of entities of that type.
                if (impl.shouldExecute(skipFlag, shouldRun)) {
                    var counter = impl.rememberedValue()
                    if (counter === ComposerDefaults.empty) {
                        // The derived state is remembered once and not keyed, so a different
                        // selected or entityType passed in later keeps the first one's derivation.
                        counter = DerivedStates.derivedOf(CountLambda(selected, entityType, 4.toByte()))
                        impl.updateRememberedValue(counter)
                    }
                    // The derived value is read as a Number and truncated with toInt; e.g. 3 of 10
                    // entities prints "3 / 10".
                    val label = ((counter as ReadableValue).value as Number).toInt().toString() + " / " + UiKit.entities(entityType).size
                    TextComponent.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.body, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
