/*
 * Implements many unrelated interfaces in one class, with a few methods choosing their behavior by
 * the byte variant passed at construction. Most interface methods act the same for every variant:
 * byte copying, packed-float scale division, space-between placement, a remote-config lookup, HTTP
 * client plugin setup and console logging. installHook and toString branch on the variant. The
 * companion holds one preallocated instance for each of variants 0–4 and 6–13, and a lazily
 * created shared service locked on TYPE_0. Its helpers also build default crash settings, a web-ad
 * key, a counter data store with a native-library fallback, and a session directory.
 */
package unnamed

import android.content.Context
import com.google.firebase.perf.config.RemoteConfigManager
import java.io.File
import java.io.IOException
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.nio.file.Files
import kotlin.coroutines.f
import org.json.JSONObject

class ByteVariantHandler(val variant: Byte) : ByteRangeSource, f, InstanceProvider, HorizontalArrangement, VerticalArrangement, ScaleComputer, TraceCallbacks, SettingsParser, ClientHookInstaller, ClientPlugin, HttpLogger {

    override fun onStart() {}

    /**
     * Ignores the event logger and always builds variant 25, which matches no branch in
     * installHook or toString, so both take their else cases.
     */
    constructor(eventLogger: EventLogger) : this(25.toByte())

    /**
     * Returns a new array holding exactly length bytes starting at offset; copyInto throws if
     * offset+length passes the source size, and a negative length fails when the array is
     * allocated.
     */
    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        bytes.copyInto(copy, 0, offset, offset+length)
        return copy
    }

    override fun getLabel(): String? {
        return null
    }

    override fun getBytes(): ByteArray? {
        return null
    }

    override fun currentValue(): Float {
        return 0f
    }

    override fun onStop() {

    }

    // Both sizes are packed as two floats (high and low 32 bits); the result packs dst / src per axis.
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Example: src packing (100f, 50f) and dst packing (200f, 25f) give scaleX 2.0 and scaleY
        // 0.5; a zero source component yields Infinity or NaN rather than throwing.
        val scaleX = intBitsToFloat((dstSize shr 32).toInt()) / intBitsToFloat((srcSize shr 32).toInt())
        val scaleY = intBitsToFloat(dstSize.toInt()) / intBitsToFloat(srcSize.toInt())
        // Masking to the low 32 bits stops the sign extension of scaleY's bits from overwriting
        // scaleX in the high half.
        val packed = (floatToRawIntBits(scaleX).toLong() shl 32) or (floatToRawIntBits(scaleY).toLong() and 4294967295L)
        return packed
    }

    /**
     * Fetches the remote config singleton and passes it through ProviderChecks before returning
     * it.
     */
    override fun get(): Any {
        val instance = RemoteConfigManager.getInstance()
        ProviderChecks.checkProvided(instance)
        return instance
    }

    override fun getKey(): PluginKey {
        return SendPlugin.KEY
    }

    override fun onEvent(value: Long, text: String) {

    }

    /**
     * Left-to-right passes false as the last argument, and every other direction passes true.
     */
    override fun arrangeHorizontal(density: LayoutDensity, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDir, outPositions: IntArray) {
        if (layoutDirection == LayoutDir.Ltr) {
            ArrangementPlacement.placeSpaceBetween(totalSize, sizes, outPositions, false)
            return
        }
        ArrangementPlacement.placeSpaceBetween(totalSize, sizes, outPositions, true)
    }

    /**
     * The cast throws ClassCastException for any plugin that is not a SendPlugin.
     */
    override fun install(plugin: Any, client: Client) {
        val sendPlugin = plugin as SendPlugin
        client.sendPipeline.intercept(PipelinePhases.PLUGIN_PHASE, PluginInterceptor(sendPlugin, client, null))
    }

    /**
     * The block's return value is discarded; only the fresh SendPlugin is returned.
     */
    override fun prepare(block: Function1<Any?, Any?>): Any {
        block.invoke(ConfigLambda(26))
        return SendPlugin()
    }

    override fun log(message: String) {
        println("HttpClient: $message")
    }

    override fun installHook(client: Client, handler: HookHandler) {
        // Variant 1 hooks the receive pipeline, variant 10 the send phase, and variant 11 the
        // installed send plugin; every other variant, including 25 from the secondary constructor,
        // goes to the fallback phase. Each cast throws if the handler has the wrong type.
        when(variant) {
            1.toByte() -> {
                val function = handler as Function2<Any?, Any?, Any?>
                client.receivePipeline.intercept(PipelinePhases.RECEIVE_PHASE, HookInterceptor(function, null, 0))
            }
            10.toByte() -> {
                val sendHandler = handler as SendHandler
                client.sendPipeline.intercept(PipelinePhases.SEND_PHASE, HookCallback(1, null, sendHandler))
            }
            11.toByte() -> {
                // Registers on the already installed send plugin instead of a pipeline phase.
                val sendHandler = handler as SendHandler
                val plugin = SendPlugin.PLUGIN
                val pluginsKey = PluginKeys.INSTALLED
                // If either the installed-plugins registry or the send plugin in it is missing, an
                // IllegalStateException is thrown, so install must run on this client before
                // variant 11 hooks in.
                val registry = client.attributes.getOrNull(pluginsKey) as PluginRegistry?
                val installed = registry?.getOrNull(SendPlugin.KEY) ?: throw IllegalStateException("Plugin $plugin is not installed. Consider using `install(${SendPlugin.KEY})` in client config first.")
                val interceptor = SendInterceptor(sendHandler, client, null)
                (installed as SendPlugin).interceptors.add(interceptor)
            }
            else -> {
                val fallbackHandler = handler as FallbackHandler
                client.sendPipeline.intercept(PipelinePhases.FALLBACK_PHASE, HookCallback(2, null, fallbackHandler))
            }
        }
    }

    /**
     * Always passes false, as in the left-to-right horizontal case, since there is no direction
     * parameter here.
     */
    override fun arrangeVertical(density: LayoutDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        ArrangementPlacement.placeSpaceBetween(totalSize, sizes, outPositions, false)
    }

    /**
     * Ignores both arguments' contents beyond the clock source and returns the same defaults as
     * buildDefaultConfig.
     */
    override fun buildFromJson(clockSource: ClockSource, json: JSONObject): CrashSettings {
        return buildDefaultConfig(clockSource)
    }

    /**
     * Only variants 8, 17 and 21 have fixed names; any other variant uses the inherited Object
     * string.
     */
    override fun toString(): String {
        return when (variant) {
            8.toByte() -> "coil.request.NullRequestData"
            17.toByte() -> "Arrangement#SpaceBetween"
            21.toByte() -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Volatile so the unlocked first read in getSharedInstance sees a value fully published by
         * the thread that created it.
         */
        @JvmField
        @Volatile
        var sharedInstance: SharedServiceImpl? = null
        @JvmField
        val TYPE_0: ByteVariantHandler = ByteVariantHandler(0.toByte())
        @JvmField
        val TYPE_1: ByteVariantHandler = ByteVariantHandler(1.toByte())
        @JvmField
        val TYPE_2: ByteVariantHandler = ByteVariantHandler(2.toByte())
        @JvmField
        val TYPE_3: ByteVariantHandler = ByteVariantHandler(3.toByte())
        @JvmField
        val TYPE_4: ByteVariantHandler = ByteVariantHandler(4.toByte())
        @JvmField
        val TYPE_6: ByteVariantHandler = ByteVariantHandler(6.toByte())
        @JvmField
        val TYPE_7: ByteVariantHandler = ByteVariantHandler(7.toByte())
        @JvmField
        val TYPE_8: ByteVariantHandler = ByteVariantHandler(8.toByte())
        @JvmField
        val TYPE_9: ByteVariantHandler = ByteVariantHandler(9.toByte())
        @JvmField
        val TYPE_10: ByteVariantHandler = ByteVariantHandler(10.toByte())
        @JvmField
        val TYPE_11: ByteVariantHandler = ByteVariantHandler(11.toByte())
        @JvmField
        val TYPE_12: ByteVariantHandler = ByteVariantHandler(12.toByte())
        @JvmField
        val TYPE_13: ByteVariantHandler = ByteVariantHandler(13.toByte())
        @JvmField
        val helper: InstanceHolder = InstanceHolder()

        /**
         * Fills every field other than the two strings, the web-ad type and the default placement
         * with null or fixed values.
         */
        @JvmStatic
        fun buildWebAd(s: String?, s1: String?): PreferenceKey {
            val key = AdPlacement.DEFAULT
            return PreferenceKey(s, s1, null, null, AdType.WebAd, null, null, key, 204)
        }

        // Falls back to the in-process coordinator when the shared counter library cannot be loaded.
        @JvmStatic
        fun createSharedCounterStore(serializer: FileSerializer, corruptionHandler: StoreCorruptionHandler, scope: StoreScope, function: ()-> Any): CounterDataStore {
            val defaults = DataStoreDefaults.INSTANCE
            // A link error or security exception while loading the library selects a local
            // coordinator. Both paths share the serializer, the single init task, the corruption
            // handler and the scope.
            try {
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                val storage = FileBackedStorage(serializer, LocalCoordinatorFactory(14), function)
                val list = CollectionHelpers.singletonListOf(InitTask(defaults, null, 7))
                return CounterDataStore(storage, list, corruptionHandler, scope)
            } catch (e: SecurityException) {
                val storage = FileBackedStorage(serializer, LocalCoordinatorFactory(14), function)
                val list = CollectionHelpers.singletonListOf(InitTask(defaults, null, 7))
                return CounterDataStore(storage, list, corruptionHandler, scope)
            }
            // Reached only when the library loaded, so the coordinator is bound to the shared
            // scope.
            val storage = FileBackedStorage(serializer, SharedCoordinatorFactory(scope, 23), function)
            val list = CollectionHelpers.singletonListOf(InitTask(defaults, null, 7))
            return CounterDataStore(storage, list, corruptionHandler, scope)
        }

        @JvmStatic
        fun buildDefaultConfig(clockSource: ClockSource): CrashSettings {
            // Reads the system clock directly; clockSource is not consulted.
            val limits = SessionLimits(8)
            val flags = FeatureFlags(true, false, false)
            // Defaults expire one hour from now.
            val expiresAt = System.currentTimeMillis() + 3600000L
            val settings = CrashSettings(expiresAt, limits, flags, 10.0, 1.2, 60)
            return settings
        }

        @JvmStatic
        fun getSharedInstance(context: Context): SharedService {
            // Double-checked locking: the outer read skips the lock once the service is set, and
            // the inner read under the TYPE_0 monitor stops two threads from both creating it.
            return sharedInstance ?: synchronized(TYPE_0) {
                sharedInstance ?: run {
                    context.applicationContext
                    val created = SharedServiceFactory.create(context)
                    sharedInstance = created
                    created
                }
            }
        }

        @JvmStatic
        fun ensureParentDirectory(file: File) {
            // Does nothing when the file has no parent. A plain file named firebaseSessions in the
            // parent's place is deleted first; if that delete fails, the method reports it and
            // returns without creating the directory.
            file.parentFile?.let { parent ->
                if (parent.exists() && !parent.isDirectory && parent.name == "firebaseSessions") {
                    if (!parent.delete()) {
                        Diagnostics.report(parent, "Failed to delete conflicting file: ")
                        return
                    }
                }
                // Runs when the parent is missing or still not a directory; createDirectories also
                // makes missing ancestors, and any failure, such as a conflicting file with
                // another name, is rethrown as IOException with the path.
                if (!parent.isDirectory) {
                    try {
                        Files.createDirectories(parent.toPath())
                    } catch (e: Exception) {
                        throw IOException("Failed to create directory: $parent", e)
                    }
                }
            }
        }
    }
}
