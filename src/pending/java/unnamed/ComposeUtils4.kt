/*
 * Gathers loosely related helpers in one object: Compose UI functions that emit an expandable
 * sheet with a scrim, a row of two animated cards and a configurable box, plus array conversion,
 * ASCII case, index-check, flow, charset and view-tree helpers. The UI functions share one shape:
 * they fold each argument into a dirty bitmask from the caller's changed flags, run or skip the
 * body through impl.S, build helper objects only when P yields the m12.a sentinel or an input
 * check fires, and finally hand a restart lambda to the scope from impl.u(). AnimatedCardSlot
 * feeds AnimatedCardContent, and ExpandableSheet calls ExpandToggle for its scrim.
 * getUnlockedFuture relies on isUserUnlocked, which shares the userManager and userUnlocked fields
 * across threads under the class monitor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.UserManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode
import io.sentry.android.core.w1
import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.internal.AbortFlowException

object ComposeUtils4 {
    /**
     * UserManager kept by isUserUnlocked. It is fetched lazily inside the class-monitor block, set
     * back to null after a NullPointerException so the next attempt fetches a fresh one, and
     * dropped once the user is known to be unlocked.
     */
    var userManager: UserManager? = null

    /**
     * Only ever moves from false to true, inside isUserUnlocked. It is volatile so that the
     * unsynchronized read at the top of isUserUnlocked sees a true written by another thread
     * inside the synchronized block.
     */
    @Volatile
    var userUnlocked: Boolean = false

    /**
     * Zero-length array that toObjectArray returns for empty input; every such call returns this
     * same instance.
     */
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)
    val LOCK = Any()
    val sentinel = e35(27.toByte())
    val provider = sg7(wp8(7.toByte()), je8(23.toByte()), 22.toByte())
    val interceptor = l1d(6.toByte())
    val dispatcher = mw7(13.toByte())

    /**
     * Returns null when the view has no tag under this id, when the tag is not a WeakReference, or
     * when its referent has been collected. A referent of any type other than k12 makes the cast
     * throw ClassCastException.
     */
    fun getTagHolder(view: View): k12? =
        (view.getTag(2131361878) as? WeakReference<*>)?.get() as k12?

    fun resolveContextFallback(key: dd9, composer: o12): nh5 {
        // Throws ClassCastException when composer is not an xt4. If the lookup for key yields
        // null, the result comes instead from ir1.r applied to the Context read under hv.b.
        val impl = composer as xt4
        return impl.k(key) as nh5? ?: ir1.r(impl.k(hv.b) as Context)
    }

    /**
     * Returns false only when style.c, its b, and the sq3 built from that b's own b are all
     * present and that sq3's a equals 1. A null at any step yields true.
     */
    fun isLayoutDirectionDefault(style: qlb): Boolean {
        val paragraph = style.c
        val direction = if (paragraph != null) paragraph.b else null
        val sq = if (direction != null) sq3(direction.b) else null
        return !(sq != null && sq.a == 1)
    }

    fun getCharsetName(charset: Charset): String = charset.name()

    /**
     * A key whose stored value is null cannot be told apart from a missing key, because both give
     * fallback.
     */
    fun getOrDefault(store: tp7, key: n49, fallback: Serializable): Any {
        return (store.c(key) ?: fallback) as Any
    }

    fun resetToUnit(jq: jq7) {
        jq.setValue(Unit)
    }

    /**
     * Checks only the ASCII range, so letters such as 'Ä' return false; toLowerAscii depends on
     * this.
     */
    fun isUpperCaseLetter(c: Char): Boolean = c >= 'A' && c <= 'Z'

    /**
     * Wraps callback in an o82 and chains it onto modifier through j. withHoverListener,
     * withDragListener and withPressListener follow the same pattern with other wrapper types.
     */
    fun withCallback(modifier: rj7, callback: Function1<*, *>): rj7 =
        modifier.j(o82(callback))

    /**
     * Reads three values through P in a fixed order: the coroutine scope, the expansion state and
     * the o25 state. Each one is built and passed to m0 only when P returns m12.a, and the order
     * of these reads must not change between calls. Because the o25 is built only on the first
     * pass, later changes to offset, transition or density do not replace it.
     */
    fun rememberExpandableState(
        offset: Float,
        composer: o12,
        defaults: Int
    ): o25 {
        var currentOffset = offset
        // When bit 1 of defaults is set, the offset argument is ignored and recomputed from the
        // insets returned by o39.u plus avd.J(xub.b). For example, defaults = 1 always recomputes
        // it, while defaults = 0 keeps the caller's offset.
        if ((defaults and 1) != 0) {
            val insetHolders: WeakHashMap<*, *> = xtc.w
            val insets = o39.u(composer).f
            val densityKey = d32.h
            val defaultsImpl = composer as xt4
            defaultsImpl.k(densityKey) as pb3
            currentOffset = insets.e().b + avd.J(xub.b, defaultsImpl)
        }
        val impl = composer as xt4
        var scopeHolder = impl.P()
        val empty = m12.a
        if (scopeHolder === empty) {
            scopeHolder = vp2.Q(kotlin.coroutines.g.a, impl)
            impl.m0(scopeHolder)
        }
        val scope = scopeHolder as ph2
        var valueHolder = impl.P()
        if (valueHolder === empty) {
            // The initial expansion value is l25.Expanded. The stored o6a is reused after that, so
            // it keeps whatever value it was later set to.
            valueHolder = o6a(l25.Expanded)
            impl.m0(valueHolder)
        }
        val expansion = valueHolder as o6a
        // transition is recomputed from expansion on every call, but the o25 below captures only
        // the one from the first pass.
        val transition = xfc.e0(expansion, null, impl, 8, 2)
        val density = impl.k(d32.h) as pb3
        var stateHolder = impl.P()
        if (stateHolder === empty) {
            val spec = vp2.p0(0.0f, 400.0f, null, 5)
            val decay = h33(it9(density))
            val created = o25(scope, currentOffset, transition, spec, decay, expansion)
            impl.m0(created)
            stateHolder = created
        }
        return stateHolder as o25
    }

    /**
     * Builds a tya from action, the direction read under d32.n, enabled, and the i51 read under
     * k51.a. It rebuilds the tya whenever any input is judged changed. In changed, each argument
     * has its own bit group: action at 0x380, enabled at 0x70, and 0xe for a group that is checked
     * against the constant false.
     */
    fun rememberRetainedAction(
        enabled: Boolean,
        action: Function0<*>,
        composer: o12,
        changed: Int
    ): tya {
        val configKey = k51.a
        val impl = composer as xt4
        val config = impl.k(configKey) as i51
        val direction = impl.k(d32.n) as u86
        // Worked cases for action: changed = 0 gives (0 xor 0x180) = 384 > 256, so impl.g(action)
        // decides. changed = 0x180 gives 0 there, and 0x180 != 256, so action alone never
        // invalidates. changed = 0x100 matches 256 in the second test and invalidates without
        // calling impl.g. The direction ordinal and config sit on the non-short-circuit or, so
        // impl.e and impl.g always run for them.
        val invalid =
            ((((changed and 0x380) xor 0x180) > 256 && impl.g(action)) || (changed and 0x180) == 256) or
                ((((changed and 0xe) xor 6) > 4 && impl.h(false)) || (changed and 6) == 4) or
                impl.e(direction.ordinal) or impl.g(config) or
                ((((changed and 0x70) xor 0x30) > 32 && impl.h(enabled)) || (changed and 0x30) == 32)
        var retained = impl.P()
        // A new tya replaces the stored one both on the first pass and whenever invalid is true.
        if (invalid || retained === m12.a) {
            retained = tya(action, direction, enabled, config)
            impl.m0(retained)
        }
        return retained as tya
    }

    /**
     * Creates the confirm callback once, then passes a five-element key array, a saver built from
     * b02 and ye6, and the factory pi7 to q39.y; the result is cast to lj7. impl.Z is called with
     * initialValue before the density-dependent keys are filled, and impl.q(false) is called after
     * q39.y, so both must stay around the same calls.
     */
    fun rememberVisibilityState(
        initialValue: mj7,
        composer: o12,
        changed: Int,
        defaults: Int
    ): lj7 {
        val animationSpec = fi7.a
        val impl = composer as xt4
        var confirmHolder = impl.P()
        val empty = m12.a
        if (confirmHolder === empty) {
            // Built only once: the yw6 callback is never replaced, so confirmValueChange keeps its
            // first identity across calls.
            confirmHolder = yw6(9.toByte())
            impl.m0(confirmHolder)
        }
        val confirmValueChange = confirmHolder as Function1<*, *>
        // allowHidden is true unless bit 8 of defaults is set. For example, defaults = 8 gives
        // false, and defaults = 0 or 4 gives true.
        val allowHidden = (defaults and 8) == 0
        // The key order is initialValue, animationSpec, allowHidden, confirmValueChange, density.
        // The last three are filled only after density is read.
        val keys = arrayOfNulls<Any>(5)
        keys[0] = initialValue
        keys[1] = animationSpec
        val density = impl.k(d32.h) as pb3
        impl.Z(-1222944377, initialValue)
        keys[2] = allowHidden
        keys[3] = confirmValueChange
        keys[4] = density
        val saverSave = b02(24.toByte())
        val saverRestore = ye6(1.toByte(), density, confirmValueChange, animationSpec, allowHidden)
        val saver = sg7(saverSave, saverRestore, 22.toByte())
        // The allowHidden part reduces to this: either ((changed and 0x1c00) xor 0xc00) > 2048 and
        // impl.h(allowHidden) is true, or (changed and 0xc00) == 2048. With changed = 0 the xor
        // gives 3072, so impl.h decides. With changed = 0x800 the second test alone marks it
        // changed.
        val keysChanged = impl.g(density) or impl.g(confirmValueChange) or impl.i(animationSpec) or
            !((((changed and 0x1c00) xor 0xc00) <= 2048 || !impl.h(allowHidden)) && (changed and 0xc00) != 2048)
        var factory = impl.P()
        // pi7 is rebuilt whenever any key check fires, so q39.y receives a factory that captures
        // the current initialValue, density, callback, spec and allowHidden.
        if (keysChanged || factory === empty) {
            factory = pi7(initialValue, density, confirmValueChange, animationSpec, allowHidden)
            impl.m0(factory)
        }
        val state = q39.y(keys, saver, factory as Function0<*>, impl, 0) as lj7
        impl.q(false)
        return state
    }

    /**
     * Reads the lt7 under gu7.a on every call, but builds n8 from it only when P returns m12.a. A
     * different handler supplied later is therefore not picked up.
     */
    fun rememberDensityCallback(composer: o12): Function1<*, *> {
        val local = gu7.a
        val handler = (composer as xt4).k(local) as lt7
        val impl = composer as xt4
        var callback = impl.P()
        if (callback === m12.a) {
            callback = n8(handler, 0.toByte())
            impl.m0(callback)
        }
        return callback as Function1<*, *>
    }

    /**
     * Copies the collection into an Object array without trusting size: the loop follows the
     * iterator, growing the array when it yields more elements and trimming it when it yields
     * fewer. For example, size 4 with only 2 elements yields an array of length 2, and size 0
     * returns EMPTY_ARRAY without touching the iterator.
     */
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        val empty = EMPTY_ARRAY
        if (size == 0) return empty
        val iterator = collection.iterator()
        // A collection that reports a positive size but has an empty iterator also returns the
        // shared EMPTY_ARRAY.
        if (!iterator.hasNext()) return empty
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            val next = i + 1
            // next counts the elements stored so far, so it serves both as the next write index
            // and as the length to trim to.
            result[i] = iterator.next()
            if (next >= result.size) {
                if (!iterator.hasNext()) return result
                // grow by half, capped just below Int.MAX_VALUE
                var newSize = (next * 3 + 1) ushr 1
                // ushr reads the 32-bit product as unsigned, so growth stays correct until next *
                // 3 + 1 reaches 2^32, which happens at next = 1431655765. There it wraps to 0 and
                // newSize falls to next or below. The size then jumps to Int.MAX_VALUE - 2, and
                // OutOfMemoryError is thrown once next is already that large.
                if (newSize <= next) {
                    newSize = 2147483645
                    if (next >= 2147483645) throw OutOfMemoryError()
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                // The iterator ended before the array filled, so a copy trimmed to the count
                // actually read is returned.
                return Arrays.copyOf(result, next)
            }
            i = next
        }
    }

    /**
     * Follows the toArray(T[]) contract. It fills array when that is large enough, otherwise it
     * allocates a new array of the same component type, and it grows or trims like toObjectArray
     * when the iterator disagrees with size. When the caller's array has room left over, the slot
     * right after the last element is set to null and later slots keep their contents.
     */
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Empty collection: only index 0 of a non-empty array is nulled, and a zero-length
            // array is returned untouched.
            if (array.size > 0) {
                array[0] = null
                return array
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    // Reflection keeps the caller's component type; for example, an Array<String>
                    // argument yields a String[] result of length size.
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                var i = 0
                while (true) {
                    val next = i + 1
                    result[i] = iterator.next()
                    if (next >= result.size) {
                        if (!iterator.hasNext()) return result
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            newSize = 2147483645
                            if (next >= 2147483645) throw OutOfMemoryError()
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // Example: an array of length 5 holding 3 elements gets array[3] = null,
                        // with array[4] unchanged. A newly allocated array that ended early is
                        // trimmed by copying instead.
                        if (result === array) {
                            array[next] = null
                            return array
                        }
                        return Arrays.copyOf(result, next)
                    }
                    i = next
                }
            }
            // Reached when size was positive but the iterator yielded nothing; this is handled
            // like an empty collection.
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }

    /**
     * Returns the same String instance when it holds no ASCII capital. Otherwise it copies the
     * chars once and, from the first capital on, flips bit 0x20 on each capital: 'A' (65) xor 32 =
     * 'a' (97). Other chars, including non-ASCII letters, are kept as they are.
     */
    fun toLowerAscii(s: String): String {
        var i = 0
        val length = s.length
        while (i < length) {
            if (isUpperCaseLetter(s[i])) {
                val charArray = s.toCharArray()
                while (i < length) {
                    val c = charArray[i]
                    if (isUpperCaseLetter(c)) {
                        charArray[i] = (c.code xor 32).toChar()
                    }
                    i++
                }
                return String(charArray)
            }
            i++
        }
        return s
    }

    fun pointerIdToString(l: Long): String =
        "PointerId(value=" + l + ")"

    /**
     * Mirror of toLowerAscii for 'a'..'z'. The same instance comes back when nothing changes, and
     * 'a' (97) xor 32 gives 'A' (65).
     */
    fun toUpperAscii(s: String): String {
        var i = 0
        val length = s.length
        while (i < length) {
            val c = s[i]
            if (c >= 'a' && c <= 'z') {
                val charArray = s.toCharArray()
                while (i < length) {
                    val c2 = charArray[i]
                    if (c2 >= 'a' && c2 <= 'z') {
                        charArray[i] = (c2.code xor 32).toChar()
                    }
                    i++
                }
                return String(charArray)
            }
            i++
        }
        return s
    }

    fun withHoverListener(modifier: rj7, source: qsc): rj7 =
        modifier.j(pp5(source))

    /**
     * Returns a future for callable's result. The work runs on executor immediately when the user
     * is unlocked, otherwise after the USER_UNLOCKED broadcast. query wraps callable and is the
     * work in every path, and the executor always runs an f3c that carries a d3c built over query.
     */
    fun getUnlockedFuture(
        context: Context,
        callable: Callable<*>,
        executor: Executor
    ): n2 {
        val query = egd(callable, 8.toByte())
        if (isUserUnlocked(context)) {
            // The f3c and d3c reference each other: the d3c receives the f3c at construction and
            // is stored into its h field, and only then is the f3c passed to execute.
            val direct = f3c()
            val inner = d3c(direct, query)
            direct.h = inner
            executor.execute(direct)
            return direct
        }
        // Locked path: received is handed to the qae receiver and to bj1. Here
        // compareAndSet(false, true) claims the flag only if it is still false, so this path
        // starts the task only when nothing has set the flag first.
        val smart = efa()
        val received = AtomicBoolean()
        val receiver = qae(received, context, smart, query, executor)
        // The receiver is registered before the second isUserUnlocked check, so an unlock that
        // happens between the first check and registration is still caught by that second check.
        context.registerReceiver(receiver, IntentFilter("android.intent.action.USER_UNLOCKED"))
        if (isUserUnlocked(context) && received.compareAndSet(false, true)) {
            try {
                val ctx = context
                ctx.unregisterReceiver(receiver)
            } catch (iae: IllegalArgumentException) {
                w1.f("DirectBootUtils", "Failed to unregister receiver", iae)
            }
            val fc = f3c()
            val innerTask = d3c(fc, query)
            fc.h = innerTask
            executor.execute(fc)
            smart.o(fc)
            return smart
        }
        // Otherwise smart is returned still pending. Before that, bj1 is attached to it through
        // smart.a with de3.INSTANCE, and bj1 receives the flag, the context and the receiver.
        smart.a(bj1(7.toByte(), smart, received, context, receiver, false), de3.INSTANCE)
        return smart
    }

    /**
     * Caches a positive answer for the life of the process: the volatile flag is read first
     * without locking, then re-read under the ComposeUtils4 class monitor. A missing UserManager,
     * an unlocked user, or a user that is not running all count as unlocked. After two
     * NullPointerExceptions, attempt becomes 3, the inner block is skipped, and the call returns
     * false without caching, so a later call checks again.
     */
    fun isUserUnlocked(context: Context): Boolean {
        if (userUnlocked) return true
        synchronized(ComposeUtils4::class.java) {
            if (!userUnlocked) {
                var attempt = 1
                var unlocked = false
                // a NullPointerException from UserManager is retried once with a fresh instance
                while (true) {
                    // Reset on every pass, so a retry after an exception starts from false.
                    unlocked = false
                    if (attempt <= 2) {
                        var manager = userManager
                        if (manager == null) {
                            manager = context.getSystemService(UserManager::class.java)
                            userManager = manager
                        }
                        // getSystemService returned null. This is treated as unlocked and cached
                        // as such.
                        if (manager == null) {
                            unlocked = true
                            break
                        }
                        try {
                            // A user that isUserRunning reports as not running also counts as
                            // unlocked, so such a call returns true and sets the flag.
                            if (manager.isUserUnlocked ||
                                !manager.isUserRunning(android.os.Process.myUserHandle())
                            ) {
                                unlocked = true
                            }
                        } catch (e: NullPointerException) {
                            w1.f("DirectBootUtils", "Failed to check if user is unlocked.", e)
                            // Dropping the cached manager makes the retry fetch a new one through
                            // getSystemService.
                            userManager = null
                            attempt++
                            continue
                        }
                    }
                    if (unlocked) {
                        // Once the user is unlocked, later calls stop at the volatile check, so
                        // the manager no longer needs to be kept.
                        userManager = null
                    }
                    break
                }
                if (unlocked) {
                    userUnlocked = true
                }
                return unlocked
            }
        }
        // Reached when another thread set userUnlocked while this one was waiting for the monitor.
        return true
    }

    /**
     * Emits p34.m with modifier and a wr built from the measure policy c41.c(alignment, propagate)
     * plus content. The bit groups are modifier 0x6, alignment 0x30, propagateMinConstraints 0x180
     * and content 0xc00. Within each group, the higher flag (4, 32, 256, 2048) is chosen when the
     * impl.g, impl.h or impl.i check returns true, and the lower flag (2, 16, 128, 1024)
     * otherwise. Defaults bit 2 makes alignment fall back to qt6.c_2, and bit 4 makes
     * propagateMinConstraints fall back to false.
     */
    fun ExpandableContainer(
        modifier: rj7,
        alignment: bp,
        propagateMinConstraints: Boolean,
        content: yx1,
        composer: o12,
        changed: Int,
        defaults: Int
    ) {
        var currentAlignment: bp = alignment
        var currentPropagate = propagateMinConstraints
        val impl = composer as xt4
        impl.e0(380139498)
        // A group is filled in only when the caller left it 0. For example, changed = 0 with
        // impl.g(modifier) true gives dirty = 4, while changed = 2 keeps 2 and skips the check.
        var dirty = if ((changed and 6) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
        val alignmentDefault = defaults and 2
        if (alignmentDefault != 0) {
            // A defaulted argument is not checked; its group gets both bits set (0x30 here, 0x180
            // for propagateMinConstraints).
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.g(alignment)) 32 else 16)
        }
        val propagateDefault = defaults and 4
        if (propagateDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.h(propagateMinConstraints)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.i(content)) 2048 else 1024)
        }
        // dirty and 0x493 keeps bit 0 plus the lower flag of each group. The result equals 1170 (2
        // + 16 + 128 + 1024) only when bit 0 is clear and every group carries its lower flag.
        // impl.S receives that comparison together with dirty and 1, and when it returns false,
        // impl.V() runs instead of the body.
        if (impl.S(dirty and 1, (dirty and 0x493) != 1170)) {
            // Defaults are resolved only inside the body, so a skipped pass keeps the passed
            // alignment and propagateMinConstraints, and those are what go into q41.
            if (alignmentDefault != 0) {
                currentAlignment = qt6.c_2
            }
            if (propagateDefault != 0) {
                currentPropagate = false
            }
            val policy = c41.c(currentAlignment, currentPropagate)
            // wr is rebuilt when content's group is exactly 2048 or when impl.g(policy) returns
            // true.
            val invalid = ((dirty and 0x1c00) == 2048) or impl.g(policy)
            var measured = impl.P()
            if (invalid || measured === m12.a) {
                measured = wr(policy, content, 1.toByte())
                impl.m0(measured)
            }
            // Only modifier's bits (dirty and 0xe) are forwarded to p34.m.
            p34.m(modifier, measured as Function2<*, *, *>, impl, dirty and 0xe, 0)
        } else {
            impl.V()
        }
        val scope = impl.u()
        if (scope != null) {
            // The restart lambda q41 receives the original changed and defaults, so a re-run
            // resolves defaults again from the same bits.
            scope.d = q41(modifier, currentAlignment, currentPropagate, content, changed, defaults)
        }
    }

    /**
     * Builds tb3 from the display density and the configuration font scale. The scale converter
     * comes from vn4.a(fontScale), or is an sk6 for the same scale when that returns null.
     */
    fun createDensity(context: Context): tb3 {
        val fontScale = context.resources.configuration.fontScale
        val converter: un4? = vn4.a(fontScale)
        return tb3(context.resources.displayMetrics.density, fontScale, converter ?: sk6(fontScale))
    }

    /**
     * Emits a row laid out with currentColors.o, clickable through w57(content, onClick) unless
     * onClick equals lg3.a. The row holds a first card box, an x29.l strip built from
     * currentColors, and a second card box. The first box shows content's f27.b and the second its
     * f27.c, each through m29.i with a child transition that maps r47 to odb; both boxes use y57
     * blocks over an m47 of animated alpha and scale. Scale maps Expanded to 1.0 and Collapsed to
     * 0.7.
     */
    fun AnimatedCardContent(
        content: kh0,
        modifier: rj7,
        onClick: Function1<*, *>,
        onChildEvent: Function1<*, *>,
        transition: r0c,
        style: iu3,
        colors: hya,
        composer: o12,
        changed: Int,
        defaults: Int
    ) {
        var currentStyle = style
        var currentTransition = transition
        var currentColors = colors
        val impl = composer as xt4
        impl.e0(-2005813892)
        // Bit 8 of changed picks how content is compared: impl.g when the bit is clear, impl.i
        // when it is set.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) impl.g(content) else impl.i(content)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.i(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.i(onChildEvent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // transition, style and colors are never checked when their defaults bit (0x10, 0x20,
            // 0x40) is set; they get the lower flag (8192, 65536, 524288) instead.
            dirty = dirty or (if ((defaults and 0x10) == 0 && impl.g(transition)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if ((defaults and 0x20) == 0 &&
                (if ((0x40000 and changed) == 0) impl.g(style) else impl.i(style))
            ) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && impl.g(colors)) 1048576 else 524288)
        }
        // 0x92493 keeps bit 0 plus the lower flag of all seven groups. 599186 (0x92492) means bit
        // 0 is clear and every group carries its lower flag.
        if (impl.S(dirty and 1, (0x92493 and dirty) != 599186)) {
            impl.X()
            // When bit 0 of changed is set and impl.B() is false, defaults are not recomputed:
            // only their dirty groups are cleared, and the passed transition, style and colors are
            // kept. Otherwise the defaulted arguments get the values from xfc.q0, od9.z and m29.E.
            if ((changed and 1) != 0 && !impl.B()) {
                impl.V()
                if ((defaults and 0x10) != 0) {
                    // Clearing the group stops later masks, such as dirty shr 12, from reading
                    // bits of a value that was never compared.
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
            } else {
                if ((defaults and 0x10) != 0) {
                    currentTransition = xfc.q0(r47.Expanded, "match_row", impl, 54, 0)
                    dirty = dirty and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    currentStyle = od9.z(ze9.k(tp4.e), 0L, 0L, impl, 59)
                    dirty = dirty and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    currentColors = m29.E(0L, 0L, 0L, 0L, null, null, null, false, false, null, impl, 131071)
                    dirty = dirty and 0x380000.inv()
                } else {
                    currentColors = colors
                }
            }
            impl.r()
            // shifted moves the transition group from 0xe000 down to 0xe, the style group to 0x70
            // and the colors group to 0x380. For example, dirty = 0x4000 gives shifted = 0x4.
            val shifted = dirty shr 12
            val transitionBits = shifted and 0xe
            val easing = xkd.h
            val converter = qid.p_2
            // The 0x180 is masked away by the following and 0xe, so flags is simply (shifted and
            // 0xe) or 0xc00.
            val flags = (((shifted and 0xe) or 0x180) and 0xe) or 0xc00
            val seeking = currentTransition.h()
            val lastStateHolder = currentTransition.e
            val targetStateHolder = currentTransition.d
            val stateHolder = currentTransition.a
            val empty = m12.a

            // scale of the first card
            var scaleInitialHolder: Any?
            if (!seeking) {
                // When the transition is not seeking, the initial state is stored through m0 and
                // re-read only when the transition's bits call for it. That read of
                // stateHolder.L() sits between y99.n and y99.u, with y99.u in finally so it runs
                // even if L throws. When seeking, L() is read directly on every pass.
                impl.c0(1666573488)
                val invalid = (((flags and 0xe) xor 6) > 4 && impl.g(currentTransition)) || (flags and 6) == 4
                scaleInitialHolder = impl.P()
                if (invalid || scaleInitialHolder === empty) {
                    val snapshot = y99.d()
                    val readObserver = snapshot?.e()
                    val previous = y99.n(snapshot)
                    try {
                        scaleInitialHolder = stateHolder.L()
                    } finally {
                        y99.u(snapshot, previous, readObserver)
                    }
                    impl.m0(scaleInitialHolder)
                }
                impl.q(false)
            } else {
                impl.c0(1666827533)
                impl.q(false)
                scaleInitialHolder = stateHolder.L()
            }
            val scaleInitialState = scaleInitialHolder as r47
            impl.c0(982495156)
            // Only r47.Expanded and r47.Collapsed are mapped. Any other value calls o.b() and
            // leaves the function at once.
            val initialScale = when (scaleInitialState) {
                r47.Expanded -> 1.0f
                r47.Collapsed -> 0.7f
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val flagBits = flags and 0xe
            val flagTest = flagBits xor 6
            val scaleTargetInvalid = (flagTest > 4 && impl.g(currentTransition)) || (flags and 6) == 4
            var scaleTargetHolder = impl.P()
            if (scaleTargetInvalid || scaleTargetHolder === empty) {
                // gt2 with tag 8 gives the value that is read as the target r47, and tag 9 below
                // gives the one read as l0c. Each is wrapped by epa.b and stored.
                scaleTargetHolder = epa.b(gt2(currentTransition, 8.toByte()))
                impl.m0(scaleTargetHolder)
            }
            val scaleTargetState = (scaleTargetHolder as jwa).getValue() as r47
            impl.c0(982495156)
            val targetScale = when (scaleTargetState) {
                r47.Expanded -> 1.0f
                r47.Collapsed -> 0.7f
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val scaleSpecInvalid = (flagTest > 4 && impl.g(currentTransition)) || (flags and 6) == 4
            var scaleSpecHolder = impl.P()
            if (scaleSpecInvalid || scaleSpecHolder === empty) {
                scaleSpecHolder = epa.b(gt2(currentTransition, 9.toByte()))
                impl.m0(scaleSpecHolder)
            }
            (scaleSpecHolder as jwa).getValue() as l0c
            impl.c0(-336615851)
            val scaleSpec = vp2.s0(0, 0, easing, 3)
            impl.q(false)
            // childFlags keeps the transition's own bits and adds 0x30000 for xfc.H.
            val childFlags = flagBits or 0x30000
            // Example: going from Expanded to Collapsed animates scale from 1.0 to 0.7, while the
            // alpha below goes from 0.0 to 1.0.
            val scale = xfc.H(currentTransition, initialScale, targetScale, scaleSpec, converter, impl, childFlags)

            // alpha of the second card
            var alphaInitialHolder: Any?
            if (!currentTransition.h()) {
                impl.c0(1666573488)
                val invalid = (flagTest > 4 && impl.g(currentTransition)) || (flags and 6) == 4
                alphaInitialHolder = impl.P()
                if (invalid || alphaInitialHolder === empty) {
                    val snapshot = y99.d()
                    val readObserver = snapshot?.e()
                    val previous = y99.n(snapshot)
                    try {
                        alphaInitialHolder = stateHolder.L()
                    } finally {
                        y99.u(snapshot, previous, readObserver)
                    }
                    impl.m0(alphaInitialHolder)
                }
                impl.q(false)
            } else {
                impl.c0(1666827533)
                impl.q(false)
                alphaInitialHolder = stateHolder.L()
            }
            val alphaInitialState = alphaInitialHolder as r47
            impl.c0(-1011683923)
            // Alpha is inverted relative to scale: Expanded maps to 0.0 and Collapsed to 1.0.
            val initialAlpha = when (alphaInitialState) {
                r47.Expanded -> 0.0f
                r47.Collapsed -> 1.0f
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val alphaTargetInvalid = (flagTest > 4 && impl.g(currentTransition)) || (flags and 6) == 4
            var alphaTargetHolder = impl.P()
            if (alphaTargetInvalid || alphaTargetHolder === empty) {
                alphaTargetHolder = epa.b(gt2(currentTransition, 10.toByte()))
                impl.m0(alphaTargetHolder)
            }
            val alphaTargetState = (alphaTargetHolder as jwa).getValue() as r47
            impl.c0(-1011683923)
            val targetAlpha = when (alphaTargetState) {
                r47.Expanded -> 0.0f
                r47.Collapsed -> 1.0f
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val alphaSpecInvalid = (flagTest > 4 && impl.g(currentTransition)) || (flags and 6) == 4
            var alphaSpecHolder = impl.P()
            if (alphaSpecInvalid || alphaSpecHolder === empty) {
                alphaSpecHolder = epa.b(gt2(currentTransition, 11.toByte()))
                impl.m0(alphaSpecHolder)
            }
            (alphaSpecHolder as jwa).getValue() as l0c
            impl.c0(1645730860)
            val alphaSpec = vp2.s0(0, 0, easing, 3)
            impl.q(false)
            val alpha = xfc.H(currentTransition, initialAlpha, targetAlpha, alphaSpec, converter, impl, childFlags)
            var progressHolder = impl.P()
            // The m47 is built once from the first alpha and scale objects and kept afterwards.
            // The y57 blocks of both boxes read progress from it.
            if (progressHolder === empty) {
                progressHolder = m47(alpha, scale)
                impl.m0(progressHolder)
            }
            val progress = progressHolder as m47

            val rowModifier = ov1.G(modifier, zx5.Min)
            // AnimatedCardSlot passes lg3.a here, so its row is never click-enabled.
            val clickEnabled = !onClick.equals(lg3.a)
            // A new w57 is stored when content's group equals 4, when bit 8 is set and
            // impl.i(content) returns true, or when onClick's group equals 256.
            val clickInvalid = (((dirty and 0xe) == 4) || ((dirty and 8) != 0 && impl.i(content))) or
                ((dirty and 0x380) == 256)
            var clickAction = impl.P()
            if (clickInvalid || clickAction === empty) {
                clickAction = w57(content, onClick)
                impl.m0(clickAction)
            }
            val clickable = androidx.compose.foundation.b.c(rowModifier, clickEnabled, null, clickAction as Function0<*>, 14)
            val rowPolicy = rt9.a(gq5.g_2, currentColors.o, impl, 6)
            val rowKey = impl.T.hashCode()
            val rowLocals = impl.m()
            val rowMaterialized = lbe.O(impl, clickable)
            // Node setup: when impl.S is true, a node is created from LayoutNode.R through impl.l;
            // otherwise impl.p0() is called. Policy, locals, key and modifier are then applied
            // through the ix9 setters. Both card boxes repeat this sequence, and each node opened
            // this way is closed by impl.q(true).
            impl.g0()
            val inserting = impl.S
            val factory = LayoutNode.R
            if (inserting) {
                impl.l(factory)
            } else {
                impl.p0()
            }
            val setMeasurePolicy = ix9.f
            y99.v(impl, rowPolicy, setMeasurePolicy)
            val setLocals = ix9.e_2
            y99.v(impl, rowLocals, setLocals)
            val setKey = ix9.g
            y99.v(impl, rowKey, setKey)
            y99.q(impl)
            val setModifier = ix9.d
            y99.v(impl, rowMaterialized, setModifier)

            // The emphasized style is rebuilt when style's group calls for it: either the xor test
            // exceeds 131072 and impl.g(currentStyle) returns true, or the group is exactly
            // 131072. It copies all eight fields of currentStyle except d, which is replaced by
            // qlb.a over d with rhb.d.
            val styleInvalid = ((((0x70000 and dirty) xor 0x30000) > 131072) && impl.g(currentStyle)) ||
                (dirty and 0x30000) == 131072
            var emphasizedHolder = impl.P()
            if (styleInvalid || emphasizedHolder === empty) {
                val boldText = qlb.a(currentStyle.d, 0L, 0L, null, null, 0L, rhb.d, null, 0, 0L, null, null, 0, 16773119)
                emphasizedHolder = iu3(
                    currentStyle.a,
                    currentStyle.b,
                    currentStyle.c,
                    boldText,
                    currentStyle.e,
                    currentStyle.f,
                    currentStyle.g,
                    currentStyle.h
                )
                impl.m0(emphasizedHolder)
            }
            val emphasizedStyle = emphasizedHolder as iu3
            val center = qt6.d

            // first card box
            if (!(1.0f > 0.0)) {
                io5.a("invalid weight; must be greater than zero")
            }
            val firstWeight = hb6(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val firstLayoutChanged = impl.g(progress)
            var firstLayoutBlock = impl.P()
            if (firstLayoutChanged || firstLayoutBlock === empty) {
                // y57 takes tag 0 for the layout block and tag 1 for the draw block here, and tags
                // 2 and 3 in the second box. Each block is replaced when impl.g(progress) returns
                // true.
                firstLayoutBlock = y57(progress, 0.toByte())
                impl.m0(firstLayoutBlock)
            }
            val firstLayout = qid.C(firstWeight, firstLayoutBlock as Function1<*, *>)
            val firstDrawChanged = impl.g(progress)
            var firstDrawBlock = impl.P()
            if (firstDrawChanged || firstDrawBlock === empty) {
                firstDrawBlock = y57(progress, 1.toByte())
                impl.m0(firstDrawBlock)
            }
            val firstBox = s31.x(firstLayout, firstDrawBlock as Function1<*, *>)
            val firstPolicy = c41.c(center, false)
            val firstKey = impl.T.hashCode()
            val firstLocals = impl.m()
            val firstMaterialized = lbe.O(impl, firstBox)
            impl.g0()
            if (impl.S) {
                impl.l(factory)
            } else {
                impl.p0()
            }
            y99.v(impl, firstPolicy, setMeasurePolicy)
            y99.v(impl, firstLocals, setLocals)
            s7d.v(firstKey, impl, setKey, impl)
            y99.v(impl, firstMaterialized, setModifier)
            // The first box takes f27.b from content. hh0 always becomes hh0(null), ih0 keeps a
            // null card as null, gh0 passes through unchanged, and jh0 casts its card, so that
            // card must be present. Any other kh0 type ends the function through o.b().
            val firstContent: kh0 = when (content) {
                is hh0 -> hh0(null)
                is ih0 -> {
                    val card = content.a
                    ih0(if (card != null) (card as f27).b else null)
                }
                is gh0 -> content
                is jh0 -> jh0((content.a as f27).b)
                else -> {
                    o.b()
                    return
                }
            }
            val childBits = transitionBits xor 6
            // Unlike the reads above, this check uses the raw transition bits from shifted rather
            // than flags.
            val firstStateInvalid = (childBits > 4 && impl.g(currentTransition)) || (shifted and 6) == 4
            var firstRemembered = impl.P()
            if (firstStateInvalid || firstRemembered === empty) {
                firstRemembered = stateHolder.L()
                impl.m0(firstRemembered)
            }
            // While seeking, the live L() value is used instead of the stored one.
            val firstInitialState = (if (currentTransition.h()) stateHolder.L() else firstRemembered) as r47
            impl.c0(-996817746)
            val firstInitial = when (firstInitialState) {
                r47.Expanded -> odb.Expanded
                r47.Collapsed -> odb.Collapsed
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val firstTargetState = targetStateHolder.getValue() as r47
            impl.c0(-996817746)
            val firstTarget = when (firstTargetState) {
                r47.Expanded -> odb.Expanded
                r47.Collapsed -> odb.Collapsed
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val firstChild = xfc.E(currentTransition, firstInitial, firstTarget, "ChildTransition", impl, transitionBits)
            // When not seeking, the value held in the transition's e is mapped the same way and
            // given to firstChild.r; a null value stays null.
            if (!currentTransition.h()) {
                impl.c0(782386797)
                val pending = lastStateHolder.getValue()
                val pendingState: odb?
                if (pending == null) {
                    impl.c0(782437481)
                    impl.q(false)
                    pendingState = null
                } else {
                    impl.c0(782437482)
                    val pendingValue = pending as r47
                    impl.c0(-996817746)
                    pendingState = when (pendingValue) {
                        r47.Expanded -> odb.Expanded
                        r47.Collapsed -> odb.Collapsed
                        else -> {
                            o.b()
                            return
                        }
                    }
                    impl.q(false)
                    impl.q(false)
                }
                firstChild.r(pendingState)
                impl.q(false)
            } else {
                impl.c0(782538635)
                impl.q(false)
            }
            // Only a jh0 result decides emphasis, using x29.q(card, card.b).d. Every other variant
            // leads to false below.
            val firstHighlight: Any = when (content) {
                is hh0 -> hh0(null)
                is ih0 -> {
                    val card = content.a
                    ih0(
                        if (card != null) {
                            val cardValue = card as f27
                            x29.q(cardValue, cardValue.b).d
                        } else {
                            null
                        }
                    )
                }
                is gh0 -> content
                is jh0 -> {
                    val card = content.a as f27
                    jh0(x29.q(card, card.b).d)
                }
                else -> {
                    o.b()
                    return
                }
            }
            val notEmphasized: Any = false
            // Example: when content is jh0 and x29.q gives a d of true, the first card uses the
            // emphasized copy; otherwise it uses currentStyle.
            val firstStyle = if ((if (firstHighlight is jh0) firstHighlight.a else notEmphasized) as Boolean) {
                emphasizedStyle
            } else {
                currentStyle
            }
            // Moves onChildEvent's group from 0x1c00 up to 0xe000 for m29.i. For example, dirty =
            // 0x800 gives 0x4000.
            val childEventFlags = (dirty shl 3) and 0xe000
            m29.i(firstContent, null, firstStyle, firstChild, onChildEvent, impl, childEventFlags, 2)
            // Closes the first card box that was opened after its node setup.
            impl.q(true)

            // content between the two cards
            impl.c0(264197520)
            // The middle strip maps content through m99.F with the same variant rules; null cards
            // in ih0 stay null.
            val colorsContent: kh0 = when (content) {
                is hh0 -> hh0(null)
                is ih0 -> {
                    val card = content.a
                    ih0(if (card != null) m99.F(card as f27, impl) else null)
                }
                is gh0 -> content
                is jh0 -> jh0(m99.F(content.a as f27, impl))
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            // shifted and 0x380 is the colors group of dirty, moved down from 0x380000.
            x29.l(colorsContent, null, currentColors, null, impl, shifted and 0x380)

            // second card box
            if (!(1.0f > 0.0)) {
                io5.a("invalid weight; must be greater than zero")
            }
            val secondWeight = hb6(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val secondLayoutChanged = impl.g(progress)
            var secondLayoutBlock = impl.P()
            if (secondLayoutChanged || secondLayoutBlock === empty) {
                secondLayoutBlock = y57(progress, 2.toByte())
                impl.m0(secondLayoutBlock)
            }
            val secondLayout = qid.C(secondWeight, secondLayoutBlock as Function1<*, *>)
            val secondDrawChanged = impl.g(progress)
            var secondDrawBlock = impl.P()
            if (secondDrawChanged || secondDrawBlock === empty) {
                secondDrawBlock = y57(progress, 3.toByte())
                impl.m0(secondDrawBlock)
            }
            val secondBox = s31.x(secondLayout, secondDrawBlock as Function1<*, *>)
            val secondPolicy = c41.c(center, false)
            val secondKey = impl.T.hashCode()
            val secondLocals = impl.m()
            val secondMaterialized = lbe.O(impl, secondBox)
            impl.g0()
            if (impl.S) {
                impl.l(factory)
            } else {
                impl.p0()
            }
            y99.v(impl, secondPolicy, setMeasurePolicy)
            y99.v(impl, secondLocals, setLocals)
            s7d.v(secondKey, impl, setKey, impl)
            y99.v(impl, secondMaterialized, setModifier)
            // The second box repeats the first, using f27.c where the first used f27.b, for
            // content, highlight and child transition.
            val secondContent: kh0 = when (content) {
                is hh0 -> hh0(null)
                is ih0 -> {
                    val card = content.a
                    ih0(if (card != null) (card as f27).c else null)
                }
                is gh0 -> content
                is jh0 -> jh0((content.a as f27).c)
                else -> {
                    o.b()
                    return
                }
            }
            val secondStateInvalid = (childBits > 4 && impl.g(currentTransition)) || (shifted and 6) == 4
            var secondRemembered = impl.P()
            if (secondStateInvalid || secondRemembered === empty) {
                secondRemembered = stateHolder.L()
                impl.m0(secondRemembered)
            }
            val secondInitialState = (if (currentTransition.h()) stateHolder.L() else secondRemembered) as r47
            impl.c0(1541177125)
            val secondInitial = when (secondInitialState) {
                r47.Expanded -> odb.Expanded
                r47.Collapsed -> odb.Collapsed
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val secondTargetState = targetStateHolder.getValue() as r47
            impl.c0(1541177125)
            val secondTarget = when (secondTargetState) {
                r47.Expanded -> odb.Expanded
                r47.Collapsed -> odb.Collapsed
                else -> {
                    o.b()
                    return
                }
            }
            impl.q(false)
            val secondChild = xfc.E(currentTransition, secondInitial, secondTarget, "ChildTransition", impl, transitionBits)
            if (!currentTransition.h()) {
                impl.c0(782386797)
                val pending = lastStateHolder.getValue()
                val pendingState: odb?
                if (pending == null) {
                    impl.c0(782437481)
                    impl.q(false)
                    pendingState = null
                } else {
                    impl.c0(782437482)
                    val pendingValue = pending as r47
                    impl.c0(1541177125)
                    pendingState = when (pendingValue) {
                        r47.Expanded -> odb.Expanded
                        r47.Collapsed -> odb.Collapsed
                        else -> {
                            o.b()
                            return
                        }
                    }
                    impl.q(false)
                    impl.q(false)
                }
                secondChild.r(pendingState)
                impl.q(false)
            } else {
                impl.c0(782538635)
                impl.q(false)
            }
            val secondHighlight: Any = when (content) {
                is hh0 -> hh0(null)
                is ih0 -> {
                    val card = content.a
                    ih0(
                        if (card != null) {
                            val cardValue = card as f27
                            x29.q(cardValue, cardValue.c).d
                        } else {
                            null
                        }
                    )
                }
                is gh0 -> content
                is jh0 -> {
                    val card = content.a as f27
                    jh0(x29.q(card, card.c).d)
                }
                else -> {
                    o.b()
                    return
                }
            }
            m29.i(
                secondContent,
                null,
                if ((if (secondHighlight is jh0) secondHighlight.a else notEmphasized) as Boolean) emphasizedStyle else currentStyle,
                secondChild,
                onChildEvent,
                impl,
                childEventFlags,
                2
            )
            impl.q(true)
            // The first q(true) closes the second box, and the second closes the row.
            impl.q(true)
        } else {
            // Skipped pass: currentColors is reset to the passed colors, so the restart lambda
            // receives the caller's arguments.
            impl.V()
            currentColors = colors
        }
        val scope = impl.u()
        if (scope != null) {
            // x57 captures the current transition, style and colors, together with the original
            // changed and defaults.
            scope.d = x57(content, modifier, onClick, onChildEvent, currentTransition, currentStyle, currentColors, changed, defaults)
        }
    }

    /**
     * Reads content from state.value and forwards it to AnimatedCardContent. It passes lg3.a as
     * onClick, so the row gets no click action, and defaults 0, so no default is resolved. Unlike
     * the other functions, each argument's check runs on every call and its flag is ORed onto
     * changed. state itself is never compared.
     */
    fun AnimatedCardSlot(
        state: jwa,
        modifier: rj7,
        onChildEvent: Function1<*, *>,
        transition: r0c,
        style: iu3,
        colors: hya,
        composer: o12,
        changed: Int
    ) {
        val impl = composer as xt4
        impl.e0(1967626567)
        val dirty = changed or
            (if (impl.g(modifier)) 32 else 16) or
            (if (impl.i(onChildEvent)) 2048 else 1024) or
            (if (impl.g(transition)) 16384 else 8192) or
            (if (impl.g(style)) 131072 else 65536) or
            (if (impl.g(colors)) 1048576 else 524288)
        // 599187 (0x92493) keeps bit 0 and the lower flags. 599186 means bit 0 is clear and every
        // group carries its lower flag.
        if (impl.S(dirty and 1, (dirty and 599187) != 599186)) {
            impl.X()
            if ((changed and 1) != 0 && !impl.B()) {
                impl.V()
            }
            impl.r()
            val content = state.value as kh0
            // dirty and 0x3ffff0 drops bits 0 to 3, so AnimatedCardContent compares content
            // itself; every other group passes through.
            AnimatedCardContent(
                content, modifier, lg3.a, onChildEvent, transition, style, colors, impl, dirty and 0x3ffff0, 0
            )
        } else {
            impl.V()
        }
        val scope = impl.u()
        if (scope != null) {
            scope.d = n15(state, modifier, onChildEvent, transition, style, colors, changed)
        }
    }

    /**
     * Emits an outer box around modifier that holds an inner full-size box with body and the
     * ExpandToggle scrim, followed by a sheet surface placed at qt6.d. When gesturesEnabled is
     * true, the surface's modifier gains a wi7 nested-scroll connection and k6 semantics actions;
     * it always gets an ij3 offset and an oj3.a drag setup over sheetState.b. Ten bit groups run
     * from 0x6 for sheetContent to 0x30000000 for body.
     */
    fun ExpandableSheet(
        sheetContent: ys4,
        modifier: rj7,
        sheetState: lj7,
        gesturesEnabled: Boolean,
        shape: cga,
        tonalElevation: Float,
        containerColor: Long,
        contentColor: Long,
        scrimColor: Long,
        body: yx1,
        composer: o12,
        changed: Int
    ) {
        val impl = composer as xt4
        impl.e0(-336264970)
        var dirty = if ((changed and 6) == 0) (if (impl.i(sheetContent)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.i(sheetState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.h(gesturesEnabled)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.g(shape)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (impl.d(tonalElevation)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (impl.f(containerColor)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (impl.f(contentColor)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (impl.f(scrimColor)) 67108864 else 33554432)
        }
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (impl.i(body)) 536870912 else 268435456)
        }
        // 0x12492493 keeps bit 0 and the lower flag of all ten groups. 306783378 (0x12492492)
        // means bit 0 is clear and every group carries its lower flag.
        if (impl.S(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            impl.X()
            if ((changed and 1) != 0 && !impl.B()) {
                impl.V()
            }
            impl.r()
            val empty = m12.a
            var scopeHolder = impl.P()
            if (scopeHolder === empty) {
                // The coroutine scope is created only once and reused. It is handed to the dismiss
                // action and the semantics actions below.
                scopeHolder = vp2.Q(kotlin.coroutines.g.a, impl)
                impl.m0(scopeHolder)
            }
            val scope = scopeHolder as ph2
            val orientation = ac8.Vertical
            val topStart = qt6.c_2
            val outerPolicy = c41.c(topStart, false)
            val outerKey = xkd.x(impl)
            val outerLocals = impl.m()
            val outerModifier = lbe.O(impl, modifier)
            impl.g0()
            val inserting = impl.S
            val factory = LayoutNode.R
            if (inserting) {
                impl.l(factory)
            } else {
                impl.p0()
            }
            val setMeasurePolicy = ix9.f
            y99.v(impl, outerPolicy, setMeasurePolicy)
            val setLocals = ix9.e_2
            y99.v(impl, outerLocals, setLocals)
            val setKey = ix9.g
            // The key setter runs only while inserting, or when P differs from the key computed by
            // xkd.x.
            if (impl.S || impl.P() != outerKey) {
                ny4.y(outerKey, impl, outerKey, setKey)
            }
            val setModifier = ix9.d
            y99.v(impl, outerModifier, setModifier)
            val fillMax: FillElement = androidx.compose.foundation.layout.b.c
            val innerPolicy = c41.c(topStart, false)
            val innerKey = xkd.x(impl)
            val innerLocals = impl.m()
            val innerModifier = lbe.O(impl, fillMax)
            impl.g0()
            if (impl.S) {
                impl.l(factory)
            } else {
                impl.p0()
            }
            y99.v(impl, innerPolicy, setMeasurePolicy)
            y99.v(impl, innerLocals, setLocals)
            if (impl.S || impl.P() != innerKey) {
                ny4.y(innerKey, impl, innerKey, setKey)
            }
            y99.v(impl, innerModifier, setModifier)
            // (dirty shr 27) and 0xe brings body's group down from 0x30000000 to 0x6.
            body.invoke(impl, (dirty shr 27) and 0xe)
            val dismissInvalid = impl.i(sheetState) or impl.i(scope)
            var dismissHolder = impl.P()
            // mi7 is rebuilt when impl.i returns true for sheetState or for the scope.
            if (dismissInvalid || dismissHolder === empty) {
                dismissHolder = mi7(sheetState, scope, 3.toByte())
                impl.m0(dismissHolder)
            }
            val onDismiss = dismissHolder as Function0<*>
            val swipeState = sheetState.b
            val currentValue = swipeState.h.getValue()
            val hidden = mj7.Hidden
            // The scrim is visible whenever the current swipe value is not the Hidden instance,
            // compared by identity. scrimColor's group 0x6000000 shifted right by 24 becomes 0x6.
            ExpandToggle(scrimColor, onDismiss, currentValue !== hidden, impl, (dirty shr 24) and 0xe)
            impl.q(true)
            val bottomCenter = qt6.d
            val boxScope = p41.a
            val base: rj7 = oj7.a
            val sized = androidx.compose.foundation.layout.b.e(
                androidx.compose.foundation.layout.b.t(boxScope.a(base, bottomCenter), 0.0f, 640.0f, 1),
                1.0f
            )
            val nestedScroll: rj7
            // When gestures are on, wi7 is rebuilt whenever impl.g(swipeState) returns true. When
            // they are off, the plain oj7.a modifier stands in.
            if (gesturesEnabled) {
                impl.c0(351375666)
                val swipeChanged = impl.g(swipeState)
                var connection = impl.P()
                if (swipeChanged || connection === empty) {
                    connection = wi7(swipeState, orientation)
                    impl.m0(connection)
                }
                nestedScroll = lbe.Q(base, connection as mv7, null)
                impl.q(false)
            } else {
                impl.c0(1258275768)
                impl.q(false)
                nestedScroll = base
            }
            val withNestedScroll = sized.j(nestedScroll)
            val offsetProvider = s1(sheetState, 15.toByte())
            val withOffset = withNestedScroll.j(ij3(swipeState, offsetProvider, orientation))
            // Dragging is allowed only when gestures are on and swipeState.g's value is not
            // Hidden. dragging is true when swipeState.k holds a value.
            val draggable = gesturesEnabled && swipeState.g.getValue() !== hidden
            val dragging = swipeState.k.getValue() != null
            val withDrag = oj3.a(withOffset, swipeState.f, orientation, draggable, null, dragging, ur(swipeState, null), false, 32)
            var semantics: rj7 = base
            if (gesturesEnabled) {
                impl.c0(352377090)
                val semanticsInvalid = impl.i(sheetState) or impl.i(scope)
                var actions = impl.P()
                if (semanticsInvalid || actions === empty) {
                    actions = k6(sheetState, scope, 23.toByte())
                    impl.m0(actions)
                }
                semantics = o9a.b(base, false, actions as Function1<*, *>)
                impl.q(false)
            } else {
                impl.c0(1258354200)
                impl.q(false)
            }
            val sheetModifier = withDrag.j(semantics)
            val surfaceContent = lbe.S(-1557535116, true, l8(sheetContent, 2.toByte()), impl)
            val shiftedDirty = dirty shr 12
            // The flags map dirty groups onto f39.d: shape's 0x6000 shifted right by 9 gives 0x30,
            // containerColor's 0x180000 shifted right by 12 gives 0x180, and contentColor's
            // 0xc00000 shifted right by 12 gives 0xc00. tonalElevation's 0x30000 stays in place,
            // and the constant 0x180000 is added.
            f39.d(
                sheetModifier,
                shape,
                containerColor,
                contentColor,
                tonalElevation,
                surfaceContent,
                impl,
                ((dirty shr 9) and 0x70) or 0x180000 or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00) or
                    (dirty and 0x70000)
            )
            impl.q(true)
        } else {
            impl.V()
        }
        val restart = impl.u()
        if (restart != null) {
            // si7 receives the original changed, not dirty.
            restart.d = si7(
                sheetContent, modifier, sheetState, gesturesEnabled, shape, tonalElevation,
                containerColor, contentColor, scrimColor, body, changed
            )
        }
    }

    /**
     * Draws nothing when color is 16L. Otherwise it animates an alpha through o10.b toward 1.0
     * when visible and 0.0 when not, and draws with b67(color, alpha) over a full-size modifier.
     * Only while visible does that modifier carry the fj7 tap handler and the k6 semantics; both
     * use onDismiss, and k6 also uses the description read from a string resource.
     */
    fun ExpandToggle(
        color: Long,
        onDismiss: Function0<*>,
        visible: Boolean,
        composer: o12,
        changed: Int
    ) {
        val impl = composer as xt4
        impl.e0(-526532668)
        var dirty = if ((changed and 6) == 0) (if (impl.f(color)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.i(onDismiss)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.h(visible)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the lower flags of color, onDismiss and visible. 146 (0x92) means
        // bit 0 is clear and all three groups carry their lower flag.
        if (impl.S(dirty and 1, (dirty and 0x93) != 146)) {
            // 16L marks an unspecified color
            if (color != 16L) {
                impl.c0(-714029408)
                val alpha = o10.b(if (visible) 1.0f else 0.0f, c4c(0, null, 7), null, impl, 48, 28)
                impl.k(hv.a)
                val description = (impl.k(hv.b) as Context).resources.getString(2131820692)
                var dismissModifier: rj7 = oj7.a
                val empty = m12.a
                if (visible) {
                    impl.c0(-713811509)
                    val dismissBits = dirty and 0x70
                    // The tap handler and the semantics block are rebuilt for onDismiss only when
                    // its group is exactly 32. The semantics block is also rebuilt when
                    // impl.g(description) returns true.
                    val tapInvalid = dismissBits == 32
                    var tapHandler = impl.P()
                    if (tapInvalid || tapHandler === empty) {
                        tapHandler = fj7(onDismiss, 0.toByte())
                        impl.m0(tapHandler)
                    }
                    val tappable = v6b.b(dismissModifier, onDismiss, tapHandler as PointerInputEventHandler)
                    val semanticsInvalid = (dismissBits == 32) or impl.g(description)
                    var semanticsBlock = impl.P()
                    if (semanticsInvalid || semanticsBlock === empty) {
                        semanticsBlock = k6(description, onDismiss, 24.toByte())
                        impl.m0(semanticsBlock)
                    }
                    dismissModifier = o9a.b(tappable, true, semanticsBlock as Function1<*, *>)
                    impl.q(false)
                } else {
                    impl.c0(-713447786)
                    impl.q(false)
                }
                val scrimModifier = androidx.compose.foundation.layout.b.c.j(dismissModifier)
                // drawBlock is rebuilt when color's group is exactly 4 or when impl.g(alpha)
                // returns true.
                val drawInvalid = ((dirty and 0xe) == 4) or impl.g(alpha)
                var drawBlock = impl.P()
                if (drawInvalid || drawBlock === empty) {
                    drawBlock = b67(color, alpha, 1.toByte())
                    impl.m0(drawBlock)
                }
                qs2.f(scrimModifier, drawBlock as Function1<*, *>, impl, 0)
                impl.q(false)
            } else {
                impl.c0(-713262530)
                impl.q(false)
            }
        } else {
            impl.V()
        }
        val toggleScope = impl.u()
        if (toggleScope != null) {
            // ti7 captures the original changed.
            toggleScope.d = ti7(color, onDismiss, visible, changed)
        }
    }

    /**
     * f2 is the density times the constant 56, and the halving divides by the Int 2 promoted to
     * Float. Example: density 2, m.a() = 0.5 and f = 300 give f2 = 112 and f4 = (300 - 56) / 2 =
     * 122, which is then scaled by the current value of m.a.
     */
    fun computeOffset(nb: nb1, m: m47, f: Float): Float {
        val f2 = nb.getDensity() * 56.0f
        val f3 = 2
        val f4 = (f - (m.a() * f2)) / f3
        return (m.a.getValue() as Number).toFloat() * f4
    }

    /**
     * Passes for 0 <= index < size. Anything else, including any index when size is 0, goes to
     * kdd.b with a message built by j3d.m.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        kdd.b(j3d.m("index: ", index, size, ", size: "))
    }

    /**
     * Unlike checkElementIndex, index == size passes, so size 0 accepts index 0.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index >= 0 && index <= size) {
            return
        }
        kdd.b(j3d.m("index: ", index, size, ", size: "))
    }

    /**
     * Bounds are checked before order. fromIndex = -1 goes to ktc.l, while fromIndex = 3, toIndex
     * = 2, size = 5 passes the bounds check and goes to kd0.p.
     */
    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return
            }
            kd0.p(j3d.m("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
            return
        }
        ktc.l(size, j3d.w("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex))
    }

    /**
     * A null override returns fallback. When current is a yp6, override replaces it only if
     * override is an xp6 or both base and override are zp6; otherwise current stays. For any other
     * current, override wins.
     */
    fun mergeConstraint(current: aq6?, base: aq6?, fallback: aq6?, override: aq6?): aq6? {
        if (override == null) return fallback
        val b = current is yp6
        if (b) {
            if (base is zp6 && override is zp6) return override
            if (override is xp6) return override
            return current
        }
        return override
    }

    /**
     * When pu is missing, or holds a null edge, that edge starts at zp6.c. All three edges use
     * cq.a as base; start also falls back to cq.a, while end and top fall back to cq.b and cq.c.
     * The result keeps cq and cq1.
     */
    fun mergeEdges(pu: pu1?, cq: cq6, cq1: cq6?): pu1 {
        val zp6c = zp6.c as aq6
        val start = if (pu == null || pu.a == null) zp6c else pu.a
        val sa = cq.a
        val start2 = mergeConstraint(start, sa, sa, cq1?.a)

        val end = if (pu == null || pu.b == null) zp6c else pu.b
        val end2 = mergeConstraint(end, sa, cq.b, cq1?.b)

        val top = if (pu == null || pu.c == null) zp6c else pu.c
        val top2 = mergeConstraint(top, sa, cq.c, cq1?.c)

        return pu1(start2, end2, top2, cq, cq1)
    }

    /**
     * Example: 100x50 into 200x200 gives d1 = 2.0 and d2 = 4.0, so FILL returns 4.0 and FIT
     * returns 2.0. A zero source size divides as Double and gives Infinity instead of throwing.
     * Other vy9 values call o.b() and return 0.0.
     */
    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        mode: vy9
    ): Double {
        val d1 = dstWidth.toDouble() / srcWidth
        val d2 = dstHeight.toDouble() / srcHeight
        return when (mode) {
            vy9.FILL -> Math.max(d1, d2)
            vy9.FIT -> Math.min(d1, d2)
            else -> {
                o.b()
                0.0
            }
        }
    }

    /**
     * Returns a new wj8 holding Unit with policy ph9.h, typed as the jq7 that resetToUnit accepts.
     */
    fun createEmptyState(): jq7 {
        val unit = Unit
        val policy = ph9.h
        val jqInstance = wj8(unit, policy)
        return jqInstance
    }

    fun withDragListener(modifier: rj7, ve: ve8): rj7 =
        modifier.j(we8(ve))

    fun withPressListener(modifier: rj7, source: qsc): rj7 =
        modifier.j(o7c(source))

    /**
     * jn is wrapped by an im2 with tag 0, that is wrapped by an im2 with tag 1, and the outer one
     * is paired with a j98 built with tag 6.
     */
    fun toMutableFlow(jn: jn2): jm2 {
        val factory = j98(6.toByte())
        val inner = im2(jn, 0.toByte())
        val outer = im2(inner, 1.toByte())
        return jm2(factory, outer)
    }

    /**
     * A negative count is passed to kd0.n with a message and gives null; a count of 0 is accepted.
     */
    fun drop(flow: dh4, count: Int): fi4? {
        if (count >= 0) {
            return fi4(flow, count, 0.toByte())
        }
        kd0.n(j3d.j(count, "Drop count should be non-negative, but had "))
        return null
    }

    /**
     * Always throws AbortFlowException carrying owner once emit returns normally; if emit itself
     * throws, that exception propagates instead. The Nothing return type states that it never
     * returns.
     */
    suspend fun emitOrAbort(collector: eh4, value: Any?, owner: Any?): Nothing {
        collector.emit(value)
        throw AbortFlowException(owner)
    }

    /**
     * A String takes the toByteArray path with the encoder's charset, so the encoder's own state
     * and error actions are not applied there; substring is taken only for a partial range. Other
     * sequences go through encoder.encode.
     */
    fun encodeToBytes(encoder: CharsetEncoder, sequence: CharSequence, start: Int, end: Int): ByteArray {
        if (sequence is String) {
            if (start == 0 && end == sequence.length) {
                return sequence.toByteArray(encoder.charset())
            }
            return sequence.substring(start, end).toByteArray(encoder.charset())
        }
        val wrapped = CharBuffer.wrap(sequence, start, end)
        val encoded: ByteBuffer = encoder.encode(wrapped)
        // encode may return a buffer whose backing array is longer than the bytes written. The
        // array is returned directly only when it starts at offset 0 and its length equals the
        // remaining count; otherwise the remaining bytes are copied out.
        val hasBacking = encoded.hasArray() && encoded.arrayOffset() == 0 &&
            encoded.array().size == encoded.remaining()
        if (hasBacking) return encoded.array()
        val copyBack = ByteArray(encoded.remaining())
        encoded.get(copyBack)
        return copyBack
    }

    fun createEnumEntries(es: Array<Enum<*>>): tu3 = tu3(es)

    fun isSameId(l: Long, l1: Long): Boolean = l == l1

    /**
     * Equal when both are the same instance, or have the same length and every pair of chars is
     * equal or folds to the same 'a'..'z' letter. OR 32 turns 'A' (65) into 97, minus 97 gives 0,
     * and 'a' also gives 0. For chars that fold below 'a' the difference is negative, and passing
     * it through Char makes it at least 26: '@' gives -1, read back as 65535, so the pair fails.
     */
    fun equalsIgnoreCaseAscii(s: String, s2: String): Boolean {
        val length = s.length
        if (s === s2) return true
        if (length != s2.length) return false
        var i = 0
        while (i < length) {
            val c1 = s[i]
            val c2 = s2[i]
            if (c1 != c2 && ((c1.code or 32) - 97).toChar().code.let { it >= 26 || it != ((c2.code or 32) - 97).toChar().code }) {
                return false
            }
            i++
        }
        return true
    }

    /**
     * Walks up from view through y99.h, with depth 0 being view itself. The first tag found under
     * key sets the expected value, each deeper equal tag updates best, views without a tag are
     * passed over, and the walk stops at the first different tag. Example: tag X at depth 0, none
     * at 1, X at 2 and Y at 3 gives 2. No tag at all gives Int.MAX_VALUE.
     */
    fun findNearestTagDepth(view: View?, key: Int): Int {
        var depth = 0
        var best = Int.MAX_VALUE
        var cur: View? = view
        var expected: Any? = null
        while (cur != null) {
            val tag = cur.getTag(key)
            if (tag != null) {
                if (expected == null) {
                    expected = tag
                    best = depth
                } else if (!tag.equals(expected)) {
                    return best
                } else {
                    best = depth
                }
            }
            val p = y99.h(cur)
            cur = if (p is View) p else null
            depth++
        }
        return best
    }

    /**
     * A detached view is returned as is. Otherwise it walks up toward the shallower depth found
     * for the two tag keys, and the view at that depth is returned, or the view below it when its
     * parent is not a ViewGroup. On the way, the first view with a getTagHolder value wins. If the
     * walk runs out, the child of the topmost view is returned: view, parent, root gives parent,
     * and a lone view gives itself.
     */
    fun findOwnerView(view: View): View {
        if (!view.isAttachedToWindow) return view
        val closest = findNearestTagDepth(view, 2131362943)
        val closest2 = findNearestTagDepth(view, 2131362946)
        val minDepth = Math.min(closest, closest2)
        var depth = 0
        var current: View? = view
        var prevView: View = view
        var savedPrev: View = view
        while (current != null) {
            if (depth == minDepth) {
                return if (current.parent !is ViewGroup) prevView else current
            }
            if (getTagHolder(current) != null) return current
            depth++
            val parent = y99.h(current)
            val next = if (parent is View) parent else null
            savedPrev = prevView
            prevView = current
            current = next
        }
        return savedPrev
    }

    /**
     * A v9.z result of 0 reads through xi2, and 1 reads wi2's a.e. Any other value calls o.b() and
     * returns null.
     */
    fun getTargetNode(yi: yi2): fq5? {
        val kind = v9.z(yi)
        if (kind != 0) {
            if (kind == 1) {
                return (yi as wi2).a.e
            }
            o.b()
            return null
        }
        return (yi as xi2).a().a
    }
}
