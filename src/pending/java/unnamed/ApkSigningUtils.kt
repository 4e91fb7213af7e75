package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Pair
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.widget.RemoteViews
import androidx.compose.ui.node.LayoutNode
import androidx.media3.exoplayer.ExoPlayer
import com.zenromex.client.core.UnpackError
import com.google.android.gms.internal.measurement.zzaeh
import io.intercom.android.sdk.models.ReplyOption
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.DigestException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.text.BreakIterator
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.Charsets

object ApkSigningUtils {

    // Константы для типов хеширования (Digest Algorithms)
    private const val CHUNK_DIGEST_ALGORITHM_SHA256: Int = 1
    private const val CHUNK_DIGEST_ALGORITHM_SHA512: Int = 2

    // ID алгоритмов подписи
    private const val SIGNATURE_RSA_PSS_WITH_SHA256: Int = 0x0101
    private const val SIGNATURE_RSA_PSS_WITH_SHA512: Int = 0x0102
    private const val SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA256: Int = 0x0103
    private const val SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA512: Int = 0x0104

    /**
     * getContentDigestAlgorithm maps every id in this list to one of the two chunk digest
     * constants above. DSA maps only to SHA-256, because it has no SHA-512 entry.
     */
    private const val SIGNATURE_ECDSA_WITH_SHA256: Int = 0x0201
    private const val SIGNATURE_ECDSA_WITH_SHA512: Int = 0x0202
    private const val SIGNATURE_DSA_WITH_SHA256: Int = 0x0301

    @JvmField
    var iconCache: ImageVector? = null

    /**
     * GoalChart builds the vector outline on its first call and stores it here. Every later
     * GoalChart call in the process reuses the stored vector, so edits to the path commands only
     * show when this field is null.
     */
    @JvmField
    var goalTopLinesIcon: ImageVector? = null

    @JvmField
    var extraIconCache: ImageVector? = null

    /**
     * Maps a signature algorithm id to the chunk digest it depends on. The three SHA-256 signature
     * ids plus DSA give CHUNK_DIGEST_ALGORITHM_SHA256 (1), and the three SHA-512 ids give
     * CHUNK_DIGEST_ALGORITHM_SHA512 (2). Example: 0x0201 gives 1 and 0x0104 gives 2. Any other id
     * is passed in hex form to io.sentry.i2.k and the method returns 0, which
     * compareDigestAlgorithms then treats as an unknown digest algorithm.
     */
    @JvmStatic
    fun getContentDigestAlgorithm(sigAlgorithm: Int): Int {
        when (sigAlgorithm) {
            SIGNATURE_RSA_PSS_WITH_SHA256,
            SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA256,
            SIGNATURE_ECDSA_WITH_SHA256,
            SIGNATURE_DSA_WITH_SHA256 -> return CHUNK_DIGEST_ALGORITHM_SHA256

            SIGNATURE_RSA_PSS_WITH_SHA512,
            SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA512,
            SIGNATURE_ECDSA_WITH_SHA512 -> return CHUNK_DIGEST_ALGORITHM_SHA512

            else -> {
                io.sentry.i2.k(
                    java.lang.Long.toHexString(sigAlgorithm.toLong()),
                    "Unknown signature algorithm: 0x"
                )
                return 0
            }
        }
    }

    /**
     * Reads a 4-byte length in the buffer's byte order, then copies that many bytes and moves the
     * position past them. If fewer than 4 bytes remain, getInt throws BufferUnderflowException,
     * which the callers in verifySigner and verifyApkSignatureV2 catch and wrap. A negative length
     * goes to ArgumentFail.raise, and a length larger than what remains throws IOException.
     * Example: a little-endian buffer holding 03 00 00 00 AA BB CC returns [AA, BB, CC] and ends 7
     * bytes further on.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readLengthPrefixedBytes(buffer: ByteBuffer): ByteArray? {
        val len: Int = buffer.getInt()
        if (len < 0) {
            ArgumentFail.raise("Negative length")
            return null
        } else if (len > buffer.remaining()) {
            throw IOException(
                "Underflow while reading length-prefixed value. Length: " + len +
                        ", available: " + buffer.remaining()
            )
        }
        // ByteBuffer.get(byte[]) copies the bytes, so the returned array does not change if the
        // buffer's content changes later.
        val result = ByteArray(len)
        buffer.get(result)
        return result
    }

    /**
     * Checks whether this process holds a permission and, if the permission has an app op, whether
     * that op is allowed for this package. It returns 0 when granted. It returns -1 when
     * Context.checkPermission reports -1 or when no package is found for the uid. It returns -2
     * when the app-op mode is anything other than 0. A permission with no app op (permissionToOp
     * returns null) is decided by checkPermission alone.
     */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int {
        val myPid = android.os.Process.myPid()
        val myUid = android.os.Process.myUid()
        val packageName: String? = context.packageName
        if (context.checkPermission(permission, myPid, myUid) != -1) {
            val op = AppOpsManager.permissionToOp(permission)
            if (op != null) {
                val resolvedPackage: String
                // If the Context gives no package name, the first package registered for this uid
                // is used instead. A null or empty list means the permission counts as denied.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    resolvedPackage = packagesForUid[0]
                } else {
                    resolvedPackage = packageName
                }
                val currentUid = android.os.Process.myUid()
                val currentPackage = context.packageName
                val mode: Int
                // Both uid reads come from Process.myUid in the same process, so the package
                // comparison decides this branch. The comparison holds whenever the Context
                // supplied a package name. The noteProxyOpNoThrow branch below is reached when the
                // name had to come from getPackagesForUid.
                if (currentUid == myUid && Objects.equals(currentPackage, resolvedPackage)) {
                    // On API 29 and later, the op is first checked for the Binder calling uid.
                    // Only if that returns 0 is it checked again for this uid under
                    // Contexts.opPackageName(context). A missing AppOpsManager yields 1, which
                    // leads to the -2 result.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOps = context.getSystemService(AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        var result = if (appOps == null) 1 else appOps.checkOpNoThrow(op, callingUid, resolvedPackage)
                        if (result == 0) {
                            val opPackageName = Contexts.opPackageName(context)
                            result = if (appOps != null) appOps.checkOpNoThrow(op, myUid, opPackageName) else 1
                        }
                        mode = result
                    } else {
                        // Before API 29, noteProxyOpNoThrow checks the op for resolvedPackage. The
                        // !! makes a missing AppOpsManager throw NullPointerException here.
                        mode = context.getSystemService(AppOpsManager::class.java)!!
                            .noteProxyOpNoThrow(op, resolvedPackage)
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)!!
                        .noteProxyOpNoThrow(op, resolvedPackage)
                }
                // Example: checkPermission grants and the op check returns 1, so the result is -2.
                // If the op check returns 0, control falls through to return 0.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }
        return -1
    }

    /**
     * Returns silently for 0 and above. Any negative value goes to Fail.illegalArgument with the
     * caller's message. Example: -1 fails and 0 passes.
     */
    @JvmStatic
    fun requireNonNegative(value: Long, message: String) {
        if (value >= 0L) {
            return
        }
        Fail.illegalArgument(message)
    }

    /**
     * Accepts 0..255. `value shr 8` is 0 only in that range, because a negative Long keeps its
     * sign through the arithmetic shift. The result keeps only the low 8 bits, so 200 comes back
     * as the signed byte -56, while 256 and -1 fail the check.
     */
    @JvmStatic
    fun checkedByte(value: Long): Byte {
        LayoutHelpers.checkArgument("out of range: %s", value, value shr 8 == 0L)
        return value.toInt().toByte()
    }

    /**
     * Renders bytes as a C-style escaped string. Double quote, apostrophe and backslash get a
     * backslash in front, bytes 7 to 13 get their letter escapes, printable ASCII 32..126 passes
     * through, and every other byte becomes a three-digit octal escape. The builder starts with
     * one char per byte and grows when escapes make the text longer.
     */
    @JvmStatic
    fun escapeBytes(bytes: ByteSequence): String {
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            // byteAt yields a signed byte, so values 128..255 arrive here as -128..-1. They fail
            // the 32..126 test and go to the octal branch.
            val b1 = bytes.byteAt(i).toInt()
            when (b1) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    if (b1 >= 32 && b1 <= 126) {
                        builder.append(b1.toChar())
                    } else {
                        // Octal escape of the raw byte
                        builder.append('\\')
                        // The masks keep only the low 8 bits of the signed value, which is why the
                        // octal digits are right for negative bytes too. Example: byte 0xC8
                        // arrives as -56, and its bits 11 001 000 give the digits 3, 1 and 0, so
                        // the output is a backslash followed by 310. Byte 0 gives a backslash
                        // followed by 000.
                        builder.append((((b1 ushr 6) and 3) + 48).toChar())
                        builder.append((((b1 ushr 3) and 7) + 48).toChar())
                        builder.append(((b1 and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Returns the next character boundary after index in s, treating a whole emoji as one
     * character when emoji support is loaded. It takes the end reported by an emoji span or by the
     * emoji processor when one is found. Otherwise, and whenever index is outside 0..length-1, it
     * uses the character BreakIterator. Without loaded emoji support, only BreakIterator is used.
     */
    @JvmStatic
    fun followingCharIndex(index: Int, s: String): Int {
        val emoji = loadedEmojiSupport()
        var boundary: Int? = null
        if (emoji != null) {
            if (emoji.loadState() != 1) {
                Fail.illegalState("Not initialized yet")
                return 0
            }
            NullChecks.requireNonNull(s, "charSequence cannot be null")
            val processor = emoji.helper.processor as EmojiProcessor
            val text: CharSequence = s
            var spanEnd = -1
            var found = false
            if (index >= 0 && index < s.length) {
                if (text is Spanned) {
                    val spans = text.getSpans(index, index + 1, EmojiSpan::class.java)
                    if (spans.size > 0) {
                        spanEnd = text.getSpanEnd(spans[0])
                        found = true
                    }
                }
                if (!found) {
                    // The processor only scans up to 16 chars on each side of index, clamped to
                    // the string, so an emoji reaching further than that is not seen whole.
                    // EmojiEndCallback is built with index and exposes what it found through end.
                    // A value of -1 leaves boundary null and sends control to BreakIterator.
                    spanEnd = (processor.process(
                        s, Math.max(0, index - 16), Math.min(s.length, index + 16), Int.MAX_VALUE, true,
                        EmojiEndCallback(index)
                    ) as EmojiEndCallback).end
                }
            }
            if (spanEnd != -1) {
                boundary = spanEnd
            }
        }
        if (boundary != null) {
            return boundary
        }
        // BreakIterator.following returns BreakIterator.DONE (-1) when index is already at the
        // last boundary. It throws IllegalArgumentException when index lies outside the text.
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(s)
        return characterInstance.following(index)
    }

    /**
     * Counterpart of followingCharIndex for the boundary before index. With emoji support loaded,
     * it asks emojiStart about the char at index-1, clamped to 0, and returns that start unless it
     * is -1. Otherwise BreakIterator.preceding decides.
     */
    @JvmStatic
    fun precedingCharIndex(index: Int, s: String): Int {
        val emoji = loadedEmojiSupport()
        var boundary: Int? = null
        if (emoji != null) {
            val start: Int = emoji.emojiStart(s, Math.max(0, index - 1))
            if (start != -1) {
                boundary = start
            }
        }
        if (boundary != null) {
            return boundary
        }
        val characterInstance = BreakIterator.getCharacterInstance()
        characterInstance.setText(s)
        return characterInstance.preceding(index)
    }

    /**
     * Starts one async FetchTask per hit, with viewModel as the scope, and waits for all of them.
     * It then flattens the per-hit results into one list, sorts it with ResultComparator and
     * applies each entry in that order. Because every task is awaited first, nothing is applied
     * until the slowest fetch has finished.
     */
    @JvmStatic
    suspend fun applySearchResults(viewModel: SearchViewModel, hits: ArrayList<*>, mode: DisplayMode) {
        val deferreds = ArrayList<Any?>(hits.size)
        // hits is cast unchecked to ArrayList<SearchHit>, so an element of another type fails with
        // ClassCastException inside the loop.
        for (hit in hits as ArrayList<SearchHit>) {
            deferreds.add(Builders.async(viewModel, null, null, FetchTask(viewModel, hit.id, null, 4.toByte()), 3))
        }
        val results = UiExtensions.awaitAll(deferreds)
        @Suppress("UNCHECKED_CAST")
        val sorted = CollectionHelpers.flatten(results as Iterable<*>).toList()
            .sortedWith(ResultComparator(5.toByte()) as Comparator<Any?>)
        for (entry in sorted) {
            SearchActions.applyResult(viewModel, entry as ResultEntry, true, mode)
        }
    }

    /**
     * Returns the EmojiSupport singleton only when it is configured and its loadState is 1. Any
     * other state yields null, and the boundary helpers then use BreakIterator.
     */
    @JvmStatic
    fun loadedEmojiSupport(): EmojiSupport? {
        if (EmojiSupport.isConfigured()) {
            val emoji = EmojiSupport.get()
            if (emoji.loadState() == 1) {
                return emoji
            }
        }
        return null
    }

    @JvmStatic
    fun readHorizontalScrollFactor(configuration: ViewConfiguration) {
        configuration.scaledHorizontalScrollFactor
    }

    @JvmStatic
    fun readVerticalScrollFactor(configuration: ViewConfiguration) {
        configuration.scaledVerticalScrollFactor
    }

    /**
     * Prepares a ViewStub inside RemoteViews to inflate layoutId and returns the id the inflated
     * view will get. With no inflatedId, a new id comes from
     * translation.lastViewId.incrementAndGet() plus ViewIdRange.offset. The call fails once the
     * counter reaches ViewIdRange.count. Example: counter at 4 and offset 1000 give
     * incrementAndGet 5 and a returned id of 1005.
     */
    @JvmStatic
    fun inflateViewStub(
        views: RemoteViews,
        translation: RemoteViewsContext,
        viewStubId: Int,
        layoutId: Int,
        inflatedId: Int?
    ): Int {
        if (viewStubId != -1) {
            val intValue: Int
            if (inflatedId != null) {
                intValue = inflatedId
            } else {
                val incrementAndGet = translation.lastViewId.incrementAndGet()
                if (incrementAndGet >= ViewIdRange.count) {
                    Fail.illegalState("There are too many views")
                    return 0
                }
                intValue = incrementAndGet + ViewIdRange.offset
            }
            // An explicit inflatedId of -1 skips setInflatedId but is still returned. A layoutId
            // of 0 leaves the stub's own layout resource in place.
            if (intValue != -1) {
                views.setInt(viewStubId, "setInflatedId", intValue)
            }
            if (layoutId != 0) {
                views.setInt(viewStubId, "setLayoutResource", layoutId)
            }
            // Visibility 0 is View.VISIBLE, and making a ViewStub visible is what triggers its
            // inflation.
            views.setViewVisibility(viewStubId, 0)
            return intValue
        }
        // A viewStubId of -1 (View.NO_ID) is rejected before anything is set on views.
        Fail.illegalArgument("viewStubId must not be View.NO_ID")
        return 0
    }

    /**
     * Half-open test start <= value < end, with the Int bounds widened to Double. inRange(2.0, 2,
     * 5) is true and inRange(5.0, 2, 5) is false. NaN is never in range, because every comparison
     * with it is false.
     */
    @JvmStatic
    fun inRange(value: Double, start: Int, end: Int): Boolean {
        return value >= start && value < end
    }

    @JvmStatic
    fun dispatchPointerCaptureChanged(callback: Window.Callback, hasCapture: Boolean) {
        callback.onPointerCaptureChanged(hasCapture)
    }

    @JvmStatic
    fun withScrollElement(modifier: UiModifier, link: ScrollLink): UiModifier {
        return modifier.then(ScrollLinkElement(link))
    }

    /**
     * Runs one session. It starts a heartbeat step and builds a session scope from the parent
     * scope's context plus a fresh Jobs.supervisor() job and a SessionErrorHandler. It then
     * launches a reader and a writer, waits on the ready flow and only then calls
     * connector.connect. The finally block tears everything down on every exit path, including
     * cancellation or an exception from connect.
     */
    @JvmStatic
    suspend fun runSession(
        host: SessionHost,
        context: Context,
        connector: Connector,
        listener: SessionListener,
        config: SessionConfig
    ) {
        val guard = ScopeGuard(host)
        val heartbeat = Builders.launch(host, null, null, SessionStep(2, null, 1.toByte()), 3)
        val parentScope = host.parentScope
        val queue = PendingQueue()
        val ready = Flows.mutable(false)
        val errorHandler = SessionErrorHandler(host, connector, context)
        val job = Jobs.supervisor()
        // The parent context may hold no job. In that case parentHandle stays null, and nothing
        // links the session job to the parent's completion.
        val parentJob = parentScope.coroutineContext.get(JobKeys.job) as ActiveJob?
        val parentHandle = parentJob?.invokeOnCompletion(CancelChild(job, 16.toByte()))
        val sessionContext = parentScope.coroutineContext.plus(job).plus(errorHandler)
        val sessionScope = SessionScope(sessionContext)
        val adapter = QueueAdapter(queue)
        val disposable = SessionDisposable(sessionScope, adapter)
        try {
            Builders.launch(host, guard, null, SessionReader(disposable, connector, context, sessionScope, host, null), 2)
            Builders.launch(
                host, null, null,
                SessionWriter(sessionScope, connector, ready, context, queue, host, listener, null, 1.toByte()), 3
            )
            // ready starts as false and is given only to SessionWriter, so this wait is released
            // by what the writer puts into it. connect therefore never runs before the reader and
            // writer have been launched.
            ComposeSupport.awaitFirst(ready, SessionStep(2, null, 0.toByte()))
            connector.connect(context, SessionCallback(host, listener, connector, guard))
        } finally {
            // Teardown order: the adapter is disposed first, then the guard and heartbeat are
            // cancelled, then the session scope is closed. The completion handle on the parent job
            // is disposed last, and is skipped when there was no parent job.
            disposable.dispose()
            guard.cancel()
            heartbeat.cancel(null)
            sessionScope.close()
            parentHandle?.dispose()
        }
    }

    /**
     * Executes an IdRequest for id and returns ItemEnvelope.data. A failed Result from execute is
     * returned unchanged. Otherwise the content type picks the decoder: the binary type from
     * Decoding.binaryType() is decoded with the ItemEnvelope serializer, JSON text is parsed with
     * Decoding.context(), and anything else is an error. Errors are printed and rethrown as
     * UnpackError carrying the response, which runCatching turns into a failed Result. mapCatching
     * then turns a body that is not an ItemEnvelope into a failed Result as well.
     */
    @JvmStatic
    suspend fun fetchEnvelope(client: ApiClient, id: Long): Result<Any?> {
        val response: Result<Any?> = client.execute(IdRequest(15.toByte(), id))
        if (response.isFailure) {
            return response
        }
        return runCatching {
            val httpResponse = response.getOrNull() as ApiResponse
            try {
                // The missing-content-type IllegalStateException is thrown inside the try. So,
                // like the unsupported-type case, it is printed and wrapped in UnpackError rather
                // than escaping as is.
                val contentType = Helpers.contentType(httpResponse)
                    ?: throw IllegalStateException("No content type specified")
                if (contentType.matches(Decoding.binaryType())) {
                    val bytes = States.readBody(httpResponse) as ByteArray
                    Decoding.decode(bytes, ItemEnvelope.Companion.serializer())
                } else {
                    if (!contentType.matches(MediaTypes.json)) {
                        throw IllegalStateException("Unsupported content type")
                    }
                    val text = Bodies.readText(httpResponse, Charsets.UTF_8) as String
                    Builders.withContext(Decoding.context(), JsonParseTask(text, null, 28.toByte()))
                }
            } catch (e: Throwable) {
                println("Can't deserialize response: $httpResponse")
                e.printStackTrace()
                throw UnpackError(httpResponse, e)
            }
        }.mapCatching { (it as ItemEnvelope).data }
    }

    /**
     * Same flow as fetchEnvelope, but for PairRequest(first, second), with PairEnvelope as the
     * decoded type and its data as the success value. The two functions share no code, so any
     * change to the content-type rules or error wrapping has to be made in both.
     */
    @JvmStatic
    suspend fun fetchPairEnvelope(client: ApiClient, first: Long, second: Long): Result<Any?> {
        val response: Result<Any?> = client.execute(PairRequest(first, second))
        if (response.isFailure) {
            return response
        }
        return runCatching {
            val httpResponse = response.getOrNull() as ApiResponse
            try {
                val contentType = Helpers.contentType(httpResponse)
                    ?: throw IllegalStateException("No content type specified")
                if (contentType.matches(Decoding.binaryType())) {
                    val bytes = States.readBody(httpResponse) as ByteArray
                    Decoding.decode(bytes, PairEnvelope.Companion.serializer())
                } else {
                    if (!contentType.matches(MediaTypes.json)) {
                        throw IllegalStateException("Unsupported content type")
                    }
                    val text = Bodies.readText(httpResponse, Charsets.UTF_8) as String
                    Builders.withContext(Decoding.context(), JsonParseTask(text, null, 29.toByte()))
                }
            } catch (e: Throwable) {
                println("Can't deserialize response: $httpResponse")
                e.printStackTrace()
                throw UnpackError(httpResponse, e)
            }
        }.mapCatching { (it as PairEnvelope).data }
    }

    /**
     * Any failure from RemoteData.fetchDetails becomes EmptyPage.INSTANCE, so callers cannot tell
     * an error from an empty page. A successful Result that holds null still returns null.
     */
    @JvmStatic
    suspend fun fetchOrEmpty(viewModel: SearchViewModel, id: Long): Any? {
        val result = RemoteData.fetchDetails(viewModel.client(), id)
        if (result.isFailure) {
            return EmptyPage.INSTANCE
        }
        return result.getOrNull()
    }

    /**
     * TreeEncoder passes the finished element through ResultSink into holder, and the node is read
     * back after encode returns. If the encoder never delivers an element, the call throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    fun encodeToTree(json: JsonFormat, value: Any?, serializer: Serializer): JsonNode {
        val holder = ValueHolder(0)
        TreeEncoder(json, ResultSink(holder, 4.toByte()), 1.toByte()).encode(serializer, value)
        val result = holder.element
            ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
        return result as JsonNode
    }

    /**
     * Shifts ordinals 0..5 up by one, so 0 gives 1 and 5 gives 6. Any other value, including
     * negatives and 6 or more, gives 0.
     */
    @JvmStatic
    fun toOneBased(ordinal: Int): Int {
        return when (ordinal) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> 0
        }
    }

    @JvmStatic
    fun optionalOf(value: Any?): Present {
        return Present(value)
    }

    /**
     * Kotlin bytes are signed, so >= 0 means 0x00..0x7F, the single-byte UTF-8 range. Every byte
     * from 0x80 upward is negative.
     */
    @JvmStatic
    fun isAscii(b1: Byte): Boolean {
        return b1 >= 0
    }

    /**
     * Decodes a two-byte UTF-8 sequence into chars[index]. The lead must be at least -62 (0xC2),
     * which rules out the overlong leads 0xC0 and 0xC1, and b2 must be a continuation byte.
     * Anything else goes to ProtobufFail.invalidUtf8. Example: 0xC3 0xA9 gives (0x03 shl 6) or
     * 0x29 = 0xE9.
     */
    @JvmStatic
    @Throws(zzaeh::class)
    fun handleTwoBytes(b1: Byte, b2: Byte, chars: CharArray, index: Int) {
        if (b1 >= -62 && !isNotTrailingByte(b2)) {
            chars[index] = (((b1.toInt() and 0x1f) shl 6) or (b2.toInt() and 0x3f)).toChar()
            return
        }
        ProtobufFail.invalidUtf8("Protocol message had invalid UTF-8.")
    }

    /**
     * Decodes a three-byte UTF-8 sequence into one char at chars[index]. b2 must be a continuation
     * byte. After lead 0xE0 (-32), b2 must also be at least 0xA0 (-96), which rejects overlong
     * forms. After lead 0xED (-19), b2 must be below 0xA0, which rejects surrogate code points. b3
     * must be a continuation byte as well. Example: 0xE2 0x82 0xAC gives (2 shl 12) or (2 shl 6)
     * or 0x2C = 0x20AC.
     */
    @JvmStatic
    @Throws(zzaeh::class)
    fun handleThreeBytes(b1: Byte, b2: Byte, b3: Byte, chars: CharArray, index: Int) {
        if (!isNotTrailingByte(b2)) {
            if (b1.toInt() == -32 && b2 < -96) {
                ProtobufFail.invalidUtf8("Protocol message had invalid UTF-8.")
                return
            }
            if (b1.toInt() == -19 && b2 >= -96) {
                ProtobufFail.invalidUtf8("Protocol message had invalid UTF-8.")
                return
            }
            if (!isNotTrailingByte(b3)) {
                chars[index] = (((b1.toInt() and 0xf) shl 12) or ((b2.toInt() and 0x3f) shl 6) or
                        (b3.toInt() and 0x3f)).toChar()
                return
            }
        }
        ProtobufFail.invalidUtf8("Protocol message had invalid UTF-8.")
    }

    /**
     * Turns each SuggestionItem into ChipItem(id, label) and shows the chips through ChipRow, with
     * onSelect reached through a remembered ChipClickHandler. dirty gives each argument (modifier,
     * items, onSelect) a bit group, where 4, 32 and 256 mean changed and 2, 16 and 128 mean
     * unchanged. Only when the 0x93 bits equal 146 (2 + 16 + 128, bit 0 clear) and the composer is
     * skipping is the body skipped.
     */
    @JvmStatic
    fun SuggestionChips(
        changed: Int,
        composer: UiComposer,
        modifier: UiModifier,
        items: ArrayList<*>,
        onSelect: Function1<Any?, Any?>
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-719570861)
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(items)) 32 else 16) or
                (if (composerImpl.changedInstance(onSelect)) 256 else 128)
        if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val chips = ArrayList<ChipItem>(items.size)
            for (item in items as ArrayList<SuggestionItem>) {
                chips.add(ChipItem(item.id, item.label))
            }
            composerImpl.startReplaceGroup(-1321220320)
            val invalid = ((dirty and 0x380) == 256) or composerImpl.changedInstance(items)
            var handler = composerImpl.rememberedValue()
            if (invalid || handler === ComposerSentinel.EMPTY) {
                handler = ChipClickHandler(items, onSelect, 0.toByte())
                composerImpl.updateRememberedValue(handler)
            }
            val onChipClick = handler as Function1<Any?, Any?>
            composerImpl.end(false)
            // `(dirty shl 6) and 0x380` moves the modifier bits from 0x0E into ChipRow's modifier
            // slot, so ChipRow reuses this comparison. The chips and onClick slots arrive as 0, so
            // ChipRow compares those two itself.
            ChipRow((dirty shl 6) and 0x380, composerImpl, modifier, chips, onChipClick)
        }
        // When endRestartGroup returns a scope, the block stored in it re-invokes this composable
        // with the same arguments so it can recompose on its own.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ChipsRestart(items, modifier, onSelect, changed, 11.toByte())
        }
    }

    @JvmStatic
    @Throws(zzaeh::class)
    fun handleFourBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte, chars: CharArray, index: Int) {
        if (!isNotTrailingByte(b2) && ((b2 + 112 + (b1.toInt() shl 28)) shr 30) == 0 &&
            !isNotTrailingByte(b3) && !isNotTrailingByte(b4)
        ) {
            val codePoint = ((b1.toInt() and 7) shl 18) or ((b2.toInt() and 0x3f) shl 12) or
                    ((b3.toInt() and 0x3f) shl 6) or (b4.toInt() and 0x3f)
            // Split into a surrogate pair
            chars[index] = ((codePoint ushr 10) + 55232).toChar()
            chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
            return
        }
        ProtobufFail.invalidUtf8("Protocol message had invalid UTF-8.")
    }

    /**
     * Draws a row with the manager's photo (circle shape, shadow, neutral background), a spacer,
     * and a column weighted 1 that holds the name and a status line. For CURRENT, the status line
     * shows the region's flag and name when a region is set. For PAST it shows a string resource.
     * Any other status throws from ComposeFail.unexpectedBranch. Bit 8 of defaults means modifier
     * was not supplied, and then the empty modifier is used.
     */
    @JvmStatic
    fun ManagerHeader(
        manager: ManagerInfo,
        status: ManagerStatus,
        contentPadding: Padding,
        modifier: UiModifier?,
        composer: UiComposer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(2061600252)
        // Only manager and modifier are compared here. The 1170 (0x492) test under 0x493 also
        // needs bit 0x10 for status and 0x80 for contentPadding, and those bits can only come from
        // the caller's changed value.
        val dirty0 = changed or (if (composerImpl.changed(manager)) 4 else 2)
        val modifierDefault = defaults and 8
        val dirty: Int
        var modifierValue: UiModifier?
        if (modifierDefault != 0) {
            // With the modifier defaulted, its slot is forced to 0xc00, which includes the 0x400
            // bit the skip test expects.
            dirty = dirty0 or 0xc00
            modifierValue = modifier
        } else {
            modifierValue = modifier
            dirty = dirty0 or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val empty = EmptyUiModifier.EMPTY
            if (modifierDefault != 0) {
                modifierValue = empty
            }
            val rowModifier = UiExtensions.paddingValues(
                androidx.compose.foundation.layout.b.e(modifierValue, 1.0f), contentPadding
            )
            val verticalAlignment = Alignments.centerVertically
            val horizontalArrangement = LayoutKit.horizontalStart
            val rowPolicy = RowPolicies.measurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 48)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposeSupport.materialize(composerImpl, rowModifier)
            composerImpl.startReusableNode()
            // Every layout node below is emitted the same way. The composer either creates or
            // reuses the node, then sets the measure policy, local map, key hash and materialized
            // modifier in that order. Each startReusableNode must be matched by an end(true)
            // later, or the slot table goes out of step.
            val factory = LayoutNode.R
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composerImpl, rowPolicy, setPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            NodeUpdater.set(composerImpl, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            NodeUpdater.set(composerImpl, hashCode, setKeyHash)
            NodeUpdater.finishKeyHash(composerImpl)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composerImpl, materialized, setModifier)
            val managerId = manager.id
            val photoModel = ImageUrls.managerPhoto.invoke(managerId)
            val placeholder = RemoteData.placeholderPainter(managerId, composerImpl)
            val error = RemoteData.placeholderPainter(managerId, composerImpl)
            val crop = ContentScales.crop
            val photo = ImagePainters.asyncImagePainter(
                photoModel, placeholder, error, null, null, crop, composerImpl, 12582912, 888
            )
            val circle = Shapes.circle
            Images.painterImage(
                photo, "Manager photo",
                Backgrounds.background(
                    androidx.compose.foundation.layout.b.o(
                        ResourceKit.shadow(empty, 1.0f, circle, false, 0L, 0L, 28), 40.0f
                    ), Palette.neutral, circle
                ), null, null, 0.0f, null, composerImpl, 56, 120
            )
            LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.b.s(empty, 8.0f))
            val columnArrangement = LayoutKit.verticalCenter
            val weight = WeightModifier(1.0f, true)
            val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, Alignments.start, composerImpl, 6)
            val hashCode1 = composerImpl.compoundKeyHash.hashCode()
            val localMap1 = composerImpl.currentLocalMap()
            val materialized1 = ComposeSupport.materialize(composerImpl, weight)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, columnPolicy, setPolicy)
            NodeUpdater.set(composerImpl, localMap1, setLocalMap)
            KeyHashUpdater.update(hashCode1, composerImpl, setKeyHash, composerImpl)
            NodeUpdater.set(composerImpl, materialized1, setModifier)
            // With name null, a name is built from firstName and lastName only when both are
            // present, and otherwise the text is empty. Example: firstName "Ann" with lastName
            // null gives "".
            var name: String? = manager.name
            if (name == null) {
                val firstName = manager.firstName
                val lastName = if (firstName != null) manager.lastName else null
                name = if (firstName != null && lastName != null) {
                    StringJoin.concat3(firstName, " ", lastName)
                } else {
                    null
                }
                if (name == null) {
                    name = ""
                }
            }
            val nameColor = AppTheme.colors(composerImpl).textPrimary
            Texts.text(
                name, null, nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                AppTypography.titleStyle, composerImpl, 0, 24960, 110586
            )
            // Each status branch opens and closes its own replace group. The region row inside
            // closes its node with end(true) before closing its groups, so the groups balance
            // whichever path runs.
            if (status == ManagerStatus.CURRENT) {
                composerImpl.startReplaceGroup(-1746654801)
                val region = manager.region
                // With no region, the CURRENT branch emits an empty group and shows nothing under
                // the name rather than failing.
                if (region == null) {
                    composerImpl.startReplaceGroup(-1746654802)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1746654801)
                    val regionRowPolicy =
                        RowPolicies.measurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 48)
                    val hashCode2 = composerImpl.compoundKeyHash.hashCode()
                    val localMap2 = composerImpl.currentLocalMap()
                    val materialized2 = ComposeSupport.materialize(composerImpl, empty)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, regionRowPolicy, setPolicy)
                    NodeUpdater.set(composerImpl, localMap2, setLocalMap)
                    KeyHashUpdater.update(hashCode2, composerImpl, setKeyHash, composerImpl)
                    NodeUpdater.set(composerImpl, materialized2, setModifier)
                    val flagPlaceholder = VectorPainters.remember(FlagIcons.placeholder(), 0L, composerImpl, 0, 2)
                    Images.painterImage(
                        ImagePainters.asyncImagePainter(
                            ImageUrls.regionFlag.invoke(region.code), flagPlaceholder, flagPlaceholder,
                            flagPlaceholder, null, crop, composerImpl, 12587584, 880
                        ),
                        "Region flag",
                        UiExtensions.paddingAll(
                            androidx.compose.foundation.layout.b.o(
                                UiExtensions.paddingEdges(empty, 0.0f, 0.0f, 4.0f, 0.0f, 11), 16.0f
                            ), 1.0f
                        ), null, null, 0.0f, null, composerImpl, 440, 120
                    )
                    Texts.text(
                        region.name, null, AppTheme.colors(composerImpl).textSecondary, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, AppTypography.bodyStyle, composerImpl, 0, 0, 131066
                    )
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
            } else {
                // Only CURRENT and PAST are handled, and every other value throws. A new
                // ManagerStatus constant needs its own branch here.
                if (status != ManagerStatus.PAST) {
                    throw ComposeFail.unexpectedBranch(-1857460791, composerImpl, false)
                }
                composerImpl.startReplaceGroup(-1746101606)
                Texts.text(
                    ResourceKit.stringResource(composerImpl, 2131821558), null,
                    AppTheme.colors(composerImpl).textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTypography.bodyStyle, composerImpl, 0, 0, 131066
                )
                composerImpl.end(false)
            }
            // These two end(true) calls close the name column node and then the outer row node, in
            // reverse order of opening.
            composerImpl.end(true)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart block keeps modifierValue, which is the empty modifier after a defaulted
            // run, together with the original defaults bits.
            restartScope.block = ManagerHeaderRestart(manager, status, contentPadding, modifierValue, changed, defaults)
        }
    }

    @JvmStatic
    fun isNotTrailingByte(b1: Byte): Boolean {
        return b1 > -65
    }

    /**
     * Shows a column centered both ways, holding a search icon tinted in the muted color and a
     * message formatted from a string resource. dirty compares query (4/2) and modifier (32/16).
     * The body reruns unless both report unchanged, which is 18 under mask 0x13 with bit 0 clear.
     */
    @JvmStatic
    fun NothingFound(changed: Int, composer: UiComposer, modifier: UiModifier, query: String) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(1885924665)
        val dirty = changed or (if (composerImpl.changed(query)) 4 else 2) or
                (if (composerImpl.changed(modifier)) 32 else 16)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val columnPolicy = ColumnPolicies.measurePolicy(
                LayoutKit.verticalCenter, Alignments.centerHorizontally, composerImpl, 54
            )
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposeSupport.materialize(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNode.R)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
            NodeUpdater.set(composerImpl, hashCode, NodeSetters.setKeyHash)
            NodeUpdater.finishKeyHash(composerImpl)
            NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
            val icon = UiValues.searchIcon()
            val iconTint = AppTheme.colors(composerImpl).muted
            val empty = EmptyUiModifier.EMPTY
            IconKit.icon(
                icon, "Nothing found Icon", androidx.compose.foundation.layout.b.o(empty, 60.0f), iconTint,
                composerImpl, 432, 0
            )
            // The query is the single format argument, wrapped in a double quote on each side.
            // Example: query abc is passed as "abc" with the quote marks included.
            val message = ResourceKit.formattedString(
                2131821667, arrayOf<Any?>(StringJoin.concat3("\"", query, "\"")), composerImpl
            )
            val style = AppTypography.bodyStyle
            val textColor = AppTheme.colors(composerImpl).muted
            Texts.text(
                message, UiExtensions.paddingEdges(empty, 0.0f, 16.0f, 0.0f, 0.0f, 13), textColor, 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 131064
            )
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = TextRestart(query, modifier, changed, 5.toByte())
        }
    }

    /**
     * Chooses how the player's picture is hosted by surfaceType. Type 1 takes the TextureView
     * branch, type 2 the SurfaceView branch, and any other value closes its replace group and goes
     * to Fail.illegalArgument. Both branches pass factory, attach and detach callbacks to
     * PlayerSurfaceView, and only the TextureView branch adds an onViewReady callback. Each
     * remembered value fills the next slot in sequence, so the order of the remember blocks inside
     * a branch must not change.
     */
    @JvmStatic
    fun PlayerSurface(player: ExoPlayer, modifier: UiModifier, surfaceType: Int, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(12998269)
        val dirty = (if (composerImpl.changedInstance(player)) 4 else 2) or changed or
                (if (composerImpl.changed(modifier)) 32 else 16) or
                (if (composerImpl.changedInt(surfaceType)) 256 else 128)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val empty = ComposerSentinel.EMPTY
            // Each surface type lives in its own replace group, so changing surfaceType drops the
            // slots of the other branch instead of reusing them.
            if (surfaceType != 1) {
                if (surfaceType != 2) {
                    composerImpl.startReplaceGroup(-393496186)
                    composerImpl.end(false)
                    Fail.illegalArgument(StringConcat.withInt(surfaceType, "Unrecognized surface type: "))
                    return
                }
                composerImpl.startReplaceGroup(-393503123)
                var factory = composerImpl.rememberedValue()
                if (factory === empty) {
                    factory = SurfaceViewFactory.INSTANCE
                    composerImpl.updateRememberedValue(factory)
                }
                val viewFactory = factory as Function1<Any?, Any?>
                var attach = composerImpl.rememberedValue()
                if (attach === empty) {
                    attach = SurfaceViewAttach.INSTANCE
                    composerImpl.updateRememberedValue(attach)
                }
                val onAttach = attach as Function2<Any?, Any?, Any?>
                var detach = composerImpl.rememberedValue()
                if (detach === empty) {
                    detach = SurfaceViewDetach.INSTANCE
                    composerImpl.updateRememberedValue(detach)
                }
                // The changed value forwards the player (0xe) and modifier (0x70) bits and fills
                // the factory, attach and detach slots (0x180, 0xc00, 0x6000), so
                // PlayerSurfaceView does not compare those three. defaults 32 marks onViewReady as
                // not passed, so a no-op stands in for it.
                PlayerSurfaceView(
                    player, modifier, viewFactory, onAttach, detach as Function2<Any?, Any?, Any?>, null,
                    composerImpl, (dirty and 0xe) or 0x6d80 or (dirty and 0x70), 32
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(684642547)
                var viewState = composerImpl.rememberedValue()
                if (viewState === empty) {
                    viewState = States.mutableStateOf(null)
                    composerImpl.updateRememberedValue(viewState)
                }
                val viewRef = viewState as StateHolder
                var setter = composerImpl.rememberedValue()
                if (setter === empty) {
                    setter = ViewRefSetter(viewRef, 16.toByte())
                    composerImpl.updateRememberedValue(setter)
                }
                val viewFactory = setter as Function1<Any?, Any?>
                var scopeValue = composerImpl.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as UiScope
                // The ready callback captures the coroutine scope and the view state. It is
                // rebuilt only when the scope instance changes or the slot is empty.
                val scopeChanged = composerImpl.changedInstance(coroutineScope)
                var readyValue = composerImpl.rememberedValue()
                if (scopeChanged || readyValue === empty) {
                    readyValue = TextureViewFactory(coroutineScope, viewRef, 24.toByte())
                    composerImpl.updateRememberedValue(readyValue)
                }
                val onViewReady = readyValue as Function1<Any?, Any?>
                var attach = composerImpl.rememberedValue()
                if (attach === empty) {
                    attach = TextureViewAttach.INSTANCE
                    composerImpl.updateRememberedValue(attach)
                }
                val onAttach = attach as Function2<Any?, Any?, Any?>
                var detach = composerImpl.rememberedValue()
                if (detach === empty) {
                    detach = TextureViewDetach.INSTANCE
                    composerImpl.updateRememberedValue(detach)
                }
                PlayerSurfaceView(
                    player, modifier, viewFactory, onAttach, detach as Function2<Any?, Any?, Any?>, onViewReady,
                    composerImpl, (dirty and 0xe) or 0x6d80 or (dirty and 0x70), 0
                )
                composerImpl.end(false)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RestartCall(player, modifier, surfaceType, changed)
        }
    }

    /**
     * Hosts the view made by viewFactory in an AndroidView and binds the player once viewRef holds
     * a view. A disposable effect keyed on view and player runs PlayerViewBinding with onReady,
     * and a launched effect with the same keys runs SurfaceCallbacksEffect with onAttach and
     * onDetach. Slots already non-zero in changed are used as given, and empty ones are compared
     * here. Bit 0x20 of defaults means onViewReady was not supplied, and a remembered NoOpCallback
     * takes its place.
     */
    @JvmStatic
    fun PlayerSurfaceView(
        player: ExoPlayer,
        modifier: UiModifier,
        viewFactory: Function1<Any?, Any?>,
        onAttach: Function2<Any?, Any?, Any?>,
        onDetach: Function2<Any?, Any?, Any?>,
        onViewReady: Function1<Any?, Any?>?,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(25948461)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(player)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(viewFactory)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onAttach)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onDetach)) 16384 else 8192)
        }
        val readyDefault = defaults and 0x20
        var onReady = onViewReady
        if (readyDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onViewReady)) 131072 else 65536)
        }
        // 74898 is 0x12492, every compared slot unchanged with bit 0 clear. Any other value under
        // 0x12493 runs the body.
        if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val empty = ComposerSentinel.EMPTY
            if (readyDefault != 0) {
                var noOp = composerImpl.rememberedValue()
                if (noOp === empty) {
                    noOp = NoOpCallback(10.toByte())
                    composerImpl.updateRememberedValue(noOp)
                }
                onReady = noOp as Function1<Any?, Any?>
            }
            var viewState = composerImpl.rememberedValue()
            if (viewState === empty) {
                viewState = States.mutableStateOf(null)
                composerImpl.updateRememberedValue(viewState)
            }
            val viewRef = viewState as StateHolder
            // The wrapper around viewFactory is rebuilt only when the viewFactory slot reads 256
            // or the slot is still empty.
            val factoryChanged = (dirty and 0x380) == 256
            var wrapper = composerImpl.rememberedValue()
            if (factoryChanged || wrapper === empty) {
                wrapper = ViewFactoryWrapper(viewFactory, 13.toByte())
                composerImpl.updateRememberedValue(wrapper)
            }
            val factory = wrapper as Function1<Any?, Any?>
            var reset = composerImpl.rememberedValue()
            if (reset === empty) {
                reset = NoOpCallback(11.toByte())
                composerImpl.updateRememberedValue(reset)
            }
            val onReset = reset as Function1<Any?, Any?>
            var release = composerImpl.rememberedValue()
            if (release === empty) {
                release = ViewRefSetter(viewRef, 17.toByte())
                composerImpl.updateRememberedValue(release)
            }
            UiExtensions.androidView(
                factory, modifier, onReset, null, release as Function1<Any?, Any?>, composerImpl,
                (dirty and 0x70) or 0x6180, 8
            )
            // On a composition where viewRef still holds null, the empty group is taken and no
            // effect binds the player.
            val view = viewRef.getValue() as View?
            if (view == null) {
                composerImpl.startReplaceGroup(-63030198)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-63030197)
                // The binding is rebuilt when the onViewReady slot reads 131072 or when player or
                // view is a different instance.
                val bindingChanged = ((0x70000 and dirty) == 131072) or composerImpl.changedInstance(player) or
                        composerImpl.changedInstance(view)
                var binding = composerImpl.rememberedValue()
                if (bindingChanged || binding === empty) {
                    binding = PlayerViewBinding(player, onReady, view, 29.toByte())
                    composerImpl.updateRememberedValue(binding)
                }
                EffectsKt.disposableEffect(view, player, binding as Function1<Any?, Any?>, composerImpl)
                // The surface callbacks are rebuilt when player or view changes instance, or when
                // onDetach (16384) or onAttach (2048) reports a change.
                val callbacksChanged = composerImpl.changedInstance(player) or composerImpl.changedInstance(view) or
                        ((0xe000 and dirty) == 16384) or ((dirty and 0x1c00) == 2048)
                var callbacks = composerImpl.rememberedValue()
                if (callbacksChanged || callbacks === empty) {
                    callbacks = SurfaceCallbacksEffect(player, view, onAttach, onDetach, null, 2.toByte())
                    composerImpl.updateRememberedValue(callbacks)
                }
                EffectsKt.launchedEffect(view, player, callbacks as Function2<Any?, Any?, Any?>, composerImpl)
                composerImpl.end(false)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block =
                RestartCallWide(player, modifier, viewFactory, onAttach, onDetach, onReady, changed, defaults)
        }
    }

    /**
     * Resolves defaults and then passes pager state and callbacks to PagerContent. Bit 1 of
     * defaults means modifier was not passed, and then the empty modifier is used. Bit 4 means
     * viewModel was not passed. In that case a PagerViewModel comes from the current
     * ViewModelStoreOwner through ViewModelFactory(input), using the owner's default extras when
     * it provides them, and the viewModel bits are cleared from dirty. With no owner,
     * Fail.illegalState is called and the function returns.
     */
    @JvmStatic
    fun PagerScreen(
        modifier: UiModifier?,
        input: PagerInput,
        viewModel: PagerViewModel?,
        onFirstAction: Function1<Any?, Any?>,
        onSecondAction: Function1<Any?, Any?>,
        onThirdAction: Function1<Any?, Any?>,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(919809320)
        val modifierDefault = defaults and 1
        var dirty: Int
        var modifierValue = modifier
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2)
        } else {
            dirty = changed
        }
        dirty = dirty or (if (composerImpl.changedInstance(input)) 32 else 16)
        var viewModelValue = viewModel
        val viewModelFlag = if ((defaults and 4) == 0) {
            if (composerImpl.changedInstance(viewModel)) 256 else 128
        } else {
            128
        }
        dirty = dirty or viewModelFlag or (if (composerImpl.changedInstance(onFirstAction)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onSecondAction)) 16384 else 8192)
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onThirdAction)) 131072 else 65536)
        }
        // 0x12493 masks bit 0 plus the six parameter slots. Only the value 74898 (0x12492), with
        // every slot unchanged, together with a skipping composer skips the body.
        if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            // When bit 0 of changed is set and the composer still reports valid defaults, the
            // defaults group is skipped and the modifier and viewModel arguments are kept as
            // passed.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyUiModifier.EMPTY
                }
                if ((defaults and 4) != 0) {
                    val key = UUID.randomUUID().toString()
                    val factory = ViewModelFactory(input, 2.toByte())
                    val owner = ViewModelOwners.current(composerImpl)
                    if (owner == null) {
                        Fail.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val extras = if (owner is DefaultExtrasOwner) owner.defaultExtras() else EmptyExtras.EMPTY
                    viewModelValue = ViewModels.get(
                        PagerViewModel::class, owner, key, factory, extras, composerImpl
                    ) as PagerViewModel
                    dirty = dirty and 0x380.inv()
                }
            }
            composerImpl.endDefaults()
            val context = composerImpl.consume(AndroidLocals.context) as Context
            // The !! makes a null viewModel with defaults bit 4 clear throw NullPointerException
            // here. The view model's state is collected and read at once, and the PagerState it
            // holds is passed down.
            val state = androidx.datastore.preferences.protobuf.n.i(viewModelValue!!.state, composerImpl, 0)
                .getValue() as PagerState
            val link = input.details.link
            composerImpl.startReplaceGroup(-301496685)
            // The close action captures viewModel, state and context, and is rebuilt when any of
            // those is a new instance.
            val closeChanged = composerImpl.changedInstance(viewModelValue) or composerImpl.changedInstance(state) or
                    composerImpl.changedInstance(context)
            var close = composerImpl.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            if (closeChanged || close === empty) {
                close = PageCloseAction(viewModelValue, state, context, 23.toByte())
                composerImpl.updateRememberedValue(close)
            }
            val onClose = close as Function0<Any?>
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-301493810)
            val navigationChanged = composerImpl.changedInstance(viewModelValue)
            var navigated = composerImpl.rememberedValue()
            if (navigationChanged || navigated === empty) {
                // A bound reference to the view model's onPageNavigated with arity 1. It is
                // rebuilt only when the viewModel instance changes.
                navigated = PageNavigatedRef(
                    1, viewModelValue, PagerViewModel::class.java, "onPageNavigated",
                    "onPageNavigated\$intercom_sdk_base_release(I)V", 0, 15.toByte()
                )
                composerImpl.updateRememberedValue(navigated)
            }
            composerImpl.end(false)
            PagerContent(
                modifierValue, state, link, onFirstAction, onSecondAction, onThirdAction, onClose,
                navigated as Function1<Any?, Any?>, composerImpl, dirty and 0x7fc0e
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RestartCallWide(
                modifierValue, input, viewModelValue, onFirstAction, onSecondAction, onThirdAction, changed,
                defaults, 4.toByte()
            )
        }
    }

    /**
     * Lays out the pager. It remembers a composition coroutine scope and builds pager state from
     * state.initialPage and a remembered page-count provider. It also keeps a scrolled flag and
     * registers an activity-result launcher whose callback uses onClose, context and link. Page
     * changes reach onPageNavigated through a launched effect keyed "Page Navigation".
     * ResetFlagEffect runs with the scrolled flag whenever the current page or page total changes.
     * All of this goes into the scaffold's content lambda.
     */
    @JvmStatic
    fun PagerContent(
        modifier: UiModifier?,
        state: PagerState,
        link: String,
        onFirstAction: Function1<Any?, Any?>,
        onSecondAction: Function1<Any?, Any?>,
        onThirdAction: Function1<Any?, Any?>,
        onClose: Function0<Any?>,
        onPageNavigated: Function1<Any?, Any?>,
        composer: UiComposer,
        changed: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-1316795838)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(link)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onFirstAction)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onSecondAction)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onThirdAction)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClose)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onPageNavigated)) 8388608 else 4194304)
        }
        // 0x492493 covers bit 0 and all eight slots, and 4793490 (0x492492) means every slot is
        // unchanged.
        if ((0x492493 and dirty) == 4793490 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val context = composerImpl.consume(AndroidLocals.context) as Context
            var scopeValue = composerImpl.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            if (scopeValue === empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                composerImpl.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as UiScope
            val initialPage = state.initialPage
            composerImpl.startReplaceGroup(-404713083)
            val stateChanged = composerImpl.changedInstance(state)
            var countValue = composerImpl.rememberedValue()
            if (stateChanged || countValue === empty) {
                countValue = PageCountProvider(state, 20.toByte())
                composerImpl.updateRememberedValue(countValue)
            }
            val pageCount = countValue as Function0<Any?>
            composerImpl.end(false)
            val pagerState = Pagers.rememberState(initialPage, pageCount, composerImpl, 48, 0)
            composerImpl.startReplaceGroup(-404711001)
            var flagValue = composerImpl.rememberedValue()
            if (flagValue === empty) {
                flagValue = States.mutableStateOf(false)
                composerImpl.updateRememberedValue(flagValue)
            }
            val scrolled = flagValue as StateHolder
            composerImpl.end(false)
            val contract = ActivityContract(1.toByte())
            composerImpl.startReplaceGroup(-404705765)
            // The result callback is rebuilt when link (256) or onClose (1048576) reports a change
            // or context is a new instance.
            val resultChanged = ((dirty and 0x380) == 256) or
                    (((0x380000 and dirty) == 1048576) or composerImpl.changedInstance(context))
            var resultValue = composerImpl.rememberedValue()
            if (resultChanged || resultValue === empty) {
                resultValue = SessionCallback(onClose, context, link, 1.toByte())
                composerImpl.updateRememberedValue(resultValue)
            }
            val onResult = resultValue as Function1<Any?, Any?>
            composerImpl.end(false)
            val launcher = ActivityResults.rememberLauncher(contract, onResult, composerImpl, 0)
            composerImpl.startReplaceGroup(-404697696)
            val navigationChanged = ((dirty and 0x1c00000) == 8388608) or composerImpl.changed(pagerState)
            var navigationValue = composerImpl.rememberedValue()
            if (navigationChanged || navigationValue === empty) {
                navigationValue = PageNavigationEffect(pagerState, onPageNavigated, null, 16.toByte())
                composerImpl.updateRememberedValue(navigationValue)
            }
            val navigationEffect = navigationValue as Function2<Any?, Any?, Any?>
            composerImpl.end(false)
            EffectsKt.launchedEffectWithKey(composerImpl, "Page Navigation", navigationEffect)
            // currentPage and pageTotal are the keys of the effect below, so it restarts whenever
            // either changes.
            val currentPage = (pagerState.scrollPosition.currentPage as IntStateHolder).current()
            val pageTotal = state.pages.size
            composerImpl.startReplaceGroup(-404691600)
            var resetValue = composerImpl.rememberedValue()
            if (resetValue === empty) {
                resetValue = ResetFlagEffect(scrolled, null, 3.toByte())
                composerImpl.updateRememberedValue(resetValue)
            }
            val resetEffect = resetValue as Function2<Any?, Any?, Any?>
            composerImpl.end(false)
            EffectsKt.launchedEffect(currentPage, pageTotal, resetEffect, composerImpl)
            Scaffolds.scaffold(
                modifier, null, null, null, null, 0, Palette.base, Palette.neutral, null,
                ComposeSupport.composableLambda(
                    612610579, true,
                    PagerScaffoldContent(
                        state, onFirstAction, onSecondAction, onThirdAction, onClose, context, launcher,
                        pagerState, coroutineScope, scrolled
                    ), composerImpl
                ), composerImpl, (dirty and 0xe) or 0x30d80000, 318
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = PagerContentRestart(
                modifier, state, link, onFirstAction, onSecondAction, onThirdAction, onClose, onPageNavigated, changed
            )
        }
    }

    /**
     * Lays the chips out in a flow row with spacing 8 between items and between lines. Each chip
     * and onClick go to ChipRowContent. Slots already non-zero in changed are used as given, and
     * 146 under 0x93 is the all-unchanged test for chips, onClick and modifier.
     */
    @JvmStatic
    fun ChipRow(
        changed: Int,
        composer: UiComposer,
        modifier: UiModifier,
        chips: ArrayList<*>,
        onClick: Function1<Any?, Any?>
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(368433331)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(chips)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
        }
        val dirtyFull = if ((changed and 0x180) == 0) {
            dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        } else {
            dirty
        }
        if ((dirtyFull and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0f)
            val horizontal = Alignments.chipsHorizontal
            val horizontalArrangement = SpacedArrangement(8.0f, true, HorizontalAligner(horizontal, 2.toByte()))
            val vertical = Alignments.chipsVertical
            FlowLayouts.flowRow(
                fillModifier, horizontalArrangement,
                SpacedArrangement(8.0f, false, VerticalAligner(vertical, 2.toByte())), null, 0, 0,
                ComposeSupport.composableLambda(
                    -458232018, true, ChipRowContent(chips, onClick, 13.toByte()), composerImpl
                ), composerImpl, 1573296, 56
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ChipRowRestart(18.toByte(), changed, chips, onClick, modifier)
        }
    }

    /**
     * Counterpart of SuggestionChips for ReplyOption lists. Each option becomes ChipItem(uuid,
     * text), a remembered ReplyClickHandler maps clicks back to options and onSelect, and ChipRow
     * draws the chips with the modifier bits forwarded. The handler is rebuilt for a new options
     * instance or when onSelect's slot reads 256.
     */
    @JvmStatic
    fun ReplyOptionChips(
        changed: Int,
        composer: UiComposer,
        modifier: UiModifier,
        options: List<ReplyOption>,
        onSelect: Function1<Any?, Any?>
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-1003293676)
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(options)) 32 else 16) or
                (if (composerImpl.changedInstance(onSelect)) 256 else 128)
        if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val chips = ArrayList<ChipItem>(options.size)
            for (option in options) {
                chips.add(ChipItem(option.uuid, option.text))
            }
            composerImpl.startReplaceGroup(748073467)
            val invalid = composerImpl.changedInstance(options) or ((dirty and 0x380) == 256)
            var handler = composerImpl.rememberedValue()
            if (invalid || handler === ComposerSentinel.EMPTY) {
                handler = ReplyClickHandler(options, onSelect, 1.toByte())
                composerImpl.updateRememberedValue(handler)
            }
            val onChipClick = handler as Function1<Any?, Any?>
            composerImpl.end(false)
            ChipRow((dirty shl 6) and 0x380, composerImpl, modifier, chips, onChipClick)
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ChipsRestart(options, modifier, onSelect, changed, 10.toByte())
        }
    }

    /**
     * Provides the body text style to LabeledSettingContent, which receives title, enabled,
     * onChange, trailing and subtitle. Bit 0x10 of defaults means enabled was not passed, and it
     * then becomes true. title, onChange and subtitle are compared, while the modifier (0xc00) and
     * trailing (0x30000) slots are forced rather than compared. 599186 is 0x92492, every slot
     * unchanged.
     */
    @JvmStatic
    fun LabeledSetting(
        title: String,
        onChange: Function1<Any?, Any?>,
        subtitle: String,
        modifier: UiModifier?,
        enabled: Boolean,
        trailing: Function2<Any?, Any?, Any?>?,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(425003696)
        val dirty0 = (if (composerImpl.changed(title)) 4 else 2) or changed
        val dirty1 = (if ((changed and 0x30) == 0) {
            dirty0 or (if (composerImpl.changedInstance(onChange)) 32 else 16)
        } else {
            dirty0
        }) or (if (composerImpl.changed(subtitle)) 256 else 128)
        var dirty2 = dirty1 or 0xc00
        val enabledDefault = defaults and 0x10
        var enabledValue = enabled
        if (enabledDefault != 0) {
            dirty2 = dirty1 or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composerImpl.changedBoolean(enabled)) 16384 else 8192)
        }
        val dirty = dirty2 or 0x30000
        val modifierValue: UiModifier?
        if (composerImpl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            if (enabledDefault != 0) {
                enabledValue = true
            }
            Texts.provideTextStyle(
                AppTypography.bodyStyle,
                ComposeSupport.composableLambda(
                    -182429473, true, LabeledSettingContent(title, enabledValue, onChange, trailing, subtitle),
                    composerImpl
                ), composerImpl, 48
            )
            modifierValue = EmptyUiModifier.EMPTY
        } else {
            composerImpl.skipToGroupEnd()
            modifierValue = modifier
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = LabeledSettingRestart(
                title, onChange, subtitle, modifierValue, enabledValue, trailing, changed, defaults
            )
        }
    }

    /**
     * Draws two goal sets in a bordered, clipped box. userGoals are drawn as lines behind the
     * outer box. goals are drawn as lines behind an inner box at top center, with the cached
     * outline vector tinted by iconColor on top. Each set also gets a legend column, goals near
     * the top and userGoals at bottom center. When defaults are computed, the passed border, shape
     * and scale are replaced by a stroke of width 4 in the theme's primary color, a rounded shape
     * with twice that radius, and scale 1.0.
     */
    @JvmStatic
    fun GoalChart(
        goals: List<*>,
        userGoals: List<*>,
        scaleMin: Long,
        scaleMax: Long,
        primaryColor: Long,
        secondaryColor: Long,
        iconColor: Long,
        lineColor: Long,
        format: DecimalFormat,
        modifier: UiModifier,
        border: Stroke?,
        shape: OutlineShape?,
        scale: Float,
        composer: UiComposer,
        changed: Int,
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-1482272094)
        val dirty = changed or (if (composerImpl.changed(goals)) 4 else 2) or
                (if (composerImpl.changed(userGoals)) 32 else 16) or
                (if (composerImpl.changedLong(scaleMin)) 256 else 128) or
                (if (composerImpl.changedLong(scaleMax)) 2048 else 1024) or
                (if (composerImpl.changedLong(primaryColor)) 16384 else 8192) or
                (if (composerImpl.changedLong(secondaryColor)) 131072 else 65536) or
                (if (composerImpl.changedLong(iconColor)) 1048576 else 524288) or
                (if (composerImpl.changedInstance(format)) 67108864 else 33554432)
        var strokeValue: Stroke?
        var shapeValue: OutlineShape?
        var scaleValue = scale
        // 306783378 is 0x12492492, meaning every compared slot is unchanged with bit 0 clear.
        if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                strokeValue = border
                shapeValue = shape
            } else {
                // Example: stroke width 4 gives a rounded shape with radius 8.
                strokeValue = ShapeKit.borderStroke(4.0f, AppTheme.colors(composerImpl).primary)
                val rounded = Shapes.rounded(strokeValue.width * 2.0f)
                scaleValue = 1.0f
                shapeValue = rounded
            }
            composerImpl.endDefaults()
            val bordered = Borders.border(modifier, strokeValue, shapeValue)
            // The box is padded by the stroke width, 4 with the default stroke, so its content
            // starts inside the border.
            val strokeWidth = strokeValue!!.width
            val padded = UiExtensions.paddingAll(Builders.clip(bordered, shapeValue), strokeWidth)
            val minChanged = dirty and 0x380
            val colorChanged = dirty and 0xe000
            // The user lines are rebuilt only when the userGoals (32), scaleMin (256) or
            // primaryColor (16384) slot reports a change. The goal lines below use the goals slot
            // (4) in place of userGoals.
            val userLinesInvalid = ((dirty and 0x70) == 32) or (minChanged == 256) or (colorChanged == 16384)
            var userLines = composerImpl.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            if (userLinesInvalid || userLines === empty) {
                userLines = GoalLineDrawer(userGoals, scaleMin, primaryColor, lineColor, scaleValue, 1.toByte())
                composerImpl.updateRememberedValue(userLines)
            }
            val outer = UiExtensions.drawBehind(padded, userLines as Function1<Any?, Any?>)
            val topStart = Alignments.topStart
            val boxPolicy = BoxPolicies.measurePolicy(topStart, false)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposeSupport.materialize(composerImpl, outer)
            composerImpl.startReusableNode()
            val factory = LayoutNode.R
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composerImpl, boxPolicy, setPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            NodeUpdater.set(composerImpl, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            NodeUpdater.set(composerImpl, hashCode, setKeyHash)
            NodeUpdater.finishKeyHash(composerImpl)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composerImpl, materialized, setModifier)
            val topCenter = Alignments.topCenter
            val boxScope = BoxScope.INSTANCE
            val emptyModifier = EmptyUiModifier.EMPTY
            val innerModifier = IntrinsicSizes.height(boxScope.align(emptyModifier, topCenter), IntrinsicMode.Min)
            val goalsChanged = dirty and 0xe
            val goalLinesInvalid = (colorChanged == 16384) or ((goalsChanged == 4) or (minChanged == 256))
            var goalLines = composerImpl.rememberedValue()
            if (goalLinesInvalid || goalLines === empty) {
                goalLines = GoalLineDrawer(goals, scaleMin, primaryColor, lineColor, scaleValue, 2.toByte())
                composerImpl.updateRememberedValue(goalLines)
            }
            val inner = UiExtensions.drawBehind(innerModifier, goalLines as Function1<Any?, Any?>)
            val innerPolicy = BoxPolicies.measurePolicy(topStart, false)
            val hashCode1 = composerImpl.compoundKeyHash.hashCode()
            val localMap1 = composerImpl.currentLocalMap()
            val materialized1 = ComposeSupport.materialize(composerImpl, inner)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, innerPolicy, setPolicy)
            NodeUpdater.set(composerImpl, localMap1, setLocalMap)
            KeyHashUpdater.update(hashCode1, composerImpl, setKeyHash, composerImpl)
            NodeUpdater.set(composerImpl, materialized1, setModifier)
            // The outline is built once with a 286 by 129 viewport and then stored in
            // goalTopLinesIcon for all later calls.
            var topLines = goalTopLinesIcon
            if (topLines == null) {
                val builder = ImageVectorBuilder("GoalTopLines", 286.0f, 129.0f, 286.0f, 129.0f, 0L, 0, false, 224)
                val fill = SolidColor(EffectsKt.color(4278190080L))
                val path = PathCommandBuilder(3.toByte())
                path.moveToRelative(0.0f, 0.0f)
                path.verticalLineToRelative(107.0f)
                path.horizontalLineToRelative(92.715f)
                path.curveToRelative(12.072f, 13.456f, 30.119f, 22.0f, 50.285f, 22.0f)
                path.curveToRelative(20.165f, 0.0f, 38.211f, -8.544f, 50.283f, -22.0f)
                path.horizontalLineToRelative(92.717f)
                path.verticalLineToRelative(-107.0f)
                path.horizontalLineToRelative(-3.178f)
                path.verticalLineToRelative(104.0f)
                path.horizontalLineToRelative(-279.64f)
                path.verticalLineToRelative(-104.0f)
                path.close()
                path.moveTo(75.0f, 0.0f)
                path.verticalLineToRelative(46.0f)
                path.horizontalLineToRelative(136.0f)
                path.verticalLineToRelative(-46.0f)
                path.horizontalLineToRelative(-3.188f)
                path.verticalLineToRelative(43.0f)
                path.horizontalLineToRelative(-129.62f)
                path.verticalLineToRelative(-43.0f)
                path.close()
                path.moveTo(143.0f, 71.0f)
                path.quadToRelative(3.0f, 3.0f, -3.0f, 3.0f)
                path.quadToRelative(3.0f, 3.0f, 3.0f, 3.0f)
                path.quadToRelative(3.0f, 3.0f, 3.0f, -3.0f)
                path.quadToRelative(3.0f, 3.0f, -3.0f, -3.0f)
                path.close()
                path.moveTo(96.963f, 107.0f)
                path.horizontalLineToRelative(92.072f)
                path.curveToRelative(-11.443f, 11.683f, -27.832f, 19.0f, -46.035f, 19.0f)
                path.curveToRelative(-18.204f, 0.0f, -34.595f, -7.317f, -46.037f, -19.0f)
                path.close()
                ImageVectorBuilder.addPath(builder, path.nodes, 1, fill, 1.0f, null, 1.0f, 0.0f, 0, 4.0f)
                topLines = builder.build()
                goalTopLinesIcon = topLines
            }
            Images.vectorImage(
                topLines, "", boxScope.align(androidx.compose.foundation.layout.b.v(emptyModifier, null, 1), topCenter),
                null, TintFilter(5, iconColor), composerImpl, 48, 56
            )
            val columnPolicy = ColumnPolicies.measurePolicy(LayoutKit.verticalTop, Alignments.start, composerImpl, 0)
            val hashCode2 = composerImpl.compoundKeyHash.hashCode()
            val localMap2 = composerImpl.currentLocalMap()
            val materialized2 = ComposeSupport.materialize(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, columnPolicy, setPolicy)
            NodeUpdater.set(composerImpl, localMap2, setLocalMap)
            KeyHashUpdater.update(hashCode2, composerImpl, setKeyHash, composerImpl)
            NodeUpdater.set(composerImpl, materialized2, setModifier)
            LayoutHelpers.spacer(composerImpl, androidx.compose.foundation.layout.b.c(emptyModifier, 0.2f))
            val goalsLabel = ResourceKit.stringResource(composerImpl, 2131820948)
            val labelPadding = UiExtensions.paddingSymmetric(emptyModifier, 16.0f, 0.0f, 2)
            val maxChanged = dirty and 0x1c00
            val secondaryChanged = 0x70000 and dirty
            // Format's changed bit (67108864) sits in the 0xE000000 group. Shifting right by 6
            // moves it into the slot legendColumn reads under 0x380000.
            val formatChanged = 0x380000 and (dirty shr 6)
            LayoutKit.legendColumn(
                goals, goalsLabel, scaleMin, scaleMax, primaryColor, secondaryColor, format, labelPadding, null, null,
                0L, 0L, composerImpl,
                goalsChanged or 0xc00000 or minChanged or maxChanged or colorChanged or secondaryChanged or formatChanged
            )
            composerImpl.end(true)
            composerImpl.end(true)
            // Example: the default stroke of 4 gives an inset of 12, used for three of the four
            // edges of the user legend.
            val inset = 16.0f - strokeWidth
            LayoutKit.legendColumn(
                userGoals, ResourceKit.stringResource(composerImpl, 2131821728), scaleMin, scaleMax, primaryColor,
                secondaryColor, format,
                UiExtensions.paddingEdges(boxScope.align(emptyModifier, Alignments.bottomCenter), inset, 0.0f, inset, inset, 2),
                null, null, 0L, 0L, composerImpl,
                ((dirty shr 3) and 0xe) or minChanged or maxChanged or colorChanged or secondaryChanged or formatChanged
            )
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
            strokeValue = border
            shapeValue = shape
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = GoalChartRestart(
                goals, userGoals, scaleMin, scaleMax, primaryColor, secondaryColor, iconColor, lineColor, format,
                modifier, strokeValue, shapeValue, scaleValue, changed
            )
        }
    }

    /**
     * Parses html with Html.fromHtml using flags 0 and converts the Spanned result to an annotated
     * string with Spans.toAnnotated and the current Context. It shows the result in the theme's
     * body style, recolored to content primary. Nothing is remembered, so the parse runs again on
     * every composition that is not skipped.
     */
    @JvmStatic
    fun HtmlText(changed: Int, composer: UiComposer, modifier: UiModifier, html: String) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(673666815)
        val dirty = (if (composerImpl.changed(html)) 4 else 2) or changed or
                (if (composerImpl.changed(modifier)) 32 else 16)
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val spanned = Html.fromHtml(html, 0)
            val annotated = Spans.toAnnotated(spanned, composerImpl.consume(AndroidLocals.context) as Context)
            composerImpl.startReplaceGroup(-989585502)
            val typography = composerImpl.consume(TypographyLocal.current) as IntercomTypography
            composerImpl.end(false)
            val bodyStyle = typography.body
            composerImpl.startReplaceGroup(159743073)
            val colors = composerImpl.consume(ColorsLocal.current) as IntercomColors
            composerImpl.end(false)
            val style = TextStyleSpec.copy(
                bodyStyle, colors.content.primary, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214
            )
            Texts.annotatedText(
                annotated, modifier, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, style,
                composerImpl, dirty and 0x70, 0, 261116
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = TextRestart(html, modifier, changed, 4.toByte())
        }
    }

    /**
     * Builds the search page. A query state starting empty drives SearchQueryProducer with the
     * ApiClient from composition locals, and SuggestionsProducer feeds suggestions. Both states go
     * into a remembered SearchResults. The column holds a top bar with back and action content, a
     * title, a rounded 56-high button wrapping the search field, a lazy list built from
     * viewModel.resultsFlow(), and an action area shown with animated visibility.
     */
    @JvmStatic
    fun SearchScreen(
        viewModel: SearchViewModel,
        modifier: UiModifier,
        onDone: Function0<Any?>,
        onBack: Function0<Any?>,
        composer: UiComposer,
        changed: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(822917349)
        // Only viewModel is compared here. The 1170 test also needs the modifier, onDone and
        // onBack bits, and those can only come from the caller's changed value.
        val dirty = changed or (if (composerImpl.changed(viewModel)) 4 else 2)
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            StatusBars.instance.apply(BarStyle.Auto, composerImpl, 54)
            var scopeValue = composerImpl.rememberedValue()
            val empty = ComposerSentinel.EMPTY
            if (scopeValue === empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                composerImpl.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as UiScope
            val mode = composerImpl.consume(DisplayLocals.mode) as DisplayMode
            var queryValue = composerImpl.rememberedValue()
            if (queryValue === empty) {
                queryValue = States.mutableStateOf("")
                composerImpl.updateRememberedValue(queryValue)
            }
            val query = queryValue as StateHolder
            val client = composerImpl.consume(ClientLocals.client) as ApiClient
            val debounce = QueryDebounce(null)
            val currentQuery = query.getValue()
            val clientChanged = composerImpl.changed(client)
            var queryProducer = composerImpl.rememberedValue()
            if (clientChanged || queryProducer === empty) {
                queryProducer = SearchQueryProducer(2.toByte(), client, null, query)
                composerImpl.updateRememberedValue(queryProducer)
            }
            val searchState = ProducedStates.produceKeyed(
                debounce, currentQuery, queryProducer as Function2<Any?, Any?, Any?>, composerImpl, 0
            )
            val suggestionsDebounce = QueryDebounce(null)
            val clientChanged1 = composerImpl.changed(client)
            var suggestionsProducer = composerImpl.rememberedValue()
            if (clientChanged1 || suggestionsProducer === empty) {
                suggestionsProducer = SuggestionsProducer(client, null, 0.toByte())
                composerImpl.updateRememberedValue(suggestionsProducer)
            }
            val suggestionsState = ProducedStates.produce(
                composerImpl, suggestionsDebounce, suggestionsProducer as Function2<Any?, Any?, Any?>
            )
            // The derived state and SearchResults are remembered once and never rebuilt. They
            // capture the searchState and suggestionsState objects present on the first
            // composition.
            var derivedValue = composerImpl.rememberedValue()
            if (derivedValue === empty) {
                derivedValue = DerivedStates.of(DerivedValue(searchState, 21.toByte()))
                composerImpl.updateRememberedValue(derivedValue)
            }
            val searchDerived = derivedValue as ComputedState
            var resultsValue = composerImpl.rememberedValue()
            if (resultsValue === empty) {
                resultsValue = SearchResults(searchState, suggestionsState, searchDerived)
                composerImpl.updateRememberedValue(resultsValue)
            }
            val results = resultsValue as SearchResults
            val background = Backgrounds.background(
                modifier, AppTheme.colors(composerImpl).background, ShapeKit.rectangle
            )
            val columnPolicy = ColumnPolicies.measurePolicy(LayoutKit.verticalTop, Alignments.start, composerImpl, 0)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposeSupport.materialize(composerImpl, background)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNode.R)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
            NodeUpdater.set(composerImpl, hashCode, NodeSetters.setKeyHash)
            NodeUpdater.finishKeyHash(composerImpl)
            NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
            val emptyModifier = EmptyUiModifier.EMPTY
            val fillWidth = androidx.compose.foundation.layout.b.e(emptyModifier, 1.0f)
            val barColors = Helpers.topBarColors(composerImpl)
            TopBars.topBar(
                TopBarTitles.NONE, fillWidth,
                ComposeSupport.composableLambda(-1740019851, true, BackButtonContent(onBack, 26.toByte()), composerImpl),
                ComposeSupport.composableLambda(
                    -1426713762, true, SearchActionContent(coroutineScope, viewModel, mode, onDone, 0.toByte()),
                    composerImpl
                ), 0.0f, null, barColors, null, composerImpl, 3510, 176
            )
            val title = ResourceKit.stringResource(composerImpl, 2131821956)
            val style = AppTypography.bodyStyle
            Texts.text(
                title, UiExtensions.paddingEdges(emptyModifier, 16.0f, 0.0f, 16.0f, 8.0f, 2), 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 131068
            )
            val buttonColor = AppTheme.colors(composerImpl).primary
            val colors = Helpers.buttonColors(buttonColor, composerImpl, 0)
            LayoutKit.button(
                androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.e(
                        UiExtensions.paddingEdges(emptyModifier, 16.0f, 0.0f, 16.0f, 8.0f, 2), 1.0f
                    ), 56.0f
                ), Shapes.rounded(56.0f), colors, null, null,
                ComposeSupport.composableLambda(
                    -305455619, true, SearchFieldContent(query, results, 20.toByte()), composerImpl
                ), composerImpl, 196614, 24
            )
            val bottomPadding = UiValues.bottomBarHeight(composerImpl)
            val contentPadding = Padding(16.0f, 16.0f, 16.0f, bottomPadding)
            val itemsState = LayoutKit.collectAsState(viewModel.resultsFlow(), composerImpl, 0)
            var emptyCheck = composerImpl.rememberedValue()
            if (emptyCheck === empty) {
                emptyCheck = DerivedStates.of(ResultsEmptyCheck(results, itemsState, 23.toByte()))
                composerImpl.updateRememberedValue(emptyCheck)
            }
            val hasResults = emptyCheck as ComputedState
            val weighted = ColumnWeight.fill(emptyModifier)
            // The list content is rebuilt when results, viewModel (4), itemsState or the display
            // mode's ordinal changes.
            val listChanged = composerImpl.changed(results) or ((dirty and 0xe) == 4) or
                    composerImpl.changed(itemsState) or composerImpl.changedInt(mode.ordinal)
            var listContent = composerImpl.rememberedValue()
            if (listChanged || listContent === empty) {
                listContent = ResultsListContent(results, viewModel, hasResults, mode, itemsState, query, 6.toByte())
                composerImpl.updateRememberedValue(listContent)
            }
            ShapeKit.lazyColumn(
                weighted, null, contentPadding, null, null, null, false, null,
                listContent as Function1<Any?, Any?>, composerImpl, 0, 506
            )
            var visibleValue = composerImpl.rememberedValue()
            if (visibleValue === empty) {
                visibleValue = DerivedStates.of(DerivedValue(itemsState, 20.toByte()))
                composerImpl.updateRememberedValue(visibleValue)
            }
            Helpers.animatedVisibility(
                (visibleValue as ComputedState).getValue() as Boolean,
                ComposeSupport.paddingFor(
                    androidx.compose.foundation.layout.b.e(
                        UiExtensions.paddingEach(emptyModifier, 16.0f, 8.0f, 16.0f, 16.0f), 1.0f
                    ), ComposeSupport.bottomInsets
                ), null, null, null,
                ComposeSupport.composableLambda(
                    158774359, true, SearchActionContent(coroutineScope, viewModel, mode, onDone, 1.toByte()),
                    composerImpl
                ), composerImpl, 1572870, 28
            )
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RestartSearch(viewModel, modifier, onDone, onBack, changed, 2.toByte())
        }
    }

    /**
     * Shows first and second with a separator between them, and sets the semantics description
     * from the two parts. Defaults bits: 0x20 gives color Palette.unspecified, 0x40 overflow 1,
     * 0x80 maxLines Int.MAX_VALUE and 0x100 textAlign null. In the branch that computes defaults,
     * the modifier becomes the empty modifier and the separator the bullet character. 0xd80 forces
     * the modifier and separator slots instead of comparing them.
     */
    @JvmStatic
    fun SeparatedText(
        first: String,
        second: String,
        modifier: UiModifier?,
        separator: String?,
        style: TextStyleSpec,
        color: Long,
        overflow: Int,
        maxLines: Int,
        textAlign: TextAlignment?,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(46249171)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(first)) 4 else 2) or changed
        } else {
            changed
        }
        dirty = (if ((changed and 0x30) == 0) {
            dirty or (if (composerImpl.changed(second)) 32 else 16)
        } else {
            dirty
        }) or 0xd80
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(style)) 16384 else 8192)
        }
        val colorDefault = defaults and 0x20
        if (colorDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedLong(color)) 131072 else 65536)
        }
        val overflowDefault = defaults and 0x40
        if (overflowDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInt(overflow)) 1048576 else 524288)
        }
        val maxLinesDefault = defaults and 0x80
        if (maxLinesDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInt(maxLines)) 8388608 else 4194304)
        }
        val alignDefault = defaults and 0x100
        var alignValue = textAlign
        if (alignDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changed(textAlign)) 67108864 else 33554432)
        }
        var colorValue = color
        var overflowValue = overflow
        var maxLinesValue = maxLines
        val modifierValue: UiModifier?
        val separatorValue: String?
        if ((dirty and 0x2492493) == 38347922 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            modifierValue = modifier
            separatorValue = separator
        } else {
            composerImpl.startDefaults()
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                separatorValue = separator
                modifierValue = modifier
            } else {
                // Each value falls back to its default only when its own defaults bit is set, so a
                // caller can default color while passing maxLines.
                colorValue = if (colorDefault != 0) Palette.unspecified else colorValue
                overflowValue = if (overflowDefault != 0) 1 else overflowValue
                maxLinesValue = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLinesValue
                modifierValue = EmptyUiModifier.EMPTY
                separatorValue = "\u2022"
                alignValue = if (alignDefault != 0) null else alignValue
            }
            composerImpl.endDefaults()
            // The joiner is used only when both parts are non-blank. Example: first "Ann" and
            // second "  " give "Ann  ", since the blank part is still appended with no separator.
            val joiner = if (!first.isBlank() && !second.isBlank()) StringJoin.concatChar(' ', " ", separatorValue) else ""
            val text = StringBuilder(first).append(joiner).append(second).toString()
            composerImpl.startReplaceGroup(598373073)
            val descriptionChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
            var description = composerImpl.rememberedValue()
            if (descriptionChanged || description === ComposerSentinel.EMPTY) {
                description = SemanticsDescription(first, second, 1.toByte())
                composerImpl.updateRememberedValue(description)
            }
            val describe = description as Function1<Any?, Any?>
            composerImpl.end(false)
            val semanticModifier = Semantics.apply(modifierValue, false, describe)
            // shifted and the other shifts move the color, overflow, maxLines and textAlign bits
            // into the slots Texts.text expects.
            val shifted = dirty shr 9
            Texts.text(
                text, semanticModifier, colorValue, 0L, null, 0L, alignValue, 0L, overflowValue, false, maxLinesValue,
                0, null, style, composerImpl, shifted and 0x380,
                (shifted and 0xe000) or (((dirty shr 24) and 0xe) or ((dirty shr 12) and 0x380)) or
                        (0x1c00000 and (dirty shl 9)), 109560
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = SeparatedTextRestart(
                first, second, modifierValue, separatorValue, style, colorValue, overflowValue, maxLinesValue,
                alignValue, changed, defaults
            )
        }
    }

    /**
     * Draws a scaffold with a colors.surface.base background, padded by the system bar insets. Its
     * top bar shows titleRes with onAction, and its body renders content. Only titleRes and
     * onAction are compared, so the 146 test also needs content's 0x80 bit from the caller.
     */
    @JvmStatic
    fun ActionScreen(titleRes: Int, onAction: Function0<Any?>, content: ScreenContent, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(2089400481)
        if (((changed or (if (composerImpl.changedInt(titleRes)) 4 else 2) or
                    (if (composerImpl.changedInstance(onAction)) 32 else 16)) and 0x93) == 146 &&
            composerImpl.isSkipping()
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(159743073)
            val colors = composerImpl.consume(ColorsLocal.current) as IntercomColors
            composerImpl.end(false)
            val backgroundColor = colors.surface.base
            val shape = ShapeKit.rectangle
            val background = Backgrounds.background(EmptyUiModifier.EMPTY, backgroundColor, shape)
            Scaffolds.scaffold(
                InsetsPadding.apply(background, LayoutHelpers.windowInsets(composerImpl).systemBars),
                ComposeSupport.composableLambda(-1414555, true, TopBarContent(onAction, titleRes, 2.toByte()), composerImpl),
                null, null, null, 0, 0L, 0L, null,
                ComposeSupport.composableLambda(-1897413392, true, BodyContent(content, 2.toByte()), composerImpl),
                composerImpl, 805306416, 508
            )
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RestartCall(titleRes, onAction, content, changed, 19.toByte())
        }
    }

    /**
     * Shows a tooltip in tooltipScope with title, body and an action labelled actionLabel that
     * calls onAction. The width is computed from the screen. tooltipScope is compared by equality
     * when bit 8 of changed is clear and by instance when it is set.
     */
    @JvmStatic
    fun InfoTooltip(
        tooltipScope: TooltipScope,
        title: String,
        body: String,
        actionLabel: String,
        onAction: Function0<Any?>,
        maxWidth: Float,
        composer: UiComposer,
        changed: Int
    ) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(840025112)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(tooltipScope) else composerImpl.changedInstance(tooltipScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(body)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(actionLabel)) 2048 else 1024)
        }
        val dirtyAll = (if ((changed and 0x6000) == 0) {
            dirty or (if (composerImpl.changedInstance(onAction)) 16384 else 8192)
        } else {
            dirty
        }) or 0x1b0000
        var widthValue = maxWidth
        if (composerImpl.shouldExecute(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
            val screenWidthDp = (composerImpl.consume(AndroidLocals.configuration) as Configuration).screenWidthDp
            val density = composerImpl.consume(UiLocals.density) as ScreenDensity
            val insets = LayoutHelpers.windowInsets(composerImpl).safeDrawing
            val invalid = composerImpl.changedInt(screenWidthDp) or composerImpl.changed(density) or
                    composerImpl.changed(insets)
            var width = composerImpl.rememberedValue()
            // The width is the smaller of 242 and the screen width minus the left and right
            // safe-drawing insets, converted from pixels with the current density. Example: a
            // 360-wide screen with no insets gives 242. A 240-wide screen with insets summing to
            // 16 gives 224.
            if (invalid || width === ComposerSentinel.EMPTY) {
                // Tooltip width is capped by the horizontal safe area
                val min = Math.min(
                    screenWidthDp - density.toDp(insets.insets().left + insets.insets().right), 242.0f
                )
                width = DpBox(min)
                composerImpl.updateRememberedValue(width)
            }
            val tooltipWidth = (width as DpBox).value
            Tooltips.show(
                tooltipScope, androidx.compose.foundation.layout.b.s(EmptyUiModifier.EMPTY, tooltipWidth),
                ComposeSupport.composableLambda(40099155, true, TooltipText(title, 10.toByte()), composerImpl),
                ComposeSupport.composableLambda(
                    -352899790, true, TooltipAction(onAction, actionLabel, 26.toByte()), composerImpl
                ), 0.0f, null, null, 0.0f,
                ComposeSupport.composableLambda(1191074891, true, TooltipText(body, 11.toByte()), composerImpl),
                composerImpl, (dirtyAll and 0xe) or 0xd80
            )
            widthValue = 242.0f
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = TooltipRestart(tooltipScope, title, body, actionLabel, onAction, widthValue, changed)
        }
    }

    /**
     * Orders two signature algorithms by their chunk digests. It returns -1 when first uses
     * SHA-256 and second SHA-512, 1 for the reverse, and 0 when both use the same digest. Example:
     * compare(0x0104, 0x0101) is 1. An id mapping to neither digest goes to Fail.illegalArgument
     * with the unknown value.
     */
    @JvmStatic
    fun compareDigestAlgorithms(first: Int, second: Int): Int {
        val digestAlgorithm1 = getContentDigestAlgorithm(first)
        val digestAlgorithm2 = getContentDigestAlgorithm(second)
        if (digestAlgorithm1 != CHUNK_DIGEST_ALGORITHM_SHA256) {
            if (digestAlgorithm1 == CHUNK_DIGEST_ALGORITHM_SHA512) {
                if (digestAlgorithm2 == CHUNK_DIGEST_ALGORITHM_SHA256) {
                    return 1
                }
                if (digestAlgorithm2 == CHUNK_DIGEST_ALGORITHM_SHA512) {
                    return 0
                }
                Fail.illegalArgument(IntMessages.prefixed(digestAlgorithm2, "Unknown digestAlgorithm2: "))
            } else {
                Fail.illegalArgument(IntMessages.prefixed(digestAlgorithm1, "Unknown digestAlgorithm1: "))
            }
        } else {
            if (digestAlgorithm2 == CHUNK_DIGEST_ALGORITHM_SHA256) {
                return 0
            }
            if (digestAlgorithm2 == CHUNK_DIGEST_ALGORITHM_SHA512) {
                return -1
            }
            Fail.illegalArgument(IntMessages.prefixed(digestAlgorithm2, "Unknown digestAlgorithm2: "))
        }
        return 0
    }

    /**
     * Maps format by ordinal 0..8 onto the lm1 constants in the order listed, so the result
     * depends on qw2's declaration order. Other ordinals go to WhenFail.noBranch and give null.
     */
    @JvmStatic
    fun toAdFormat(format: ads_mobile_sdk.qw2): ads_mobile_sdk.lm1? {
        return when (format.ordinal) {
            0 -> ads_mobile_sdk.lm1.FORMAT_UNKNOWN
            1 -> ads_mobile_sdk.lm1.FORMAT_APP_OPEN
            2 -> ads_mobile_sdk.lm1.FORMAT_BANNER
            3 -> ads_mobile_sdk.lm1.FORMAT_ICON
            4 -> ads_mobile_sdk.lm1.FORMAT_INTERSTITIAL
            5 -> ads_mobile_sdk.lm1.FORMAT_NATIVE
            6 -> ads_mobile_sdk.lm1.FORMAT_REWARDED
            7 -> ads_mobile_sdk.lm1.FORMAT_REWARDED_INTERSTITIAL
            8 -> ads_mobile_sdk.lm1.FORMAT_SWIPEABLE_INTERSTITIAL
            else -> {
                WhenFail.noBranch()
                null
            }
        }
    }

    /**
     * Gives the MessageDigest algorithm name for a chunk digest constant: 1 gives "SHA-256" and 2
     * gives "SHA-512". Anything else goes to Fail.illegalArgument and returns null. Callers apply
     * !!, so they must only pass those two values.
     */
    @JvmStatic
    fun getContentDigestName(contentDigestAlgorithm: Int): String? {
        when (contentDigestAlgorithm) {
            CHUNK_DIGEST_ALGORITHM_SHA256 -> {
                return "SHA-256"
            }
            CHUNK_DIGEST_ALGORITHM_SHA512 -> {
                return "SHA-512"
            }
            else -> {
                Fail.illegalArgument(
                    IntMessages.prefixed(
                        contentDigestAlgorithm,
                        "Unknown content digest algorthm: "
                    )
                )
                return null
            }
        }
    }

    /**
     * Reads a 4-byte length and returns a view of the next len bytes through sliceBuffer, which
     * moves the source past them. It throws IOException when fewer than 4 bytes remain for the
     * length. The result shares content with the source instead of copying it. Example: a
     * little-endian buffer at position 0 holding 02 00 00 00 11 22 33 returns the slice [11, 22]
     * and leaves the source at position 6.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readLengthPrefixedBuffer(buffer: ByteBuffer): ByteBuffer? {
        if (buffer.remaining() < 4) {
            throw IOException(
                "Remaining buffer too short to contain length of length-prefixed field. Remaining: " +
                        buffer.remaining()
            )
        }
        val len: Int = buffer.getInt()
        if (len < 0) {
            Fail.illegalArgument("Negative length")
            return null
        } else if (len > buffer.remaining()) {
            throw IOException(
                "Length-prefixed field longer than remaining buffer." +
                        " Field length: " + len + ", remaining: " + buffer.remaining()
            )
        }
        return sliceBuffer(buffer, len)
    }

    /**
     * Returns a slice of the next size bytes in the source's byte order and moves the source past
     * them. The limit is narrowed to end only for the slice() call and restored in finally, so the
     * source keeps its limit even if slicing throws. end < position catches an Int overflow of
     * position + size. Example: position 10, limit 25 and size 20 give end 30 > 25, so
     * BufferUnderflowException is thrown.
     */
    @JvmStatic
    fun sliceBuffer(buffer: ByteBuffer, size: Int): ByteBuffer? {
        if (size < 0) {
            Fail.illegalArgument(IntMessages.prefixed(size, "size: "))
            return null
        }
        val limit: Int = buffer.limit()
        val position: Int = buffer.position()
        val end: Int = position + size
        if ((end < position) || (end > limit)) {
            throw BufferUnderflowException()
        }
        (buffer as java.nio.Buffer).limit(end)
        try {
            val result: ByteBuffer = buffer.slice()
            // A ByteBuffer slice starts out big-endian, so without this call the little-endian
            // lengths in the signing block would be misread.
            result.order(buffer.order())
            (buffer as java.nio.Buffer).position(end)
            return result
        } finally {
            (buffer as java.nio.Buffer).limit(limit)
        }
    }

    /**
     * Writes value little-endian into bytes[1..4] and leaves bytes[0] for the marker byte that
     * computeContentDigests sets. The array needs at least 5 bytes. Example: 1048576 (0x100000) is
     * written as 00 00 10 00.
     */
    @JvmStatic
    fun writeLittleEndianInt(bytes: ByteArray, value: Int) {
        bytes[1] = (value and 0xff).toByte()
        bytes[2] = ((value ushr 8) and 0xff).toByte()
        bytes[3] = ((value ushr 16) and 0xff).toByte()
        bytes[4] = ((value ushr 24) and 0xff).toByte()
    }

    /**
     * Verifies one signer block and returns its certificates. The block holds length-prefixed
     * signed data, length-prefixed signatures and a length-prefixed encoded public key. The method
     * picks the supported signature with the strongest digest and verifies it over the signed
     * data. It then reads the digest list and certificate list from the signed data. The chosen
     * digest is stored in contentDigests under its chunk digest algorithm, and it must equal any
     * value an earlier signer stored there.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun verifySigner(
        signerBlock: ByteBuffer,
        contentDigests: HashMap<Int, ByteArray?>,
        certFactory: CertificateFactory
    ): Array<X509Certificate>? {
        // These three reads must stay in this order, because each one consumes its field from
        // signerBlock.
        val signedData: ByteBuffer = readLengthPrefixedBuffer(signerBlock)!!
        val signatures: ByteBuffer = readLengthPrefixedBuffer(signerBlock)!!
        val publicKeyEncoded: ByteArray? = readLengthPrefixedBytes(signerBlock)
        val signaturesSeen: MutableList<Int?> = ArrayList<Int?>()
        var contentDigest: ByteArray? = null
        var signatureCount = 0
        var signatureAlgorithmId = -1
        var signatureBytes: ByteArray? = null
        // Each record holds a 4-byte algorithm id and a length-prefixed signature, so a record
        // under 8 bytes is rejected. Unsupported ids are still added to signaturesSeen, because
        // the digest list must later list the same ids.
        while (signatures.hasRemaining()) {
            signatureCount++
            try {
                val record = readLengthPrefixedBuffer(signatures)!!
                if (record.remaining() < 8) {
                    throw SecurityException("Signature record too short")
                }
                val sigAlgId = record.getInt()
                signaturesSeen.add(sigAlgId)

                val isSupported = sigAlgId == SIGNATURE_RSA_PSS_WITH_SHA256
                        || sigAlgId == SIGNATURE_RSA_PSS_WITH_SHA512
                        || sigAlgId == SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA256
                        || sigAlgId == SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA512
                        || sigAlgId == SIGNATURE_ECDSA_WITH_SHA256
                        || sigAlgId == SIGNATURE_ECDSA_WITH_SHA512
                        || sigAlgId == SIGNATURE_DSA_WITH_SHA256

                if (!isSupported) {
                    continue
                }

                // A later record replaces the chosen one only if its digest is stronger, so ties
                // keep the earlier record. Example: ids 0x0103 then 0x0104 keep 0x0104, while
                // 0x0104 then 0x0103 skip 0x0103.
                if (signatureAlgorithmId != -1 &&
                    compareDigestAlgorithms(sigAlgId, signatureAlgorithmId) <= 0
                ) {
                    continue
                }
                signatureBytes = readLengthPrefixedBytes(record)
                signatureAlgorithmId = sigAlgId
            } catch (e: IOException) {
                throw SecurityException(
                    "Failed to parse signature record #$signatureCount",
                    e
                )
            } catch (e: BufferUnderflowException) {
                throw SecurityException("Failed to parse signature record #$signatureCount", e)
            }
        }

        if (signatureAlgorithmId == -1) {
            if (signatureCount == 0) {
                throw SecurityException("No signatures found")
            } else {
                throw SecurityException("No supported signatures found")
            }
        }

        // All four RSA ids, PSS and PKCS#1 v1.5 alike, use the RSA key factory. The key bytes are
        // then decoded as an X.509 SubjectPublicKeyInfo through X509EncodedKeySpec.
        val keyAlgorithm: String = when (signatureAlgorithmId) {
            SIGNATURE_RSA_PSS_WITH_SHA256,
            SIGNATURE_RSA_PSS_WITH_SHA512,
            SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA256,
            SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA512 -> "RSA"

            SIGNATURE_ECDSA_WITH_SHA256, SIGNATURE_ECDSA_WITH_SHA512 -> "EC"

            SIGNATURE_DSA_WITH_SHA256 -> "DSA"

            else -> {
                io.sentry.i2.k(
                    java.lang.Long.toHexString(signatureAlgorithmId.toLong()),
                    "Unknown signature algorithm: 0x"
                )
                return null
            }
        }

        val algorithmName: String
        val signatureAlgorithmParams: AlgorithmParameterSpec?
        when (signatureAlgorithmId) {
            SIGNATURE_RSA_PSS_WITH_SHA256 -> {
                algorithmName = "SHA256withRSA/PSS"
                // PSS parameters: MGF1 with the matching hash, salt length equal to the digest
                // output (32 bytes here, 64 for SHA-512), and trailer field 1.
                signatureAlgorithmParams = PSSParameterSpec(
                    "SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                    32, 1
                )
            }

            SIGNATURE_RSA_PSS_WITH_SHA512 -> {
                algorithmName = "SHA512withRSA/PSS"
                signatureAlgorithmParams = PSSParameterSpec(
                    "SHA-512", "MGF1", MGF1ParameterSpec.SHA512,
                    64, 1
                )
            }

            SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA256 -> {
                algorithmName = "SHA256withRSA"
                signatureAlgorithmParams = null
            }

            SIGNATURE_RSA_PKCS1_V1_5_WITH_SHA512 -> {
                algorithmName = "SHA512withRSA"
                signatureAlgorithmParams = null
            }

            SIGNATURE_ECDSA_WITH_SHA256 -> {
                algorithmName = "SHA256withECDSA"
                signatureAlgorithmParams = null
            }

            SIGNATURE_ECDSA_WITH_SHA512 -> {
                algorithmName = "SHA512withECDSA"
                signatureAlgorithmParams = null
            }

            SIGNATURE_DSA_WITH_SHA256 -> {
                algorithmName = "SHA256withDSA"
                signatureAlgorithmParams = null
            }

            else -> {
                io.sentry.i2.k(
                    java.lang.Long.toHexString(signatureAlgorithmId.toLong()),
                    "Unknown signature algorithm: 0x"
                )
                return null
            }
        }

        val sigVerified: Boolean
        try {
            val publicKey: PublicKey =
                KeyFactory.getInstance(keyAlgorithm).generatePublic(X509EncodedKeySpec(publicKeyEncoded))
            val signature: Signature = Signature.getInstance(algorithmName)
            signature.initVerify(publicKey)
            // setParameter runs after initVerify, and only for the PSS ids. The other algorithms
            // use their default parameters.
            if (signatureAlgorithmParams != null) {
                signature.setParameter(signatureAlgorithmParams)
            }
            // update(ByteBuffer) consumes signedData and leaves its position at the end, which is
            // why the buffer is cleared before the digest list is read.
            signature.update(signedData)
            sigVerified = signature.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw SecurityException("Failed to verify $algorithmName signature", e)
        } catch (e: InvalidKeySpecException) {
            throw SecurityException("Failed to verify $algorithmName signature", e)
        } catch (e: InvalidKeyException) {
            throw SecurityException("Failed to verify $algorithmName signature", e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw SecurityException("Failed to verify $algorithmName signature", e)
        } catch (e: SignatureException) {
            throw SecurityException("Failed to verify $algorithmName signature", e)
        }
        if (!sigVerified) {
            throw SecurityException("$algorithmName signature did not verify")
        }

        (signedData as java.nio.Buffer).clear()
        // clear() put signedData back at position 0 with its full limit, so this reads its first
        // field, the digest list.
        val digests: ByteBuffer = readLengthPrefixedBuffer(signedData)!!
        val digestsSeen: MutableList<Int?> = ArrayList<Int?>()
        var digestCount = 0
        // Each digest record holds a 4-byte algorithm id and a length-prefixed digest, and only
        // the one for the chosen signature id is kept. Because signaturesSeen must equal
        // digestsSeen, the chosen id is among these records, so contentDigest has been set once
        // that check passes.
        while (digests.hasRemaining()) {
            digestCount++
            try {
                val digestBuffer: ByteBuffer = readLengthPrefixedBuffer(digests)!!
                if (digestBuffer.remaining() < 8) {
                    throw IOException("Record too short")
                }

                val sigAlgorithmId = digestBuffer.getInt()
                digestsSeen.add(sigAlgorithmId)

                if (sigAlgorithmId == signatureAlgorithmId) {
                    contentDigest = readLengthPrefixedBytes(digestBuffer)
                }
            } catch (e: IOException) {
                throw IOException("Failed to parse digest record #$digestCount", e)
            } catch (e: BufferUnderflowException) {
                throw IOException("Failed to parse digest record #$digestCount", e)
            }
        }

        // The two lists are compared in order, so the same ids in a different order also fail.
        if (signaturesSeen != digestsSeen) {
            throw SecurityException(
                "Signature algorithms don't match between digests and signatures records"
            )
        }
        val digestAlgorithm = getContentDigestAlgorithm(signatureAlgorithmId)
        // put returns the digest an earlier signer stored for the same digest algorithm.
        // MessageDigest.isEqual compares the two in time that does not depend on where the bytes
        // differ.
        val previousSignerDigest: ByteArray? =
            contentDigests.put(digestAlgorithm, contentDigest)
        if ((previousSignerDigest != null)
            && (!MessageDigest.isEqual(previousSignerDigest, contentDigest))
        ) {
            throw SecurityException(
                getContentDigestName(digestAlgorithm) +
                        " contents digest does not match the digest specified by a preceding" +
                        " signer"
            )
        }

        // Reading continues where the digest list ended, so the certificate list must be the
        // second field of the signed data.
        val certificates: ByteBuffer = readLengthPrefixedBuffer(signedData)!!
        val certificatesList: MutableList<X509Certificate> = ArrayList<X509Certificate>()
        var certificateCount = 0
        while (certificates.hasRemaining()) {
            certificateCount++
            val encodedCert: ByteArray = readLengthPrefixedBytes(certificates)!!
            val certificate: X509Certificate
            try {
                certificate = certFactory.generateCertificate(
                    ByteArrayInputStream(encodedCert)
                ) as X509Certificate
            } catch (e: CertificateException) {
                throw SecurityException("Failed to decode certificate #$certificateCount", e)
            }

            certificatesList.add(ads_mobile_sdk.hg(certificate, encodedCert))
        }

        if (certificatesList.isEmpty()) {
            throw SecurityException("No certificates listed")
        }
        // Only the first certificate is compared with the signer's public key, byte for byte in
        // encoded form.
        if (!Arrays.equals(
                publicKeyEncoded,
                certificatesList[0].publicKey.encoded
            )
        ) {
            throw SecurityException(
                "Public key mismatch between certificate and signature record"
            )
        }

        return certificatesList.toTypedArray()
    }

    /**
     * Computes one digest per requested algorithm over the given sections. For each algorithm, a
     * buffer holds a marker byte, the chunk count in little-endian, and then each chunk's digest
     * in order. Each chunk's digest covers another marker byte, the chunk's little-endian size and
     * the chunk's bytes. The result for each algorithm is the digest of its whole buffer, returned
     * in the order of digestAlgorithms.
     */
    @JvmStatic
    @Throws(DigestException::class)
    fun computeContentDigests(
        digestAlgorithms: IntArray,
        contents: Array<DataSource>
    ): Array<ByteArray?>? {
        var totalChunkCount: Long = 0

        // Contents are digested in 1 MiB chunks
        for (content in contents) {
            // Each section is rounded up to whole chunks on its own, so no chunk spans two
            // sections. Example: sections of 2621440, 100 and 22 bytes give 3 + 1 + 1 = 5 chunks,
            // and an empty section gives 0.
            totalChunkCount += (content.size() + 1048575L) / 1048576L
        }

        // Counts of 2097151 or more fail. Below that, the SHA-512 buffer is at most 2097150 × 64 +
        // 5 = 134217605 bytes.
        if (totalChunkCount >= 2097151L) {
            throw DigestException("Too many chunks: $totalChunkCount")
        }

        val totalChunkCountInt: Int = totalChunkCount.toInt()

        val digestsOfChunks = arrayOfNulls<ByteArray>(digestAlgorithms.size)
        for (i in 0 until digestAlgorithms.size) {
            val digestAlgorithm: Int = digestAlgorithms[i]
            val actualDigestSizeBytes: Int
            when (digestAlgorithm) {
                CHUNK_DIGEST_ALGORITHM_SHA256 -> {
                    actualDigestSizeBytes = 32
                }
                CHUNK_DIGEST_ALGORITHM_SHA512 -> {
                    actualDigestSizeBytes = 64
                }
                else -> {
                    Fail.illegalArgument(
                        IntMessages.prefixed(
                            digestAlgorithm,
                            "Unknown content digest algorthm: "
                        )
                    )
                    return null
                }
            }
            // Example: 5 chunks with SHA-256 give 32 × 5 + 5 = 165 bytes, with bytes 1..4 holding
            // 05 00 00 00.
            val concatenationOfChunkCountAndChunkDigests =
                ByteArray(actualDigestSizeBytes * totalChunkCountInt + 5)
            concatenationOfChunkCountAndChunkDigests[0] = 0x5a.toByte()
            writeLittleEndianInt(
                concatenationOfChunkCountAndChunkDigests,
                totalChunkCountInt
            )
            digestsOfChunks[i] = concatenationOfChunkCountAndChunkDigests
        }

        // One prefix array serves every chunk. Its marker byte stays fixed, and
        // writeLittleEndianInt overwrites bytes 1..4 with each chunk's size.
        val chunkContentPrefix = ByteArray(5)
        chunkContentPrefix[0] = 0xa5.toByte()

        val digestAlgorithmCount = digestAlgorithms.size
        val digests = arrayOfNulls<MessageDigest>(digestAlgorithmCount)
        for (i in 0 until digestAlgorithms.size) {
            val digestAlgorithmName: String = getContentDigestName(digestAlgorithms[i])!!
            try {
                digests[i] = MessageDigest.getInstance(digestAlgorithmName)
            } catch (e: NoSuchAlgorithmException) {
                RuntimeFail.wrap(
                    "$digestAlgorithmName digest not supported",
                    e
                )
                return null
            }
        }

        var sectionIndex = 0
        var chunkIndex = 0
        for (input in contents) {
            var inputOffset: Long = 0
            var inputRemaining: Long = input.size()
            while (inputRemaining > 0) {
                // Only the last chunk of a section can be shorter. Example: a 2621440-byte section
                // gives chunks of 1048576, 1048576 and 524288 bytes.
                val chunkSize = Math.min(inputRemaining, 1048576L).toInt()

                writeLittleEndianInt(chunkContentPrefix, chunkSize)
                for (i in 0 until digestAlgorithmCount) {
                    digests[i]!!.update(chunkContentPrefix)
                }
                try {
                    // feed receives all digests together with inputOffset and chunkSize. Its
                    // IOException becomes a DigestException naming the global chunk index and the
                    // section index.
                    input.feed(digests, inputOffset, chunkSize)
                } catch (e: IOException) {
                    throw DigestException(
                        "Failed to digest chunk #$chunkIndex of section #$sectionIndex",
                        e
                    )
                }
                for (i in 0 until digestAlgorithms.size) {
                    val digestAlgorithm: Int = digestAlgorithms[i]
                    val concatenationOfChunkCountAndChunkDigests: ByteArray =
                        digestsOfChunks[i]!!
                    val digestOutputSizeBytes: Int
                    when (digestAlgorithm) {
                        CHUNK_DIGEST_ALGORITHM_SHA256 -> {
                            digestOutputSizeBytes = 32
                        }

                        CHUNK_DIGEST_ALGORITHM_SHA512 -> {
                            digestOutputSizeBytes = 64
                        }

                        else -> {
                            Fail.illegalArgument(
                                IntMessages.prefixed(
                                    digestAlgorithm,
                                    "Unknown content digest algorthm: "
                                )
                            )
                            return null
                        }
                    }
                    val md = digests[i]!!
                    // digest(buf, offset, len) writes the result into this chunk's slot and resets
                    // the MessageDigest, so the same instance starts clean for the next chunk.
                    // Example: chunk 2 with SHA-256 lands at 2 × 32 + 5 = 69.
                    val actualDigestSizeBytes: Int = md.digest(
                        concatenationOfChunkCountAndChunkDigests,
                        chunkIndex * digestOutputSizeBytes + 5,
                        digestOutputSizeBytes
                    )
                    if (actualDigestSizeBytes != digestOutputSizeBytes) {
                        throw RuntimeException(
                            "Unexpected output size of " + md.algorithm +
                                    " digest: " + actualDigestSizeBytes
                        )
                    }
                }
                // chunkIndex keeps counting across sections, so the digest slots continue from one
                // section to the next.
                chunkIndex++
                inputOffset += chunkSize.toLong()
                inputRemaining -= chunkSize.toLong()
            }
            sectionIndex++
        }

        val digestsOfConcatenationOfChunkCountAndChunkDigests =
            arrayOfNulls<ByteArray>(digestAlgorithms.size)
        for (i in 0 until digestAlgorithms.size) {
            val digestAlgorithm: Int = digestAlgorithms[i]
            val concatenationOfChunkCountAndChunkDigests: ByteArray =
                digestsOfChunks[i]!!
            val digestAlgorithmName: String = getContentDigestName(digestAlgorithm)!!
            val md: MessageDigest
            try {
                md = MessageDigest.getInstance(digestAlgorithmName)
            } catch (e: NoSuchAlgorithmException) {
                RuntimeFail.wrap(
                    "$digestAlgorithmName digest not supported",
                    e
                )
                return null
            }
            digestsOfConcatenationOfChunkCountAndChunkDigests[i] =
                md.digest(concatenationOfChunkCountAndChunkDigests)
        }
        return digestsOfConcatenationOfChunkCountAndChunkDigests
    }

    /**
     * Verifies the APK Signature Scheme v2 signatures of apk and returns each signer's
     * certificates in signer order. It finds the end-of-central-directory record, rejects ZIP64
     * files and checks that the central directory ends exactly where that record begins. It then
     * reads the signing block just before the central directory and walks its ID-value entries
     * until the v2 block appears. Every signer goes through verifySigner, and the content digests
     * are recomputed over three sections and compared with the stored ones. ZIP layout errors
     * throw gg, and signature or digest failures throw SecurityException.
     */
    @JvmStatic
    @Throws(ads_mobile_sdk.gg::class, IOException::class)
    fun verifyApkSignatureV2(apk: RandomAccessFile): Array<Array<X509Certificate>?>? {
        val eocdAndOffsetInFile: Pair<ByteBuffer, Long>? = if (apk.length() < 22L) {
            null
        } else {
            // findEocd is tried first with 0 and then with 65535 as its second argument. Files
            // under 22 bytes are not searched.
            ZipUtils.findEocd(apk, 0) ?: ZipUtils.findEocd(apk, 65535)
        }
        if (eocdAndOffsetInFile == null) {
            throw ads_mobile_sdk.gg(
                "Not an APK file: ZIP End of Central Directory record not found in file" +
                        " with " + apk.length() + " bytes"
            )
        }

        val eocd: ByteBuffer = eocdAndOffsetInFile.first
        val eocdOffset: Long = eocdAndOffsetInFile.second

        // Check whether there's a ZIP64 EoCD Locator preceding the EoCD record
        val zip64EocdLocatorOffset = eocdOffset - 20L
        // If there are fewer than 20 bytes before the record, the ZIP64 check is skipped.
        if (zip64EocdLocatorOffset >= 0L) {
            apk.seek(zip64EocdLocatorOffset)
            if (apk.readInt() == 1347094023) {
                throw ads_mobile_sdk.gg("ZIP64 APK not supported")
            }
        }

        if (eocd.order() != ByteOrder.LITTLE_ENDIAN) {
            Fail.illegalArgument("ByteBuffer byte order must be little endian")
            return null
        }
        // The central directory offset and size are read as unsigned 32-bit values by masking with
        // 0xffffffffL, so values above 2^31 stay positive.
        val cdStartOffset: Long =
            eocd.getInt(eocd.position() + 16).toLong() and 0xffffffffL
        if (cdStartOffset >= eocdOffset) {
            throw ads_mobile_sdk.gg(
                "ZIP Central Directory offset out of range: "
                        + cdStartOffset + ". ZIP End of Central Directory offset: " + eocdOffset
            )
        }
        if (eocd.order() != ByteOrder.LITTLE_ENDIAN) {
            Fail.illegalArgument("ByteBuffer byte order must be little endian")
            return null
        }
        val cdSizeBytes: Long =
            eocd.getInt(eocd.position() + 12).toLong() and 0xffffffffL
        // Example: a central directory at 1000 with size 200 requires the end record at 1200. Any
        // gap or overlap is rejected.
        if (cdStartOffset + cdSizeBytes != eocdOffset) {
            throw ads_mobile_sdk.gg(
                "ZIP Central Directory is not immediately followed by End of Central"
                        + " Directory"
            )
        }

        // An offset below 32 cannot hold the 24-byte footer read below plus the 8-byte size field
        // at the block's start.
        if (cdStartOffset < 32L) {
            throw ads_mobile_sdk.gg(
                "APK too small for APK Signing Block. ZIP Central Directory offset: " +
                        cdStartOffset
            )
        }
        val footer = ByteBuffer.allocate(24)
        footer.order(ByteOrder.LITTLE_ENDIAN)
        // The footer is the last 24 bytes before the central directory, with the block size at
        // offset 0 and the magic from 8 to 24.
        apk.seek(cdStartOffset - footer.capacity())
        apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity())
        // The footer ends with the APK Signing Block magic
        if ((footer.getLong(8) != 2334950737559900225L)
            || (footer.getLong(16) != 3617552046287187010L)
        ) {
            throw ads_mobile_sdk.gg("No APK Signing Block before ZIP Central Directory")
        }

        val apkSigBlockSizeInFooter: Long = footer.getLong(0)
        // The size counts everything after the leading 8-byte field, so it is at least the 24
        // footer bytes, and the upper cap keeps size + 8 within an Int. Example: size 4096 gives
        // totalSize 4104, read from cdStartOffset − 4104.
        if ((apkSigBlockSizeInFooter < footer.capacity())
            || (apkSigBlockSizeInFooter > (Int.MAX_VALUE - 8).toLong())
        ) {
            throw ads_mobile_sdk.gg(
                "APK Signing Block size out of range: " + apkSigBlockSizeInFooter
            )
        }
        val totalSize: Int = (8L + apkSigBlockSizeInFooter).toInt()
        val apkSigBlockOffset: Long = cdStartOffset - totalSize
        if (apkSigBlockOffset < 0L) {
            throw ads_mobile_sdk.gg(
                "APK Signing Block offset out of range: " + apkSigBlockOffset
            )
        }
        val apkSigBlock: ByteBuffer = ByteBuffer.allocate(totalSize)
        apkSigBlock.order(ByteOrder.LITTLE_ENDIAN)
        apk.seek(apkSigBlockOffset)
        apk.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity())
        val apkSigBlockSizeInHeader: Long = apkSigBlock.getLong(0)
        // The size at the block's start must match the footer's, which confirms the start was
        // located correctly.
        if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
            throw ads_mobile_sdk.gg(
                "APK Signing Block sizes in header and footer do not match: "
                        + apkSigBlockSizeInHeader + " vs " + apkSigBlockSizeInFooter
            )
        }

        val signingBlockAndOffset: Pair<ByteBuffer, Long> = Pair.create(apkSigBlock, apkSigBlockOffset)
        val apkSigningBlock: ByteBuffer = signingBlockAndOffset.first
        val apkSigningBlockOffset: Long = signingBlockAndOffset.second

        // FORMAT:
        // OFFSET       DATA TYPE  DESCRIPTION
        // * @+0  bytes uint64:    size in bytes (excluding this field)
        // * @+8  bytes pairs
        // * @-24 bytes uint64:    size in bytes (same as the one above)
        // * @-16 bytes uint128:   magic
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            Fail.illegalArgument("ByteBuffer byte order must be little endian")
            return null
        }
        // The entries run from byte 8 up to where the footer begins, 24 bytes before the end.
        // Example: capacity 4104 gives an entry area from 8 to 4080.
        val pairsLength: Int = apkSigningBlock.capacity() - 24
        if (pairsLength < 8) {
            Fail.illegalArgument(StringJoin.wrapInt(pairsLength, "end < start: ", " < 8"))
            return null
        }
        val capacity = apkSigningBlock.capacity()
        if (pairsLength > apkSigningBlock.capacity()) {
            Fail.illegalArgument("end > capacity: $pairsLength > $capacity")
            return null
        }
        val originalLimit = apkSigningBlock.limit()
        val originalPosition: Int = apkSigningBlock.position()
        val pairs: ByteBuffer
        // position and limit change only to cut the slice and are restored in finally. pairs gets
        // little-endian order again, because a slice starts out big-endian.
        try {
            (apkSigningBlock as java.nio.Buffer).position(0)
            (apkSigningBlock as java.nio.Buffer).limit(pairsLength)
            (apkSigningBlock as java.nio.Buffer).position(8)
            pairs = apkSigningBlock.slice()
            pairs.order(apkSigningBlock.order())
        } finally {
            (apkSigningBlock as java.nio.Buffer).position(0)
            (apkSigningBlock as java.nio.Buffer).limit(originalLimit)
            (apkSigningBlock as java.nio.Buffer).position(originalPosition)
        }

        var entryCount = 0
        // Each entry is an 8-byte length followed by a 4-byte ID and the value, where the length
        // covers both the ID and the value, so a length under 4 cannot hold the ID. nextEntryPos
        // is computed before the ID is read, so other entries are skipped whole.
        while (pairs.hasRemaining()) {
            entryCount++
            if (pairs.remaining() < 8) {
                throw ads_mobile_sdk.gg(
                    IntMessages.prefixed(
                        entryCount,
                        "Insufficient data to read size of APK Signing Block entry #"
                    )
                )
            }
            val lenLong: Long = pairs.getLong()
            if ((lenLong < 4L) || (lenLong > Int.MAX_VALUE.toLong())) {
                throw ads_mobile_sdk.gg("APK Signing Block entry #" + entryCount + " size out of range: " + lenLong)
            }
            val len = lenLong.toInt()
            val nextEntryPos: Int = pairs.position() + len
            if (len > pairs.remaining()) {
                throw ads_mobile_sdk.gg(
                    "APK Signing Block entry #" + entryCount + " size out of range: " + len +
                            ", available: " + pairs.remaining()
                )
            }
            val id: Int = pairs.getInt()
            // The value of this entry is the len − 4 bytes after the ID. The method returns from
            // inside this branch, so entries after it are never read.
            if (id == 1896449818) {
                val apkSignatureSchemeV2Block = sliceBuffer(pairs, len - 4)
                val channel = apk.channel
                val contentDigests: HashMap<Int, ByteArray?> = HashMap<Int, ByteArray?>()
                val certs: MutableList<Array<X509Certificate>?> = ArrayList<Array<X509Certificate>?>()
                val certFactory: CertificateFactory
                try {
                    certFactory = CertificateFactory.getInstance("X.509")
                } catch (e: CertificateException) {
                    RuntimeFail.wrap("Failed to obtain X.509 CertificateFactory", e)
                    return null
                }
                val signers: ByteBuffer
                try {
                    signers = readLengthPrefixedBuffer(apkSignatureSchemeV2Block!!)!!
                } catch (e: IOException) {
                    throw SecurityException("Failed to read list of signers", e)
                }
                var signerCount = 0
                // All signers share contentDigests. An IOException, BufferUnderflowException or
                // SecurityException from one signer becomes a SecurityException naming its 1-based
                // position.
                while (signers.hasRemaining()) {
                    signerCount++
                    try {
                        certs.add(verifySigner(readLengthPrefixedBuffer(signers)!!, contentDigests, certFactory))
                    } catch (e: IOException) {
                        throw SecurityException(
                            StringJoin.wrapInt(signerCount, "Failed to parse/verify signer #", " block"),
                            e
                        )
                    } catch (e: BufferUnderflowException) {
                        throw SecurityException(
                            StringJoin.wrapInt(signerCount, "Failed to parse/verify signer #", " block"),
                            e
                        )
                    } catch (e: SecurityException) {
                        throw SecurityException(
                            StringJoin.wrapInt(signerCount, "Failed to parse/verify signer #", " block"),
                            e
                        )
                    }
                }

                if (signerCount < 1) {
                    throw SecurityException("No signers found")
                }

                if (contentDigests.isEmpty()) {
                    throw SecurityException("No content digests found")
                }

                if (contentDigests.isEmpty()) {
                    throw SecurityException("No digests provided")
                }
                val beforeApkSigningBlock = io.sentry.android.core.u(channel, 0L, apkSigningBlockOffset)
                val centralDir = io.sentry.android.core.u(channel, cdStartOffset, eocdOffset - cdStartOffset)

                // duplicate() shares content with eocd, so the putInt below also changes eocd's
                // bytes. Only position, limit and byte order are separate.
                val modifiedEocd: ByteBuffer = eocd.duplicate()
                modifiedEocd.order(ByteOrder.LITTLE_ENDIAN)
                if (modifiedEocd.order() != ByteOrder.LITTLE_ENDIAN) {
                    Fail.illegalArgument("ByteBuffer byte order must be little endian")
                    return null
                }
                val centralDirOffsetFieldPos: Int = modifiedEocd.position() + 16
                // The signing block offset must fit the unsigned 32-bit central directory offset
                // field.
                if ((apkSigningBlockOffset < 0L)
                    || (apkSigningBlockOffset > 4294967295L)
                ) {
                    Fail.illegalArgument("uint32 value of out range: $apkSigningBlockOffset")
                    return null
                }
                // The digested EoCD points its central directory offset at the signing block
                modifiedEocd.putInt(
                    modifiedEocd.position() + centralDirOffsetFieldPos,
                    apkSigningBlockOffset.toInt()
                )

                val eocdSection = io.sentry.o2(modifiedEocd)
                val contentSections = arrayOf<DataSource>(
                    beforeApkSigningBlock,
                    centralDir,
                    eocdSection
                )

                // The algorithm order comes from iterating the HashMap's keys.
                // actualContentDigests follows that same order, which is why results are matched
                // by index i.
                val digestAlgorithms = IntArray(contentDigests.size)
                var digestAlgorithmCount = 0
                for (contentDigestAlgorithm: Int in contentDigests.keys) {
                    digestAlgorithms[digestAlgorithmCount] = contentDigestAlgorithm
                    digestAlgorithmCount++
                }
                val actualContentDigests: Array<ByteArray?>?
                try {
                    actualContentDigests =
                        computeContentDigests(digestAlgorithms, contentSections)
                } catch (e: DigestException) {
                    throw SecurityException("Failed to compute digest(s) of contents", e)
                }
                for (i in 0 until digestAlgorithms.size) {
                    val digestAlgorithm: Int = digestAlgorithms[i]
                    val expectedDigest: ByteArray? = contentDigests[digestAlgorithm]
                    val actualDigest: ByteArray? = actualContentDigests!![i]
                    // Every recomputed digest must equal what the signers stored for its
                    // algorithm. A single mismatch fails the whole APK.
                    if (!MessageDigest.isEqual(expectedDigest, actualDigest)) {
                        throw SecurityException(
                            getContentDigestName(digestAlgorithm) + " digest of contents did not verify"
                        )
                    }
                }
                return certs.toTypedArray()
            }
            (pairs as java.nio.Buffer).position(nextEntryPos)
        }
        // Reached only when no entry carried the v2 ID.
        throw ads_mobile_sdk.gg("No APK Signature Scheme v2 block in APK Signing Block")
    }

    /**
     * Opens apkPath read-only, runs verifyApkSignatureV2 and closes the file on every path. A
     * close failure in finally is ignored, while exceptions from verification propagate unchanged.
     */
    @JvmStatic
    @Throws(ads_mobile_sdk.gg::class, IOException::class)
    fun verifyApkFile(apkPath: String): Array<Array<X509Certificate>?>? {
        val apk = RandomAccessFile(apkPath, "r")
        val certs: Array<Array<X509Certificate>?>?
        try {
            certs = verifyApkSignatureV2(apk)
            apk.close()
        } finally {
            try {
                apk.close()
            } catch (ignored: IOException) {
            }
        }
        return certs
    }
}
