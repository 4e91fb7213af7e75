/*
 * Emits values through one collector whose behaviour is chosen by the tag byte, with the three
 * untyped constructor fields given a different meaning in each branch. Tag 0 cancels and waits for
 * the job held in a shared reference before launching its replacement, and tag 1 writes a boolean
 * into a mutable state. Tags 2 and 3 keep a running accumulator in a reference and forward each
 * new total downstream, and tag 4 drops values until a predicate first fails. Tag 5 forwards a
 * snapshot read, and any other tag emits a saved theme or falls back to a bundled asset theme.
 */
package unnamed

import android.content.Context

import androidx.compose.material.AnchoredDragFinishedSignal

import kotlin.jvm.functions.Function2

/**
 * The meaning of first, second and third depends on tag, and each branch casts them, so a
 * mismatched field throws ClassCastException on the first emission.
 */
class CoroutineStepEmitter(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val tag: Byte,
) : FlowCollectorScope {
    override suspend fun emit(value: Any?) {
        when (tag.toInt()) {
            0 -> {
                val jobRef = first as JobRef

                val oldJob = jobRef.value as Job?
                if (oldJob != null) {
                    // Cancelling and then joining means the previous job has finished before the
                    // next is launched, so two tasks from this reference never overlap.
                    oldJob.cancel(AnchoredDragFinishedSignal())
                    oldJob.join()
                }
                val scope = second as CoroutineScope
                // The new job is stored back in the same reference, so the next emission can
                // cancel it.
                jobRef.value = CardHelper.launchJob(scope, null, StartMode.UNDISPATCHED, LoadingTask(third as Function2<*, *, *>, value, scope, null), 1)
            }
            1 -> {
                // When the value is false, the operator in third is not invoked at all and the
                // state is set to false.
                val enabled = value as Boolean
                val holder = second as StateHolder7
                val target = first as MutableState
                target.setValue(
                    if (enabled) {
                        val operatorState = third as ValueState
                        val bigOperator = operatorState.getValue() as Function2<Any?, Any?, Any?>
                        bigOperator.invoke(holder.source.currentValue(), holder.state.getValue()) as Boolean
                    } else {
                        false
                    }
                )
            }
            2 -> {
                val accumulatorRef = first as JobRef
                val current = accumulatorRef.value
                val next =
                    if (current === FlowMarkers.unset) {
                        value
                    } else {
                        val operation = second as Accumulator
                        operation.invoke(current, value)
                    }
                accumulatorRef.value = next
                val downstream = third as FlowCollectorScope
                downstream.emit(accumulatorRef.value)
            }
            3 -> {
                val accumulatorRef = first as JobRef
                val operation = second as FoldOperation
                // Unlike tag 2, there is no unset check, so the fold starts from whatever the
                // reference already holds: starting at 0 with addition, values 2 then 5 emit 2 and
                // then 7.
                accumulatorRef.value = operation.invoke(accumulatorRef.value, value)
                val downstream = third as FlowCollectorScope
                downstream.emit(accumulatorRef.value)
            }

            4 -> {
                val downstream = second as FlowCollectorScope
                val flag = first as FlagHolder
                // Once the flag is set, it is never cleared here, so every later value passes
                // without the predicate: with a predicate of less than 3, values 1, 2, 5, 1 emit
                // only 5 and 1.
                if (flag.enabled) {
                    downstream.emit(value)
                } else {
                    val function = third as suspend (Any?) -> Any?
                    val invoke = function.invoke(value) as Boolean
                    if (!invoke) {
                        flag.enabled = true
                        downstream.emit(value)
                    }
                }
            }

            5 -> {
                val downstream = first as FlowCollectorScope
                val source = second as SnapshotSource
                val observer = third as SnapshotObserver
                val result = SnapshotReads.read(source, true, observer)
                downstream.emit(result)
            }
            else -> {

                val downstream = first as FlowCollectorScope
                val json = value as String?
                var theme: SavedTheme? = null
                // A null string skips decoding and goes straight to the asset fallback.
                if (json != null) {
                    theme = ThemesDataStore.jsonFormat.decode(SavedTheme.serializer(), json) as SavedTheme?
                }
                if (theme == null) {
                    val holder = second as MultiHolder
                    val key = third as String
                    // Bundled themes live in assets; any read or parse failure yields no theme.
                    val inner =
                        if (key == "standard") {
                            // The key "standard" never opens an asset, so it yields no theme here.
                            null
                        } else {
                            runCatching {
                                (holder.payload as Context).assets.open("themes/$key.json").use { stream ->
                                    StreamDecoding.decodeStream(
                                        ThemesDataStore.jsonFormat,
                                        ThemeDefinition.serializer(),
                                        stream
                                    ) as ThemeDefinition
                                }
                            }.getOrNull()
                        }
                    if (inner != null) {
                        // A bundled theme is wrapped with an empty string and 0L, because it has
                        // no saved record.
                        theme = SavedTheme(inner, "", 0L)
                    }
                }
                // Emits null when neither the saved string nor the asset produced a theme.
                downstream.emit(theme)
            }
        }
    }
}
