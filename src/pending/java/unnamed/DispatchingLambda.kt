/*
 * Bundles many small, unrelated callbacks into one function object, choosing the callback by the
 * kind byte given at construction. Each call casts the stored receiver and the single argument to
 * the types that branch expects, does its work and returns a value or Unit. A receiver or argument
 * of the wrong type for its kind fails with ClassCastException at the cast. Kinds 0 to 28 each
 * have their own branch, and every other value falls through to the playoff-round lookup at the
 * end. The one private helper builds the bottom strip path used by kind 8.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.node.LayoutNode
import coil.compose.AsyncImagePainter
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.models.Conversation
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The receiver is fixed for the object's lifetime and kind never changes, so every invocation of
 * one instance takes the same branch.
 */
class DispatchingLambda(val receiver: Any?, val kind: Byte) : (Any?) -> Any? {

    /**
     * The extra argument is accepted but dropped, so this builds the same object as the primary
     * constructor.
     */
    constructor(receiver: Any?, extra: Any?, kind: Byte) : this(receiver, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Turn the command into a string in a nice human readable format.
                val x = receiver as EditCommand
                val y = p1 as EditCommand

                // The " > " marker flags the entry that is the very same command object as the
                // receiver, by identity. Every other entry gets three spaces so the lines still
                // line up.
                val msg = if (x === y) " > " else "   "

                // The two text-carrying commands report only the text length and cursor position,
                // not the text itself.
                return msg + when (y) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${y.annotatedString.text.length}, newCursorPosition=${y.newCursorPosition})"

                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${y.annotatedString.text.length}, newCursorPosition=${y.newCursorPosition})"

                    is ComposingRegionCommand -> y.toString()
                    is SurroundingTextDeleter -> y.toString()
                    is SurroundingCodePointDeleter -> y.toString()
                    is SetSelectionCommand -> y.toString()
                    is FinishComposingCommand -> "FinishComposingTextCommand()"
                    is DeleteAllTextCommand -> "DeleteAllCommand()"
                    else -> { "Unknown EditCommand: ${y::class.simpleName ?: "{anonymous EditCommand}"}" }
                }
            }

            1 -> {
                val c = receiver as NumberFormat
                val i = p1 as Int
                return c.format(i)
            }

            // Draws the image first, then, only once loading has succeeded, lays a vertical
            // gradient over it. The gradient runs from transparent to 75% black between 75% of the
            // height and the bottom.
            2 -> {
                val c = receiver as AsyncImagePainter
                val d = p1 as ContentDrawScope
                d.drawContent()
                val a = d.a
                if (c.state is AsyncImagePainter.State.Success) {
                    val colours = listOf(ColorValue.TRANSPARENT, ColorValue.withAlpha(0.75f, ColorValue.BLACK))
                    d.drawRect(
                        brush = SessionConfigHelper.verticalGradient(
                            colours,
                            Float.fromBits((a.size and 0xffffffffL).toInt()) * 0.75f,
                            Float.fromBits((a.size and 0xffffffffL).toInt())
                        ),
                        size = a.size
                    )
                }
                return Unit
            }

            3 -> {
                receiver as Engine
                val b = p1 as Boolean
                (receiver.checkedState as MutableValue).setValue(b)
                return Unit
            }

            4 -> {
                receiver as ObjectVector

                // Only the first size slots are visited, because the backing content array may be
                // longer than the live count.
                for (index in 0 until receiver.size)
                    (receiver.content[index] as Invalidatable).invalidate()

                return Unit
            }

            5 -> {
                receiver as Locale
                val s1 = p1 as FormatterSettings
                PlayerRatingFullFragment.applyLocale(s1, receiver)
                return Unit
            }

            6 -> {
                receiver as AdPresenter
                val s2 = p1 as PainterState
                receiver.adConfig = s2

                return Unit
            }

            7 -> {
                receiver as SearchController
                val conversation = p1 as Conversation
                // Starts the work on the receiver's own scope and dispatcher, so it is cancelled
                // with that scope rather than tied to this call.
                CoroutineLauncher.launch(
                    ScopeProvider.scopeOf(receiver),
                    receiver.dispatcher,
                    null,
                    SuspendStep(receiver, conversation, null, 23),
                    2
                )
                return Unit
            }

            8 -> {
                receiver as ShapedClipNode
                p1 as DrawCacheScope

                // Converts the dimension to pixels with the cache scope's density, so 4 at density
                // 2.5 gives a strip 10 pixels tall.
                val stripHeight = (receiver.heightState.current() as Dimension).value * p1.density

                val roundedRect = PathFactory.create().apply {
                    // An explicit shape on the node wins; otherwise the container shape is read
                    // from the theme's shapes local.
                    val outlineShape = receiver.shape ?: ShapeTokens.resolve(
                        ClientUtils.readCompositionLocal(receiver, ShapeTokens.LOCAL_SHAPES) as ShapeSet,
                        ShapeKey.CONTAINER
                    )
                    OutlineUtils.addOutline(this, outlineShape.createOutline(p1.cacheParams.size, p1.cacheParams.layoutDirection, p1))
                }

                val originalPath = hyCreateStrip(p1, stripHeight)

                val resultPath = PathFactory.create().apply {
                    combinePaths(originalPath, roundedRect, 1) // Combine the bottom strip with the shape outline
                }

                // Both paths are built once per cache pass, and only the combined path is handed
                // to the draw lambda.
                return p1.drawWith(MultiLambda(resultPath, receiver, 2))
            }

            9 -> {
                receiver as ConnectionTracker
                p1 as ClientSession
                // The client's connection is closed and cleared before the client leaves the
                // active list.
                p1.connection?.closeConnection()
                p1.connection = null
                val clients = receiver.activeClients
                var found = -1
                for (index in 0 until clients.size) {
                    // Equality matches the first equal entry only, so a duplicate entry further on
                    // stays in the list.
                    if (clients.content[index] == p1) {
                        found = index
                        break
                    }
                }
                if (found >= 0)
                    clients.removeAt(found)
                // The idle callback runs whenever the list ends up empty, even if this client was
                // not found in it.
                if (clients.size == 0)
                    receiver.onIdle.invoke()
                return Unit
            }

            10 -> {
                receiver as IntercomArticleActivity
                val index = p1 as Int
                receiver.C.g(index)
                return Unit
            }

            11 -> {
                receiver as IndexedProvider
                val i0 = p1 as Int
                return receiver.itemAt(i0)
            }

            12 -> {
                receiver as GridHolder
                // Negating the input converts between the caller's sign and the layout's scroll
                // direction, and the result is negated back on return. A delta that points where
                // the grid can no longer scroll consumes 0.
                var delta = -(p1 as Float)
                var consumed = 0.0f
                if ((!(delta < 0.0f) || receiver.canScrollForward()) && (!(delta > 0.0f) || receiver.canScrollBackward())) {
                    // A pending remainder above half a pixel at entry means the previous drag was
                    // not settled, and that is treated as a failed state check.
                    if (!(abs(receiver.pendingScrollDelta) <= 0.5f)) {
                        StateChecks.fail("entered drag with non-zero pending scroll")
                    }
                    receiver.pendingScrollDelta += delta
                    // Shift the last measure result without remeasuring when possible
                    if (abs(receiver.pendingScrollDelta) > 0.5f) {
                        val pending = receiver.pendingScrollDelta
                        // Example: a delta of 10.3 rounds to 10 whole pixels, and the last layout
                        // is shifted by that much instead of being remeasured.
                        val steps = pending.roundToInt()
                        val shifted = (receiver.measureResultState.getValue() as GridMeasureResult).shiftedBy(steps, !receiver.hasLookahead)
                        var applied: GridMeasureResult? = shifted
                        if (shifted != null) {
                            val approach = receiver.approachResult
                            if (approach != null) {
                                val approachShifted = approach.shiftedBy(steps, true)
                                if (approachShifted != null) {
                                    receiver.approachResult = approachShifted
                                } else {
                                    // When the approach result cannot follow the shift, the
                                    // shifted main result is dropped too, so the two never drift
                                    // apart.
                                    applied = null
                                }
                            }
                        }
                        if (applied != null) {
                            receiver.applyMeasureResult(applied, receiver.hasLookahead, true)
                            StateUtils.invalidate(receiver.invalidator)
                            // The prefetcher is told how much of the pending delta was taken up,
                            // measured as the pending value before minus the value after applying.
                            receiver.notifyPrefetch(pending - receiver.pendingScrollDelta, applied)
                        } else {
                            (receiver.remeasurement as LayoutNode?)?.n()
                            receiver.notifyPrefetch(pending - receiver.pendingScrollDelta, receiver.layoutInfo())
                        }
                    }
                    // Whatever remainder still exceeds half a pixel is removed from the consumed
                    // amount and cleared, so it is not carried into the next drag.
                    if (!(abs(receiver.pendingScrollDelta) <= 0.5f)) {
                        delta -= receiver.pendingScrollDelta
                        receiver.pendingScrollDelta = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }

            // Same drag-consumption logic as kind 12, applied to a list layout. The only
            // difference is that the fallback prefetch notice reads the measure-result state
            // directly.
            13 -> {
                receiver as ListScrollHolder
                var delta = -(p1 as Float)
                val state = receiver.measureResultState
                var consumed = 0.0f
                if ((!(delta < 0.0f) || receiver.canScrollForward()) && (!(delta > 0.0f) || receiver.canScrollBackward())) {
                    if (!(abs(receiver.pendingScrollDelta) <= 0.5f)) {
                        StateChecks.fail("entered drag with non-zero pending scroll")
                    }
                    receiver.pendingScrollDelta += delta
                    // Shift the last measure result without remeasuring when possible
                    if (abs(receiver.pendingScrollDelta) > 0.5f) {
                        val pending = receiver.pendingScrollDelta
                        val steps = pending.roundToInt()
                        // The state is read once into a local, and both the shift and the fallback
                        // read through that same holder.
                        val shifted = (state.getValue() as ListMeasureResult).shiftedBy(steps, !receiver.hasLookahead)
                        var applied: ListMeasureResult? = shifted
                        if (shifted != null) {
                            val approach = receiver.approachResult
                            if (approach != null) {
                                val approachShifted = approach.shiftedBy(steps, true)
                                if (approachShifted != null) {
                                    receiver.approachResult = approachShifted
                                } else {
                                    applied = null
                                }
                            }
                        }
                        if (applied != null) {
                            receiver.applyMeasureResult(applied, receiver.hasLookahead, true)
                            StateUtils.invalidate(receiver.invalidator)
                            receiver.notifyPrefetch(pending - receiver.pendingScrollDelta, applied)
                        } else {
                            (receiver.remeasurement as LayoutNode?)?.n()
                            receiver.notifyPrefetch(pending - receiver.pendingScrollDelta, state.getValue() as ListMeasureResult)
                        }
                    }
                    if (!(abs(receiver.pendingScrollDelta) <= 0.5f)) {
                        delta -= receiver.pendingScrollDelta
                        receiver.pendingScrollDelta = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }

            14 -> {
                receiver as SurveyViewState
                p1 as Context

                // The overlay fills its parent and is clickable and focusable, so it captures taps
                // and focus over what lies beneath.
                return OverlayFrameLayout(p1, true).also { layout ->
                    layout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layout.setClickable(true)
                    layout.setFocusable(true)

                    // The close icon is tinted with the survey's foreground color.
                    val containerImage = AppUiUtils2.createIconView(p1, receiver.surveyUiColors.foreground, R.drawable.intercom_ic_x)
                    layout.addView(containerImage)
                }
            }

            15 -> {
                (receiver as ThreeArgFunction).invoke(p1 as Navigator, SubjectType.Club, ScreenName.Transfers)
                return Unit
            }

            16 -> {
                receiver as BindableListAdapter
                for (item in receiver.items) {
                }
                return null
            }

            17 -> {
                receiver as ContentDrawScope

                receiver.drawContent()
                return Unit
            }

            18 -> {
                receiver as IndexMapper
                val s1 = p1 as Int
                return receiver.valueAt(s1)
            }

            19 -> {
                val dialog = receiver as FullScreenDialog
                dialog.show()
                // The dialog is shown immediately, and the returned wrapper holds it so the caller
                // can dispose of it later.
                return DisposableWrapper(dialog, 7)
            }

            20 -> {
                val previous = p1 as CombinedStates?
                val source = previous?.source ?: EdgeLoadStates.DEFAULT
                return StateUtils.mergeEdgesResult(
                    previous,
                    when (receiver as LoadKind) {
                        LoadKind.APPEND -> EdgeLoadStates.markLoading(source, 3) // Append
                        LoadKind.PREPEND -> EdgeLoadStates.markLoading(source, 5) // Prepend
                        LoadKind.REFRESH -> EdgeLoadStates.markLoading(source, 6) // Refresh
                    },
                    previous?.mediator
                )
            }

            21 -> {
                receiver as Bundle
                val key = p1 as String
                // Returns true when the key is absent, so the result can serve as a "not yet
                // present" filter.
                return !receiver.containsKey(key)
            }

            22 -> {
                receiver as KeyRegistry
                return !receiver.keys().contains(p1 as String)
            }

            23 -> {
                receiver as RouteResolver

                val entry = p1 as NavArguments
                var result: Any? = null
                // The result stays null when the entry has no destination or the resolver finds
                // none for it.
                val destination = entry.destination

                // Keep the entry when the resolved node is unchanged, else build a new one for it
                if (destination != null) {
                    entry.arguments()
                    val resolved = receiver.resolve(destination)
                    if (resolved != null) {
                        // Unchanged resolution keeps the original entry object. A different node
                        // gets a new entry with the old arguments merged into it.
                        result = if (resolved == destination)
                            entry
                        else
                            receiver.entryFactory().create(resolved, resolved.mergeArguments(entry.arguments()))
                    }
                }

                return result
            }

            24 -> {
                // An element that is the holder itself prints as "(this)" rather than calling its
                // own toString again.
                return if (p1 !== receiver as MutableHolder) p1.toString() else "(this)"
            }

            25 -> {
                receiver as ListenerRegistry
                for (it in receiver.entries) {
                    // Each registered entry's type performs the dispatch of the argument using
                    // that entry's stored value, in registry order.
                    it.type.dispatch(p1, it.value)
                }
                return Unit
            }

            26 -> {
                return if (p1 !== receiver as BitSetHolder) p1.toString() else "(this)"
            }

            27 -> {
                receiver as TeamState
                // True when the row's team id matches the team held by the receiver, as decided by
                // the team comparison helper.
                return FollowedTeam.isSameTeam(
                    (p1 as StandingsRow).team.id,
                    receiver.teamId
                )
            }

            28 -> {
                val nh = receiver as SliderAnimationHandler
                val delta = p1 as Float
                val pager = nh.pager

                // The drag is converted to whole pages and rounded half up, so 250 over pages of
                // 100 gives 3. A page size of 0 yields 0 pages instead of dividing by zero.
                val pages = (if (pager.pageSize() != 0) delta / pager.pageSize() else 0.0f).roundToInt()

                // The target is the current page plus the page offset, clamped by the pager before
                // it is requested.
                val d = pager.coercePage((pager.position.state as SizeSource).intValue() + pages)
                pager.pageRequests.request(d)
                return Unit
            }

            else -> {
                // Finds the round where the team last appears in a playoff tree. The winner of the
                // final maps to the last round; otherwise it is the first round whose groups or
                // matches contain the team.
                receiver as TeamRef
                val first = p1 as PlayoffTree
                // The max with 0 turns the -1 from a missing team, or from an empty round list,
                // into round 0.
                return max(0,
                    (if (receiver == (first.finalEntry?.team))
                        first.rounds.lastIndex
                    else
                        first.rounds.indexOfFirst { match ->
                            (match.groups ?: emptyList()).any { group -> group.entries.any { it.team == receiver } } || (match.matches ?: emptyList()).any { it.team == receiver }
                        }
                    )
                )
            }
        }
    }

    // Rectangle along the bottom edge, stripHeight tall and as wide as the cache area
    private fun hyCreateStrip(scope: DrawCacheScope, stripHeight: Float): GraphicsPath =
        PathFactory.create().apply {
            // Spans the full width and covers the height from height minus stripHeight down to the
            // bottom edge.
            GraphicsPath.addRectangle(
                this,
                FloatRect(
                    0.0f,
                    Float.fromBits((scope.cacheParams.size and 0xffffffffL).toInt()) - stripHeight,
                    Float.fromBits((scope.cacheParams.size shr 32).toInt()),
                    Float.fromBits((0xffffffffL and scope.cacheParams.size).toInt())
                )
            )
        }
}
