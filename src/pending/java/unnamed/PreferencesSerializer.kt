/*
 * Implements many small interfaces in one class whose constructor byte picks a branch in the few
 * methods that switch on it. The largest parts map stored preferences between a preference-map
 * proto and a preferences object in readFrom and writeTo, and createDataStore wires a serializer
 * into a file-backed store. Other methods install HTTP client pipeline interceptors, decide
 * whether a response body is logged as text, match TLS sockets and cipher suite names, and emit
 * Compose lines and bars. The only shared mutable state is CipherSuiteEntry.INSTANCES, which
 * registerCipherSuite and forJavaName both read or fill.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import io.ktor.utils.io.charsets.MalformedInputException
import io.sentry.android.core.SentryLogcatAdapter
import java.io.FileInputStream
import java.nio.charset.Charset
import java.time.Instant
import java.util.Locale
import java.util.concurrent.Executor
import javax.net.ssl.SSLSocket

/**
 * Shared implementation of several small interfaces; [variant] selects the behaviour
 * where the implementations differ.
 */
class PreferencesSerializer(@JvmField val variant: Byte) : InstanceProvider, ClearHandler, DataSerializer,
    SocketAdapterFactory, MessageInfoLookup, InstantClock, SpacedArrangement, ContentScaling, ByteCopier,
    ClientHookInstaller, ClientPluginFactory, EqualityPolicy, ComponentCreator {

    /**
     * Always builds variant 24, a value no switch below tests, so such an instance takes the
     * default branch of every switch.
     */
    constructor(owner: VariantOwner) : this(24.toByte())

    /**
     * Preallocated instances, one per variant byte; the byte only changes behaviour where install,
     * computeScaleFactor and toString switch on it.
     */
    companion object {
        @JvmField val VARIANT_1 = PreferencesSerializer(1.toByte())
        @JvmField val CALLBACKS_23 = CallbackVariants(23.toByte())
        @JvmField val FACTORIES_3 = FactoryVariants(3.toByte())
        @JvmField val FACTORIES_4 = FactoryVariants(4.toByte())
        @JvmField val FACTORIES_5 = FactoryVariants(5.toByte())
        @JvmField val FACTORIES_6 = FactoryVariants(6.toByte())
        @JvmField val HANDLERS_15 = HandlerVariants(15.toByte())
        @JvmField val VARIANT_3 = PreferencesSerializer(3.toByte())
        @JvmField val VARIANT_4 = PreferencesSerializer(4.toByte())
        @JvmField val VARIANT_5 = PreferencesSerializer(5.toByte())
        @JvmField val VARIANT_6 = PreferencesSerializer(6.toByte())
        @JvmField val VARIANT_7 = PreferencesSerializer(7.toByte())
        @JvmField val VARIANT_8 = PreferencesSerializer(8.toByte())
        @JvmField val VARIANT_9 = PreferencesSerializer(9.toByte())
        @JvmField val VARIANT_10 = PreferencesSerializer(10.toByte())
        @JvmField val VARIANT_11 = PreferencesSerializer(11.toByte())
        @JvmField val VARIANT_12 = PreferencesSerializer(12.toByte())
        @JvmField val VARIANT_14 = PreferencesSerializer(14.toByte())

        /**
         * Groups the subscriptions by entity, one line per entity.
         */
        @JvmStatic
        fun formatSubscriptionsByEntity(iterable: Iterable<EntitySubscription>): String {
            // groupBy keeps entities in first-seen order and each entity's subscriptions in input
            // order; each group becomes "label: [topic1, topic2]" through List.toString.
            val lines = iterable.groupBy { it.entity() }.map { (key, value) ->
                entityLabel(key) + ": " + value.map { it.topic() }
            }
            // An empty input yields "-" instead of an empty string.
            if (lines.isEmpty()) {
                return "-"
            }
            // The newline-plus-symbol separator goes only between lines, so the first line has no
            // symbol; two entities give "A(1): [x, y]", then a newline, the symbol and "B(2):
            // [z]".
            return lines.joinToString("\n\ud83d\udd14")
        }

        @JvmStatic
        fun entityLabel(entity: EntityRef): String {
            // Matched by equality against freshly built refs, so only these three exact type and
            // id pairs get a fixed name.
            val name: String? = when (entity) {
                TeamRef(44631L) -> "Chelsea"
                TeamRef(5059232L) -> "Barcelona"
                CompetitionRef(426L) -> "Premier League"
                else -> null
            }
            // Any other entity falls back to its type name, so a ref of type TEAM with value 7
            // renders as "TEAM(7)".
            return (name ?: entity.type.name) + "(" + entity.value + ")"
        }

        @JvmStatic
        fun createDataStore(
            serializer: DataSerializer,
            scope: TaskScope,
            produceFile: Function0<*>,
            mask: Int,
        ): DataStoreHandle {
            // The caller's scope is used unless the mask requests the default one.
            var storeScope = scope
            val migrations = EmptyItems.INSTANCE
            // Bit 8 marks the scope as defaulted: IO dispatcher with a supervisor job
            if ((mask and 8) != 0) {
                storeScope = SharedKt.scopeOf(IoDispatcher.INSTANCE + Jobs.supervisorJob())
            }
            // produceFile is only handed to the storage here and is not invoked by this method.
            val storage = FileBackedStorage(serializer, StorageLambdas(14.toByte()), produceFile)
            val corruptionHandler = CorruptionHandlerVariants(0.toByte())
            // The single initializer receives the empty migration list, so no data migrations run
            // before first use.
            val initTasks = listOf(InitializerLambdas(migrations, null, 7.toByte()))
            return DataStoreHandle(storage, initTasks, corruptionHandler, storeScope)
        }

        /**
         * Groups the settings by entity, one line per entity.
         */
        @JvmStatic
        fun formatSettingsByEntity(iterable: Iterable<EntitySetting>): String {
            // Each setting renders as "target: state", so one entity with two settings gives
            // "A(1): [push: ON, mail: OFF]".
            val lines = iterable.groupBy { it.entity() }.map { (key, value) ->
                entityLabel(key) + ": " + value.map { "${it.target()}: ${it.state()}" }
            }
            if (lines.isEmpty()) {
                return "-"
            }
            // Joined with a plain newline, unlike the subscription listing.
            return lines.joinToString("\n")
        }

        @JvmStatic
        fun registerCipherSuite(s: String): CipherSuiteEntry {
            // Always makes a new entry and stores it under s, while forJavaName reuses an existing
            // entry when one is present.
            val suite = CipherSuiteEntry(s)
            CipherSuiteEntry.INSTANCES.put(s, suite)
            return suite
        }
    }

    /**
     * Priority 2 is below 4, so verbose output appears only when the log tag is enabled for that
     * level.
     */
    fun logVerbose(s: String?) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
    }

    /**
     * Priority 5 always passes isLoggable, so this message and its exception always go to the
     * warning-level adapter call.
     */
    fun logError(s: String?, e: Exception?) {
        if (this.isLoggable(5)) {
            SentryLogcatAdapter.w("FirebaseCrashlytics", s, e)
        }
    }

    /**
     * Only message classes get a schema, read from their default instance; reflection or cast
     * failures go to RuntimeErrors.raise and other classes to Errors.illegalArgument.
     */
    override fun messageInfoFor(clazz: Class<*>): MessageSchemaInfo? {
        if (LiteMessage::class.java.isAssignableFrom(clazz)) {
            try {
                return LiteMessage.defaultInstanceOf(clazz.asSubclass(LiteMessage::class.java))
                    .dynamicMethod(3) as MessageSchemaInfo
            } catch (e: Exception) {
                RuntimeErrors.raise("Unable to get message info for " + clazz.name, e)
                return null
            }
        } else {
            Errors.illegalArgument("Unsupported message type: " + clazz.name)
            return null
        }
    }

    /**
     * Returns a fresh array of length bytes starting at offset; System.arraycopy throws
     * IndexOutOfBoundsException when offset plus length exceeds the source.
     */
    override fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    /**
     * Accepts exactly the classes that messageInfoFor resolves instead of rejecting.
     */
    override fun isSupported(clazz: Class<*>): Boolean {
        return LiteMessage::class.java.isAssignableFrom(clazz)
    }

    override fun now(): TimeInstant {
        val instant: Instant = Instant.now()
        return Conversions.toTimeInstant(instant)
    }

    override fun spacing(): Float {
        return 0f
    }

    /**
     * Case-sensitive package-prefix test on the runtime class name; create(socket) below instead
     * walks the superclass chain.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    /**
     * Both sizes pack two floats into a Long, the first in the upper 32 bits and the second in the
     * lower 32, and the result is packed the same way with one factor in both halves.
     */
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        when (variant.toInt()) {
            // Scale so that the source covers the destination
            21 -> {
                // With source 100×50 and destination 200×200 the ratios are 2 and 4, so the
                // larger, 4, is used and the scaled source covers both dimensions.
                val f: Float =
                    Math.max(
                        java.lang.Float.intBitsToFloat((dstSize shr 32).toInt()) / java.lang.Float.intBitsToFloat(
                            (srcSize shr 32).toInt()
                        ),
                        java.lang.Float.intBitsToFloat((dstSize and 0xFFFFFFFFL).toInt()) / java.lang.Float.intBitsToFloat(
                            (srcSize and 0xFFFFFFFFL).toInt()
                        )
                    )
                // The lower half is masked because a negative float's bits sign-extend on toLong
                // and would otherwise overwrite the upper half.
                return java.lang.Float.floatToRawIntBits(f)
                    .toLong() shl 32 or (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L)
            }
            // Only shrink the source when it does not fit
            else -> {
                // Source 100×50 in destination 200×200 fits in both dimensions, so the factor
                // stays 1 and the source is never enlarged.
                return if (java.lang.Float.intBitsToFloat((srcSize shr 32).toInt()) <= java.lang.Float.intBitsToFloat(
                        (dstSize shr 32).toInt()
                    ) && java.lang.Float.intBitsToFloat((srcSize and 0xFFFFFFFFL).toInt()) <= java.lang.Float.intBitsToFloat(
                        (dstSize and 0xFFFFFFFFL).toInt()
                    )
                ) {
                    java.lang.Float.floatToRawIntBits(1f)
                        .toLong() shl 32 or (java.lang.Float.floatToRawIntBits(1f).toLong() and 4294967295L)
                } else {
                    // Reached only when at least one source dimension exceeds the destination; the
                    // factor then comes from Conversions.fillMinDimension.
                    val f2: Float = Conversions.fillMinDimension(srcSize, dstSize)
                    return java.lang.Float.floatToRawIntBits(f2)
                        .toLong() shl 32 or (java.lang.Float.floatToRawIntBits(f2)
                        .toLong() and 4294967295L)
                }
            }
        }
    }

    /**
     * The instance is checked for null before it is returned, so a missing instance surfaces here
     * rather than at a later caller.
     */
    override fun get(): Any {
        val instance = ProvidedInstance.create()
        NullChecks.checkNotNullFromProvides(instance)
        return instance
    }

    override fun getDefaultValue(): Any {
        return MutablePrefs(true)
    }

    override fun getKey(): PluginKey {
        return RequestPlugin.KEY
    }

    /**
     * socketClass keeps the original class for the error message, since clazz moves up the
     * hierarchy.
     */
    override fun create(socket: SSLSocket): PlatformSocketAdapter {
        var clazz: Class<out Any?>? = socket.javaClass
        val socketClass: Class<out Any?> = clazz!!

        // Compares simple names only, so any ancestor named OpenSSLSocketImpl in any package
        // matches; reaching Object without a match throws AssertionError.
        while (clazz!!.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
            if (clazz == null) {
                throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
            }
        }

        // The adapter gets the matching ancestor class, not the socket's own class.
        return ReflectiveSocketAdapter(clazz)
    }

    override fun clear(target: ClearableTarget) {
        target.clear()
    }

    override fun arrange(
        density: ScreenDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDir,
        outPositions: IntArray,
    ) {
        // The boolean passed to placeSpaceAround is true only for non-Ltr directions.
        if (layoutDirection == LayoutDir.Ltr) {
            Placements.placeSpaceAround(totalSize, sizes, outPositions, false)
            return
        } else {
            Placements.placeSpaceAround(totalSize, sizes, outPositions, true)
            return
        }
    }

    /**
     * Expects the RequestPlugin that prepare builds; any other plugin object fails the cast with
     * ClassCastException.
     */
    override fun install(plugin: Any, client: ApiClient) {
        val requestPlugin = plugin as RequestPlugin
        client.pipeline.intercept(PipelinePhases.PRIMARY, PluginInterceptBlock(requestPlugin, null))
    }

    /**
     * Wraps the configuration function; getKey returns the key under which this plugin is known.
     */
    override fun prepare(function: Function1<*, *>): Any {
        return RequestPlugin(function)
    }

    /**
     * Emits a filled bar sized from length and the thickness and coloured with the given colour
     * and shape; the restart group lets the composer skip it or rerun it with the captured
     * arguments.
     */
    fun bar(
        length: Float,
        thickness: Float,
        changed: Int,
        color: Long,
        composer: ComposerRef,
        modifier: UiModifier,
        shape: UiShape,
    ) {
        var barThickness = thickness
        var barColor = color
        val state = composer as ComposerState
        state.startRestartGroup(-1895596205)
        // The modifier's change state is merged with the caller's changed flags before deciding
        // whether the body can be skipped.
        val dirty = (if (state.changed(modifier)) 4 else 2) or changed or 0x6580
        val barShape: UiShape
        // When the body is skipped, the incoming shape is kept so the restarter below still
        // captures a value.
        if (state.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            state.startDefaults()
            // Defaults are applied unless bit 1 of changed is set and defaults are still valid; on
            // that path the passed thickness, colour and shape are replaced by the LineDefaults
            // values.
            if ((changed and 1) != 0 && !state.getDefaultsInvalid()) {
                state.skipToGroupEnd()
                barShape = shape
            } else {
                barThickness = LineDefaults.THICKNESS
                barColor = ColorTokens.resolve(LineDefaults.COLOR_TOKEN, state)
                barShape = LineDefaults.SHAPE
            }
            state.endDefaults()
            // The modifier passes through two layout helpers taking the thickness and the length,
            // then receives the background before being emitted.
            LayoutNodes.emit(
                state,
                SharedKt.background(
                    androidx.compose.foundation.layout.b.n(
                        androidx.compose.foundation.layout.b.j(modifier, barThickness),
                        length
                    ),
                    barColor,
                    barShape
                )
            )
        } else {
            state.skipToGroupEnd()
            barShape = shape
        }
        // A restart scope exists only when the composer may rerun this group; it captures the
        // resolved values, not the incoming ones.
        val scope = state.endRestartGroup()
        if (scope != null) {
            scope.block = BarRestarter(this, modifier, length, barThickness, barColor, barShape, changed)
        }
    }

    /**
     * Fetches the Executor registered under ExecutorQualifier and adapts it to a dispatcher; a
     * non-Executor result fails the cast.
     */
    override fun create(container: ComponentLookup): Any {
        val executor = container.get(QualifiedType(ExecutorQualifier::class.java, Executor::class.java))
        return Dispatching.fromExecutor(executor as Executor)
    }

    override fun install(client: ApiClient, handler: HookHandler) {
        // Variant 9 intercepts in the secondary phase with one hook block; every other variant
        // intercepts in the primary phase with a different block.
        when (variant.toInt()) {
            9 -> {
                val hook = handler as HookFunction
                client.pipeline.intercept(PipelinePhases.SECONDARY, HookBlocks(hook, null, 1.toByte()))
            }
            else -> {
                val hook = handler as HookFunction
                client.pipeline.intercept(PipelinePhases.PRIMARY, HookBlockVariants(hook, null, 4.toByte()))
            }
        }
    }

    /**
     * Always passes false, whatever the layout direction, unlike the overload that takes a
     * LayoutDir.
     */
    override fun arrange(density: ScreenDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        Placements.placeSpaceAround(totalSize, sizes, outPositions, false)
    }

    /**
     * Reports any two values as different, even the same reference.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return false
    }

    /**
     * Draws a line across the modifier's width, using 1.0f, with the resolved thickness and
     * colour; the group and defaults handling match bar.
     */
    fun horizontalLine(modifier: UiModifier, thickness: Float, color: Long, composer: ComposerRef, changed: Int) {
        var lineThickness = thickness
        var lineColor = color
        val state = composer as ComposerState
        state.startRestartGroup(-1498258020)
        // The modifier's change state is merged with the caller's flags; when the check below
        // fails, drawing is skipped and the previous values are reused.
        val dirty = (if (state.changed(modifier)) 4 else 2) or changed or 0xb0
        if (state.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            state.startDefaults()
            // Default thickness and colour replace the arguments unless bit 1 of changed is set
            // and defaults are still valid.
            if ((changed and 1) != 0 && !state.getDefaultsInvalid()) {
                state.skipToGroupEnd()
            } else {
                lineThickness = LineDefaults.THICKNESS
                lineColor = ColorTokens.resolve(LineDefaults.COLOR_TOKEN, state)
            }
            state.endDefaults()
            // The modifier passes through two layout helpers, with 1.0f and the thickness, then
            // gets a background in the plain shape inside a Box.
            Boxes.box(
                SharedKt.background(
                    androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.e(modifier, 1.0f),
                        lineThickness
                    ),
                    lineColor,
                    ShapeConstants.PLAIN
                ),
                state,
                0
            )
        } else {
            state.skipToGroupEnd()
        }
        // The restarter reruns the line with the resolved thickness and colour and the original
        // changed flags.
        val scope = state.endRestartGroup()
        if (scope != null) {
            scope.block = LineRestarter(this, modifier, lineThickness, lineColor, changed)
        }
    }

    /**
     * Maps an incoming proto and its respective data types into Preferences. Valid
     * datatypes are defined by [ValueCase].
     *
     * @param instream The proto that represents the Preferences to be stored.
     *
     * @throws CorruptionException if the incoming proto cannot be parsed or holds an unset value.
     */
    override fun readFrom(instream: FileInputStream): Any? {
        // Parse failures are rethrown as CorruptionException so the store treats the file as
        // corrupt, not as an I/O error.
        val preferencesProto = try {
            PreferenceMapProto.parseFrom(instream)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val mutablePreferences = MutablePrefs(false)
        // Must pass before any set call, since the loop writes into this object.
        mutablePreferences.checkNotFrozen()
        val takeField = preferencesProto.getPreferences()
        // Each proto entry becomes one key named by the map key; the value case picks the Kotlin
        // type stored.
        for ((name, value) in takeField) {
            val key = PrefKey(name)
            when (value.getValueCase()) {
                // A missing or unset value case aborts the whole read rather than skipping the
                // entry.
                null -> { throw CorruptionException("Value case is null.", null) }
                ValueCase.BOOLEAN -> mutablePreferences.set(key, value.getBoolean())
                ValueCase.FLOAT -> mutablePreferences.set(key, value.getFloat())
                ValueCase.INTEGER -> mutablePreferences.set(key, value.getInteger())
                ValueCase.LONG -> mutablePreferences.set(key, value.getLong())
                ValueCase.DOUBLE -> mutablePreferences.set(key, value.getDouble())
                ValueCase.STRING -> mutablePreferences.set(key, value.getString())
                // Repeated strings are collapsed into a Set, so duplicates in the proto appear
                // once.
                ValueCase.STRING_SET ->
                    mutablePreferences.set(
                        key,
                        value.getStringSet().getStrings().toSet()
                    )
                ValueCase.BYTES -> {
                    val byteSequence = value.getBytes()
                    val size = byteSequence.size()
                    val bytes: ByteArray
                    // An empty byte field shares one empty array; otherwise the bytes are copied
                    // into a new array of exactly size bytes.
                    if (size == 0) {
                        bytes = ProtoInternals.EMPTY_BYTE_ARRAY
                    } else {
                        bytes = ByteArray(size)
                        byteSequence.copyTo(bytes, size)
                    }
                    mutablePreferences.set(key, bytes)
                }
                ValueCase.VALUE_NOT_SET -> throw CorruptionException("Value not set.", null)
            }
        }
        // Converted only after every entry is read, so a corrupt entry leaves no partial result.
        return mutablePreferences.toPreferences()
    }

    fun isLoggable(i: Int): Boolean {
        // Priorities 4 and above always pass; lower ones depend on whether the log tag is enabled,
        // so debug (3) and verbose (2) are usually suppressed.
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i)
    }

    override fun toString(): String {
        // Only variants 20 and 16 have fixed names; all others use the default Object string.
        when (variant.toInt()) {
            20 -> return "Empty"
            16 -> return "Arrangement#SpaceAround"
            else -> {
                return super.toString()
            }
        }
    }

    fun logDebug(s: String?) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", s, null)
        }
    }

    /**
     * Maps Preferences and their respective data types into a proto.
     *
     * @param o1 The Preferences to be stored.
     * @param outstream The output the proto is written to.
     *
     * @throws IllegalStateException if the Preferences contain a data type that cannot be
     * mapped into a proto.
     */
    override fun writeTo(o1: Any, outstream: ProtoOutput): Unit? {
        // Reads entries through asMap; a non-MutablePrefs argument fails the cast with
        // ClassCastException.
        val prefMap = (o1 as MutablePrefs).asMap()
        val preferencesProto = PreferenceMapProto.newBuilder()

        // Each entry becomes one proto value under the key's name, chosen by the value's runtime
        // type.
        for ((key, value) in prefMap) {
            val name = key.name
            val wrapper: PreferenceValueProto =
                when (value) {
                    is Boolean -> {
                        val builder = PreferenceValueProto.newBuilder()
                        // copyOnWrite is called before every mutation of a builder's instance, so
                        // messages built earlier are never changed.
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setBoolean(value)
                        builder.build() as PreferenceValueProto
                    }
                    is Float -> {
                        val builder = PreferenceValueProto.newBuilder()
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setFloat(value)
                        builder.build() as PreferenceValueProto
                    }
                    is Double -> {
                        val builder = PreferenceValueProto.newBuilder()
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setDouble(value)
                        builder.build() as PreferenceValueProto
                    }
                    is Int -> {
                        val builder = PreferenceValueProto.newBuilder()
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setInteger(value)
                        builder.build() as PreferenceValueProto
                    }
                    is Long -> {
                        val builder = PreferenceValueProto.newBuilder()
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setLong(value)
                        builder.build() as PreferenceValueProto
                    }
                    is String -> {
                        val builder = PreferenceValueProto.newBuilder()
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setString(value)
                        builder.build() as PreferenceValueProto
                    }
                    is Set<*> -> {
                        val builder = PreferenceValueProto.newBuilder()
                        val stringsBuilder = StringSetProto.newBuilder()
                        stringsBuilder.copyOnWrite()
                        (stringsBuilder.instance as StringSetProto).addAllStrings(value)
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setStringSet(stringsBuilder.build() as StringSetProto)
                        builder.build() as PreferenceValueProto
                    }
                    is ByteArray -> {
                        val builder = PreferenceValueProto.newBuilder()
                        val byteSequence = ByteSequence.copyFrom(value, 0, value.size)
                        builder.copyOnWrite()
                        (builder.instance as PreferenceValueProto).setBytes(byteSequence)
                        builder.build() as PreferenceValueProto
                    }
                    else -> {
                        // Unsupported types go to Errors.illegalState and the method returns null
                        // before anything is written to outstream.
                        Errors.illegalState(
                            "PreferencesSerializer does not support type: ${value.javaClass.name}"
                        )
                        return null
                    }
                }

            // The map builder is re-prepared on each iteration because its instance is mutated
            // once per entry.
            preferencesProto.copyOnWrite()
            (preferencesProto.instance as PreferenceMapProto).mutablePreferences().put(name, wrapper)
        }

        (preferencesProto.build() as PreferenceMapProto).writeTo(outstream)
        // Unit signals that the proto was written; null is returned only on the unsupported-type
        // path.
        return Unit
    }

    /**
     * Decides whether a response body can be logged as text, reading at most the first
     * 1024 bytes to check for binary content.
     */
    suspend fun detectIfBinary(
        t: Long?,
        u: ContentTypeInfo?,
        x: HeaderSet,
        v: ByteChannel,
    ): Any {
        val charset: Charset

        // Any Content-Encoding header skips the body before any byte is read, since the stored
        // bytes are not plain text.
        if (x.contains("Content-Encoding")) {
            return SkippedBody("encoded", t)
        }

        // Text types are read as text with the charset from the response if present
        if (u != null && (u.type == "text" || u.type == "application")) {
            // Lowercased with Locale.ROOT so the subtype lookup does not depend on the device
            // locale.
            val ls = u.subtype.lowercase(Locale.ROOT)
            if (u.type == "text" || ls in ContentTypeSupport.TEXT_SUBTYPES) {
                return TextBody(
                    ChannelReads.readRemaining(v) as ChunkBuffer,
                    ContentTypeSupport.charsetOf(u) ?: Charsets.UTF_8
                )
            }
        }

        // Used only for the 1024-byte probe; text types returned earlier never reach here.
        charset = if (u != null) ContentTypeSupport.charsetOf(u) ?: Charsets.UTF_8 else Charsets.UTF_8

        val sourceChannel = v
        // Reads at most 1024 bytes, enough to judge the content without buffering a large body.
        val tmp = ByteArray(1024)
        val cnt = ChannelReads.readAvailable(sourceChannel, tmp, 1024) as Int

        // Zero bytes, or a negative count from the read, give the empty-body result.
        if (cnt < 1) return EmptyBody.INSTANCE

        val tmpBuffer = ChunkBuffer()
        tmpBuffer.write(tmp, cnt)

        var isBinaryContent = false
        // A decoder error marks the content as binary; an empty string stands in for the text.
        val text =
            try {
                val decoder = charset.newDecoder()
                Decoding.decode(decoder, tmpBuffer)
            } catch (error: MalformedInputException) {
                isBinaryContent = true
                ""
            }

        if (!isBinaryContent) {
            // A replacement character anywhere but at the end marks undecodable bytes
            val lastIndex = text.lastIndex
            // The first 1024 bytes may end partway through a multi-byte character, so a
            // replacement character in the last position alone does not make the body binary.
            for (index in text.indices) {
                if (text[index] == '\ufffd' && index != lastIndex) {
                    isBinaryContent = true
                    break
                }
            }
        }

        // Binary bodies are skipped; the probe bytes are not returned.
        if (isBinaryContent) {
            return SkippedBody("binary", t)
        } else {
            // The probe bytes are written back first because the channel already consumed them,
            // and the rest of the body is appended.
            val bodyBuffer = ChunkBuffer()
            bodyBuffer.write(tmp, cnt)
            val remaining = ChannelReads.readRemaining(v) as BytePacket
            bodyBuffer.writePacket(remaining)
            return TextBody(bodyBuffer, u?.let { ContentTypeSupport.charsetOf(it) } ?: Charsets.UTF_8)
        }
    }

    /**
     * Looks up a cipher suite by name, also under the other of the "TLS_" and "SSL_" prefixes,
     * and registers it under the requested name.
     */
    @Synchronized
    fun forJavaName(s: String): CipherSuiteEntry {
        // Lookups and inserts are serialized by the method's lock.
        val instances = CipherSuiteEntry.INSTANCES
        var suite = instances[s] as CipherSuiteEntry?
        if (suite == null) {
            // A name like "TLS_X" is also tried as "SSL_X" and vice versa; substring(4) drops the
            // four-character prefix, and other names are looked up unchanged.
            suite = instances[
                if (s.startsWith("TLS_", false)) "SSL_" + s.substring(4)
                else if (s.startsWith("SSL_", false)) "TLS_" + s.substring(4)
                else s
            ] as CipherSuiteEntry?
            if (suite == null) {
                // Still unknown after both spellings: a new entry is made for the requested name.
                suite = CipherSuiteEntry(s)
            }
            // Stored under the requested spelling, so the next call with the same name finds it
            // directly.
            instances.put(s, suite)
        }
        return suite
    }
}
