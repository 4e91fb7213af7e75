/*
 * Handles each emitted value with one of eight branches chosen by kind, and first, second and
 * third hold objects that each branch casts to its own types. The public constructor builds kind
 * 7, which emits within the given context. The other kinds cancel and relaunch a job for each
 * value, route target events, track interactions, count emissions, run action callbacks, follow
 * back-gesture progress and switch between two stored callbacks.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** A [FlowCollector] whose handling of each value is selected by [kind]. */
public class SwitchingCollector(
  private val kind: Byte,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
) : FlowCollector<Any?> {

  /**
   * Passes the context, its counted thread context elements and an EmitBlock wrapping downstream,
   * which the else branch of emit unpacks in that order.
   */
  public constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
    7,
    context,
    countThreadContextElements(context),
    EmitBlock(downstream, null, 3),
  )

  public override suspend fun emit(value: Any?): Unit {
    when (kind.toInt()) {
      0 -> {
        // Cancels the previous job and waits for it before starting a new one for this value.
        val holder = first as ObjectHolder
        // The holder carries the job between emissions, so a null on the first value means nothing
        // is cancelled.
        val previous = holder.value as Job?
        if (previous != null) {
          previous.cancel(AnchoredDragFinishedSignal())
          previous.join()
        }
        val scope = second as CoroutineScope
        // UNDISPATCHED starts the new block at once on the current thread until its first
        // suspension.
        holder.value = scope.launch(
          start = CoroutineStart.UNDISPATCHED,
          block = LatestValueBlock(third as Function2<*, *, *>, value, scope, null, 2),
        )
      }
      1 -> {
        val target = first as EventTarget
        when (val event = value as TargetEvent) {
          ClearEvent -> {
            // A clear event clears the target and then releases it, while payload events launch a
            // block that writes the payload into the mutable value.
            target.clear()
            release(target)
          }
          is PayloadEvent -> {
            (second as CoroutineScope).launch(
              block = PayloadBlock(third as MutableValue<Any?>, event.payload, null, 7),
            )
          }
        }
      }
      2 -> {
        // Keeps track of the active interactions and reacts to the most recent one.
        val interactions = first as ArrayList<Interaction>
        val interaction = value as Interaction
        if (interaction is EnterInteraction) {
          interactions.add(interaction)
        } else if (interaction is ExitInteraction) {
          interactions.remove(interaction.enter)
        } else if (interaction is FocusInteraction) {
          interactions.add(interaction)
        } else if (interaction is UnfocusInteraction) {
          interactions.remove(interaction.focus)
        } else if (interaction is PressInteraction) {
          interactions.add(interaction)
        } else if (interaction is ReleaseInteraction) {
          interactions.remove(interaction.press)
        } else if (interaction is CancelInteraction) {
          interactions.remove(interaction.press)
        }
        // lastOrNull yields null when no interaction is active, and that null is still handed to
        // the handler.
        val latest = interactions.lastOrNull()
        (second as CoroutineScope).launch(
          block = InteractionBlock(third as InteractionHandler, latest, null, 14),
        )
      }
      3 -> {
        // Forwards values while below the limit; otherwise emits the value and aborts.
        val holder = first as IntHolder
        val count = ++holder.value
        val downstream = second as FlowCollector<Any?>
        if (count < 1) {
          downstream.emit(value)
        } else {
          emitAndAbort(downstream, value, third)
        }
      }
      4 -> {
        when (val action = value as ActionEvent) {
          PrimaryAction -> (first as () -> Any?).invoke()
          SecondaryAction -> (second as () -> Any?).invoke()
          is ValueAction -> (third as (Any?) -> Any?).invoke(action.value)
        }
      }
      5 -> {
        val event = value as BackEvent
        val initial = first as MutableValue<BackEvent?>
        if (initial.value == null) {
          initial.value = event
        }
        (second as MutableValue<BackEvent?>).value = event
        // The first holder keeps only the first back event, while the second always gets the
        // newest one, and the animator snaps to one minus the eased progress.
        val eased = ProgressCurve.transform(event.progress)
        (third as FloatAnimator).snapTo(1.0f - eased)
      }
      6 -> {
        val enabled = value as Boolean
        val target = first as ToggleTarget
        // The callback is read from its mutable holder at each emission, so replacing the holder's
        // value changes which function runs next.
        if (enabled) {
          ((second as MutableValue<*>).value as (ToggleTarget) -> Any?).invoke(target)
        } else {
          ((third as MutableValue<*>).value as (ToggleTarget) -> Any?).invoke(target)
        }
      }
      else -> {
        withContextUndispatched(first as CoroutineContext, value, second, third as EmitBlock)
      }
    }
  }
}
