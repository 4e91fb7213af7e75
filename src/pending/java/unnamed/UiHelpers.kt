/*
 * Gathers helpers for an Android Compose UI: packing number pairs into Longs, arrangement
 * arithmetic, outline drawing, stream copying, future unwrapping, Crashlytics logging and many
 * composables. Each composable casts the composer to ComposeRuntime, opens a restart group, builds
 * a dirty word from the caller's changed bits and its own comparisons, runs or skips its body,
 * then stores a restart block holding its arguments. Remembered values are read in a fixed order
 * and rebuilt only when their slot holds ComposeDefaults.empty or a key changed. Companion caches
 * and shared arrangement objects are process-wide; instance methods lock on the AggregateState
 * passed in.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.node.LayoutNode
import com.zenromex.user.`DatastoreKt$logUser$UserException`
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.text.DecimalFormat
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The base instance methods support no entry and throw from resolve, and they update
 * AggregateState under that state's own monitor. A subclass that returns true from supports must
 * also override resolve, since the base resolve throws for every entry.
 */
abstract class UiHelpers {

    /**
     * Only the first non-null set is kept: the null check and the assignment share one lock, so
     * two racing callers cannot both store. Later calls leave the stored set as it is, even when
     * they pass a different one. Locking the same object as decrementRemaining means the two
     * updates never interleave.
     */
    open fun setSeenIfAbsent(state: AggregateState, seen: Set<Throwable>) {
        synchronized(state) {
            if (state.seenExceptions == null) {
                state.seenExceptions = seen
            }
        }
    }

    /**
     * Paired with resolve below: the base class claims no entry, so a caller that checks supports
     * first never reaches the throwing resolve.
     */
    open fun supports(entry: EntryKey): Boolean = false

    /**
     * Pre-decrement under the lock returns the new count, so each concurrent caller sees a
     * distinct value; for example, remaining 2 gives one caller 1 and the next 0. Nothing here
     * stops the count from going below zero on extra calls.
     */
    open fun decrementRemaining(state: AggregateState): Int {
        synchronized(state) {
            return --state.remaining
        }
    }

    /**
     * Throws for every entry, which matches supports returning false.
     */
    open fun resolve(entry: EntryKey): Any {
        throw IllegalStateException("")
    }

    companion object {
        /**
         * Application context that cachedInstantApp was computed for. In this file it is read and
         * written only inside isInstantApp's lock on the class object.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Cached instant-app answer for appContext; null means no answer is stored yet.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Created once when the companion loads and shared by every caller; AgeSelectionCard's
         * header row and StatRow's label row both pass it as their row arrangement.
         */
        @JvmField
        val arrangementStart = RowArrangement(1)

        @JvmField
        val arrangementEnd = RowArrangement(0)

        /**
         * Shared column arrangement that SectionColumn passes with start alignment.
         */
        @JvmField
        val arrangementTop = ColumnArrangement(1)

        @JvmField
        val arrangementBottom = ColumnArrangement(0)

        @JvmField
        val primaryHandler = SharedHandler(16)

        @JvmField
        val keyedHandler = KeyedHandler(17)

        /**
         * Shared arrangement used by StatComparisonRow for its three-part row.
         */
        @JvmField
        val comparisonArrangement = ComparisonArrangement(17)

        @JvmField
        val sentinelMarker = ComposeSentinel(16)

        @JvmField
        val emptyContent: ComposableBlock

        @JvmField
        val secondaryHandler: SharedHandler

        @JvmField
        val emptyStackTraces: Array<StackTraceElement>

        /**
         * Shared arrangement that StatRow uses for its outer row.
         */
        @JvmField
        val statArrangement: StatArrangement

        @JvmField
        val sharedObserver: SharedObserver

        @JvmField
        val adsSdkState: ads_mobile_sdk.z62

        /**
         * Runs once when the companion loads and assigns the vals declared above without an
         * initializer; each must be set here before any caller can read it.
         */
        init {
            val contentLambda = DefaultContentLambda(8)
            emptyContent = ComposableBlock(792301113, false, contentLambda)
            secondaryHandler = SharedHandler(25)
            // One zero-length array shared by every reader; an empty array has no slots, so
            // sharing it cannot pass writes between callers.
            emptyStackTraces = arrayOf()
            statArrangement = StatArrangement()
            sharedObserver = SharedObserver(8)
            adsSdkState = ads_mobile_sdk.z62()
        }

        /**
         * True for null and for a zero-length string; a string of spaces counts as not empty.
         */
        @JvmStatic
        fun isNullOrEmptyString(value: String?): Boolean = value == null || value.isEmpty()

        /**
         * Plain equality on the whole Long, so two packed pairs match only when both halves have
         * identical bits; for packed floats, a 0.0f half and a -0.0f half therefore differ.
         */
        @JvmStatic
        fun sameLongBits(a: Long, b: Long): Boolean = a == b

        // Halves both signed 32-bit halves of the packed value.
        @JvmStatic
        fun scaleHalvesDown(packed: Long): Long =
            (((packed shl 32) shr 33) and 0xFFFFFFFFL) or ((packed shr 33) shl 32)

        // Packs two floats into the high and low 32 bits of a Long.
        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long =
            (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

        /**
         * Packs the width into the high half and the height into the low half. For example, a rect
         * from (10, 20) to (110, 70) yields the pair (100f, 50f). Inverted edges give negative
         * sizes, which pass through unchanged.
         */
        @JvmStatic
        fun sizeOfRect(rect: FloatRect): Long =
            packFloatPair(rect.right - rect.left, rect.bottom - rect.top)

        /**
         * Returns modifier.then(...), so the new element goes at the end of the existing chain.
         * nodeRef, callback, modifierRef and eager go into the element as given.
         */
        @JvmStatic
        fun attachNodeModifier(
            modifier: UiModifier,
            nodeRef: ModifierState,
            callback: ModifierProvider,
            modifierRef: ModifierOrientation,
            eager: Boolean,
        ): UiModifier = modifier.then(NodeModifierElement(nodeRef, callback, modifierRef, eager))

        // Converts a packed pair of ints into a packed pair of floats.
        @JvmStatic
        fun roundOffsetHalves(offset: Long): Long {
            // Both halves are read as signed ints, because toInt on the masked low half brings its
            // sign bit back. For example, the halves -5 and 7 become -5.0f and 7.0f.
            val hi = (offset shr 32).toInt().toFloat()
            val lo = (offset and 0xFFFFFFFFL).toInt().toFloat()
            // Ints above 2^24 in magnitude lose precision in the float conversion; for example,
            // 16777217 becomes 16777216.0f.
            return packFloatPair(hi, lo)
        }

        @JvmStatic
        fun cornerRadiusToString(radius: Long): String {
            // x comes from the high half and y from the low half. They are compared as floats, so
            // a NaN radius never matches and always takes the elliptical text, while 0.0f and
            // -0.0f count as equal.
            val xBits = (radius shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (radius and 0xFFFFFFFFL).toInt()
            if (x == Float.fromBits(yBits)) {
                // Equal halves print a single value, formatted by NumberFormatting.toFixed1;
                // otherwise both are printed, x first.
                return TextConcat.concat("CornerRadius.circular(", NumberFormatting.toFixed1(Float.fromBits(xBits)), ")")
            }
            return StringConcat.concat(
                "CornerRadius.elliptical(",
                NumberFormatting.toFixed1(Float.fromBits(xBits)),
                ", ",
                NumberFormatting.toFixed1(Float.fromBits(yBits)),
                ")",
            )
        }

        /**
         * Inclusive range: 200 and 299 pass, while 199, 300 and every 3xx redirect count as
         * unsuccessful.
         */
        @JvmStatic
        fun isSuccessfulResponse(response: HttpStatus): Boolean = response.code in 200..299

        /**
         * Every null input maps to the single ImmediateResult.empty instance; any other value,
         * including an empty string, gets a new wrapper.
         */
        @JvmStatic
        fun wrapNullable(value: Any?): ImmediateResult {
            if (value == null) {
                return ImmediateResult.empty
            }
            return ImmediateResult(value)
        }

        /**
         * Cancellation is filtered out first, so cancelled coroutines never reach Crashlytics. Any
         * other failure first logs a breadcrumb line and then records a non-fatal exception
         * wrapping the cause. The message lambda is evaluated for the line and also handed on to
         * the wrapper.
         */
        @JvmStatic
        fun logUserError(e: Throwable, message: () -> Any?) {
            if (e is CancellationException) return
            // Both message() and e.message are inserted through a string template, so a null from
            // either prints as "null".
            FirebaseCrashlytics.getInstance().log("User error: ${message()}: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(
                `DatastoreKt$logUser$UserException`(e, message),
            )
        }

        @JvmStatic
        fun logMessage(message: () -> Any?) {
            // message() must return a String; any other result, null included, makes the cast
            // throw before anything is logged.
            FirebaseCrashlytics.getInstance().log(message() as String)
        }

        /**
         * A task that has already finished is returned as is. Otherwise the caller gets a
         * NonCancellingTask that delegates to nativeFuture and is registered as nativeFuture's
         * listener through DirectRunner.INSTANCE.
         */
        @JvmStatic
        fun wrapFuture(nativeFuture: ListenableTask): ListenableTask {
            if (nativeFuture.isDone) return nativeFuture
            // The delegate is assigned before addListener, so it is already in place whenever the
            // listener first runs.
            return NonCancellingTask().also { wrapper ->
                wrapper.delegate = nativeFuture
                nativeFuture.addListener(wrapper, DirectRunner.INSTANCE)
            }
        }

        /**
         * The wrapper is handed to executor before it is returned, so it may already be running or
         * finished by then. If executor rejects the task, execute throws and nothing is returned.
         */
        @JvmStatic
        fun submitCallable(task: Callable<*>, executor: Executor): RunnableTask =
            RunnableTask(task).also { executor.execute(it) }

        /**
         * Calls get() only on a future that already reports done, so the call returns without
         * waiting. Interruptions during get are swallowed and the call retried; the thread's
         * interrupt flag is set again before the method returns or rethrows.
         */
        @JvmStatic
        fun getFutureResult(future: Future<*>): Any? {
            if (future.isDone) {
                var interrupted = false
                // The loop repeats only after an InterruptedException. A done future then answers
                // at once, so a second pass is enough to obtain the result.
                while (true) {
                    val result: Any?
                    try {
                        result = future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                        continue
                    } catch (e: Throwable) {
                        // Restores the interrupt status before propagating. For example, an
                        // ExecutionException that follows one interruption still leaves the thread
                        // marked as interrupted.
                        if (interrupted) Thread.currentThread().interrupt()
                        throw e
                    }
                    if (interrupted) Thread.currentThread().interrupt()
                    return result
                }
            }
            // Reached only for a future that is not yet done. Guards.stateError receives the
            // formatted message, and null is returned if that call comes back.
            Guards.stateError(MiscSupport.lenientFormat("Future was expected to be done: %s", future))
            return null
        }

        /**
         * Looks in NavigatorRegistry.nameCache first. On a miss it reads the NavigatorName
         * annotation and caches its value only when that value is non-empty. A class without a
         * usable name is therefore inspected again on every call.
         */
        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String? {
            val cache = NavigatorRegistry.nameCache
            var name = cache[navigatorClass] as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = if (annotation != null) annotation.value else null
                // A missing annotation and an empty value are handled alike: Guards.argumentError
                // receives the class's simple name, and null is returned if that call comes back.
                if (name == null || name.length <= 0) {
                    Guards.argumentError("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
                    return null
                }
                // Only a non-empty name reaches the cache, so a cache hit can never be empty.
                cache[navigatorClass] = name
            }
            return name
        }

        /**
         * Formats one string resource with value as its only argument, passing composer on to
         * ComposeResources.stringResource.
         */
        @JvmStatic
        fun getFormattedString(composer: ComposeContext, value: Int): String =
            ComposeResources.stringResource(2131820556, arrayOf<Any>(value), composer)

        /**
         * Returns the total number of bytes written. For example, 20000 input bytes with an
         * 8192-byte buffer are read as 8192, 8192 and 3616, then -1, and the method returns 20000.
         * A negative bufferSize makes the array allocation throw. Neither stream is closed or
         * flushed here.
         */
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var bytesRead = input.read(buffer)
            var total = 0L
            // Any non-negative count, including 0, is written before the next read; only a
            // negative count, which marks end of stream, stops the loop.
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                total += bytesRead
                bytesRead = input.read(buffer)
            }
            return total
        }

        @JvmStatic
        fun copyStreamDefault(input: InputStream, output: OutputStream) {
            // Uses an 8192-byte buffer and drops the byte count that copyStream returns.
            copyStream(input, output, 8192)
        }

        @JvmStatic
        fun readAllBytes(input: InputStream): ByteArray {
            // available() only sizes the initial buffer, which never starts below 8192 bytes; the
            // stream is still read to its end, so an estimate that is too low just makes the
            // buffer grow.
            val output = ByteArrayOutputStream(max(8192, input.available()))
            copyStreamDefault(input, output)
            return output.toByteArray()
        }

        /**
         * Remembers an AccessibilityState built from the constant true, trackTouch and
         * trackSwitchAccess. It then passes onStart and onStop callbacks, each capturing the state
         * and the system AccessibilityManager, to LifecycleObserverEffect. The state is returned
         * before any lifecycle callback has run.
         */
        @JvmStatic
        fun rememberAccessibilityState(
            changed: Int,
            defaults: Int,
            composer: ComposeContext,
            trackTouchExploration: Boolean,
        ): AccessibilityState {
            var trackTouch = trackTouchExploration
            // Bit 2 of defaults means trackTouchExploration was omitted, and true replaces it. Bit
            // 4 plays the same role for the switch-access flag, which has no argument here and so
            // is false unless that bit is set.
            if ((defaults and 2) != 0) {
                trackTouch = true
            }
            val trackSwitchAccess: Boolean
            if ((defaults and 4) != 0) {
                trackSwitchAccess = true
            } else {
                trackSwitchAccess = false
            }
            val contextLocal = AndroidLocals.context
            val runtime = composer as ComposeRuntime
            // The system service is cast directly, so a context that returns null or some other
            // type for "accessibility" throws here.
            val systemService = (runtime.consume(contextLocal) as Context).getSystemService("accessibility")
            val manager = systemService as AccessibilityManager
            // Each of the three slots of changed is settled by its own bits when they already read
            // changed (4, 32 or 256 after masking). Otherwise the value is compared with
            // changedBoolean: slot 0 against the constant true, slot 1 against trackTouch, slot 2
            // against trackSwitchAccess. Any changed slot makes flags non-zero.
            val pairFlags =
                (if ((((changed and 0xe) xor 6) > 4 && runtime.changedBoolean(true)) || (changed and 6) == 4) 1 else 0) or
                    (if ((((changed and 0x70) xor 0x30) > 32 && runtime.changedBoolean(trackTouch)) || (changed and 0x30) == 32) 1 else 0)
            val flags =
                (if ((((changed and 0x380) xor 0x180) > 256 && runtime.changedBoolean(trackSwitchAccess)) || (changed and 0x180) == 256) 1 else 0) or
                    pairFlags
            // The state, onStart and onStop are read from consecutive remembered slots, so each
            // rememberedValue call must stay paired with its own update in this order.
            var stateValue = runtime.rememberedValue()
            val empty = ComposeDefaults.empty
            // The state is rebuilt on first composition, when the slot holds
            // ComposeDefaults.empty, or when any flag changed; otherwise the earlier state object
            // is reused.
            if (flags != 0 || stateValue === empty) {
                stateValue = AccessibilityState(true, trackTouch, trackSwitchAccess)
                runtime.updateRememberedValue(stateValue)
            }
            val state = stateValue as AccessibilityState
            val owner = runtime.consume(LifecycleLocals.lifecycleOwner) as LifecycleHolder
            // Both callbacks capture state and manager, so each is rebuilt when either object
            // differs from last time. The comparisons are made again before onStop, giving each
            // remembered lambda its own pair of checks.
            val startChanged = runtime.changed(state) or runtime.changedInstance(manager)
            var onStart = runtime.rememberedValue()
            if (startChanged || onStart === empty) {
                onStart = AccessibilityStartCallback(state, manager, 0)
                runtime.updateRememberedValue(onStart)
            }
            val startCallback = onStart as Function1<*, *>
            val stopChanged = runtime.changed(state) or runtime.changedInstance(manager)
            var onStop = runtime.rememberedValue()
            if (stopChanged || onStop === empty) {
                onStop = AccessibilityStopCallback(state, manager, 0)
                runtime.updateRememberedValue(onStop)
            }
            // LifecycleObserverEffect remembers an observer over owner and both callbacks and
            // installs it through Effects.disposableEffect, keyed on owner.
            LifecycleObserverEffect(owner, startCallback, onStop as Function0<*>, runtime, 0)
            return state
        }

        /**
         * Places items back to back starting at half the free space. For example, totalSize 100
         * with sizes [20, 30] leaves 50 free, so the start is 25 and the positions are [25, 45].
         * With reverse, the last item is placed first, giving [55, 25]. Content larger than
         * totalSize makes the start negative.
         */
        @JvmStatic
        fun arrangeCentered(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
            reverse: Boolean,
        ) {
            // outPositions must be at least as long as sizes; it is only written, never read.
            val used = sizes.sum()
            // Float division keeps the half pixel: 5 free pixels start at 2.5, which roundToInt
            // turns into 3. Positions accumulate as floats, so rounding error does not build up
            // from item to item.
            var position = (totalSize - used) / 2.0f
            if (!reverse) {
                for (index in sizes.indices) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index]
                }
            } else {
                for (index in sizes.indices.reversed()) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index]
                }
            }
        }

        /**
         * Gives each item an equal share of the free space, half before and half after it, so the
         * edges get half the gap found between items. For example, totalSize 100 with sizes [20,
         * 20] gives spacing 30, start 15 and positions [15, 65], leaving 15 after the last item.
         */
        @JvmStatic
        fun arrangeSpaceAround(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
            reverse: Boolean,
        ) {
            val used = sizes.sum()
            // An empty array uses zero spacing instead of dividing by zero; the loops then write
            // nothing.
            val itemSpacing = if (sizes.isEmpty()) 0.0f
            else (totalSize - used).toFloat() / sizes.size
            var position = itemSpacing / 2.0f
            if (!reverse) {
                for (index in sizes.indices) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index] + itemSpacing
                }
            } else {
                for (index in sizes.indices.reversed()) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index] + itemSpacing
                }
            }
        }

        /**
         * The first item sits at 0 and the last ends flush with totalSize, with the free space
         * split over the gaps between items. For example, totalSize 100 with sizes [20, 20, 20]
         * gives spacing 20 and positions [0, 40, 80].
         */
        @JvmStatic
        fun arrangeSpaceBetween(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
            reverse: Boolean,
        ) {
            // Returns at once for an empty array, so the spacing below is only computed when there
            // is at least one item.
            if (sizes.isEmpty()) return
            val used = sizes.sum()
            // max(..., 1) keeps a single item from causing a division by zero; with one item, all
            // free space becomes the spacing.
            val itemSpacing = (totalSize - used).toFloat() / max(sizes.size - 1, 1)
            // A single item in reverse order is pushed to the far end: totalSize 100 with sizes
            // [20] gives spacing 80, so position 80. Placed forward, it stays at 0.
            var position = if (reverse && sizes.size == 1) itemSpacing else 0.0f
            if (!reverse) {
                for (index in sizes.indices) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index] + itemSpacing
                }
            } else {
                for (index in sizes.indices.reversed()) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index] + itemSpacing
                }
            }
        }

        /**
         * Splits the free space into sizes.size + 1 equal gaps, counting both edges. For example,
         * totalSize 100 with sizes [20, 20] gives spacing 20 and positions [20, 60]. An empty
         * array divides by 1 and writes nothing.
         */
        @JvmStatic
        fun arrangeSpaceEvenly(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
            reverse: Boolean,
        ) {
            val used = sizes.sum()
            val itemSpacing = (totalSize - used).toFloat() / (sizes.size + 1)
            var position = itemSpacing
            if (!reverse) {
                for (index in sizes.indices) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index] + itemSpacing
                }
            } else {
                for (index in sizes.indices.reversed()) {
                    outPositions[index] = position.roundToInt()
                    position += sizes[index] + itemSpacing
                }
            }
        }

        /**
         * Returns a remembered MutableValueState seeded with initial, and launches a producer
         * keyed on flow, lifecycle, minStage and context. A CollectFlowTask is rebuilt when any
         * key changes, and the ProduceStateTask is rebuilt when that task instance changes. The
         * state object itself is created only once, so a key change restarts the effect while
         * keeping the same state object.
         */
        @JvmStatic
        fun collectFlowAsState(
            flow: DataFlow,
            initial: Any?,
            lifecycle: LifecycleRef,
            minStage: LifecycleStage,
            context: CoroutineContext,
            composer: ComposeContext,
            changed: Int,
        ): MutableValueState {
            val keys = arrayOf<Any?>(flow, lifecycle, minStage, context)
            val runtime = composer as ComposeRuntime
            val lifecycleChanged = runtime.changedInstance(lifecycle)
            // Slot 3 (mask 0x1c00) belongs to minStage, which is compared by ordinal unless the
            // slot's bits already settle it; lifecycle, context and flow are always compared by
            // instance. initial is never a key, so a new initial value has no effect after the
            // first composition.
            val invalid = ((((changed and 0x1c00) xor 0xc00) > 2048 && runtime.changedInt(minStage.ordinal)) ||
                (changed and 0xc00) == 2048) or lifecycleChanged or runtime.changedInstance(context) or
                runtime.changedInstance(flow)
            var collector = runtime.rememberedValue()
            val empty = ComposeDefaults.empty
            if (invalid || collector === empty) {
                val task = CollectFlowTask(lifecycle, minStage, context, flow, null, 0)
                runtime.updateRememberedValue(task)
                collector = task
            }
            val block = collector as Function2<*, *, *>
            var stateValue = runtime.rememberedValue()
            // The state is created only on first composition and never re-seeded, even when a
            // later call passes a different initial.
            if (stateValue === empty) {
                stateValue = StateFactory.mutableStateOf(initial)
                runtime.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableValueState
            // The effect receives a four-element copy of the same four keys.
            val effectKeys = keys.copyOf(4)
            val blockChanged = runtime.changedInstance(block)
            var producer = runtime.rememberedValue()
            if (blockChanged || producer === empty) {
                producer = ProduceStateTask(block, state, null, 3)
                runtime.updateRememberedValue(producer)
            }
            Effects.launchedEffectKeys(effectKeys, producer as Function2<*, *, *>, runtime)
            return state
        }

        /**
         * Seeds the state with the flow's current value and collects while the ambient lifecycle
         * owner is at least STARTED, in EmptyCoroutineContext. The caller's slot 0 stays in place,
         * while its slots 2 and 3 move up one slot via shl 3, into the minStage and context slots
         * of collectFlowAsState.
         */
        @JvmStatic
        fun collectStateFlowAsState(flow: StateDataFlow, composer: ComposeContext, changed: Int): MutableValueState {
            val local = LifecycleLocals.lifecycleOwner
            val owner = (composer as ComposeRuntime).consume(local) as LifecycleHolder
            val stage = LifecycleStage.STARTED
            val context = EmptyCoroutineContext
            val value = flow.value
            val lifecycle = owner.lifecycle()
            val shifted = changed shl 3
            return collectFlowAsState(
                flow, value, lifecycle, stage, context, composer,
                (changed and 0xe) or (shifted and 0x1c00) or (shifted and 0xe000),
            )
        }

        /**
         * Dispatches on the outline's kind, always with FillStyle.fill: a rect outline is drawn as
         * a rect; a rounded outline draws its path when it has one, otherwise a round rect; a path
         * outline draws its path. Bit 4 of mask means alpha was omitted, and 1.0f replaces it.
         */
        @JvmStatic
        fun drawOutline(scope: CanvasScope, outline: ShapeOutline, brush: PaintBrush, alpha: Float, mask: Int) {
            var alphaValue = alpha
            if ((mask and 4) != 0) {
                alphaValue = 1.0f
            }
            val isRect = outline is RectOutline
            val fill = FillStyle.fill
            if (isRect) {
                val rect = (outline as RectOutline).rect
                val left = rect.left
                val top = rect.top
                // Both the top-left corner and the size are packed float pairs; sizeOfRect derives
                // the size from the rect's edges.
                scope.drawRectBrush(brush, packFloatPair(left, top), sizeOfRect(rect), alphaValue, fill, 3)
                return
            }
            if (outline is RoundedOutline) {
                val path = outline.path
                if (path != null) {
                    scope.drawPathBrush(path, brush, alphaValue, fill, 3)
                    return
                }
                val roundRect = outline.roundRect
                val top = roundRect.top
                val left = roundRect.left
                // Only the high half of topLeftRadius, its x value, is read, and it is used for
                // both radii of every corner.
                val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                val topLeft = packFloatPair(left, top)
                val width = roundRect.right - left
                val height = roundRect.bottom - top
                scope.drawRoundRectBrush(
                    brush, topLeft, packFloatPair(width, height), packFloatPair(radius, radius), alphaValue, fill,
                )
                return
            }
            if (outline is PathOutline) {
                scope.drawPathBrush(outline.path, brush, alphaValue, fill, 3)
                return
            }
            // Reached only by an outline that is none of the three kinds handled above.
            WhenErrors.noBranchMatched()
        }

        /**
         * Same dispatch as drawOutline, but with a solid color instead of a brush. Only the rect
         * branch passes an explicit alpha of 1.0f, and a rounded outline without a path again uses
         * the top-left x radius for every corner.
         */
        @JvmStatic
        fun drawOutlineColor(scope: CanvasScope, outline: ShapeOutline, color: Long) {
            if (outline is RectOutline) {
                val rect = outline.rect
                val left = rect.left
                val top = rect.top
                scope.drawRectColor(color, packFloatPair(left, top), sizeOfRect(rect), 1.0f, 3)
                return
            }
            val isRounded = outline is RoundedOutline
            val fill = FillStyle.fill
            if (isRounded) {
                val rounded = outline as RoundedOutline
                val path = rounded.path
                if (path != null) {
                    scope.drawPathColor(path, color, fill, null)
                    return
                }
                val roundRect = rounded.roundRect
                val top = roundRect.top
                val left = roundRect.left
                val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                val topLeft = packFloatPair(left, top)
                val width = roundRect.right - left
                val height = roundRect.bottom - top
                scope.drawRoundRectColor(color, topLeft, packFloatPair(width, height), packFloatPair(radius, radius), fill)
                return
            }
            if (outline is PathOutline) {
                scope.drawPathColor(outline.path, color, fill, null)
                return
            }
            WhenErrors.noBranchMatched()
        }

        // Draws the values as consecutive horizontal segments, mirrored for right-to-left layouts.
        @JvmStatic
        fun drawSegmentedBar(scope: CanvasScope, values: List<*>, colors: List<*>, background: Long, gap: Float) {
            // The list sizes must match; when they do not, nothing is drawn and
            // Guards.requireError is called instead.
            if (values.size == colors.size) {
                // The background fills the whole area first, so it is shown even when the segments
                // below return early for lack of space.
                CanvasScope.drawRectDefaults(scope, background, 0L, 0L, 0.0f, 126)
                // Width left after the gaps: a width of 300 with three values and gap 6 leaves
                // 288. When the gaps use up the whole width, only the background is drawn.
                val available = Float.fromBits((scope.size() shr 32).toInt()) - (values.size - 1) * gap
                if (available <= 0.0f) {
                    return
                }
                // Mirroring is a horizontal scale of -1 around the center, so the loop below
                // always lays segments out from left to right in unmirrored coordinates.
                val direction = if (scope.layoutDirection == LayoutDir.Ltr) 1.0f else -1.0f
                val center = scope.center()
                val drawContext = scope.drawContext()
                val previousSize = drawContext.currentSize()
                // The canvas is saved before the transform and restored in finally, so an
                // exception while drawing still undoes the scale and brings back the previous
                // size.
                drawContext.canvas().save()
                try {
                    (drawContext.transform as DrawTransform).scale(direction, 1.0f, center)
                    var total = 0.0f
                    for (value in values as Iterable<Number>) {
                        total += value.toFloat()
                    }
                    var totalWeight = total
                    val weights: List<*>
                    // A total of zero or less, for example all values 0, switches to equal weights
                    // of 1, so each segment gets available divided by the count instead of a
                    // division by zero.
                    if (totalWeight <= 0.0f) {
                        val size = values.size
                        val equalWeights = ArrayList<Any?>(size)
                        weights = equalWeights
                        for (index in 0 until size) {
                            equalWeights.add(1.0f)
                        }
                        totalWeight = equalWeights.size.toFloat()
                    } else {
                        weights = values
                    }
                    val iterator = weights.zip(colors).iterator()
                    var offset = 0.0f
                    while (iterator.hasNext()) {
                        val pair = iterator.next()
                        val weight = pair.first as Number
                        val color = (pair.second as ColorValue).value
                        // Each segment gets its share of available: values [1, 2, 3] with 288
                        // available give widths 48, 96 and 144.
                        val width = weight.toFloat() / totalWeight * available
                        val topLeft = packFloatPair(offset, 0.0f)
                        val height = Float.fromBits((scope.size() and 0xFFFFFFFFL).toInt())
                        CanvasScope.drawRectDefaults(scope, color, topLeft, packFloatPair(width, height), 0.0f, 120)
                        // Adding the gap after every segment puts the last segment's right edge at
                        // available plus (n - 1) gaps, which is the full width.
                        offset = offset + width + gap
                    }
                } finally {
                    ComposeSupport.restoreCanvas(drawContext, previousSize)
                }
                return
            }
            Guards.requireError("Values and colors must have the same size")
        }

        /**
         * Caches the PackageManager answer per application context under the class lock. A
         * different application context triggers a new query. The cache is cleared before
         * querying, so if the query throws, the next call queries again instead of returning an
         * old answer.
         */
        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            synchronized(UiHelpers::class.java) {
                val applicationContext = context.applicationContext
                val cachedContext = appContext
                if (cachedContext != null) {
                    val cached = cachedInstantApp
                    // The context must be the same object, not just an equal one, for the cached
                    // answer to be reused.
                    if (cached != null && cachedContext === applicationContext) {
                        return cached
                    }
                }
                cachedInstantApp = null
                val result = applicationContext.packageManager.isInstantApp
                cachedInstantApp = result
                appContext = applicationContext
                return result
            }
        }

        /**
         * Root screen composable. It applies system-bar and window effects, launches a one-time
         * initial task, collects settings and session flows, and builds a ScreenNavigator around a
         * hidden bottom sheet. It also remembers a navigation controller whose state is kept
         * through rememberSaveable. It then provides config, dependencies, controller, a wrapping
         * URI opener and the view model as locals around MainContentLambda.
         */
        @JvmStatic
        fun MainContent(viewModel: AppViewModel, mode: ScreenMode, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-89283522)
            // dirty gives each parameter three bits after bit 0: slot 0 (bits 1-3) reads 2 when
            // unchanged and 4 when changed, and slot 1 (bits 4-6) reads 16 or 32. Here viewModel
            // takes slot 0, and mode takes slot 1, compared by ordinal.
            val dirty = (if (runtime.changed(viewModel)) 4 else 2) or changed or
                (if (runtime.changedInt(mode.ordinal)) 32 else 16)
            // The second argument is false only when both slots read unchanged, that is, when
            // dirty and 0x13 equals 18. runtime.shouldExecute makes the final decision together
            // with bit 0. Later composables use the same test, with wider masks for more
            // parameters.
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                SystemBarsEffect.apply(runtime, 0)
                val unit = Unit
                var initTask = runtime.rememberedValue()
                val empty = ComposeDefaults.empty
                // The initial task is remembered without keys and launched with the constant Unit
                // as its effect key.
                if (initTask === empty) {
                    initTask = InitialEffectTask(2, null, 1)
                    runtime.updateRememberedValue(initTask)
                }
                Effects.launchedEffect(runtime, unit, initTask as Function2<*, *, *>)
                val settings: ValueState = collectStateFlowAsState(viewModel.config().settingsFlow, runtime, 0)
                // The first rememberSheetState result is the one captured by the navigator below.
                val sheetState = BottomSheetStates.rememberSheetState(SheetValue.Hidden, runtime, 3078, 6)
                var navigatorValue = runtime.rememberedValue()
                // The navigator is remembered without keys, so it keeps the sheetState from the
                // first composition even if a later rememberSheetState call returned another
                // object.
                if (navigatorValue === empty) {
                    navigatorValue = ScreenNavigator(sheetState)
                    runtime.updateRememberedValue(navigatorValue)
                }
                val navigator = navigatorValue as ScreenNavigator
                val controller = NavigationSupport.rememberController(arrayOf<NavigatorBase>(navigator), runtime)
                val context = runtime.consume(AndroidLocals.context) as Context
                val inputs = arrayOf<Any>()
                var saveLambda = runtime.rememberedValue()
                if (saveLambda === empty) {
                    saveLambda = SharedLambda(27)
                    runtime.updateRememberedValue(saveLambda)
                }
                val save = saveLambda as Function2<*, *, *>
                // The restore and factory lambdas capture context and controller, so each is
                // rebuilt when either object changes; the save lambda captures nothing and is
                // built once.
                val restoreChanged = runtime.changedInstance(context) or runtime.changedInstance(controller)
                var restoreLambda = runtime.rememberedValue()
                if (restoreChanged || restoreLambda === empty) {
                    restoreLambda = ControllerRestoreLambda(context, controller, 2)
                    runtime.updateRememberedValue(restoreLambda)
                }
                val saver = ComposeRuntimeSupport.saver(save, restoreLambda as Function1<*, *>)
                val factoryChanged = runtime.changedInstance(context) or runtime.changedInstance(controller)
                var factoryLambda = runtime.rememberedValue()
                if (factoryChanged || factoryLambda === empty) {
                    factoryLambda = ControllerFactoryLambda(context, controller, 1)
                    runtime.updateRememberedValue(factoryLambda)
                }
                // With an empty inputs array, changing inputs can never reset the saved value.
                val savedState = ComposeResources.rememberSaveable(
                    inputs, saver, factoryLambda as Function0<*>, runtime, 0,
                ) as SavedStateHolder
                var bundleValue = runtime.rememberedValue()
                // The bundle is remembered without keys, so the navigator, controller and saved
                // state it holds are those of the first composition. The code below reads them
                // from the bundle, not from the newer locals above.
                if (bundleValue === empty) {
                    bundleValue = NavigationBundle(navigator, controller, savedState)
                    runtime.updateRememberedValue(bundleValue)
                }
                val bundle = bundleValue as NavigationBundle
                val bundleNavigator = bundle.navigator
                val bundleController = bundle.controller
                val bundleSavedState = bundle.savedState
                val session = collectStateFlowAsState(viewModel.sessionFlow(), runtime, 0)
                var derivedValue = runtime.rememberedValue()
                // derivedStateOf over the session state; the sync effect below is keyed on its
                // Boolean value, so a session emission that leaves that value unchanged does not
                // change the key.
                if (derivedValue === empty) {
                    derivedValue = DerivedStates.derivedStateOf(StateSelector(session, 19))
                    runtime.updateRememberedValue(derivedValue)
                }
                val sessionFlag = derivedValue as ValueState
                val sessionFlagValue = sessionFlag.value as Boolean
                val viewModelDirty = dirty and 0xe
                // viewModelDirty equal to 4 means slot 0 reports a changed viewModel; SyncTask and
                // the lifecycle callback are then rebuilt around the new one.
                val syncChanged = viewModelDirty == 4
                var syncTask = runtime.rememberedValue()
                if (syncChanged || syncTask === empty) {
                    syncTask = SyncTask(viewModel, sessionFlag, null, 9)
                    runtime.updateRememberedValue(syncTask)
                }
                Effects.launchedEffect(runtime, sessionFlagValue, syncTask as Function2<*, *, *>)
                WindowEffect.apply(runtime, 0)
                val callbackChanged = viewModelDirty == 4
                var lifecycleCallback = runtime.rememberedValue()
                if (callbackChanged || lifecycleCallback === empty) {
                    lifecycleCallback = LifecycleCallback(viewModel, 20)
                    runtime.updateRememberedValue(lifecycleCallback)
                }
                // LifecycleStartEffect takes the ambient lifecycle owner whenever it computes
                // defaults, so the null owner passed here is replaced.
                LifecycleStartEffect(unit, null, lifecycleCallback as Function1<*, *>, runtime, 6)
                var hostValue = runtime.rememberedValue()
                if (hostValue === empty) {
                    hostValue = MessageHostState()
                    runtime.updateRememberedValue(hostValue)
                }
                val messageHost = hostValue as MessageHostState
                // The settings flow's current value must be an AppConfig, or this cast throws.
                val configProvided = ConfigLocals.local.provides(settings.value as AppConfig)
                val dependenciesProvided = DependencyLocals.local.provides(viewModel.dependencies())
                val controllerProvided = ControllerLocals.local.provides(bundleController)
                val uriLocal = PlatformLocals.uriOpener
                val uriOpener = runtime.consume(uriLocal) as UriOpener
                var appOpener = runtime.rememberedValue()
                if (appOpener === empty) {
                    // The opener captures the uriOpener and viewModel of the first composition and
                    // is never rebuilt, even if either changes later.
                    appOpener = AppUriOpener(uriOpener, viewModel)
                    runtime.updateRememberedValue(appOpener)
                }
                CompositionSupport.provideLocals(
                    arrayOf<ProvidedLocal>(
                        configProvided,
                        dependenciesProvided,
                        controllerProvided,
                        uriLocal.provides(appOpener as AppUriOpener),
                        ViewModelLocals.local.provides(viewModel),
                    ),
                    ComposeRuntimeSupport.composableLambda(
                        1451886846,
                        true,
                        MainContentLambda(viewModel, mode, bundleNavigator, bundleController, messageHost, bundleSavedState),
                        runtime,
                    ),
                    runtime,
                    48,
                )
            } else {
                // When skipped, every remembered value and running effect from the previous
                // composition stays in place.
                runtime.skipToGroupEnd()
            }
            // A non-null scope gets a restart block holding the original viewModel, mode and
            // changed, so a later recomposition can run this function again with them.
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MainContentRestart(viewModel, mode, changed)
            }
        }

        /**
         * Draws a card column with a header row (icon and title), followed by one full-width
         * button per age option. The option list is remembered without keys, so it reflects the
         * country code read on first composition. Slots: model 0, style 1, onSelect 2.
         */
        @JvmStatic
        fun AgeSelectionCard(model: AgeGateModel, style: DialogStyle, onSelect: AgeCallback, composer: ComposeContext, changed: Int) {
            val colors = style.colors
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(642300611)
            val dirty = changed or (if (runtime.changed(model)) 4 else 2) or (if (runtime.changed(style)) 32 else 16) or
                (if (runtime.changedInstance(onSelect)) 256 else 128)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var optionsValue = runtime.rememberedValue()
                val empty = ComposeDefaults.empty
                if (optionsValue === empty) {
                    // The first branch is taken when kotlin.text.c.i accepts countryCode and "NL":
                    // it lists three brackets (17-, 18-23, 24+). Every other case lists two (17-,
                    // 18+). In each list only the last option carries true.
                    val countryCode = (model.state.flow.value as AgeGateState).countryCode
                    if (kotlin.text.c.i(countryCode, "NL")) {
                        optionsValue = AgeOptions(
                            AgeText(2),
                            ListBuilders.listOf(
                                arrayOf(
                                    AgeOption("17-", AgeText(3), false),
                                    AgeOption("18-23", AgeText(4), false),
                                    AgeOption("24+", AgeText(5), true),
                                ),
                            ),
                        )
                    } else {
                        optionsValue = AgeOptions(
                            AgeText(6),
                            ListBuilders.listOf(
                                arrayOf(
                                    AgeOption("17-", AgeText(7), false),
                                    AgeOption("18+", AgeText(8), true),
                                ),
                            ),
                        )
                    }
                    runtime.updateRememberedValue(optionsValue)
                }
                val options = optionsValue as AgeOptions
                val intrinsic = IntrinsicMode.Max
                val base = ModifierRoot.empty
                // The card width starts from the content's Max intrinsic width and then goes
                // through b.b with 272.0f. After that come the background with 12 rounded corners,
                // then padding 16. Because padding comes after the background, the background
                // covers the padded area.
                val cardModifier = PaddingSupport.padding(
                    BackgroundSupport.background(
                        androidx.compose.foundation.layout.b.b(IntrinsicSupport.width(base, intrinsic), 272.0f, 0.0f, 2),
                        colors.background,
                        Shapes.rounded(12.0f),
                    ),
                    16.0f,
                )
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnPolicy(
                    SpacedArrangement(8.0f, true, Guards(0)), centerHorizontally, runtime, 54,
                )
                val keyHash = runtime.compoundKeyHash.hashCode()
                val localMap = runtime.currentLocalMap()
                val materialized = ComposeRuntimeSupport.materializeModifier(runtime, cardModifier)
                runtime.startReusableNode()
                val inserting = runtime.inserting
                val constructor = LayoutNode.R
                // A new node is created only while inserting. Otherwise the existing node is
                // reused, and the setters below update its measure policy, locals, key hash and
                // modifier in that order.
                if (inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                val setPolicy = ComposeSentinel.setMeasurePolicy
                NodeUpdater.set(runtime, columnPolicy, setPolicy)
                val setLocals = ComposeSentinel.setLocalMap
                NodeUpdater.set(runtime, localMap, setLocals)
                val setKeyHash = ComposeSentinel.setCompositeKeyHash
                NodeUpdater.set(runtime, keyHash, setKeyHash)
                NodeUpdater.reconcile(runtime)
                val setModifier = ComposeSentinel.setModifier
                NodeUpdater.set(runtime, materialized, setModifier)
                val headerModifier = PaddingSupport.paddingPairDefault(base, 0.0f, 8.0f, 1)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(arrangementStart, centerVertically, runtime, 48)
                val rowKeyHash = runtime.compoundKeyHash.hashCode()
                val rowLocalMap = runtime.currentLocalMap()
                val rowMaterialized = ComposeRuntimeSupport.materializeModifier(runtime, headerModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                NodeUpdater.set(runtime, rowPolicy, setPolicy)
                NodeUpdater.set(runtime, rowLocalMap, setLocals)
                ComposeSupport.setCompositeKeyHash(rowKeyHash, runtime, setKeyHash, runtime)
                NodeUpdater.set(runtime, rowMaterialized, setModifier)
                ImageComponents.image(
                    MiscSupport.rememberPainter(AppIcons.ageIcon(), runtime), null,
                    androidx.compose.foundation.layout.b.o(
                        PaddingSupport.paddingEdgesDefault(base, 0.0f, 0.0f, 16.0f, 0.0f, 11), 36.0f,
                    ),
                    null, null, 0.0f, null, runtime, 440, 120,
                )
                TextComponents.text(
                    options.title().invoke(runtime, 6) as String, null, colors.textColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, style.typography.body, runtime, 0, 0, 131066,
                )
                // Closes the header row node; the outer card column stays open for the buttons.
                runtime.endGroup(true)
                // The option buttons sit inside this replace group, which the endGroup(false)
                // after the loop closes.
                runtime.startReplaceGroup(-122267770)
                for (option in options.options() as List<AgeOption>) {
                    val fullWidth = androidx.compose.foundation.layout.b.e(base, 1.0f)
                    val modelChanged = (dirty and 0xe) == 4
                    // The click lambda is rebuilt when the option changes, when the model changes
                    // (slot 0) or when onSelect changes (slot 2 masked by 0x380 equals 256). style
                    // is not a key because the lambda does not capture it.
                    val invalid = runtime.changed(option) or modelChanged or ((dirty and 0x380) == 256)
                    var onClick = runtime.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = AgeOptionClick(model, option, onSelect, 1)
                        runtime.updateRememberedValue(onClick)
                    }
                    Effects.button(
                        onClick as Function0<*>, fullWidth, false, null, null, null, null, null,
                        ComposeRuntimeSupport.composableLambda(-927234677, true, AgeOptionContent(option, 2), runtime),
                        runtime, 805306416, 508,
                    )
                }
                runtime.endGroup(false)
                // Closes the card column node opened before the header.
                runtime.endGroup(true)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AgeSelectionRestart(4, changed, model, style, onSelect)
            }
        }

        /**
         * Card without click handling. Omitted modifier, shape, elevation and border are marked by
         * defaults bits 1, 2, 8 and 16; colors has no default. The body draws
         * SurfaceComponents.surface with the colors' container and content colors and the shadow
         * value read from the elevation.
         */
        @JvmStatic
        fun StyledCard(
            modifier: UiModifier?,
            shape: ShapeSpec?,
            colors: CardColorSet,
            elevation: CardElevationSpec?,
            border: BorderSpec?,
            content: ComposableBlock,
            composer: ComposeContext,
            changed: Int,
            defaults: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1359693790)
            // An omitted modifier gets slot bits 6 without any comparison, and ModifierRoot.empty
            // replaces it in the defaults pass.
            val modifierDefault = defaults and 1
            var dirty: Int
            var modifierValue: UiModifier?
            if (modifierDefault != 0) {
                dirty = changed or 6
                modifierValue = modifier
            } else if ((changed and 6) == 0) {
                modifierValue = modifier
                dirty = (if (runtime.changed(modifier)) 4 else 2) or changed
            } else {
                modifierValue = modifier
                dirty = changed
            }
            var shapeValue: ShapeSpec?
            if ((changed and 0x30) == 0) {
                val bits: Int
                if ((defaults and 2) == 0) {
                    shapeValue = shape
                    bits = if (runtime.changed(shape)) 32 else 16
                } else {
                    shapeValue = shape
                    bits = 16
                }
                dirty = dirty or bits
            } else {
                shapeValue = shape
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changed(colors)) 256 else 128)
            }
            var elevationValue: CardElevationSpec?
            if ((changed and 0xc00) == 0) {
                val bits: Int
                if ((defaults and 8) == 0) {
                    elevationValue = elevation
                    bits = if (runtime.changed(elevation)) 2048 else 1024
                } else {
                    elevationValue = elevation
                    bits = 1024
                }
                dirty = dirty or bits
            } else {
                elevationValue = elevation
            }
            val borderDefault = defaults and 0x10
            var borderValue: BorderSpec?
            if (borderDefault != 0) {
                dirty = dirty or 0x6000
                borderValue = border
            } else if ((changed and 0x6000) == 0) {
                borderValue = border
                dirty = dirty or (if (runtime.changed(border)) 16384 else 8192)
            } else {
                borderValue = border
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (runtime.changedInstance(content)) 131072 else 65536)
            }
            // Same skip test as MainContent, extended over six slots (mask 0x12493).
            if (runtime.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                runtime.startDefaults()
                // Bit 0 of changed with valid defaults means the defaults are already resolved.
                // The passed values are then used as they are, and only the slots of a defaulted
                // shape or elevation are cleared.
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = ModifierRoot.empty
                    }
                    if ((defaults and 2) != 0) {
                        // An omitted shape resolves to the medium shape token, an omitted
                        // elevation to CardSpecs.elevation(63, 0.0f), and an omitted border to
                        // null; each resolved slot is cleared in dirty.
                        shapeValue = ShapeTokensSupport.resolve(ShapeKeys.medium, runtime)
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 8) != 0) {
                        elevationValue = CardSpecs.elevation(63, 0.0f)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (borderDefault != 0) {
                        borderValue = null
                    }
                }
                runtime.endDefaults()
                // elevationValue!! throws when elevation is null while its default bit is clear.
                SurfaceComponents.surface(
                    modifierValue, shapeValue, colors.container, colors.content, 0.0f,
                    (elevationValue!!.shadowElevation(true, null, runtime, ((dirty shr 3) and 0x380) or 0x36).value as DpValue).value,
                    borderValue,
                    ComposeRuntimeSupport.composableLambda(-97109725, true, CardContentLambda(content, 0), runtime),
                    runtime,
                    (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or ((dirty shl 6) and 0x380000),
                    16,
                )
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                // The restart block captures the resolved values together with the original
                // changed and defaults.
                scope.updateBlock = CardRestart(
                    modifierValue, shapeValue, colors, elevationValue, borderValue, content, changed, defaults,
                )
            }
        }

        /**
         * Clickable card: the same default handling as StyledCard, plus enabled (bit 4, default
         * true), colors from the ambient palette (bit 16) and an interaction source (bit 128).
         * When no source is supplied, one is remembered here and passed to both the elevation and
         * the surface. A disabled card uses the disabled container and content colors.
         */
        @JvmStatic
        fun ClickableCard(
            onClick: Function0<*>,
            modifier: UiModifier,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: CardColorSet?,
            elevation: CardElevationSpec?,
            border: BorderSpec?,
            interactionSource: InteractionSourceRef?,
            content: ComposableBlock,
            composer: ComposeContext,
            changed: Int,
            defaults: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(2136075085)
            var isEnabled = enabled
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changed(modifier)) 32 else 16)
            }
            // An omitted enabled gets its slot set without comparison, and true replaces it in the
            // defaults pass.
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // shape is compared only when its default bit 8 is clear; a defaulted shape counts
                // as unchanged.
                dirty = dirty or (if ((defaults and 8) == 0 && runtime.changed(shape)) 2048 else 1024)
            }
            var colorsValue: CardColorSet?
            if ((changed and 0x6000) == 0) {
                val bits: Int
                if ((defaults and 0x10) == 0) {
                    colorsValue = colors
                    bits = if (runtime.changed(colors)) 16384 else 8192
                } else {
                    colorsValue = colors
                    bits = 8192
                }
                dirty = dirty or bits
            } else {
                colorsValue = colors
            }
            var elevationValue: CardElevationSpec?
            if ((0x30000 and changed) == 0) {
                val bits: Int
                if ((defaults and 0x20) == 0) {
                    elevationValue = elevation
                    bits = if (runtime.changed(elevation)) 131072 else 65536
                } else {
                    elevationValue = elevation
                    bits = 65536
                }
                dirty = dirty or bits
            } else {
                elevationValue = elevation
            }
            val borderDefault = defaults and 0x40
            var borderValue: BorderSpec?
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
                borderValue = border
            } else if ((0x180000 and changed) == 0) {
                borderValue = border
                dirty = dirty or (if (runtime.changed(border)) 1048576 else 524288)
            } else {
                borderValue = border
            }
            val sourceDefault = defaults and 0x80
            val sourceValue: InteractionSourceRef?
            if (sourceDefault != 0) {
                dirty = dirty or 0xc00000
                sourceValue = interactionSource
            } else if ((0xc00000 and changed) == 0) {
                sourceValue = interactionSource
                dirty = dirty or (if (runtime.changed(interactionSource)) 8388608 else 4194304)
            } else {
                sourceValue = interactionSource
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (runtime.changedInstance(content)) 67108864 else 33554432)
            }
            val resolvedSource: InteractionSourceRef?
            val resolvedShape: ShapeSpec?
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                runtime.startDefaults()
                // When the defaults pass is skipped, the passed shape and source are used as they
                // are, and only the defaulted slots are cleared.
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    resolvedSource = sourceValue
                    resolvedShape = shape
                } else {
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaults and 8) != 0) {
                        resolvedShape = ShapeTokensSupport.resolve(ShapeKeys.medium, runtime)
                        dirty = dirty and 0x1c00.inv()
                    } else {
                        resolvedShape = shape
                    }
                    if ((defaults and 0x10) != 0) {
                        colorsValue = CardSpecs.colors(runtime.consume(ColorLocals.palette) as ColorPalette)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        elevationValue = CardSpecs.elevation(63, 0.0f)
                        dirty = dirty and 0x70000.inv()
                    }
                    // source stays null when the caller omitted it, which sends the code below to
                    // the remembered interaction source.
                    var source: InteractionSourceRef? = null
                    if (borderDefault != 0) {
                        borderValue = null
                    }
                    if (sourceDefault == 0) {
                        source = sourceValue
                    }
                    resolvedSource = source
                }
                runtime.endDefaults()
                val activeSource: InteractionSourceRef
                // Each branch opens its own replace group: only the branch without a source reads
                // a remembered slot, so switching branches never reuses the other branch's slot.
                if (resolvedSource == null) {
                    runtime.startReplaceGroup(1577885006)
                    val remembered = runtime.rememberedValue()
                    // An empty slot takes its source from
                    // ComposeSupport.rememberInteractionSource; otherwise the remembered object is
                    // reused.
                    activeSource = (if (remembered === ComposeDefaults.empty) ComposeSupport.rememberInteractionSource(runtime) else remembered) as InteractionSourceRef
                    runtime.endGroup(false)
                } else {
                    runtime.startReplaceGroup(-226195799)
                    runtime.endGroup(false)
                    activeSource = resolvedSource
                }
                // colorsValue!! requires colors to be supplied or defaulted; the passed flags keep
                // onClick, modifier, enabled and shape slots and move content's slot up by six
                // bits.
                SurfaceComponents.clickableSurface(
                    onClick, modifier, isEnabled, resolvedShape,
                    if (isEnabled) colorsValue!!.container else colorsValue!!.disabledContainer,
                    if (isEnabled) colorsValue.content else colorsValue.disabledContent,
                    0.0f,
                    (elevationValue!!.shadowElevation(
                        isEnabled, activeSource, runtime, ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380),
                    ).value as DpValue).value,
                    borderValue, activeSource,
                    ComposeRuntimeSupport.composableLambda(-1347531112, true, CardContentLambda(content, 1), runtime),
                    runtime,
                    (dirty and 0x1ffe) or ((dirty shl 6) and 0xe000000),
                    64,
                )
            } else {
                // On a skip, the restart block receives the passed shape and source rather than
                // resolved ones.
                runtime.skipToGroupEnd()
                resolvedShape = shape
                resolvedSource = sourceValue
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ClickableCardRestart(
                    onClick, modifier, isEnabled, resolvedShape, colorsValue, elevationValue, borderValue,
                    resolvedSource, content, changed, defaults, 1,
                )
            }
        }

        // Scrolls back to the first item when the list is scrolled and not busy; returns whether it scrolled.
        @JvmStatic
        suspend fun scrollToStart(state: ScrollableListState): Boolean {
            var scrolled = true
            // Nothing happens while scrollGuard reports active, even if the list could scroll
            // back.
            if (state.canScrollBack() && !state.scrollGuard.isActive()) {
                // Jumps to index 0 with offset 0; since the call suspends, true is returned only
                // after it completes.
                state.scrollToItem(0, 0)
            } else {
                scrolled = false
            }
            return scrolled
        }

        /**
         * Remembers a StartStopScope for the owner's lifecycle, keyed on key and owner, and hands
         * it with effects to LifecycleStartEffectImpl. The owner's slot gets 0x10 without
         * comparison. Whenever defaults are computed, the ambient lifecycle owner replaces the
         * argument, so the argument is used only when the defaults pass is skipped.
         */
        @JvmStatic
        fun LifecycleStartEffect(
            key: Any?,
            owner: LifecycleHolder?,
            effects: Function1<*, *>,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1220373486)
            var lifecycleOwner = owner
            val dirty = changed or 0x10 or (if (runtime.changedInstance(effects)) 256 else 128)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                runtime.startDefaults()
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                } else {
                    lifecycleOwner = runtime.consume(LifecycleLocals.lifecycleOwner) as LifecycleHolder
                }
                // Clears the owner's slot; only the effects slot (0x380) goes on, keeping its
                // position, since effects is the third parameter of both functions.
                val effectDirty = dirty and 0x70.inv()
                runtime.endDefaults()
                val invalid = runtime.changed(key) or runtime.changed(lifecycleOwner)
                var scope = runtime.rememberedValue()
                if (invalid || scope === ComposeDefaults.empty) {
                    // lifecycleOwner!! requires an owner, either from the argument or from the
                    // local.
                    scope = StartStopScope(lifecycleOwner!!.lifecycle())
                    runtime.updateRememberedValue(scope)
                }
                LifecycleStartEffectImpl(lifecycleOwner, scope as StartStopScope, effects, runtime, effectDirty and 0x380)
            } else {
                runtime.skipToGroupEnd()
            }
            val restart = runtime.endRestartGroup()
            if (restart != null) {
                restart.updateBlock = LifecycleEffectRestart(key, lifecycleOwner, effects, changed)
            }
        }

        /**
         * Remembers a LifecycleObserverLambda over owner, scope and effects and installs it
         * through Effects.disposableEffectPair keyed on owner and scope.
         */
        @JvmStatic
        fun LifecycleStartEffectImpl(
            owner: LifecycleHolder?,
            scope: StartStopScope,
            effects: Function1<*, *>,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(912823238)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changedInstance(owner)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changedInstance(scope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changedInstance(effects)) 256 else 128)
            }
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The lambda is rebuilt when scope or owner differ by instance, or when the
                // effects slot (0x380) reads 256.
                val invalid = runtime.changedInstance(scope) or ((dirty and 0x380) == 256) or runtime.changedInstance(owner)
                var observer = runtime.rememberedValue()
                if (invalid || observer === ComposeDefaults.empty) {
                    observer = LifecycleObserverLambda(12, owner, scope, effects)
                    runtime.updateRememberedValue(observer)
                }
                Effects.disposableEffectPair(owner, scope, observer as Function1<*, *>, runtime)
            } else {
                runtime.skipToGroupEnd()
            }
            val restart = runtime.endRestartGroup()
            if (restart != null) {
                restart.updateBlock = EffectScopeRestart(5, changed, owner, scope, effects)
            }
        }

        /**
         * Counterpart of LifecycleStartEffect with two keys: firstKey, secondKey and owner key a
         * remembered ResumePauseScope passed to LifecycleResumeEffectImpl. The owner's slot gets
         * 0x80 without comparison, and the ambient lifecycle owner again replaces the argument
         * whenever defaults are computed.
         */
        @JvmStatic
        fun LifecycleResumeEffect(
            firstKey: Boolean?,
            secondKey: Any?,
            owner: LifecycleHolder?,
            effects: Function1<*, *>,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(696924721)
            var lifecycleOwner = owner
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changedInstance(firstKey)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changedInstance(secondKey)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (runtime.changedInstance(effects)) 2048 else 1024)
            }
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                runtime.startDefaults()
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                } else {
                    lifecycleOwner = runtime.consume(LifecycleLocals.lifecycleOwner) as LifecycleHolder
                }
                // Clears the owner's slot before the effects slot is passed on.
                val effectDirty = dirty and 0x380.inv()
                runtime.endDefaults()
                val invalid = runtime.changed(firstKey) or runtime.changed(secondKey) or runtime.changed(lifecycleOwner)
                var scope = runtime.rememberedValue()
                if (invalid || scope === ComposeDefaults.empty) {
                    scope = ResumePauseScope(lifecycleOwner!!.lifecycle())
                    runtime.updateRememberedValue(scope)
                }
                // shr 3 moves the effects slot from 0x1c00 down to 0x380, its position as the
                // third parameter of the impl.
                LifecycleResumeEffectImpl(lifecycleOwner, scope as ResumePauseScope, effects, runtime, (effectDirty shr 3) and 0x380)
            } else {
                runtime.skipToGroupEnd()
            }
            // Read after the defaults pass, so the restart block receives the owner actually used.
            val ownerValue = lifecycleOwner
            val restart = runtime.endRestartGroup()
            if (restart != null) {
                restart.updateBlock = ResumeEffectRestart(2, changed, firstKey, secondKey, ownerValue, effects)
            }
        }

        /**
         * Same as LifecycleStartEffectImpl except for the group key, the observer lambda's first
         * argument, the restart tag and the ResumePauseScope type.
         */
        @JvmStatic
        fun LifecycleResumeEffectImpl(
            owner: LifecycleHolder?,
            scope: ResumePauseScope,
            effects: Function1<*, *>,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(228371534)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changedInstance(owner)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changedInstance(scope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changedInstance(effects)) 256 else 128)
            }
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val invalid = runtime.changedInstance(scope) or ((dirty and 0x380) == 256) or runtime.changedInstance(owner)
                var observer = runtime.rememberedValue()
                if (invalid || observer === ComposeDefaults.empty) {
                    observer = LifecycleObserverLambda(13, owner, scope, effects)
                    runtime.updateRememberedValue(observer)
                }
                Effects.disposableEffectPair(owner, scope, observer as Function1<*, *>, runtime)
            } else {
                runtime.skipToGroupEnd()
            }
            val restart = runtime.endRestartGroup()
            if (restart != null) {
                restart.updateBlock = EffectScopeRestart(6, changed, owner, scope, effects)
            }
        }

        /**
         * Collects source.events starting from null and launches EffectTask with the current event
         * as the effect key. The task is rebuilt when the events state object changes or
         * viewModel's slot reads changed.
         */
        @JvmStatic
        fun CollectEventsEffect(viewModel: AppViewModel, source: EventSource, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-418511806)
            val dirty = (if (runtime.changed(viewModel)) 4 else 2) or changed or (if (runtime.changed(source)) 32 else 16)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val events: ValueState = collectFlowAsStateWithInitial(source.events, null, runtime)
                // The current value may be null before the first event, hence the nullable cast.
                val event = events.value as AppEvent?
                val invalid = runtime.changed(events) or ((dirty and 0xe) == 4)
                var task = runtime.rememberedValue()
                if (invalid || task === ComposeDefaults.empty) {
                    task = EffectTask(events, viewModel, null, 3)
                    runtime.updateRememberedValue(task)
                }
                Effects.launchedEffect(runtime, event, task as Function2<*, *, *>)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EffectRestart(viewModel, source, changed, 1)
            }
        }

        /**
         * Keeps a remembered previous-selection state, initially null, and launches EffectTask
         * with it, the selection state and viewModel, keyed on the current SelectionTab. The
         * previous-selection state is created once and never rebuilt.
         */
        @JvmStatic
        fun CollectStateEffect(viewModel: AppViewModel, source: EventSource, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1186134203)
            val dirty = (if (runtime.changed(viewModel)) 4 else 2) or changed or (if (runtime.changed(source)) 32 else 16)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var previousValue = runtime.rememberedValue()
                val empty = ComposeDefaults.empty
                if (previousValue === empty) {
                    previousValue = StateFactory.mutableStateOf(null)
                    runtime.updateRememberedValue(previousValue)
                }
                val previous = previousValue as MutableValueState
                val selection: ValueState = collectStateFlowAsState(source.selection, runtime, 0)
                val current = selection.value as SelectionTab?
                val invalid = runtime.changed(selection) or ((dirty and 0xe) == 4)
                var task = runtime.rememberedValue()
                if (invalid || task === empty) {
                    val effect = EffectTask(previous, selection, viewModel, null, 4)
                    runtime.updateRememberedValue(effect)
                    task = effect
                }
                Effects.launchedEffect(runtime, current, task as Function2<*, *, *>)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EffectRestart(viewModel, source, changed, 0)
            }
        }

        /**
         * Remembers a LifecycleObserverLambda over owner, onStart and onStop and installs it
         * through Effects.disposableEffect keyed on owner.
         */
        @JvmStatic
        fun LifecycleObserverEffect(
            owner: LifecycleHolder,
            onStart: Function1<*, *>,
            onStop: Function0<*>,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1868327245)
            val dirty = (if (runtime.changedInstance(owner)) 4 else 2) or changed or
                (if (runtime.changedInstance(onStart)) 32 else 16) or (if (runtime.changedInstance(onStop)) 256 else 128)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The lambda is rebuilt when onStart's slot reads 32, onStop's slot reads 256, or
                // the owner instance differs.
                val invalid = ((dirty and 0x70) == 32) or runtime.changedInstance(owner) or ((dirty and 0x380) == 256)
                var observer = runtime.rememberedValue()
                if (invalid || observer === ComposeDefaults.empty) {
                    observer = LifecycleObserverLambda(owner, onStart, onStop, 0)
                    runtime.updateRememberedValue(observer)
                }
                Effects.disposableEffect(owner, observer as Function1<*, *>, runtime)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LifecycleEffectRestart(0, changed, owner, onStart, onStop)
            }
        }

        /**
         * Provides mode through ModeLocals.local around content. mode is compared by ordinal,
         * while content is never compared here, so its slot comes only from the caller's changed
         * bits.
         */
        @JvmStatic
        fun ProvideMode(mode: DisplayMode, content: ComposableBlock, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-266022269)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changedInt(mode.ordinal)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                CompositionSupport.provideLocal(ModeLocals.local.provides(mode), content, runtime, 56)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ModeRestart(0, changed, mode, content)
            }
        }

        /**
         * Runs two effects. The first is keyed on a derived session Boolean and launches
         * EffectTask with viewModel, the context and that derived state. The second is keyed on
         * the session, primary and secondary Booleans and launches FlagTask with the controller.
         * The derived state is remembered without keys.
         */
        @JvmStatic
        fun SyncStateEffect(viewModel: AppViewModel, controller: RouteController, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1127318344)
            val dirty = (if (runtime.changed(viewModel)) 4 else 2) or changed or
                (if (runtime.changedInstance(controller)) 32 else 16)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val session = collectStateFlowAsState(viewModel.sessionFlow(), runtime, 0)
                val context = runtime.consume(AndroidLocals.context) as Context
                var derivedValue = runtime.rememberedValue()
                val empty = ComposeDefaults.empty
                if (derivedValue === empty) {
                    derivedValue = DerivedStates.derivedStateOf(StateSelector(session, 0))
                    runtime.updateRememberedValue(derivedValue)
                }
                val sessionFlag = derivedValue as ValueState
                val sessionFlagValue = sessionFlag.value as Boolean
                val viewModelChanged = (dirty and 0xe) == 4
                val invalid = runtime.changedInstance(context) or viewModelChanged
                var task = runtime.rememberedValue()
                if (invalid || task === empty) {
                    task = EffectTask(viewModel, context, sessionFlag, null, 5)
                    runtime.updateRememberedValue(task)
                }
                Effects.launchedEffect(runtime, sessionFlagValue, task as Function2<*, *, *>)
                val primaryFlag = collectStateFlowAsState(viewModel.flags().primaryFlag, runtime, 0)
                // The secondary flag source must be a FlagFlow, or this cast throws.
                val secondaryFlag = collectStateFlowAsState(viewModel.flags().source.secondaryFlag as FlagFlow, runtime, 0)
                // The three current values become the effect keys, so a change in any of them
                // changes the keys; the task itself is rebuilt only when a state object or the
                // controller changes.
                val sessionNow = sessionFlag.value as Boolean
                val primaryValue = primaryFlag.value as Boolean
                val secondaryValue = secondaryFlag.value as Boolean
                val flagsChanged = runtime.changed(primaryFlag) or runtime.changed(secondaryFlag) or
                    runtime.changedInstance(controller)
                var flagTask = runtime.rememberedValue()
                if (flagsChanged || flagTask === empty) {
                    flagTask = FlagTask(controller, sessionFlag, primaryFlag, secondaryFlag, null)
                    runtime.updateRememberedValue(flagTask)
                }
                Effects.launchedEffectTriple(sessionNow, primaryValue, secondaryValue, flagTask as Function2<*, *, *>, runtime)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ControllerEffectRestart(viewModel, controller, changed, 0)
            }
        }

        /**
         * Launches InitialTask with the constant Unit as its effect key. The task is rebuilt when
         * viewModel's slot reads changed or the controller instance differs.
         */
        @JvmStatic
        fun LaunchInitialEffect(viewModel: AppViewModel, controller: RouteController, composer: ComposeContext, changed: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-943964037)
            val dirty = (if (runtime.changed(viewModel)) 4 else 2) or changed or
                (if (runtime.changedInstance(controller)) 32 else 16)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val unit = Unit
                val invalid = ((dirty and 0xe) == 4) or runtime.changedInstance(controller)
                var task = runtime.rememberedValue()
                if (invalid || task === ComposeDefaults.empty) {
                    task = InitialTask(viewModel, controller, null, 0)
                    runtime.updateRememberedValue(task)
                }
                Effects.launchedEffect(runtime, unit, task as Function2<*, *, *>)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ControllerEffectRestart(viewModel, controller, changed, 1)
            }
        }

        /**
         * Row of three parts: values[0] in a rounded pill on leftBackground, a weighted box
         * centering the label in a pill, and values[1] in a pill on rightBackground. The two style
         * slots are always set without comparison. Whenever defaults are computed,
         * TypeScale.compactValue, TypeScale.compactLabel and the theme's muted text and background
         * colors replace the styles and label colors.
         */
        @JvmStatic
        fun StatComparisonRow(
            values: List<*>,
            label: String,
            leftBackground: Long,
            leftColor: Long,
            rightBackground: Long,
            rightColor: Long,
            format: DecimalFormat,
            modifier: UiModifier,
            valueStyle: TextStyleSpec?,
            labelStyle: TextStyleSpec?,
            labelColor: Long,
            labelBackground: Long,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1998260983)
            var labelColorValue = labelColor
            var labelBackgroundValue = labelBackground
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changed(values)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changed(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changedLong(leftBackground)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (runtime.changedLong(leftColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (runtime.changedLong(rightBackground)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (runtime.changedLong(rightColor)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (runtime.changedInstance(format)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (runtime.changed(modifier)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or 0x2000000
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or 0x10000000
            }
            val resolvedValueStyle: TextStyleSpec?
            val resolvedLabelStyle: TextStyleSpec?
            if (runtime.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                runtime.startDefaults()
                val effectiveDirty: Int
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    resolvedValueStyle = valueStyle
                    resolvedLabelStyle = labelStyle
                    // 0x81ffffff clears slots 8 and 9, the two styles, in both branches.
                    effectiveDirty = dirty and 0x81ffffff.toInt()
                } else {
                    resolvedValueStyle = TypeScale.compactValue
                    resolvedLabelStyle = TypeScale.compactLabel
                    labelColorValue = ThemeAccess.colors(runtime).mutedText
                    labelBackgroundValue = ThemeAccess.colors(runtime).mutedBackground
                    effectiveDirty = dirty and 0x81ffffff.toInt()
                }
                runtime.endDefaults()
                val rowModifier = androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.e(modifier, 1.0f), 3)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(comparisonArrangement, centerVertically, runtime, 54)
                val keyHash = runtime.compoundKeyHash.hashCode()
                val localMap = runtime.currentLocalMap()
                val materialized = ComposeRuntimeSupport.materializeModifier(runtime, rowModifier)
                runtime.startReusableNode()
                val inserting = runtime.inserting
                val constructor = LayoutNode.R
                if (inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                val setPolicy = ComposeSentinel.setMeasurePolicy
                NodeUpdater.set(runtime, rowPolicy, setPolicy)
                val setLocals = ComposeSentinel.setLocalMap
                NodeUpdater.set(runtime, localMap, setLocals)
                val setKeyHash = ComposeSentinel.setCompositeKeyHash
                NodeUpdater.set(runtime, keyHash, setKeyHash)
                NodeUpdater.reconcile(runtime)
                val setModifier = ComposeSentinel.setModifier
                NodeUpdater.set(runtime, materialized, setModifier)
                // values must hold at least two entries; both are formatted with the same
                // DecimalFormat.
                val firstText = format.format(values[0])
                val pillShape = Shapes.rounded(8.0f)
                val base = ModifierRoot.empty
                val clipped = CompositionSupport.clip(base, pillShape)
                val rectangle = BackgroundShapes.rectangle
                val firstModifier = PaddingSupport.paddingPair(
                    BackgroundSupport.background(clipped, leftBackground, rectangle), 8.0f, 2.0f,
                )
                // shr 3 moves leftColor's slot (0x1c00) to the text's color slot (0x380) and
                // label's slot (0x70) to the text's slot 0 (0xe) for the label call.
                val shiftedDirty = effectiveDirty shr 3
                TextComponents.text(
                    firstText, firstModifier, leftColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    resolvedValueStyle, runtime, shiftedDirty and 0x380, 24576, 114680,
                )
                // The box takes weight 1 with padding 8 on one axis, centering the label between
                // the two value pills.
                val boxModifier = PaddingSupport.paddingPairDefault(base, 8.0f, 0.0f, 2).then(WeightModifier(1.0f, true))
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val boxKeyHash = runtime.compoundKeyHash.hashCode()
                val boxLocalMap = runtime.currentLocalMap()
                val boxMaterialized = ComposeRuntimeSupport.materializeModifier(runtime, boxModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                NodeUpdater.set(runtime, boxPolicy, setPolicy)
                NodeUpdater.set(runtime, boxLocalMap, setLocals)
                ComposeSupport.setCompositeKeyHash(boxKeyHash, runtime, setKeyHash, runtime)
                NodeUpdater.set(runtime, boxMaterialized, setModifier)
                TextComponents.text(
                    label,
                    PaddingSupport.paddingPair(
                        BackgroundSupport.background(CompositionSupport.clip(base, Shapes.pill), labelBackgroundValue, rectangle),
                        8.0f, 2.0f,
                    ),
                    labelColorValue, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    resolvedLabelStyle, runtime, shiftedDirty and 0xe, 24960, 110584,
                )
                // Closes the box node; the row node is closed after the second value.
                runtime.endGroup(true)
                val secondText = format.format(values[1])
                TextComponents.text(
                    secondText,
                    PaddingSupport.paddingPair(
                        BackgroundSupport.background(CompositionSupport.clip(base, Shapes.rounded(8.0f)), rightBackground, rectangle),
                        8.0f, 2.0f,
                    ),
                    rightColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    resolvedValueStyle, runtime, (effectiveDirty shr 9) and 0x380, 24576, 114680,
                )
                runtime.endGroup(true)
            } else {
                runtime.skipToGroupEnd()
                resolvedValueStyle = valueStyle
                resolvedLabelStyle = labelStyle
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComparisonRowRestart(
                    values, label, leftBackground, leftColor, rightBackground, rightColor, format, modifier,
                    resolvedValueStyle, resolvedLabelStyle, labelColorValue, labelBackgroundValue, changed,
                )
            }
        }

        /**
         * Column padded by paddingPair with 16 and 6, using arrangementTop and start alignment,
         * which runs content in the column scope. An omitted modifier (defaults bit 1) gets slot
         * bits 6 without comparison and becomes ModifierRoot.empty.
         */
        @JvmStatic
        fun SectionColumn(modifier: UiModifier?, content: ComposableBlock, composer: ComposeContext, changed: Int, defaults: Int) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1417329346)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (runtime.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changedInstance(content)) 32 else 16)
            }
            val resolvedModifier: UiModifier?
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                if (modifierDefault != 0) {
                    resolvedModifier = ModifierRoot.empty
                } else {
                    resolvedModifier = modifier
                }
                val padded = PaddingSupport.paddingPair(resolvedModifier, 16.0f, 6.0f)
                val contentDirty = (dirty shl 6) and 0x1c00
                val columnPolicy = ColumnPolicies.columnPolicy(arrangementTop, Alignments.start, runtime, 0)
                val keyHash = runtime.compoundKeyHash.hashCode()
                val localMap = runtime.currentLocalMap()
                val materialized = ComposeRuntimeSupport.materializeModifier(runtime, padded)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(LayoutNode.R)
                } else {
                    runtime.useNode()
                }
                NodeUpdater.set(runtime, columnPolicy, ComposeSentinel.setMeasurePolicy)
                NodeUpdater.set(runtime, localMap, ComposeSentinel.setLocalMap)
                NodeUpdater.set(runtime, keyHash, ComposeSentinel.setCompositeKeyHash)
                NodeUpdater.reconcile(runtime)
                NodeUpdater.set(runtime, materialized, ComposeSentinel.setModifier)
                // The shift left by 6 and back right by 6 returns content's slot to 0x70, so
                // content gets its own changed state in slot 1, with 6 in slot 0 for the scope.
                val contentChanged: Int = ((contentDirty shr 6) and 0x70) or 6
                content.invoke(ColumnScopeImpl.instance, runtime, contentChanged)
                runtime.endGroup(true)
            } else {
                runtime.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SectionRestart(resolvedModifier, content, changed, defaults, 0)
            }
        }

        /**
         * Base of the stat rows. It formats values[0] and values[1] with formatter, shows them in
         * HighlightedValue cells around a weighted label row that may end with trailing, and can
         * highlight the better value. changed covers the first ten parameters, modifier through
         * leftColor; changed1 covers the last four, rightBackground through trailing.
         */
        @JvmStatic
        fun StatRow(
            modifier: UiModifier?,
            values: List<*>,
            valueStyle: TextStyleSpec?,
            label: String,
            labelStyle: TextStyleSpec?,
            height: Float,
            highlight: Boolean,
            higherIsBetter: Boolean,
            leftBackground: Long,
            leftColor: Long,
            rightBackground: Long,
            rightColor: Long,
            formatter: ComposableFormatter,
            trailing: ComposableFormatter?,
            composer: ComposeContext,
            changed: Int,
            changed1: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1289483427)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of changed selects an instance comparison for values instead of
                // changed.
                dirty = dirty or (if (if ((changed and 0x40) == 0) runtime.changed(values) else runtime.changedInstance(values)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changed(valueStyle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (runtime.changed(label)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (runtime.changed(labelStyle)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (runtime.changedFloat(height)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (runtime.changedBoolean(highlight)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (runtime.changedBoolean(higherIsBetter)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (runtime.changedLong(leftBackground)) 67108864 else 33554432)
            }
            val dirtyFirst = if ((changed and 0x30000000) == 0) {
                dirty or (if (runtime.changedLong(leftColor)) 536870912 else 268435456)
            } else {
                dirty
            }
            var dirtySecond: Int
            if ((changed1 and 6) == 0) {
                dirtySecond = changed1 or (if (runtime.changedLong(rightBackground)) 4 else 2)
            } else {
                dirtySecond = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirtySecond = dirtySecond or (if (runtime.changedLong(rightColor)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirtySecond = dirtySecond or (if (runtime.changedInstance(formatter)) 256 else 128)
            }
            val dirtyThird = if ((changed1 and 0xc00) == 0) {
                dirtySecond or (if (runtime.changedInstance(trailing)) 2048 else 1024)
            } else {
                dirtySecond
            }
            // The body runs if either word has a slot not marked unchanged.
            if (runtime.shouldExecute(dirtyFirst and 1, (dirtyFirst and 0x12492493) != 306783378 || (dirtyThird and 0x493) != 1170)) {
                val rowModifier = PaddingSupport.paddingPairDefault(
                    androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.b(modifier, 0.0f, height, 1), 1.0f),
                    0.0f, 4.0f, 1,
                )
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(statArrangement, centerVertically, runtime, 54)
                val keyHash = runtime.compoundKeyHash.hashCode()
                val localMap = runtime.currentLocalMap()
                val materialized = ComposeRuntimeSupport.materializeModifier(runtime, rowModifier)
                runtime.startReusableNode()
                val inserting = runtime.inserting
                val constructor = LayoutNode.R
                if (inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                val setPolicy = ComposeSentinel.setMeasurePolicy
                NodeUpdater.set(runtime, rowPolicy, setPolicy)
                val setLocals = ComposeSentinel.setLocalMap
                NodeUpdater.set(runtime, localMap, setLocals)
                val setKeyHash = ComposeSentinel.setCompositeKeyHash
                NodeUpdater.set(runtime, keyHash, setKeyHash)
                NodeUpdater.reconcile(runtime)
                val setModifier = ComposeSentinel.setModifier
                NodeUpdater.set(runtime, materialized, setModifier)
                val first = ListAccess.first(values)
                val formatterDirty = (dirtyThird shr 3) and 0x70
                val firstText = formatter.invoke(first, runtime, formatterDirty) as String
                // The left value is highlighted only when it is strictly better: greater with
                // higherIsBetter, smaller otherwise. Equal values highlight neither side. For
                // example, with values [5, 3], higherIsBetter highlights the left and
                // lower-is-better highlights the right.
                var highlightFirst: Boolean
                if (highlight) {
                    if (higherIsBetter) {
                        // Both entries must be mutually Comparable; otherwise the cast or
                        // compareTo throws.
                        if ((values[1] as Comparable<Any?>).compareTo(values[0]) >= 0) {
                            highlightFirst = false
                        } else {
                            highlightFirst = true
                        }
                    } else if ((values[0] as Comparable<Any?>).compareTo(values[1]) >= 0) {
                        highlightFirst = false
                    } else {
                        highlightFirst = true
                    }
                } else {
                    highlightFirst = false
                }
                val styleDirty = (dirtyFirst shl 6) and 0xe000
                // shr 24 brings the leftBackground and leftColor slots (8 and 9) down to the
                // cell's slots 0 and 1 (0x7e), and shl 6 moves valueStyle's slot to the cell's
                // style slot (0xe000).
                HighlightedValue(leftBackground, leftColor, firstText, highlightFirst, valueStyle, runtime, ((dirtyFirst shr 24) and 0x7e) or styleDirty)
                val base = ModifierRoot.empty
                val rowScope = RowScopeImpl.instance
                // The label row takes weight 1 with fill false.
                val labelModifier = rowScope.weight(base, 1.0f, false)
                val labelPolicy = RowPolicies.rowPolicy(arrangementStart, centerVertically, runtime, 48)
                val labelKeyHash = runtime.compoundKeyHash.hashCode()
                val labelLocalMap = runtime.currentLocalMap()
                val labelMaterialized = ComposeRuntimeSupport.materializeModifier(runtime, labelModifier)
                runtime.startReusableNode()
                if (runtime.inserting) {
                    runtime.createNode(constructor)
                } else {
                    runtime.useNode()
                }
                NodeUpdater.set(runtime, labelPolicy, setPolicy)
                NodeUpdater.set(runtime, labelLocalMap, setLocals)
                ComposeSupport.setCompositeKeyHash(labelKeyHash, runtime, setKeyHash, runtime)
                NodeUpdater.set(runtime, labelMaterialized, setModifier)
                TextComponents.text(
                    label, null, 0L, 0L, null, 0L, TextAlignValue(3), 0L, 2, false, 1, 0, null, labelStyle, runtime,
                    (dirtyFirst shr 9) and 0xe, (0x1c00000 and (dirtyFirst shl 9)) or 0x6180, 109566,
                )
                // The trailing and no-trailing branches open different replace groups; the
                // endGroup(false) after them closes whichever was opened.
                if (trailing == null) {
                    runtime.startReplaceGroup(-200669424)
                } else {
                    runtime.startReplaceGroup(270621457)
                    trailing.invoke(rowScope, runtime, ((dirtyThird shr 6) and 0x70) or 6)
                }
                runtime.endGroup(false)
                runtime.endGroup(true)
                // The right cell's background and color slots are changed1 slots 0 and 1, taken
                // directly via 0x7e; its highlight uses the mirror of the left comparison.
                HighlightedValue(
                    rightBackground, rightColor, formatter.invoke(values[1], runtime, formatterDirty) as String,
                    highlight && (if (higherIsBetter) (values[0] as Comparable<Any?>).compareTo(values[1]) < 0
                    else (values[1] as Comparable<Any?>).compareTo(values[0]) < 0),
                    valueStyle, runtime, (dirtyThird and 0x7e) or styleDirty,
                )
                runtime.endGroup(true)
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StatRowRestart(
                    modifier, values, valueStyle, label, labelStyle, height, highlight, higherIsBetter,
                    leftBackground, leftColor, rightBackground, rightColor, formatter, trailing, changed, changed1,
                )
            }
        }

        /**
         * StatRow at height 32, with highlighting on and no trailing content. Whenever defaults
         * are computed, TypeScale.mediumValue, TypeScale.label and ModifierRoot.empty replace
         * valueStyle, labelStyle and modifier. formatter, the eleventh parameter, is tracked in
         * its own word formatterDirty.
         */
        @JvmStatic
        fun StatBarRow(
            values: List<*>,
            label: String,
            higherIsBetter: Boolean,
            leftBackground: Long,
            leftColor: Long,
            rightBackground: Long,
            rightColor: Long,
            modifier: UiModifier?,
            valueStyle: TextStyleSpec?,
            labelStyle: TextStyleSpec?,
            formatter: ComposableFormatter,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1747351711)
            val base = (if (runtime.changed(values)) 4 else 2) or changed or (if (runtime.changed(label)) 32 else 16)
            // Slots 7 to 9 (modifier and the two styles) are fixed by 0x12c00000 without
            // comparison, while each other value is compared directly.
            val dirty = (if ((changed and 0x180) == 0) base or (if (runtime.changedBoolean(higherIsBetter)) 256 else 128) else base) or
                (if (runtime.changedLong(leftBackground)) 2048 else 1024) or
                (if (runtime.changedLong(leftColor)) 16384 else 8192) or
                (if (runtime.changedLong(rightBackground)) 131072 else 65536) or
                (if (runtime.changedLong(rightColor)) 1048576 else 524288) or 0x12c00000
            val formatterDirty: Int
            if (runtime.changedInstance(formatter)) {
                formatterDirty = 4
            } else {
                formatterDirty = 2
            }
            val resolvedModifier: UiModifier?
            val resolvedValueStyle: TextStyleSpec?
            val resolvedLabelStyle: TextStyleSpec?
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (formatterDirty and 3) != 2)) {
                runtime.startDefaults()
                val effectiveDirty: Int
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    effectiveDirty = dirty and 0x81ffffff.toInt()
                    resolvedModifier = modifier
                    resolvedValueStyle = valueStyle
                    resolvedLabelStyle = labelStyle
                } else {
                    resolvedValueStyle = TypeScale.mediumValue
                    resolvedLabelStyle = TypeScale.label
                    resolvedModifier = ModifierRoot.empty
                    effectiveDirty = dirty and 0x81ffffff.toInt()
                }
                runtime.endDefaults()
                val shiftedRight = effectiveDirty shr 15
                val shiftedLeft = effectiveDirty shl 15
                // Moves slots into StatRow's layout. values goes from 0 to 1 (shl 3) and label
                // from 1 to 3 (shl 6). higherIsBetter, leftBackground and leftColor go from 2, 3
                // and 4 to 7, 8 and 9 (shl 15). rightBackground and rightColor go from 5 and 6 to
                // changed1 slots 0 and 1 (shr 15), and formatter's word goes to changed1 slot 2.
                StatRow(
                    resolvedModifier, values, resolvedValueStyle, label, resolvedLabelStyle, 32.0f, true, higherIsBetter,
                    leftBackground, leftColor, rightBackground, rightColor, formatter, null, runtime,
                    ((effectiveDirty shl 6) and 0x1c00) or (0x1b0006 or ((effectiveDirty shl 3) and 0x70)) or
                        (shiftedLeft and 0x1c00000) or (shiftedLeft and 0xe000000) or (shiftedLeft and 0x70000000),
                    (shiftedRight and 0xe) or 0xc00 or (shiftedRight and 0x70) or ((formatterDirty shl 6) and 0x380),
                )
            } else {
                runtime.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedValueStyle = valueStyle
                resolvedLabelStyle = labelStyle
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StatBarRestart(
                    values, label, higherIsBetter, leftBackground, leftColor, rightBackground, rightColor,
                    resolvedModifier, resolvedValueStyle, resolvedLabelStyle, formatter, changed,
                )
            }
        }

        /**
         * StatRow at height 52, with highlighting off and higherIsBetter true, forwarding
         * trailing. Defaults bit 0x400 marks an omitted trailing, which becomes null. Whenever
         * defaults are computed, TypeScale.largeValue, TypeScale.label and ModifierRoot.empty
         * replace the styles and modifier.
         */
        @JvmStatic
        fun StatDetailRow(
            values: List<*>,
            label: String,
            leftBackground: Long,
            leftColor: Long,
            rightBackground: Long,
            rightColor: Long,
            modifier: UiModifier?,
            valueStyle: TextStyleSpec?,
            labelStyle: TextStyleSpec?,
            formatter: ComposableFormatter,
            trailing: ComposableFormatter?,
            composer: ComposeContext,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-2008030997)
            val dirty = changed or (if (runtime.changed(values)) 4 else 2) or (if (runtime.changed(label)) 32 else 16) or
                (if (runtime.changedLong(leftBackground)) 256 else 128) or
                (if (runtime.changedLong(leftColor)) 2048 else 1024) or
                (if (runtime.changedLong(rightBackground)) 16384 else 8192) or
                (if (runtime.changedLong(rightColor)) 131072 else 65536) or 0x2580000 or
                (if (runtime.changedInstance(formatter)) 536870912 else 268435456)
            val trailingDefault = defaults and 0x400
            val dirtySecond: Int
            var trailingValue: ComposableFormatter?
            if (trailingDefault != 0) {
                trailingValue = trailing
                dirtySecond = 6
            } else {
                trailingValue = trailing
                if ((changed1 and 6) == 0) {
                    dirtySecond = changed1 or (if (runtime.changedInstance(trailing)) 4 else 2)
                } else {
                    dirtySecond = changed1
                }
            }
            val resolvedModifier: UiModifier?
            val resolvedValueStyle: TextStyleSpec?
            val resolvedLabelStyle: TextStyleSpec?
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtySecond and 3) != 2)) {
                runtime.startDefaults()
                val effectiveDirty: Int
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    // 0xf03fffff clears slots 7 and 8, the two styles, in both branches.
                    effectiveDirty = dirty and 0xf03fffff.toInt()
                    resolvedModifier = modifier
                    resolvedValueStyle = valueStyle
                    resolvedLabelStyle = labelStyle
                } else {
                    resolvedValueStyle = TypeScale.largeValue
                    resolvedLabelStyle = TypeScale.label
                    effectiveDirty = dirty and 0xf03fffff.toInt()
                    resolvedModifier = ModifierRoot.empty
                    if (trailingDefault != 0) {
                        trailingValue = null
                    }
                }
                runtime.endDefaults()
                // Moves slots into StatRow's layout. values goes to slot 1, label to 3, and
                // leftBackground and leftColor from 2 and 3 to 8 and 9 (shl 18). rightBackground
                // and rightColor go from 4 and 5 to changed1 slots 0 and 1 (shr 12), formatter
                // from 9 to changed1 slot 2 (shr 21), and trailing to changed1 slot 3.
                val shifted = effectiveDirty shl 18
                StatRow(
                    resolvedModifier, values, resolvedValueStyle, label, resolvedLabelStyle, 52.0f, false, true,
                    leftBackground, leftColor, rightBackground, rightColor, formatter, trailingValue, runtime,
                    ((effectiveDirty shl 6) and 0x1c00) or (0xdb0006 or ((effectiveDirty shl 3) and 0x70)) or
                        (shifted and 0xe000000) or (shifted and 0x70000000),
                    ((effectiveDirty shr 12) and 0x7e) or ((effectiveDirty shr 21) and 0x380) or ((dirtySecond shl 9) and 0x1c00),
                )
            } else {
                runtime.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedValueStyle = valueStyle
                resolvedLabelStyle = labelStyle
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StatDetailRestart(
                    values, label, leftBackground, leftColor, rightBackground, rightColor, resolvedModifier,
                    resolvedValueStyle, resolvedLabelStyle, formatter, trailingValue, changed, changed1, defaults,
                )
            }
        }

        /**
         * Shows SelectionContentLambda over viewModel, actions, tab and onSelect inside a default
         * surface. tab is compared by ordinal, with -1 standing for null, and enabled's slot is
         * set to 0xc00 without comparison.
         */
        @JvmStatic
        fun SelectionSurface(
            viewModel: AppViewModel,
            actions: SelectionActions,
            tab: SelectionTab?,
            enabled: Boolean,
            onSelect: Function1<*, *>,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(-1037062072)
            var enabledValue = enabled
            val dirty = changed or (if (runtime.changed(viewModel)) 4 else 2) or (if (runtime.changed(actions)) 32 else 16) or
                (if (runtime.changedInt(if (tab == null) -1 else tab.ordinal)) 256 else 128) or 0xc00 or
                (if (runtime.changedInstance(onSelect)) 16384 else 8192)
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                SurfaceComponents.surface(
                    null, null, 0L, 0L, 0.0f, 0.0f, null,
                    ComposeRuntimeSupport.composableLambda(-405852723, true, SelectionContentLambda(viewModel, actions, tab, onSelect, 5), runtime),
                    runtime, 12582912, 127,
                )
                enabledValue = true
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectionRestart(viewModel, actions, tab, enabledValue, onSelect, changed)
            }
        }

        /**
         * Draws text in style. When highlighted, it sits in a pill with rounded corners of 6,
         * filled with background and using color as its text color. Otherwise background is
         * unused, and 0L is passed in place of color.
         */
        @JvmStatic
        fun HighlightedValue(
            background: Long,
            color: Long,
            text: String,
            highlighted: Boolean,
            style: TextStyleSpec?,
            composer: ComposeContext,
            changed: Int,
        ) {
            val runtime = composer as ComposeRuntime
            runtime.startRestartGroup(1696683405)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changedLong(background)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changedLong(color)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (runtime.changed(text)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (runtime.changedBoolean(highlighted)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (runtime.changed(style)) 16384 else 8192)
            }
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (highlighted) {
                    runtime.startReplaceGroup(-1574655463)
                    val shape = Shapes.rounded(6.0f)
                    TextComponents.text(
                        text,
                        PaddingSupport.paddingPair(
                            BackgroundSupport.background(CompositionSupport.clip(ModifierRoot.empty, shape), background, BackgroundShapes.rectangle),
                            6.0f, 2.0f,
                        ),
                        color, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, style, runtime,
                        ((dirty shr 6) and 0xe) or ((dirty shl 3) and 0x380), ((dirty shl 9) and 0x1c00000) or 0x6000, 114680,
                    )
                    runtime.endGroup(false)
                } else {
                    runtime.startReplaceGroup(-1574373983)
                    TextComponents.text(
                        text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, style, runtime,
                        (dirty shr 6) and 0xe, ((dirty shl 9) and 0x1c00000) or 0x6000, 114686,
                    )
                    runtime.endGroup(false)
                }
            } else {
                runtime.skipToGroupEnd()
            }
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HighlightRestart(background, color, text, highlighted, style, changed)
            }
        }

        /**
         * Appends the outline's geometry to path by kind: its rect, its round rect, or its own
         * path. Any other kind reaches WhenErrors.noBranchMatched.
         */
        @JvmStatic
        fun addOutline(path: DrawPath, outline: ShapeOutline) {
            if (outline is RectOutline) {
                DrawPath.addRect(path, outline.rect)
                return
            }
            if (outline is RoundedOutline) {
                DrawPath.addRoundRect(path, outline.roundRect)
                return
            }
            if (outline is PathOutline) {
                DrawPath.addPath(path, outline.path)
                return
            }
            WhenErrors.noBranchMatched()
        }

        /**
         * Wraps content in RouteContentLambda and builds a ScreenDestinationBuilder for route on
         * the ScreenNavigator looked up by that class's navigator name. The built destination is
         * then appended to builder.destinations.
         */
        @JvmStatic
        fun addComposableRoute(builder: RouteGraphBuilder, route: String, content: ComposableBlock) {
            val noEntries = EmptyItems.empty
            val wrapped = RouteContentLambda(content, 5)
            val block = ComposableBlock(553339129, true, wrapped)
            val navigators = builder.navigators
            // The navigator registered under ScreenNavigator's annotated name must be a
            // ScreenNavigator, or this cast throws.
            val navigator = navigators.getNavigator(getNavigatorName(ScreenNavigator::class.java)) as ScreenNavigator
            val destination: DestinationBuilder = ScreenDestinationBuilder(navigator, route, block)
            // These branches throw only when EmptyItems.empty has entries.
            if (noEntries.size > 0) {
                noEntries[0]
                throw NullPointerException()
            }
            if (noEntries.size > 0) {
                noEntries[0]
                throw NullPointerException()
            }
            builder.destinations.add(destination.build())
        }

        /**
         * Returns the value stored for line in node.K0().a() when one is present and non-null.
         * When line is absent, child.U(line) is asked, and any result other than Int.MIN_VALUE is
         * offset by one half of child.M0(): the low half for a HorizontalAlignmentLine, the high
         * half otherwise. For example, 10 with halves 5 (high) and 7 (low) gives 17 for a
         * horizontal line.
         */
        @JvmStatic
        fun calculateAlignmentLine(node: androidx.compose.ui.node.f, line: LayoutAlignmentLine): Int {
            val child = node.F0()
            if (child == null) {
                // A null child is reported to InlineErrors.illegalState with the node's string
                // form.
                InlineErrors.illegalState("Child of " + node + " cannot be null when calculating alignment line")
            }
            if (node.K0().a().containsKey(line)) {
                val value = node.K0().a()[line] as Int?
                if (value != null) {
                    return value
                }
            } else {
                val position = child!!.U(line)
                if (position != Int.MIN_VALUE) {
                    // child.n and node.o_2 are saved, set to true for the node.Q0() call and then
                    // put back. There is no finally, so they are restored only when Q0 returns
                    // normally.
                    val savedShallow = child.n
                    val savedPlacing = node.o_2
                    child.n = true
                    node.o_2 = true
                    node.Q0()
                    child.n = savedShallow
                    node.o_2 = savedPlacing
                    return position + (if (line is HorizontalAlignmentLine) child.M0() and 0xFFFFFFFFL else child.M0() shr 32).toInt()
                }
            }
            // Also reached when line is present but maps to null, or when the child reports
            // Int.MIN_VALUE.
            return Int.MIN_VALUE
        }

        /**
         * Like collectStateFlowAsState, but for any DataFlow with an explicit initial value:
         * collection runs while the ambient lifecycle owner is at least STARTED, in
         * EmptyCoroutineContext.
         */
        @JvmStatic
        fun collectFlowAsStateWithInitial(flow: DataFlow, initial: Serializable?, composer: ComposeContext): MutableValueState {
            val local = LifecycleLocals.lifecycleOwner
            val owner = (composer as ComposeRuntime).consume(local) as LifecycleHolder
            val stage = LifecycleStage.STARTED
            val context = EmptyCoroutineContext
            return collectFlowAsState(flow, initial, owner.lifecycle(), stage, context, composer, 48)
        }
    }
}
