/*
 * Gathers unrelated helpers in one singleton: 4x4 matrix inversion, hop-by-hop header filtering,
 * decoding an API response into a Result, channel construction, packed-color and bitmap
 * color-space handling, MessagePack error text, TLS handshake capture, WorkManager spec checks and
 * a set of Compose UI functions. Each UI function follows one pattern. It opens a restart group,
 * folds per-parameter change flags into a dirty mask, then either emits layout nodes or skips to
 * the group end, and finally stores a restart block that calls it again with the same arguments.
 * Remembered values are read and written in call order through rememberedValue and
 * updateRememberedValue, so that order must stay the same on every composition. The mutable
 * arrowBackIcon field caches what buildArrowBackIcon builds, and readFailure and writeFailure both
 * build their exception text through serializationFailure.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.ui.node.LayoutNode
import androidx.work.impl.WorkDatabase
import coil.compose.AsyncImagePainter
import com.welretor.kotlinx.serialization.msgpack.exceptions.MsgPackSerializationException
import com.zenromex.client.core.UnpackError
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNUSED_PARAMETER", "unused", "UNCHECKED_CAST")
object ArrowBackIcons {

    /** Cached "Filled.ArrowBack" icon, built on first use. */
    @JvmField
    var arrowBackIcon: VectorIcon? = null

    @JvmField
    var sharedState: SharedState? = null

    @JvmField
    val firstToken = Token()

    @JvmField
    val secondToken = Token()

    @JvmField
    val thirdToken = Token()

    @JvmField
    val fourthToken = Token()

    @JvmField
    val fifthToken = Token()

    @JvmField
    val staticContent = ComposableBlock(-494620946, false, StaticLambda(17.toByte()))

    @JvmField
    val primaryLambda = SharedLambda(27.toByte())

    @JvmField
    val secondaryLambda = SharedLambda(28.toByte())

    /**
     * Holds ten entries, 10^0 through 10^9; 10^9 is the largest power of ten that fits in an Int,
     * so index n gives 10^n for n in 0..9.
     */
    @JvmField
    val powersOfTen = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

    /**
     * Used as the shape argument of the background modifiers in HeaderScreen (the dimming overlay)
     * and SectionTitle (the accent chip).
     */
    @JvmField
    val backgroundShape = PresetShape(2.toByte())

    @JvmField
    val presetMapper = PresetMapper(8.toByte())

    @JvmField
    val firstKeyedLambda = KeyedLambda(13.toByte())

    @JvmField
    val secondKeyedLambda = KeyedLambda(0.toByte())

    /** Inverts a 4x4 matrix; returns false and leaves [destination] untouched when it is singular. */
    @JvmStatic
    fun invertMatrix(source: FloatArray, destination: FloatArray): Boolean {
        // Both arrays must hold at least 16 floats. Otherwise nothing is read or written and the
        // result is false, the same as for a singular matrix.
        if (source.size >= 16 && destination.size >= 16) {
            // The sixteen inputs are copied into locals first, so the result is correct even when
            // source and destination are the same array, because every read happens before the
            // first write.
            val m00 = source[0]
            val m01 = source[1]
            val m02 = source[2]
            val m03 = source[3]
            val m10 = source[4]
            val m11 = source[5]
            val m12 = source[6]
            val m13 = source[7]
            val m20 = source[8]
            val m21 = source[9]
            val m22 = source[10]
            val m23 = source[11]
            val m30 = source[12]
            val m31 = source[13]
            val m32 = source[14]
            val m33 = source[15]
            // The b values are the six 2x2 minors of the first two rows (b00..b05) and the six of
            // the last two rows (b06..b11). The determinant and every cofactor below are built
            // from these twelve products, so each minor is computed once.
            val b00 = m00 * m11 - m01 * m10
            val b01 = m00 * m12 - m02 * m10
            val b02 = m00 * m13 - m03 * m10
            val b03 = m01 * m12 - m02 * m11
            val b04 = m01 * m13 - m03 * m11
            val b05 = m02 * m13 - m03 * m12
            val b06 = m20 * m31 - m21 * m30
            val b07 = m20 * m32 - m22 * m30
            val b08 = m20 * m33 - m23 * m30
            val b09 = m21 * m32 - m22 * m31
            val b10 = m21 * m33 - m23 * m31
            val b11 = m22 * m33 - m23 * m32
            // Expanding, det = b00*b11 - b01*b10 + b02*b09 + b03*b08 - b04*b07 + b05*b06. For the
            // identity matrix b00 = 1 and b11 = 1 and all other minors are 0, so det = 1.
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
            // This is an exact comparison: a nearly singular matrix with a tiny nonzero det is
            // still inverted and gives very large entries. A NaN det passes this test, so the
            // output is filled with NaN.
            if (det != 0.0f) {
                val invDet = 1.0f / det
                // Each entry is one cofactor of the adjugate times 1/det. For the identity,
                // destination[0] = (m13*b09 + m11*b11 - m12*b10) * 1 = 1*1 = 1, and off-diagonal
                // entries come out 0.
                destination[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet
                destination[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet
                destination[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet
                destination[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet
                // negM10 and negM30 are each used in two entries (indices 4 and 12, and 6 and 14),
                // so the negation is taken once and reused.
                val negM10 = -m10
                destination[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet
                destination[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet
                val negM30 = -m30
                destination[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet
                destination[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet
                destination[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet
                destination[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet
                destination[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet
                destination[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet
                destination[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet
                destination[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet
                destination[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet
                destination[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet
            }
            // Returns true exactly when the entries were written. This includes the NaN-det case,
            // because NaN == 0 is false.
            return !(det == 0.0f)
        }
        // Reached only when an array has fewer than 16 elements.
        return false
    }

    /** Runs [action]; a failure other than [cause] gets [cause] attached as suppressed before it is rethrown. */
    @JvmStatic
    suspend fun invokeSafely(collector: FlowSink, action: TriFunction, cause: Throwable?) {
        // The action gets the raw continuation, so it may return COROUTINE_SUSPENDED and resume
        // later, or return a value at once. Both cases go through this same try block.
        try {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                action.invoke(collector, cause, continuation)
            }
        } catch (e: Throwable) {
            // The identity check keeps cause from being attached to itself when the action
            // rethrows the very cause it was given. A null cause leaves the exception untouched.
            if (cause != null && cause !== e) {
                Throwables.addSuppressed(e, cause)
            }
            // The exception is always rethrown; this function only adds context to it and never
            // swallows a failure.
            throw e
        }
    }

    /** Returns false for hop-by-hop headers. */
    @JvmStatic
    fun isEndToEnd(name: String?): Boolean {
        // Each comparison ignores case, so "connection" and "CONNECTION" both count as hop-by-hop.
        // A null name matches none of the eight names, so the result is true.
        return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
            !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
            !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
            !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)
    }

    /**
     * Runs as a chain of Result stages: request, then decode, then filter. A stage runs only when
     * the one before it succeeded. The first failure is passed through unchanged to the caller.
     */
    @JvmStatic
    suspend fun loadGroups(client: ApiClient, id: Long): Result<List<ResultGroup>> {
        // The request is built from id, and execute returns a Result that wraps the raw response
        // on success.
        var result: Result<Any?> = client.execute(RequestLambda(6.toByte(), id))
        // The request stage's failure is not touched here; it falls through both stages and is
        // returned as is.
        if (result.isSuccess) {
            result = try {
                val response = result.getOrThrow() as ApiResponse
                val decoded: Any? = try {
                    // A response without a content type cannot be decoded. It raises
                    // IllegalStateException, which the catch below wraps in UnpackError.
                    val contentType = SharedUtils.contentType(response)
                        ?: throw IllegalStateException("No content type specified")
                    // MessagePack is checked first, and JSON is the only other format accepted.
                    // Any other media type ends in "Unsupported content type".
                    if (contentType.matches(MsgPackCodec.contentType())) {
                        val bytes = RuntimeUtils.readBytes(response) as ByteArray
                        MsgPackCodec.decode(bytes, ApiEnvelope.serializer())
                    } else {
                        if (!contentType.matches(MediaTypes.json)) {
                            throw IllegalStateException("Unsupported content type")
                        }
                        val text = Extensions.readText(response, Charsets.UTF_8) as String
                        // The JSON body is read fully as UTF-8 text before parsing, and parsing
                        // runs inside withContext on the codec's decode context.
                        ComposeHelpers.withContext(MsgPackCodec.decodeContext(), ParseLambda(text, null, 12.toByte()))
                    }
                } catch (e: Throwable) {
                    // Every decode failure is printed with the response and its stack trace before
                    // it is rethrown as UnpackError. The outer catch then turns it into
                    // Result.failure, so callers never see the exception thrown.
                    println("Can't deserialize response: $response")
                    e.printStackTrace()
                    // UnpackError keeps both the response and the original exception, so the
                    // failing payload can be inspected later.
                    throw UnpackError(response, e)
                }
                Result.success(decoded)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        // Entered only when decoding produced an ApiEnvelope. A failed cast inside lands in the
        // catch and becomes a failure.
        if (result.isSuccess) {
            result = try {
                // Each group is rebuilt with its header, entries and flag kept as they are. Only
                // its item list is filtered: elements that are UnsupportedItem are dropped, and
                // all others keep their order. An envelope with no groups gives an empty list.
                val envelope = result.getOrThrow() as ApiEnvelope
                Result.success(
                    envelope.items.map { group ->
                        ResultGroup(group.header, group.entries, group.flag, group.items.filterNot { it is UnsupportedItem })
                    }
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        // The cast is unchecked. On success the value is the filtered list; on failure the Result
        // carries only the exception, so the element type does not matter.
        return result as Result<List<ResultGroup>>
    }

    @JvmStatic
    fun rememberChildContext(composer: UiComposer): ChildContext {
        val comp = composer as UiComposerImpl
        // The movable group must be closed by the endGroup at the end of this function. Any early
        // return in between would leave the composer's group stack unbalanced.
        comp.startMovableGroup(206, GroupKeys.reference)
        // While inserting new content, the slot writer is told where the group begins before the
        // first slot is read.
        if (comp.inserting) {
            SlotOps.markGroupStart(comp.slotWriter)
        }
        // The slot either already holds a SlotHolder from an earlier composition or holds
        // something else. Only in the second case is a new ChildContext created.
        val slot = comp.nextSlot()
        var holder: SlotHolder? = if (slot is SlotHolder) slot else null
        if (holder == null) {
            // The new ChildContext captures the composer's key hash, its parameter and source
            // information flags and the composition's observer holder at the moment it is first
            // created.
            holder = IndexedSlotHolder(
                ContextReference(
                    ChildContext(
                        comp,
                        comp.compoundKeyHash,
                        comp.collectingParameterInformation,
                        comp.collectingSourceInformation,
                        comp.composition.observerHolder,
                    )
                ),
                -1,
            )
            // Storing the holder makes later compositions at the same position reuse this context
            // instead of building a new one.
            comp.updateValue(holder)
        }
        val context = (holder.value as ContextReference).context
        val locals = comp.currentLocalMap()
        // The locals map is written on every composition, also when the context is reused, so the
        // child always sees the composition locals current at this point.
        context.localsState.value = locals
        // Closes the movable group opened above, after all of its slots have been read or written.
        comp.endGroup(false)
        return context
    }

    @JvmStatic
    fun rememberHandlerCallback(composer: UiComposer): Function2<Any?, Any?, Any?> {
        // The handler is read from the composition local each time, but it reaches the remembered
        // object only on the first composition at this position.
        val local = HandlerLocals.localHandler
        val comp = composer as UiComposerImpl
        val handler = comp.consume(local) as ActionHandler?
        var slot = comp.rememberedValue()
        // The callback is created once and reused on every later composition, so callers get the
        // same instance each time.
        if (slot === SlotDefaults.empty) {
            slot = HandlerCallback(handler, 7.toByte())
            comp.updateRememberedValue(slot)
        }
        // The remembered value is cast back unchecked; this relies on the slot at this position
        // never holding anything but the callback stored above.
        return slot as Function2<Any?, Any?, Any?>
    }

    @JvmStatic
    fun rememberHandlerAction(composer: UiComposer): TriFunction {
        val local = HandlerLocals.localHandler
        val comp = composer as UiComposerImpl
        val handler = comp.consume(local) as ActionHandler?
        var slot = comp.rememberedValue()
        // Same remember-once pattern as rememberHandlerCallback, storing a HandlerAction built
        // with a different tag byte.
        if (slot === SlotDefaults.empty) {
            slot = HandlerAction(handler, 0.toByte())
            comp.updateRememberedValue(slot)
        }
        return slot as TriFunction
    }

    @JvmStatic
    fun rememberWrappedHandlerCallback(composer: UiComposer): Function2<Any?, Any?, Any?> {
        val local = HandlerLocals.localHandler
        val comp = composer as UiComposerImpl
        val handler = comp.consume(local) as ActionHandler?
        var actionSlot = comp.rememberedValue()
        val empty = SlotDefaults.empty
        // Two remembered slots are used in a fixed order: first the action, then the adapter that
        // wraps it. Swapping or skipping one would pair later compositions with the wrong slot.
        if (actionSlot === empty) {
            actionSlot = HandlerAction(handler, 1.toByte())
            comp.updateRememberedValue(actionSlot)
        }
        val action = actionSlot as TriFunction
        // This second rememberedValue call reads the next slot, not the one just filled.
        var callbackSlot = comp.rememberedValue()
        // The adapter wraps the action read from the first slot. Both objects are created only on
        // the first composition and are stable after that.
        if (callbackSlot === empty) {
            callbackSlot = ActionAdapter(action, 0.toByte())
            comp.updateRememberedValue(callbackSlot)
        }
        return callbackSlot as Function2<Any?, Any?, Any?>
    }

    @JvmStatic
    fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
        var index = fromIndex
        // toIndex is exclusive and fromIndex inclusive. When fromIndex >= toIndex nothing is
        // written, and an index outside the array throws on the first bad write.
        while (index < toIndex) {
            array[index] = null
            index++
        }
    }

    /**
     * The position text is a hex dump of every byte written so far plus their count, for example
     * "Size: 3 bytes" after three bytes. It becomes the "Current position" part of
     * serializationFailure's message.
     */
    @JvmStatic
    fun writeFailure(writer: BufferBuilder, reason: String?): MsgPackSerializationException {
        return serializationFailure(
            writer,
            "Written so far: " + Hex.encode(writer.bytes()) + "\nSize: " + writer.bytes().size + " bytes",
            reason,
        )
    }

    @JvmStatic
    fun rangeToString(array: Array<Any?>, offset: Int, length: Int, collection: BackedCollection): String {
        // Reserves about three characters per element plus the two brackets, as a first-size
        // guess; StringBuilder grows if elements print longer.
        val builder = StringBuilder(length * 3 + 2)
        builder.append("[")
        for (index in 0 until length) {
            if (index > 0) {
                builder.append(", ")
            }
            val element = array[offset + index]
            // An element that is the collection itself prints as "(this Collection)" instead of
            // calling its own toString, which would recurse without end.
            if (element === collection) {
                builder.append("(this Collection)")
            } else {
                builder.append(element)
            }
        }
        // With length 0 the result is "[]". Otherwise elements are separated by ", ", for example
        // "[a, b]".
        return builder.append("]").toString()
    }

    /** The low six bits of a packed color hold its color space id. */
    @JvmStatic
    fun toSupportedColor(color: Long): Long {
        // The id is 0..63 because only six bits are kept. All other bits of the packed color are
        // carried through unchanged on every path below except the fallback ones.
        val spaceId = 0x3fL and color
        val id = spaceId.toInt()
        // Ids 0 through 15 are returned as they are, with no version check and no rewriting.
        if (id <= 15) {
            return color
        }
        // A color space marked unsupported is always converted by the fallback.
        if (id == ColorSpaces.unsupported.id) {
            return UiSupport.toFallbackColor(color)
        }
        // The two BT.2020 HLG and PQ spaces need SDK 34 or later; below that they go to the
        // fallback at the end.
        if (id != ColorSpaces.bt2020Hlg.id && id != ColorSpaces.bt2020Pq.id || Build.VERSION.SDK_INT >= 34) {
            // Oklab additionally needs SDK 36 or later.
            if (id == ColorSpaces.oklab.id && Build.VERSION.SDK_INT < 36) {
                return UiSupport.toFallbackColor(color)
            }
            // The six id bits are replaced with the id minus one. For example, a color with space
            // id 20 that is none of the special spaces comes back with id 19 and all other bits
            // unchanged.
            return (color and 0x3fL.inv()) or (spaceId - 1L)
        }
        return UiSupport.toFallbackColor(color)
    }

    @JvmStatic
    fun toPlatformColor(color: Long): Long {
        val id = (0x3fL and color).toInt()
        // Oklab, CIE XYZ and CIE Lab colors are first converted to sRGB, so the Oklab version
        // check in toSupportedColor never applies to colors that come through this function.
        if (id != ColorSpaces.oklab.id && id != ColorSpaces.cieXyz.id && id != ColorSpaces.cieLab.id) {
            return toSupportedColor(color)
        }
        // After conversion the color carries the sRGB space id, which is then handled by the
        // general rules of toSupportedColor.
        return toSupportedColor(ColorValue.convert(color, ColorSpaces.srgb))
    }

    @JvmStatic
    fun wrapRemoteWorkerSpec(specs: List<*>, spec: WorkSpecRecord): WorkSpecRecord {
        // The three keys are looked up in the spec's input data, and only their presence matters
        // here.
        val hasWorkerName = spec.input.hasKey("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME")
        val hasPackageName = spec.input.hasKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME")
        val hasClassName = spec.input.hasKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME")
        // The spec is rewritten only when both the package and class names are present and the
        // delegating worker name is not. A spec that already has the worker name, or lacks either
        // name, is returned as is.
        if (!hasWorkerName && hasPackageName && hasClassName) {
            val workerClassName = spec.workerClassName
            val builder = WorkDataBuilder(0.toByte())
            val input = spec.input
            // Existing input values are copied first, so the new key is added on top of them and
            // every other entry is kept.
            builder.putAll(input.values)
            // The worker name stored is the spec's own workerClassName.
            builder.values.put(
                "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME",
                workerClassName,
            )
            // The copy replaces the input with the new data, and the trailing mask decides which
            // of the other positional arguments are taken from spec instead.
            return WorkSpecRecord.copy(spec, null, null, builder.build(), 0, 0L, 0, 0, 0L, 0, 33554411)
        }
        // Returns the same instance, so callers can test with identity whether a rewrite happened.
        return spec
    }

    @JvmStatic
    fun loadRegistry(): RegistryLite? {
        // The loader class is looked up through the class loader of this object, so it must be
        // visible to that loader.
        val classLoader = ArrowBackIcons::class.java.classLoader
        if (RegistryLite::class.java == RegistryLite::class.java) {
            val loaderClass: Class<*>? = try {
                // Passing true runs the class's static initializers as soon as it is found.
                Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader)
            } catch (e: ClassNotFoundException) {
                // A missing loader class is not an error; lookup falls through to the list-based
                // path below.
                null
            }
            if (loaderClass != null) {
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw ClassCastException()
                    }
                } catch (e: ReflectiveOperationException) {
                    throw IllegalStateException(e)
                }
                throw NullPointerException()
            }
        }
        val iterator: Iterator<ArrowBackIcons?> = try {
            Arrays.asList(*arrayOfNulls<ArrowBackIcons>(0)).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        val list = ArrayList<RegistryLite>()
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
            } catch (e: ServiceConfigurationError) {
                // A ServiceConfigurationError for one entry is logged at SEVERE and that entry is
                // skipped, so loading continues with the next one.
                Logger.getLogger(RegistryLoader::class.java.name)
                    .logp(
                        Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                        "Unable to load " + RegistryLite::class.java.simpleName, e,
                    )
                continue
            }
            throw NullPointerException()
        }
        // With exactly one registry found, it is returned directly without combining.
        if (list.size == 1) {
            return list[0]
        }
        // When nothing was found the result is null, so callers must handle a missing registry.
        if (list.size == 0) {
            return null
        }
        // Several registries are merged through a static combine(Collection) method found by
        // reflection at run time.
        try {
            return RegistryLite::class.java.getMethod("combine", Collection::class.java).invoke(null, list) as RegistryLite?
        } catch (e: ReflectiveOperationException) {
            // A reflection failure goes to ErrorSupport.rethrow; the null after it is returned
            // only if that call comes back normally.
            ErrorSupport.rethrow(e)
            return null
        }
    }

    /**
     * Wraps the color in a solid fill, so the border is painted with one flat color.
     */
    @JvmStatic
    fun solidBorder(width: Float, color: Long): BorderSpec {
        return BorderSpec(width, SolidFill(color))
    }

    /** Capacity -2 asks for the default buffer size, -1 for a conflated channel. */
    @JvmStatic
    fun createChannel(capacity: Int, defaultsMask: Int, onBufferOverflow: Overflow?): QueueChannel? {
        // capacity and onBufferOverflow are copied so the mask bits can override them without
        // changing the parameters.
        var size = capacity
        var overflow = onBufferOverflow
        // Bit 1 of the mask forces capacity 0, and the capacity argument is then ignored.
        if ((defaultsMask and 1) != 0) {
            size = 0
        }
        // Bit 2 of the mask forces SUSPEND, whatever overflow was passed.
        if ((defaultsMask and 2) != 0) {
            overflow = Overflow.SUSPEND
        }
        // The cases are: -2 default size, -1 conflated, 0 rendezvous, Int.MAX_VALUE unlimited,
        // anything else a fixed buffer of that size.
        if (size != -2) {
            if (size != -1) {
                // A fixed size with SUSPEND gives a plain queue of that size. Any other overflow
                // gives ConflatedQueueChannel with that capacity and overflow, for example size 5
                // with DROP_OLDEST.
                if (size != 0) {
                    if (size != Int.MAX_VALUE) {
                        if (overflow == Overflow.SUSPEND) {
                            return QueueChannel(size, null)
                        }
                        return ConflatedQueueChannel(size, overflow, null)
                    }
                    // An unlimited capacity always gives a plain unlimited queue; the overflow
                    // setting is not consulted.
                    return QueueChannel(Int.MAX_VALUE, null)
                }
                // Capacity 0 with SUSPEND is a rendezvous queue. With any other overflow it
                // becomes a one-slot buffer that applies the requested overflow.
                if (overflow == Overflow.SUSPEND) {
                    return QueueChannel(0, null)
                }
                return ConflatedQueueChannel(1, overflow, null)
            }
            // Conflated means one slot that keeps only the newest value, built as capacity 1 with
            // DROP_OLDEST.
            if (overflow == Overflow.SUSPEND) {
                return ConflatedQueueChannel(1, Overflow.DROP_OLDEST, null)
            }
            // Conflated capacity combined with an explicit non-SUSPEND overflow is reported as an
            // illegal argument.
            Failures.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            return null
        }
        // The default size comes from ChannelDefaults only for SUSPEND; any other overflow gets a
        // single-slot buffer with that policy.
        if (overflow == Overflow.SUSPEND) {
            return QueueChannel(ChannelDefaults.defaultCapacity, null)
        }
        return ConflatedQueueChannel(1, overflow, null)
    }

    /**
     * Shows a header for a details state, a badge icon, rows for the visible items and a refresh
     * indicator. Every value is read from flows collected as state and from values remembered at
     * fixed positions.
     */
    @JvmStatic
    fun DetailsScreen(
        model: DetailsModel,
        itemsState: ObservedState,
        active: Boolean,
        expanded: Boolean,
        onHeaderAction: Function1<Any?, Unit>,
        onItemSecondary: Function1<Any?, Unit>,
        onItemPrimary: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
    ) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(591470795)
        val modelChanged = comp.changed(model)
        // Each parameter owns a three-bit field starting at bit 1, ordered by position. In that
        // field the code 001 means unchanged and 010 means changed. For example, model changed
        // gives 4 (binary 100), unchanged gives 2, and the next field uses 32 or 16.
        val dirty = changed or (if (modelChanged) 4 else 2) or (if (comp.changed(itemsState)) 32 else 16) or
            (if (comp.changedBoolean(active)) 256 else 128) or (if (comp.changedBoolean(expanded)) 2048 else 1024) or
            (if (comp.changedInstance(onHeaderAction)) 16384 else 8192) or
            (if (comp.changedInstance(onItemSecondary)) 131072 else 65536) or
            (if (comp.changedInstance(onItemPrimary)) 1048576 else 524288)
        // 0x92493 keeps bit 0 and the low bit of each of the seven fields. The body is skipped
        // only when every field reads unchanged (equal to 599186) and bit 0 of the dirty value is
        // clear.
        if (comp.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
            // The four flows are collected as state here, so a new emission on any of them causes
            // this scope to compose again.
            val settings = Layouts.collectAsState(model.settingsFlow, comp, 0)
            val details = Layouts.collectAsState(model.detailsFlow, comp, 0)
            val refreshing = Layouts.collectAsState(model.refreshFlow, comp, 0)
            val loading = Layouts.collectAsState(model.loadingFlow, comp, 0)
            // The coroutine scope is created once at this position and reused, so work launched in
            // it is not tied to a single composition pass.
            var scopeSlot = comp.rememberedValue()
            val empty = SlotDefaults.empty
            if (scopeSlot === empty) {
                scopeSlot = UiSupport.createScope(EmptyCoroutineContext, comp)
                comp.updateRememberedValue(scopeSlot)
            }
            val coroutineScope = scopeSlot as UiScope
            var badgeSlot = comp.rememberedValue()
            if (badgeSlot === empty) {
                // The badge flag is a derived state of the details, so it is only recalculated
                // when the details it reads change.
                badgeSlot = DerivedStates.derived(StateSelector(details, 6.toByte()))
                comp.updateRememberedValue(badgeSlot)
            }
            val showBadge = badgeSlot as ObservedState
            // The column node is built in a fixed order: measure policy, locals, key hash, then
            // modifier. The same sequence is repeated for every nested node in this file.
            val columnPolicy = ColumnPolicies.columnPolicy(Layouts.topArrangement, Alignments.start, comp, 0)
            val columnHash = comp.compoundKeyHash.hashCode()
            val columnLocals = comp.currentLocalMap()
            val root = EmptyModifier.instance
            val columnModifier = ComposeRuntime.materializeModifier(comp, root)
            comp.startReusableNode()
            val inserting = comp.inserting
            val factory = LayoutNode.R
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and the setters below update just the values that changed.
            if (inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            val setPolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(comp, columnPolicy, setPolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(comp, columnLocals, setLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            NodeUpdater.set(comp, columnHash, setKeyHash)
            // Runs after the key hash setter so the node's key hash stays in step with the
            // composer's.
            NodeUpdater.syncKeyHash(comp)
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(comp, columnModifier, setModifier)
            // A box nested in the column holds the header and the badge, so the badge can be
            // aligned to the header's top end.
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val boxHash = comp.compoundKeyHash.hashCode()
            val boxLocals = comp.currentLocalMap()
            val boxModifier = ComposeRuntime.materializeModifier(comp, root)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, boxPolicy, setPolicy)
            NodeUpdater.set(comp, boxLocals, setLocals)
            KeyHashes.setCompositeKeyHash(boxHash, comp, setKeyHash, comp)
            NodeUpdater.set(comp, boxModifier, setModifier)
            // Each derived value reads details.value on its own. A null details gives a null title
            // and subtitle and no category.
            val detailsValue = details.value as DetailsState?
            var categoryName: String? = null
            val title: String? = if (detailsValue != null) {
                DetailsFormatter.primaryEntry(detailsValue, settings.value as DisplaySettings?)?.title
            } else {
                null
            }
            val subtitleSource = details.value as DetailsState?
            val subtitle: String? = if (subtitleSource != null) {
                DetailsFormatter.subtitle(subtitleSource, settings.value as DisplaySettings?)
            } else {
                null
            }
            // A null subtitle is shown as an empty string, never as "null".
            val subtitleText = subtitle ?: ""
            val categorySource = details.value as DetailsState?
            val category = categorySource?.category
            // The two branches open replace groups with different keys, so switching between
            // having a category and not having one replaces that part of the slot table instead of
            // mismatching it.
            if (category == null) {
                comp.startReplaceGroup(1065117802)
            } else {
                comp.startReplaceGroup(311453303)
                categoryName = Presenters.categoryName(category, comp)
            }
            comp.endGroup(false)
            // The header text uses the category name, or "" when there is none. The flag term
            // moves active's field (bits 7-9) up by 6 to bits 13-15; for example a changed active
            // flag, 256, becomes 16384, which is inside 0xe000.
            ComposeHelpers.DetailsHeader(
                title, subtitleText, Resources.formattedString(2131821835, arrayOf<Any?>(categoryName ?: ""), comp),
                androidx.compose.foundation.layout.b.b(root, 0.0f, 60.0f, 1), active,
                ComposeRuntime.rememberBlock(650430027, true, ContentBlock(onHeaderAction, model, details, refreshing, 1.toByte()), comp),
                comp, ((dirty shl 6) and 0xe000) or 0x30c00, 0,
            )
            // The badge is drawn only when the screen is active and the derived badge flag is
            // true. Either condition false takes the empty group instead.
            if (active && (showBadge.value as Boolean)) {
                comp.startReplaceGroup(1066228223)
                val icon = IconSupport.badgeIcon()
                val description = Resources.string(comp, 2131821457)
                val topEnd = Alignments.topEnd
                // The icon is aligned to the box's top end and shifted by 23 and -11 from there.
                IconSupport.Icon(
                    icon, description,
                    androidx.compose.foundation.layout.b.s(ComposeHelpers.offset(StackScope.instance.align(root, topEnd), 23.0f, -11.0f), 32.0f),
                    null, null, comp, 0, 120,
                )
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(1066493459)
                comp.endGroup(false)
            }
            // Closes the box node; endGroup(true) marks the end of a node group, not a plain
            // group.
            comp.endGroup(true)
            var selectedSlot = comp.rememberedValue()
            if (selectedSlot === empty) {
                // The selection is derived from itemsState, so rows only change when the derived
                // selection does.
                selectedSlot = DerivedStates.derived(StateSelector(itemsState, 8.toByte()))
                comp.updateRememberedValue(selectedSlot)
            }
            val selectedItems = selectedSlot as ObservedState
            // The initial value depends on expanded: 1 when expanded, 2 when not.
            val countState = RuntimeUtils.rememberIntState(if (expanded) 1 else 2, comp)
            var visibleSlot = comp.rememberedValue()
            if (visibleSlot === empty) {
                // The visible list combines details, the selected items and the count state, and
                // is recalculated only when one of them changes.
                visibleSlot = DerivedStates.derived(VisibleItemsSelector(details, selectedItems, countState, 5.toByte()))
                comp.updateRememberedValue(visibleSlot)
            }
            val visibleItems = visibleSlot as ObservedState
            comp.startReplaceGroup(-332313804)
            // One row is emitted for each visible item in list order. An empty list emits nothing
            // but still opens and closes the group.
            for (item in visibleItems.value as List<DetailItem>) {
                val itemId = item.id
                // The model field (dirty and 0xe) goes to the item state. onItemPrimary's field
                // moves from bits 19-21 down by 3 (1048576 becomes 131072, inside 0x70000), and
                // onItemSecondary's moves from bits 16-18 up by 3 (131072 becomes 1048576, inside
                // 0x380000).
                ItemRows.ItemRow(
                    ItemStates.rememberItemState(model, itemId, comp, dirty and 0xe), null, false, false, null,
                    onItemPrimary, onItemSecondary, null, comp,
                    ((dirty shr 3) and 0x70000) or (0x380000 and (dirty shl 3)), 158,
                )
            }
            comp.endGroup(false)
            // Refreshing and loading are each reduced to a remembered derived Boolean, so the
            // indicator branch depends only on those two flags.
            var refreshingSlot = comp.rememberedValue()
            if (refreshingSlot === empty) {
                refreshingSlot = DerivedStates.derived(StateSelector(refreshing, 9.toByte()))
                comp.updateRememberedValue(refreshingSlot)
            }
            val refreshingState = refreshingSlot as ObservedState
            var loadingSlot = comp.rememberedValue()
            if (loadingSlot === empty) {
                loadingSlot = DerivedStates.derived(StateSelector(loading, 10.toByte()))
                comp.updateRememberedValue(loadingSlot)
            }
            val loadingState = loadingSlot as ObservedState
            // The indicator is shown while either flag is true; when both are false an empty group
            // keeps the slot layout stable.
            if (!(refreshingState.value as Boolean) && !(loadingState.value as Boolean)) {
                comp.startReplaceGroup(-1710907443)
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(-1711337971)
                // A model field of exactly 4 means the model changed in this call.
                val modelDirty = dirty and 0xe
                val refreshAction = RefreshActions.rememberRefreshAction(model, comp, modelDirty)
                // The callback is rebuilt when the model changed, when the refresh action is a new
                // instance or when the coroutine scope is, so it never keeps a stale model, action
                // or scope.
                val invalid = (modelDirty == 4) or (comp.changedInstance(refreshAction) or comp.changedInstance(coroutineScope))
                var callbackSlot = comp.rememberedValue()
                if (invalid || callbackSlot === empty) {
                    callbackSlot = RefreshCallback(refreshAction, coroutineScope, model, 6.toByte())
                    comp.updateRememberedValue(callbackSlot)
                }
                // The indicator receives the derived refreshing state, not the loading one, and
                // the remembered callback.
                RefreshIndicators.RefreshIndicator(refreshingState, null, callbackSlot as Function1<Any?, Unit>, comp, 6, 2)
                comp.endGroup(false)
            }
            // Closes the outer column node opened near the start of the body.
            comp.endGroup(true)
        } else {
            // Taken when nothing changed; all slots up to the group end are kept as they are.
            comp.skipToGroupEnd()
        }
        // The restart scope is null when nothing in this group read observable state. Otherwise
        // the stored block calls this function again with the original arguments and changed
        // value.
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = DetailsScreenRestart(
                model, itemsState, active, expanded, onHeaderAction, onItemSecondary, onItemPrimary, changed,
            )
        }
    }

    /**
     * The bitmap is always created with hasAlpha set to true and a null DisplayMetrics, so no
     * display density is applied to it.
     */
    @JvmStatic
    fun createBitmapImage(width: Int, height: Int, config: Int): BitmapImage {
        val colorSpace = ColorSpaces.srgb
        ComposeRuntime.bitmapConfig(config)
        // The integer config is mapped to a Bitmap.Config through ComposeRuntime.bitmapConfig
        // before the bitmap is created.
        val bitmapConfig = ComposeRuntime.bitmapConfig(config)
        val space: ColorSpace
        if (colorSpace == colorSpace) {
            space = ColorSpace.get(ColorSpace.Named.SRGB)
        } else if (colorSpace == ColorSpaces.aces) {
            space = ColorSpace.get(ColorSpace.Named.ACES)
        } else if (colorSpace == ColorSpaces.acescg) {
            space = ColorSpace.get(ColorSpace.Named.ACESCG)
        } else if (colorSpace == ColorSpaces.adobeRgb) {
            space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        } else if (colorSpace == ColorSpaces.bt2020) {
            space = ColorSpace.get(ColorSpace.Named.BT2020)
        } else if (colorSpace == ColorSpaces.bt709) {
            space = ColorSpace.get(ColorSpace.Named.BT709)
        } else if (colorSpace == ColorSpaces.cieLab) {
            space = ColorSpace.get(ColorSpace.Named.CIE_LAB)
        } else if (colorSpace == ColorSpaces.cieXyz) {
            space = ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        } else if (colorSpace == ColorSpaces.dciP3) {
            space = ColorSpace.get(ColorSpace.Named.DCI_P3)
        } else if (colorSpace == ColorSpaces.displayP3) {
            space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        } else if (colorSpace == ColorSpaces.extendedSrgb) {
            space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        } else if (colorSpace == ColorSpaces.linearExtendedSrgb) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        } else if (colorSpace == ColorSpaces.linearSrgb) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        } else if (colorSpace == ColorSpaces.ntsc1953) {
            space = ColorSpace.get(ColorSpace.Named.NTSC_1953)
        } else if (colorSpace == ColorSpaces.proPhotoRgb) {
            space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        } else if (colorSpace == ColorSpaces.smpteC) {
            space = ColorSpace.get(ColorSpace.Named.SMPTE_C)
        } else {
            val sdk = Build.VERSION.SDK_INT
            var platform: ColorSpace? = if (sdk >= 34) ColorSpaceCompat34.toPlatform(colorSpace) else null
            if (platform == null && sdk >= 36) {
                platform = ColorSpaceCompat36.toPlatform(colorSpace)
            }
            if (platform != null) {
                space = platform
            } else if (colorSpace != null) {
                val name = colorSpace.name
                val whitePoint = colorSpace.whitePoint.toXyz()
                val transfer = colorSpace.transfer
                val parameters: ColorSpace.Rgb.TransferParameters? = if (transfer != null) {
                    ColorSpace.Rgb.TransferParameters(
                        transfer.coefA, transfer.coefB, transfer.coefC, transfer.coefD,
                        transfer.coefE, transfer.coefF, transfer.gamma,
                    )
                } else {
                    null
                }
                val transform = colorSpace.transform
                if (parameters != null) {
                    val primaries = colorSpace.primaries
                    val rgb = ColorSpace.Rgb(name, primaries, whitePoint, parameters)
                    space = if (transform[0].isNaN() || Arrays.equals(rgb.transform, transform)) {
                        rgb
                    } else {
                        ColorSpace.Rgb(name, transform, parameters)
                    }
                } else {
                    val primaries = colorSpace.primaries
                    val oetf = TransferOperator(colorSpace.oetf, 0.toByte())
                    val eotf = TransferOperator(colorSpace.eotf, 1.toByte())
                    space = ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, colorSpace.minValue, colorSpace.maxValue)
                }
            } else {
                space = ColorSpace.get(ColorSpace.Named.SRGB)
            }
        }
        // Bitmap.createBitmap with a ColorSpace argument needs API 26 or later; the result is
        // wrapped so callers use the BitmapImage type.
        val bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig, true, space)
        return BitmapImage(bitmap)
    }

    /** Bits in `defaults` mark the parameters that take their default value. */
    @JvmStatic
    fun VerticalList(
        modifier: UiModifier?,
        state: ListState?,
        contentPadding: Insets?,
        verticalArrangement: VerticalArrangement?,
        horizontalAlignment: HorizontalAlign?,
        flingBehavior: Fling?,
        userScrollEnabled: Boolean,
        overscroll: Overscroll?,
        content: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as UiComposerImpl
        // Bits in defaults: 1 modifier, 2 state, 4 content padding, 8 a boolean slot that is
        // always false here, 0x10 arrangement, 0x20 alignment, 0x80 scroll enabled.
        comp.startRestartGroup(53695811)
        // A defaulted modifier marks its field 011 (or 6), so it counts as unchanged whatever was
        // passed.
        val modifierDefault = defaults and 1
        var dirty: Int
        var modifierValue = modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (comp.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        var stateValue = state
        // A defaulted state is never compared; it is marked unchanged (16) because its value is
        // decided below.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && comp.changed(state)) 32 else 16)
        }
        val paddingDefault = defaults and 4
        var paddingValue = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (comp.changed(contentPadding)) 256 else 128)
        }
        // The fourth field tracks a fixed false value, so after the first pass it normally reads
        // unchanged.
        if ((defaults and 8) != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (comp.changedBoolean(false)) 2048 else 1024)
        }
        var arrangementValue = verticalArrangement
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && comp.changed(verticalArrangement)) 16384 else 8192)
        }
        val alignmentDefault = defaults and 0x20
        var alignmentValue = horizontalAlignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (comp.changed(horizontalAlignment)) 131072 else 65536)
        }
        // The fling field is always marked unchanged (0x80000, code 001 in bits 19-21) when the
        // caller gave no information about it.
        if ((0x180000 and changed) == 0) {
            dirty = dirty or 0x80000
        }
        // The enabled flag uses field bits 22-24, giving 4194304 when unchanged and 8388608 when
        // changed.
        val enabledDefault = defaults and 0x80
        var enabled = userScrollEnabled
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (comp.changedBoolean(userScrollEnabled)) 8388608 else 4194304)
        }
        // The overscroll field (bits 25-27) is likewise marked unchanged when the caller gave no
        // information about it.
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or 0x2000000
        }
        // The content lambda is compared by instance in bits 28-30, so a new lambda object counts
        // as a change even when its code is the same.
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (comp.changedInstance(content)) 536870912 else 268435456)
        }
        val flingValue: Fling?
        val overscrollValue: Overscroll?
        if (comp.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            // Default values are worked out between startDefaults and endDefaults, so the composer
            // can skip that block when the defaults are still valid.
            comp.startDefaults()
            val finalDirty: Int
            // Bit 0 of changed with valid defaults means the previous defaults are reused. The
            // block is skipped and the values passed in are taken as already final.
            if ((changed and 1) != 0 && !comp.defaultsInvalid()) {
                comp.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    dirty = dirty and 0x70.inv()
                }
                // 0xf1c7ffff clears the fling (bits 19-21) and overscroll (bits 25-27) fields,
                // which are filled from the remembered or given values rather than by comparison.
                finalDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
                flingValue = flingBehavior
                overscrollValue = overscroll
            } else {
                // On a fresh defaults pass each bit in defaults swaps in a default: an empty
                // modifier, a remembered list state, zero padding, the top arrangement and start
                // alignment.
                modifierValue = if (modifierDefault != 0) EmptyModifier.instance else modifierValue
                if ((defaults and 2) != 0) {
                    // The new state starts at index 0. Its field is cleared because the remembered
                    // state was not compared against the argument.
                    stateValue = ListStates.rememberListState(0, comp, 0, 3)
                    dirty = dirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    paddingValue = FixedInsets(0.0f, 0.0f, 0.0f, 0.0f)
                }
                if ((defaults and 0x10) != 0) {
                    val top = Layouts.topArrangement
                    dirty = dirty and 0xe000.inv()
                    arrangementValue = top
                }
                if (alignmentDefault != 0) {
                    alignmentValue = Alignments.start
                }
                // The default fling is rebuilt only when the decay spec changes, and otherwise
                // comes back from the remembered slot.
                val decay = DecaySpecs.rememberDecay(comp)
                val decayChanged = comp.changed(decay)
                var flingSlot = comp.rememberedValue()
                if (decayChanged || flingSlot === SlotDefaults.empty) {
                    flingSlot = DefaultFling(decay)
                    comp.updateRememberedValue(flingSlot)
                }
                val fling = flingSlot as DefaultFling
                if (enabledDefault != 0) {
                    enabled = true
                }
                // Overscroll is remembered through Overscrolls on this pass.
                overscrollValue = Overscrolls.rememberOverscroll(comp)
                flingValue = fling
                finalDirty = dirty and 0xf1c7ffff.toInt()
            }
            // Must be paired with startDefaults above before any content is emitted.
            comp.endDefaults()
            // Passes true for vertical. The flags move alignment (bits 16-18) up 12 to bits 28-30,
            // enabled down 3 to bits 19-21, arrangement into bits 1-3 and content into bits 10-12
            // of the second mask; for example content changed, 536870912, becomes 2048.
            UiSupport.LazyListLayout(
                modifierValue, stateValue, paddingValue, true, flingValue, enabled, overscrollValue, alignmentValue,
                arrangementValue, null, null, content, comp,
                (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or (finalDirty and 0x1c00) or
                    ((finalDirty shr 3) and 0x380000) or ((finalDirty shl 12) and 0x70000000),
                ((finalDirty shr 12) and 0xe) or ((finalDirty shr 18) and 0x1c00), 6400,
            )
        } else {
            // When skipping, fling and overscroll keep the values passed in so the restart block
            // below gets them.
            comp.skipToGroupEnd()
            overscrollValue = overscroll
            flingValue = flingBehavior
        }
        // The restart block gets the resolved values, so a restart composes with what was actually
        // used.
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ListRestart(
                modifierValue, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue, enabled,
                overscrollValue, content, changed, defaults, 2.toByte(),
            )
        }
    }

    @JvmStatic
    fun HorizontalList(
        modifier: UiModifier?,
        state: ListState?,
        contentPadding: Insets?,
        horizontalArrangement: HorizontalArrangement?,
        verticalAlignment: VerticalAlign?,
        flingBehavior: Fling?,
        userScrollEnabled: Boolean,
        overscroll: Overscroll?,
        content: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as UiComposerImpl
        // Same structure as VerticalList, but the modifier has no default bit, and fling uses
        // default bit 0x40 with its own field.
        comp.startRestartGroup(-1884325601)
        // The modifier field is compared whenever the caller did not fill it, so a null modifier
        // is treated as a regular value.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (comp.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var stateValue = state
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((defaults and 2) == 0 && comp.changed(state)) 32 else 16)
        }
        val paddingDefault = defaults and 4
        var paddingValue = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (comp.changed(contentPadding)) 256 else 128)
        }
        // The fourth field (bits 10-12) is always marked 011, since the slot it tracks has no
        // argument here.
        var withReverse = dirty or 0xc00
        var arrangementValue = horizontalArrangement
        if ((changed and 0x6000) == 0) {
            withReverse = withReverse or (if ((defaults and 0x10) == 0 && comp.changed(horizontalArrangement)) 16384 else 8192)
        }
        val alignmentDefault = defaults and 0x20
        var alignmentValue = verticalAlignment
        if (alignmentDefault != 0) {
            withReverse = withReverse or 0x30000
        } else if ((0x30000 and changed) == 0) {
            withReverse = withReverse or (if (comp.changed(verticalAlignment)) 131072 else 65536)
        }
        var flingValue = flingBehavior
        // A defaulted fling is not compared and is marked unchanged; a given one is compared by
        // equality.
        if ((0x180000 and changed) == 0) {
            withReverse = withReverse or (if ((defaults and 0x40) == 0 && comp.changed(flingBehavior)) 1048576 else 524288)
        }
        // The enabled field is forced to 011 (0xc00000), and overscroll is marked unchanged
        // (0x2000000) when the caller gave no information about it.
        var fullDirty = 0xc00000 or withReverse
        if ((0x6000000 and changed) == 0) {
            fullDirty = 0x2c00000 or withReverse
        }
        if ((0x30000000 and changed) == 0) {
            fullDirty = fullDirty or (if (comp.changedInstance(content)) 536870912 else 268435456)
        }
        var enabled = userScrollEnabled
        val overscrollValue: Overscroll?
        if (comp.shouldExecute(fullDirty and 1, (0x12492493 and fullDirty) != 306783378)) {
            // Opens the defaults block; on the non-skip path every defaulted argument is replaced
            // before endDefaults.
            comp.startDefaults()
            val finalDirty: Int
            // Reusing the previous defaults clears the fields of the defaulted state, arrangement
            // and fling. 0xf1ffffff then clears the overscroll field at bits 25-27.
            if ((changed and 1) != 0 && !comp.defaultsInvalid()) {
                comp.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    fullDirty = fullDirty and 0x70.inv()
                }
                if ((defaults and 0x10) != 0) {
                    fullDirty = fullDirty and 0xe000.inv()
                }
                finalDirty = (if ((defaults and 0x40) != 0) fullDirty and 0x380000.inv() else fullDirty) and 0xf1ffffff.toInt()
                overscrollValue = overscroll
            } else {
                if ((defaults and 2) != 0) {
                    stateValue = ListStates.rememberListState(0, comp, 0, 3)
                    fullDirty = fullDirty and 0x70.inv()
                }
                if (paddingDefault != 0) {
                    paddingValue = FixedInsets(0.0f, 0.0f, 0.0f, 0.0f)
                }
                if ((defaults and 0x10) != 0) {
                    val start = Layouts.startArrangement
                    fullDirty = fullDirty and 0xe000.inv()
                    arrangementValue = start
                }
                if (alignmentDefault != 0) {
                    alignmentValue = Alignments.top
                }
                // The remembered default fling is used only when bit 0x40 is set, and is rebuilt
                // when the decay spec changes.
                if ((defaults and 0x40) != 0) {
                    val decay = DecaySpecs.rememberDecay(comp)
                    val decayChanged = comp.changed(decay)
                    var flingSlot = comp.rememberedValue()
                    if (decayChanged || flingSlot === SlotDefaults.empty) {
                        flingSlot = DefaultFling(decay)
                        comp.updateRememberedValue(flingSlot)
                    }
                    val fling = flingSlot as DefaultFling
                    fullDirty = fullDirty and 0x380000.inv()
                    flingValue = fling
                }
                overscrollValue = Overscrolls.rememberOverscroll(comp)
                finalDirty = fullDirty and 0xf1ffffff.toInt()
                enabled = true
            }
            // Closes the defaults block on both paths.
            comp.endDefaults()
            // Shifting down by 3 moves fling (bits 19-21) to 16-18 and enabled (22-24) to 19-21,
            // the positions LazyListLayout expects.
            val shifted = finalDirty shr 3
            // Passes false for horizontal. The second mask takes alignment (bits 16-18) to 4-6,
            // arrangement (13-15) to 7-9 and content (28-30) to 10-12.
            UiSupport.LazyListLayout(
                modifier, stateValue, paddingValue, false, flingValue, enabled, overscrollValue, null, null,
                alignmentValue, arrangementValue, content, comp,
                (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or (finalDirty and 0x1c00) or
                    (0x70000 and shifted) or (shifted and 0x380000),
                ((finalDirty shr 12) and 0x70) or ((finalDirty shr 6) and 0x380) or ((finalDirty shr 18) and 0x1c00), 1792,
            )
        } else {
            // On skip, only overscroll needs its passed value; the other restart arguments are
            // still the parameters.
            comp.skipToGroupEnd()
            overscrollValue = overscroll
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ListRestart(
                modifier, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue, enabled,
                overscrollValue, content, changed, defaults, 3.toByte(),
            )
        }
    }

    @JvmStatic
    fun OptionCard(
        option: OptionGroup,
        modifier: UiModifier?,
        onClick: Function1<Any?, Unit>,
        onLongClick: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
    ) {
        val comp = composer as UiComposerImpl
        // Four fields: option at bits 1-3, modifier 4-6, onClick 7-9 and onLongClick 10-12.
        comp.startRestartGroup(-2142129950)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (comp.changed(option)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (comp.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (comp.changedInstance(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (comp.changedInstance(onLongClick)) 2048 else 1024)
        }
        // 0x493 keeps bit 0 and the low bit of each of the four fields, and 1170 means all four
        // read unchanged.
        if (comp.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // The modifier field is moved down 3 to the surface's first slot; a changed modifier,
            // 32, becomes 4. The card content is remembered with the option and both click
            // handlers.
            Layouts.CardSurface(
                modifier, null, CardStyles.cardColors(Theme.colors(comp).cardBackground, 0L, comp, 24576, 14),
                CardStyles.cardElevation(63), null,
                ComposeRuntime.rememberBlock(487326420, true, OptionContent(10.toByte(), option, onClick, onLongClick), comp),
                comp, ((dirty shr 3) and 0xe) or 0x30000, 18,
            )
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            // The restart block keeps the original changed value, not the computed dirty value.
            restartScope.updateBlock = OptionCardRestart(option, modifier, onClick, onLongClick, changed, 9.toByte())
        }
    }

    @JvmStatic
    fun HeaderScreen(
        model: ScreenModel,
        navigator: ScreenNavigator,
        modifier: UiModifier?,
        onBack: Function1<Any?, Unit>,
        onShare: Function1<Any?, Unit>,
        actions: ActionsSlot?,
        composer: UiComposer,
        changed: Int,
    ) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(1180834347)
        // Six fields in order: model, navigator, modifier, onBack, onShare and actions, each
        // compared on every call.
        val dirty = changed or (if (comp.changed(model)) 4 else 2) or (if (comp.changed(navigator)) 32 else 16) or
            (if (comp.changed(modifier)) 256 else 128) or (if (comp.changedInstance(onBack)) 2048 else 1024) or
            (if (comp.changedInstance(onShare)) 16384 else 8192) or (if (comp.changedInstance(actions)) 131072 else 65536)
        // 0x12493 covers bit 0 and the low bit of the six fields, and 74898 means all read
        // unchanged.
        if (comp.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            comp.consume(UiLocals.density) as ScreenDensity?
            val statusBars = LayoutExtras.systemInsets(comp).statusBars
            // The Android context is read from its composition local and handed to the content
            // block below.
            val context = comp.consume(AndroidLocals.context) as Context?
            val header = Layouts.collectAsState(model.headerFlow, comp, 0)
            var headerSlot = comp.rememberedValue()
            if (headerSlot === SlotDefaults.empty) {
                // The header is reduced to a derived state once and then passed, not re-derived,
                // to both the content and navigation blocks.
                headerSlot = DerivedStates.derived(StateSelector(header, 17.toByte()))
                comp.updateRememberedValue(headerSlot)
            }
            val headerState = headerSlot as ObservedState
            // The outer box takes the caller's modifier. All later layers are stacked inside it in
            // order: surface, dimming overlay, column, app bar.
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val boxHash = comp.compoundKeyHash.hashCode()
            val boxLocals = comp.currentLocalMap()
            val boxModifier = ComposeRuntime.materializeModifier(comp, modifier)
            comp.startReusableNode()
            val inserting = comp.inserting
            val factory = LayoutNode.R
            if (inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            val setPolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(comp, boxPolicy, setPolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(comp, boxLocals, setLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            NodeUpdater.set(comp, boxHash, setKeyHash)
            NodeUpdater.syncKeyHash(comp)
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(comp, boxModifier, setModifier)
            val root = EmptyModifier.instance
            val fillWidth = androidx.compose.foundation.layout.b.e(root, 1.0f)
            val boxScope = StackScope.instance
            // The surface is sized to the box through matchParentSize and draws the model's
            // content as the bottom layer.
            Surfaces.Surface(
                boxScope.matchParentSize(fillWidth), null, 0L, 0L, 0.0f, 0.0f, null,
                ComposeRuntime.rememberBlock(-1317830708, true, ScreenContent(model, 7.toByte()), comp), comp, 12582912, 126,
            )
            val overlayModifier = boxScope.matchParentSize(androidx.compose.foundation.layout.b.e(root, 1.0f))
            val black = ColorValue.black
            // A 20% black layer over the whole box darkens the surface beneath it.
            LayoutExtras.Spacer(comp, Backgrounds.background(overlayModifier, ColorValue.withAlpha(0.2f, black), ArrowBackIcons.backgroundShape))
            val columnModifier = androidx.compose.foundation.layout.b.e(root, 1.0f)
            val columnPolicy = ColumnPolicies.columnPolicy(Layouts.topArrangement, Alignments.start, comp, 0)
            val columnHash = comp.compoundKeyHash.hashCode()
            val columnLocals = comp.currentLocalMap()
            val materializedColumn = ComposeRuntime.materializeModifier(comp, columnModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, columnPolicy, setPolicy)
            NodeUpdater.set(comp, columnLocals, setLocals)
            KeyHashes.setCompositeKeyHash(columnHash, comp, setKeyHash, comp)
            NodeUpdater.set(comp, materializedColumn, setModifier)
            // The value given is the status bar's top inset converted to dp plus 64; for example a
            // 24 dp inset gives 88.
            val gradientModifier = androidx.compose.foundation.layout.b.g(
                androidx.compose.foundation.layout.b.e(root, 1.0f),
                IconSupport.toDp(comp, statusBars.insets().top) + 64.0f,
            )
            val transparent = ColorValue.transparent
            // The gradient goes from 20% black at the start to fully transparent at 70% of its
            // length and stays transparent after that.
            val gradientStops = arrayOf(
                Pair(0.0f, ColorValue(ColorValue.withAlpha(0.2f, black))),
                Pair(0.7f, ColorValue(transparent)),
            )
            LayoutExtras.Spacer(comp, Backgrounds.brushBackground(gradientModifier, Alignments.verticalGradient(gradientStops), null, 6))
            val contentColor = ContentLocals.contentColor
            // The primary text color is provided as the content color, so the screen block's text
            // and icons inherit it by default.
            ComposeHelpers.ProvideLocal(
                ComposeSupport.provides(Theme.colors(comp).palette.primaryText, contentColor),
                ComposeRuntime.rememberBlock(-706012185, true, ScreenBlock(navigator, headerState, onBack, model, context, onShare), comp),
                comp, 56,
            )
            // Closes the column node that holds the gradient and the provided content.
            comp.endGroup(true)
            val titleContent = UiSupport.titleContent
            val actionsBlock = ComposeRuntime.rememberBlock(1675989163, true, ScreenContent(actions, 8.toByte()), comp)
            val navigationBlock = ComposeRuntime.rememberBlock(104276514, true, NavigationBlock(headerState, model, navigator, 2.toByte()), comp)
            // The app bar has a transparent container and primary-text colors for its content, and
            // is drawn last so it sits above every other layer.
            AppBars.AppBar(
                titleContent, null, actionsBlock, navigationBlock, 0.0f, null,
                AppBarColors.colors(transparent, 0L, Theme.colors(comp).palette.primaryText, 0L, Theme.colors(comp).palette.primaryText, comp, 42),
                null, comp, 3462, 178,
            )
            // Closes the outer box node.
            comp.endGroup(true)
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ScreenBlock(model, navigator, modifier, onBack, onShare, actions, changed, 1.toByte())
        }
    }

    @JvmStatic
    fun PlaceholderRow(modifier: UiModifier?, palette: Palette, composer: UiComposer, changed: Int) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(-2141376956)
        // Two fields, modifier and palette, both compared on every call; 0x13 keeps bit 0 and
        // their low bits.
        val dirty = (if (comp.changed(modifier)) 4 else 2) or changed or (if (comp.changed(palette)) 32 else 16)
        if (comp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The three cells are spaced 24 apart and centered vertically in the row.
            val arrangement = SpacedArrangement(24.0f, false, null)
            val centerVertically = Alignments.centerVertically
            val rowModifier = Paddings.symmetric(modifier, 24.0f, 2.0f)
            val rowPolicy = RowPolicies.rowPolicy(arrangement, centerVertically, comp, 54)
            val rowHash = comp.compoundKeyHash.hashCode()
            val rowLocals = comp.currentLocalMap()
            val materializedRow = ComposeRuntime.materializeModifier(comp, rowModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(LayoutNode.R)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, rowPolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(comp, rowLocals, UiNodeSetters.setLocals)
            NodeUpdater.set(comp, rowHash, UiNodeSetters.setKeyHash)
            NodeUpdater.syncKeyHash(comp)
            NodeUpdater.set(comp, materializedRow, UiNodeSetters.setModifier)
            // The fixed loop runs inside its own replace group, so the three cells share one
            // group.
            comp.startReplaceGroup(-1137696424)
            // Always three cells. Each has weight 1, so they split the row's width equally after
            // spacing.
            for (index in 0 until 3) {
                val cell = androidx.compose.foundation.layout.b.g(WeightModifier(1.0f, true), 24.0f)
                val color = palette.placeholder.color
                val shapes = ShapeLocals.shapes
                LayoutExtras.Spacer(
                    comp,
                    Paddings.symmetric(
                        ComposeHelpers.clip(
                            Backgrounds.background(cell, color, (comp.consume(shapes) as ShapeSet).small),
                            (comp.consume(shapes) as ShapeSet).small,
                        ),
                        16.0f, 2.0f,
                    ),
                )
            }
            // Closes the loop group and then the row node, in that order.
            comp.endGroup(false)
            comp.endGroup(true)
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = RowRestart(4.toByte(), changed, modifier, palette)
        }
    }

    @JvmStatic
    fun SheetHost(model: SheetModel, size: Long, onDismiss: Function0<Unit>, composer: UiComposer, changed: Int) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(1096940494)
        // Three fields: model, size compared as a Long, and onDismiss compared by instance.
        val dirty = changed or (if (comp.changed(model)) 4 else 2) or (if (comp.changedLong(size)) 32 else 16) or
            (if (comp.changedInstance(onDismiss)) 256 else 128)
        // 0x93 covers bit 0 and the low bits of the three fields, and 146 means all unchanged.
        if (comp.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            var sizeSlot = comp.rememberedValue()
            val empty = SlotDefaults.empty
            // The size state is created from size only on the first composition; later changes to
            // size do not reset it, though it can be written from the sheet content.
            if (sizeSlot === empty) {
                sizeSlot = RuntimeUtils.mutableStateOf(PackedSize(size))
                comp.updateRememberedValue(sizeSlot)
            }
            val sizeState = sizeSlot as MutableObservedState
            val packed = (sizeState.value as PackedSize).packed
            val modelDirty = dirty and 0xe
            // The sheet state and offset are both derived from the model and the current packed
            // size.
            val sheetState = Presenters.rememberSheetState(model, packed, comp, modelDirty)
            val offset = SheetOffsets.rememberOffset(model, (sizeState.value as PackedSize).packed, comp)
            val startContent = Backgrounds.rememberStartContent(comp)
            val endContent = Backgrounds.rememberEndContent(comp)
            var visibleSlot = comp.rememberedValue()
            if (visibleSlot === empty) {
                // Visibility is derived from the sheet state, so only changes to what the selector
                // reads trigger a recomposition here.
                visibleSlot = DerivedStates.derived(SheetSelector(sheetState, 4.toByte()))
                comp.updateRememberedValue(visibleSlot)
            }
            val visible = visibleSlot as ObservedState
            // The content block gets the offset, both remembered contents, visibility, the dismiss
            // callback, the model and the size state, so it can read and update the size.
            Sheets.SheetLayout(
                model, (sizeState.value as PackedSize).packed, androidx.compose.foundation.layout.b.c,
                ComposeRuntime.rememberBlock(-765704747, true, SheetContent(offset, startContent, endContent, visible, onDismiss, model, sizeState), comp),
                comp, modelDirty or 0xd80,
            )
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = SheetRestart(model, size, onDismiss, changed, 4.toByte())
        }
    }

    @JvmStatic
    fun LeftToRightContent(
        model: ContentModel,
        onFirst: Function1<Any?, Unit>,
        onSecond: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
    ) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(-1258382656)
        // Fields: model bits 1-3, onFirst bits 7-9, onSecond bits 10-12; the field at bits 4-6 is
        // taken only from changed.
        val dirty = (if (comp.changed(model)) 4 else 2) or changed or (if (comp.changedInstance(onFirst)) 256 else 128) or
            (if (comp.changedInstance(onSecond)) 2048 else 1024)
        if (comp.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            var trackerSlot = comp.rememberedValue()
            if (trackerSlot === SlotDefaults.empty) {
                // One tracker is created per position and shared with the content block across
                // compositions.
                trackerSlot = InteractionTracker()
                comp.updateRememberedValue(trackerSlot)
            }
            val tracker = trackerSlot as InteractionTracker
            val directionLocal = UiLocals.layoutDirection
            // The direction in effect before the override is read first and handed to the content
            // block, while the content itself runs under left-to-right.
            val direction = comp.consume(directionLocal) as LayoutDir?
            ComposeHelpers.ProvideLocal(
                directionLocal.provides(LayoutDir.Ltr),
                ComposeRuntime.rememberBlock(256823168, true, DirectionalContent(tracker, model, direction, onFirst, onSecond), comp),
                comp, 56,
            )
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = PagerRestart(5.toByte(), changed, model, onFirst, onSecond, false)
        }
    }

    @JvmStatic
    fun OptionsSection(
        title: String,
        options: List<*>,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: UiModifier?,
        horizontalPadding: Float,
        footer: OptionItem?,
        showTitle: Boolean,
        onClick: Function1<Any?, Unit>,
        onLongClick: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        val setModifier = UiNodeSetters.setModifier
        val setKeyHash = UiNodeSetters.setKeyHash
        val setLocals = UiNodeSetters.setLocals
        val setPolicy = UiNodeSetters.setMeasurePolicy
        val start = Alignments.start
        val top = Layouts.topArrangement
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(766753832)
        // Fields in order: title, options, isFirst, isLast, modifier, horizontalPadding, footer,
        // showTitle, onClick and onLongClick, at bits 1-3 through 28-30.
        var dirty = (if (comp.changed(title)) 4 else 2) or changed or (if (comp.changed(options)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (comp.changedBoolean(isFirst)) 256 else 128)
        }
        var withModifier = (if ((changed and 0xc00) == 0) dirty or (if (comp.changedBoolean(isLast)) 2048 else 1024) else dirty) or
            (if (comp.changed(modifier)) 16384 else 8192)
        // Default bit 0x20 marks the padding as default; its field is then set to 011 and the
        // value becomes 16.
        val paddingDefault = defaults and 0x20
        if (paddingDefault != 0) {
            withModifier = withModifier or 0x30000
        } else if ((changed and 0x30000) == 0) {
            withModifier = withModifier or (if (comp.changedFloat(horizontalPadding)) 131072 else 65536)
        }
        val withFooter = withModifier or (if (comp.changed(footer)) 1048576 else 524288)
        // Default bit 0x80 marks showTitle as default, which resolves to true.
        val showTitleDefault = defaults and 0x80
        val withTitle = if (showTitleDefault != 0) {
            withFooter or 0xc00000
        } else {
            withFooter or (if (comp.changedBoolean(showTitle)) 8388608 else 4194304)
        }
        // The click handlers are compared by instance at bits 25-27 and 28-30.
        val finalDirty = withTitle or (if (comp.changedInstance(onClick)) 67108864 else 33554432) or
            (if (comp.changedInstance(onLongClick)) 536870912 else 268435456)
        var padding = horizontalPadding
        var showTitleValue = showTitle
        // The body is skipped only when bit 0 is clear and every field reads unchanged.
        if (comp.shouldExecute(finalDirty and 1, (finalDirty and 0x12492493) != 306783378)) {
            if (paddingDefault != 0) {
                padding = 16.0f
            }
            if (showTitleDefault != 0) {
                showTitleValue = true
            }
            val density = comp.consume(UiLocals.density) as ScreenDensity?
            var heightSlot = comp.rememberedValue()
            val empty = SlotDefaults.empty
            if (heightSlot === empty) {
                // The footer height starts at 0 and is remembered, so a measured height survives
                // later compositions.
                heightSlot = RuntimeUtils.mutableStateOf(Dimension(0.0f))
                comp.updateRememberedValue(heightSlot)
            }
            val footerHeight = heightSlot as MutableObservedState
            val columnPolicy = ColumnPolicies.columnPolicy(top, start, comp, 0)
            val columnHash = comp.compoundKeyHash.hashCode()
            val columnLocals = comp.currentLocalMap()
            val columnModifier = ComposeRuntime.materializeModifier(comp, modifier)
            comp.startReusableNode()
            val inserting = comp.inserting
            val factory = LayoutNode.R
            if (inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, columnPolicy, setPolicy)
            NodeUpdater.set(comp, columnLocals, setLocals)
            KeyHashes.setCompositeKeyHash(columnHash, comp, setKeyHash, comp)
            NodeUpdater.set(comp, columnModifier, setModifier)
            val root = EmptyModifier.instance
            // A spacer of the last measured footer height is added above the title only when there
            // is a footer and this is not the first section; otherwise an empty group is used.
            if (footer != null && !isFirst) {
                comp.startReplaceGroup(1757866766)
                LayoutExtras.Spacer(comp, androidx.compose.foundation.layout.b.g(root, (footerHeight.value as Dimension).value))
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(1757930192)
                comp.endGroup(false)
            }
            // The title is shown only when showTitleValue is true, and the title field is passed
            // on as its changed value.
            if (showTitleValue) {
                comp.startReplaceGroup(1757951210)
                SectionTitle(finalDirty and 0xe, comp, null, title)
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(1757987728)
                comp.endGroup(false)
            }
            val paddedModifier = Paddings.symmetricDefault(root, padding, 0.0f, 2)
            val size = options.size
            val accent = comp.consume(SectionStyles.accentColorLocal()) as ColorValue?
            val background: Long
            // With no accent the theme's card background is used; with an accent its color is used
            // instead.
            if (accent == null) {
                comp.startReplaceGroup(610909305)
                background = Theme.colors(comp).cardBackground
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(610908189)
                comp.endGroup(false)
                background = accent.value
            }
            // The section modifier gets isFirst, isLast, the option count, the padding and the
            // background, so it can shape the section by its position in the list.
            val sectionModifier = SectionStyles.sectionModifier(paddedModifier, isFirst, isLast, size, padding, background)
            val sectionPolicy = ColumnPolicies.columnPolicy(top, start, comp, 0)
            val sectionHash = comp.compoundKeyHash.hashCode()
            val sectionLocals = comp.currentLocalMap()
            val materializedSection = ComposeRuntime.materializeModifier(comp, sectionModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(factory)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, sectionPolicy, setPolicy)
            NodeUpdater.set(comp, sectionLocals, setLocals)
            KeyHashes.setCompositeKeyHash(sectionHash, comp, setKeyHash, comp)
            NodeUpdater.set(comp, materializedSection, setModifier)
            comp.startReplaceGroup(-1735608019)
            // One OptionCard is emitted for each option in order. The cast is unchecked, so a
            // non-OptionGroup element fails at this point.
            for (option in options as List<OptionGroup>) {
                val itemModifier = Paddings.symmetricDefault(root, 0.0f, 8.0f, 1)
                // Shifting down by 18 moves onClick (bits 25-27) to 7-9 and onLongClick (28-30) to
                // 10-12. For example onClick changed, 67108864, becomes 256, inside 0x380; 0x30
                // marks the modifier field as unchanged.
                val shifted = finalDirty shr 18
                OptionCard(option, itemModifier, onClick, onLongClick, comp, (shifted and 0x380) or 0x30 or (shifted and 0x1c00))
            }
            comp.endGroup(false)
            comp.endGroup(true)
            // Without a footer only an empty replace group is emitted, so the slot layout stays
            // the same shape.
            if (footer == null) {
                comp.startReplaceGroup(1758608781)
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(1758608782)
                // The height recorder is rebuilt when density changes so that the measured height
                // is converted with the current density.
                val densityChanged = comp.changed(density)
                var recorderSlot = comp.rememberedValue()
                if (densityChanged || recorderSlot === empty) {
                    recorderSlot = HeightRecorder(density, footerHeight, 0.toByte())
                    comp.updateRememberedValue(recorderSlot)
                }
                // The footer column reports its position through the recorder, which writes into
                // footerHeight, the state used by the spacer above.
                val footerModifier = SizeModifiers.onPositioned(root, recorderSlot as Function1<Any?, Unit>)
                val footerPolicy = ColumnPolicies.columnPolicy(top, start, comp, 0)
                val footerHash = comp.compoundKeyHash.hashCode()
                val footerLocals = comp.currentLocalMap()
                val materializedFooter = ComposeRuntime.materializeModifier(comp, footerModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                NodeUpdater.set(comp, footerPolicy, setPolicy)
                NodeUpdater.set(comp, footerLocals, setLocals)
                KeyHashes.setCompositeKeyHash(footerHash, comp, setKeyHash, comp)
                NodeUpdater.set(comp, materializedFooter, setModifier)
                // The footer gets a fixed title from a string resource, not the section title.
                SectionTitle(0, comp, null, Resources.string(comp, 2131821763))
                val footerPadded = Paddings.symmetricDefault(root, padding, 0.0f, 2)
                val footerColumnPolicy = ColumnPolicies.columnPolicy(top, start, comp, 0)
                val footerColumnHash = comp.compoundKeyHash.hashCode()
                val footerColumnLocals = comp.currentLocalMap()
                val materializedFooterColumn = ComposeRuntime.materializeModifier(comp, footerPadded)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                NodeUpdater.set(comp, footerColumnPolicy, setPolicy)
                NodeUpdater.set(comp, footerColumnLocals, setLocals)
                KeyHashes.setCompositeKeyHash(footerColumnHash, comp, setKeyHash, comp)
                NodeUpdater.set(comp, materializedFooterColumn, setModifier)
                // The footer item is wrapped as a single-item OptionGroup so it is drawn with the
                // same OptionCard as the regular options.
                val footerOption = OptionGroup(listOf(footer))
                val itemModifier = Paddings.symmetricDefault(root, 0.0f, 8.0f, 1)
                val shifted = finalDirty shr 18
                OptionCard(footerOption, itemModifier, onClick, onLongClick, comp, (shifted and 0x380) or 0x30 or (shifted and 0x1c00))
                // Closes the footer column, the footer node and the footer group in one call.
                ComposeSupport.endNodeGroups(comp, true, true, false)
            }
            comp.endGroup(true)
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            // The restart block gets the resolved padding and showTitle values together with the
            // original changed and defaults bits.
            restartScope.updateBlock = OptionsSectionRestart(
                title, options, isFirst, isLast, modifier, padding, footer, showTitleValue, onClick, onLongClick, changed, defaults,
            )
        }
    }

    @JvmStatic
    fun LoadingPlaceholder(count: Int, changed: Int, composer: UiComposer, modifier: UiModifier?) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(1525730158)
        // Only the modifier field (bits 4-6) is compared here; count is taken from changed as it
        // stands.
        val dirty: Int = if ((changed and 0x30) == 0) {
            (if (comp.changed(modifier)) 32 else 16) or changed
        } else {
            changed
        }
        if (comp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val contentModifier = UiSupport.screenPadding(modifier)
            val centerHorizontally = Alignments.centerHorizontally
            // The column centers its children horizontally, with the range label on top and the
            // placeholder cards below it.
            val columnPolicy = ColumnPolicies.columnPolicy(Layouts.topArrangement, centerHorizontally, comp, 48)
            val columnHash = comp.compoundKeyHash.hashCode()
            val columnLocals = comp.currentLocalMap()
            val columnModifier = ComposeRuntime.materializeModifier(comp, contentModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(LayoutNode.R)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, columnPolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(comp, columnLocals, UiNodeSetters.setLocals)
            NodeUpdater.set(comp, columnHash, UiNodeSetters.setKeyHash)
            NodeUpdater.syncKeyHash(comp)
            NodeUpdater.set(comp, columnModifier, UiNodeSetters.setModifier)
            // The label always shows the fixed range 8..16.
            val range = IntRange(8, 16)
            val caption = TypeScale.caption
            val root = EmptyModifier.instance
            val rangeModifier = Paddings.each(root, 0.0f, 8.0f, 0.0f, 0.0f, 13)
            UiSupport.RangeLabel(range, caption, rangeModifier, UiSupport.rememberRangeStyle(comp), null, comp, 384, 16)
            comp.startReplaceGroup(1363134611)
            // A count of zero or less emits no cards but still opens and closes the loop group.
            for (index in 0 until count) {
                val colors = CardStyles.cardColors(Theme.colors(comp).cardBackground, 0L, comp, 24576, 14)
                Layouts.CardSurface(
                    Paddings.symmetricDefault(root, 0.0f, 8.0f, 1), null, colors, null, null,
                    PlaceholderContent.cardBody, comp, 196614, 26,
                )
            }
            comp.endGroup(false)
            comp.endGroup(true)
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = PlaceholderRestart(count, changed, modifier)
        }
    }

    @JvmStatic
    fun SectionTitle(changed: Int, composer: UiComposer, modifier: UiModifier?, title: String) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(-391342379)
        // Only the title is compared (field 0). The modifier field is always marked 011 with 0x30.
        val dirty = (if ((changed and 6) == 0) changed or (if (comp.changed(title)) 4 else 2) else changed) or 0x30
        val modifierValue: UiModifier?
        if (comp.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The accent color picks the text color: none uses the theme content color, a light
            // accent uses black text and a dark one white.
            val accent = comp.consume(SectionStyles.accentColorLocal()) as ColorValue?
            val textColor: Long
            if (accent == null) {
                comp.startReplaceGroup(1877104801)
                textColor = Theme.colors(comp).content
                comp.endGroup(false)
            } else if (!Extensions.isDarkColor(accent.value)) {
                comp.startReplaceGroup(1877106042)
                comp.endGroup(false)
                textColor = ColorValue.black
            } else {
                comp.startReplaceGroup(1877106618)
                comp.endGroup(false)
                textColor = ColorValue.white
            }
            val root = EmptyModifier.instance
            val boxModifier = Paddings.each(androidx.compose.foundation.layout.b.e(root, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
            val boxHash = comp.compoundKeyHash.hashCode()
            val boxLocals = comp.currentLocalMap()
            val materializedBox = ComposeRuntime.materializeModifier(comp, boxModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(LayoutNode.R)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, boxPolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(comp, boxLocals, UiNodeSetters.setLocals)
            NodeUpdater.set(comp, boxHash, UiNodeSetters.setKeyHash)
            NodeUpdater.syncKeyHash(comp)
            NodeUpdater.set(comp, materializedBox, UiNodeSetters.setModifier)
            // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
            // device language.
            val upperTitle = title.uppercase()
            val caption = TypeScale.caption
            val textModifier: UiModifier
            // Without an accent the text has a plain modifier. With one it gets a shadowed,
            // rounded chip filled with the accent at 70% alpha and padded 12 and 2.
            if (accent == null) {
                textModifier = root
                modifierValue = textModifier
            } else {
                val shadowed = Resources.shadow(root, 1.0f, Shapes.rounded(50), false, 0L, 0L, 28)
                modifierValue = root
                textModifier = Paddings.symmetric(
                    Backgrounds.background(
                        ComposeHelpers.clip(shadowed, Shapes.rounded(50)),
                        ColorValue.withAlpha(0.7f, accent.value),
                        backgroundShape,
                    ),
                    12.0f, 2.0f,
                )
            }
            // The text is drawn centered in the box with the caption style, using the color chosen
            // above.
            TextViews.Text(
                upperTitle, textModifier, textColor, 0L, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, null,
                caption, comp, 0, 0, 130040,
            )
            comp.endGroup(true)
        } else {
            comp.skipToGroupEnd()
            modifierValue = modifier
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            // modifierValue is the root modifier after composing, or the passed modifier when the
            // body was skipped.
            restartScope.updateBlock = SectionTitleRestart(title, modifierValue, changed)
        }
    }

    @JvmStatic
    fun TournamentRow(
        tournament: Tournament,
        detail: String?,
        modifier: UiModifier?,
        onClick: Function1<Any?, Unit>,
        composer: UiComposer,
        changed: Int,
    ) {
        val comp = composer as UiComposerImpl
        comp.startRestartGroup(174823894)
        // Fields: tournament bits 1-3, detail 4-6 and onClick 10-12; modifier's field is taken
        // only from changed.
        val dirty = changed or (if (comp.changed(tournament)) 4 else 2) or (if (comp.changed(detail)) 32 else 16) or
            (if (comp.changedInstance(onClick)) 2048 else 1024)
        if (comp.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // The click handler is rebuilt when tournament changed (field equals 4) or onClick
            // changed (field equals 2048); detail changes do not rebuild it.
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048)
            var clickSlot = comp.rememberedValue()
            if (invalid || clickSlot === SlotDefaults.empty) {
                clickSlot = ClickHandler(onClick, tournament, 16.toByte())
                comp.updateRememberedValue(clickSlot)
            }
            val clickHandler = clickSlot as Function0<Unit>
            val root = EmptyModifier.instance
            // The clickable modifier comes first and the caller's modifier is appended after it
            // with then.
            val rowModifier = androidx.compose.foundation.b.c(root, false, null, clickHandler, 15).then(modifier)
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowPolicies.rowPolicy(Layouts.startArrangement, centerVertically, comp, 48)
            val rowHash = comp.compoundKeyHash.hashCode()
            val rowLocals = comp.currentLocalMap()
            val materializedRow = ComposeRuntime.materializeModifier(comp, rowModifier)
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(LayoutNode.R)
            } else {
                comp.useNode()
            }
            NodeUpdater.set(comp, rowPolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(comp, rowLocals, UiNodeSetters.setLocals)
            NodeUpdater.set(comp, rowHash, UiNodeSetters.setKeyHash)
            NodeUpdater.syncKeyHash(comp)
            NodeUpdater.set(comp, materializedRow, UiNodeSetters.setModifier)
            // The logo painter is remembered per tournament and drawn with fit scaling inside a
            // framed box.
            val painter: AsyncImagePainter = Presenters.rememberLogoPainter(tournament, comp)
            IconSupport.Image(
                painter, "Tournament logo", LogoModifiers.logoFrame(root, 20.0f, Theme.colors(comp).cardBackground), null,
                ContentScales.fit, 0.0f, null, comp, 24632, 104,
            )
            val name = tournament.name
            val body = TypeScale.body
            val textColor = Theme.colors(comp).palette.primaryText
            // The name takes weight 1 and 8 of start padding, so it fills whatever space the logo,
            // detail and chevron leave.
            TextViews.Text(
                name, Paddings.each(WeightModifier(1.0f, true), 8.0f, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, 0L,
                null, 0L, 2, false, 1, 0, null, body, comp, 0, 24960, 110584,
            )
            // The detail text appears only when detail is non-null, each case in its own replace
            // group.
            if (detail == null) {
                comp.startReplaceGroup(-1476677950)
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(-1476677949)
                val detailColor = Theme.colors(comp).palette.primaryText
                TextViews.Text(
                    detail, Paddings.each(root, 8.0f, 0.0f, 0.0f, 0.0f, 14), detailColor, 0L, null, 0L, null, 0L, 0,
                    false, 1, 0, null, body, comp, 48, 24576, 114680,
                )
                comp.endGroup(false)
            }
            // A chevron icon with the description "Open" closes the row, sized 16 with 4 of start
            // padding.
            IconViews.Icon(
                Glyphs.chevron(), "Open",
                androidx.compose.foundation.layout.b.o(Paddings.each(root, 4.0f, 0.0f, 0.0f, 0.0f, 14), 16.0f),
                Theme.colors(comp).palette.primaryText, comp, 432, 0,
            )
            comp.endGroup(true)
        } else {
            comp.skipToGroupEnd()
        }
        val restartScope = comp.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ContentBlock(2.toByte(), changed, onClick, modifier, tournament, detail)
        }
    }

    @JvmStatic
    fun checkContentUriTriggerWorkersLimit(database: WorkDatabase, configuration: WorkConfig, continuation: WorkChain) {
        // Works as a stack, starting with the given continuation, so every ancestor chain is
        // visited.
        val pending = mutableListOf(continuation)
        var count = 0
        while (!pending.isEmpty()) {
            // Continuations are popped from the end, each work item counts once if its constraints
            // carry at least one content URI trigger, and the continuation's parents are pushed.
            val chain = pending.removeLast()
            val work = chain.work as Iterable<WorkRequestRecord>
            count += work.count { !(it.spec.constraints.contentUriTriggers as Collection<*>).isEmpty() }
            (chain.parents as List<WorkChain>?)?.let { pending.addAll(it) }
        }
        // The database is queried only when the new chains contain at least one content URI
        // worker.
        if (count != 0) {
            // The enqueued count is read in a blocking database call and converted from Number to
            // Int.
            val enqueued = (SharedUtils.performBlocking(database.w().roomDatabase, true, false, CountQuery(4.toByte())) as Number).toInt()
            // At most the configured limit (8 by default) of such workers are allowed in total. For
            // example, with a limit of 8, 6 already enqueued plus 3 new gives 9 > 8, and the enqueue fails.
            val limit = configuration.contentUriTriggerWorkersLimit
            // The comparison is strictly greater than, so exactly reaching the limit is allowed: 6
            // enqueued plus 2 new equals 8, which passes when the limit is 8.
            if (enqueued + count > limit) {
                Failures.illegalArgument(
                    "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit +
                        ";\nalready enqueued count: " +
                        enqueued + ";\ncurrent enqueue operation count: " + count +
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
                )
                // Returns right after reporting the illegal argument, so nothing else runs on this
                // path.
                return
            }
        }
    }

    @JvmStatic
    fun clampToInt(value: Long): Int {
        // Values above Int.MAX_VALUE saturate instead of wrapping; for example 3_000_000_000 gives
        // 2147483647 rather than a negative number.
        if (value > 2147483647L) {
            return Int.MAX_VALUE
        }
        // Values below Int.MIN_VALUE saturate the same way. Anything in range is converted
        // exactly.
        if (value < -2147483648L) {
            return Int.MIN_VALUE
        }
        return value.toInt()
    }

    @JvmStatic
    fun serializationFailure(source: ByteSource, position: String?, reason: String?): MsgPackSerializationException {
        // The message lists the hex of the source's bytes, the reason and the position text, and
        // replaceIndent("") strips the common leading whitespace from every line.
        return MsgPackSerializationException(
            (
                "\n                MsgPack Serialization failure while serializing: " + Hex.encode(source.bytes()) +
                    "\n                Reason: " + reason +
                    "\n                Current position:\n                \n                " + position +
                    "\n                "
                ).replaceIndent("")
        )
    }

    @JvmStatic
    fun readFailure(reader: PackReader, reason: String?): MsgPackSerializationException {
        // The whole reader buffer is shown, not only the bytes read so far.
        val buffer = reader.buffer as ByteArray
        val bytes = buffer.toList()
        // Bytes before the position are shown as hex.
        val before = Hex.encode(bytes.subList(0, reader.position).toByteArray())
        // getOrNull gives null when the position is at or past the end, so the bracket shows
        // "[null]" instead of throwing.
        val current = buffer.getOrNull(reader.position)
        // The start of the trailing bytes is capped at the size, so subList never goes out of
        // range when the position is the last index or beyond.
        val afterStart = reader.position + 1
        val size = bytes.size
        val after = bytes.subList(if (afterStart > size) size else afterStart, bytes.size)
        // The second line holds padding for each index before and after the position, with "} ^^"
        // between them as the marker.
        val padBefore = (0 until reader.position).joinToString("", transform = IndexPadding(12.toByte()))
        val padAfter = (reader.position + 1 until bytes.size).joinToString("", transform = IndexPadding(12.toByte()))
        // The built view is passed as the position argument, so the exception text includes it
        // under "Current position".
        return serializationFailure(
            reader,
            (
                "\n                " + before + "[" + current + "]" + after + "\n                " + padBefore + "} ^^ " +
                    padAfter + "\n                "
                ).replaceIndent(""),
            reason,
        )
    }

    @JvmStatic
    fun equalsNullable(first: Any?, second: Any?): Boolean {
        // Identity is checked first, so two nulls are equal. A null first value with a non-null
        // second gives false, and equals is never called on null.
        return first === second || first != null && first.equals(second)
    }

    @JvmStatic
    fun handshakeOf(session: SSLSession): TlsHandshake? {
        val cipherSuite: String? = session.cipherSuite
        // A session must have a cipher suite, a protocol other than NONE and a known suite name
        // before a handshake is built; every other case is reported and gives null.
        if (cipherSuite != null) {
            // The NULL_WITH_NULL_NULL suites in both TLS and SSL naming mean no cipher was agreed.
            if (cipherSuite != "TLS_NULL_WITH_NULL_NULL" && cipherSuite != "SSL_NULL_WITH_NULL_NULL") {
                val suite = CipherSpec.registry.forJavaName(cipherSuite)
                val protocol: String? = session.protocol
                if (protocol != null) {
                    if ("NONE" != protocol) {
                        val version = TlsVersions.forJavaName(protocol)
                        // An unverified peer gives an empty certificate list instead of an
                        // exception.
                        val peerCertificates = try {
                            ImmutableLists.of(session.peerCertificates)
                        } catch (e: SSLPeerUnverifiedException) {
                            EmptyItems.instance
                        }
                        // Local certificates are copied into an immutable list, while peer
                        // certificates go into a supplier built from the list already read.
                        return TlsHandshake(
                            version, suite, ImmutableLists.of(session.localCertificates),
                            CertificatesSupplier(peerCertificates, 2.toByte()),
                        )
                    }
                    // A protocol of NONE is reported as an I/O failure.
                    SharedLambda.ioFailure("tlsVersion == NONE")
                    return null
                }
                // A null protocol is reported as an illegal state.
                Failures.illegalState("tlsVersion == null")
                return null
            }
            // A NULL cipher suite is reported as an I/O failure, with the suite name in the
            // message.
            SharedLambda.ioFailure("cipherSuite == $cipherSuite")
            return null
        }
        // A null cipher suite is reported as an illegal state.
        Failures.illegalState("cipherSuite == null")
        return null
    }

    @JvmStatic
    fun measuredItem(
        provider: ItemProvider,
        index: Int,
        constraints: Long,
        keys: KeyIndexMap,
        offset: Long,
        animator: ItemAnimator?,
        verticalAlignment: VerticalAlign?,
        layoutDirection: LayoutDir?,
        lane: Int,
        cache: IntObjectCache,
    ): MeasuredItem {
        // The key is looked up for every call, even when the placeables come from the cache.
        val key = keys.keyAt(index)
        // Measured placeables are cached by index, so repeated calls for the same index do not
        // measure again.
        var placeables = cache.get(index) as List<*>?
        if (placeables == null) {
            // Every measurable is measured with the same constraints, and the results keep their
            // order.
            val measurables = provider.measurablesAt(index)
            val size = measurables.size
            val measured = ArrayList<Any?>(size)
            for (position in 0 until size) {
                measured.add((measurables[position] as Measurable).measure(constraints))
            }
            // The cache entry is stored before return, so the next call with this index reuses it.
            cache.set(index, measured)
            placeables = measured
        }
        // Offset, animator, alignment and direction are passed through unchanged, while lane and
        // index come from the arguments.
        return MeasuredItem(index, lane, placeables, offset, key, animator, verticalAlignment, layoutDirection)
    }

    @JvmStatic
    fun buildArrowBackIcon(): VectorIcon {
        // Once built, the same icon is returned on every call.
        val cached = arrowBackIcon
        if (cached != null) {
            return cached
        }
        // The viewport and the default size are both 24 by 24.
        val builder = VectorIconBuilder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidFill(ColorValue.black)
        val path = BufferBuilder(3.toByte())
        // The path goes from (20,11) left to (7.83,11), then diagonally to (13.42,5.41) and
        // (12,4), down to the arrow tip at (4,12) and back out to (12,20).
        path.moveTo(20.0f, 11.0f)
        path.horizontalLineTo(7.83f)
        path.lineToRelative(5.59f, -5.59f)
        path.lineTo(12.0f, 4.0f)
        path.lineToRelative(-8.0f, 8.0f)
        path.lineToRelative(8.0f, 8.0f)
        path.lineToRelative(1.41f, -1.41f)
        path.lineTo(7.83f, 13.0f)
        path.horizontalLineTo(20.0f)
        // After (13.41,18.59) and (7.83,13) it runs right to (20,13) and then up by 2 to (20,11),
        // where close joins it to the start.
        path.verticalLineToRelative(-2.0f)
        path.close()
        // The path is filled with solid black at full alpha.
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 2, 1.0f)
        val icon = builder.build()
        // The built icon is stored so later calls skip building it.
        arrowBackIcon = icon
        return icon
    }

    @JvmStatic
    fun currentKeyHash(composer: UiComposer): Int {
        // Long.hashCode() folds the 64-bit key to 32 bits by XOR-ing its high half into its low
        // half.
        return (composer as UiComposerImpl).compoundKeyHash.hashCode()
    }

    @JvmStatic
    fun currentCompoundKey(composer: UiComposer): Long {
        // Returns the full 64-bit key, unlike currentKeyHash.
        return (composer as UiComposerImpl).compoundKeyHash
    }

    @JvmStatic
    fun invalidApplier() {
        // Always throws; nothing returns normally from this function.
        throw IllegalStateException("Invalid applier")
    }
}
