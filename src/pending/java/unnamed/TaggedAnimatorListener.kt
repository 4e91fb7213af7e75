/*
 * Dispatches animator events to one of several actions on target, chosen by the kind byte; each
 * branch casts target to a different type. Kind 0 clears two ActionBarOverlayLayout fields on both
 * cancel and end. The other kinds act only on end. They reveal the note composer (5), dismiss an
 * in-app conversation and restack the rest (3), finish an activity with no transition (2, 6), open
 * the launcher destination (1), clear toolbar text (7), run a runnable (4), or detach a view (any
 * other value). If kind and target type don't match, the cast throws ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.ActionBarOverlayLayout
import io.intercom.android.sdk.activities.IntercomNoteActivity
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.DeliveryOption
import io.intercom.android.sdk.models.MessageStyle
import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.models.ReactionReply
import io.intercom.android.sdk.views.IntercomToolbar

public class TaggedAnimatorListener(public val target: Any, public val kind: Byte) :
        AnimatorListenerAdapter() {
    /**
     * Only kind 0 reacts to cancellation; every other kind falls through to the adapter's empty
     * default.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind.toInt()) {
            0 -> {
                target as ActionBarOverlayLayout
                target.z = null
                target.j = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind.toInt()) {
            0 -> {
                target as ActionBarOverlayLayout
                target.z = null
                target.j = false
            }
            5 -> {
                target as IntercomNoteActivity
                // The view starts at 90% scale and fully transparent, then grows to full size and
                // opacity over 200 ms; visibility 0 is View.VISIBLE.
                target.H.scaleX = 0.9f
                target.H.scaleY = 0.9f
                target.H.alpha = 0.0f
                target.H.visibility = 0
                target.H.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                        .setDuration(200L).start()
                // Composer controls appear only when both the flag and the null reaction-reply
                // check pass; the edit text gets the same dark gray for its text and its hint.
                if (target.E && ReactionReply.isNull(target.C.reactionReply)) {
                    target.G.visibility = 0
                    val autocomplete_edit_text =
                            target.findViewById<EditText>(R.id.autocomplete_edit_text)
                    target.findViewById<View>(R.id.image_upload).setOnClickListener(target)
                    val textColor: Int =
                            target.resources.getColor(R.color.intercom_not_gray_dark)
                    autocomplete_edit_text.setTextColor(textColor)
                    autocomplete_edit_text.setHintTextColor(textColor)
                    autocomplete_edit_text.setVisibility(0)
                }
            }
            3 -> {
                val holder = target as AnimatedViewHolder
                val state = holder.state
                val metricsTracker = state.metricTracker
                val controller = state.inflater
                val host = state.host
                val content = state.views
                var container: ViewGroup? = null
                try {
                    // A null resumed activity makes the !! throw. The catch swallows it and
                    // container stays null, which skips the dismissal and restacking, but the
                    // metrics below still run.
                    val activity: Activity? = host.getResumedHostActivity()
                    container = host.getOrCreateContainer(activity!!)
                } catch (e: Exception) {
                    e.message
                }
                val conversation = holder.conversation
                if (container != null) {
                    // Marks the conversation dismissed with a JSON body holding the current user,
                    // a one-element conversation_ids array and the common params; the call is
                    // enqueued, not awaited.
                    val conversationClient = host.userStore.get()
                    val conversationsIds =
                            arrayOf<String>(conversation.id)
                    val bodyMap = HashMap<String, Any?>()
                    bodyMap["user"] = conversationClient.session.currentUser
                    bodyMap["conversation_ids"] = conversationsIds
                    conversationClient.addCommonParams(bodyMap)
                    val api = conversationClient.api
                    val json = JsonHelpers.toJson(bodyMap)
                    val mediaType = ContentTypes.parse("application/json; charset=utf-8")
                    api.markDismissed(RequestPayload.create(json, mediaType))
                            .enqueue(conversationClient.callback)
                    val store = host.overlayStore
                    val uuid = conversation.lastPart().id
                    val stateFlow1 = store.overlayFlow
                    val stateFlow2 = store.overlayState.source
                    val currentOverlayState: OverlayState = stateFlow2.value as OverlayState
                    val conversations: List<Conversation> = currentOverlayState.conversations
                    val set1 = store.overlayState.source.value as OverlayState
                    // set2 is the dismissed part IDs plus uuid. set2 is read once, before the
                    // loop; the conversations list is read from the state on each pass.
                    val set2 = SetUtils.withPart(set1.dismissedPartIds, uuid)
                    // Retry until the overlay state is swapped without a concurrent change.
                    while (true) {
                        val newOverlayState: Any? = stateFlow1.value
                        val overlayState2: OverlayState = newOverlayState as OverlayState
                        val list: MutableList<Conversation> = ArrayList()
                        // Example: set2 {a, b} and conversations whose last parts are a, c, b
                        // leave only the one ending in c.
                        outer@ for (conversation2 in overlayState2.conversations) {
                            if (set2.isNotEmpty()) {
                                val set_it = set2.iterator()
                                while (set_it.hasNext()) {
                                    val id: String = set_it.next() as String
                                    if (id == conversation2.lastPart().id) continue@outer
                                }
                            }
                            list.add(conversation2)
                        }
                        val newOverlayState2: OverlayState =
                                overlayState2.copy(
                                        conversations = list,
                                        dismissedPartIds = set2
                                )
                        // compareAndSet compares by equality against the value read at the top of
                        // this pass; on failure the filtered list is rebuilt from the fresh value.
                        if (stateFlow1.compareAndSet(newOverlayState, newOverlayState2)) {
                            break
                        }
                    }
                    // After the state swap, the dismissed view is removed and dropped from both
                    // the views map and the conversations list. Each remaining stacked view then
                    // moves one step forward.
                    container.removeView(holder.view)
                    content.remove(conversation.id)
                    state.conversations.remove(conversation)
                    // After the decrement, count 0 or below reattaches the view and makes it its
                    // own touch listener. Count 1 only reattaches, count 2 re-renders and animates
                    // into place, and higher counts are left as they are.
                    content.values.forEach { view ->
                        view.count--
                        if (view.count <= 0) {
                            view.attach(container.context)
                            view.view.setOnTouchListener(view)
                        } else if (view.count == 1) {
                            view.attach(container.context)
                        } else if (view.count == 2) {
                            view.render(container, controller, false, view.stackOffset)
                            val context = container.context
                            val margin = context.resources.getDimension(2131165359).toInt()
                            val width =
                                    AnimatedViewHolder.measureStack(
                                            view.count,
                                            view.stackOffset,
                                            context
                                    )
                            // The final Y lifts the view above its base by the margin plus the
                            // stack measure, and it slides up from 8 dp lower. Example: baseY
                            // 1000, margin 16, measure 40 gives a final Y of 944, starting at 944
                            // plus 8 dp in pixels.
                            val stackFinalY = view.baseY - (margin + width)
                            val stackStartY = FootballUiUtils.dpToPx(8.0f, context) + stackFinalY
                            // Scale X ends at 1 - count*0.05, so at count 2 it grows from 0.85 to
                            // 0.90, while alpha rises from its current value to 1.
                            val animProperties =
                                    arrayOf(
                                            PropertyValuesHolder.ofFloat(
                                                    View.Y,
                                                    stackStartY.toFloat(),
                                                    stackFinalY.toFloat()
                                            ),
                                            PropertyValuesHolder.ofFloat(
                                                    View.ALPHA,
                                                    view.view.alpha,
                                                    1.0f
                                            ),
                                            PropertyValuesHolder.ofFloat(
                                                    View.SCALE_X,
                                                    0.85f,
                                                    1.0f - view.count * 0.05f
                                            )
                                    )
                            ObjectAnimator.ofPropertyValuesHolder(view.view, *animProperties)
                                    .setDuration(200L)
                                    .apply { start() }
                        }
                    }
                    // Indicators are refreshed after restacking, and an empty views map then marks
                    // the state as not visible.
                    state.refreshIndicators(controller, container)
                    if (content.isEmpty()) state.visible = false
                }
                // Metrics run even when container was null. Chat-style full messages count as
                // closed from full; otherwise initial messages count as message snippets and the
                // rest as comment snippets.
                val lastPart = conversation.lastAdminPart
                if (MessageStyle.CHAT == lastPart.messageStyle &&
                                DeliveryOption.FULL == lastPart.deliveryOption
                ) {
                    metricsTracker.closedInAppFromFull(conversation.id, lastPart.id)
                } else if (lastPart.isInitialMessage) {
                    metricsTracker.dismissInAppMessageSnippet(conversation.id, lastPart.id)
                } else {
                    metricsTracker.dismissInAppCommentSnippet(conversation.id, lastPart.id)
                }
            }
            6 -> {
                target as IntercomSheetActivity
                target.finish()
                // Passing 0 for both animations right after finish suppresses the exit transition.
                target.overridePendingTransition(0, 0)
            }
            1 -> {
                target as ViewConfigCoroutine
                val launcher = target.launcher
                val context = target.view.context
                val helper = launcher.helper
                AppHelpers.getAnalytics().getMetricTracker().clickedLauncher()
                context.startActivity(
                        IntentHelpers.createRootIntent(context, LauncherDestination.DEFAULT, 12)
                )
            }
            2 -> {
                target as Activity
                target.finish()
                target.overridePendingTransition(0, 0)
            }
            7 -> (target as IntercomToolbar).R.setText(null as CharSequence?)
            4 -> {
                target as RunnableHolder
                target.runnable.run()
            }
            else -> {
                // Any kind not matched above lands here; the holder's view is detached only if it
                // currently has a parent.
                target as ViewContainer
                val view = target.holder.view
                if (view.parent != null) (view.parent as ViewGroup).removeView(view)
            }
        }
    }
}
