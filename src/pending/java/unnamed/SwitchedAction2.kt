/*
 * Packs thirty callbacks into one zero-argument function: kind picks the branch, and each branch
 * casts target and argument to its own types, so a caller must pair each kind with matching
 * objects or the cast fails. Most branches perform a side effect and return Unit, such as
 * forwarding a value to a callback, starting an activity or writing a state. A few compute a value
 * instead: a log message, a count, a packed handle position, a filtered team list or a wrapped
 * emoji. The secondary constructor drops its first argument and builds the kind 27 link handler.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.work.impl.WorkDatabase
import com.zenromex.TeamWidgetConfigurationActivity
import com.zenromex.TeamWidgetEditActivity
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import io.intercom.android.sdk.m5.home.data.SpaceItem
import io.intercom.android.sdk.metrics.MetricTracker
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.Ticket
import io.intercom.android.sdk.post.IntercomPostActivity
import kotlin.Pair
import kotlin.time.TimeMark

class SwitchedAction2(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Byte
) : Function0<Any?> {
    constructor(scope: LinkScope, range: OptionsHolder, handler: Builder) : this(range, handler, 27)

    override fun invoke(): Any? {
        when (kind.toInt()) {
            // Reports the time elapsed on the TimeMark held as the pair's second element, together
            // with the exception, which may be null.
            0 -> {
                val pair = target as Pair<*, *>
                val e = argument as Exception?
                return "\u292c Prebid failed(${(pair.second as TimeMark).elapsedNow()}): $e"
            }

            1 -> {
                (target as Function1<Team?, Unit>).invoke(argument as Team?)
                return Unit
            }

            // Opens the post for the part, taking the conversation id, last participating admin
            // and composer visibility from the part's parent conversation.
            2 -> {
                val context = target as Context
                val part = argument as Part
                val i = IntercomPostActivity.E
                context.startActivity(
                    PostIntents.create(
                        context,
                        part,
                        part.getParentConversation().getId(),
                        part.getParentConversation().lastParticipatingAdmin(),
                        part.getParentConversation().getComposerState().isVisible(),
                        false
                    )
                )
                return Unit
            }

            // Replaces the holder's callback; a null argument clears it.
            3 -> {
                (target as CallbackHolder).callback = argument as Function2<Any?, Any?, Any?>?
                return Unit
            }

            // Returns how many menu entries exist for the current user held by the state and the
            // given entity type.
            4 -> {
                val state = target as State<*>
                val type = argument as EntityType?
                return MenuEntries.forType(state.value as User, type).size
            }

            5 -> {
                (target as Function1<VmWitness?, Unit>).invoke(argument as VmWitness?)
                return Unit
            }

            // The route embeds the entity type's string form, so a null type yields
            // "pushDefaultsMenu/null".
            6 -> {
                Scope.navigateWithDefaults(target as Scope?, "pushDefaultsMenu/${argument as EntityType?}", null, 6)
                return Unit
            }

            7 -> {
                (target as Function1<ClickTarget?, Unit>).invoke(argument as ClickTarget?)
                return Unit
            }

            // Only the ticket's id reaches the callback.
            8 -> {
                (target as Function1<String?, Unit>).invoke((argument as Ticket).id)
                return Unit
            }

            // Records the metric before the activity starts; the intent is built from the passed
            // context, not from the tracker.
            9 -> {
                val tracker = target as MetricTracker
                val context = argument as Context
                tracker.clickedSearchBrowseCard()
                val i = IntercomArticleSearchActivity.E
                val intent = Intent(context, IntercomArticleSearchActivity::class.java)
                intent.setFlags(268435456)
                intent.putExtra("IS_SEARCH_BROWSE", true)
                context.startActivity(intent)
                return Unit
            }

            // The query is emptied before SearchAction.Clear is dispatched, so the state is
            // already cleared when the callback runs.
            10 -> {
                val store = target as Store
                val function = argument as Function1<Any?, Unit>
                store.query.value = ""
                function.invoke(SearchAction.Clear)
                return Unit
            }

            // Resolves the style with DefaultStyle.INSTANCE as fallback and stores it in the hook
            // link's value.
            11 -> {
                (target as HookLink<Any?>).value = StyleResolver.resolve(argument as StyleInput?, DefaultStyle.INSTANCE)
                return Unit
            }

            // The position stays unspecified when there is no selection or no dragged handle; a
            // dragged start or end handle yields that handle's position for the stored size, and a
            // cursor handle is rejected.
            12 -> {
                val owner = target as SelectionOwner
                val size = ((argument as MutableState<*>).value as NodeUtils).packedValue
                // packed unspecified offset
                var position = 9205357640488583168L
                val selection = owner.currentSelection()
                if (selection != null) {
                    when (owner.draggingHandle()) {
                        null -> {}
                        SelectionHandle.SelectionStart -> position = HandlePositions.positionOf(owner, size, selection.start)
                        SelectionHandle.SelectionEnd -> position = HandlePositions.positionOf(owner, size, selection.end)
                        SelectionHandle.Cursor -> {
                            Logger3.throwIllegalState("SelectionContainer does not support cursor")
                            return null
                        }
                    }
                }

                return PackedOffset(position)
            }

            // Does nothing when the item is the host's current one; otherwise it removes matching
            // entries from the host's items and cancels a pending timeout through its owner, when
            // both exist.
            13 -> {
                val item = target as BaseState
                val host = argument as MessageHost
                if (item != host.current) {
                    CollectionUtil.removeMatching(
                        host.items,
                        DispatchFunction3(item, 17)
                    )
                    val timeout = host.timeout
                    if (timeout != null) {
                        val owner = timeout.owner
                        if (owner != null) {
                            owner.cancel(timeout, null)
                        }
                    }
                }
                return Unit
            }

            // Passes the space item's type, not the item itself, to the callback.
            14 -> {
                (target as Function1<Any?, Unit>).invoke((argument as SpaceItem).type)
                return Unit
            }

            15 -> {
                (target as Function1<PickerItem?, Unit>).invoke(argument as PickerItem?)
                return Unit
            }

            // Runs the database task on the given WorkDatabase and returns its result unchanged.
            16 -> {
                return (target as DatabaseTask).invoke(argument as WorkDatabase)
            }

            // Passes the key of the wrapped item to the callback.
            17 -> {
                (target as Function1<Any?, Unit>).invoke((argument as ListItem2).item.key)
                return Unit
            }

            // Stores the package as the state's new value.
            18 -> {
                val p = target as com.revenuecat.purchases.Package
                (argument as MutableState<Any?>).value = p
                return Unit
            }

            19 -> {
                (target as Function1<Choice?, Unit>).invoke(argument as Choice?)
                return Unit
            }

            // The theme is derived from the survey customization before launching; the launched
            // block receives the survey id, the view model and that theme.
            20 -> {
                val viewModel = target as SurveyViewModel
                val surveyId = argument as String
                val theme = SurveyThemes.fromCustomization(viewModel.surveyData.customization)
                CoroutineLauncher2.launchDefault(
                    Renderer.scopeOf(viewModel),
                    viewModel.dispatcher,
                    null,
                    SuspendLambda3(surveyId, viewModel, theme, null),
                    2
                )
                return Unit
            }

            // Returns the widget id read from the state as the activity result and then finishes;
            // the state must hold a Number.
            21 -> {
                val activity: Activity = target as TeamWidgetConfigurationActivity
                val widgetId = argument as MutableState<*>
                val i = TeamWidgetConfigurationActivity.B
                val intent = Intent()
                intent.putExtra("appWidgetId", (widgetId.value as Number).toInt())
                activity.setResult(-1, intent)
                activity.finish()
                return Unit
            }

            // Opens the configuration screen for the same widget id the state holds.
            22 -> {
                val context: Context = target as TeamWidgetEditActivity
                val widgetId = argument as MutableState<*>
                val i = TeamWidgetEditActivity.B
                val intent = Intent(context, TeamWidgetConfigurationActivity::class.java)
                intent.putExtra("appWidgetId", (widgetId.value as Number).toInt())
                context.startActivity(intent)
                return Unit
            }

            // Maps the load result while keeping its type: an empty result becomes a fresh
            // EmptyResult, a CancelResult is returned unchanged, and success or cancelled data
            // loses followed teams and is sorted with two chained comparators. A null result or
            // any other type reaches noWhenBranchMatched.
            23 -> {
                val holder = target as TriStateHolder
                val followed = argument as State<*>
                val result = holder.state.value as LoadResult?
                if (result != null) {
                    if (result is EmptyResult) {
                        return EmptyResult(null)
                    }

                    if (result is SuccessResult) {
                        var teams: Any? = null
                        val data = result.data
                        // Success with null data stays null rather than becoming an empty list.
                        if (data != null) {
                            // A team is dropped when the followed list contains a FollowedTeam
                            // equal to one built from its id: with teams 1, 2 and 3 and team 2
                            // followed, 1 and 3 remain before sorting.
                            teams = (data as List<Team>).filter { team ->
                                !(followed.value as List<*>).contains(FollowedTeam(team.id))
                            }.sortedWith(
                                ComparisonUtils.chained(
                                    ValidatorFunction(16),
                                    ValidatorFunction(17)
                                )
                            )
                        }
                        return SuccessResult(teams)
                    }

                    if (result is CancelResult) {
                        return result
                    }

                    if (result is CancelledResult) {
                        val list = (result.data as List<Team>).filter { team ->
                            !(followed.value as List<*>).contains(FollowedTeam(team.id))
                        }.sortedWith(
                            ComparisonUtils.chained(
                                ValidatorFunction(16),
                                ValidatorFunction(17)
                            )
                        )
                        return CancelledResult(list)
                    }
                }
                Errors3.noWhenBranchMatched()
                return null
            }

            // Shows the country emoji only for a field whose render type is "phone"; any other
            // field gets an empty string.
            24 -> {
                val field = target as TextFieldState
                val code = argument as CountryAreaCode
                return ComposeUtils2.wrap(if (field.attribute.renderType == "phone") code.emoji else "")
            }

            // The request code is the classified text's hash, or 0 for null text, so different
            // texts get distinct pending intents unless their hashes collide.
            25 -> {
                val context = target as Context
                val classification = argument as TextClassification
                val text = classification.text
                val activity = PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, 201326592)
                // API 34 and later send through the Api34Impl helper; older versions call send
                // directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Impl.send(activity)
                } else {
                    activity.send()
                }
                return Unit
            }

            // Places the dragged handle at its text offset on the line under it: the offset is
            // mapped into transformed text and clamped, its line is found, and the drag x is
            // clamped to that line's horizontal span. The result stays unspecified when any layout
            // piece is missing, the text is empty or no handle is dragged.
            26 -> {
                val controller = target as SelectionController
                val size = ((argument as MutableState<*>).value as NodeUtils).packedValue
                // packed unspecified offset
                var position = 9205357640488583168L
                val dragPosition = controller.dragPosition()
                if (dragPosition != null) {
                    val drag = dragPosition.packed
                    val transformed = controller.transformedText()
                    if (transformed != null && transformed.text.length != 0) {
                        val handle = controller.draggingHandle.value as SelectionHandle?
                        if (handle != null) {
                            // the selection is packed as start (high bits) and end (low bits)
                            val input: Long = when (handle) {
                                // Cursor and start handles both read the start offset.
                                SelectionHandle.Cursor, SelectionHandle.SelectionStart -> controller.value().selection shr 32
                                SelectionHandle.SelectionEnd -> controller.value().selection and 0xffffffffL
                            }
                            val offset = input.toInt()
                            val layoutState = controller.layoutState
                            if (layoutState != null) {
                                val layout = layoutState.layoutResult()
                                if (layout != null) {
                                    val currentLayoutState = controller.layoutState
                                    if (currentLayoutState != null) {
                                        val layoutText = currentLayoutState.delegate.text
                                        if (layoutText != null) {
                                            // Clamping to 0 through the text length turns an index
                                            // past the end into the length itself.
                                            val index = ResourceUtils2.clampIndex(
                                                controller.offsetMapping.toTransformed(offset),
                                                0,
                                                layoutText.text.length
                                            )
                                            val x = Float.fromBits(
                                                (layout.toLocal(drag) shr 32).toInt()
                                            )
                                            val textLayout = layout.layout
                                            val lines = textLayout.lines
                                            val line = lines.lineForOffset(index)
                                            val left = textLayout.lineLeft(line)
                                            val right = textLayout.lineRight(line)
                                            val clampedX = ResourceUtils2.clampCoordinate(
                                                x,
                                                Math.min(left, right),
                                                Math.max(left, right)
                                            )
                                            // A nonzero size rejects the position when the drag x
                                            // lies more than half of the size's high-bits value
                                            // from the clamped x. Example: with half 20 and a line
                                            // spanning 0 to 100, x 130 clamps to 100 at distance
                                            // 30 and stays unspecified, while x 115 gives distance
                                            // 15 and a position at x 100.
                                            if (NodeUtils.areEqual(size, 0L)
                                                || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val top = lines.lineTop(line)
                                                // The y is the line's vertical middle, so top 20 and
                                                // bottom 40 give 30; x goes into the high 32 bits
                                                // and y into the low 32 bits as raw float bits.
                                                val centerY = (lines.lineBottom(line) - top) / 2.0f + top
                                                position = (clampedX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return PackedOffset(position)
            }

            // Only ErrorState and Command links act; a null item or any other type does nothing.
            27 -> {
                val range = target as OptionsHolder
                val handler = argument as Builder
                val link = range.item as LinkAction?
                if (link is ErrorState) {
                    try {
                        handler.open(link.value)
                    } catch (e: IllegalArgumentException) {
                        // a link that cannot be opened is ignored
                    }
                } else if (link is Command) {
                    // A Command without a listener is ignored.
                    val listener = link.listener
                    listener?.onAction(link)
                }
                return Unit
            }

            // Forwards the screen state's content, not the state itself, to the callback.
            28 -> {
                (target as Function1<Any?, Unit>).invoke((argument as TextScreenState).content)
                return Unit
            }

            else -> {
                (target as ImageContent).load(argument as String?)
                // Every kind outside 0 to 28 lands in the branch above and loads the image from
                // the nullable string argument.
                return Unit
            }
        }
    }
}
