/*
 * Provides one class whose three untyped slots and kind byte are filled by a different constructor
 * for each role, after which the methods cast the slots back to the types that constructor stored.
 * The roles include a network monitor that reports online state, a styled-attribute reader,
 * image-request option builders, a per-thread value store, a theme fetcher, a rate-limited
 * reporter, a topic-subscription sender, a saved topic queue and a name-keyed registry. Only get()
 * switches on kind. Every other method assumes the instance was built by the matching constructor,
 * and a mismatched slot type throws ClassCastException.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

import coil.request.NullRequestDataException

import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.typeOf

class MultiHolder : gw7, mx9, kd9, id9, cle {

    /**
     * Set once by every constructor, either to a literal or to the value passed in. get() and the
     * byte-only constructor branch on it.
     */
    @JvmField val kind: Byte

    /**
     * The meaning of each of these three slots depends on kind. Methods cast them without
     * checking, so code that replaces a slot must keep the type that the methods of that kind
     * expect.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /**
     * Prepares empty containers for kinds 9, 10, 16, 19 and 22. Any byte not listed gets a bq7 in
     * primary.
     */
    constructor(kind: Byte) : super() {
        this.kind = kind
        when (kind) {
            9.toByte() -> {
                // Kind 9 is used by get() and set(). Primary holds a per-thread map that is
                // swapped whole when a thread is added, secondary is the lock that set() takes,
                // and tertiary keeps the value for the thread equal to epb.a.
                primary = AtomicReference(qs2.e)
                secondary = Any()
            }

            10.toByte() -> {
                primary = bw6(8)
            }

            16.toByte() -> {
                primary = WeakHashMap<Any, Any>()
                secondary = WeakHashMap<Any, Any>()
                tertiary = WeakHashMap<Any, Any>()
            }

            19.toByte() -> {
            }

            22.toByte() -> {
                // Kind 22 is used by register(). Primary records whether a call with keys has
                // happened yet, secondary maps names to bytes, and tertiary maps each key to an
                // AtomicReference holding one entry or a sorted array of entries.
                primary = AtomicBoolean(false)
                ConcurrentHashMap<Any, Any>()
                secondary = ConcurrentHashMap<Any, Any>()
                ConcurrentHashMap<Any, Any>()
                tertiary = ConcurrentHashMap<Any, Any>()
            }

            else -> {
                zy9.a
                primary = bq7()
            }
        }
    }

    constructor(context: Context, host: y5e) : super() {
        kind = 21
        // -1 means no report has been sent, which lets the first report() call go through at once.
        tertiary = AtomicLong(-1)
        val config = cgb("measurement:api")
        secondary = mhd(context, mhd.k, config, vx4.c)
        primary = host
    }

    /**
     * Kind 3 supports createOptions() and normalizeOptions(), which read tertiary as u05 and
     * secondary as f8b.
     */
    constructor(imageLoader: mi9, callbacks: f8b) : super() {
        kind = 3
        primary = imageLoader
        secondary = callbacks
        val service: Any
        // When i.a is set, tertiary is s62(false). Otherwise SDK 26 and 27 get iz3(28), and every
        // other SDK gets s62(true).
        if (i.a) {
            service = s62(false)
        } else {
            val sdk = Build.VERSION.SDK_INT
            service = if (sdk != 26 && sdk != 27) s62(true) else iz3(28)
        }
        tertiary = service
    }

    constructor(context: Context, scope: ba0, source: lwa) : super() {
        kind = 11
        primary = context
        // The ps7 block is bound to this instance, so it can read the slots once they are
        // assigned.
        secondary = jc6.b(ps7(this, 27))
        val data = l59.a(context).data
        val mapped = xfc.I(qb0(source, 27))
        val block = tf8(this, null, 2)
        val combined = xfc.I(ej4(data, mapped, block, 0))
        val handler = zn2(3, null, 5)
        // Tertiary holds what hme.R builds from the stored data flow, the mapped source and a
        // block bound to this instance, with the given scope.
        tertiary = hme.R(yh4(combined, handler, 1), scope, mha.a, x93.c)
    }

    /**
     * Kind 12 serves fetchThemes() and applyTheme(). The holder's own tertiary slot must be a yh9
     * whose a.value is a ThemesConfig, because applyTheme() reads it through that path.
     */
    constructor(context: Context, service: ThemeService, holder: MultiHolder) : super() {
        kind = 12
        primary = context
        secondary = service
        tertiary = holder
    }

    constructor(store: ulc) : super() {
        kind = 17
        s31.p(*arrayOf<Pair<Any?, Any?>>())
        primary = store
        secondary = "androidx.navigation.NavControllerViewModel"
        tertiary = jc6.b(xhc(this, 1))
    }

    /**
     * Kind 8 is the topic queue. The ArrayDeque in secondary also serves as the lock that
     * loadTopicQueue() takes while refilling it.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) : super() {
        kind = 8
        secondary = ArrayDeque<String>()
        primary = preferences
        tertiary = executor
    }

    constructor(context: Context, typedArray: TypedArray) : super() {
        kind = 13
        this.primary = context
        // Tertiary stays null until getFont() caches a TypedValue there.
        this.secondary = typedArray
    }

    constructor(app: bd4, messaging: FirebaseMessaging, source: id4) : super() {
        kind = 14
        primary = source
        secondary = app
        tertiary = messaging
    }

    /**
     * Kind 2 starts monitoring inside the constructor. The ri9 kept in tertiary is the exact
     * object that shutdown() must unregister.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: f8b) : super() {
        kind = 2
        primary = connectivityManager
        secondary = callbacks
        val callback = ri9(this, 0)
        tertiary = callback

        // Only networks with capability 12 are delivered to the callback, which matches the check
        // in a() and onConnectivityChange().
        val networkRequest = NetworkRequest.Builder()
            .addCapability(12)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, callback)
    }

    /**
     * Kind 6. Primary and tertiary are both built by hme.R with the same ewa(5000L,
     * Long.MAX_VALUE) policy and false as the initial value.
     */
    constructor(scope: q47, state: yh9) : super() {
        kind = 6
        val scopeState = scope.c
        val mapped = qb0(scopeState, 21)
        val block = e0a(scope, null)
        val combined = ej4(state, mapped, block, 0)
        val initial = false
        primary = hme.R(combined, scope, ewa(5000L, Long.MAX_VALUE), initial)
        val source = scope.a.n0()
        val key = cd.o
        val id = scope.b
        val wrapper = t17(id)
        val query = zb(key, wrapper)
        secondary = source.b(source.b, query)
        tertiary = hme.R(androidx.datastore.preferences.protobuf.n.t(ps7(this, 15)), scope,
            ewa(5000L, Long.MAX_VALUE), initial)
    }

    /**
     * Stores the three slots as given, for kinds whose parts are created elsewhere, such as the
     * provider kinds 5 and 7 read by get().
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Byte) : super() {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Returns true at the first network reporting capability 12. A network with null capabilities
     * counts as offline, and an empty network list gives false.
     */
    override fun a(): Boolean {
        val manager = primary as ConnectivityManager
        val networks = manager.allNetworks
        for (network in networks) {
            val networkCapabilities = manager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    /**
     * Prefers rt.e's resolution of a referenced resource. It falls back to
     * TypedArray.getColorStateList when the attribute is absent, its resource id is 0, or rt.e
     * returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = rt.e(primary as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * Unlike getColorStateList(), the p34.I result is returned as it is, even when null, once a
     * nonzero resource id exists.
     */
    fun getDrawable(index: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return p34.I(primary as Context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Returns null instead of falling back to the TypedArray when no resource id is found. The
     * lookup runs while holding the manager's lock.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = h70.a()
                val context = primary as Context
                val drawable: Drawable?
                synchronized(manager) {
                    drawable = manager.a.e(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Kinds 5 and 7 build a new object from three providers on every call. Kind 9 returns the
     * calling thread's value, and every other kind builds an l1c from its three slots.
     */
    override fun get(): Any? {
        return when (kind) {
            5.toByte() -> {
                sp1((primary as kd9).get() as Context, (secondary as kd9).get() as ow9,
                    (tertiary as ow7).get() as wq0, 20)
            }

            7.toByte() -> {
                lfa((primary as id9).get() as CoroutineContext, (secondary as id9).get() as ssb,
                    (tertiary as id9).get() as dw2)
            }

            9.toByte() -> {
                val threadId = q39.p()
                // The thread equal to epb.a reads tertiary directly. Other threads read the
                // current map snapshot without taking the secondary lock.
                if (threadId == epb.a) {
                    tertiary
                } else {
                    val map: xob = (primary as AtomicReference<xob>).get()
                    val index: Int = map.a(threadId)
                    // A negative index from map.a means this thread never called set(), so the
                    // result is null.
                    if (index >= 0) {
                        map.c[index]
                    } else {
                        null
                    }
                }
            }

            else -> {
                l1c(ow7(8), b18(7), (primary as at0).get() as t73, (secondary as la4).get() as fnd,
                    (tertiary as rca).get() as rca)
            }
        }
    }

    /**
     * Calls primary's p() and casts the result to okd without keeping it. It applies q49.M to the
     * lvd.b settings before building the wud with false as the last argument.
     */
    override fun p(): Any {
        (primary as ble).p() as okd
        val application = (secondary as cq5).b as Application
        val settings = lvd.b
        q49.M(settings)
        val created = (tertiary as ble).p() as sud
        return wud(application, settings, created, false)
    }

    /**
     * Must only run on a kind-2 instance. It unregisters the same callback object the constructor
     * registered.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as ri9)
    }

    /**
     * Returns null when the attribute has no resource id. One TypedValue is created lazily in
     * tertiary and reused on later calls.
     */
    fun getFont(index: Int, style: Int, callback: d80): Typeface? {
        val typedArray = secondary as TypedArray
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        var value = tertiary as TypedValue?
        if (value == null) {
            value = TypedValue()
            tertiary = value
        }
        return wp9.b(primary as Context, resourceId, value, style, callback)
    }

    /**
     * Recomputes online state across all networks. The changed network uses the availability it is
     * given instead of being queried. For example, if A is reported unavailable but B has
     * capability 12, online is true.
     */
    fun onConnectivityChange(network: Network, available: Boolean) {
        val manager = primary as ConnectivityManager
        val networks = manager.allNetworks
        var online = false
        for (candidate in networks) {
            val value: Boolean = if (candidate == network) {
                available
            } else {
                val networkCapabilities = manager.getNetworkCapabilities(candidate)
                networkCapabilities != null && networkCapabilities.hasCapability(12)
            }
            if (value) {
                online = true
                break
            }
        }

        val callbacks = secondary as f8b
        // Under the callbacks lock, the state is stored only while callbacks.a still yields an
        // mi9. Otherwise callbacks.b() runs instead.
        synchronized(callbacks) {
            if (callbacks.a.get() as mi9? != null) {
                callbacks.e = online
            } else {
                callbacks.b()
            }
        }
    }

    fun createOptions(request: vh5, size: gla): vb8 {
        val config = request.g
        val list = request.i
        // The && operators bind before the ||. ARGB_8888 replaces the requested config when
        // transformations exist and pe0.x rejects the config for q.a, or when HARDWARE fails
        // isConfigValidForHardware() or u05.a(size).
        val config1: Bitmap.Config =
            if (!list.isEmpty() && !pe0.x(config, q.a) || config == Bitmap.Config.HARDWARE &&
                (!isConfigValidForHardware(request, config) || !(tertiary as u05).a(size))
            ) {
                Bitmap.Config.ARGB_8888
            } else {
                config
            }
        val dimension = size.a
        val unset = yd3.c
        val scale: vy9
        // The request's scale is used only when both size dimensions differ from yd3.c. If either
        // one is unset, FIT is used. For example, an unset width with a height of 100 gives FIT.
        if (!dimension.equals(unset) && !size.b.equals(unset)) {
            scale = request.x
        } else {
            scale = vy9.FIT
        }
        // Checks the adjusted config, so a request whose ALPHA_8 config survived unchanged is
        // never inexact.
        val inexact = request.n && request.i.isEmpty() && config1 != Bitmap.Config.ALPHA_8

        return vb8(
            request.a,
            config1,
            null,
            size,
            scale,
            n.a(request),
            inexact,
            true,
            request.f,
            request.k,
            request.l,
            request.y,
            request.o,
            request.p,
            request.q
        )
    }

    /**
     * Once recycled, the TypedArray must not be read again, so every getter on this instance must
     * be called before this.
     */
    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Every failure, including building the request, the network call, decoding, or a missing
     * value key, makes getOrNull() yield null, and the method returns without storing anything.
     */
    suspend fun fetchThemes(api: ApiClient, request: VariablesRequest?) {
        val themes = runCatching {
            val client = api.httpClient
            val builder = pd5()
            builder.d(yc5.c)
            qd5.a(builder, "https://bucketing-api.devcycle.com/v1/variables/themes_v3")
            // A null request sends a58.a as the body. Either way, the body is declared as a
            // VariablesRequest.
            if (request == null) {
                builder.d = a58.a
                builder.c(k4c(VariablesRequest::class,
                    try { typeOf<VariablesRequest>() } catch (e: Throwable) { null }))
            } else {
                builder.d = request
                builder.c(k4c(VariablesRequest::class,
                    try { typeOf<VariablesRequest>() } catch (e: Throwable) { null }))
            }
            ov2.y(builder, cb2.a)
            builder.d(yc5.c)
            val response = lt6(builder, client).a0()
            response.A0().a(k4c(u26::class, try { typeOf<u26>() } catch (e: Throwable) { null })) as u26
        }.mapCatching {
            // The decoded response must contain a value entry. Otherwise the IllegalStateException
            // is caught by mapCatching and the fetch is dropped.
            val value = it.get("value") as d26?
                ?: throw IllegalStateException("Missing Variable.value. Should never happen")
            gca.b().a(ThemesConfig.serializer(), value)
        }.getOrNull() as ThemesConfig? ?: return

        runCatching {
            // Writes the parsed config through r49.n into the store from l59.a. Any failure there
            // is caught and discarded.
            r49.n(l59.a(primary as Context), aj(themes, null, 15))
        }
    }

    /**
     * Returns without writing when no theme's name equals the given name exactly, or when fetching
     * the asset for the base URL fails.
     */
    suspend fun applyTheme(name: String) {
        val config = ((tertiary as MultiHolder).tertiary as yh9).a.value as ThemesConfig
        val entry = (config.themes as Iterable<ThemeEntry>).firstOrNull { it.name == name } ?: return
        val service = secondary as ThemeService
        val asset = o39.v(service, config.baseUrl, name).getOrNull() ?: return
        r49.n(l59.a(primary as Context), ug2(name, asset, entry, null, 6))
    }

    /**
     * The thread equal to epb.a writes tertiary without locking. Other threads serialize on
     * secondary, overwrite their existing slot in place, or publish the new map that map.b
     * returns.
     */
    fun set(value: Any?) {
        val threadId = q39.p()
        // The main thread's value is kept outside the per-thread map.
        if (threadId == epb.a) {
            tertiary = value
        } else {
            synchronized(secondary!!) {
                val map: xob = (primary as AtomicReference<xob>).get()
                val index: Int = map.a(threadId)
                if (index >= 0) {
                    map.c[index] = value
                } else {
                    val updated: xob = map.b(threadId, value)
                    (primary as AtomicReference<xob>).set(updated)
                }
            }
        }
    }

    /**
     * Removes the tertiary callback from the list under the key. The list is written back through
     * map.n only if it still has entries.
     */
    fun removeListener() {
        val map = primary as bq7
        val key = secondary as String
        val list = map.l(key) as MutableList<Any?>?
        if (list != null) {
            list.remove(tertiary as () -> Unit)
        }
        if (list != null && !list.isEmpty()) {
            map.n(key, list)
        }
    }

    /**
     * Returns the same instance unless something changed. HARDWARE drops to ARGB_8888 when u05.b()
     * is false, and the cache policy is DISABLED while offline.
     */
    fun normalizeOptions(vb: vb8): vb8 {
        var config = vb.b
        var cachePolicy = vb.o
        var changed = false

        if (config == Bitmap.Config.HARDWARE && !(tertiary as u05).b()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }

        // Connectivity is consulted only when the current cache policy allows reads.
        if (vb.o.readEnabled) {
            val callbacks = secondary as f8b
            val online = synchronized(callbacks) {
                // callbacks.a() runs under the same lock before reading e, the flag that
                // onConnectivityChange() writes.
                callbacks.a()
                callbacks.e
            }
            if (!online) {
                cachePolicy = xb1.DISABLED
                changed = true
            }
        }

        if (changed) {
            return vb8(
                vb.a,
                config,
                vb.c,
                vb.d,
                vb.e,
                vb.f,
                vb.g,
                vb.h,
                vb.i,
                vb.j,
                vb.k,
                vb.l,
                vb.m,
                vb.n,
                cachePolicy,
            )
        } else {
            return vb
        }
    }

    fun register(source: hkd, keys: Set<String>, name: String) {
        if (!keys.isEmpty()) {
            // getAndSet makes msd.a().b(pce()) run at most once per instance, and only on a call
            // that has keys.
            if (!(primary as AtomicBoolean).getAndSet(true)) {
                msd.a().b(pce())
            }
        }
        val bytes = source.q()

        (secondary as ConcurrentHashMap<String, Any?>).compute(name, sfe(bytes))

        // Each key holds one entry or an array of entries sorted by name, swapped in atomically.
        outer@ for (key in keys) {
            val reference: AtomicReference<Any>? =
                (tertiary as ConcurrentHashMap<String, AtomicReference<Any>>)
                    .putIfAbsent(key, AtomicReference<Any>(tfe(name, bytes)))
            // A null result means the new key now holds a single entry, so that key needs no
            // further work.
            if (reference != null) {
                while (true) {
                    val current = reference.get()
                    val updated: Array<tfe?>
                    if (current is tfe) {
                        // When the single entry has the same name, its bytes are updated in place.
                        // Otherwise a two-element array is built in name order: current "b" with
                        // new name "a" gives [a, b].
                        if (name == current.a()) {
                            current.d(bytes)
                            break
                        }
                        val added = tfe(name, bytes)
                        updated = if (name.compareTo(current.a()) < 0) {
                            arrayOf<tfe?>(added, current)
                        } else {
                            arrayOf<tfe?>(current, added)
                        }
                    } else {
                        val existing = current as Array<tfe>
                        // Searches the tfe array with a String key, which depends on tfe's
                        // compareTo accepting a name.
                        val existingIdx = Arrays.binarySearch(existing, name)
                        if (existingIdx >= 0) {
                            existing[existingIdx].d(bytes)
                            break
                        }
                        // inv() turns the negative search result into the insertion point. With
                        // [a, c] and name b, the search gives -2, the insertion point is 1 and the
                        // tail length is 1, producing [a, b, c].
                        val insertIdx = existingIdx.inv()
                        val newLength = existing.size + 1
                        val tailLength = existing.size - insertIdx
                        if (tailLength == 0) {
                            // With no tail, copyOf adds a null last slot, which the next step
                            // fills.
                            updated = existing.copyOf(newLength)
                        } else {
                            updated = arrayOfNulls<tfe>(newLength)
                            System.arraycopy(existing, 0, updated, 0, insertIdx)
                            System.arraycopy(existing, insertIdx, updated, insertIdx + 1, tailLength)
                        }
                        updated[insertIdx] = tfe(name, bytes)
                    }
                    // A successful swap moves on to the next key. If another thread replaced the
                    // value, the loop rebuilds from the new contents so no entry is lost.
                    do {
                        if (reference.compareAndSet(current, updated)) {
                            continue@outer
                        }
                    } while (reference.get() === current)
                }
            }
        }
    }

    /**
     * The method is synchronized, so concurrent callers cannot both pass the interval check before
     * the timestamp moves.
     */
    @Synchronized
    fun report(status: Int, flags: Int, startTime: Long, endTime: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastReport = tertiary as AtomicLong
        // Reports at most once every 30 minutes.
        if (lastReport.get() == -1L || elapsedRealtime - lastReport.get() > 30 * 60 * 1000) {
            val taskCompletionSourcenotifyRegistration = (secondary as mhd).d(
                bgb(0, Arrays.asList(zg7(36301, status, 0, startTime, endTime, null, null, 0, flags)))
            )
            // The current elapsed time goes to the c35 listener on the returned task. This method
            // does not write tertiary itself.
            taskCompletionSourcenotifyRegistration
                .l(c35(this, elapsedRealtime, 3))
        }
    }

    fun sendTopicRequest(topic: String?, authToken: String?, installationId: String?, operation: String?) {
        val app = secondary as bd4
        // A missing token or installation ID is passed to zw2.e, and no request is sent.
        if (authToken == null || installationId == null) {
            zw2.e("FIS auth token or FIS ID is empty")
        } else {
            app.a()
            val options = app.c
            val projectId = options.h
            app.a()
            val apiKey = options.a
            if (projectId == null) {
                zw2.e("Project ID or API Key is missing")
                return
            }
            // The path is built from the project ID, the installation ID, the topic and operation
            // joined by a colon.
            val url = URL("https://fcmregistrations.googleapis.com/v1/projects/" + projectId +
                "/registrations/" + installationId + "/topicSubscriptions/" + topic + ":" + operation)

            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Topic $operation for: $topic with url: $url")
            }

            // Sends a POST with no body. The API key and the auth token travel only as headers.
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("x-goog-api-key", apiKey)
            connection.setRequestProperty("x-goog-firebase-installations-auth", authToken)
            connection.doOutput = false

            val responseCode: Int
            val responseMessage: String?
            try {
                responseCode = connection.responseCode
                responseMessage = connection.responseMessage
            } catch (e: IOException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            } finally {
                try {
                    connection.inputStream?.close()
                } catch (e: IOException) {
                }
                try {
                    connection.errorStream?.close()
                } catch (e: IOException) {
                }
                connection.disconnect()
            }

            if (responseCode in 200..299) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic $operation for: $topic succeeded.")
                }
                return
            }

            // 404 and 403 are passed to zw2.e with the server message. Codes of 500 and above are
            // passed to zw2.e as an internal error, and any other non-2xx code throws an
            // IOException naming the status.
            if (responseCode == 404 || responseCode == 403) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic $operation failed: $responseMessage")
                }
                zw2.e("Topic $operation failed: $responseMessage")
            } else if (responseCode >= 500) {
                zw2.e("INTERNAL_SERVER_ERROR")
                return
            } else {
                throw IOException("Topic $operation failed with status: $responseCode")
            }
        }
    }

    companion object {
        @JvmField
        var instance: MultiHolder? = null

        @JvmStatic
        fun awaitTask(task: nle): Any? {
            try {
                return r49.k(task, 30L, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                val cause = e.cause
                if (cause is IOException) {
                    throw cause
                }
                if (cause is RuntimeException) {
                    throw cause
                }
                throw IOException(e)
            } catch (e: InterruptedException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            } catch (e: TimeoutException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e)
            }
        }

        @JvmStatic
        fun errorResult(request: vh5, throwable: Throwable): cv3 {
            // For a NullRequestDataException, defaults.l is used when set, before falling back to
            // n.b. Every other error goes straight to n.b with request.E.k.
            val drawable: Drawable? = if (throwable is NullRequestDataException) {
                val defaults = request.E
                val fallback = defaults.l
                n.a
                fallback ?: n.b(request, request.C, request.B, defaults.k)
            } else {
                n.b(request, request.C, request.B, request.E.k)
            }
            return cv3(drawable, request, throwable)
        }

        @JvmStatic
        fun isConfigValidForHardware(request: vh5, config: Bitmap.Config): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.m) {
                    val target = request.c
                    if (target !is fi5) {
                        return true
                    }
                    val view: View = target.h()
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): MultiHolder {
            // Passes 0 as the default style resource. The returned holder owns the TypedArray, and
            // the caller must call recycle().
            return MultiHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        @JvmStatic
        fun loadTopicQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): MultiHolder {
            val store = MultiHolder(preferences, executor)
            synchronized(store.secondary as Any) {
                (store.secondary as ArrayDeque<String>).clear()
                val string = (store.primary as SharedPreferences).getString("topic_operation_queue", "")
                if (TextUtils.isEmpty(string) || !string!!.contains(",")) {
                    return store
                }

                val items = string.split(",")
                if (items.isEmpty()) {
                    io.sentry.android.core.w1.d(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided"
                    )
                }

                items.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        (store.secondary as ArrayDeque<String>).add(it)
                    }
                }
            }
            return store
        }
    }
}
