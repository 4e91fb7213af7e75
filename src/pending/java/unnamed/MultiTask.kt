/*
 * Packs many small deferred actions into one Function0, where a kind byte picks the branch that
 * invoke runs and three untyped slots carry that branch's inputs. The constructors only store
 * values, and each one fixes which slot holds which argument, so the casts in invoke must match
 * the slot order its constructor used. The branches launch coroutines, dispatch events and
 * callbacks, compute layout geometry, check permissions and start activities. Most return Unit,
 * while some return a Boolean, Pair, rectangle or newly built object. Instances share no state
 * with each other.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.m5.home.data.SuggestedArticle
import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.models.PoweredBy

class MultiTask : Function0<Any?> {
    /**
     * Selects the invoke branch; values 0 through 28 have their own case and any other value falls
     * to the final else branch.
     */
    val kind: Byte
    /**
     * Untyped slots whose meaning depends on kind; invoke casts them back, so a slot holding the
     * wrong type for its kind fails with ClassCastException when invoked.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(composer: ComposerCore, changes: ChangeBuffer, scope: ScopeMap, content: ContentToken) {
        kind = 13
        first = composer
        second = changes
        third = scope
    }

    /**
     * Kind 27 stores the scope in first, ahead of the view model and request, matching the casts
     * in branch 27.
     */
    constructor(viewModel: SurveyViewModel, request: ReplyRequest, scope: TaskScope) {
        kind = 27
        second = viewModel
        third = request
        first = scope
    }

    /**
     * Like the general form but places the scope in first and the leading argument in second, for
     * kinds whose branch reads a TaskScope from first.
     */
    constructor(second: Any?, scope: TaskScope, third: Any?, kind: Byte) {
        this.kind = kind
        this.second = second
        this.first = scope
        this.third = third
    }

    /**
     * General form: stores the three values in order under the given kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 24: the launcher goes in second and the context in third, the reverse of parameter
     * order.
     */
    constructor(action: Function0<*>, context: Context, launcher: PermissionLauncher) {
        kind = 24
        first = action
        third = context
        second = launcher
    }

    /**
     * Dispatches on kind; each branch casts the slots to the types it expects and returns its own
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val coroutineScope = first as TaskScope
                val oec1 = second as OneTimeEventCoroutine
                val context = third as Context
                // Launches a FetchCoroutine built from the event object and context in the given
                // scope and returns Unit without waiting for it.
                CoroutineLauncher2.launch(coroutineScope, null, null, FetchCoroutine(oec1, context, null, 2), 3)
                return Unit
            }
            1 -> {
                val gate = first as AgeGate
                val ey = second as AgeGateResult
                val dx = third as CloseAction
                val i1 = gate.element
                val b1 = ey.isOldEnough
                val c1 = ey.ageGroup
                // Event dispatch and logging go to the gate reached through element.quinary, not
                // to the gate held in first.
                val b2 = i1.quinary as AgeGate
                // Dispatches an event carrying the old-enough flag before logging that flag under
                // AgeGatingFinished.
                b2.dispatch(AgeGateEvent(3, b1))
                val b4 = b2.eventLogger
                b4.logEvent("AgeGatingFinished", StateUtils.paramsOf(Pair("is_old_enough", b1)))
                val b3 = (b4.analyticsHolder as AnalyticsHolder).firebaseAnalytics as FirebaseAnalytics
                // Key and age group pass through takeFirstString with 24 and 36 before being
                // queued as a user property on the analytics sender.
                val s = StringSlices.takeFirstString(24, "age_group")
                val s1 = StringSlices.takeFirstString(36, c1)
                val sender = b3.a_3
                sender.enqueue(SetUserPropertyTask(sender, null, s, s1, false))
                // The close action runs last, after the event, the log entry and the queued
                // property.
                dx.invoke()
                return Unit
            }
            2 -> {
                val node = first as BringIntoViewNode
                // computeRect may return null, in which case the branch returns null and nothing
                // is checked or translated.
                val rect = BringIntoViewNode.computeRect(node, second as androidx.compose.ui.node.o, third as RectProvider)
                var invoke: Any? = null
                if (rect != null) {
                    val layoutNode = node.contentNode
                    // A size equal to -1L only triggers an error report; the branch still goes on
                    // to translate the rectangle.
                    if (NodeUtils.sizeEquals(layoutNode.size, -1L)) {
                        Logger4.reportError("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The destination computed for the rectangle within the viewport is xor-ed
                    // with a mask setting the top bit of each 32-bit half before translating.
                    invoke = rect.translate(layoutNode.computeDestination(rect, layoutNode.viewportSize(), 0L) xor 0x8000000080000000UL.toLong())
                }
                return invoke
            }
            3 -> {
                val l = first as LayoutNode2
                val x8c1 = second as LayoutResult
                val i1 = third as BodyProcessor
                val t = l.queue
                // Resumes pending requests from the end while their bounds are already fully visible
                while (true) {
                    val a1 = t.vector
                    var c1 = a1.size
                    if (c1 == 0) {
                        break
                    }
                    if (c1 == 0) {
                        CollectionErrors.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    c1--
                    val invoke1 = (a1.content[c1] as PendingRequest).bounds.invoke() as FloatRect?
                    val z: Boolean
                    // A request whose bounds are null counts as visible and is resumed.
                    if (invoke1 == null) {
                        z = true
                    } else {
                        z = LayoutNode2.isFullyVisible(l, invoke1, 0L, 0L, 3)
                    }
                    // Stops at the first request that is not fully visible, so requests below it
                    // stay queued even if they are visible.
                    if (!z) {
                        break
                    }
                    val a2 = t.vector
                    // Removes the last element, the same one just checked, and resumes its
                    // continuation with Unit.
                    val continuation = (a2.removeAt(a2.size - 1) as PendingRequest).continuation
                    continuation.resumeWith(Unit)
                }
                // Clears the pending-focus flag only when the focused bounds exist and are fully
                // visible; null bounds keep it set.
                if (l.pendingFocus) {
                    val invoke2 = l.focusedBounds.invoke() as FloatRect?
                    if (invoke2 != null && LayoutNode2.isFullyVisible(l, invoke2, 0L, 0L, 3)) {
                        l.pendingFocus = false
                    }
                }
                // The scroll delta is written into the layout result only after the queue has been
                // drained.
                x8c1.delta = l.computeScrollDelta(i1, 0L)
                return Unit
            }
            4 -> {
                val function = first as Function1<Any?, Any?>
                val badge = second as PoweredBy
                val context = third as Context
                // Reports the click first, then opens the badge link with the current app config
                // from the service locator.
                function.invoke(ClickEvents.poweredBy)
                IntentLauncher.openUrl(badge.linkUrl, context, ServiceLocator.get().appConfig.current(), false)
                return Unit
            }
            5 -> {
                val function = first as Function1<Any?, Any?>
                val b1 = second as DocumentItem?
                val function1 = third as Function1<Any?, Any?>
                // The same item, possibly null, goes raw to the first callback and to the second
                // after ChatBody.convert.
                function.invoke(b1)
                function1.invoke(ChatBody.convert(b1, false))
                return Unit
            }
            6 -> {
                val function = second as Function0<*>
                val coroutineScope = first as TaskScope
                val jq = third as MutableValueState
                // Runs the callback synchronously before launching SyncCoroutine on the state.
                function.invoke()
                CoroutineLauncher2.launch(coroutineScope, null, null, SyncCoroutine(jq, null, 1), 3)
                return Unit
            }
            7 -> {
                val osb1 = first as ClockModel
                val k = second as AnyAnnotation?
                val function = third as Function1<Any?, Any?>
                // timeToParts must yield at least two strings that parse as Int; toInt throws
                // NumberFormatException otherwise, so parts "09" and "05" become 9 and 5.
                val parts = DateTimeQuestionComposables.timeToParts(osb1.hour(), osb1.minute())
                val timeAnnotation: TimeAnnotation
                // An existing TimeAnnotation goes through TimeAnnotation.copy with the new hour
                // and minute; any other annotation or null builds a new one with -1L between them.
                if (k is TimeAnnotation) {
                    timeAnnotation = TimeAnnotation.copy(k, 0L, (parts[0] as String).toInt(), (parts[1] as String).toInt(), 1)
                } else {
                    val parseInt = (parts[0] as String).toInt()
                    val parseInt1 = (parts[1] as String).toInt()
                    timeAnnotation = TimeAnnotation(parseInt, -1L, parseInt1)
                }
                function.invoke(timeAnnotation)
                return Unit
            }
            8 -> {
                val function = first as Function1<Any?, Any?>
                val vz = second as DialogState?
                val jq = third as MutableValueState
                // Passes the dialog state to the callback first, then stores false in the flag
                // state.
                function.invoke(vz)
                jq.value = false
                return Unit
            }
            9 -> {
                val jwa1 = first as MutableValueState
                val function = second as Function1<Any?, Any?>
                val jq = third as MutableValueState
                // Only text that parses as a Long is forwarded and clears the flag; blank,
                // non-numeric or overflowing text leaves both untouched, so "12a" does nothing
                // while "120" passes 120L.
                val n = (jwa1.value as String).toLongOrNull()
                if (n != null) {
                    function.invoke(n.toLong())
                    jq.value = false
                }
                return Unit
            }
            10 -> {
                val jwa1 = first as ValueState
                val tj = second as SizeSource
                val jwa2 = third as MutableValueState
                // With no pair in the state the result is (0, 0).
                val value = jwa1.value as Pair<*, *>?
                val pair: Pair<Int, Int>
                if (value != null) {
                    val x = (value.first as Number).toInt()
                    val y = (value.second as Number).toInt()
                    val f = tj.limit()
                    val size = jwa2.value as DraggedItem?
                    val intermediate = Math.max(x, Math.min(f, y - (size?.span ?: 0)))
                    val size2 = jwa2.value as DraggedItem?
                    val intermediate2 = (size2?.span ?: 0) + intermediate
                    pair = Pair(intermediate, intermediate2)
                } else {
                    pair = Pair(0, 0)
                }
                return pair
            }
            11 -> {
                val fj = first as DragState
                val jwa1 = second as ValueState
                val jwa2 = third as MutableValueState
                val item = fj.draggedItem.value as DraggedItem?
                return !(item == null || (jwa1.value as Number).toInt() != item.index || jwa2.value != item.key)
            }
            12 -> {
                val function = first as Function1<Any?, Any?>
                val s = second as String
                val jq = third as MutableValueState
                // Wraps the text in AnnotatedText before passing it, then stores false in the flag
                // state.
                function.invoke(AnnotatedText(s))
                jq.value = false
                return Unit
            }
            13 -> {
                val xt = first as ComposerCore
                val rk = second as ChangeBuffer
                val wma1 = third as ScopeMap
                // The writer's changes, the composer's scope, counts and count map, and the start
                // flag are each restored in their own finally block, so an exception in recompose
                // still puts them back.
                val p = xt.writer
                val b1 = p.changes
                // Runs the recomposition against the given buffer and scope, restoring the previous state afterwards
                try {
                    p.changes = rk
                    val wma2 = xt.scope
                    val o2 = xt.counts
                    val v = xt.countMap
                    // counts and countMap are nulled for the duration, so recompose runs without
                    // them.
                    xt.counts = null
                    xt.countMap = null
                    try {
                        xt.scope = wma1
                        val e2 = p.startPending
                        try {
                            // startPending is forced to false only around the recompose call.
                            p.startPending = false
                            xt.recompose(null, null)
                        } finally {
                            p.startPending = e2
                        }
                    } finally {
                        xt.scope = wma2
                        xt.counts = o2
                        xt.countMap = v
                    }
                } finally {
                    p.changes = b1
                }
                return Unit
            }
            14 -> {
                val function = first as Function2<Any?, Any?, Any?>
                // Calls the two-argument callback with the flow ref and screen name, casting both
                // on the way in.
                function.invoke(second as FlowRef, third as ScreenName)
                return Unit
            }
            15 -> {
                val dl = first as RegistrationFlag
                val manager = second as ConnectivityManager
                val bn = third as ConstraintNetworkCallback
                // Unregisters only when the flag shows a registration; the flag itself is left
                // unchanged.
                if (dl.registered) {
                    TagFactory.get().debug(Tag.value, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(bn)
                }
                return Unit
            }
            16 -> {
                val xx = first as FlowOwner
                val function = second as Function2<Any?, Any?, Any?>
                val d1 = xx.source
                // Builds a new TransformFlow over the owner's source with the function and the raw
                // third slot; nothing is collected here.
                return TransformFlow(d1, function, third)
            }
            17 -> {
                val function = first as Function0<*>
                val function1 = second as Function1<Any?, Any?>
                val jq = third as MutableValueState
                // Order: the first callback, then resetting the text state to an empty TextEdit,
                // then a clear event to the second callback.
                function.invoke()
                jq.value = TextEdit(6, 0L, "")
                function1.invoke(ClearEvent.instance)
                return Unit
            }
            18 -> {
                val uha1 = second as SheetController
                val coroutineScope = first as TaskScope
                val uha2 = third as SheetController
                // Launches the sheet coroutine on the third-slot controller only if the
                // second-slot controller's confirmChange accepts Expanded; the branch returns true
                // either way.
                if (uha1.draggable.confirmChange.invoke(FlowSource2.Expanded) as Boolean) {
                    CoroutineLauncher2.launch(coroutineScope, null, null, SheetCoroutine(uha2, null, 6), 3)
                }
                return true
            }
            19 -> {
                val function = first as Function1<Any?, Any?>
                val yx = second as FilterOption?
                val yx1 = third as FilterOption?
                function.invoke(if (yx == yx1) FilterOption.All else yx1)
                return Unit
            }
            20 -> {
                val hu = first as FlowRef
                val s = second as MatchStatus
                val jwa1 = third as ValueState
                val y = ItemKey.create(hu.id, s)
                val value = jwa1.value as NotificationsConfig
                var z = true
                // The key is enabled when it is in the included list and not in the excluded list;
                // a key outside the included list falls back to whether the default keys contain
                // it.
                val destination = (ComposeContent.includedItems(value, hu) as Iterable<ItemEntry>).map { it.key() }
                val contains = destination.contains(y)
                if (contains) {
                    val destination2 = (ComposeContent.excludedItems(value, hu) as Iterable<ItemEntry>).map { it.key() }
                    if (destination2.contains(y)) {
                        z = false
                    }
                } else {
                    if (contains) {
                        ErrorLogger.report()
                        return null
                    }
                    z = ComposeContent.defaultKeys(value, hu).contains(y)
                }
                return z
            }
            21 -> {
                val st = first as Cursor2?
                val ana1 = second as ContentBuffer
                val lb = third as GroupSource
                // With a cursor, moves the buffer to the cursor's index minus the buffer offset
                // before collecting groups.
                if (st != null) {
                    val index = ana1.indexOf(st)
                    ana1.moveTo(index - ana1.offset)
                }
                val l = LazyListUtils.collectGroups(ana1, null, ana1.offset, null)
                val b1 = (l.firstOrNull() as LineGroup?)?.groupOffset
                var currentItemGroups: List<Any?> = lb.groupsFor(b1)
                // When the first new group has an offset and earlier groups exist, the first
                // earlier group moves to the end, rebuilt from its start and that offset.
                if (b1 != null && !currentItemGroups.isEmpty()) {
                    val r25 = currentItemGroups.first() as LineGroup
                    val drop = currentItemGroups.drop(1)
                    val a1 = r25.start
                    val collection = ObjectLists.single(LineGroup(a1, null, b1)) as Collection<Any?>
                    currentItemGroups = drop + collection
                }
                // Earlier groups come before the newly collected ones, and hasMore is taken from
                // the group source.
                return LazyResult(currentItemGroups + l, lb.hasMore())
            }
            22 -> {
                val mp = third as TaggedHolder2
                // Builds the conflict message from the two values and the holder's field name,
                // closing it with a quote.
                return StringHelpers.finish(
                    StringBuilder("Attempting to assign conflicting values '").append(first)
                        .append("' and '").append(second).append("' to field '"),
                    (mp.value as WritableHolder).fieldName, '\''
                )
            }
            23 -> {
                val n = first as MediaViewModel
                val g = second as MediaUiState
                val context = third as Context
                // The selected index must lie within items, otherwise the get call fails.
                val iu = g.items.get(g.selectedIndex) as MediaSource
                val c3 = n.loadJob
                // Nothing starts while a previous load job is still active, or for media that is
                // not downloadable.
                val z3 = c3 != null && c3.isActive()
                if (iu is DownloadableMedia && !z3) {
                    Toast.makeText(context, (n.uiState.value as MediaUiState).savingMessage, 0).show()
                    val string = iu.mimeType(context)
                    // The mime type prefix picks the MediaLoader mode (image 1, video 2, anything
                    // else 0), and the job is kept so the next call can see it active.
                    if (string.startsWith("image", false)) {
                        n.loadJob = CoroutineLauncher2.launch(PinGate.scopeOf(n), IoDispatcher.io, null,
                            MediaLoader(n, iu, context, null, 1), 2)
                    } else if (string.startsWith("video", false)) {
                        n.loadJob = CoroutineLauncher2.launch(PinGate.scopeOf(n), IoDispatcher.io, null,
                            MediaLoader(n, iu, context, null, 2), 2)
                    } else {
                        n.loadJob = CoroutineLauncher2.launch(PinGate.scopeOf(n), IoDispatcher.io, null,
                            MediaLoader(n, iu, context, null, 0), 2)
                    }
                }
                return Unit
            }
            24 -> {
                val function = first as Function0<*>
                val context = third as Context
                val ix = second as PermissionLauncher
                // On SDK 29 and later the action runs without a check; below that it runs if the
                // storage write check returns 0, otherwise the launcher requests that permission.
                if (Build.VERSION.SDK_INT >= 29) function.invoke()
                else if (PermissionCompat.check(context,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0) function.invoke()
                else ix.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                return Unit
            }
            25 -> {
                val coroutineScope = first as TaskScope
                val oec1 = second as OneTimeEventCoroutine
                val set = third as Set<*>
                // Launches a CoroutineTask holding the event coroutine and the set in the given
                // scope.
                CoroutineLauncher2.launch(coroutineScope, null, null,
                    CoroutineTask(oec1, set, null, 27),
                    3
                )
                return Unit
            }
            26 -> {
                val tracker = first as MetricTracker
                val article = second as SuggestedArticle
                val context = third as Context
                // Records the suggestion click, then starts the article activity with the article
                // id and extras marking a search browse card as the source.
                tracker.clickedArticleSuggestion(article.id)
                val id = article.id
                val intent = Intent(context, IntercomArticleActivity::class.java)
                intent.setFlags(268435456)
                intent.putExtra("ARTICLE_ID", id)
                intent.putExtra("METRIC_PLACE", "search_browse_card")
                intent.putExtra("IS_FROM_SEARCH_BROWSE", true)
                intent.putExtra("SHOULD_HIDE_REACTIONS", false)
                context.startActivity(intent)
                return Unit
            }
            27 -> {
                val m6b1 = second as SurveyViewModel
                val w5b1 = third as ReplyRequest
                val coroutineScope = first as TaskScope
                // Launches in the view model's own scope and dispatcher; the scope from first is
                // handed to ReplyCoroutine and not used for launching.
                CoroutineLauncher2.launch(PinGate.scopeOf(m6b1),
                    m6b1.dispatcher, null,
                    ReplyCoroutine(w5b1, m6b1, coroutineScope, null), 2
                )
                return Unit
            }
            28 -> {
                val uq1 = first as TouchPosition
                val pb = second as DensityScope
                val jwa1 = third as MutableValueState
                // The position long holds x in its high 32 bits and y in its low 32 bits as float
                // bits, and each is scaled by the density scope.
                val p = ClockUtils.positionOf(uq1)
                val c0 = pb.scale(Float.fromBits((p shr 32).toInt()))
                val c01 = pb.scale(Float.fromBits((p and 0xffffffffL).toInt()))
                // Packs both scaled coordinates into one long, x in the high half
                val l = c0.toRawBits().toLong()
                val positionCompat = (c01.toRawBits().toLong() and 0xffffffffL) or (l shl 32)
                // True when the scaled point lies inside the rectangle held in the state.
                return (jwa1.value as FloatRect).containsPoint(positionCompat)
            }
            else -> {
                // Reached for any kind outside 0 to 28, including values passed through the
                // general constructors.
                val jwa1 = first as ValueState
                val function = second as Function1<Any?, Any?>
                val dx = third as CloseAction
                val value = jwa1.value as LoadState?
                if (value is Loaded) {
                    val m15 = (value.value as MediaItem).link
                    if (m15 != null) {
                        function.invoke(m15)
                    }
                    dx.invoke()
                }
                return Unit
            }
        }
    }
}
