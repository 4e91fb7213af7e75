/*
 * Packs many small actions into one zero-argument function object: kind picks a branch, and that
 * branch casts part1 and part2 to the types it needs, so a payload built for another kind fails
 * with ClassCastException. Branches either return a value, such as a pair, a rect, a Boolean or a
 * new object, or fall through to return Unit. The secondary constructor builds kind 9 from a
 * Context and a Block, storing the Block as part1 and the Context as part2.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView
import androidx.work.impl.WorkDatabase

import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.m5.navigation.transitions.EnterTransitionStyle
import io.intercom.android.sdk.m5.navigation.transitions.ExitTransitionStyle
import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs
import io.intercom.android.sdk.models.Part

import java.util.LinkedHashSet
import java.util.UUID

/**
 * Runs one of several captured actions; [kind] selects the action and how [part1] and [part2] are read.
 */
class TaskAction(

    val part1: Any?,

    val part2: Any?,

    val kind: Byte,
) : () -> Any? {

    /**
     * Stores the Block first and the Context second, the order in which branch 9 reads them.
     */
    constructor(context: Context, block: Block) : this(block, context, 9)

    override fun invoke(): Any? {
        // Any kind outside 0 to 28, including negative bytes, reaches the else branch.
        when (kind.toInt()) {
            0 -> {
                val docId = part1 as Scope
                val self = part2 as Context
                // The system per-app language screen is tried on API 33 and up, except on devices
                // whose manufacturer is xiaomi at exactly API 33, where the in-app route is used
                // directly.
                if (Build.VERSION.SDK_INT >= 33 &&
                    (!Build.MANUFACTURER.equals(other = "xiaomi", ignoreCase = true) || Build.VERSION.SDK_INT > 33)
                ) {
                    // A failed start falls back to the in-app "app_language" route.
                    runCatching {
                        self.startActivity(
                            Intent(
                                "android.settings.APP_LOCALE_SETTINGS",
                                Uri.parse("package:${self.packageName}")
                            )
                        )
                    }.onFailure {
                        Scope.navigate(docId, "app_language", null, 6)
                    }
                } else {
                    Scope.navigate(docId, "app_language", null, 6)
                }
            }

            // Runs the part1 function first and the OnBackAction second.
            1 -> {
                with(part1 as () -> Unit) {
                    val obj = part2 as OnBackAction
                    this.invoke()
                    obj.invoke()
                }
            }

            // Unlike most branches, this one and branch 3 return the call's result instead of
            // Unit.
            2 -> {
                return AndroidComposeView.i(part1 as AndroidComposeView, part2 as KeyEvent)
            }

            3 -> {
                val view = part1 as AndroidComposeView
                return AndroidComposeView.l(part2 as MotionEvent, view)
            }

            // Measures how far each animated range moved since the last call, reacts only when
            // something moved, then records the current values as the new baseline.
            4 -> {
                val bounds = part1 as AnimatedBounds
                val tracker = part2 as ScrollEventDispatcher
                val horizontal = bounds.horizontalRange
                val vertical = bounds.verticalRange
                val oldX = bounds.oldX
                val oldY = bounds.oldY
                // A side with no range or no stored old value counts as 0. With oldX 10 and a
                // range now at 25, deltaX is 15.
                val deltaX =
                    if (horizontal != null && oldX != null) (horizontal.value.invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY =
                    if (vertical != null && oldY != null) (vertical.value.invoke() as Number).toFloat() - oldY else 0.0f

                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val id = tracker.mapId(bounds.id)
                    val slot = tracker.currentNodes().get(tracker.primaryId) as SlotPosition?
                    if (slot != null) {
                        // An IllegalStateException from either event update is ignored so that the
                        // other update and the invalidate below still run.
                        try {
                            tracker.primaryEvent?.update(tracker.createInfo(slot))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val slot2 = tracker.currentNodes().get(tracker.secondaryId) as SlotPosition?
                    if (slot2 != null) {
                        try {
                            tracker.secondaryEvent?.update(tracker.createInfo(slot2))
                        } catch (e2: IllegalStateException) {
                        }
                    }
                    tracker.view.invalidate()
                    // The ranges are recorded and notifyChanged is called only when the mapped id
                    // still has a slot with a node and a layoutNode.
                    val layout2 = tracker.currentNodes().get(id) as SlotPosition?
                    if (layout2 != null) {
                        val layout = layout2.node
                        if (layout != null) {
                            val layoutNode = layout.layoutNode
                            if (layoutNode != null) {
                                if (horizontal != null) tracker.horizontalRanges.set(id, horizontal)
                                if (vertical != null) tracker.verticalRanges.set(id, vertical)
                                tracker.notifyChanged(layoutNode)
                            }
                        }
                    }
                }
                // These run whether or not anything moved, so the first call, with null old
                // values, only sets the baseline.
                if (horizontal != null) {
                    bounds.oldX = horizontal.value.invoke() as Float?
                }
                if (vertical != null) {
                    bounds.oldY = vertical.value.invoke() as Float?
                }
            }

            // Replaces the holder's value with whatever the provider returns now.
            5 -> {
                val obj2 = part1 as ConfigHolder3
                val p02 = part2 as () -> Any?
                obj2.value = p02.invoke()
            }

            6 -> {
                val file = part1 as String
                return StringPair(file, part2 as String)
            }

            // Branches 7, 8, 20, 22 and the else branch all unwrap the value field of part2 and
            // pass it to the part1 callback, differing only in the wrapper type.
            7 -> {
                val obj3 = part1 as (Any?) -> Unit
                obj3.invoke((part2 as OptionResult).value)
            }

            8 -> {
                val onDismiss2 = part1 as (Any?) -> Unit
                onDismiss2.invoke((part2 as ChoiceResult).value)
            }

            // Opens the article screen for the block's articleId. FLAG_ACTIVITY_NEW_TASK lets
            // startActivity work from a Context that is not an Activity.
            9 -> {
                val articleId = part2 as Context
                val block = part1 as Block
                IntercomArticleActivity.E
                val articleId2 = block.articleId
                articleId.startActivity(
                    Intent(
                        articleId,
                        IntercomArticleActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The remaining extras are fixed, whatever the block holds: METRIC_PLACE
                        // is "conversation", IS_FROM_SEARCH_BROWSE is false and
                        // SHOULD_HIDE_REACTIONS is true.
                        putExtra("ARTICLE_ID", articleId2)
                        putExtra("METRIC_PLACE", "conversation")
                        putExtra("IS_FROM_SEARCH_BROWSE", false)
                        putExtra("SHOULD_HIDE_REACTIONS", true)
                    }
                )
            }

            10 -> {
                val attachment = part1 as BlockAttachment
                val self = part2 as Context
                // Opens the attachment URL with the current settings from Environment2, passing
                // false as the last argument.
                CoroutineTarget.open(
                    attachment.url,
                    self,
                    Environment2.instance().settings.current(),
                    false
                )
            }

            11 -> {
                val doc = part1 as ComposerElement2
                val state = part2 as () -> Unit
                doc.action = state
            }

            // Removes the entry under the loader's lock. onEmpty runs only when this call actually
            // removed it and left the set empty, so removing an absent entry, or one of several,
            // does nothing more.
            12 -> {
                val obj4 = part1 as LoaderOwner
                val request = part2 as LoaderEntry
                val errorCode = obj4.loader
                synchronized(errorCode.lock) {
                    if ((errorCode.entries as LinkedHashSet<Any?>).remove(request) &&
                        (errorCode.entries as LinkedHashSet<Any?>).isEmpty()
                    ) {
                        errorCode.onEmpty()
                    }
                }
            }

            13 -> {
                val state = part1 as TextEdit
                val permissions = part2 as MutableValue
                val obj5 = permissions.value as TextEdit
                // Writes part1 back only when its selection range or composition differs from the
                // stored value, so an unchanged edit does not cause a state write.
                if (!TextUtils2.sameRange(state.selection, obj5.selection) || state.composition != obj5.composition) {
                    permissions.value = state
                }
            }

            // Folds every listener, in list order, over a builder seeded with the current span,
            // stores the result on the owner, and returns it if non-null. Otherwise part2 is
            // returned, including when the owner is null.
            14 -> {
                val obj6 = part1 as ListenerOwner?
                var selectionStart = part2 as TextSpan?
                if (obj6 != null) {
                    val listeners = obj6.listeners
                    var span = obj6.span
                    if (!listeners.isEmpty()) {
                        val builder = TextSpanBuilder(span)
                        // The size is read once, so listeners added during the loop are not run in
                        // this pass.
                        val size = listeners.size
                        var index = 0
                        while (index < size) {
                            (listeners[index] as (Any?) -> Unit).invoke(builder)
                            index++
                        }
                        span = builder.result
                    }
                    obj6.span = span
                    if (span != null) selectionStart = span
                }
                return selectionStart
            }

            // A non-null rect from the part1 provider wins. Otherwise the result comes from
            // layoutCoordinates at offset 0L, or is null when the check on it fails.
            15 -> {
                val code = part1 as (() -> Any?)?
                val layoutCoordinates = part2 as androidx.compose.ui.node.o
                if (code != null) {
                    val bounds = code.invoke() as Rect2?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val component3 = if (layoutCoordinates.d1().n) layoutCoordinates else null
                return if (component3 != null) Offset2.rectOf(0L, Layout2.toSize(component3.c)) else null
            }

            16 -> {
                val screen = part1 as (Any?) -> Unit
                screen.invoke(part2 as Event2)
            }

            // Builds a string from the odds config template by replacing each placeholder and
            // passes it to func. When no config is set, func is not called.
            17 -> {
                val obj7 = part1 as SortHolder
                val func = part2 as (Any?) -> Unit
                val calendarState = obj7.state as CalendarState
                val reportState =
                    calendarState.odds.config.value as CalendarOddsConfig?
                val jsonString = if (reportState != null) {
                    val set = obj7.selections()
                    val userState = calendarState.source.userFlow().value as User
                    val theme = userState.settings.theme
                    // Keys and values are joined by commas in map iteration order; keys with ids 3
                    // and 7 give "3,7" for <match_ids>.
                    val id = set.keys.map { it.id }
                    val id2 = set.values.map { it.id }

                    reportState.template
                        .replace("<device_bridge_version>", 28.toString())
                        .replace("<theme>", theme)
                        .replace("<match_ids>", id.joinToString(","))
                        .replace("<selections>", id2.joinToString(","))
                } else {
                    null
                }
                if (jsonString != null) {
                    func.invoke(jsonString)
                }
            }

            // Submits a TaskRunnable for the UUID to the database, then asks SchedulerDispatch to
            // schedule with the same config, database and handlers. Branch 19 does the same with a
            // TaskRunnable2 built from the string in part1.
            18 -> {
                val manager = part1 as RefHolder
                val state = part2 as UUID
                val database = manager.database
                val task = TaskRunnable(manager, state, 11.toByte())
                database.o(
                    task
                )
                SchedulerDispatch.schedule(
                    manager.config,
                    manager.database,
                    manager.handlers
                )
            }

            19 -> {
                val state = part1 as String
                val real = part2 as RefHolder
                val database = real.database as WorkDatabase
                val task = TaskRunnable2(
                    database,
                    state,
                    real,
                    1.toByte()
                )
                database.o(
                    task
                )
                SchedulerDispatch.schedule(
                    real.config,
                    database,
                    real.handlers
                )
            }

            20 -> {
                val state = part1 as (Any?) -> Unit
                state.invoke((part2 as Membership).value)
            }

            // Copies the message as plain text to the system clipboard. A SecurityException and
            // any other Exception are logged with distinct messages and not rethrown, so a failed
            // copy leaves the caller unaffected.
            21 -> {
                val state = part1 as ClipboardPolicy
                val message = part2 as Part
                val logger = PartAttributionKt.logger
                try {
                    val span = HelperFn.toSpan(message)
                    (state as PlatformClipboard).manager().setPrimaryClip(
                        ClipData
                            .newPlainText("plain text", ChatBody.toPlainText(span))
                    )
                } catch (exception: SecurityException) {
                    logger.error("Clipboard access denied due to user restrictions: ${exception.message}")
                } catch (exception2: Exception) {
                    logger.error("Failed to copy message to clipboard: ${exception2.message}")
                }
            }

            22 -> {
                val id = part1 as (Any?) -> Unit
                id.invoke((part2 as EntryResult).value)
            }

            // Returns true when ButtonBar.itemsFor yields at least one item for the current config
            // and part2.
            23 -> {
                val search = part1 as ReadableValue
                val query = part2 as FlowRef
                return !(ButtonBar.itemsFor(search.value as NotificationsConfig, query) as Collection<*>).isEmpty()
            }

            // Finds where the key sits in the composer's slot table and returns the path to it
            // along with the composer's tag, or an empty path when it is not found.
            24 -> {
                val element = part1 as ComposerElement
                val key = part2
                val composer = element.composer
                val groupKeys = composer.slotTable
                val reader = groupKeys.openReader()
                var slotIndex: GroupPosition? = null
                try {
                    var groupIndex = 0
                    // Scans groups in order, testing each group's node before its data slots. The
                    // first match wins, and a match on the node records a null slot index.
                    outerLoop@ while (groupIndex < groupKeys.groupCount) {
                        if (reader.hasNode(groupIndex)) {
                            val node = reader.nodeAt(groupIndex)
                            // A slot matches when it is the key itself or wraps it
                            if (node === key || (node as? SlotWrapper)?.value === key) {
                                slotIndex = GroupPosition(groupIndex, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val start = GroupMath.dataStart(groups, groupIndex)
                        val next = groupIndex + 1
                        // The group's slot count is the next group's entry at offset 4 of its
                        // five-int record (or slotCount for the last group) minus this group's
                        // data start. A start of 10 and a next value of 14 give 4 slots.
                        val groupSize = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - start
                        var i2 = 0
                        while (i2 < groupSize) {
                            val slot = reader.slotAt(groupIndex, i2)
                            if (slot === key || (slot as? SlotWrapper)?.value === key) {
                                slotIndex = GroupPosition(groupIndex, i2)
                                break@outerLoop
                            }
                            i2++
                        }
                        groupIndex = next
                    }
                } finally {
                    // Each reader is closed in finally so that a throw during the scan does not
                    // leave it open.
                    reader.close()
                }
                val objectKeys: List<Any?> = if (slotIndex != null) {
                    val pathReader = groupKeys.openReader()
                    val path = try {
                        SlotPaths.collect(pathReader, slotIndex.group, slotIndex.slot)
                    } finally {
                        pathReader.close()
                    }
                    (composer.path() as Iterable<Any?>) + path
                } else {
                    emptyList()
                }
                return LazyResult(objectKeys, composer.tag)
            }

            25 -> {
                val obj8 = part1 as (Any?) -> Unit
                val cta = (part2 as ConversationEndedCta).action
                obj8.invoke(cta)
            }

            // Navigates to the screen's route with a slide-up enter transition and a slide-down
            // exit transition.
            26 -> {
                val state = part1 as Scope
                val t1 = part2 as ScreenState
                ButtonFactory.navigateWith(
                    state,
                    TransitionArgs(
                        EnterTransitionStyle.SLIDE_UP,
                        ExitTransitionStyle.SLIDE_DOWN
                    ),
                    t1.route,
                    1
                )
            }

            // Builds a new TypingNotifier from the builder's scope and client plus part2, and
            // returns it.
            27 -> {
                val obj9 = part1 as AudioUploadRequestBuilder
                return TypingNotifier(
                    obj9.scope,
                    obj9.client,
                    part2 as Inc
                )
            }

            // On API 33 and up, notifications need the POST_NOTIFICATIONS runtime permission, so
            // it is requested. Below that, the app's system details screen is opened instead.
            28 -> {
                val state = part1 as PermissionHandler
                val requestDirection = part2 as Context
                if (Build.VERSION.SDK_INT >= 33) {
                    state.request("android.permission.POST_NOTIFICATIONS")
                } else {
                    requestDirection.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", requestDirection.packageName, null)
                        )
                    )
                }
            }

            else -> {
                val onProductClicked = part1 as (Any?) -> Unit
                onProductClicked
                    .invoke((part2 as ApiClient).value)
            }
        }
        // Reached by every branch that does not return early, so those branches yield Unit.
        return Unit
    }
}
