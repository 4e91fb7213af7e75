/*
 * Packs many small one-argument callbacks into one class. The constructor captures two values and
 * a kind, and each invoke casts first, second and the argument to the types that kind expects,
 * then runs that branch. Most branches return Unit. Kinds 2, 17, 18, 26, 27 and 28 return an
 * object built from the captured values, kind 7 returns a Boolean, and kind 15 returns a
 * TimingConfig copy for phones and tablets. A kind given values that do not fit its casts throws
 * on the first cast that fails.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager

import androidx.compose.ui.node.LayoutNode

import java.io.File
import java.io.IOException

import kotlin.coroutines.EmptyCoroutineContext

class MultiLambda2(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(o1: Any?): Any? {
        // o2 stays null unless kind 15 assigns it. Kind 12 uses it as the null that clears the
        // selection, and kind 15 returns it on the unmatched device path.
        var o2: Any? = null

        when (kind.toInt()) {
            0 -> {
                val b: AccessibilityStateObserver = first as AccessibilityStateObserver
                val c: AccessibilityManager = second as AccessibilityManager
                // Only ON_RESUME does anything, and every other event just returns Unit. On
                // resume, the manager's current enabled flag is copied into enabledState before
                // the observer registers, so the state is current even before any change event
                // arrives.
                if (o1 as LifecycleEvent? == LifecycleEvent.ON_RESUME) {
                    val z: Boolean = c.isEnabled()
                    b.enabledState.setValue(z)
                    c.addAccessibilityStateChangeListener(b)
                    val d = b.touchExplorationListener
                    // The touch exploration listener is optional; when present, its flag is seeded
                    // from the manager and then it is registered.
                    if (d != null) {
                        val flag: Boolean = c.isTouchExplorationEnabled()
                        d.enabledState.setValue(flag)
                        c.addTouchExplorationStateChangeListener(d)
                    }
                    // The services listener is only wired on API 33 and above, and only when
                    // present; both of its flags are seeded from the manager before registration.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val e = b.servicesListener
                        if (e != null) {
                            e.setPrimaryServiceEnabled(AccessibilityStateObserver.isPrimaryServiceEnabled(c))
                            e.setSecondaryServiceEnabled(AccessibilityStateObserver.isSecondaryServiceEnabled(c))
                            AccessibilityCompat33.addServicesStateChangeListener(c, e)
                        }
                    }
                }
                var result = Unit
                return result
            }
            1 -> {
                val b: PickerLauncher = first as PickerLauncher
                val c: PickerRequest = second as PickerRequest
                val uri: Uri = o1 as Uri
                val a1 = b.callback
                // The picked Uri is passed to the callback as its string form, together with the
                // request's extra.
                val a2: String = uri.toString()
                a1.onResult(PickerResults.of(a2, c.extra))
                var result = Unit
                return result
            }
            2 -> {
                val b: Lifecycle = first as Lifecycle
                val c: LifecycleCallbacks = second as LifecycleCallbacks
                o1 as EffectScope
                // A fresh NetworkState2 and observer are made on every call. The observer is added
                // to the lifecycle, and the state, callbacks, lifecycle and observer all go into
                // the returned ObserverDisposable.
                val dl: NetworkState2 = NetworkState2(0)
                val oh1: LifecycleEventHandler2 = LifecycleEventHandler2(c, dl, 0)
                b.addObserver(oh1)
                var result = ObserverDisposable(dl, c, b, oh1)
                return result
            }
            3 -> {
                val b: LayoutNode = first as LayoutNode
                val c: Modifier2 = second as Modifier2
                val mod: Modifier2 = o1 as Modifier2
                // The incoming modifier comes first and the captured one is appended after it, so
                // the captured modifier's elements follow the incoming ones in the node's chain.
                val comb: Modifier2 = mod.then(c)
                b.modifier = comb
                var result = Unit
                return result
            }
            4 -> {
                val b: CoroutineScope2 = first as CoroutineScope2
                val c: UiEventHandler = second as UiEventHandler
                val wk: UiEvent? = o1 as UiEvent?
                CardHelper.launch(b, null, null, EventSuspendLambdas(wk, c, null, 10), 3)
                var result = Unit
                return result
            }
            5 -> {
                val b: OffsetValue = first as OffsetValue
                val c: BlockGraphicsLayerModifier = second as BlockGraphicsLayerModifier
                val j: ChangeSet? = o1 as ChangeSet?
                ChangeSet.placeWithLayer(j, b, 0, 0, c.block, 4)
                var result = Unit
                return result
            }
            6 -> {
                val b: PathWrapper = first as PathWrapper
                val c: Brush2 = second as Brush2
                val k: ContentDrawScope = o1 as ContentDrawScope
                // Content is drawn first, so the path with the captured brush is painted over it.
                k.drawContent()
                DrawScope.drawPath(k, b, c, 0f, null, 60)
                var result = Unit
                return result
            }
            7 -> {
                val b: List<*> = first as List<*>
                val c: Gender = second as Gender
                val i: MatchProto = o1 as MatchProto
                val tournamentId = i.tournamentId
                val flag: Boolean
                // A match passes when its tournament id, wrapped as LongId, is in the list;
                // otherwise it passes only when its sex equals the captured gender. For example, a
                // list holding LongId(5) passes any match in tournament 5, while a match in
                // tournament 7 passes only with the same gender.
                if (b.contains(LongId(tournamentId))) {
                    flag = true
                } else {
                    val sex: Gender = i.sex
                    flag = sex == c
                }
                return flag
            }
            8 -> {
                val b: Function2<CalendarId, String, Unit> = first as Function2<CalendarId, String, Unit>
                val c: CalendarId = second as CalendarId
                val param2: String = o1 as String
                // Forwards the captured calendar id and the incoming string unchanged.
                b.invoke(c, param2)
                var result = Unit
                return result
            }
            9 -> {
                val b: Function1<Any?, Any?> = first as Function1<Any?, Any?>
                val c: TimedItem = second as TimedItem
                val event: ItemEvent? = o1 as ItemEvent?
                b.invoke(c.item())
                var result = Unit
                return result
            }
            10 -> {
                val b: Repository = first as Repository
                val c: StateHolder2 = second as ComputedState
                val target: String = o1 as String
                // Linear search for the position of the first ArrayHolder whose key equals target,
                // ending at -1 when none does. For example, keys a, b, c with target c leave i at
                // 2, and target z leaves -1.
                var i = 0
                val iterator0 = (c.getValue() as List<*>).iterator()
                while (true) {
                    if (!iterator0.hasNext()) {
                        i = -1
                        break
                    }
                    if ((iterator0.next() as ArrayHolder).key == target) {
                        break
                    }
                    i++
                }
                // A scroll is launched only for a found position, so an unknown key does nothing.
                if (i >= 0) {
                    ScoreSource.launchScrollToIndex(b, i)
                }
                var result = Unit
                return result
            }
            11 -> {
                val b: CacheStore = first as CacheStore
                val c: CacheEditor = second as CacheEditor
                val io: IOException = o1 as IOException
                // The editor is aborted while holding the cache store's monitor, so the abort
                // cannot interleave with other code that synchronizes on the same store. The
                // exception itself is not inspected.
                synchronized(b) {
                    c.abort()
                }
                var result = Unit
                return result
            }
            12 -> {
                val b: LineupFilterState = first as LineupFilterState
                val c: Activity2 = second as Activity2
                val rb: Visibility2 = o1 as Visibility2
                // flag2 is computed before the selection changes, so it reflects the filter as it
                // was when the option was tapped and decides which event is logged. For example,
                // tapping the option equal to currentFilter() logs DeactivateLineupFilter, and any
                // other option logs ActivateLineupFilter.
                val flag2: Boolean = rb == b.currentFilter()
                val s: String = PositionUtils.filterType(rb)
                val a1 = b.selectedType
                // selecting the active type again clears it
                a1.setValue(if (s != a1.getValue() as String?) s else o2)
                if (!flag2) {
                    val ar1: Analytics = c.host.analytics()
                    val type_s: String = PositionUtils.filterType(rb)
                    ar1.tracker.logEvent("ActivateLineupFilter", Maps2.singletonMap(Pair("type", type_s)))
                } else {
                    val ar1: Analytics = c.host.analytics()
                    val type_s: String = PositionUtils.filterType(rb)
                    ar1.tracker.logEvent("DeactivateLineupFilter", Maps2.singletonMap(Pair("type", type_s)))
                }
                var result = Unit
                return result
            }
            13 -> {
                val b: HandlerDispatcher = first as HandlerDispatcher
                val c: SwitchRunnable = second as SwitchRunnable
                val e: Throwable? = o1 as Throwable?
                b.handler.removeCallbacks(c)
                var result = Unit
                return result
            }
            14 -> {
                val b: HttpCall2 = first as HttpCall2
                val c: HttpResponse = second as HttpResponse
                val e: Throwable? = o1 as Throwable?
                if (e != null) {
                    b.monitor.emit(ArrowBackIcons.failure, c)
                }
                var result = Unit
                return result
            }
            15 -> {
                val b: User = first as User
                val c: AppComponent = second as AppComponent
                val wj1: TimingConfig = o1 as TimingConfig
                val a1: String = b.id
                val b1: Device = ContentScaleHelper.classify(c.requireContext()).device
                val string: String
                // Phone and Tablet map to their platform strings; any other device value goes to
                // noWhenBranchMatched and then returns o2, which is still null here.
                when (b1) {
                    Device.Phone -> {
                        string = "android_phone"
                    }
                    Device.Tablet -> {
                        string = "android_tablet"
                    }
                    else -> {
                        Errors2.noWhenBranchMatched()
                        return o2
                    }
                }
                // the mask keeps every field of wj1 except the two passed in
                o2 = TimingConfig.copyWithMask(wj1, false, false, a1, string, null, null, false, false, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f, false, false, false, 8388583)
                return o2
            }
            16 -> {
                val b: OffsetSink = first as OffsetSink
                val c: DragCallbacks = second as DragCallbacks
                val asarg: AnimationController = o1 as AnimationController
                val a1: Number = asarg.getValue() as Number
                // The offset is set before onUpdate runs, so the callback sees the new value.
                b.setOffset(a1.toFloat())
                c.onUpdate.invoke()
                var result = Unit
                return result
            }
            17 -> {
                val b: SaveableStateEntry = first as SaveableStateEntry
                val c: Any? = second
                val wf: EffectScope? = o1 as EffectScope?
                b.keys.add(c)
                var result = DisposableEntries(b, c, 0)
                return result
            }
            18 -> {
                val b: SaveableRegistry = first as SaveableRegistry
                val c: SaveableValidator = second as SaveableValidator
                val map: Map<String, List<Any?>>? = o1 as Map<String, List<Any?>>?
                var result = SaveableStateEntry(b, map, c)
                return result
            }
            19 -> {
                val b: SyncStateHolder = first as SyncStateHolder
                val c: OnBackAction = second as OnBackAction
                val ht: NavGraphBuilder2 = o1 as NavGraphBuilder2
                val rw: RouteContentRenderer = RouteContentRenderer(b, c, 0)
                // Registers a single composable at the route "." rendered by RouteContentRenderer.
                DensityUtils.composable(ht, ".", null, null, null, null, null, ComposableLambdaImpl(-196891355, true, rw), 254)
                var result = Unit
                return result
            }
            20 -> {
                val b: SyncStateHolder = first as SyncStateHolder
                val c: Scope = second as Scope
                val ht: NavGraphBuilder2 = o1 as NavGraphBuilder2
                // Builds the settings graph. Each composable route gets its own LambdaHost variant
                // wrapped in a ComposableLambdaImpl, and the two menu routes use
                // TypedActionInvoker through UiHelpers.menuRoute. Routes with braces, such as
                // category, type, id and referrer, declare those placeholders in their patterns.
                val ow: LambdaHost = LambdaHost(b, c, 10)
                DensityUtils.composable(ht, ".", null, null, null, null, null, ComposableLambdaImpl(1295638602, true, ow), 254)
                val ow1: LambdaHost = LambdaHost(b, c, 3)
                DensityUtils.composable(ht, "following?referrer={referrer}", null, null, null, null, null, ComposableLambdaImpl(738436851, true, ow1), 254)
                val ow2: LambdaHost = LambdaHost(b, c, 4)
                DensityUtils.composable(ht, "pushSettings?referrer={referrer}", null, null, null, null, null, ComposableLambdaImpl(393521106, true, ow2), 254)
                val ow3: LambdaHost = LambdaHost(b, c, 5)
                DensityUtils.composable(ht, "pushCategorySettings/{category}?referrer={referrer}", null, null, null, null, null, ComposableLambdaImpl(48605361, true, ow3), 254)
                val ow4: LambdaHost = LambdaHost(b, c, 6)
                DensityUtils.composable(ht, "pushDefaultSettings", null, null, null, null, null, ComposableLambdaImpl(-296310384, true, ow4), 254)
                val ow5: LambdaHost = LambdaHost(b, c, 7)
                DensityUtils.composable(ht, "calendarSettings", null, null, null, null, null, ComposableLambdaImpl(-641226129, true, ow5), 254)
                val pw: TypedActionInvoker = TypedActionInvoker(b, c, 0)
                UiHelpers.menuRoute(ht, "pushDefaultsMenu/{type}", ComposableLambdaImpl(191621817, true, pw))
                val pw1: TypedActionInvoker = TypedActionInvoker(b, c, 1)
                UiHelpers.menuRoute(ht, "muteAllNotificationsMenu", ComposableLambdaImpl(635228578, true, pw1))
                val ow7: LambdaHost = LambdaHost(b, c, 8)
                DensityUtils.composable(ht, "subscription?referrer={referrer}", null, null, null, null, null, ComposableLambdaImpl(-986141874, true, ow7), 254)
                val ow8: LambdaHost = LambdaHost(b, c, 9)
                DensityUtils.composable(ht, "app_language", null, null, null, null, null, ComposableLambdaImpl(-1331057619, true, ow8), 254)
                val ow9: LambdaHost = LambdaHost(b, c, 11)
                DensityUtils.composable(ht, "app_news_list", null, null, null, null, null, ComposableLambdaImpl(-1675973364, true, ow9), 254)
                val ow10: LambdaHost = LambdaHost(b, c, 12)
                DensityUtils.composable(ht, "promotions", null, null, null, null, null, ComposableLambdaImpl(-2020889109, true, ow10), 254)
                val ow11: LambdaHost = LambdaHost(b, c, 0)
                DensityUtils.composable(ht, "themes", null, null, null, null, null, ComposableLambdaImpl(-1637024641, true, ow11), 254)
                val ow12: LambdaHost = LambdaHost(b, c, 1)
                DensityUtils.composable(ht, "playoff_tree/{id}?referrer={referrer}", null, null, null, null, null, ComposableLambdaImpl(-1981940386, true, ow12), 254)
                val ow13: LambdaHost = LambdaHost(b, c, 2)
                DensityUtils.composable(ht, "debugMenu", null, null, null, null, null, ComposableLambdaImpl(1968111165, true, ow13), 254)
                var result = Unit
                return result
            }
            21 -> {
                val b: DelegatingScope2 = first as DelegatingScope2
                val c: ThreeArgFunction = second as ThreeArgFunction
                val cv: Player = o1 as Player
                val player_context: PlayerContext
                // nationalMode picks the player context, National when true and Club otherwise;
                // the screen passed on is always PlayerStatisticsOverview.
                if (b.settings.nationalMode.getValue() as Boolean) {
                    player_context = PlayerContext.National
                } else {
                    player_context = PlayerContext.Club
                }
                c.invoke(cv, player_context, ScreenName.PlayerStatisticsOverview)
                var result = Unit
                return result
            }
            22 -> {
                val b: Activity2 = first as Activity2
                val c: ItemListViewModel = second as ItemListViewModel
                val t: StatsTab = o1 as StatsTab
                val g2: DelegatingScope2 = b.playerScope
                val ev: NavigationSource = NavigationSource.Snippet
                // The same Snippet source is used to open the stats and to select the Stats tab,
                // and the stats are opened before the tab changes.
                ComposeNavUtils.openStats(g2, t, ev)
                c.selectTab(MatchTab.Stats, ev)
                var result = Unit
                return result
            }
            23 -> {
                val b: SheetState2 = first as SheetState2
                val c: CoroutineScope2 = second as CoroutineScope2
                val z9a1: AnimationEvent = o1 as AnimationEvent
                val a1: Castle2 = b.swipeable
                // No sheet actions are added while the sheet is Hidden. Otherwise dismiss is
                // always added, plus expand when the sheet is HalfExpanded, or collapse when it is
                // in another state whose anchors include HalfExpanded. For example, a fully
                // expanded sheet with a half anchor gets dismiss and collapse, and without that
                // anchor only dismiss.
                if (a1.currentValue.getValue() != SheetValue2.Hidden) {
                    val coroutineController = FlowCollectContinuation6(b, c, 0)
                    z9a1.set(SemanticsActions2.dismiss, AccessibilityAction2(null, coroutineController))
                    val value = a1.currentValue.getValue()
                    val mj: SheetValue2 = SheetValue2.HalfExpanded
                    if (value == mj) {
                        val coroutineController1 = FlowCollectContinuation6(b, c, 1)
                        z9a1.set(SemanticsActions2.expand, AccessibilityAction2(null, coroutineController1))
                    } else if (a1.anchors().positions.containsKey(mj)) {
                        val coroutineController2 = FlowCollectContinuation6(b, c, 2)
                        z9a1.set(SemanticsActions2.collapse, AccessibilityAction2(null, coroutineController2))
                    }
                }
                var result = Unit
                return result
            }
            24 -> {
                val b: String = first as String
                val c: Function0<*> = second as Function0<*>
                val z9a1: AnimationEvent = o1 as AnimationEvent
                // Sets the captured string as the content description and wraps the captured
                // function as the click action.
                AnimationHelper.setContentDescription(z9a1, b)
                AnimationHelper.setOnClick(z9a1, ActionLambdas(c, 20))
                var result = Unit
                return result
            }
            25 -> {
                val b: File = first as File
                val c: ConversationScope = second as ConversationScope
                val seta: String? = o1 as String?
                val name: String = b.getName()
                // A null name, or one that differs from the file's name, sends nothing.
                if (seta == name) {
                    val a1 = Unit
                    val s = c.channel.trySend(a1)
                    if (s !is AbsentMarker) {
                        val a5: Unit = s as Unit
                    } else {
                        // the channel is full, so wait for the send
                        val param1 = ChannelSuspendLambdas(c, a1, null, 11)
                        val lazyEffect = (DensityUtils.runBlocking(EmptyCoroutineContext, param1) as ChannelResult2).holder
                    }
                }
                var result = Unit
                return result
            }
            26 -> {
                val b: EventLogger = first as EventLogger
                val c: NavEntry2 = second as NavEntry2
                val wf: EffectScope? = o1 as EffectScope?
                EventLogger.attach(b, c)
                var result = DisposeAction(c, 6)
                return result
            }
            27 -> {
                val b: StateHolder2 = first as StateHolder2
                val c: EffectTarget = second as EffectTarget
                val wf: EffectScope? = o1 as EffectScope?
                var result = DisposableEntries(b, c, 1)
                return result
            }
            28 -> {
                val b: Scope = first as Scope
                val c: CoroutineOwner = second as CoroutineOwner
                val wf: EffectScope? = o1 as EffectScope?
                val b1: WindowScopeImpl = b.controller
                val r = b1.lifecycleObserver
                // The observer moves only when the owner has changed. It is removed from the old
                // owner's lifecycle when one exists, then added to the new owner's, so it is not
                // left on both. The same owner leaves everything as it was.
                if (c != b1.lifecycleOwner) {
                    val a3 = b1.lifecycleOwner
                    if (a3 != null) {
                        val l: Lifecycle? = a3.lifecycle()
                        if (l != null) {
                            l.removeObserver(r)
                        }
                    }
                    b1.lifecycleOwner = c
                    c.lifecycle().addObserver(r)
                }
                var result = DisposableStubs(0)
                return result
            }
            else -> {
                // Every kind not matched above lands here, including negative byte values.
                val b: FlowHandler = first as ActiveFlowHandler
                val c: ConversationScope = second as ConversationScope
                val m: StreamEvent? = o1 as StreamEvent?
                b.cancel(null)
                c.onEvent(m)
                var result = Unit
                return result
            }
        }
    }
}
