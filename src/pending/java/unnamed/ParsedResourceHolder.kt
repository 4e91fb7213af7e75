/*
 * Keeps four untyped slots (source, buffer, cache, extra) whose meaning is set by whichever
 * constructor or setters filled them, and each method casts them back to the types its role needs.
 * One role is a chain of interpreter scopes: createChild links a child to its parent through
 * source, isDefined, lookup and assign walk that chain, and the evaluate methods run statements
 * through the wa7 kept in the slots. Several roles are staged builders: setters fill the slots,
 * then one build method checks them and returns null after reporting through kdd or kd0, or
 * throws, when a part is missing or inconsistent. The remaining roles are callbacks: a record
 * decoder that turns compressed bitmap packets into cues, listeners for a shim activity and a
 * rating card, an action-mode adapter that caches wrappers, and a reply sender. Calling a method
 * on an instance filled for another role throws at its casts.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.google.android.play.core.hsdp.service.HsdpShimActivity

import io.intercom.android.sdk.blocks.lib.models.ConversationRating
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.models.ReplyOption

import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Stack
import java.util.UUID
import java.util.zip.Inflater

class ParsedResourceHolder : ShimEventListener, ConversationRatingListener, ShimResultListener {
    companion object {
        /**
         * Builds a chain of holders for the throwable and its causes; each holder
         * keeps the holder of its cause in [extra].
         */
        @JvmStatic
        fun fromThrowable(e: Throwable?, list: ListenerSpec): ParsedResourceHolder? {
            // Causes are pushed outermost first and popped innermost first, so each holder is
            // built after its cause's holder exists. Example: A caused by B caused by C gives
            // holder C with extra null, then B with extra C, then A with extra B, and A's holder
            // is returned; a null e returns null.
            var throwable = e
            val stack = Stack<Throwable>()
            while (throwable != null) {
                stack.push(throwable)
                throwable = throwable.cause
            }
            var clientError: ParsedResourceHolder? = null
            while (!stack.isEmpty()) {
                val pop = stack.pop()
                // This resolves to the four-argument Any? constructor: source gets the localized
                // message, buffer the class name, cache whatever list.i returns for the stack
                // trace, and extra the cause's holder.
                clientError = ParsedResourceHolder(
                    pop.localizedMessage,
                    pop.javaClass.name,
                    list.i(pop.stackTrace),
                    clientError
                )
            }
            return clientError
        }
    }

    /**
     * None of the four fields has a fixed type; each constructor or setter decides what it holds,
     * so a method only works on an instance filled for its own role.
     */
    @JvmField
    var source: Any? = null
    @JvmField
    var buffer: Any? = null
    @JvmField
    var cache: Any? = null
    @JvmField
    var extra: Any? = null

    /**
     * The typeface goes into extra and the metadata table into source, where getMetadataVersion
     * reads it back. A missing list field, offset 0, gives length 0, an empty char buffer and no
     * entries.
     */
    constructor(typeface: Typeface, metadataList: wg7) {
        extra = typeface
        source = metadataList
        cache = yg7(1024)
        val listOffset = metadataList.a(6)
        val listLength: Int
        if (listOffset != 0) {
            // A nonzero field offset counts from the table start a; the int stored there is a
            // further offset to the vector, whose first int is taken as its length.
            val fieldPosition = listOffset + metadataList.a
            val vectorPosition = metadataList.b.getInt(fieldPosition) + fieldPosition
            listLength = metadataList.b.getInt(vectorPosition)
        } else {
            listLength = 0
        }
        buffer = CharArray(listLength * 2)
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val fieldPosition = countOffset + metadataList.a
            val vectorPosition = metadataList.b.getInt(fieldPosition) + fieldPosition
            count = metadataList.b.getInt(vectorPosition)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val item = y4c(this, index)
            val idTable: y9b = item.b()
            // Entry n writes its code point starting at char 2n; a code point in the basic plane
            // fills only char 2n and leaves 2n + 1 at the zero the array started with. An absent
            // id field writes code point 0.
            val idOffset = idTable.a(4)
            // Each entry occupies two chars so that supplementary code points fit.
            Character.toChars(
                if (idOffset != 0) idTable.b.getInt(idOffset + idTable.a) else 0,
                buffer as CharArray,
                index * 2
            )
            val lengthTable: y9b = item.b()
            val lengthOffset = lengthTable.a(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val fieldPosition = lengthOffset + lengthTable.a
                val vectorPosition = lengthTable.b.getInt(fieldPosition) + fieldPosition
                codepointCount = lengthTable.b.getInt(vectorPosition)
            } else {
                codepointCount = 0
            }
            // One entry whose field-16 length is zero or absent ends the whole construction: kd0.p
            // is called and then a NullPointerException is thrown, so no holder is returned.
            if (codepointCount <= 0) {
                kd0.p("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val root = cache as yg7
            val codepointTable: y9b = item.b()
            val codepointOffset = codepointTable.a(16)
            val codepointLength: Int
            if (codepointOffset != 0) {
                val fieldPosition = codepointOffset + codepointTable.a
                val vectorPosition = codepointTable.b.getInt(fieldPosition) + fieldPosition
                codepointLength = codepointTable.b.getInt(vectorPosition)
            } else {
                codepointLength = 0
            }
            // The item is handed to the yg7 made above with the range 0 to length - 1; for a
            // length of 3 the call gets 0 and 2.
            root.a(item, 0, codepointLength - 1)
        }
    }

    constructor(owner: Any?, target: Any?, holder: Any?, text: String?) {
        extra = owner
        source = target
        buffer = text
        cache = holder
    }

    /**
     * Builds a scope: cache holds this scope's own names, extra holds names that assign and
     * putLocal leave untouched, source is the parent scope (null for a root) and buffer is the wa7
     * used by evaluate and evaluateBlock.
     */
    constructor(al1: ParsedResourceHolder?, wa: wa7) {
        cache = HashMap<Any, Any>()
        extra = HashMap<Any, Any>()
        source = al1
        buffer = wa
    }

    /**
     * Stages the parts build() combines: source is the name, buffer the bundle, cache the map and
     * extra the cw0 whose fields fill the rest.
     */
    constructor(name: String, bundle: Bundle?, values: LinkedHashMap<*, *>?, base: cw0) {
        source = name
        buffer = bundle
        cache = values
        extra = base
    }

    /**
     * The kind byte picks the role: 15 prepares the two factory lists for buildRetrofit, 24 sets
     * up an interpreter root, and any other value prepares the reader, inflate target and state
     * used by decodeBitmapFrames.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            15 -> {
                cache = ArrayList<Any>()
                extra = ArrayList<Any>()
            }

            24 -> {
                val wa = wa7(20.toByte())
                source = wa
                // The root has no parent, and buffer gets a child of it. Names put into the child
                // with putLocal shadow root names, while assign on a name the root holds still
                // changes the root.
                val al1 = ParsedResourceHolder(null, wa)
                cache = al1
                buffer = al1.createChild()
                val i = i59(2.toByte())
                extra = i
                // Both names are stored on the root, so every child scope finds require and
                // runtime.counter through lookup; the counter starts at 0.0.
                al1.assign("require", mle(i))
                i.f("internal.platform", kxd.a)
                al1.assign("runtime.counter", hnd(0.0))
            }

            else -> {
                source = hk8()
                buffer = hk8()
                cache = tq8()
            }
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        source = first
        buffer = second
        cache = third
        extra = fourth
    }

    /**
     * Adapts a platform ActionMode.Callback: cache collects the j4b wrappers, one per mode, and
     * extra is the bka map from original menus to wrapped ones.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        buffer = context
        source = callback
        cache = ArrayList<Any>()
        extra = bka(0)
    }

    constructor(target: q08?) {
        source = target
    }

    constructor(items: dm9?, first: hr7?, middle: yh5?, last: hr7?) {
        // A null items argument is replaced by dm9.e, so source is never null after this
        // constructor.
        val list: fj5 = if (items != null) {
            fj5.s(items)
        } else {
            dm9.e
        }
        source = list
        buffer = first
        cache = middle
        extra = last
    }

    /**
     * Wires providers from the component's fields. buffer points back at this instance, cache
     * holds the provider around the first og factory, and extra holds the provider around a second
     * og factory that takes that first provider and a v80 wrapping this instance.
     */
    constructor(component: ads_mobile_sdk.r80) {
        buffer = this
        source = component
        val rootFactory: l1d = th7.f0
        val rootProvider = ads_mobile_sdk.gj0(rootFactory)
        val firstHolder: ads_mobile_sdk.hb1 = component.b
        val secondHolder: ads_mobile_sdk.hb1 = component.d
        val firstDependency: n8d = component.B
        val secondDependency: n8d = component.D
        val thirdDependency: n8d = component.s
        val thirdHolder: ads_mobile_sdk.hb1 = component.j
        val firstFactory = ads_mobile_sdk.og(
            firstHolder,
            secondHolder,
            firstDependency,
            rootProvider,
            secondDependency,
            thirdDependency,
            thirdHolder
        )
        val firstProvider = ads_mobile_sdk.gj0(firstFactory)
        cache = firstProvider
        val secondRootFactory: l1d = j71.z
        val secondRootProvider = ads_mobile_sdk.gj0(secondRootFactory)
        val selfProvider = ads_mobile_sdk.v80(this)
        val fourthDependency: n8d = component.A
        val secondFactory = ads_mobile_sdk.og(
            secondHolder,
            firstProvider,
            firstDependency,
            fourthDependency,
            secondRootProvider,
            selfProvider,
            thirdHolder
        )
        extra = ads_mobile_sdk.gj0(secondFactory)
    }

    constructor()

    /**
     * A null name is passed to kdd.d instead of being stored; if source is still null later,
     * buildRequest lists it as missing.
     */
    fun setTargetAppPackageName(a: String?) {
        if (a != null) {
            this.source = a
        } else {
            kdd.d("Null targetAppPackageName")
        }
    }

    fun setReferrer(b: String?) {
        if (b != null) {
            this.buffer = b
        } else {
            kdd.d("Null referrer")
        }
    }

    /**
     * Runs the statements in order and returns the last result, or rpd.hp when none are given.
     * lt8.Z turns each statement into a value and rs8.Z then receives the scope in cache. Only wpd
     * and opd values go on to the wa7 in source, evaluated in env; any other value is returned as
     * it is.
     */
    fun evaluateAll(env: ParsedResourceHolder, vararg statements: v7e): rpd {
        var hp: rpd = rpd.hp
        statements.forEach { statement ->
            hp = lt8.Z(statement)
            rs8.Z(cache as ParsedResourceHolder?)
            if (hp is wpd || hp is opd) {
                hp = (source as wa7).z(
                    env,
                    hp
                )
            }
        }
        return hp
    }

    /**
     * Delegates to the wa7 in buffer with this scope as the environment, so names resolve here
     * first and then through the parents.
     */
    fun evaluate(rpd: rpd): rpd {
        val rpd2 = (buffer as wa7).z(this, rpd)
        return rpd2
    }

    /**
     * Walks the indices from gld.q() in order and evaluates the statement each one selects. It
     * stops at the first pmd result and returns it; otherwise it returns the last result, or
     * rpd.hp for an empty block.
     */
    fun evaluateBlock(gld: gld): rpd {
        var hp: rpd = rpd.hp
        val f = gld.q()
        while (f.hasNext()) {
            hp = (buffer as wa7).z(this, gld.t(
                (f.next() as Int).toInt()
            ))
            if (hp !is pmd) {
                continue
            } else {
                break
            }
        }
        return hp
    }

    /** Creates a nested scope that falls back to this one for names it does not hold. */
    fun createChild(): ParsedResourceHolder {
        // The child shares this scope's wa7 but starts with empty maps, so it holds no names of
        // its own.
        return ParsedResourceHolder(this, buffer as wa7)
    }

    /**
     * Only keys are checked, so a name stored with any value counts as defined; the search goes up
     * the parents until one holds the name.
     */
    fun isDefined(str: String): Boolean {
        if ((cache as HashMap<*, *>).containsKey(str)) {
            return true
        }
        val al1 = source as ParsedResourceHolder?
        if (al1 != null) {
            return al1.isDefined(str)
        }
        return false
    }

    /**
     * Updates a name where it already lives. Example: the root holds x and the child does not, so
     * child.assign("x", v) goes to the root and the child stays empty. If no scope in the chain
     * holds x, it is stored in this scope. A null value removes the name from whichever scope is
     * chosen, and a name found in that scope's extra map is ignored without notice.
     */
    fun assign(str: String, rpd: rpd?) {
        val values = cache as HashMap<String, rpd>
        if (!values.containsKey(str)) {
            val al1 = source as ParsedResourceHolder?
            if (al1 != null && al1.isDefined(str)) {
                al1.assign(str, rpd)
                return
            }
        }
        if ((extra as HashMap<*, *>).containsKey(str)) {
            return
        }
        if (rpd == null) {
            values.remove(str)
        } else {
            values[str] = rpd
        }
    }

    /**
     * Unlike assign, this always writes this scope's own map, so a name held by a parent is
     * shadowed here rather than changed; a name in extra is still ignored.
     */
    fun putLocal(str: String, rpd: rpd?) {
        if ((extra as HashMap<*, *>).containsKey(str)) {
            return
        }
        val values = cache as HashMap<String, rpd>
        if (rpd == null) {
            values.remove(str)
        } else {
            values[str] = rpd
        }
    }

    /**
     * The nearest scope that holds the name wins. When no scope holds it, kd0.p gets a "<name> is
     * not defined" message and null is returned.
     */
    fun lookup(str: String): rpd? {
        if ((cache as HashMap<String, rpd>).containsKey(str)) {
            return (cache as HashMap<String, rpd>)[str]
        }
        val al1 = source as ParsedResourceHolder?
        if (al1 != null) {
            return al1.lookup(str)
        }
        kd0.p(ny4.C(str, " is not defined"))
        return null
    }

    /**
     * Fields a, b, c, e, f and h of the cw0 in extra are placed around source, buffer and cache in
     * the order the yd constructor takes them.
     */
    fun build(): yd {
        val d: cw0 = extra as cw0
        return yd(
            source as String?,
            d.a,
            d.b,
            d.c,
            buffer as Bundle?,
            d.e,
            d.f,
            cache as LinkedHashMap<*, *>?,
            d.h
        )
    }

    /**
     * The list in extra later goes into buildRetrofit's call adapters, ahead of the defaults.
     */
    fun addItem(z: z43?) {
        (extra as ArrayList<Any?>).add(z)
    }

    /**
     * The URL is accepted only when its last path segment is empty, that is when it ends in a
     * slash: a base ending in "api/" is stored in buffer, while one ending in "api" goes to zw2.j
     * and is not stored.
     */
    fun setBaseUrl(baseUrl: String) {
        val builder = cf5()
        builder.d(
            null, baseUrl
        )
        val df: df5 = builder.a()
        val f = df.f
        if ("" == f.get(f.size - 1)) {
            buffer = df
            return
        }
        zw2.j(df, "baseUrl must end in /: ")
    }

    /**
     * Checks run in a fixed order and return null at the first problem: parameters, both keys, key
     * sizes against parameters.a and parameters.b, then that an ID requirement is present exactly
     * when parameters.a() calls for one.
     */
    fun buildAesCtrHmac(): cl? {
        val parameters = source as kl?
        if (parameters == null) {
            kdd.e("Cannot build without parameters")
            return null
        }
        val aesKey = buffer as j56?
        val hmacKey = cache as j56?
        if (aesKey == null || hmacKey == null) {
            kdd.e("Cannot build without key material")
            return null
        }
        // Example: parameters.a of 16 needs an AES key whose xa1 array has exactly 16 entries.
        if (parameters.a != (aesKey.b as xa1).a.size) {
            kdd.e("AES key size mismatch")
            return null
        }
        if (parameters.b != (hmacKey.b as xa1).a.size) {
            kdd.e("HMAC key size mismatch")
            return null
        }
        val idRequirement = extra as Int?
        if (parameters.a() && idRequirement == null) {
            kdd.e("Cannot create key without ID requirement with parameters with ID requirement")
            return null
        }
        if (!parameters.a() && idRequirement != null) {
            kdd.e("Cannot create key with ID requirement with parameters without ID requirement")
            return null
        }
        val variant = parameters.e
        // The output prefix follows the variant: pk.n gives the constant ld8.a, pk.m gives
        // ld8.a(idRequirement), pk.l gives ld8.b(idRequirement), and any other variant goes to
        // fv7.x and yields null.
        val outputPrefix: xa1 = if (variant === pk.n) {
            ld8.a
        } else if (variant === pk.m) {
            ld8.a(idRequirement)
        } else {
            if (variant !== pk.l) {
                fv7.x(parameters.e, "Unknown AesCtrHmacAeadParameters.Variant: ")
                return null
            }
            ld8.b(idRequirement)
        }
        return cl(parameters, aesKey, hmacKey, outputPrefix, idRequirement)
    }

    /**
     * All four parts must be set; then curve and hash must fit: tm3.c only with um3.c, tm3.d with
     * um3.d or um3.e, tm3.e only with um3.e. A curve outside these three accepts any hash.
     */
    fun buildSignature(): wm3? {
        val sha512 = um3.e
        if (source as vm3? == null) {
            kdd.e("signature encoding is not set")
            return null
        }
        if (buffer as tm3? == null) {
            kdd.e("EC curve type is not set")
            return null
        }
        if (cache as um3? == null) {
            kdd.e("hash type is not set")
            return null
        }
        if (extra as um3? == null) {
            kdd.e("variant is not set")
            return null
        }
        if (buffer as tm3? == tm3.c && cache as um3? != um3.c) {
            kdd.e("NIST_P256 requires SHA256")
            return null
        }
        if (buffer as tm3? == tm3.d && cache as um3? != um3.d && cache as um3? != sha512) {
            kdd.e("NIST_P384 requires SHA384 or SHA512")
            return null
        }
        if (buffer as tm3? == tm3.e && cache as um3? != sha512) {
            kdd.e("NIST_P521 requires SHA512")
            return null
        }
        return wm3(
            source as vm3,
            buffer as tm3,
            cache as um3,
            extra as um3
        )
    }

    /**
     * source falls back to vm3.l when unset, so only kekUri, strategy and parameters are required.
     * Unlike the other builders, a strategy that does not fit the parameter type throws
     * GeneralSecurityException instead of returning null.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKeysetHandle(): fi6? {
        if (source as vm3? == null) {
            source = vm3.l
        }
        if (buffer as String? == null) {
            kdd.e("kekUri must be set")
            return null
        }
        if (cache as um3? == null) {
            kdd.e("dekParsingStrategy must be set")
            return null
        }
        val parameters = extra as ek?
        if (parameters == null) {
            kdd.e("dekParametersForNewKeys must be set")
            return null
        }
        if (parameters.a()) {
            kdd.e("dekParametersForNewKeys must not have ID Requirements")
            return null
        }
        val strategy = cache as um3
        // Each strategy accepts one parameter class: um3.m needs xm, um3.o lk1, um3.n ryc, um3.p
        // kl, um3.q hm and um3.r kn. Any other strategy, or any mismatch, reaches the throw.
        if ((strategy != um3.m || parameters !is xm) &&
            (strategy != um3.o || parameters !is lk1) &&
            (strategy != um3.n || parameters !is ryc) &&
            (strategy != um3.p || parameters !is kl) &&
            (strategy != um3.q || parameters !is hm) &&
            (strategy != um3.r || parameters !is kn)) {
            throw GeneralSecurityException("Cannot use parsing strategy " + strategy.b + " when new keys are picked according to " + parameters + ".")
        }
        return fi6(source as vm3, buffer as String, strategy, parameters)
    }

    /**
     * The base URL in buffer is required; source supplies the dg1, and a new r78 is used when it
     * is unset.
     */
    fun buildRetrofit(): br9? {
        val converterFactories = cache as ArrayList<Any?>
        if (buffer as df5? == null) {
            kd0.o("Base URL required.")
            return null
        }

        val l: dg1? = source as dg1?
        val dg: dg1 = l ?: r78()
        val a: lx = xs8.a
        val c: kge = xs8.c
        // Call adapters: the ones added through addItem come first, then the defaults from c.i(a).
        val callAdapterFactories = ArrayList<Any?>(extra as ArrayList<Any?>)
        val defaultCallAdapterFactories = c.i(a)
        callAdapterFactories.addAll(defaultCallAdapterFactories)
        val defaultConverterFactories = c.k()
        val list = ArrayList<Any?>(converterFactories.size + 1 + defaultConverterFactories.size)
        // Converters: k71 first, then the ones in cache, then the c.k() defaults; the list is
        // sized for all of them. Example: 2 added and 1 default give 4 entries.
        list.add(k71(0.toByte()))
        list.addAll(converterFactories)
        list.addAll(defaultConverterFactories)
        val df: df5 = buffer as df5
        // Both lists are fresh copies wrapped read-only, so later addItem calls do not change a
        // result already built.
        val unmodifiableConverters = Collections.unmodifiableList(list)
        val unmodifiableCallAdapters = Collections.unmodifiableList(callAdapterFactories)
        defaultCallAdapterFactories.size
        return br9(dg, df, unmodifiableConverters, unmodifiableCallAdapters, a)
    }

    /**
     * Package name, referrer and query map are required; the binder in extra may stay null. When
     * any is missing, the names are listed in field order, so neither package name nor referrer
     * gives "Missing required properties: targetAppPackageName referrer", and null is returned.
     */
    fun buildRequest(): svd? {
        val str: String? = source as String?
        if (str != null) {
            val str2: String? = buffer as String?
            if (str2 != null) {
                val map: Map<*, *>? = cache as Map<*, *>?
                if (map != null) {
                    return svd(str, str2, map, extra as IBinder?)
                }
            }
        }
        val sb: StringBuilder = StringBuilder()
        if (source as String? == null) {
            sb.append(" targetAppPackageName")
        }
        if (buffer as String? == null) {
            sb.append(" referrer")
        }
        if (cache as Map<*, *>? == null) {
            sb.append(" extraQueryParams")
        }
        kd0.o("Missing required properties:" + sb.toString())
        return null
    }

    /**
     * These setters only store values; all checks happen in buildAesCtrHmac, buildSignature or
     * buildKeysetHandle. setHashType fills cache, which buildSignature reads as the hash type and
     * buildKeysetHandle as the parsing strategy.
     */
    fun setPrimaryKey(b: j56?) {
        buffer = b
    }

    fun setSecondaryKey(c: j56?) {
        cache = c
    }

    fun setKeyParameters(a: kl?) {
        source = a
    }

    fun setIdRequirement(d: Int?) {
        extra = d
    }

    fun setSignatureEncoding(vmVar: vm3?) {
        source = vmVar
    }

    fun setHashType(c: um3?) {
        cache = c
    }

    fun setKekUri(b: String?) {
        buffer = b
    }

    fun setDekParametersForNewKeys(d: ek?) {
        extra = d
    }

    /**
     * A null map is passed to kdd.d instead of being stored, so buildRequest still sees the
     * earlier value.
     */
    fun setExtraQueryParams(map: Map<*, *>?) {
        if (map != null) {
            cache = map
            return
        }
        kdd.d("Null extraQueryParams")
    }

    /**
     * Reads field slot 4 of the metadata table in source as an int; an absent field gives 0.
     */
    fun getMetadataVersion(): Int {
        val metadataList: y9b = source as wg7
        val offset = metadataList.a(4)
        if (offset != 0) {
            return metadataList.b.getInt(offset + metadataList.a)
        }
        return 0
    }

    /**
     * Works only on an instance built by the default kind constructor: source is the input reader,
     * buffer receives inflated bytes, cache holds the palette and bitmap state, and extra keeps
     * the Inflater. Reading covers i2 bytes from offset i.
     */
    override fun decodeBitmapFrames(data: ByteArray, i: Int, i2: Int, outputBuffer: u3b, output: q82) {
        val state = cache as tq8
        val palette: IntArray = state.b
        val bitmapData: hk8 = state.a
        val inflated: hk8 = buffer as hk8
        val input = source as hk8
        input.K(data, i + i2)
        input.M(i)
        // The Inflater is created once and kept in extra, so later packets reuse it.
        var inflater = extra as Inflater?
        if (inflater == null) {
            inflater = Inflater()
            extra = inflater
        }
        yfc.a
        // Zlib-compressed input starts with 0x78 and is inflated first.
        if (input.a() > 0 && input.j() == 120 && yfc.B(input, inflated, inflater)) {
            input.K(inflated.a, inflated.c)
        }
        // Per-packet state is cleared first, so nothing left by an earlier call reaches this
        // call's cues.
        state.d = 0
        state.e = 0
        state.f = 0
        state.g = 0
        state.h = 0
        state.i = 0
        bitmapData.J(0)
        state.c = false
        val cues = ArrayList<qt2>()
        // Each pass handles one record: a type value, then a length, with the record ending at
        // end. A record claiming to end past limit yields no cue; otherwise the reader is moved to
        // end afterwards, however much the handler read.
        while (input.a() >= 3) {
            val limit = input.c
            val type = input.z()
            val length = input.G()
            val end = input.b + length
            var cue: qt2?
            if (end > limit) {
                input.M(limit)
                cue = null
            } else {
                if (type != 128) {
                    when (type) {
                        // Type 20 is taken only when length is 2 more than a multiple of 5.
                        // Example: length 12 gives two 5-byte entries after the 2 skipped bytes;
                        // palette slots not listed stay 0 because the array is cleared first.
                        20 -> if (length % 5 == 2) {
                            // Palette entries: index, Y, Cr, Cb, alpha.
                            input.N(2)
                            Arrays.fill(palette, 0)
                            val entryCount = length / 5
                            for (entry in 0 until entryCount) {
                                val index = input.z()
                                val luma = input.z()
                                val cr = input.z()
                                val cb = input.z()
                                val alpha = input.z()
                                val y = luma.toDouble()
                                val crOffset = (cr - 128).toDouble()
                                val cbOffset = (cb - 128).toDouble()
                                // Each channel comes from Y plus Cr and Cb offsets from 128 and
                                // goes to yfc.g with bounds 0 and 255: red adds 1.402 times Cr,
                                // green subtracts 0.34414 times Cb and 0.71414 times Cr, blue adds
                                // 1.772 times Cb. With Cr and Cb both 128 every channel expression
                                // equals Y.
                                val argbHigh = (alpha shl 24) or
                                    (yfc.g((1.402 * crOffset + y).toInt(), 0, 255) shl 16) or
                                    (yfc.g((y - 0.34414 * cbOffset - crOffset * 0.71414).toInt(), 0, 255) shl 8)
                                palette[index] = yfc.g((cbOffset * 1.772 + y).toInt(), 0, 255) or argbHigh
                            }
                            // Records that a palette was seen; the 128 handler builds no bitmap
                            // without it.
                            state.c = true
                        }

                        // Type 21 carries bitmap bytes, possibly across several records. With bit
                        // 0x80 in the flag byte, remaining must allow 7 more bytes and totalLength
                        // must be at least 4; then state.h and state.i are read (later the bitmap
                        // width and height), bitmapData.J gets totalLength - 4 and remaining
                        // becomes length - 11.
                        21 -> if (length >= 4) {
                            input.N(3)
                            val isFirstFragment = (0x80 and input.z()) != 0
                            var remaining = length - 4
                            var hasData = true
                            if (isFirstFragment) {
                                if (remaining < 7) {
                                    hasData = false
                                } else {
                                    val totalLength = input.C()
                                    if (totalLength < 4) {
                                        hasData = false
                                    } else {
                                        state.h = input.G()
                                        state.i = input.G()
                                        bitmapData.J(totalLength - 4)
                                        remaining = length - 11
                                    }
                                }
                            }
                            // At most the room left between position and dataLimit is copied.
                            // Example: length 100 on a first fragment leaves remaining 89; with 50
                            // bytes of room only 50 are copied.
                            if (hasData) {
                                val position = bitmapData.b
                                val dataLimit = bitmapData.c
                                if (position < dataLimit && remaining > 0) {
                                    val min = Math.min(remaining, dataLimit - position)
                                    input.k(bitmapData.a, position, min)
                                    bitmapData.M(position + min)
                                }
                            }
                        }

                        // Type 22 needs at least 19 bytes. state.d and state.e are used below as
                        // plane width and height, state.f and state.g as horizontal and vertical
                        // offsets, with 11 bytes skipped between the pairs.
                        22 -> if (length >= 19) {
                            state.d = input.G()
                            state.e = input.G()
                            input.N(11)
                            state.f = input.G()
                            state.g = input.G()
                        }
                    }
                    cue = null
                } else {
                    // Type 128 ends a set: a bitmap is built only when both plane sizes and both
                    // bitmap sizes are nonzero, bitmapData.c is nonzero and equal to bitmapData.b,
                    // and a palette was seen.
                    if (state.d != 0 && state.e != 0 && state.h != 0 && state.i != 0 &&
                        bitmapData.c != 0 && bitmapData.b == bitmapData.c && state.c) {
                        bitmapData.M(0)
                        val pixelCount = state.h * state.i
                        val pixels = IntArray(pixelCount)
                        var position = 0
                        // Run-length decoding of palette indices.
                        while (position < pixelCount) {
                            val colorIndex = bitmapData.z()
                            val next: Int
                            // A nonzero byte is one pixel of that palette color. A zero byte is
                            // followed by a flag byte: 0 leaves position unchanged and reading
                            // goes on; bit 0x40 makes a 14-bit run with one more byte, otherwise
                            // the low 6 bits; bit 0x80 takes the color from one more byte,
                            // otherwise palette[0].
                            if (colorIndex != 0) {
                                next = position + 1
                                pixels[position] = palette[colorIndex]
                            } else {
                                val flags = bitmapData.z()
                                if (flags == 0) {
                                    continue
                                }
                                val runLength = if ((flags and 0x40) == 0) {
                                    flags and 0x3f
                                } else {
                                    ((flags and 0x3f) shl 8) or bitmapData.z()
                                }
                                val color = if ((flags and 0x80) == 0) {
                                    palette[0]
                                } else {
                                    palette[bitmapData.z()]
                                }
                                // Example: flags 0xC1 followed by 0x02 and 0x05 give (1 shl 8) or
                                // 2 = 258 pixels of palette[5]. Runs are cut at pixelCount, so a
                                // long last run cannot write past the array.
                                next = Math.min(runLength + position, pixelCount)
                                Arrays.fill(pixels, position, next, color)
                            }
                            position = next
                        }
                        val bitmap = Bitmap.createBitmap(
                            pixels,
                            state.h,
                            state.i,
                            Bitmap.Config.ARGB_8888
                        )
                        val horizontalOffset = state.f.toFloat()
                        val planeWidth = state.d.toFloat()
                        val verticalOffset = state.g.toFloat()
                        val planeHeight = state.e.toFloat()
                        // Position and size are stored as fractions of the plane. Example: a 1920
                        // by 1080 plane with f of 960 and a 480-wide bitmap gives a horizontal
                        // position of 0.5 and a width of 0.25.
                        val widthFraction = state.h / planeWidth
                        val heightFraction = state.i / planeHeight
                        cue = qt2(
                            null,
                            null,
                            null,
                            bitmap,
                            verticalOffset / planeHeight,
                            0,
                            0,
                            horizontalOffset / planeWidth,
                            0,
                            Int.MIN_VALUE,
                            -3.4028235E38f,
                            widthFraction,
                            heightFraction,
                            false,
                            -16777216,
                            Int.MIN_VALUE,
                            0.0f,
                            0
                        )
                    } else {
                        cue = null
                    }
                    // State is cleared after every 128 record, whether or not a cue was made, so
                    // the next set starts empty.
                    state.d = 0
                    state.e = 0
                    state.f = 0
                    state.g = 0
                    state.h = 0
                    state.i = 0
                    bitmapData.J(0)
                    state.c = false
                }
                input.M(end)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // All cues of the packet are passed to output in one call, as an empty list when none were
        // built.
        output.accept(tt2(-9223372036854775807L, -9223372036854775807L, cues))
    }

    /**
     * Logs the bundle, starts the intent ys8.j0 builds from source, buffer and cache, then clears
     * activity.a, resets the shown flag b and finishes the activity.
     */
    override fun onError(bundle: Bundle) {
        io.sentry.android.core.w1.d(
            "HsdpShimActivity",
            "HSDP service based UI error: $bundle. Finish the shim activity."
        )
        val intent =
            ys8.j0(source as String?, buffer as String?, cache as Map<String?, String?>?)
        val activity = extra as HsdpShimActivity
        activity.startActivityForResult(intent, 0)
        activity.a = null
        activity.b = false
        activity.finish()
    }

    /**
     * Setting b records that the UI appeared; onDismissed reads it.
     */
    override fun onShown(bundle: Bundle) {
        Log.i("HsdpShimActivity", "HSDP service based UI shown")
        (extra as HsdpShimActivity).b = true
    }

    override fun onDismissed(bundle: Bundle) {
        val activity = extra as HsdpShimActivity
        // Level 4 is Log.INFO, so this line is written only when INFO logging is enabled for the
        // tag.
        if (Log.isLoggable("HsdpShimActivity", 4)) {
            Log.i("HsdpShimActivity", "HSDP service based UI dismissed. hasBeenShown=" + activity.b)
        }
        // A dismiss with neither an earlier onShown nor the dldpRedirect flag is ignored and the
        // activity stays open; either one leads to finish.
        val redirected = bundle.getBoolean("dldpRedirect", false)
        if (!activity.b && !redirected) {
            Log.i("HsdpShimActivity", "Ignore dismiss before shown (likely temporary reuse cleanup)")
            return
        }
        Log.i("HsdpShimActivity", "Finish the shim activity.")
        activity.a = null
        activity.finish()
    }

    /**
     * Clears ld2.i, stores the remark from buffer on the rating in source, calls d and f on the
     * holder, then dismisses the kd2 dialog held by the xs9 in cache.
     */
    override fun onSuccess() {
        val cardRowViewHolder = extra as ld2
        cardRowViewHolder.i = false
        val conversationRating = source as ConversationRating
        conversationRating.setRemark(buffer as String?)
        cardRowViewHolder.d()
        cardRowViewHolder.f()
        ((cache as xs9).b as kd2).d.dismiss()
    }

    /**
     * When ld2.a(hle) is true the rating is set as blocked and f is called; d runs either way.
     * That same result picks which of two string resources the text view shows, and the button is
     * re-enabled only when it is false.
     */
    override fun onError2(hle: hle) {
        val cardRowViewHolder = extra as ld2
        cardRowViewHolder.i = false
        val b = ld2.a(hle)
        if (b) {
            val conversationRating = source as ConversationRating
            conversationRating.setBlockRating(true)
            cardRowViewHolder.f()
        }
        cardRowViewHolder.d()
        val h66 = (cache as xs9).b as kd2
        val textView: TextView = h66.a
        val button: View = h66.b
        textView.setText(if (b) 2131821198 else 2131821229)
        textView.visibility = 0
        if (!b) {
            button.isEnabled = true
        }
    }

    fun setBinder(binder: IBinder?) {
        extra = binder
    }

    /**
     * The menu item is wrapped in a new me7 on every call, while the mode reuses its j4b from
     * getActionModeWrapper.
     */
    fun onActionItemClicked(mode: a8, menuItem: MenuItem): Boolean {
        return (source as ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode),
            me7(
                buffer as Context,
                menuItem as o4b
            )
        )
    }

    fun onCreateActionMode(mode: a8, menu: Menu): Boolean {
        val callback: ActionMode.Callback = source as ActionMode.Callback
        val wrapper: j4b = getActionModeWrapper(mode)
        val b: bka = extra as bka
        // Wrapped menus are kept in the bka map keyed by the original menu, so repeated calls for
        // one menu pass the same bf7 to the callback.
        var menu2: Menu? = b[menu] as Menu?
        if (menu2 == null) {
            menu2 = bf7(
                buffer as Context,
                menu as de7
            )
            b.put(menu, menu2)
        }
        return callback.onCreateActionMode(wrapper, menu2)
    }

    /**
     * Wrappers are matched by identity of the mode; each new mode appends one j4b, so the list
     * grows by one per distinct mode.
     */
    fun getActionModeWrapper(mode: a8): j4b {
        val wrappers = cache as ArrayList<j4b?>
        val size = wrappers.size
        for (index in 0 until size) {
            val j4bVar = wrappers[index]
            if (j4bVar != null && j4bVar.b === mode) {
                return j4bVar
            }
        }
        val wrapper = j4b(buffer as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * The reply is added to state first under a fresh client UUID; it is sent only if state
     * already holds a conversation, and otherwise the local entry stays and nothing is sent.
     */
    suspend fun sendReply(state: nwa, option: ReplyOption, part: Part) {
        val clientAssignedUuid: String = UUID.randomUUID().toString()
        naa.a(
            state,
            h01(esa(8.toByte())).a(option.text.trim().toString()),
            clientAssignedUuid,
            extra as aec?
        )
        val existingConversation: Conversation? = (state.value as pc2).b
        // Initial messages get an empty part id, which keeps quick_reply_part_id out of the
        // parameters.
        val partId: String = if (!part.isInitialMessage()) {
            part.id
        } else {
            ""
        }
        if (existingConversation == null) return
        val api = source as qd2
        val replyOptionUuid = option.uuid
        val conversationId = existingConversation.id
        val params = u07.h(
            Pair("reply_option_uuid", replyOptionUuid),
            Pair("client_assigned_uuid", clientAssignedUuid)
        )
        if (partId.length > 0) {
            params.put("quick_reply_part_id", partId)
        }
        // Base parameters from fo5 are gathered first and the reply parameters are put over them,
        // so reply_option_uuid and client_assigned_uuid win on any clash.
        val metrics = fo5.a()
        val requestParams = metrics.b.e()
        metrics.j.b().b(requestParams)
        requestParams.putAll(params)
        val requestJson = i35.e(requestParams)
        val mediaType = vp2.Z("application/json; charset=utf-8")
        val body = oo9.b(requestJson, mediaType)
        val result = api.a.n(conversationId, body)
        // The three failed result types record MESSAGE_FAILED and call naa.b with the same UUID
        // used above; ww7 records MESSAGE_SENT and passes NEW_COMMENT to the ql9 in buffer. Any
        // other result type does nothing.
        when (result) {
            is tw7, is uw7, is vw7 -> {
                (cache as wa7).q(d7.MESSAGE_FAILED)
                naa.b(state, clientAssignedUuid)
            }

            is ww7 -> {
                (cache as wa7).q(d7.MESSAGE_SENT)
                (buffer as ql9).a(state, uv4.NEW_COMMENT)
            }
        }
    }
}
