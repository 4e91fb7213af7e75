/*
 * Collects unrelated static helpers in the companion of an abstract entry writer, whose subclasses
 * supply name() and encode() while writeEntry() opens, fills and commits one entry per value. The
 * helpers cover HTTP cache eligibility, decoding a response body into an Envelope, reading
 * length-prefixed binary and string values from a byte source, hashing and hex formatting, index
 * checks, and saved-state handle setup. For saved state, enableSavedStateHandles must have
 * registered its provider before createSavedStateHandle can succeed. Several functions are Compose
 * composables written in the compiled calling convention: they compare arguments with remembered
 * values, skip when nothing changed, and register a restart lambda with the recompose scope. The
 * mutable state these functions share is lazily filled caches: the device id, two vector icons,
 * and reflective lookups stored on AndroidComposeView.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import com.zenromex.client.core.UnpackError
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Base for writers that emit one named entry per value: subclasses provide name() and encode(),
 * and writeEntry() drives both against a sink. The companion holds static helpers that do not use
 * any instance state.
 */
abstract class DecodeHelper {
    companion object {
        /**
         * Cache for deviceId(); once set, later calls return it without touching Settings or
         * MessageDigest.
         */
        @JvmField var sharedAndroidId: String? = null
        @Volatile @JvmField var volatileFlag = false
        @JvmField var flag = false
        @JvmField var count = 0
        /**
         * Filled by arrowForward() on its first call and returned by every later call.
         */
        @JvmField var arrowForwardIcon: VectorIcon? = null
        /**
         * Filled by jackpot() on its first call and returned by every later call.
         */
        @JvmField var jackpotIcon: VectorIcon? = null
        @JvmField val emptyRef = NullableRef(null)
        @JvmField val composableContent = ComposableLambda(-1759434350, false, ContentLambda(2))
        /**
         * Digit tables for toUpperHex and toLowerHex, indexed by a 4-bit value from 0 to 15.
         */
        @JvmField val HEX_UPPER = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        @JvmField val HEX_LOWER = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        @JvmField val lock = Any()
        /**
         * Keys under which createSavedStateHandle() expects the registry owner, the store owner
         * and the default arguments in its CreationExtras.
         */
        @JvmField val savedStateRegistryOwnerKey = SavedStateRegistryOwnerKey(3)
        @JvmField val viewModelStoreOwnerKey = ViewModelStoreOwnerKey(3)
        @JvmField val defaultArgsKey = DefaultArgsKey(3)
        @JvmField val intCell = IntCell(0)
        @JvmField val taggedAction = TaggedAction(14)
        @JvmField val secondLock = Any()

        /**
         * Decides whether a response may be stored in an HTTP cache. The status code must be one
         * of the listed ones, or a 302/307 that carries explicit freshness information, and
         * neither the request nor the response may send Cache-Control no-store. Example: a 307
         * whose only caching header is max-age=60 passes the redirect test because maxAgeSeconds
         * is 60 rather than -1, and it is cacheable unless the request said no-store.
         */
        @JvmStatic
        fun isCacheable(request: HttpRequest, response: HttpResponse): Boolean {
            when (response.code) {
                200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {}
                // A temporary redirect is kept only with an Expires header, a max-age (-1 is
                // treated as none given), or a public or private directive; any other status code
                // returns false at once.
                302, 307 -> {
                    if (response.headers.get("Expires") == null && response.cacheControl().maxAgeSeconds == -1 &&
                        !response.cacheControl().isPublic && !response.cacheControl().isPrivate
                    ) {
                        return false
                    }
                }
                else -> return false
            }
            // Reached only for accepted codes; a no-store on either side vetoes storage.
            return !response.cacheControl().noStore && !request.cacheControl().noStore
        }

        /**
         * Returns true when the tested value is not positive, and also when it is NaN, because NaN
         * > 0 is false. When the state is reversed, the negated delta is tested. Otherwise delta
         * is not read at all, and the current offset along the layout axis from axisOffset() is
         * tested instead. Example: reversed with delta 3f tests -3f, so the result is true.
         */
        @JvmStatic
        fun isNonPositiveDelta(state: OffsetState, delta: Float): Boolean {
            return !((if (state.isReversed()) -delta else axisOffset(state)) > 0.0f)
        }

        /**
         * Sends the request built from requestId, decodes the body into an Envelope and returns
         * its unwrapped value. A failure from execute() passes through both mapCatching steps
         * unchanged. A decoding failure ends up as a failed Result holding UnpackError, because
         * mapCatching catches whatever its block throws.
         */
        @JvmStatic
        suspend fun requestEnvelope(client: ApiClient, requestId: Long): Result<Any?> {
            val responseResult: Result<Any?> = client.execute(RequestBlock(7, requestId))
            val decoded = responseResult.mapCatching { value ->
                val response = value as ApiResponse
                try {
                    // A response without a Content-Type cannot be decoded; the exception lands in
                    // the catch below and becomes an UnpackError like any other failure.
                    val contentType = HttpMessages.contentType(response)
                        ?: throw IllegalStateException("No content type specified")
                    // Binary bodies are read fully into a byte array and decoded with the Envelope
                    // serializer; text bodies take the branch below, and any other type is
                    // rejected.
                    if (contentType.matches(Codec.binaryType())) {
                        val bytes = ResponseBodies.readBytes(response)
                        Codec.decode(bytes, Envelope.serializer())
                    } else {
                        if (!contentType.matches(MediaTypes.text)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        // The charset is passed explicitly as UTF-8, and parsing of the text then
                        // runs inside the context supplied by Codec.decodeContext().
                        val text = ResponseText.readText(response, Charsets.UTF_8)
                        Shared.withContext(Codec.decodeContext(), ParseBlock(text, null, 13))
                    }
                } catch (e: Throwable) {
                    // Every failure, including the content-type checks above, is printed to
                    // standard output with its stack trace. It is then rethrown wrapped together
                    // with the response, so the failed Result identifies which response could not
                    // be read.
                    println("Can't deserialize response: $response")
                    e.printStackTrace()
                    throw UnpackError(response, e)
                }
            }
            // Runs only when decoding succeeded; the cast relies on both branches above producing
            // an Envelope.
            return decoded.mapCatching { (it as Envelope).unwrap() }
        }

        /**
         * Returns a callback object held in the current composition slot. It is built once, from
         * the provider read through CompositionLocals.callbackLocal, and reused on later
         * recompositions. The local is consumed on every call, but a different provider is not
         * picked up once a value has been remembered.
         */
        @JvmStatic
        fun rememberCallback(paragraph: ComposeContext): Function2<*, *, *> {
            val platformLocaleKeyTag = CompositionLocals.callbackLocal
            val paragraphImpl = paragraph as ComposeContextImpl
            val localeDelegate = paragraphImpl.consume(platformLocaleKeyTag) as LocalProvider
            val onHapticFeedbackPerformed = (paragraphImpl.rememberedValue().let {
                // ComposeDefaults.empty marks a slot that was never filled, so only the first
                // composition allocates a LocalCallback.
                if (it == ComposeDefaults.empty) {
                    LocalCallback(localeDelegate, 0).also { new ->
                        paragraphImpl.updateRememberedValue(new)
                    }
                } else it
            }) as Function2<*, *, *>
            return onHapticFeedbackPerformed
        }

        /**
         * Scrambles a hash by multiplying, rotating left by 15 bits and multiplying again, all in
         * wrapping Int arithmetic, so overflow never throws. smear(0) is 0 because zero stays zero
         * through every step.
         */
        @JvmStatic
        fun smear(hash: Int): Int = (hash * -862048943).rotateLeft(15) * 461845907

        /**
         * A null argument hashes as 0, so smearedHash(null) is 0 as well.
         */
        @JvmStatic
        fun smearedHash(o: Any?): Int = smear(o?.hashCode() ?: 0)

        /**
         * Reads the density in effect at this point of the composition and lets it convert offset.
         * The three functions below follow the same pattern, each delegating to the matching
         * DensityScale method, so results change whenever the provided density changes.
         */
        @JvmStatic
        fun convertInt(paragraph: ComposeContext, offset: Int): Float {
            val paragraphImpl = paragraph as ComposeContextImpl
            val paragraphStyle = paragraphImpl.consume(UiLocals.density) as DensityScale
            return paragraphStyle.convertInt(offset)
        }

        /**
         * Density-dependent conversion of the Long unit value lineNumber through
         * DensityScale.convertUnit.
         */
        @JvmStatic
        fun convertUnit(lineNumber: Long, paragraph: ComposeContext): Float {
            val paragraphImpl = paragraph as ComposeContextImpl
            val paragraphStyle = paragraphImpl.consume(UiLocals.density) as DensityScale
            return paragraphStyle.convertUnit(lineNumber)
        }

        /**
         * Density-dependent conversion of the Float lineNumber through DensityScale.convertFloat.
         */
        @JvmStatic
        fun convertFloat(lineNumber: Float, paragraph: ComposeContext): Float {
            val paragraphImpl = paragraph as ComposeContextImpl
            val paragraphStyle = paragraphImpl.consume(UiLocals.density) as DensityScale
            return paragraphStyle.convertFloat(lineNumber)
        }

        /**
         * Converts horizontalPosition into a packed Long unit value through
         * DensityScale.floatToUnit, using the current density.
         */
        @JvmStatic
        fun floatToUnit(horizontalPosition: Float, paragraph: ComposeContext): Long {
            val paragraphImpl = paragraph as ComposeContextImpl
            val paragraphStyle = paragraphImpl.consume(UiLocals.density) as DensityScale
            return paragraphStyle.floatToUnit(horizontalPosition)
        }

        /**
         * Formats a descriptor as its serial name followed by the text for each element index,
         * comma-separated and in parentheses; ElementNameFormatter turns each index into text.
         * With zero elements the result is the serial name followed by ().
         */
        @JvmStatic
        fun describe(descriptor: Descriptor): String =
            (0 until descriptor.elementsCount()).joinToString(
                ", ",
                descriptor.serialName() + "(",
                ")",
                transform = ElementNameFormatter(descriptor, 0)
            )

        // Reads an unsigned big-endian length field.
        private fun bigEndianValue(bytes: ByteArray): Int {
            // Bytes are masked to 0..255 before shifting so sign extension cannot spill into
            // higher bytes, and the first byte lands highest. Example: [0x01, 0x02] gives 1 shl 8
            // or 2 = 258. An empty array gives 0. The sum is built in a Long, and toInt keeps its
            // low 32 bits.
            var value = 0L
            for (index in bytes.indices) {
                value = value or ((bytes[index].toLong() and 0xffL) shl ((bytes.size - index - 1) * 8))
            }
            return value.toInt()
        }

        /**
         * Reads one binary value: the marker byte selects a 1-, 2- or 4-byte length prefix, and
         * that many payload bytes follow. -60, -59 and -58 are the signed byte forms of 0xC4, 0xC5
         * and 0xC6. Any other marker raises the unexpected-type error, with the marker printed as
         * a signed number.
         */
        @JvmStatic
        fun readBinary(unpacker: MsgUnpacker): ByteArray {
            val source = unpacker.source as ByteSource
            val marker = source.readByte()
            val length = when (marker.toInt()) {
                -60 -> source.readByte().toInt() and 0xff
                -59 -> bigEndianValue(source.readBytes(2))
                -58 -> bigEndianValue(source.readBytes(4))
                else -> throw Support.unexpectedType(source, "Expected binary type, but found " + marker.toInt())
            }
            // A zero length returns a fresh empty array without reading from the source again.
            if (length == 0) {
                return ByteArray(0)
            }
            return source.readBytes(length)
        }

        /**
         * Reads one string value and decodes its bytes as UTF-8 through decodeToString. Besides
         * the 1-, 2- and 4-byte length prefixes selected by -39, -38 and -37 (0xD9, 0xDA, 0xDB), a
         * short form stores the length inside the marker itself.
         */
        @JvmStatic
        fun readString(unpacker: MsgUnpacker): String {
            val source = unpacker.source as ByteSource
            val marker = source.readByte()
            // Short form: the top three marker bits are 101, and the length sits in the low five
            // bits, so it ranges from 0 to 31. Example: marker 0xA5 (-91 as a byte) masks to 0xA0,
            // and the xor leaves 5, so five bytes follow.
            val length = if ((0xe0 and marker.toInt()) == 160) {
                (marker.toInt() xor 0xa0).toByte().toInt()
            } else if (marker.toInt() == -39) {
                source.readByte().toInt() and 0xff
            } else if (marker.toInt() == -38) {
                bigEndianValue(source.readBytes(2))
            } else {
                if (marker.toInt() != -37) {
                    throw Support.unexpectedType(source, "Expected string type, but found " + marker.toInt())
                }
                bigEndianValue(source.readBytes(4))
            }
            // A zero length returns an empty string without reading from the source again.
            if (length == 0) {
                return ""
            }
            return source.readBytes(length).decodeToString()
        }

        @Synchronized
        @JvmStatic
        fun deviceId(context: Context): String {
            val cached = sharedAndroidId
            if (cached != null) {
                return cached
            }
            val contentResolver = context.contentResolver
            // A missing ContentResolver is treated the same as a missing id.
            val androidId = if (contentResolver == null) null else Settings.Secure.getString(contentResolver, "android_id")
            // The fixed text emulator is hashed instead when no id is available or when n.u()
            // returns true, so all such devices produce the same identifier.
            val source = if (androidId == null || androidx.datastore.preferences.protobuf.n.u()) "emulator" else androidId
            var result = ""
            var attempt = 0
            while (attempt < 3) {
                try {
                    // getInstance throws NoSuchAlgorithmException when no provider offers MD5;
                    // that case is retried, with three attempts in total, while an
                    // ArithmeticException ends the loop at once.
                    val digest = MessageDigest.getInstance("MD5")
                    digest.update(source.toByteArray(Charset.defaultCharset()))
                    // BigInteger(1, ...) reads the digest as a positive number, and %032X pads
                    // with leading zeros, so the text keeps 32 digits. Example: a digest whose
                    // first byte is 0x0A yields text starting with 0A, not A.
                    result = String.format("%032X", BigInteger(1, digest.digest()))
                    break
                } catch (e: NoSuchAlgorithmException) {
                    attempt++
                } catch (e: ArithmeticException) {
                    break
                }
            }
            // Stored before returning so later calls take the early exit at the top.
            sharedAndroidId = result
            return result
        }

        /**
         * Draws a VectorIcon by remembering a painter for it and delegating to painterImage. The
         * defaults bits 4, 0x10 and 0x40 mean the caller omitted modifier, scale and tint; these
         * then become EmptyModifier, ScaleModes.fit and no tint. Alignment is always centered and
         * alpha is always 1.
         */
        @JvmStatic
        fun vectorImage(
            icon: VectorIcon, description: String?, modifier: UiModifier?, scale: ScaleMode?, tint: ColorTint?,
            composer: ComposeContext, changed: Int, defaults: Int
        ) {
            val resolvedModifier = if ((defaults and 4) != 0) EmptyModifier.instance else modifier
            val center = Alignments.center
            val resolvedScale = if ((defaults and 0x10) != 0) ScaleModes.fit else scale
            val resolvedTint = if ((defaults and 0x40) != 0) null else tint
            // The changed bits for the other parameters are copied through, and 8 is set so
            // painterImage compares the painter by instance. defaults is passed as 0 because every
            // value has already been resolved here.
            painterImage(
                VectorPainters.remember(icon, composer), description, resolvedModifier, center, resolvedScale, 1.0f,
                resolvedTint, composer,
                (changed and 0x70) or 8 or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or
                    (0x70000 and changed) or (0x380000 and changed),
                0
            )
        }

        /**
         * Emits a layout node that draws painter, following the compiled Compose convention.
         * changed carries per-parameter stability bits from the caller, defaults marks omitted
         * parameters, and the body is skipped when nothing changed. The node gets a remembered
         * measure policy, plus the caller's modifier with description semantics, clipped to bounds
         * and combined with the drawing arguments.
         */
        @JvmStatic
        fun painterImage(
            painter: PainterSource, description: String?, modifier: UiModifier?, alignment: ContentAlignment?,
            scale: ScaleMode?, alpha: Float, tint: ColorTint?, composer: ComposeContext, changed: Int, defaults: Int
        ) {
            val impl = composer as ComposeContextImpl
            // The group key must stay the same across compositions, because the runtime matches
            // restart groups by it.
            impl.startRestartGroup(1142754848)
            var dirty: Int
            // Each parameter owns a 3-bit slot in dirty. When the caller left a slot unset, the
            // argument is compared with the remembered one, and 4 (different) or 2 (same) is
            // recorded in that slot's position. Bit 8 of changed switches the painter comparison
            // from changed() to changedInstance().
            if ((changed and 6) == 0) {
                val painterChanged = if ((changed and 8) == 0) impl.changed(painter) else impl.changedInstance(painter)
                dirty = (if (painterChanged) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(description)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var resolvedAlignment = alignment
            // An omitted parameter gets both bits of its slot set (0xc00 for alignment), which
            // counts as same in the skip test below.
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(scale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var resolvedAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedFloat(alpha)) 131072 else 65536)
            }
            val tintDefault = defaults and 0x40
            var resolvedTint = tint
            if (tintDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(tint)) 1048576 else 524288)
            }
            val resolvedScale: ScaleMode?
            if (impl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Defaults are resolved only when the body runs; on the skip path the caller's
                // arguments are handed to the restart lambda instead.
                if (alignmentDefault != 0) {
                    resolvedAlignment = Alignments.center
                }
                resolvedScale = if (scaleDefault != 0) ScaleModes.fit else scale
                if (alphaDefault != 0) {
                    resolvedAlpha = 1.0f
                }
                if (tintDefault != 0) {
                    resolvedTint = null
                }
                var semanticsModifier: UiModifier = EmptyModifier.instance
                val empty = ComposeDefaults.empty
                // Both branches open a replace group with different keys, so switching between a
                // null and a non-null description replaces the slot contents rather than reading
                // the wrong remembered value.
                if (description != null) {
                    impl.startReplaceGroup(1899222916)
                    // The remembered semantics block is rebuilt when description changed (slot
                    // value 32) or when the slot is still empty.
                    val invalid = (dirty and 0x70) == 32
                    var properties = impl.rememberedValue()
                    if (invalid || properties == empty) {
                        properties = DescriptionSemantics(description, 3)
                        impl.updateRememberedValue(properties)
                    }
                    semanticsModifier = Semantics.apply(semanticsModifier, false, properties as Function1<Any?, Any?>)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1899381698)
                    impl.end(false)
                }
                // modifier must be non-null here. The description semantics are appended to it,
                // and the chain is clipped to bounds before being passed to a.a together with
                // painter, alignment, scale, alpha and tint.
                val paintedModifier = androidx.compose.ui.draw.a.a(
                    Shared.clipToBounds(modifier!!.then(semanticsModifier)), painter, resolvedAlignment, resolvedScale,
                    resolvedAlpha, resolvedTint, 2
                )
                // The measure policy is remembered on first composition and never replaced
                // afterwards.
                var policy = impl.rememberedValue()
                if (policy == empty) {
                    policy = MeasurePolicies.empty
                    impl.updateRememberedValue(policy)
                }
                val measurePolicy = policy as LayoutPolicy
                val keyHash = impl.compoundKeyHash.hashCode()
                val materialized = ModifierMaterializer.materialize(impl, paintedModifier)
                val locals = impl.currentLocals()
                // Node setup must sit between startReusableNode and end(true): a new node is
                // created while inserting, and the existing one is reused otherwise.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(LayoutNode.R)
                } else {
                    impl.useNode()
                }
                // The setters run in a fixed order: measure policy and locals first, then
                // applyPending, then the materialized modifier and the compound key hash.
                NodeUpdater.set(impl, measurePolicy, NodeSlots.setPolicy)
                NodeUpdater.set(impl, locals, NodeSlots.setLocals)
                NodeUpdater.applyPending(impl)
                NodeUpdater.set(impl, materialized, NodeSlots.setModifier)
                NodeUpdater.set(impl, keyHash, NodeSlots.setKeyHash)
                impl.end(true)
            } else {
                impl.skipToGroupEnd()
                resolvedScale = scale
            }
            // A non-null scope means this group can recompose by itself. The lambda calls
            // painterImage again with the resolved values, but with the original changed and
            // defaults bits.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PainterImageRestart(
                    painter, description, modifier, resolvedAlignment, resolvedScale, resolvedAlpha, resolvedTint,
                    changed, defaults
                )
            }
        }

        /**
         * Runs block through a remembered RepeatOnLifecycleBlock built from the owner, the minimum
         * state and block, launched as an effect keyed on key1, key2, the owner and the state.
         * Omitted values are filled in when defaults are recomputed: key2 becomes null, and the
         * owner is read from the composition.
         */
        @JvmStatic
        fun lifecycleEffect(
            key1: Any?, key2: Any?, owner: LifecycleOwnerRef?, minState: LifecycleState?, block: Function2<*, *, *>,
            composer: ComposeContext, changed: Int, defaults: Int
        ) {
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(-765859007)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInstance(key1)) 4 else 2) or changed
            } else {
                changed
            }
            val key2Default = defaults and 2
            var resolvedKey2 = key2
            if (key2Default != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(key2)) 32 else 16)
            }
            // Fixed bit patterns are written for the middle slots instead of comparing their
            // arguments, and the block slot is compared by equality or, when bit 0x40000 is set,
            // by instance.
            var flags = (if ((changed and 0xc00) == 0) dirty or 0x580 else dirty or 0x180) or 0x6000
            if ((0x30000 and changed) == 0) {
                val blockChanged = if ((changed and 0x40000) == 0) impl.changed(block) else impl.changedInstance(block)
                flags = flags or (if (blockChanged) 131072 else 65536)
            }
            val resolvedOwner: LifecycleOwnerRef?
            val resolvedState: LifecycleState?
            if (impl.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                impl.startDefaults()
                val defaultedFlags: Int
                // On a recomposition whose defaults were already computed and are still valid, the
                // owner and state passed in are kept as they are.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    defaultedFlags = flags and 0x1c00.inv()
                    resolvedOwner = owner
                    resolvedState = minState
                } else {
                    resolvedKey2 = if (key2Default != 0) null else resolvedKey2
                    resolvedOwner = impl.consume(LifecycleLocals.owner) as LifecycleOwnerRef
                    defaultedFlags = flags and 0x1c00.inv()
                    // In this branch minState is replaced by STARTED, and the owner comes from
                    // LifecycleLocals.owner.
                    resolvedState = LifecycleState.STARTED
                }
                impl.endDefaults()
                // A change in any of these keys restarts the effect; the third entry is always
                // null.
                val keys = arrayOf(key1, resolvedKey2, null, resolvedOwner, resolvedState)
                // The launcher is rebuilt when the state slot reads 16384, when the owner instance
                // differs from the remembered one, or when the block slot reports a change or its
                // instance comparison does.
                val invalid = ((0xe000 and defaultedFlags) == 16384) or impl.changedInstance(resolvedOwner) or
                    ((0x70000 and defaultedFlags) == 131072 || (defaultedFlags and 0x40000) != 0 && impl.changedInstance(block))
                var effect = impl.rememberedValue()
                if (invalid || effect == ComposeDefaults.empty) {
                    val launcher = RepeatOnLifecycleBlock(resolvedOwner, resolvedState, block, null, 0)
                    impl.updateRememberedValue(launcher)
                    effect = launcher
                }
                Common.launchEffect(keys, effect as Function2<Any?, Any?, Any?>, impl)
            } else {
                impl.skipToGroupEnd()
                resolvedOwner = owner
                resolvedState = minState
            }
            // The restart lambda replays this call with the resolved key2, owner and state, plus
            // the original changed and defaults bits.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = EffectRestart(key1, resolvedKey2, resolvedOwner, resolvedState, block, changed, defaults)
            }
        }

        /**
         * Renders entry's data and style through Entries.render, with the same skip and restart
         * bookkeeping as the composables above. Only entry and second are actually compared; 0x1b0
         * fills two further slots with both bits, so they count as same.
         */
        @JvmStatic
        fun entryView(
            entry: EntryModel, modifier: UiModifier?, enabled: Boolean, shape: EntryShape?, factor: Float, first: Long,
            second: Long, third: Long, content: ComposableLambda, composer: ComposeContext, changed: Int
        ) {
            val impl = composer as ComposeContextImpl
            impl.startRestartGroup(286806102)
            val dirty = changed or (if (impl.changedInstance(entry)) 4 else 2) or 0x1b0 or
                (if (impl.changedLong(second)) 1048576 else 524288)
            val resolvedModifier: UiModifier?
            var resolvedEnabled = enabled
            // Equality with 0x2492492 (38347922) means bit 0 is clear and every tested slot
            // reports same, so rendering is skipped.
            if (impl.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                impl.startDefaults()
                // When defaults are recomputed, modifier becomes EmptyModifier and enabled becomes
                // true; the arguments passed for those two are not used in that case.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    resolvedModifier = modifier
                } else {
                    resolvedModifier = EmptyModifier.instance
                    resolvedEnabled = true
                }
                impl.endDefaults()
                val style = entry.style
                // The last argument is render's changed mask: three bits of dirty, shifted into
                // render's slot layout, combined with a fixed pattern.
                Entries.render(
                    entry.data, resolvedModifier, style, resolvedEnabled, shape, factor, first, second, third, content,
                    impl, ((dirty shl 3) and 0x1c00000) or 0x361b6e30
                )
            } else {
                impl.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = EntryRestart(
                    entry, resolvedModifier, resolvedEnabled, shape, factor, first, second, third, content, changed
                )
            }
        }

        /**
         * Writes two lowercase digits per byte, high nibble first; ushr and the 0x0f mask turn the
         * sign-extended Int back into 0..15. Example: byte -1 (0xFF) gives ff and byte 10 gives
         * 0a. An empty array gives an empty string.
         */
        @JvmStatic
        fun toLowerHex(bs: ByteArray) = buildString(bs.size * 2) {
            for (b in bs) {
                append(HEX_LOWER[b.toInt().ushr(4) and 0x0f])
                append(HEX_LOWER[b.toInt() and 0x0f])
            }
        }

        /**
         * Uses the same layout as toLowerHex but with uppercase digits; shr sign-extends, but the
         * 0x0F mask drops those bits. Example: byte -86 (0xAA) gives AA.
         */
        @JvmStatic
        fun toUpperHex(bs: ByteArray) = buildString(bs.size * 2) {
            for (i in bs.indices) {
                val octet = bs[i].toInt()
                val firstDigit = (octet shr 4) and 0x0F
                val secondDigit = octet and 0x0F

                this.append(HEX_UPPER[firstDigit])
                this.append(HEX_UPPER[secondDigit])
            }
        }

        /**
         * Builds the sorted list of item indices to keep. It contains every index from the
         * smallest pinned-interval start to the largest end, capped at the last item, plus each
         * visible item whose key-resolved index lies outside that span but below the item count.
         * Example: intervals 3..5 and 8..10 with 9 items give the span 3..8; visible items
         * resolving to 1, 4 and 12 add only 1, so the result is 1, 3, 4, 5, 6, 7, 8.
         */
        @JvmStatic
        fun keptIndices(provider: ItemProvider, state: ListState, ranges: PinnedRanges): IndexList? {
            val visibleItems = Toolkit.resolve(state.measureResult).visibleItems
            val intervals = ranges.intervals
            val intervalCount = intervals.size
            // With no intervals, start stays 1 and end becomes 0, an empty span. Every in-bounds
            // visible index is then kept, and the span loop below adds nothing.
            var start = 1
            // When nothing is pinned and nothing is visible, the shared empty list is returned
            // without allocating.
            if (intervalCount == 0 && visibleItems.isEmpty()) {
                return IndexLists.empty
            }
            val indices = IndexList()
            val end: Int
            if (ranges.intervals.size != 0) {
                val startCount = intervals.size
                if (startCount == 0) {
                    VectorErrors.noSuchElement("MutableVector is empty.")
                    return null
                }
                val startContent = intervals.content
                start = (startContent[0] as IndexInterval).start
                for (index in 0 until startCount) {
                    val intervalStart = (startContent[index] as IndexInterval).start
                    if (intervalStart < start) {
                        start = intervalStart
                    }
                }
                // A negative smallest start is reported through Checks.fail.
                if (start < 0) {
                    Checks.fail("negative minIndex")
                }
                val endCount = intervals.size
                if (endCount == 0) {
                    VectorErrors.noSuchElement("MutableVector is empty.")
                    return null
                }
                val endContent = intervals.content
                var maxEnd = (endContent[0] as IndexInterval).end
                for (index in 0 until endCount) {
                    val intervalEnd = (endContent[index] as IndexInterval).end
                    if (intervalEnd > maxEnd) {
                        maxEnd = intervalEnd
                    }
                }
                // The span is the hull of all intervals, so indices in gaps between intervals are
                // kept too.
                end = Math.min(maxEnd, provider.itemCount() - 1)
            } else {
                end = 0
            }
            val size = visibleItems.size
            for (index in 0 until size) {
                val item = visibleItems[index] as VisibleItem
                // Each visible item's index is resolved through its key against the current
                // provider. Results outside 0 until itemCount, including negative ones, are
                // dropped by the check below.
                val itemIndex = Shared.findIndexByKey(item.index, provider, item.key)
                // Indices inside the span are skipped here because the loop below adds the whole
                // span, so the span never contributes duplicates.
                if ((start > itemIndex || itemIndex > end) && itemIndex >= 0 && itemIndex < provider.itemCount()) {
                    indices.add(itemIndex)
                }
            }
            // The equality check runs before the increment, so start through end are added
            // inclusively.
            if (start <= end) {
                while (true) {
                    indices.add(start)
                    if (start == end) {
                        break
                    }
                    start++
                }
            }
            val count = indices.count
            if (count == 0) {
                return indices
            }
            // Only the first count slots of the backing array are sorted, leaving any spare
            // capacity untouched.
            Arrays.sort(indices.values, 0, count)
            return indices
        }

        /**
         * Cancels the channel after its consumer failed. A CancellationException cause is used as
         * it is; any other cause, including null, is wrapped in a new CancellationException with a
         * fixed message and the original as its cause.
         */
        @JvmStatic
        fun cancelConsumed(endInternal: ChannelRef, cause: Throwable?) = endInternal.cancel(cause as? CancellationException
            ?: CancellationExceptions.create("Channel was consumed, consumer had failed", cause))

        /**
         * Collects flow into collector and works out where a failure came from. It returns null on
         * normal completion and returns an exception that came from upstream so the caller can
         * handle it. Exceptions thrown by collector, which CatchingCollector records in
         * fromDownstream, and the cancellation of the current job are rethrown instead.
         */
        @JvmStatic
        suspend fun catchFailure(flow: FlowSource, collector: FlowSink): Throwable? {
            val fromDownstream = ValueRef(0)
            try {
                flow.collect(CatchingCollector(collector, fromDownstream))
            } catch (e: Throwable) {
                // When e is the very exception recorded from downstream, it is rethrown untouched
                // at the end.
                val downstreamError = fromDownstream.value as Throwable?
                if (downstreamError == null || downstreamError != e) {
                    // When the job is cancelled and e is its cancellation exception, e also
                    // propagates unchanged.
                    val job = coroutineContext[JobKeys.key] as JobRef?
                    val cancellation = if (job != null && job.isCancelled) job.cancellationException() else null
                    if (cancellation == null || cancellation != e) {
                        // No recorded downstream failure means e came from upstream, so it is
                        // handed back to the caller.
                        if (downstreamError == null) {
                            return e
                        }
                        // When both sides failed and upstream threw a CancellationException, that
                        // exception is attached as suppressed to the downstream error, which is
                        // thrown. Otherwise the downstream error is attached to e and e is thrown.
                        if (e is CancellationException) {
                            Suppression.add(downstreamError, e)
                            throw downstreamError
                        }
                        Suppression.add(e, downstreamError)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        /**
         * Valid element indices run from 0 until size. Example: size 3 accepts 0 to 2 and rejects
         * 3; size 0 rejects every index.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index !in 0 until size) IndexErrors.raise(Messages.pair("index: ", index, size, ", size: "))
        }

        /**
         * A position index may also equal size, so size 3 accepts 3 (one past the end) but rejects
         * 4 and -1.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index !in 0..size) IndexErrors.raise(Messages.pair("index: ", index, size, ", size: "))
        }

        /**
         * A range is valid when 0 <= fromIndex <= toIndex <= size. A bound violation goes to
         * RangeErrors, while an in-bounds but reversed range goes to Errors.illegalArgument.
         * Example: (2, 1, 5) is reversed, (-1, 2, 5) is out of bounds, and (2, 2, 5) is a valid
         * empty range.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                Errors.illegalArgument(Messages.pair("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
                return
            }
            RangeErrors.raise(size, Messages.triple("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex))
        }

        /**
         * Replaces each side whose defaults bit is set (1 start, 2 top, 4 end, 8 bottom) with the
         * value taken from padding; the other sides keep the value passed in. Start and end depend
         * on the layout direction read from the composition, which is consumed only for the sides
         * being resolved.
         */
        @JvmStatic
        fun resolvePadding(
            padding: PaddingSource, start: Float, top: Float, end: Float, bottom: Float, composer: ComposeContext,
            defaults: Int
        ): ResolvedPadding {
            var resolvedStart = start
            var resolvedTop = top
            var resolvedEnd = end
            if ((defaults and 1) != 0) {
                resolvedStart = Toolkit.startPadding(
                    padding, (composer as ComposeContextImpl).consume(UiLocals.layoutDirection) as LayoutDirectionRef
                )
            }
            if ((defaults and 2) != 0) {
                resolvedTop = padding.top()
            }
            if ((defaults and 4) != 0) {
                resolvedEnd = Toolkit.endPadding(
                    padding, (composer as ComposeContextImpl).consume(UiLocals.layoutDirection) as LayoutDirectionRef
                )
            }
            val resolvedBottom = if ((defaults and 8) != 0) padding.bottom() else bottom
            return ResolvedPadding(resolvedStart, resolvedTop, resolvedEnd, resolvedBottom)
        }

        /**
         * Returns the SavedStateHandle for the view model key in extras and creates it on first
         * request. It needs the registry owner, the store owner and the key in extras, plus the
         * provider registered by enableSavedStateHandles. Each missing piece is reported through
         * the error helper before null is returned.
         */
        @JvmStatic
        fun createSavedStateHandle(extras: CreationExtrasRef): SavedStateHandleRef? {
            val owner = extras.get(savedStateRegistryOwnerKey) as SavedStateOwner?
            var restored: Bundle? = null
            if (owner == null) {
                Errors.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
                return null
            }
            val storeOwner = extras.get(viewModelStoreOwnerKey) as StoreOwner?
            if (storeOwner == null) {
                Errors.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
                return null
            }
            var defaultArgs = extras.get(defaultArgsKey) as Bundle?
            val key = extras.get(Support.viewModelKey) as String?
            if (key == null) {
                Errors.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`")
                return null
            }
            val provider = owner.savedStateRegistry()
                .getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") as? HandlesProvider
            if (provider == null) {
                Errors.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
                return null
            }
            // Handles are cached per key in a view model held by the store owner. A repeated
            // request with the same key returns the same object and skips restoring altogether.
            val handles = handlesViewModel(storeOwner).handles
            val existing = handles[key] as SavedStateHandleRef?
            if (existing != null) {
                return existing
            }
            // The restored bundle for this key is consumed: it is removed after reading, and the
            // provider's restored state is dropped once no keys remain. A later creation for the
            // same key therefore starts from defaultArgs.
            provider.performRestore()
            val restoredState = provider.restoredState
            if (restoredState != null && restoredState.containsKey(key)) {
                restored = restoredState.getBundle(key)
                // A key that is present but holds no bundle still counts as restored and yields an
                // empty bundle, which then replaces defaultArgs.
                if (restored == null) {
                    restored = Toolkit.bundleOf(*arrayOf<Pair<String, Any?>>())
                }
                restoredState.remove(key)
                if (restoredState.isEmpty) {
                    provider.restoredState = null
                }
            }
            if (restored != null) {
                defaultArgs = restored
            }
            val handle: SavedStateHandleRef
            if (defaultArgs == null) {
                handle = SavedStateHandleRef()
            } else {
                // The class loader is set before any value is read, so parcelable entries are
                // unparcelled with it.
                val classLoader = SavedStateHandleRef::class.java.classLoader
                defaultArgs.classLoader = classLoader!!
                // Every bundle key is copied with its value into the map the handle is built from.
                val build = MapBuilder(defaultArgs.size())
                for (name in defaultArgs.keySet()) {
                    build.put(name!!, defaultArgs.get(name))
                }
                handle = SavedStateHandleRef(build.build())
            }
            handles.put(key, handle)
            return handle
        }

        /**
         * offset() packs two Float bit patterns into one Long, and the orientation chooses the
         * half: the high 32 bits for Horizontal and the low 32 bits otherwise. Example:
         * 0x3F800000_40000000 reads as 1.0 horizontally and 2.0 vertically.
         */
        @JvmStatic
        fun axisOffset(state: OffsetState): Float {
            if (state.layoutInfo().orientation == Axis.Horizontal) {
                return java.lang.Float.intBitsToFloat(
                    (state.offset() shr 32).toInt()
                )
            } else {
                return java.lang.Float.intBitsToFloat(
                    (state.offset() and 0xFFFFFFFF).toInt()
                )
            }
        }

        /**
         * Must run while the owner's lifecycle is INITIALIZED or CREATED; any later state is
         * reported through Failures.illegalArgument. The provider is registered, and a
         * RestoreObserver attached, only when no provider exists under the key, so repeated calls
         * add nothing. createSavedStateHandle depends on this registration.
         */
        @JvmStatic
        fun enableSavedStateHandles(owner: SavedStateOwner) {
            val state = owner.lifecycle().currentState()
            if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
                Failures.illegalArgument(
                    "Failed to enable `SavedStateHandle` for `",
                    owner,
                    "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `",
                    state,
                    "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`."
                )
                return
            }

            if (owner.savedStateRegistry()
                    .getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null
            ) {
                // The owner is cast to StoreOwner, so it must also own a ViewModelStore.
                val provider = HandlesProvider(owner.savedStateRegistry(), owner as StoreOwner)
                owner.savedStateRegistry().registerProvider(
                    "androidx.lifecycle.internal.SavedStateHandlesProvider",
                    provider
                )
                owner.lifecycle().addObserver(RestoreObserver(provider, 2))
            }
        }

        /**
         * Null-safe equality: identical references, including two nulls, are equal; a null first
         * argument never equals a non-null second; otherwise equals() of the first argument
         * decides.
         */
        @JvmStatic
        fun areEqual(o: Any?, o1: Any?): Boolean {
            return if (o === o1) true
            else if (o == null) false
            else o == o1
        }

        /**
         * Searches view and its descendants depth-first, checking each view before its children,
         * for the view whose accessibility view id matches, and returns the first hit or null. The
         * search runs only below API 29; from 29 on the result is null without searching. The
         * reflective Method is looked up once, stored in AndroidComposeView.O0 and made
         * accessible.
         */
        @JvmStatic
        fun findViewByAccessibilityId(view: View, accessibilityId: Int): View? {
            return if (Build.VERSION.SDK_INT < 29) {
                val getAccessibilityViewId = AndroidComposeView.O0 ?: Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId")
                    .also { AndroidComposeView.O0 = it }
                    .also { it.isAccessible = true }

                // invoke returns a boxed Int, which is compared by value with accessibilityId.
                if (getAccessibilityViewId.invoke(view) == accessibilityId) view
                else when (view) {
                    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { index ->
                        findViewByAccessibilityId(view.getChildAt(index), accessibilityId)
                    }
                    else -> null
                }
            } else null
        }

        /**
         * Classifies a list by the Timing each item maps to, ignoring items that map to null. The
         * result is Pre when every remaining item is Before, otherwise Post when every one is
         * After, otherwise Live. An empty or all-null list gives Pre, because both flags stay true
         * and Pre is tested first. Example: [Before, After] gives Live and [After, null] gives
         * Post.
         */
        @JvmStatic
        fun phaseOf(list: List<*>, computeVersion: Function1<Any?, Timing?>): Phase {
            var before = true
            var after = true
            for (item in list) {
                val timing = computeVersion(item) ?: continue
                before = before && timing == Timing.Before
                after = after && timing == Timing.After
            }
            return when {
                before -> Phase.Pre
                after -> Phase.Post
                else -> Phase.Live
            }
        }

        /**
         * Builds the auto-mirrored filled forward arrow on a 24 by 24 viewport on the first call
         * and caches it in arrowForwardIcon; autoMirror lets the icon flip in right-to-left
         * layouts.
         */
        @JvmStatic
        fun arrowForward(): VectorIcon {
            val cached = arrowForwardIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder(
                name = "AutoMirrored.Filled.ArrowForward", defaultWidth = 24.0f, defaultHeight = 24.0f,
                viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true
            )
            val fill = SolidFill(Palette.black)
            val path = VectorPath(3)
            // The outline runs from (12, 4) to (10.59, 5.41) and (16.17, 11), along the shaft to x
            // 4, down 2 units, back to x 16.17, then to (10.59, 18.59) and (12, 20), and finally
            // to the point at (20, 12) before closing.
            path.moveTo(12.0f, 4.0f)
            path.lineToRelative(-1.41f, 1.41f)
            path.lineTo(16.17f, 11.0f)
            path.horizontalLineTo(4.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(12.17f)
            path.lineToRelative(-5.58f, 5.59f)
            path.lineTo(12.0f, 20.0f)
            path.lineToRelative(8.0f, -8.0f)
            path.close()
            // The path is added with the solid fill built from Palette.black.
            VectorBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
            return builder.build().also { arrowForwardIcon = it }
        }

        /**
         * Reads the system property debug.layout by calling android.os.SystemProperties.getBoolean
         * through reflection, with false as the default. The Class and Method are looked up once
         * and kept in AndroidComposeView.I0 and J0. Any Exception during lookup or invocation
         * yields false, and so does a result that is not a Boolean.
         */
        @JvmStatic
        fun isDebugLayoutEnabled(): Boolean {
            try {
                if (AndroidComposeView.I0 == null) {
                    AndroidComposeView.I0 = Class.forName("android.os.SystemProperties")
                }
                var method: Method? = AndroidComposeView.J0
                if (method == null) {
                    val c = AndroidComposeView.I0
                    method = c?.getDeclaredMethod(
                        "getBoolean",
                        String::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    AndroidComposeView.J0 = method
                }
                val o = method?.invoke(null, "debug.layout", false)
                return (o as? Boolean) == true
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Builds the Jackpot icon on the first call and caches it in jackpotIcon. It consists of a
         * closed six-segment outline in the first color, then a second path of contours filled
         * with the second color. The viewport and default size are both 47.052 by 31.79, so path
         * units map one to one onto the default size.
         */
        @JvmStatic
        fun jackpot(): VectorIcon {
            val cached = jackpotIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorBuilder(
                name = "Jackpot", defaultWidth = 47.052f, defaultHeight = 31.79f,
                viewportWidth = 47.052f, viewportHeight = 31.79f
            )
            val backgroundFill = SolidFill(Common.color(4292423456L))
            // The background outline is assembled from node objects directly rather than through
            // VectorPath; it starts at (12.455, 0), and every segment after that is relative.
            val nodes = ArrayList<Any>(32)
            nodes.add(MoveToNode(12.455f, 0.0f))
            nodes.add(RelativeLineNode(-10.094f, 4.1594f))
            nodes.add(RelativeLineNode(-2.3603f, 19.223f))
            nodes.add(RelativeLineNode(25.159f, 3.0892f))
            nodes.add(RelativeLineNode(-0.6531f, 5.3186f))
            nodes.add(RelativeLineNode(20.186f, -8.2934f))
            nodes.add(RelativeLineNode(2.3603f, -19.223f))
            nodes.add(CloseNode.instance)
            // Added first, so the contours added later paint over it.
            VectorBuilder.addPath(builder, nodes, 0, backgroundFill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            val textFill = SolidFill(Common.color(4294967295L))
            val path = VectorPath(3)
            // This call and each later moveTo open another closed contour, all collected in this
            // one path and filled together.
            path.beginAt(9.2721f, 13.176f)
            path.curveToRelative(-0.03f, 0.2442f, -0.0812f, 0.4646f, -0.1537f, 0.6612f)
            path.curveToRelative(-0.0718f, 0.1907f, -0.176f, 0.3502f, -0.3126f, 0.4785f)
            path.curveToRelative(-0.1367f, 0.1283f, -0.3173f, 0.2209f, -0.5419f, 0.278f)
            path.curveToRelative(-0.218f, 0.0518f, -0.4907f, 0.0576f, -0.8182f, 0.0174f)
            path.curveToRelative(-0.0476f, -0.0058f, -0.134f, -0.0164f, -0.2591f, -0.0318f)
            path.curveToRelative(-0.1191f, -0.0146f, -0.2289f, -0.0311f, -0.3294f, -0.0495f)
            path.lineToRelative(0.1689f, -1.3757f)
            path.lineToRelative(0.3484f, 0.0428f)
            path.curveToRelative(0.1615f, 0.0138f, 0.2686f, -0.0214f, 0.3213f, -0.1056f)
            path.curveToRelative(0.0586f, -0.0835f, 0.0941f, -0.1759f, 0.1066f, -0.2771f)
            path.lineToRelative(0.5375f, -4.3772f)
            path.lineToRelative(1.4918f, 0.1832f)
            path.close()
            path.moveTo(9.9437f, 13.3038f)
            path.curveToRelative(0.0286f, -0.2322f, 0.0932f, -0.4389f, 0.194f, -0.62f)
            path.curveToRelative(0.1075f, -0.1863f, 0.2412f, -0.3391f, 0.4009f, -0.4585f)
            path.curveToRelative(0.1605f, -0.1254f, 0.3464f, -0.2114f, 0.5576f, -0.258f)
            path.curveToRelative(0.2179f, -0.0518f, 0.452f, -0.0624f, 0.7021f, -0.0317f)
            path.curveToRelative(0.1906f, 0.0234f, 0.3492f, 0.061f, 0.4758f, 0.1129f)
            path.curveToRelative(0.1266f, 0.0518f, 0.2231f, 0.1029f, 0.2895f, 0.1534f)
            path.lineToRelative(0.0263f, -0.2144f)
            path.curveToRelative(0.019f, -0.1549f, -0.0103f, -0.2854f, -0.0879f, -0.3916f)
            path.curveToRelative(-0.0717f, -0.1056f, -0.188f, -0.1682f, -0.3487f, -0.1879f)
            path.curveToRelative(-0.0834f, -0.0103f, -0.1534f, -0.0068f, -0.2099f, 0.0105f)
            path.curveToRelative(-0.0565f, 0.0172f, -0.1048f, 0.0415f, -0.145f, 0.0728f)
            path.curveToRelative(-0.0334f, 0.0262f, -0.0612f, 0.056f, -0.0835f, 0.0895f)
            path.curveToRelative(-0.0155f, 0.0283f, -0.0244f, 0.0514f, -0.0266f, 0.0693f)
            path.lineToRelative(-1.3489f, -0.1656f)
            path.curveToRelative(0.0264f, -0.166f, 0.0826f, -0.3284f, 0.1686f, -0.4871f)
            // reflectiveCurveToRelative takes its first control point as the mirror of the
            // previous curve's second control point, so only one control point and the end point
            // are given.
            path.reflectiveCurveToRelative(0.2055f, -0.2952f, 0.3586f, -0.4094f)
            path.curveToRelative(0.1538f, -0.1201f, 0.346f, -0.2084f, 0.5765f, -0.2647f)
            path.curveToRelative(0.2373f, -0.0615f, 0.5167f, -0.0725f, 0.8383f, -0.0331f)
            path.curveToRelative(0.3693f, 0.0454f, 0.6701f, 0.1307f, 0.9026f, 0.2559f)
            path.curveToRelative(0.2391f, 0.1201f, 0.4233f, 0.2696f, 0.5524f, 0.4487f)
            path.reflectiveCurveToRelative(0.2103f, 0.3795f, 0.2436f, 0.6012f)
            path.curveToRelative(0.0391f, 0.2224f, 0.0434f, 0.4587f, 0.0127f, 0.7088f)
            path.lineToRelative(-0.3751f, 3.0551f)
            path.lineToRelative(-1.1792f, -0.1448f)
            path.lineToRelative(0.0318f, -0.2591f)
            path.curveToRelative(-0.1256f, 0.0874f, -0.275f, 0.1476f, -0.4484f, 0.1807f)
            path.curveToRelative(-0.1673f, 0.0339f, -0.3642f, 0.0369f, -0.5905f, 0.0091f)
            path.curveToRelative(-0.2322f, -0.0285f, -0.4482f, -0.0913f, -0.6478f, -0.1883f)
            path.curveToRelative(-0.193f, -0.1023f, -0.3585f, -0.2314f, -0.4965f, -0.3874f)
            path.curveToRelative(-0.1321f, -0.1553f, -0.2304f, -0.3396f, -0.2948f, -0.5531f)
            path.curveToRelative(-0.0645f, -0.2134f, -0.0806f, -0.4512f, -0.0485f, -0.7132f)
            path.close()
            path.moveTo(11.2948f, 13.4516f)
            path.curveToRelative(-0.0205f, 0.1667f, 0.0167f, 0.3073f, 0.1114f, 0.4217f)
            path.curveToRelative(0.0955f, 0.1084f, 0.2237f, 0.1725f, 0.3845f, 0.1923f)
            path.curveToRelative(0.1608f, 0.0197f, 0.3006f, -0.0115f, 0.4195f, -0.0936f)
            path.curveToRelative(0.1196f, -0.0881f, 0.1897f, -0.2155f, 0.2101f, -0.3822f)
            path.curveToRelative(0.0213f, -0.1727f, -0.0192f, -0.3107f, -0.1214f, -0.4139f)
            path.curveToRelative(-0.0955f, -0.1085f, -0.2237f, -0.1726f, -0.3844f, -0.1923f)
            path.curveToRelative(-0.1608f, -0.0197f, -0.3011f, 0.0144f, -0.4207f, 0.1025f)
            path.curveToRelative(-0.1129f, 0.0829f, -0.1793f, 0.2047f, -0.199f, 0.3655f)
            path.close()
            path.moveTo(16.9304f, 14.5334f)
            path.curveToRelative(0.1966f, 0.0242f, 0.3617f, 0.0082f, 0.4956f, -0.0479f)
            path.curveToRelative(0.1398f, -0.0554f, 0.2524f, -0.1111f, 0.3379f, -0.1671f)
            path.lineToRelative(0.6699f, 1.116f)
            path.curveToRelative(-0.0795f, 0.0567f, -0.1772f, 0.1142f, -0.2932f, 0.1725f)
            path.curveToRelative(-0.11f, 0.0591f, -0.2371f, 0.1099f, -0.3814f, 0.1527f)
            path.curveToRelative(-0.1376f, 0.0375f, -0.292f, 0.0639f, -0.4631f, 0.0791f)
            path.curveToRelative(-0.1652f, 0.016f, -0.3431f, 0.0123f, -0.5336f, -0.0111f)
            path.curveToRelative(-0.3871f, -0.0475f, -0.7278f, -0.1528f, -1.0222f, -0.3159f)
            path.curveToRelative(-0.2876f, -0.1683f, -0.5251f, -0.3758f, -0.7124f, -0.6225f)
            path.curveToRelative(-0.1873f, -0.2466f, -0.3223f, -0.5262f, -0.4048f, -0.8386f)
            path.curveToRelative(-0.0766f, -0.3116f, -0.0937f, -0.6401f, -0.0513f, -0.9855f)
            path.curveToRelative(0.0424f, -0.3455f, 0.1418f, -0.6627f, 0.2982f, -0.9518f)
            path.curveToRelative(0.1624f, -0.2884f, 0.3672f, -0.5292f, 0.6146f, -0.7225f)
            path.curveToRelative(0.2482f, -0.1992f, 0.5318f, -0.3427f, 0.8509f, -0.4305f)
            path.curveToRelative(0.3198f, -0.0937f, 0.6583f, -0.1187f, 1.0156f, -0.0748f)
            path.curveToRelative(0.2025f, 0.0249f, 0.3849f, 0.0654f, 0.5473f, 0.1216f)
            path.reflectiveCurveToRelative(0.3054f, 0.1222f, 0.4291f, 0.1978f)
            path.curveToRelative(0.1304f, 0.0704f, 0.2418f, 0.1476f, 0.3343f, 0.2315f)
            path.curveToRelative(0.0924f, 0.0838f, 0.1704f, 0.1629f, 0.2338f, 0.2372f)
            path.lineToRelative(-0.9201f, 0.9208f)
            path.curveToRelative(-0.0693f, -0.0751f, -0.1651f, -0.1563f, -0.2874f, -0.2439f)
            path.curveToRelative(-0.1222f, -0.0875f, -0.2816f, -0.1434f, -0.4781f, -0.1675f)
            path.curveToRelative(-0.1727f, -0.0212f, -0.3283f, -0.0101f, -0.4666f, 0.0334f)
            path.curveToRelative(-0.1383f, 0.0434f, -0.2587f, 0.1133f, -0.3612f, 0.2095f)
            path.reflectiveCurveToRelative(-0.1863f, 0.2129f, -0.2515f, 0.35f)
            path.reflectiveCurveToRelative(-0.1081f, 0.289f, -0.1285f, 0.4557f)
            path.curveToRelative(-0.0227f, 0.1846f, -0.0134f, 0.355f, 0.0279f, 0.5112f)
            path.curveToRelative(0.042f, 0.1503f, 0.1044f, 0.2819f, 0.1873f, 0.3948f)
            path.curveToRelative(0.0895f, 0.1077f, 0.1935f, 0.196f, 0.312f, 0.265f)
            path.curveToRelative(0.1244f, 0.0697f, 0.2581f, 0.1133f, 0.401f, 0.1308f)
            PathHelpers.appendSegment(path, 21.8928f, 13.7463f, 23.1916f, 16.5354f)
            // The straight runs here are absolute lineTo calls, unlike the relative curves around
            // them.
            path.lineTo(21.4586f, 16.3226f)
            path.lineTo(20.5263f, 14.1679f)
            path.lineTo(20.2795f, 16.1778f)
            path.lineTo(18.8413f, 16.0013f)
            path.lineTo(19.6431f, 9.4713f)
            path.lineTo(21.0813f, 9.6479f)
            path.lineTo(20.648f, 13.1764f)
            PathClosers.appendClosing(path, 22.0633f, 11.5457f, 23.7159f, 11.7486f)
            path.moveTo(25.2513f, 14.3673f)
            path.curveToRelative(-0.0424f, 0.3454f, 0.0237f, 0.6437f, 0.1984f, 0.8948f)
            path.curveToRelative(0.1814f, 0.246f, 0.4418f, 0.3898f, 0.7813f, 0.4314f)
            path.curveToRelative(0.3573f, 0.0439f, 0.6451f, -0.0356f, 0.8635f, -0.2385f)
            path.curveToRelative(0.2183f, -0.2029f, 0.3483f, -0.4741f, 0.39f, -0.8135f)
            path.curveToRelative(0.0424f, -0.3454f, -0.0237f, -0.6437f, -0.1984f, -0.8949f)
            path.curveToRelative(-0.1687f, -0.2504f, -0.4258f, -0.3968f, -0.7712f, -0.4392f)
            path.curveToRelative(-0.3573f, -0.0439f, -0.6481f, 0.0352f, -0.8725f, 0.2374f)
            path.curveToRelative(-0.2183f, 0.2029f, -0.3487f, 0.4771f, -0.3911f, 0.8225f)
            PathHelpers.appendSegment(path, 24.8112f, 18.3211f, 23.373f, 18.1445f)
            path.lineTo(24.1517f, 11.8021f)
            path.lineTo(25.5006f, 11.9678f)
            path.lineTo(25.4633f, 12.2715f)
            path.curveToRelative(0.0587f, -0.0351f, 0.1293f, -0.0688f, 0.2119f, -0.101f)
            path.curveToRelative(0.0892f, -0.0374f, 0.1896f, -0.0673f, 0.3012f, -0.0899f)
            path.curveToRelative(0.1123f, -0.0285f, 0.2384f, -0.0463f, 0.3783f, -0.0533f)
            path.curveToRelative(0.1458f, -0.0063f, 0.3081f, 0.0016f, 0.4868f, 0.0235f)
            path.curveToRelative(0.3632f, 0.0446f, 0.6831f, 0.1473f, 0.9595f, 0.3082f)
            path.curveToRelative(0.2832f, 0.1557f, 0.5125f, 0.3561f, 0.6879f, 0.6013f)
            path.curveToRelative(0.1821f, 0.24f, 0.3081f, 0.5185f, 0.378f, 0.8353f)
            path.curveToRelative(0.0766f, 0.3117f, 0.093f, 0.6462f, 0.0491f, 1.0035f)
            path.curveToRelative(-0.0424f, 0.3454f, -0.1389f, 0.663f, -0.2893f, 0.9528f)
            path.curveToRelative(-0.1437f, 0.2846f, -0.3367f, 0.5269f, -0.5789f, 0.7269f)
            path.curveToRelative(-0.2355f, 0.1948f, -0.5131f, 0.339f, -0.8329f, 0.4327f)
            path.reflectiveCurveToRelative(-0.6703f, 0.1172f, -1.0515f, 0.0704f)
            path.curveToRelative(-0.2501f, -0.0307f, -0.4727f, -0.0883f, -0.6679f, -0.1727f)
            path.reflectiveCurveToRelative(-0.3501f, -0.176f, -0.465f, -0.2747f)
            path.close()
            path.moveTo(30.8099f, 15.0498f)
            path.curveToRelative(-0.0205f, 0.1667f, -0.0127f, 0.3248f, 0.0233f, 0.4744f)
            path.curveToRelative(0.0361f, 0.1495f, 0.0952f, 0.2837f, 0.1773f, 0.4026f)
            path.curveToRelative(0.0828f, 0.1129f, 0.1861f, 0.2072f, 0.3098f, 0.2828f)
            path.curveToRelative(0.1297f, 0.0764f, 0.2749f, 0.1245f, 0.4357f, 0.1442f)
            path.curveToRelative(0.1668f, 0.0205f, 0.3193f, 0.009f, 0.4576f, -0.0345f)
            path.curveToRelative(0.1443f, -0.0427f, 0.2703f, -0.1089f, 0.378f, -0.1984f)
            path.curveToRelative(0.1085f, -0.0955f, 0.1953f, -0.2118f, 0.2605f, -0.3489f)
            path.curveToRelative(0.0652f, -0.137f, 0.108f, -0.289f, 0.1285f, -0.4557f)
            path.curveToRelative(0.0204f, -0.1668f, 0.0127f, -0.3249f, -0.0234f, -0.4744f)
            path.curveToRelative(-0.036f, -0.1495f, -0.0951f, -0.2837f, -0.1772f, -0.4026f)
            path.curveToRelative(-0.0822f, -0.1189f, -0.1881f, -0.2165f, -0.3177f, -0.2929f)
            path.curveToRelative(-0.1237f, -0.0756f, -0.266f, -0.1233f, -0.4268f, -0.1431f)
            path.curveToRelative(-0.1727f, -0.0212f, -0.3282f, -0.01f, -0.4665f, 0.0334f)
            path.curveToRelative(-0.1383f, 0.0435f, -0.2617f, 0.113f, -0.3702f, 0.2085f)
            path.curveToRelative(-0.1084f, 0.0955f, -0.1952f, 0.2118f, -0.2604f, 0.3488f)
            path.curveToRelative(-0.0652f, 0.1371f, -0.1081f, 0.289f, -0.1285f, 0.4558f)
            path.close()
            path.moveTo(29.3795f, 14.8832f)
            path.curveToRelative(0.0424f, -0.3454f, 0.1418f, -0.6626f, 0.2982f, -0.9517f)
            path.curveToRelative(0.1624f, -0.2884f, 0.3673f, -0.5292f, 0.6147f, -0.7225f)
            path.curveToRelative(0.254f, -0.1985f, 0.5406f, -0.3417f, 0.8597f, -0.4294f)
            path.curveToRelative(0.3198f, -0.0938f, 0.6643f, -0.118f, 1.0335f, -0.0726f)
            path.curveToRelative(0.3931f, 0.0482f, 0.7368f, 0.1539f, 1.0311f, 0.317f)
            path.reflectiveCurveToRelative(0.5381f, 0.3683f, 0.7314f, 0.6157f)
            path.reflectiveCurveToRelative(0.3279f, 0.5299f, 0.4037f, 0.8475f)
            path.curveToRelative(0.0826f, 0.3124f, 0.1026f, 0.6413f, 0.0602f, 0.9867f)
            path.curveToRelative(-0.0431f, 0.3514f, -0.1429f, 0.6716f, -0.2993f, 0.9607f)
            path.curveToRelative(-0.1556f, 0.2831f, -0.3575f, 0.5243f, -0.6057f, 0.7236f)
            path.curveToRelative(-0.2474f, 0.1933f, -0.534f, 0.3364f, -0.8597f, 0.4294f)
            path.curveToRelative(-0.325f, 0.087f, -0.6781f, 0.1072f, -1.0593f, 0.0604f)
            path.curveToRelative(-0.3871f, -0.0476f, -0.7278f, -0.1529f, -1.0221f, -0.316f)
            path.curveToRelative(-0.2883f, -0.1623f, -0.5292f, -0.3672f, -0.7225f, -0.6146f)
            path.reflectiveCurveToRelative(-0.3312f, -0.5273f, -0.4137f, -0.8397f)
            path.curveToRelative(-0.0759f, -0.3176f, -0.0926f, -0.6491f, -0.0502f, -0.9945f)
            PathHelpers.appendSegment(path, 36.9377f, 13.3721f, 37.572f, 13.4499f)
            path.lineTo(37.4239f, 14.6559f)
            path.lineTo(36.7896f, 14.578f)
            path.lineTo(36.556f, 16.4807f)
            path.curveToRelative(-0.0197f, 0.1608f, -0.0009f, 0.278f, 0.0566f, 0.3515f)
            path.curveToRelative(0.0582f, 0.0676f, 0.1528f, 0.1095f, 0.2838f, 0.1256f)
            path.lineToRelative(0.2412f, 0.0296f)
            path.lineToRelative(-0.1481f, 1.2059f)
            path.curveToRelative(-0.0558f, 0.0113f, -0.1171f, 0.0189f, -0.1841f, 0.0227f)
            path.curveToRelative(-0.061f, 0.0046f, -0.1366f, 0.0044f, -0.2266f, -0.0006f)
            path.curveToRelative(-0.0908f, 0.001f, -0.1987f, -0.0062f, -0.3238f, -0.0216f)
            path.curveToRelative(-0.4586f, -0.0563f, -0.7841f, -0.2111f, -0.9767f, -0.4645f)
            path.curveToRelative(-0.1925f, -0.2533f, -0.2636f, -0.5855f, -0.2131f, -0.9964f)
            path.lineToRelative(0.2862f, -2.3315f)
            path.lineToRelative(-0.4198f, -0.0515f)
            path.lineToRelative(0.1481f, -1.206f)
            path.lineToRelative(0.4198f, 0.0516f)
            path.lineToRelative(0.0932f, -0.7593f)
            path.lineToRelative(1.4382f, 0.1766f)
            path.close()
            path.moveTo(39.5998f, 16.5824f)
            path.lineTo(38.1527f, 16.4047f)
            PathClosers.appendClosing(path, 38.6737f, 12.1616f, 40.1208f, 12.3393f)
            path.moveTo(38.6351f, 18.5314f)
            path.curveToRelative(-0.1191f, -0.0146f, -0.2293f, -0.0524f, -0.3307f, -0.1132f)
            path.curveToRelative(-0.1021f, -0.0548f, -0.19f, -0.1261f, -0.2639f, -0.2137f)
            path.curveToRelative(-0.0672f, -0.0929f, -0.1184f, -0.1929f, -0.1536f, -0.3f)
            path.curveToRelative(-0.0285f, -0.1123f, -0.0355f, -0.228f, -0.0208f, -0.3471f)
            path.curveToRelative(0.0299f, -0.2442f, 0.1385f, -0.4394f, 0.3258f, -0.5857f)
            path.curveToRelative(0.1931f, -0.1455f, 0.4118f, -0.2033f, 0.656f, -0.1733f)
            path.curveToRelative(0.2382f, 0.0292f, 0.4304f, 0.1375f, 0.5767f, 0.3247f)
            path.reflectiveCurveToRelative(0.2044f, 0.4029f, 0.1744f, 0.6471f)
            path.curveToRelative(-0.0146f, 0.1191f, -0.0523f, 0.2293f, -0.1131f, 0.3307f)
            path.curveToRelative(-0.0541f, 0.0961f, -0.125f, 0.1811f, -0.2127f, 0.2549f)
            path.curveToRelative(-0.0869f, 0.068f, -0.1865f, 0.1162f, -0.2988f, 0.1447f)
            path.curveToRelative(-0.1071f, 0.0352f, -0.2202f, 0.0455f, -0.3393f, 0.0309f)
            path.close()
            // The contour path is added after the background, so it is drawn on top.
            VectorBuilder.addPath(builder, path.nodes, 0, textFill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
            return builder.build().also { jackpotIcon = it }
        }

        /**
         * Gets the HandlesViewModel from owner's ViewModelStore under a fixed key, with
         * HandlesFactory and the owner's default extras supplied for creation. Because the key is
         * fixed, calls against the same store share one instance and thus one handles map.
         */
        @JvmStatic
        fun handlesViewModel(owner: StoreOwner): HandlesViewModel {
            val factory = HandlesFactory()
            val extras = ExtrasDefaults.of(owner)
            val store = owner.viewModelStore()
            return ViewModelProviderRef(store, factory, extras)
                .get(HandlesViewModel::class, "androidx.lifecycle.internal.SavedStateHandlesVM") as HandlesViewModel
        }

        /**
         * Combines three hashes with the multiplier 31: the serial name with the type-parameter
         * array, the element serial names in order, and the element kinds in order; a null name or
         * kind counts as 0. The countdown loops visit index count - remaining, which is 0, 1, ...,
         * count - 1. Example: for elements named a and b, namesHash is 31 * (31 + hash(a)) +
         * hash(b).
         */
        @JvmStatic
        fun descriptorHash(descriptor: Descriptor, typeParameters: Array<out Descriptor?>): Int {
            val hashCode =
                31 * descriptor.serialName().hashCode() + Arrays.hashCode(typeParameters)
            var namesHash = 1
            var remaining = descriptor.elementsCount()
            while (remaining > 0) {
                namesHash = 31 * namesHash + (descriptor.elementDescriptor(descriptor.elementsCount() - remaining)
                    .serialName()?.hashCode() ?: 0)
                remaining--
            }

            var kindsHash = 1
            var left = descriptor.elementsCount()
            while (left > 0) {
                kindsHash = 31 * kindsHash + (descriptor.elementDescriptor(descriptor.elementsCount() - left).kind()
                    ?.hashCode() ?: 0)
                left--
            }
            return (hashCode * 31 + namesHash) * 31 + kindsHash
        }
    } // companion object

    /**
     * Writes the content of obj through encoder; writeEntry calls it only with a non-null value.
     */
    abstract fun encode(encoder: EntryWriter, obj: Any)

    /**
     * Gives the name under which writeEntry opens the entry in the sink.
     */
    abstract fun name(): String

    /**
     * Writes value as one named entry; null writes nothing, not even an empty entry. The entry is
     * opened under name(), filled by encode and then committed. use closes it afterwards even when
     * encode throws, and in that case commit is never reached.
     */
    fun writeEntry(sink: OutputSink, value: Any?) {
        if (value == null) {
            return
        }
        sink.open(name()).use {
            encode(it, value)
            it.commit()
        }
    }
}
