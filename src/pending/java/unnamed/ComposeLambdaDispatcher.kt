/*
 * Dispatches one three-argument callback to one of nineteen bodies chosen by a byte, each of which
 * uses a single captured value. invoke switches on kind, casts captured0 to the type that branch
 * expects, and passes text, icons, images, layouts or an article view to helper calls through the
 * second argument, which every branch casts to o12 and most also to xt4. Most branches first test
 * bits in the third argument and call V() instead of emitting anything when the test passes. Calls
 * that open a group, such as c0, d0 and g0, are each matched by a later q call, so their order
 * must be kept when editing.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.node.LayoutNode
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity
import io.intercom.android.sdk.models.InlineSource

/**
 * Holds the captured value and the branch selector. captured0 is cast separately in each branch,
 * so a kind paired with a value of the wrong type fails with ClassCastException when it is
 * invoked.
 */
class ComposeLambdaDispatcher(
    @JvmField val captured0: Any?,
    @JvmField val kind: Byte,
) : ys4 {
    /**
     * Each branch reads p1, p2 and p3 as its own types. Every branch returns Unit except two: kind
     * 4 can yield null, and the else branch returns the value built from p1. Any kind outside 0 to
     * 17, including negative bytes, reaches the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val scope = p1 as zt1
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            // Skip test. With rawChanged 16 or 18, masking with 0x11 gives 16, so E() is
            // consulted. With 17, bit 0 is set, the mask gives 17 and the body always runs. V()
            // replaces the body only when E() is also true.
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // A modifier of 16 built from oj7.a. The Block title below gets its own modifier
                // built with 8.
                val modifier0 = s31.Z(oj7.a, 16.0f)
                val block = captured0 as Block
                val measurePolicy0 = vt1.a(gq5.e, qt6.o, composer, 0)
                val content = composer as xt4
                val hash0 = java.lang.Long.hashCode(content.T)
                val composites = content.m()
                val modifier1 = lbe.O(composer, modifier0)
                // Starts the layout node. When S is true, l receives LayoutNode.R; otherwise p0()
                // is called. The y99 calls must come after this step, and the closing q(true) must
                // come after the child text.
                content.g0()
                if (content.S) {
                    content.l(LayoutNode.R)
                } else {
                    content.p0()
                }
                // Applies the measure policy, composite map, hash and modifier under the ix9 keys
                // f, e_2, g and d. y99.q runs between the hash and the modifier, in the same order
                // as in kinds 1 and 12.
                y99.v(composer, measurePolicy0, ix9.f)
                y99.v(composer, composites, ix9.e_2)
                y99.v(composer, hash0, ix9.g)
                y99.q(composer)
                y99.v(composer, modifier1, ix9.d)
                val title0: String = block.title
                // This key and the q(false) after it wrap the read of nw5.a in its own group. The
                // same pair appears around every nw5.a read in this class, and key 159743073 does
                // the same for every ct5.a read.
                content.c0(-989585502)
                val refs1 = content.k(nw5.a) as mw5
                content.q(false)
                val bodyStyle0 = refs1.e
                // Passes the Block title and style e of mw5 to ukb.b, with every other optional
                // argument at zero, false or null.
                ukb.b(title0, s31.Z(oj7.a, 8.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle0, composer, 48, 0, 131068)
                // Closes the node opened by content.g0().
                content.q(true)
            }
            Unit
        }
        1 -> {
            val rowScope = p1 as wt9
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else if ((captured0 as kr2).c) {
                // When c of the captured kr2 is true, only u99.a is emitted, at 24 with 2.0f, and
                // the branch below does not run.
                val composer1 = composer as xt4
                composer1.c0(-265464223)
                u99.a(androidx.compose.foundation.layout.b.o(oj7.a, 24.0f), 0L, 2.0f, 0L, 0, 0.0f, composer1, 390, 58)
                composer1.q(false)
            } else {
                val composer1 = composer as xt4
                composer1.c0(-265272736)
                val vertical0 = qt6.m
                // The measure policy comes from gq5.c_2 and qt6.m with flag 48. The node then
                // follows the same open, apply and close sequence as kind 0.
                val measurePolicy0 = rt9.a(gq5.c_2, vertical0, composer1, 48)
                val hash0 = java.lang.Long.hashCode(composer1.T)
                val composites = composer1.m()
                val modifier0 = lbe.O(composer1, oj7.a)
                composer1.g0()
                if (composer1.S) {
                    composer1.l(LayoutNode.R)
                } else {
                    composer1.p0()
                }
                y99.v(composer1, measurePolicy0, ix9.f)
                y99.v(composer1, composites, ix9.e_2)
                y99.v(composer1, hash0, ix9.g)
                y99.q(composer1)
                y99.v(composer1, modifier0, ix9.d)

                // The text comes from resource id 2131821316 through q39.C. It is coloured with b
                // of the bt5 read from ct5.a and styled with d of mw5.
                val res0: String = q39.C(composer1, 2131821316)
                composer1.c0(-989585502)
                val refs1 = composer1.k(nw5.a) as mw5
                composer1.q(false)
                val capStyle0 = refs1.d
                composer1.c0(159743073)
                val theme0 = ct5.a
                val colors0 = composer1.k(theme0) as bt5
                composer1.q(false)
                ukb.b(res0, null, colors0.b, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, capStyle0, composer1, 0, 0, 131066)

                // o39.a with a modifier of 6 sits between the text and the painter.
                o39.a(composer1, androidx.compose.foundation.layout.b.s(oj7.a, 6.0f))

                // The painter from resource 2131231072 gets the same colour b, which is read again
                // from ct5.a inside its own group.
                val painterRef0 = pm2.K(2131231072, 0, composer1)
                composer1.c0(159743073)
                val colors1 = composer1.k(theme0) as bt5
                composer1.q(false)
                val mainColor1 = colors1.b
                eg5.b(painterRef0, null, androidx.compose.foundation.layout.b.o(oj7.a, 16.0f), mainColor1, composer1, 440, 0)
                // q(true) closes the node from g0(), and then q(false) closes the group opened
                // with -265272736. The two closes must stay in this order to match how the
                // openings nest.
                composer1.q(true)
                composer1.q(false)
            }
            Unit
        }
        2 -> {
            val scope = p1 as zt1
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // Only the captured h03 and a modifier of 16 are passed; the other arguments to
                // xz2.b stay null or false.
                xz2.b(captured0 as h03, s31.Z(oj7.a, 16.0f), null, null, null, null, false, null, composer, 48)
            }
            Unit
        }
        3 -> {
            // Here p1 is a us1 and only its a field is used. The flags are built up and handed to
            // S rather than tested with E().
            val state1 = (p1 as us1).a
            val composer = p2 as o12
            var flags = (p3 as Number).toInt()
            // When bits 1 and 2 are both clear, f(state1) adds 4 if it returns true and 2 if it
            // returns false. Example: flags 16 with f false gives 18.
            if ((flags and 6) == 0) {
                flags = flags or (if ((composer as xt4).f(state1)) 4 else 2)
            }
            // With flags 18, masking with 0x13 gives 18, so valid is false. With flags 20 the mask
            // gives 16 and valid is true. S receives bit 0 and valid, and its result chooses
            // between r83.b and V().
            val valid = (flags and 0x13) != 18
            val flagBit = flags and 1
            val composer3 = composer as xt4
            if (composer3.S(flagBit, valid)) {
                // Shifting left by 3 and masking with 0x70 moves the two state bits up: flags 4
                // becomes 32, and flags 2 becomes 16.
                r83.b((captured0 as hhb).c, state1, composer3, (flags shl 3) and 0x70)
            } else {
                composer3.V()
            }
            Unit
        }
        4 -> {
            val rowScope = p1 as wt9
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
                Unit
            } else {
                // A state equal to w30.b emits u99.a at 16 with 1.0f. w30.a, or any y30, v30 or
                // x30, emits nothing. Any other state calls ov9.d(), and the branch yields null
                // instead of Unit.
                val state = (captured0 as a40).a()
                if (state == w30.b) {
                    u99.a(androidx.compose.foundation.layout.b.o(oj7.a, 16.0f), 0L, 1.0f, 0L, 0, 0.0f, composer, 390, 58)
                    Unit
                } else if (state != w30.a && state !is y30 && state !is v30 && state !is x30) {
                    ov9.d()
                    null
                } else {
                    Unit
                }
            }
        }
        5 -> {
            val itemScope = p1 as hc6
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            // Builds the flags as in kind 3 but with g(itemScope). Flags 0 become 4 when g is true
            // and 2 when it is false. A result of 18 under mask 0x13, with E() true, sends control
            // to V().
            val flags = if ((rawChanged and 6) == 0) rawChanged or (if ((composer as xt4).g(itemScope)) 4 else 2) else rawChanged
            if ((flags and 0x13) == 18 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // hc6.b derives a modifier from the item scope. Kinds 8 and 11 do the same with
                // other captured types.
                val mod0 = hc6.b(itemScope)
                sm2.m((captured0 as qr1).a, mod0, composer, 0)
            }
            Unit
        }
        6 -> {
            val itemScope = p1 as hc6
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // The captured pr1 is passed whole, with a null modifier.
                j71.d(captured0 as pr1, null, composer, 0)
            }
            Unit
        }
        7 -> {
            val itemScope = p1 as hc6
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // Only a of the captured nr1 is passed, together with false, null and the ints 48
                // and 4.
                qcb.a((captured0 as nr1).a, false, null, composer, 48, 4)
            }
            Unit
        }
        8 -> {
            val itemScope = p1 as hc6
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            val flags = if ((rawChanged and 6) == 0) rawChanged or (if ((composer as xt4).g(itemScope)) 4 else 2) else rawChanged
            if ((flags and 0x13) == 18 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                val mod0 = hc6.b(itemScope)
                // Identical to kind 5 except that captured0 is a qs1; both read field a.
                sm2.m((captured0 as qs1).a, mod0, composer, 0)
            }
            Unit
        }
        9 -> {
            val itemScope = p1 as hc6
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // Iterates a of the captured ps1. Every element is cast to ns1, so an element of
                // any other type throws, and ms1 instances are dropped. Example: three items, one
                // of them an ms1, give size 2.
                val allItems = (captured0 as ps1).a as Iterable<*>
                val keptItems = ArrayList<Any?>()
                for (item in allItems) {
                    if ((item as ns1) !is ms1) keptItems.add(item)
                }
                val size = keptItems.size
                val countLabel: String
                // Exactly one kept item uses string 2131821227 through ny4.i. Any other count,
                // including zero, formats 2131821139 with total_collection set to size, using the
                // Context read from hv.b.
                if (size == 1) {
                    val composer1 = composer as xt4
                    countLabel = ny4.i(composer1, 765329843, 2131821227, composer1, false)
                } else {
                    val composer1 = composer as xt4
                    composer1.c0(765428144)
                    val resources = ar8.c(composer1.k(hv.b) as Context, 2131821139)
                    resources.e("total_collection", size)
                    countLabel = resources.b().toString()
                    composer1.q(false)
                }
                // b.e with 1.0f is wrapped by s31.Z with 16, and the label is styled with e of
                // mw5.
                val mod1 = s31.Z(androidx.compose.foundation.layout.b.e(oj7.a, 1.0f), 16.0f)
                val composer1 = composer as xt4
                composer1.c0(-989585502)
                val refs = composer1.k(nw5.a) as mw5
                composer1.q(false)
                ukb.b(countLabel, mod1, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, refs.e, composer, 48, 0, 131068)
                // vo2.i follows the label and receives 0, 1 and a null last argument.
                vo2.i(0, 1, composer, null)
            }
            Unit
        }
        10 -> {
            val scope = p1 as s20
            val composer1 = p2 as o12
            (p3 as Number).toInt()
            // There is no skip test here. p3 is read only to check that it is a Number, and c41.a
            // always runs. b.c is aligned with qt6.g through p41.a, and then xfc.x adds c3d.n0 of
            // the k85 fields a and d with xkd.j.
            val fillModifier: FillElement = androidx.compose.foundation.layout.b.c
            val alignment = qt6.g
            val aligned = p41.a.a(fillModifier, alignment)
            val image = captured0 as k85
            c41.a(xfc.x(aligned, c3d.n0(image.a, image.d), xkd.j), composer1, 0)
            Unit
        }
        11 -> {
            val itemScope = p1 as hc6
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            val flags = if ((rawChanged and 6) == 0) rawChanged or (if ((composer as xt4).g(itemScope)) 4 else 2) else rawChanged
            if ((flags and 0x13) == 18 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                val mod0 = hc6.b(itemScope)
                // captured0 must be both a u30 and a gl5, and b of the gl5 is used.
                ol2.e(((captured0 as u30) as gl5).b, mod0, composer, 0)
            }
            Unit
        }
        12 -> {
            val paddingValues = p1 as ve8
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            // The activity is cast before the skip test, so a captured value of the wrong type
            // throws even on a call that would be skipped.
            val activity = captured0 as IntercomArticleActivity
            val flags = if ((rawChanged and 6) == 0) rawChanged or (if ((composer as xt4).g(paddingValues)) 4 else 2) else rawChanged
            if ((flags and 0x13) == 18 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // Reads the og0 held by n of activity.B() through n.i. Its type selects one of
                // three bodies, jg0, gg0 or ig0, and any other type throws below.
                val value = androidx.datastore.preferences.protobuf.n.i(activity.B().n, composer, 0).value as og0
                if (value is jg0) {
                    val c2 = composer as xt4
                    c2.c0(2087909018)
                    // The jg0 case passes drawable 2131230971 to sm2.w with a modifier built from
                    // paddingValues.
                    sm2.w(2131230971, 0, 4, c2, s31.Y(oj7.a, paddingValues), false)
                    c2.q(false)
                } else {
                    val isContent = value is gg0
                    // m12.a marks a slot with nothing stored. Whenever P() returns it, or the
                    // change checks report true, a new lambda is built and saved with m0.
                    val empty = m12.a
                    if (isContent) {
                        val c2 = composer as xt4
                        c2.c0(2088452727)
                        val scrollState = lbe.U(c2)
                        // The lbe.U state goes to lbe.W with true, true. b.c is appended with j,
                        // and xfc.x then adds g.a of the bt5 with xkd.j.
                        val mod0 = lbe.W(s31.Y(oj7.a, paddingValues), scrollState, null, true, true)
                            .j(androidx.compose.foundation.layout.b.c)
                        c2.c0(159743073)
                        val colors0 = c2.k(ct5.a) as bt5
                        c2.q(false)
                        val mod1 = xfc.x(mod0, colors0.g.a, xkd.j)
                        val measurePolicy0 = vt1.a(gq5.e, qt6.o, c2, 0)
                        val hash0 = java.lang.Long.hashCode(c2.T)
                        val composites = c2.m()
                        val modifier0 = lbe.O(c2, mod1)
                        c2.g0()
                        if (c2.S) {
                            c2.l(LayoutNode.R)
                        } else {
                            c2.p0()
                        }
                        y99.v(c2, measurePolicy0, ix9.f)
                        y99.v(c2, composites, ix9.e_2)
                        y99.v(c2, hash0, ix9.g)
                        y99.q(c2)
                        y99.v(c2, modifier0, ix9.d)

                        val contentData = value as gg0
                        val mobileEntry = contentData.d
                        val articleUrl = contentData.a
                        // These fixed header pairs go to n7 together with the article URL. They
                        // are built on every run but used only when the lambda is rebuilt.
                        val headers0 = u07.e(
                            Pair("MobileClientDisplayType", "AndroidIntercomHeaderless"),
                            Pair("MobileClient", "AndroidIntercomWebView"),
                            Pair("MobileClientReactionsHidden", "true"),
                        )

                        c2.c0(-286526201)
                        // The checks are joined with or, not ||, so i and g both run every time.
                        // The n7 lambda is rebuilt when either the activity or the URL has
                        // changed.
                        val changedUrl = c2.i(activity) or c2.g(articleUrl)
                        var onNextFn = c2.P()
                        if (changedUrl || onNextFn === empty) {
                            onNextFn = n7(activity, articleUrl, headers0, 23.toByte())
                            c2.m0(onNextFn)
                        }
                        val factory = onNextFn as Function1<Any?, Any?>
                        var onDismissFn = i35.c(-286387111, c2, false)
                        if (onDismissFn === empty) {
                            // ok4(26) captures nothing, so unlike the n7 lambda it is rebuilt only
                            // when i35.c yields m12.a.
                            onDismissFn = ok4(26.toByte())
                            c2.m0(onDismissFn)
                        }
                        val update = onDismissFn as Function1<Any?, Any?>
                        c2.q(false)
                        // s31.a receives the n7 and ok4 lambdas with the ints 384 and 2.
                        s31.a(factory, null, update, c2, 384, 2)

                        // The ur8.k block runs only when a of mobileEntry is 0. Inside it, c of
                        // mobileEntry separately gates qcb.a with e of contentData.
                        val shouldTransform = mobileEntry.a == 0
                        c2.c0(-286373239)
                        if (shouldTransform) {
                            val nested0 = androidx.compose.foundation.layout.b.e(oj7.a, 1.0f)
                            // The three callbacks are built the same way from ks5 with bytes 3, 4
                            // and 5. Each sits in its own keyed group and is rebuilt whenever
                            // i(activity) reports a change.
                            c2.c0(-286364825)
                            val changed2 = c2.i(activity)
                            var cb2 = c2.P()
                            if (changed2 || cb2 === empty) {
                                cb2 = ks5(activity, 3.toByte())
                                c2.m0(cb2)
                            }
                            val callback2 = cb2 as Function0<Unit>
                            c2.q(false)

                            c2.c0(-286358965)
                            val changed3 = c2.i(activity)
                            var cb3 = c2.P()
                            if (changed3 || cb3 === empty) {
                                cb3 = ks5(activity, 4.toByte())
                                c2.m0(cb3)
                            }
                            val callback3 = cb3 as Function0<Unit>
                            c2.q(false)

                            c2.c0(-286353047)
                            val changed4 = c2.i(activity)
                            var cb4 = c2.P()
                            if (changed4 || cb4 === empty) {
                                cb4 = ks5(activity, 5.toByte())
                                c2.m0(cb4)
                            }
                            val callback4 = cb4 as Function0<Unit>
                            c2.q(false)
                            ur8.k(nested0, mobileEntry, callback2, callback3, callback4, c2, 6)

                            if (mobileEntry.c == 0) {
                                qcb.a(contentData.e, false, null, c2, 0, 6)
                            }
                        }
                        ny4.A(c2, false, true, false)
                    } else {
                        if (value !is ig0) {
                            // Any og0 other than jg0, gg0 or ig0 throws the value returned by
                            // i35.i.
                            throw i35.i(344451014, composer as xt4, false)
                        }
                        val c2 = composer as xt4
                        c2.c0(2095391085)
                        val errState = value
                        // A b of 0 yields dv3 with a ks5(6) retry lambda; any other b yields ev3
                        // without one. Both carry a from the ig0 and go to wo2.p with a modifier
                        // built from paddingValues.
                        val isIdle = errState.b == 0
                        val mod0 = s31.Y(oj7.a, paddingValues)
                        c2.c0(344697230)
                        val code0 = errState.a
                        val errHolder: fv3
                        if (isIdle) {
                            c2.c0(344703479)
                            val changedFlag = c2.i(activity)
                            var cached = c2.P()
                            if (changedFlag || cached === empty) {
                                cached = ks5(activity, 6.toByte())
                                c2.m0(cached)
                            }
                            val retry = cached as Function0<Unit>
                            c2.q(false)
                            errHolder = dv3(code0, null, retry, 13)
                        } else {
                            errHolder = ev3(code0, null, 5)
                        }
                        c2.q(false)
                        wo2.p(errHolder, mod0, c2, 0)
                        c2.q(false)
                    }
                }
            }
            Unit
        }
        13 -> {
            // The values are written to p1's a, cast to xt4. p2 only supplies the hash of T and
            // the modifier resolved by lbe.O, and the d0 group on the target closes with q(false).
            val target = (p1 as cma).a
            val composer = p2 as o12
            (p3 as Number).toInt()
            val compositeKey = java.lang.Long.hashCode((composer as xt4).T)
            val modifier = lbe.O(composer, captured0 as rj7)
            val targetComposer = target as xt4
            targetComposer.d0(509942095)
            y99.v(targetComposer, modifier, ix9.d)
            y99.v(targetComposer, compositeKey, ix9.g)
            targetComposer.q(false)
            Unit
        }
        14 -> {
            val rowScope = p1 as wt9
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // Only e of the captured g69 is passed; the modifier and style stay null.
                ukb.b((captured0 as g69).e, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            }
            Unit
        }
        15 -> {
            val scope = p1 as zt1
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // The label is b of the captured xf9. It is shaped by s31.a0 with 16 and 12,
                // colour a of h from the bt5, style f from the mw5 and hgb(3).
                val mod0 = s31.a0(oj7.a, 16.0f, 12.0f)
                val label: String = (captured0 as xf9).b
                val composer1 = composer as xt4
                composer1.c0(159743073)
                val colors0 = composer1.k(ct5.a) as bt5
                composer1.q(false)
                val textColor0 = colors0.h.a

                composer1.c0(-989585502)
                val refs = composer1.k(nw5.a) as mw5
                composer1.q(false)
                val titleStyle0 = refs.f

                ukb.b(label, mod0, textColor0, 0L, null, 0L, hgb(3), 0L, 0, false, 0, 0, null, titleStyle0, composer, 0, 0, 130040)
            }
            Unit
        }
        16 -> {
            val lazyScope = p1 as kh0
            val composer = p2 as o12
            var flags = (p3 as Number).toInt()
            val tracker = captured0 as jeb
            if ((flags and 6) == 0) {
                // Bit 8 chooses the check: when it is clear, g(lazyScope) is used; when it is set,
                // i(lazyScope) is used. Either way a true result adds 4 and a false result adds 2.
                val changedScope = if ((flags and 8) == 0) (composer as xt4).g(lazyScope) else (composer as xt4).i(lazyScope)
                flags = flags or (if (changedScope) 4 else 2)
            }
            val valid = if ((flags and 0x13) == 18) false else true
            val flagBit = flags and 1
            val compositor = composer as xt4
            if (compositor.S(flagBit, valid)) {
                val elementStore = tracker.c0().t0()
                val overrides = tracker.a
                // c0() of the tracker is read twice, once for t0() and once for j0(), while q()
                // and r() come from tracker.a. Only the bits kept by 0xe are forwarded; for
                // example, flags 20 pass 4.
                p34.g(lazyScope, elementStore, tracker.c0().j0(), overrides.q(), overrides.r(), null, null, compositor, flags and 0xe)
            } else {
                compositor.V()
            }
            Unit
        }
        17 -> {
            val text = p1 as String
            val composer = p2 as o12
            val rawChanged = (p3 as Number).toInt()
            if ((rawChanged and 0x11) == 16 && (composer as xt4).E()) {
                (composer as xt4).V()
            } else {
                // Uses dataSourceIndex of the captured InlineSource. The String in p1 is cast but
                // never passed on.
                sgb.a((captured0 as InlineSource).dataSourceIndex, null, 0L, composer, 0)
            }
            Unit
        }
        else -> {
            // Returns the value from qid.E, built from p1 and the captured r0c, rather than Unit.
            // There is no skip test here.
            val baseModifier = p1 as rj7
            val composer = p2 as o12
            (p3 as Number).toInt()
            val c = composer as xt4
            c.c0(-1498516085)

            // qid.U supplies two specs: FastSpatial for the first xfc.H value and FastEffects for
            // the second.
            val tweenSpec = qid.U(al7.FastSpatial, c)
            val springSpec = qid.U(al7.FastEffects, c)

            val animations = captured0 as r0c
            val bridgeRef = qid.p_2
            val currentState = animations.a
            val targetState = animations.d
            // Each endpoint is read in its own group keyed -1553362193: a.L() gives the current
            // value and d.value the target. True maps to 1.0f and false to 0.8f. Example: a
            // current false and target true give scale1 0.8f and scale2 1.0f.
            val revealed = currentState.L() as Boolean
            c.c0(-1553362193)
            val scale1 = if (revealed) 1.0f else 0.8f
            c.q(false)

            val selected = targetState.value as Boolean
            c.c0(-1553362193)
            val scale2 = if (selected) 1.0f else 0.8f
            c.q(false)

            animations.g()
            c.c0(386845748)
            c.q(false)

            // xfc.H receives both endpoints, the FastSpatial spec and qid.p_2. Its j.value is read
            // later as a Number.
            val layoutScaleA = xfc.H(animations, scale1, scale2, tweenSpec, bridgeRef, c, 196608)

            val revealedB = animations.a.L() as Boolean
            c.c0(2073045083)
            // Same pattern as above under key 2073045083, except that false maps to 0.0f instead
            // of 0.8f.
            val alpha1 = if (revealedB) 1.0f else 0.0f
            c.q(false)

            val selectedB = targetState.value as Boolean
            c.c0(2073045083)
            val alpha2 = if (!selectedB) 0.0f else 1.0f
            c.q(false)

            animations.g()
            c.c0(-281714272)
            c.q(false)

            val layoutScaleB = xfc.H(animations, alpha1, alpha2, springSpec, bridgeRef, c, 196608)

            // The first result's value fills two arguments and the second result's value fills the
            // third, followed by 0.0f, null and 131064.
            val result = qid.E(
                baseModifier,
                (layoutScaleA.j.value as Number).toFloat(),
                (layoutScaleA.j.value as Number).toFloat(),
                (layoutScaleB.j.value as Number).toFloat(),
                0.0f,
                null,
                131064,
            )
            // Closes the group opened with -1498516085 before the result is returned.
            c.q(false)
            result
        }
    }
}
