/*
 * Static helpers, exposed to Java through @JvmStatic and @JvmField, that cover four areas: network
 * requests, coroutines and flows, formatting and parsing, and Compose UI. The request helpers send
 * a request through a pp1 client and return either a decoded value or an rq9 that wraps the
 * failure, so callers check for rq9 rather than catching. scheduleTimeout and takeNextTimeout
 * share one deadline heap, yh0.h, plus the sentinel yh0.i and the condition yh0.k: the first
 * inserts and signals, the second waits and removes. summarizeOutcomes builds a kk2 whose fields a
 * to e (correct count, total, odds entries, odds for the count, projected value) feed
 * formatOptionalValue, formatRange and distributionSection. The composable functions emit layout
 * nodes directly through the xt4 composer and finish by storing a restart lambda with the same
 * arguments in the current scope.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import androidx.compose.ui.node.LayoutNode
import com.zenromex.client.core.BadRequest
import com.zenromex.client.core.NoContent
import com.zenromex.client.core.NotFound
import com.zenromex.client.core.ServiceUnavailable
import com.zenromex.client.core.SessionExpired
import com.zenromex.client.core.TooManyRequests
import com.zenromex.client.core.Unauthorized
import com.zenromex.client.core.UnhandledError
import com.zenromex.client.core.UnpackError
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

public object ClientUtils {
    /**
     * Each style pairs a fixed integer key with a false flag and a lambda built from a byte
     * selector; all but bodyTextStyle use a10, with bytes 10 to 16.
     */
    @JvmField
    val defaultTextStyle: yx1 = yx1(43173611, false, a10(10.toByte()))

    @JvmField
    val bodyTextStyle: yx1 = yx1(334544592, false, q6(4.toByte()))

    @JvmField
    val captionTextStyle: yx1 = yx1(185141655, false, a10(11.toByte()))

    @JvmField
    val titleTextStyle: yx1 = yx1(-126819429, false, a10(12.toByte()))

    @JvmField
    val headlineTextStyle: yx1 = yx1(-1428458486, false, a10(13.toByte()))

    @JvmField
    val labelTextStyle: yx1 = yx1(2025831438, false, a10(14.toByte()))

    @JvmField
    val subtitleTextStyle: yx1 = yx1(1797306998, false, a10(15.toByte()))

    @JvmField
    val overlineTextStyle: yx1 = yx1(1132020722, false, a10(16.toByte()))

    /**
     * Shared single instances, created once when the object is first loaded and read as static
     * fields from Java.
     */
    @JvmField
    val typographyFactory: qt6 = qt6(23.toByte(), false)

    @JvmField
    val spacingSpec: in5 = in5(1.toByte())

    @JvmField
    val defaultIconSet: fu7 = fu7(2.toByte())

    @JvmField
    val emptyStateHolder: hl = hl()

    /**
     * Built from the zxc and bk classes plus a ktc lambda; the registry is created once and shared
     * by every reader.
     */
    @JvmField
    val typeAdapterRegistry: c79 = c79(zxc::class.java, bk::class.java, ktc(2.toByte()))

    @JvmField
    val bundleEncoder: i1d = i1d(16.toByte())

    /**
     * Holds 15 readable names; reservedParamNames below has the same count.
     */
    @JvmField
    val reservedEventNames: Array<String> = arrayOf<String>("firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id")

    /**
     * Short codes kept beside reservedEventNames.
     */
    @JvmField
    val reservedParamNames: Array<String> = arrayOf<String>("_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid")

    /**
     * Sends a we1 request built with selector 1 and returns the decoded gz9 directly, or an rq9 on
     * any failure along the way.
     */
    @JvmStatic
    suspend fun requestAndDecode(client: pp1, request: rq6, params: hfc): Any? {
        // The client's result field is either a response (ae5) or an rq9 already holding a
        // transport failure.
        val result: Any? = client.a(we1(request, params, 1.toByte())).a
        // A transport failure passes straight through, so no decoding is tried on it.
        if (result is rq9) return result
        // The outer try turns any exception, including the UnpackError thrown below, into an rq9
        // return value instead of letting it escape.
        return try {
            // Any non-rq9 result is treated as a response; a value of another type fails this cast
            // and ends up as an rq9.
            val response = result as ae5
            try {
                // A response without a content type cannot be decoded, so it is rejected before
                // any body is read.
                val contentType = ov2.w(response) ?: throw IllegalStateException("No content type specified")
                // Binary bodies matching gca.c() are read whole as bytes and decoded with the
                // serializer of the expected type.
                if (contentType.a(gca.c())) {
                    val bytes = m29.B(response) as ByteArray
                    gca.a(bytes, gz9.Companion.serializer())
                } else {
                    // Text bodies are accepted only when the type matches cb2.a; any third type is
                    // an error.
                    if (!contentType.a(cb2.a)) {
                        throw IllegalStateException("Unsupported content type")
                    }
                    // Text is read as UTF-8 whatever charset the header gives, then decoded
                    // through gca.d() with a jf1 adapter.
                    val body = p34.s(response, Charsets.UTF_8) as String
                    fv.b0(gca.d(), jf1(body, null, 2.toByte()))
                }
            } catch (e: Throwable) {
                // The raw response is printed before rethrowing, so a decoding failure shows which
                // payload caused it.
                println("Can't deserialize response: $response")
                e.printStackTrace()
                // Wraps the cause together with the response so callers can inspect both after the
                // outer catch turns it into an rq9.
                throw UnpackError(response, e)
            }
        } catch (e: Throwable) {
            // The failure becomes an ordinary return value of type rq9.
            rq9(e)
        }
    }

    /**
     * Fetches one item by numeric id, decodes it as xxa, then returns its field a; a failure at
     * any step becomes an rq9.
     */
    @JvmStatic
    suspend fun requestById(client: pp1, id: Long): Any? {
        // The l51 request uses selector 8 and carries only the id.
        var result: Any? = client.a(l51(8.toByte(), id)).a
        // The same two-format decode as requestAndDecode, run only when the transport call did not
        // already fail.
        if (result !is rq9) {
            result = try {
                val response = result as ae5
                try {
                    val contentType = ov2.w(response) ?: throw IllegalStateException("No content type specified")
                    if (contentType.a(gca.c())) {
                        val bytes = m29.B(response) as ByteArray
                        gca.a(bytes, xxa.Companion.serializer())
                    } else {
                        if (!contentType.a(cb2.a)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        val body = p34.s(response, Charsets.UTF_8) as String
                        fv.b0(gca.d(), jf1(body, null, 14.toByte()))
                    }
                } catch (e: Throwable) {
                    println("Can't deserialize response: $response")
                    e.printStackTrace()
                    throw UnpackError(response, e)
                }
            } catch (e: Throwable) {
                rq9(e)
            }
        }
        // Second stage: pulls field a out of the decoded xxa, so callers receive the inner value
        // rather than the wrapper.
        if (result !is rq9) {
            result = try {
                (result as xxa).a
            } catch (e: Throwable) {
                rq9(e)
            }
        }
        // Either the unwrapped value or the first rq9 produced, since every later stage is skipped
        // once result is an rq9.
        return result
    }

    /**
     * Sends a bz request carrying a name, a flag and a value, decodes the reply as q68, and
     * returns the result of q68.a(), with failures as rq9.
     */
    @JvmStatic
    suspend fun requestWithParams(client: pp1, request: rq6, name: String, enabled: Boolean, value: String): Any? {
        // The bz request wraps the base request with the three extra arguments in this order:
        // name, enabled, value.
        var result: Any? = client.a(bz(request, name, enabled, value)).a
        if (result !is rq9) {
            result = try {
                val response = result as ae5
                try {
                    val contentType = ov2.w(response) ?: throw IllegalStateException("No content type specified")
                    if (contentType.a(gca.c())) {
                        val bytes = m29.B(response) as ByteArray
                        gca.a(bytes, q68.Companion.serializer())
                    } else {
                        if (!contentType.a(cb2.a)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        val body = p34.s(response, Charsets.UTF_8) as String
                        fv.b0(gca.d(), jf1(body, null, 0.toByte()))
                    }
                } catch (e: Throwable) {
                    println("Can't deserialize response: $response")
                    e.printStackTrace()
                    throw UnpackError(response, e)
                }
            } catch (e: Throwable) {
                rq9(e)
            }
        }
        // Unwraps through the a() method rather than a field; an exception thrown there is also
        // caught and returned as rq9.
        if (result !is rq9) {
            result = try {
                (result as q68).a()
            } catch (e: Throwable) {
                rq9(e)
            }
        }
        return result
    }

    /**
     * Same we1 request shape as requestAndDecode but with selector 0; the reply decodes as s19 and
     * field a is returned.
     */
    @JvmStatic
    suspend fun requestAndUnwrap(client: pp1, request: rq6, params: hfc): Any? {
        // Selector 0 here and 1 in requestAndDecode are the only difference between the two
        // outgoing requests.
        var result: Any? = client.a(we1(request, params, 0.toByte())).a
        if (result !is rq9) {
            result = try {
                val response = result as ae5
                try {
                    val contentType = ov2.w(response) ?: throw IllegalStateException("No content type specified")
                    if (contentType.a(gca.c())) {
                        val bytes = m29.B(response) as ByteArray
                        gca.a(bytes, s19.Companion.serializer())
                    } else {
                        if (!contentType.a(cb2.a)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        val body = p34.s(response, Charsets.UTF_8) as String
                        fv.b0(gca.d(), jf1(body, null, 1.toByte()))
                    }
                } catch (e: Throwable) {
                    println("Can't deserialize response: $response")
                    e.printStackTrace()
                    throw UnpackError(response, e)
                }
            } catch (e: Throwable) {
                rq9(e)
            }
        }
        // Unwrapping runs only when decoding succeeded, so an rq9 from decoding is returned
        // unchanged.
        if (result !is rq9) {
            result = try {
                (result as s19).a
            } catch (e: Throwable) {
                rq9(e)
            }
        }
        return result
    }

    /**
     * Formats time relative to the reference from hq5.a.d() using DateUtils with a one-minute
     * minimum resolution (60000 ms), so spans shorter than a minute are reported in minutes rather
     * than seconds.
     */
    @JvmStatic
    fun formatRelativeTime(time: fq5): String =
        DateUtils.getRelativeTimeSpanString(time.g(), hq5.a.d().g(), 60000L).toString()

    // Starts the watchdog thread on first use and inserts the timeout into the deadline heap.
    @JvmStatic
    fun scheduleTimeout(timeout: yh0) {
        // The first call creates the sentinel yh0.i and starts the single watchdog thread; later
        // calls see the sentinel and skip this block.
        if (yh0.i == null) {
            yh0.i = yh0()
            // The daemon flag lets the process exit while this thread is still waiting.
            val watchdog: Thread = xh0("Okio Watchdog")
            watchdog.isDaemon = true
            watchdog.start()
        }
        // Field c holds a relative timeout in nanoseconds (0 for none), and field a says whether
        // c() gives an absolute deadline; g receives the absolute nanoTime at which the timeout
        // fires.
        val now = System.nanoTime()
        val timeoutNanos = timeout.c
        val hasDeadline = timeout.a
        // With both set, the earlier wins: now = 1000, c = 500, deadline = 1200 gives min(500,
        // 200) + 1000 = 1200.
        if (timeoutNanos != 0L && hasDeadline) {
            timeout.g = Math.min(timeoutNanos, timeout.c() - now) + now
        } else if (timeoutNanos != 0L) {
            timeout.g = now + timeoutNanos
        } else {
            // With neither a timeout nor a deadline there is nothing to schedule, so this raises
            // an error.
            if (!hasDeadline) {
                throw AssertionError()
            }
            // Only an absolute deadline: it is used as is.
            timeout.g = timeout.c()
        }
        // The heap is 1-based (takeNextTimeout reads index 1 as the head) and heap.b counts its
        // entries, so the new entry goes at index b + 1.
        val heap = yh0.h
        val size = heap.b + 1
        heap.b = size
        val items = heap.c_2 as Array<yh0?>
        // When the new index reaches the array length, the array doubles (size 8 at index 8
        // becomes 16) before insertion so the slot exists.
        if (size == items.size) {
            val grown = arrayOfNulls<yh0>(size * 2)
            me0.i(0, 0, 14, items, grown)
            heap.c_2 = grown
        }
        // heap.h places the timeout at the new index and restores the heap order by deadline.
        heap.h(size, timeout)
        // A timeout that lands at index 1 is the new head, so yh0.k is signalled and a watchdog
        // waiting in takeNextTimeout wakes to recompute its wait.
        if (timeout.f == 1) {
            yh0.k.signal()
        }
    }

    /**
     * Registers a completion handler on a job and returns the handle from the job.
     */
    @JvmStatic
    fun invokeOnCompletion(job: a16, invokeImmediately: Boolean, handler: c16): yf3 {
        // i16 jobs take the handler directly; any other a16 receives it wrapped in an xx adapter
        // together with handler.l().
        if (job is i16) {
            return job.Z(invokeImmediately, handler)
        }
        return job.R(handler.l(), invokeImmediately, xx(handler, 10.toByte()))
    }

    /**
     * Collects a flow derived from state and delayMillis as composable state, rebuilding the flow
     * only when delayMillis changes or nothing is stored yet.
     */
    @JvmStatic
    fun rememberCollectedState(state: yh9, delayMillis: Long, rawComposer: o12, changed: Int): jq7 {
        // Bits 0x70 of changed describe delayMillis: 0x20 forces a rebuild, 0x10 and 0x30 skip the
        // comparison, and 0 (or any value with 0x40 set) asks composer.f to compare against the
        // stored value.
        val delayChanged = ((changed and 0x70) xor 0x30) > 32 && (rawComposer as xt4).f(delayMillis) || (changed and 0x30) == 32
        val composer = rawComposer as xt4
        // P() returns the value remembered at this position in the composition, or m12.a when
        // nothing has been stored yet.
        var flow = composer.P()
        // A rebuild stores the new flow with m0 so later recompositions reuse it instead of
        // restarting collection.
        if (delayChanged || flow === m12.a) {
            val source = lb0(state, delayMillis, 1.toByte())
            flow = qid.t(source, e63.c)
            composer.m0(flow)
        }
        // gq5.z collects the stored flow into state for this composition, with null as its second
        // argument.
        return gq5.z(flow as dh4, null, composer)
    }

    /**
     * Maps a response status to a typed exception; any status not listed becomes UnhandledError.
     */
    @JvmStatic
    fun toHttpException(response: ae5): Throwable {
        return when (response.f()) {
            se5.d -> NoContent(response)
            se5.k -> BadRequest(response)
            // NotFound receives the status rendered as text rather than the response object,
            // unlike every other case.
            se5.m -> NotFound(response.f().toString())
            se5.l -> Unauthorized(response)
            se5.n -> SessionExpired(response)
            se5.o -> TooManyRequests(response)
            se5.p -> ServiceUnavailable(response)
            else -> UnhandledError(response)
        }
    }

    /**
     * Runs function to completion through ov1.Y with the context g.a and returns its result.
     */
    @JvmStatic
    fun runBlocking(function: Function2<*, *, *>): Any? {
        return ov1.Y(kotlin.coroutines.g.a, function)
    }

    /**
     * Appends to modifier a clip chosen by orientation and then the y2a element that carries
     * scrolling, overscroll, fling and bring-into-view behaviour.
     */
    @JvmStatic
    fun orientedModifier(
        modifier: rj7,
        state: l3a,
        orientation: ac8,
        overscrollEffect: jw,
        enabled: Boolean,
        flingBehavior: vf4,
        interactionSource: to7,
        bringIntoViewSpec: i51
    ): rj7 {
        val base = oj7.a
        // Vertical orientation takes the m95.c clip; every other value of ac8 takes m95.b.
        val clip = if (orientation == ac8.Vertical) fv.j(base, m95.c) else fv.j(base, m95.b)
        // The clip comes first in the chain, and y2a is built with a trailing false argument.
        return modifier.j(clip).j(y2a(overscrollEffect, bringIntoViewSpec, flingBehavior, interactionSource, orientation, state, enabled, false))
    }

    /**
     * Starts sharing upstream in scope, with replay values kept for new collectors, and returns a
     * read-only wrapper around the shared buffer and its job.
     */
    @JvmStatic
    fun shareFlow(upstream: dh4, scope: ph2, started: nha, replay: Int): wh9 {
        // sharingConfig supplies the extra buffer (b), the flow to collect (c), the overflow
        // policy (d) and the context (e).
        val config = sharingConfig(upstream, replay)
        // The shared buffer is sized as replay plus the extra buffer and uses the upstream's
        // overflow policy.
        val shared = vga.a(replay, config.b, config.d as p61)
        val context = config.e as CoroutineContext
        val source = config.c as dh4
        // The sharing coroutine starts DEFAULT when started is mha.a and UNDISPATCHED otherwise;
        // nb0 runs the start policy against source.
        val job = fv.C(scope, context, if (started == mha.a) th2.DEFAULT else th2.UNDISPATCHED, nb0(started, source, shared, vga.a, null))
        // Pairs the buffer with its job so the returned object can expose the job alongside the
        // values.
        return wh9(shared, job)
    }

    /**
     * Same launch logic as shareFlow, but the target holds a single current value seeded with
     * initialValue, so a collector always sees a value.
     */
    @JvmStatic
    fun stateFlow(upstream: dh4, scope: ph2, started: nha, initialValue: Any?): yh9 {
        // Replay 1 matches a state holder that exposes only its latest value.
        val config = sharingConfig(upstream, 1)
        // owa.a creates the holder, so initialValue is visible before upstream emits anything.
        val state = owa.a(initialValue)
        val context = config.e as CoroutineContext
        val source = config.c as dh4
        val job = fv.C(scope, context, if (started == mha.a) th2.DEFAULT else th2.UNDISPATCHED, nb0(started, source, state, initialValue, null))
        return yh9(state, job)
    }

    // Works out buffer size, overflow policy, upstream flow and context used to share a flow.
    @JvmStatic
    fun sharingConfig(upstream: dh4, replay: Int): ur4 {
        // The default extra room is what tk1.b leaves after replay: with tk1.b = 64 and replay =
        // 10 it is 54, and with replay = 100 it is 0.
        val defaultBuffer = tk1.b
        var extraBuffer = (if (replay >= defaultBuffer) replay else defaultBuffer) - replay
        // A wk1 upstream whose inner flow i() is not null is collected through that inner flow,
        // and its own capacity, overflow and context replace the defaults.
        if (upstream is wk1) {
            val overflow = upstream.c
            val inner = upstream.i()
            if (inner != null) {
                val capacity = upstream.b
                // -3, -2 and 0 are special capacities; any other value is used as the extra buffer
                // directly.
                if (capacity != -3 && capacity != -2 && capacity != 0) {
                    extraBuffer = capacity
                } else if (overflow == p61.SUSPEND) {
                    if (capacity == 0) {
                        extraBuffer = 0
                    }
                } else if (replay == 0) {
                    // With a non-suspending policy and a special capacity, one slot is kept when
                    // nothing is replayed; otherwise the replay slots suffice and the extra is 0.
                    extraBuffer = 1
                } else {
                    extraBuffer = 0
                }
                // Returns the chosen extra buffer together with the upstream's overflow policy,
                // its inner flow and its context upstream.a.
                return ur4(extraBuffer, overflow, inner, upstream.a)
            }
        }
        // Any other upstream is collected as is, with SUSPEND overflow and the context g.a.
        return ur4(extraBuffer, p61.SUSPEND, upstream, kotlin.coroutines.g.a)
    }

    /**
     * Builds a parser for a number that may be left-padded with spaces up to padLength and holds
     * between minLength and maxLength digits; widths count the sign character when withSign is
     * set.
     */
    @JvmStatic
    fun paddedNumberFormat(minLength: Int, maxLength: Int?, padLength: Int?, field: fh0, name: String, withSign: Boolean): dl8? {
        // Example: minLength 1, maxLength 4, padLength 3, no sign gives current 1, maxWidth 4,
        // padWidth 3, limit 3.
        var current = minLength + (if (withSign) 1 else 0)
        var maxWidth: Int
        if (maxLength != null) {
            maxWidth = maxLength
            if (withSign) {
                maxWidth++
            }
        } else {
            maxWidth = Int.MAX_VALUE
        }
        // A missing padLength means no padding, so limit becomes 0 and the early return below is
        // taken.
        var padWidth: Int = padLength ?: 0
        // Padding only matters up to the smaller of the maximum width and the pad width.
        val limit = Math.min(maxWidth, padWidth)
        // When the minimum width already reaches the limit, no space-padded forms are needed and
        // one field covering current..maxWidth is enough.
        if (current >= limit) {
            return numberField(withSign, field, name, current, maxWidth)
        }
        // Starts from a field of exactly current digits; each loop pass then widens the set of
        // accepted forms by one character.
        var result = numberField(withSign, field, name, current, current)
        // In the example: width 2 accepts two digits or a space plus one digit, and width 3
        // accepts three digits or a space plus a width-2 form.
        while (current < limit) {
            current++
            val wider = numberField(withSign, field, name, current, current)
            // A single space literal placed before the previous result, so every accepted form has
            // the same total width.
            val padded = lbe.q(bs1.i(arrayOf(dl8(as1.c(ss8(" ")), hr3.a), result)))
            // Offers the wider unpadded field and the padded form as the two branches at this
            // width.
            result = dl8(hr3.a, bs1.i(arrayOf(wider, padded)))
        }
        // A pad width beyond the maximum digit count is filled with fixed leading spaces: padWidth
        // 6 and maxWidth 4 add two spaces before result.
        if (padWidth > maxWidth) {
            val padding = kotlin.text.c.o(padWidth - maxWidth, " ")
            return lbe.q(bs1.i(arrayOf(dl8(as1.c(ss8(padding)), hr3.a), result)))
        }
        // When the two widths are equal, the forms built so far cover every width.
        if (padWidth == maxWidth) {
            return result
        }
        // Otherwise unpadded numbers wider than the pad are also allowed; in the example a field
        // of exactly 4 digits is offered next to the padded 3-wide forms.
        padWidth++
        return dl8(hr3.a, bs1.i(arrayOf(numberField(withSign, field, name, padWidth, maxWidth), result)))
    }

    /**
     * Builds a parser for a number of minDigits..maxDigits characters, where the count includes a
     * leading "-" when withSign is set.
     */
    @JvmStatic
    fun numberField(withSign: Boolean, field: fh0, name: String, minDigits: Int, maxDigits: Int): dl8? {
        val sign = if (withSign) 1 else 0
        // At least one digit must remain after the sign; maxDigits 1 with a sign fails the check.
        if (maxDigits >= sign + 1) {
            val parts = as1.b()
            if (withSign) {
                // A "-" literal comes before the digits; withSign alone decides whether it is
                // there.
                parts.add(ss8("-"))
            }
            // The digit field gets its bounds with the sign removed: withSign, min 3, max 5 gives
            // "-" then 2 to 4 digits.
            parts.add(i58(as1.c(t8c(minDigits - sign, maxDigits - sign, field, name, withSign))))
            return dl8(as1.a(parts), hr3.a)
        }
        // kd0.o reports the failed check, and the method returns null.
        kd0.o("Check failed.")
        return null
    }

    /**
     * Builds a v25 header set from alternating names and values, trimming each string and checking
     * each pair.
     */
    @JvmStatic
    fun headersOf(vararg namesAndValues: String): v25? {
        val copy = Arrays.copyOf<String>(namesAndValues, namesAndValues.size)
        // An odd count leaves a name without a value, so the input is reported through kd0.p and
        // null is returned.
        if (copy.size % 2 != 0) {
            kd0.p("Expected alternating header names and values")
            return null
        }
        val trimmed = Arrays.copyOf<String>(copy, copy.size)
        var index = 0
        while (index < trimmed.size) {
            // Java callers can still pass null elements in a String array, so each element is
            // checked before trim() is called.
            if (trimmed[index] == null) {
                kd0.p("Headers cannot be null")
                return null
            }
            // Spaces around names and values are removed: " Accept " becomes "Accept".
            trimmed[index] = copy[index].trim()
            ++index
        }
        // The loop below visits i = 0, 2, 4, … and stops once i equals last; a negative last, as
        // with an empty input, skips validation.
        val last = y99.i(0, trimmed.size - 1, 2)
        if (last >= 0) {
            var i = 0
            while (true) {
                val name = trimmed[i]
                val value = trimmed[i + 1]
                // m99.K checks the name; m99.L checks the value and also receives the name.
                m99.K(name)
                m99.L(value, name)
                if (i == last) break
                i += 2
            }
        }
        // The trimmed copy is handed to v25, so later changes to the caller's array do not reach
        // the headers.
        return v25(trimmed)
    }

    /**
     * Returns an m8 action bound to the scope read from gu7.a; it is remembered at this call site,
     * so the scope captured on the first composition is kept.
     */
    @JvmStatic
    fun rememberDismissAction(rawComposer: o12): Function2<*, *, *> {
        val composer = rawComposer as xt4
        // The scope comes from the composition local gu7.a at the point of the call.
        val scope = composer.k(gu7.a) as lt7
        var action = composer.P()
        // With no keys, the action is created only once per position in the composition and never
        // replaced.
        if (action === m12.a) {
            action = m8(scope, 4.toByte())
            composer.m0(action)
        }
        return action as Function2<*, *, *>
    }

    /**
     * Same remember pattern as rememberDismissAction, building the m8 action with selector 2.
     */
    @JvmStatic
    fun rememberConfirmAction(rawComposer: o12): Function2<*, *, *> {
        val composer = rawComposer as xt4
        val scope = composer.k(gu7.a) as lt7
        var action = composer.P()
        if (action === m12.a) {
            action = m8(scope, 2.toByte())
            composer.m0(action)
        }
        return action as Function2<*, *, *>
    }

    /**
     * Same remember pattern, but the action is a k8 built with selector 3.
     */
    @JvmStatic
    fun rememberSelectAction(rawComposer: o12): Function2<*, *, *> {
        val composer = rawComposer as xt4
        val scope = composer.k(gu7.a) as lt7
        var action = composer.P()
        if (action === m12.a) {
            action = k8(scope, 3.toByte())
            composer.m0(action)
        }
        return action as Function2<*, *, *>
    }

    /**
     * A context without a job under key e35.i counts as active; otherwise the job's c() state is
     * returned.
     */
    @JvmStatic
    fun isJobActive(context: CoroutineContext): Boolean {
        return (context.get(e35.i) as a16?)?.c() ?: true
    }

    /**
     * Throws the job's own cancellation exception (from U()) when the context's job is no longer
     * active; a context with no job never throws.
     */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        val job = context.get(e35.i) as a16?
        if (job != null && !job.c()) {
            throw job.U()
        }
    }

    /**
     * Cancels the context's job with e; a context without a job is left unchanged.
     */
    @JvmStatic
    fun cancelJob(context: CoroutineContext, e: CancellationException) {
        val job = context.get(e35.i) as a16?
        job?.e(e)
    }

    /**
     * Returns the context's job; when there is none, zw2.d receives the context and a message, and
     * null is returned.
     */
    @JvmStatic
    fun getJobOrNull(context: CoroutineContext): a16? {
        val job = context.get(e35.i) as a16?
        if (job != null) return job
        zw2.d(context, "Current context doesn't contain Job in it: ")
        return null
    }

    /**
     * Returns the o19 stored under a fixed view tag, creating and attaching one on first access,
     * so repeated calls on one view share the same instance.
     */
    @JvmStatic
    fun getViewState(view: View): o19 {
        var tag = view.getTag(2131362790) as o19?
        if (tag == null) {
            tag = o19()
            view.setTag(2131362790, tag)
        }
        return tag
    }

    /**
     * For each view yielded by io8.N(view), calls e() on every zkc listener stored in that view's
     * o19 state.
     */
    @JvmStatic
    fun notifyViewDetached(view: View) {
        // io8.N decides which views are visited; each one gets its state through getViewState,
        // which creates an empty state if it has none.
        val iterator = io8.N(view).iterator() as iba
        while (iterator.hasNext()) {
            val listeners = getViewState(iterator.next() as View).a
            // Listeners run from last to first.
            var j = listeners.size - 1
            while (j >= 0) {
                (listeners[j] as zkc).a.e()
                --j
            }
        }
    }

    /**
     * Appends an hn1 element holding an fd1 defaults object built with selector 3.
     */
    @JvmStatic
    fun fillDefaults(modifier: rj7): rj7 {
        val defaults = fd1(3.toByte())
        return modifier.j(hn1(defaults))
    }

    /**
     * Returns a new b16 with no initial value on each call.
     */
    @JvmStatic
    fun rememberSpec(): b16 = b16(null)

    /**
     * Run by the watchdog: returns the next expired timeout, the sentinel yh0.i once the heap has
     * stayed empty long enough, or null when the caller should just call again.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun takeNextTimeout(): yh0? {
        val heap = yh0.h
        // Index 1 is the heap head, the timeout with the earliest absolute deadline g.
        val head = (heap.c_2 as Array<yh0?>)[1]
        // With an empty heap the thread waits up to yh0.l milliseconds for scheduleTimeout to
        // signal yh0.k.
        if (head == null) {
            val nanoTime = System.nanoTime()
            yh0.k.await(yh0.l, TimeUnit.MILLISECONDS)
            // Returns null if new work arrived or the wait ended before yh0.m nanoseconds had
            // passed, so a wake-up or signal brings the caller back here.
            if ((heap.c_2 as Array<yh0?>)[1] !== null || System.nanoTime() - nanoTime < yh0.m) return null
            // The heap stayed empty for the full idle period, which the sentinel return reports.
            return yh0.i
        }
        val nanoTime = System.nanoTime()
        // Nanoseconds until the head expires; zero or less means it is already due.
        val remaining = head.g - nanoTime
        // The head is not due yet, so the thread waits that long (or until signalled) and returns
        // null so the head is read again, since an earlier timeout may have arrived.
        if (remaining > 0L) {
            yh0.k.await(remaining, TimeUnit.NANOSECONDS)
            return null
        }
        // The due head is removed before being returned, so scheduleTimeout can re-add it later.
        heap.k(head)
        // State 2 marks a timeout taken off the heap by the watchdog.
        head.e = 2
        return head
    }

    /**
     * Wraps state with a null job, for a state that no coroutine feeds.
     */
    @JvmStatic
    fun emptyState(state: nwa): yh9 = yh9(state, null)

    /**
     * Counts the predictions that isCorrect accepts, then looks up the odds for that count and an
     * optional projected value derived from them.
     */
    @JvmStatic
    fun summarizeOutcomes(match: ri2, isCorrect: ys4, divisor: Int?, multiplier: Int?): kk2 {
        val market = match.j
        // For each prediction, the pick for the match's market comes from tvc.K, and a null pick
        // gives a null outcome.
        val correct = (match.f as Iterable<oi2>).count { prediction ->
            val pick = tvc.K(prediction, market)
            val outcome: Int?
            if (pick != null) {
                // A null market maps to -1 and so gives a null outcome; otherwise the generated
                // switch table maps the market to case 1 or case 2.
                val marketIndex = if (market == null) -1 else oj2.`$SwitchMap$unnamed$qi2`[market.ordinal]
                // Case 1 maps "1", "X" and "2" to 0, 1 and 2; any other pick is null.
                outcome = if (marketIndex == 1) {
                    when (pick) {
                        "1" -> 0
                        "X" -> 1
                        "2" -> 2
                        else -> null
                    }
                } else if (marketIndex == 2) {
                    // Case 2 maps "0" to "6" to their numbers and "7+" to 7, so seven or more
                    // share one outcome.
                    when (pick) {
                        "0" -> 0
                        "1" -> 1
                        "2" -> 2
                        "3" -> 3
                        "4" -> 4
                        "5" -> 5
                        "6" -> 6
                        "7+" -> 7
                        else -> null
                    }
                } else {
                    null
                }
            } else {
                outcome = null
            }
            // isCorrect receives the prediction's h field, the raw pick and the mapped outcome,
            // and decides whether the prediction counts.
            isCorrect.invoke(prediction.h, pick, outcome) as Boolean
        }
        val size = match.f.size
        // Odds are parsed with Swedish number formatting, where the decimal mark is a comma:
        // "2,50" reads as 2.5.
        val locale = Locale.forLanguageTag("sv-SE")
        val format = to4.b(locale)
        val odds = match.c
        val sorted: List<*>?
        if (odds != null) {
            val parsed = ArrayList<Pair<*, *>>()
            for (item in odds as Iterable<ii2>) {
                // A null parse result becomes 0.0, which the next check drops.
                val number = format.parse(item.a)
                val value: Float = number?.toFloat() ?: 0.0F
                // Only positive odds are kept, each paired with the count it belongs to (item.b).
                val pair: Pair<*, *>? = if (0.0F < value) Pair(item.b, value) else null
                if (pair != null) {
                    parsed.add(pair)
                }
            }
            // The pairs are sorted with the j98 comparator built with selector 7.
            sorted = parsed.sortedWith(j98(7.toByte()))
        } else {
            sorted = null
        }
        // Missing odds fall back to hr3.a, so the code below sees no entries.
        val entries: List<*> = sorted ?: hr3.a
        // Finds the entry whose count equals the number of correct predictions; with 3 correct,
        // the pair (3, 4.5) gives 4.5.
        val found = entries.firstOrNull { ((it as Pair<*, *>).first as Number).toInt() == correct } as Pair<*, *>?
        val oddsForCount = found?.second as Float?
        var projected: Float? = null
        // Projection needs the odds for the count plus both divisor and multiplier; without any of
        // them projected stays null.
        if (oddsForCount != null) {
            if (divisor != null && multiplier != null) {
                // Float arithmetic: 3.5 × 10 / 4 = 8.75, and a zero divisor gives infinity instead
                // of an exception.
                projected = oddsForCount * multiplier / divisor
            }
        }
        // Field order a to e: correct count, number of predictions, odds entries, odds for the
        // count, projected value.
        return kk2(correct, size, entries, oddsForCount, projected)
    }

    /**
     * Finds the system content provider that answers the emoji font load action and builds a font
     * config from it, or returns null when there is no such provider or its package cannot be
     * found.
     */
    @JvmStatic
    fun findEmojiFontProvider(context: Context): ln4? {
        // The signature helper depends on the platform version, with a separate j53 for API 28 and
        // later.
        val helper: ph9 = if (Build.VERSION.SDK_INT >= 28) j53(23.toByte()) else ph9(23.toByte())
        val packageManager = context.getPackageManager()
        r39.k(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        // Takes the first match whose application has FLAG_SYSTEM (flag 1) set; matches without
        // provider info are skipped.
        val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
        var info: ProviderInfo? = null
        while (true) {
            if (!iterator.hasNext()) {
                info = null
                break
            }
            info = iterator.next().providerInfo
            // Entries without provider info are skipped rather than ending the search.
            if (info == null) continue
            val applicationInfo = info.applicationInfo
            // A non-system provider is passed over even when it is listed first.
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) break
        }
        val provider = info
        val config: jn4? = if (provider != null) {
            try {
                val authority = provider.authority
                val packageName = provider.packageName
                // The provider package's signatures are read so the font request can be checked
                // against them.
                val signatures = helper.m(packageManager, packageName)
                val signatureBytes = ArrayList<ByteArray>()
                for (i in signatures.indices) {
                    signatureBytes.add(signatures[i].toByteArray())
                }
                // All signature byte arrays form one set, wrapped as the only element of the list
                // passed to jn4.
                jn4(authority, packageName, Collections.singletonList(signatureBytes))
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that disappears between query and lookup is reported through io.sentry
                // at error and fatal levels and through Log.wtf, and yields no config.
                io.sentry.android.core.w1.a("emoji2.text.DefaultEmojiConfig", io.sentry.v5.ERROR, null as String?, e as Throwable)
                io.sentry.android.core.w1.b(io.sentry.b6.FATAL, null as String?, e as Throwable)
                Log.wtf("emoji2.text.DefaultEmojiConfig", e as Throwable)
                null
            }
        } else null
        // Without a config the method returns null and builds no ln4.
        return if (config == null) null else ln4(kn4(context, config))
    }

    /**
     * Reads a composition local from a modifier node, which must be attached to the layout tree
     * when called.
     */
    @JvmStatic
    fun readCompositionLocal(node: v22, local: dd9): Any? {
        // Reading from a detached node is reported through ko5.b; the lookup below still runs
        // after that call.
        if (!(node as qj7).a.n) ko5.b("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        val locals = ov1.V(node).B as zo8
        return ov1.Q(locals, local)
    }

    /**
     * Formats the projected value or the odds from summary as text, choosing which one and the
     * wording by preferProjected and by which of the two are present.
     */
    @JvmStatic
    fun formatOptionalValue(summary: kk2, preferProjected: Boolean, composer: xt4): String? {
        var value = summary.d
        val projected = summary.e
        var text: String? = null
        // In this mode the projected value wins when present, and otherwise the odds are used; the
        // number is formatted bare, without wording.
        if (preferProjected) {
            // Every branch opens composer groups with c0 and closes each with q(false), so each
            // path keeps a stable group structure for recomposition.
            composer.c0(-1520250010)
            if (projected != null) value = projected
            if (value == null) {
                composer.c0(-1520250011)
            } else {
                composer.c0(-1157418980)
                text = zt2.C(value, composer)
            }
            // Two closes match the outer group and whichever inner group was opened.
            composer.q(false)
            composer.q(false)
            return text
        }
        // Otherwise a projected value is shown inside its own string resource.
        if (projected != null) {
            composer.c0(-1520206362)
            zt2.z(projected)
            val projectedText = q39.B(2131821624, arrayOf<Any?>(zt2.C(projected, composer)), composer)
            composer.q(false)
            return projectedText
        }
        // With no projection, the odds are shown inside a different string resource.
        if (value != null) {
            composer.c0(-1520107317)
            val valueText = q39.B(2131822116, arrayOf<Any?>(zt2.C(value, composer)), composer)
            composer.q(false)
            return valueText
        }
        // Neither value is present: an empty group is still opened and closed, and the result is
        // null.
        composer.c0(-1520037505)
        composer.q(false)
        return null
    }

    /**
     * Fills a string resource with the correct count and the total number of predictions.
     */
    @JvmStatic
    fun formatRange(summary: kk2, composer: xt4): String {
        return q39.B(2131820734, arrayOf<Any?>(summary.a, summary.b), composer)
    }

    /**
     * Runs block through ey5.x(context).S when the continuation's context has no element under
     * ir1.h; when it has one, the result comes from that element's y0().
     */
    @JvmStatic
    fun runWithContext(block: Function1<*, *>, continuation: hc2): Any? {
        // The element under ir1.h decides which of the two paths runs.
        val element = continuation.context.get(ir1.h) as cn5?
        if (element == null) {
            // The dispatcher-side object from ey5.x receives both the continuation and the block.
            return ey5.x(continuation.context).S(continuation, block)
        }
        tx0(block, null, 7.toByte())
        // The block is not run on this path; the element's y0() supplies the return value.
        return element.y0()
    }

    /**
     * Draws a bordered card: on the left the selected count with a caption, on the right a table
     * of odds per count, with the selected row highlighted and an optional projected row.
     */
    @JvmStatic
    fun distributionCard(
        selected: Int,
        entries: List<*>,
        expected: Float?,
        projected: Float?,
        modifier: rj7?,
        rawComposer: o12,
        changed: Int
    ) {
        // Setter keys applied to each emitted node, in order: measure policy, composition locals,
        // composite key hash, modifier.
        val setModifier = ix9.d
        val setCompositeKeyHash = ix9.g
        val setCompositionLocalMap = ix9.e_2
        val setMeasurePolicy = ix9.f
        val composer = rawComposer as xt4
        composer.e0(786497018)
        // Each parameter gets two bits: the higher one (4, 32, 256, 2048) when composer.e or
        // composer.g reports a change, and the lower one otherwise; 0x6000 marks the modifier bits
        // as fixed.
        val dirty = changed or (if (composer.e(selected)) 4 else 2) or (if (composer.g(entries)) 32 else 16) or
            (if (composer.g(expected)) 256 else 128) or (if (composer.g(projected)) 2048 else 1024) or 0x6000
        // The body is skipped only when no parameter changed (the masked bits equal 9362) and the
        // composer allows skipping; after a skip the caller's modifier goes to the restart lambda.
        val usedModifier: rj7?
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            val base = oj7.a
            // Full width with a minimum intrinsic height, so the label and table columns share one
            // height.
            val cardModifier = ov1.G(androidx.compose.foundation.layout.b.e(base, 1.0F), zx5.Min)
            // 2 dp border in the theme's j color with 8 dp rounded corners.
            val borderedModifier = qid.k(cardModifier, 2.0F, sp4.a(composer).j, ct9.b(8.0F))
            val centerVertically = qt6.m
            // Row with children centered vertically; 48 holds the changed bits passed to rt9.a.
            val rowPolicy = rt9.a(gq5.c_2, centerVertically, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowModifier = lbe.O(composer, borderedModifier)
            // Node emission: g0 opens the node, a new node is created from LayoutNode.R while
            // inserting, p0 reuses the existing one otherwise, and the four setters then update
            // it; the matching q(true) closes it.
            composer.g0()
            val inserting = composer.S
            val nodeFactory = LayoutNode.R
            // composer.S is true while the composer is inserting new nodes, as on the first
            // composition.
            if (inserting) {
                composer.l(nodeFactory)
            } else {
                composer.p0()
            }
            // The order of the setters matches every other node emitted in this object.
            y99.v(composer, rowPolicy, setMeasurePolicy)
            y99.v(composer, rowLocals, setCompositionLocalMap)
            s7d.v(rowKeyHash, composer, setCompositeKeyHash, composer)
            y99.v(composer, rowModifier, setModifier)
            // Left column is 64 wide, weighted 1 with fill, and padded 12 and 16.
            val headerModifier = s31.a0(androidx.compose.foundation.layout.b.t(base, 64.0F, 0.0F, 2).j(hb6(1.0F, true)), 12.0F,
                16.0F)
            val centerHorizontally = qt6.p
            val headerPolicy = vt1.a(gq5.g_2, centerHorizontally, composer, 54)
            val headerKeyHash = composer.T.hashCode()
            val headerLocals = composer.m()
            val headerNodeModifier = lbe.O(composer, headerModifier)
            composer.g0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.p0()
            }
            y99.v(composer, headerPolicy, setMeasurePolicy)
            y99.v(composer, headerLocals, setCompositionLocalMap)
            s7d.v(headerKeyHash, composer, setCompositeKeyHash, composer)
            y99.v(composer, headerNodeModifier, setModifier)
            // The selected count is formatted with the composer's number format and shown in bold.
            val selectedText = to4.e(composer).format(selected)
            val headerColor = sp4.a(composer).h
            val bold = bo4.l
            // Text arguments are positional; the trailing three integers are changed bits and
            // default masks for ukb.b.
            ukb.b(selectedText, null, headerColor, 0L, bold, 0L, null, 0L, 0, false, 1, 0, null, tp4.b, composer, 1572864, 24576, 114618)
            ukb.b(q39.C(composer, 2131820733), null, sp4.a(composer).h, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, tp4.e, composer, 0,
                24576, 114682)
            // Closes the left column, so the table that follows sits beside it in the row.
            composer.q(true)
            // With no odds entries the table is left out and an empty group keeps the structure
            // stable.
            if (!entries.isEmpty()) {
                composer.c0(-1384504619)
                val lineWidth = fg3.b()
                val lineColor = fg3.a(composer)
                val showProjected: Boolean
                // The projected row appears only when a projection exists and differs from the
                // odds: expected 4.5 and projected 4.5 hide it, 4.5 and 9.0 show it.
                if (projected != null && (expected == null || projected.toFloat() != expected.toFloat())) {
                    showProjected = true
                } else {
                    showProjected = false
                }
                val tableModifier = s31.a0(xfc.x(fv.j(androidx.compose.foundation.layout.b.c(base, 1.0F), ct9.b(8.0F)), sp4.a(composer).f,
                    xkd.j), 12.0F, 16.0F)
                // The line drawer is rebuilt only when showProjected, line width or line color
                // changes.
                val drawerChanged = composer.h(showProjected) or composer.d(lineWidth) or composer.f(lineColor)
                var drawer = composer.P()
                if (drawerChanged || drawer === m12.a) {
                    drawer = tm2(showProjected, lineWidth, lineColor)
                    composer.m0(drawer)
                }
                // Lines are drawn behind the table through s31.y using the remembered drawer.
                val drawnModifier = s31.y(tableModifier, drawer as Function1<*, *>)
                // Two columns 24 apart: counts on the left, odds on the right.
                val tablePolicy = rt9.a(od0(24.0F, true, kd0(0.toByte())), centerVertically, composer, 54)
                val tableKeyHash = composer.T.hashCode()
                val tableLocals = composer.m()
                val tableNodeModifier = lbe.O(composer, drawnModifier)
                composer.g0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                y99.v(composer, tablePolicy, setMeasurePolicy)
                y99.v(composer, tableLocals, setCompositionLocalMap)
                s7d.v(tableKeyHash, composer, setCompositeKeyHash, composer)
                y99.v(composer, tableNodeModifier, setModifier)
                // Left column stacks the count labels 8 apart, in the sorted order of entries.
                val labelsPolicy = vt1.a(od0(8.0F, true, kd0(0.toByte())), qt6.o, composer, 6)
                val labelsKeyHash = composer.T.hashCode()
                val labelsLocals = composer.m()
                val labelsModifier = lbe.O(composer, base)
                composer.g0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                y99.v(composer, labelsPolicy, setMeasurePolicy)
                y99.v(composer, labelsLocals, setCompositionLocalMap)
                s7d.v(labelsKeyHash, composer, setCompositeKeyHash, composer)
                y99.v(composer, labelsModifier, setModifier)
                composer.c0(1784011143)
                // One label per entry; the entry whose count equals selected uses style tp4.f, all
                // others tp4.e.
                val iterator = entries.iterator()
                while (iterator.hasNext()) {
                    val count = ((iterator.next() as Pair<*, *>).first as Number).toInt()
                    val label = q39.B(2131822125, arrayOf<Any?>(count), composer)
                    val labelColor = sp4.a(composer).h
                    val labelStyle: qlb
                    // Labels and values use the same comparison, so the selected row is
                    // highlighted in both columns.
                    if (count == selected) {
                        labelStyle = tp4.f
                    } else {
                        labelStyle = tp4.e
                    }
                    ukb.b(label, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, labelStyle, composer, 0, 24576, 114682)
                }
                composer.q(false)
                // The label column gets a projected caption, with 10 top padding, only when the
                // values column shows the projected number.
                if (showProjected) {
                    composer.c0(-529833791)
                    val projectedLabel = q39.C(composer, 2131822150)
                    val topPadding = s31.d0(base, 0.0F, 10.0F, 0.0F, 0.0F, 13)
                    val projectedColor = sp4.a(composer).h
                    ukb.b(projectedLabel, topPadding, projectedColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, tp4.f, composer, 48, 24576, 114680)
                    composer.q(false)
                } else {
                    composer.c0(-529574321)
                    composer.q(false)
                }
                composer.q(true)
                // Right column holds the odds, aligned by qt6.q and spaced 8 apart like the labels
                // so rows line up.
                val valuesPolicy = vt1.a(od0(8.0F, true, kd0(0.toByte())), qt6.q, composer, 54)
                val valuesKeyHash = composer.T.hashCode()
                val valuesLocals = composer.m()
                val valuesModifier = lbe.O(composer, base)
                composer.g0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                y99.v(composer, valuesPolicy, setMeasurePolicy)
                y99.v(composer, valuesLocals, setCompositionLocalMap)
                s7d.v(valuesKeyHash, composer, setCompositeKeyHash, composer)
                y99.v(composer, valuesModifier, setModifier)
                composer.c0(240930221)
                // Each entry's odds are formatted by zt2.C and styled by the same selected check
                // as its label.
                for (entry in entries) {
                    val pair = entry as Pair<*, *>
                    val count = (pair.first as Number).toInt()
                    val valueText = zt2.C((pair.second as Number).toFloat(), composer)
                    val valueColor = sp4.a(composer).h
                    val valueStyle: qlb
                    if (count == selected) {
                        valueStyle = tp4.f
                    } else {
                        valueStyle = tp4.e
                    }
                    ukb.b(valueText, null, valueColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, valueStyle, composer, 0, 24576, 114682)
                }
                composer.q(false)
                if (showProjected) {
                    composer.c0(-1120718392)
                    // Not null here, because showProjected requires projected to be present.
                    val projectedValue: Float = projected!!
                    composer.c0(240944145)
                    val formattedProjected = zt2.C(projectedValue, composer)
                    composer.q(false)
                    val projectedText = formattedProjected ?: ""
                    val topPadding = s31.d0(base, 0.0F, 10.0F, 0.0F, 0.0F, 13)
                    val projectedColor = sp4.a(composer).h
                    ukb.b(projectedText, topPadding, projectedColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, tp4.f, composer, 48, 24576, 114680)
                    composer.q(false)
                } else {
                    composer.c0(-1120457000)
                    composer.q(false)
                }
                // Closes the open groups and nodes of the table section in one call.
                ny4.A(composer, true, true, false)
            } else {
                composer.c0(-1381968540)
                composer.q(false)
            }
            composer.q(true)
            // After a full run the restart lambda receives oj7.a, not the caller's modifier.
            usedModifier = base
        } else {
            // Skipped: V() keeps the previously emitted content.
            composer.V()
            usedModifier = modifier
        }
        // A non-null scope means this function can recompose alone; the stored lambda repeats the
        // call with the same arguments.
        val scope = composer.u()
        if (scope != null) {
            scope.d = dc(selected, entries, expected, projected, usedModifier, changed)
        }
    }

    /**
     * Stacks the distribution card for summary above a note taken from event.f.
     */
    @JvmStatic
    fun distributionSection(event: jn2?, summary: kk2, modifier: rj7?, rawComposer: o12, changed: Int) {
        val composer = rawComposer as xt4
        composer.e0(2015110716)
        // event is compared with composer.i and summary with composer.g; only two parameters feed
        // the skip check.
        val dirty = changed or (if (composer.i(event)) 4 else 2) or (if (composer.g(summary)) 32 else 16)
        // Skips when both are unchanged (masked bits equal 146) and skipping is allowed.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val columnPolicy = vt1.a(gq5.e, qt6.o, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.m()
            val columnModifier = lbe.O(composer, modifier)
            composer.g0()
            if (composer.S) {
                composer.l(LayoutNode.R)
            } else {
                composer.p0()
            }
            y99.v(composer, columnPolicy, ix9.f)
            y99.v(composer, locals, ix9.e_2)
            y99.v(composer, keyHash, ix9.g)
            y99.q(composer)
            y99.v(composer, columnModifier, ix9.d)
            // Passes the selected count, entries, odds and projection from the kk2 fields a, c, d
            // and e; the card gets no modifier.
            distributionCard(summary.a, summary.c, summary.d, summary.e, null, composer, 0)
            val note = event?.f
            // A null event or note shows an empty string, so the text node is always emitted.
            val noteText = note ?: ""
            val topPadding = s31.d0(oj7.a, 0.0F, 8.0F, 0.0F, 0.0F, 13)
            val noteColor = sp4.a(composer).i
            ukb.b(noteText, topPadding, noteColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, tp4.j, composer, 48, 0, 131064)
            composer.q(true)
        } else {
            composer.V()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = uz(event, summary, modifier, changed, 14.toByte())
        }
    }

    /**
     * Draws sectionHeader with the given leading slot, no trailing slot and oj7.a as the modifier.
     */
    @JvmStatic
    fun sectionHeaderWithLeading(changed: Int, leading: yx1, rawComposer: o12, modifier: rj7?, title: String) {
        val composer = rawComposer as xt4
        composer.e0(854661175)
        // 0xd80 marks the leading and modifier bits as fixed, so only title changes prevent
        // skipping.
        val dirty = (if (composer.g(title)) 4 else 2) or changed or 0xd80
        val usedModifier: rj7?
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            val base = oj7.a
            // Passes on title's bits (0xe) and marks the remaining parameters as fixed with 0xdb0.
            sectionHeader(title, base, leading, null, composer, (dirty and 0xe) or 0xdb0)
            usedModifier = base
        } else {
            composer.V()
            usedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = n6(8.toByte(), changed, title, leading, usedModifier)
        }
    }

    /**
     * Draws sectionHeader with an optional icon as the leading slot; bits 2, 4 and 8 of defaults
     * mark modifier, icon and trailing as not supplied.
     */
    @JvmStatic
    fun sectionHeaderWithIcon(title: String, modifier: rj7?, icon: bi5?, trailing: ys4?, rawComposer: o12, changed: Int, defaults: Int) {
        val composer = rawComposer as xt4
        composer.e0(92827625)
        val titleDirty = (if (composer.g(title)) 4 else 2) or changed
        // Bit 2 of defaults: use oj7.a as the modifier and treat it as unchanged.
        val modifierDefault = defaults and 2
        val modifierDirty: Int
        if (modifierDefault != 0) {
            modifierDirty = titleDirty or 0x30
        } else {
            modifierDirty = titleDirty or (if (composer.g(modifier)) 32 else 16)
        }
        // Bit 4: no icon, so no leading slot.
        val iconDefault = defaults and 4
        var dirty: Int
        if (iconDefault != 0) {
            dirty = modifierDirty or 0x180
        } else {
            dirty = modifierDirty or (if (composer.g(icon)) 256 else 128)
        }
        // Bit 8: no trailing slot.
        val trailingDefault = defaults and 8
        if (trailingDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(trailing)) 2048 else 1024)
        }
        val usedIcon: bi5?
        val usedModifier: rj7?
        val usedTrailing: ys4?
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            // Defaults are resolved only on a full run; on a skip the previous values are passed
            // on unchanged.
            if (modifierDefault != 0) {
                usedModifier = oj7.a
            } else {
                usedModifier = modifier
            }
            var leading: yx1? = null
            if (iconDefault != 0) {
                usedIcon = null
            } else {
                usedIcon = icon
            }
            if (trailingDefault != 0) {
                usedTrailing = null
            } else {
                usedTrailing = trailing
            }
            // An icon becomes a composable leading lambda through lbe.S; without one the group is
            // empty and leading stays null.
            if (usedIcon == null) {
                composer.c0(-530925377)
                composer.q(false)
            } else {
                composer.c0(-530925376)
                // The j8 content draws usedIcon and is remembered under the given key.
                leading = lbe.S(-1102178336, true, j8(usedIcon, 8.toByte()), composer)
                composer.q(false)
            }
            // The 0x1c7e mask keeps the bits of title, modifier and trailing and drops the icon
            // bits, since the icon reaches sectionHeader as the leading lambda.
            sectionHeader(title, usedModifier, leading, usedTrailing, composer, dirty and 0x1c7e)
        } else {
            // Skipped: the restart lambda gets the original arguments, not resolved defaults.
            composer.V()
            usedModifier = modifier
            usedIcon = icon
            usedTrailing = trailing
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = fo6(title, usedModifier, usedIcon, usedTrailing, changed, defaults, 0.toByte())
        }
    }

    /**
     * Draws a full-width header: a padded row with optional leading content, a weighted title and
     * optional trailing content, followed by a 0.5 thick divider.
     */
    @JvmStatic
    fun sectionHeader(title: String, modifier: rj7?, leading: ys4?, trailing: ys4?, rawComposer: o12, changed: Int) {
        val composer = rawComposer as xt4
        composer.e0(-1587395465)
        var dirty: Int
        // Each parameter is compared only when the caller left its bits at 0, meaning unknown; set
        // bits are trusted as they are.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(title)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(leading)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(trailing)) 2048 else 1024)
        }
        // The skip needs all four parameters unchanged: masked bits equal 1170.
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            val fillWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F)
            val columnPolicy = vt1.a(gq5.e, qt6.o, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnModifier = lbe.O(composer, fillWidth)
            composer.g0()
            val inserting = composer.S
            val nodeFactory = LayoutNode.R
            if (inserting) {
                composer.l(nodeFactory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = ix9.f
            y99.v(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocalMap = ix9.e_2
            y99.v(composer, columnLocals, setCompositionLocalMap)
            val setCompositeKeyHash = ix9.g
            y99.v(composer, columnKeyHash, setCompositeKeyHash)
            y99.q(composer)
            val setModifier = ix9.d
            y99.v(composer, columnModifier, setModifier)
            val base = oj7.a
            // The row is padded 16 on the start, top and end and 12 on the bottom, and fills the
            // width.
            val rowModifier = s31.c0(androidx.compose.foundation.layout.b.e(base, 1.0F), 16.0F, 16.0F, 16.0F, 12.0F)
            // Children are spaced 16 apart and centered vertically.
            val rowPolicy = rt9.a(od0(16.0F, true, kd0(0.toByte())), qt6.m, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowNodeModifier = lbe.O(composer, rowModifier)
            composer.g0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.p0()
            }
            y99.v(composer, rowPolicy, setMeasurePolicy)
            y99.v(composer, rowLocals, setCompositionLocalMap)
            s7d.v(rowKeyHash, composer, setCompositeKeyHash, composer)
            y99.v(composer, rowNodeModifier, setModifier)
            val rowScope = yt9.a
            // Leading content runs inside the row scope yt9.a; null leading content leaves an
            // empty group.
            if (leading == null) {
                composer.c0(1892342264)
            } else {
                composer.c0(-1878619351)
                // The leading bits (0x380) are shifted right by 3 into 0x70 for the slot, and 6
                // marks the row-scope argument's bits.
                leading.invoke(rowScope, composer, ((dirty shr 3) and 0x70) or 6)
            }
            composer.q(false)
            // Weight 1 with fill makes the title take the space left between the leading and
            // trailing content.
            val titleModifier = rowScope.a(base, 1.0F, true)
            val titleColor = sp4.a(composer).h
            ukb.b(title, titleModifier, titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, tp4.d, composer, dirty and 0xe, 24960, 110584)
            if (trailing == null) {
                composer.c0(1892567448)
            } else {
                composer.c0(-1878612087)
                // The trailing bits (0x1c00) shifted right by 6 land in 0x70 for the slot.
                trailing.invoke(rowScope, composer, 6 or ((dirty shr 6) and 0x70))
            }
            composer.q(false)
            composer.q(true)
            // Divider drawn after the row closes, so it spans the full column width below the
            // header.
            p34.j(androidx.compose.foundation.layout.b.e(base, 1.0F), 0.5F, sp4.a(composer).f, composer, 54, 0)
            composer.q(true)
        } else {
            composer.V()
        }
        val scope = composer.u()
        if (scope != null) {
            // The restart lambda keeps the caller's original modifier.
            scope.d = mh(title, modifier, leading, trailing, changed)
        }
    }

    /**
     * Provides three composition locals derived from entry (from os6.a, jr6.a and or6.a) around
     * content and extra.
     */
    @JvmStatic
    fun provideNavigationLocals(entry: rs7, content: kx9, extra: yx1, rawComposer: o12, changed: Int) {
        val composer = rawComposer as xt4
        composer.e0(233973821)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.i(entry)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(content)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(extra)) 256 else 128)
        }
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            // os6.a is the same local that viewModelHost reads its store owner from, so content
            // composed here finds one bound to entry.
            fv.d(arrayOf<hd9>(os6.a.a(entry), jr6.a.a(entry), or6.a.a(entry)),
                lbe.S(1808964477, true, n6(content, entry, extra, 11.toByte()), composer), composer, 56)
        } else {
            composer.V()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = wx1(entry, content, extra, changed, 7.toByte())
        }
    }

    /**
     * Draws one row of three equal buttons for the "1", "x" and "2" outcomes of odds, each showing
     * the label, an optional price-trend arrow and the price in priceFormat.
     */
    @JvmStatic
    fun outcomeButtons(
        odds: b17,
        priceFormat: a54?,
        modifier: rj7?,
        isSelected: (u7a) -> Boolean,
        onClick: (u7a) -> Unit,
        rawComposer: o12,
        changed: Int
    ) {
        val setModifier = ix9.d
        val setCompositeKeyHash = ix9.g
        val setCompositionLocalMap = ix9.e_2
        val setMeasurePolicy = ix9.f
        val composer = rawComposer as xt4
        composer.e0(1440782597)
        // priceFormat is compared by ordinal, with -1 for null; modifier is not compared, so
        // changes to it alone do not stop a skip.
        val dirty = changed or (if (composer.g(odds)) 4 else 2) or (if (composer.e(if (priceFormat == null) -1 else priceFormat.ordinal)) 32 else 16) or
            (if (composer.i(isSelected)) 2048 else 1024) or (if (composer.i(onClick)) 16384 else 8192)
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Full width with 8 horizontal padding; buttons are spaced 8 apart.
            val rowModifier = s31.b0(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 8.0F, 0.0F, 2)
            val rowPolicy = rt9.a(od0(8.0F, true, kd0(0.toByte())), qt6.l, composer, 6)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowNodeModifier = lbe.O(composer, rowModifier)
            composer.g0()
            val inserting = composer.S
            val nodeFactory = LayoutNode.R
            if (inserting) {
                composer.l(nodeFactory)
            } else {
                composer.p0()
            }
            y99.v(composer, rowPolicy, setMeasurePolicy)
            y99.v(composer, rowLocals, setCompositionLocalMap)
            y99.v(composer, rowKeyHash, setCompositeKeyHash)
            y99.q(composer)
            y99.v(composer, rowNodeModifier, setModifier)
            composer.c0(-1198048050)
            // The outcome list is rebuilt only when odds changed, using the same bit logic as
            // rememberCollectedState.
            val oddsChanged = ((dirty and 0xe) xor 6) > 4 && composer.g(odds) || (dirty and 6) == 4
            var outcomes = composer.P()
            val empty = m12.a
            if (oddsChanged || outcomes === empty) {
                // Fixed order "1", "x", "2", fed from odds.c(), odds.b() and odds.a().
                val items = arrayOf(u7a("1", odds.c()), u7a("x", odds.b()), u7a("2", odds.a()))
                val list = Arrays.asList(*items)
                // ena.c.b turns the list into the h4 collection that is stored and iterated below.
                outcomes = ena.c.b(list)
                composer.m0(outcomes)
            }
            for (outcome in (outcomes as h4) as Iterable<u7a>) {
                val label = outcome.a()
                val prices = outcome.b()
                // Selection is decided by the caller for each outcome on each composition.
                val selected = isSelected.invoke(outcome)
                val textColor: Long
                if (selected) {
                    composer.c0(1681862613)
                    textColor = sp4.a(composer).b
                    composer.q(false)
                } else {
                    composer.c0(1681863669)
                    textColor = sp4.a(composer).h
                    composer.q(false)
                }
                val backgroundColor: Long
                if (selected) {
                    composer.c0(1681866291)
                    backgroundColor = sp4.a(composer).a
                    composer.q(false)
                } else {
                    composer.c0(1681867290)
                    backgroundColor = sp4.a(composer).f
                    composer.q(false)
                }
                // A positive change shows the m95-independent up icon oc.m() tinted m.l, a
                // negative change shows qtd.k() tinted m.n, and null or 0 shows no arrow.
                val priceChange = prices.b()
                val trend: Pair<bi5?, us1?>
                // A change of exactly 0.0 falls through to the no-arrow branch.
                if (priceChange != null && priceChange > 0.0) {
                    composer.c0(1681873151)
                    val icon = oc.m()
                    val tint = sp4.a(composer).m.l
                    trend = Pair(icon, us1(tint))
                    composer.q(false)
                } else if (priceChange != null && priceChange < 0.0) {
                    composer.c0(1681877025)
                    val icon = qtd.k()
                    val tint = sp4.a(composer).m.n
                    trend = Pair(icon, us1(tint))
                    composer.q(false)
                } else {
                    composer.c0(1681879256)
                    composer.q(false)
                    trend = Pair(null, null)
                }
                val trendIcon = trend.first
                val trendTint = trend.second
                val centerVertically = qt6.m
                // Each button has weight 1 with fill, so the three share the width equally, and
                // uses the theme shape b for both background and clip.
                val buttonBackground = fv.j(xfc.x(hb6(1.0F, true), backgroundColor, sp4.b(composer).b), sp4.b(composer).b)
                // The click lambda is rebuilt when onClick's bits report a change (16384) or the
                // outcome differs from the remembered one.
                val clickChanged = ((0xe000 and dirty) == 16384) or composer.g(outcome)
                var clickAction = composer.P()
                if (clickChanged || clickAction === empty) {
                    clickAction = ug5(onClick, outcome, 23.toByte())
                    composer.m0(clickAction)
                }
                // The click is added before the 8 and 2 padding, so the padded area also responds
                // to clicks.
                val buttonModifier = s31.a0(androidx.compose.foundation.b.c(buttonBackground, false, null, clickAction as Function0<*>, 15), 8.0F, 2.0F)
                val buttonPolicy = rt9.a(gq5.c_2, centerVertically, composer, 48)
                val buttonKeyHash = composer.T.hashCode()
                val buttonLocals = composer.m()
                val buttonNodeModifier = lbe.O(composer, buttonModifier)
                composer.g0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                y99.v(composer, buttonPolicy, setMeasurePolicy)
                y99.v(composer, buttonLocals, setCompositionLocalMap)
                y99.v(composer, buttonKeyHash, setCompositeKeyHash)
                y99.q(composer)
                y99.v(composer, buttonNodeModifier, setModifier)
                // Locale.ROOT keeps uppercasing independent of the device language: "x" becomes
                // "X".
                val upperLabel = label.uppercase(Locale.ROOT)
                ukb.b(upperLabel, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, tp4.e, composer, 0, 0, 131066)
                // A weighted spacer pushes the arrow and price to the end of the button.
                o39.a(composer, hb6(1.0F, true))
                if (trendIcon != null && trendTint != null) {
                    composer.c0(126371813)
                    eg5.a(trendIcon, "Price Change", null, trendTint.a, composer, 48, 4)
                    composer.q(false)
                } else {
                    composer.c0(126515002)
                    composer.q(false)
                }
                val formatIndex: Int
                // The generated switch table maps priceFormat to cases 1 to 3; null maps to -1.
                if (priceFormat == null) {
                    formatIndex = -1
                } else {
                    formatIndex = l68.`$SwitchMap$unnamed$a54`[priceFormat.ordinal]
                }
                val price: String
                // Case 1 shows prices.a().c() and case 2 shows prices.a().a(), both as ready-made
                // text.
                if (formatIndex != -1) {
                    if (formatIndex == 1) {
                        price = prices.a().c()
                    } else if (formatIndex == 2) {
                        price = prices.a().a()
                    } else {
                        // A case outside 1 to 3 calls o.b() and returns at once.
                        if (formatIndex != 3) {
                            o.b()
                            return
                        }
                        // Case 3 and a null format both show the number with two decimals in US
                        // format: 2.5 becomes "2.50".
                        price = String.format(Locale.US, "%1.2f", prices.a().b())
                    }
                } else {
                    // The US locale fixes the decimal mark as a point whatever the device locale.
                    price = String.format(Locale.US, "%1.2f", prices.a().b())
                }
                val priceStyle = tp4.f
                ukb.b(price, s31.d0(oj7.a, 2.0F, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    priceStyle, composer, 48, 0, 131064)
                composer.q(true)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.V()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = eq(odds, priceFormat, modifier, isSelected, onClick, changed, 19.toByte())
        }
    }

    /**
     * Obtains an ot0 view model from the current store owner, attaches content to it through hpc,
     * and composes content with the model's c field and extra.
     */
    @JvmStatic
    fun viewModelHost(content: kx9, extra: yx1, rawComposer: o12, changed: Int) {
        val composer = rawComposer as xt4
        composer.e0(832919318)
        val dirty = (if (composer.i(content)) 4 else 2) or changed
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            var initializer = composer.P()
            // The factory lambda is created once per position in the composition and reused.
            if (initializer === m12.a) {
                initializer = yw6(10.toByte())
                composer.m0(initializer)
            }
            val createModel = initializer as Function1<*, *>
            // The owner comes from os6.a; provideNavigationLocals is one place that supplies it.
            val owner = os6.a(composer)
            // Without an owner the error is reported through kd0.o and nothing is composed.
            if (owner == null) {
                kd0.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            // The factory is registered for the ot0 class, so l89.z can create the model when the
            // owner does not already hold one.
            val modelClass = nl9.a(ot0::class.java)
            val initializers = jv2(1.toByte())
            initializers.a(nl9.a(ot0::class.java), createModel)
            // The owner scopes the model, so recompositions with the same owner get the same
            // instance; m99.I(owner) supplies its creation extras.
            val viewModel = l89.z(modelClass, owner, null, initializers.d(), m99.I(owner), composer) as ot0
            // Reassigned on every full run, so the model always refers to the current content.
            viewModel.d = hpc(content)
            // Moves content's bits left by 6 into 0x380 for the call and marks the other
            // argument's bits with 0x30.
            content.a(viewModel.c, extra, composer, ((dirty shl 6) and 0x380) or 0x30)
        } else {
            composer.V()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = wr(16.toByte(), changed, content, extra)
        }
    }

    /**
     * Shows a bet slip row: the number of selections in a colored badge, a label, and the product
     * of all selection odds.
     */
    @JvmStatic
    fun betSlipSummary(selections: vp8, modifier: rj7?, rawComposer: o12, changed: Int) {
        val composer = rawComposer as xt4
        composer.e0(-788641194)
        // 0x30 marks modifier as fixed, so only selections can prevent skipping.
        val dirty = changed or (if (composer.g(selections)) 4 else 2) or 0x30
        val usedModifier: rj7?
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            val base = oj7.a
            val rowModifier = s31.a0(base, 16.0F, 8.0F)
            val centerVertically = qt6.m
            val rowPolicy = rt9.a(gq5.c_2, centerVertically, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowNodeModifier = lbe.O(composer, rowModifier)
            composer.g0()
            if (composer.S) {
                composer.l(LayoutNode.R)
            } else {
                composer.p0()
            }
            y99.v(composer, rowPolicy, ix9.f)
            y99.v(composer, rowLocals, ix9.e_2)
            y99.v(composer, rowKeyHash, ix9.g)
            y99.q(composer)
            y99.v(composer, rowNodeModifier, ix9.d)
            // Bit 4 is set when composer.g reported a change in selections, which triggers
            // recomputing the product.
            val selectionsChanged = (dirty and 0xe) == 4
            var totalOdds = composer.P()
            if (selectionsChanged || totalOdds === m12.a) {
                // The total is the product of each selection's decimal odds: 1.5 × 2.0 × 3.0 =
                // 9.0; no selections gives 1.0.
                var product = 1.0F
                for (selection in selections.values as Collection<u7a>) {
                    product *= selection.b().a().b().toFloat()
                }
                totalOdds = product
                composer.m0(totalOdds)
            }
            val totalOddsValue = (totalOdds as Number).toFloat()
            val countText = selections.size.toString()
            val textStyle = tp4.d
            val countColor = sp4.a(composer).b
            // The count badge uses theme color a, shape c and 12 and 8 padding.
            ukb.b(countText, s31.a0(xfc.x(base, sp4.a(composer).a, sp4.b(composer).c), 12.0F, 8.0F), countColor, 0L, null, 0L, null, 0L, 2, false, 1,
                0, null, textStyle, composer, 0, 24960, 110584)
            val label = q39.C(composer, 2131820642)
            val labelColor = sp4.a(composer).h
            ukb.b(label, s31.d0(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), labelColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle, composer, 48,
                24576, 114680)
            o39.a(composer, hb6(1.0F, true))
            // Formatted with the default locale, so the decimal mark follows the device: 9.0 shows
            // as "9.00" or "9,00".
            val formattedOdds = String.format("%1.2f", totalOddsValue)
            ukb.b(q39.B(2131820747, arrayOf<Any?>(formattedOdds), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576,
                245758)
            composer.q(true)
            usedModifier = base
        } else {
            composer.V()
            usedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = c44(19.toByte(), changed, selections, usedModifier)
        }
    }

    /**
     * Composes content with key and a j9 lambda holding index, state and key; it emits no layout
     * of its own.
     */
    @JvmStatic
    fun animatedItem(state: fd6, content: Any?, index: Int, key: Any?, rawComposer: o12, changed: Int) {
        val composer = rawComposer as xt4
        composer.e0(1439843069)
        // All four parameters are compared, each setting its higher bit when it changed.
        val dirty = (if (composer.g(state)) 4 else 2) or changed or (if (composer.g(content)) 32 else 16) or
            (if (composer.e(index)) 256 else 128) or (if (composer.g(key)) 2048 else 1024)
        // content is treated as a kx9 and called with 48 as its changed bits.
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            (content as kx9).a(key, lbe.S(980966366, true, j9(index, state, key), composer), composer, 48)
        } else {
            composer.V()
        }
        val scope = composer.u()
        if (scope != null) {
            // The restart lambda repeats the call with the same state, content, index and key.
            scope.d = wx1(3.toByte(), index, changed, state, content, key)
        }
    }
}
