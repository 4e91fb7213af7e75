/*
 * Holds one payload object whose type is fixed by a one-byte kind code chosen in the constructor,
 * and routes each interface method to that payload by casting it. Spring and decay animation math,
 * a consent-source map, a protobuf length-delimited writer, a label-filtered entry store, a
 * string-values store, bid-token callbacks, connection callbacks, keyboard helpers and a snapshot
 * subscription manager all share this one class. Only the methods that match the kind a
 * constructor set can run; others fail on their cast. The runAndWatch method can swap the payload
 * to a promoted manager, so later calls see the new object.
 */
package unnamed

import ads_mobile_sdk.tz2
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.firebase.perf.metrics.Trace
import com.vungle.ads.BidTokenCallback
import io.sentry.android.core.w1
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import org.json.JSONException
import org.json.JSONObject

/**
 * A method only works on an instance built by the constructor that stored the payload type it
 * casts to. For example, decayTarget needs the kind 8 constructor, and get needs kind 15, 16 or a
 * FloatSpec payload.
 */
open class MultiRoleHolder : FloatSpecSource, NamedSourceFactory, EntryStore, StringValuesSink, VectorSpec, DecaySpec,
   BidTokenCallback, BaseConnectionListener, BaseFailureListener, PairConsumer, MessageFactory, InstanceProvider {
   /**
    * Discriminator read by the get, provide and toString methods to choose how the payload is
    * interpreted; the constructors set it and it never changes afterward.
    */
   @JvmField
   val kind: Byte

   /**
    * Untyped storage whose actual class follows kind; runAndWatch replaces it when promoting a
    * subscription manager.
    */
   @JvmField
   var payload: Any? = null

   /**
    * Builds a kind 5 holder around a growable long list that gets its own copy of values, so later
    * changes to the caller's array are not seen; null gives an empty list.
    */
   constructor(values: LongArray?) {
      this.kind = 5
      val list: GrowableLongArray
      if (values != null) {
         val copy = Arrays.copyOf(values, values.size)
         list = GrowableLongArray(copy.size)
         // The insertion point is the list's current size, so the copied values are appended.
         val index = list.size
         if (index < 0) {
            RangeChecks.fail("")
         }
         // Inserts the copied values at the end, growing the storage by half when it is too small
         if (copy.size != 0) {
            // Example: two existing slots and three new values with an empty list give required 3;
            // if storage holds 2, it grows to max(3, 2 * 3 / 2) = 3.
            val required = copy.size + index
            var storage = list.values
            if (storage.size < required) {
               storage = Arrays.copyOf(storage, Math.max(required, storage.size * 3 / 2))
               list.values = storage
            }
            val currentSize = list.size
            if (index != currentSize) {
               ArrayCopies.copyInto(storage, storage, copy.size + index, index, currentSize)
            }
            // Writes the copied values into storage starting at index; size is raised only after
            // the copy completes.
            ArrayCopies.copyInto(copy, storage, index, 0, copy.size)
            list.size += copy.size
         }
      } else {
         list = GrowableLongArray()
      }
      this.payload = list
   }

   constructor(payload: Any?, kind: Byte) {
      this.kind = kind
      this.payload = payload
   }

   constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: Density?) {
      this.kind = 18
      // With no threshold and damping 1 and stiffness 1500, the shared default spec is reused; a
      // threshold gives one spring per dimension (kind 15), otherwise a single spring (kind 16).
      val spec: VectorSpec =
         if (visibilityThreshold == null && dampingRatio == 1.0f && stiffness == 1500.0f) SpringDefaults.shared
         else if (visibilityThreshold != null) MultiRoleHolder(visibilityThreshold, dampingRatio, stiffness)
         else MultiRoleHolder(dampingRatio, stiffness)
      this.payload = EventLogger(spec)
   }

   /**
    * Kind 25 wraps a coded output for writeMessage.
    */
   constructor(output: CodedOutput) {
      this.kind = 25
      this.payload = output
      // Registering this holder as the output's writer adapter lets schema.writeTo in writeMessage
      // call back into this object while it writes nested messages.
      output.writerAdapter = this
   }

   /**
    * Copies into a new EnumMap so that setSource and setSourceFromCode never modify the caller's
    * map.
    */
   constructor(sources: EnumMap<ConsentType, ConsentSource>) {
      this.kind = 27
      val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
      this.payload = copy
      copy.putAll(sources)
   }

   constructor(source: AssemblySource, options: AssemblyOptions, host: AssemblyHost, first: Function1<*, *>, second: Function1<*, *>) {
      this.kind = 3
      this.payload = Factories.assemble(source, options, host, first, second)
   }

   constructor(owner: DataOwner) {
      this.kind = 9
      this.payload = owner
   }

   /**
    * Kind 4 leaves payload null; kinds 13, 23 and 27 get the store that findMatching/put,
    * resolveAvailability and the consent methods cast to; any other kind gets an empty
    * insertion-ordered set.
    */
   constructor(kind: Byte) {
      this.kind = kind
      when (kind.toInt()) {
         4 -> {}
         13 -> this.payload = MultiMapStore()
         23 -> this.payload = SparseIntArray()
         27 -> this.payload = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
         else -> this.payload = LinkedHashSet<Any?>()
      }
   }

   constructor(density: ScreenDensity) {
      this.kind = 8
      this.payload = FlingCalculator(ScrollFriction.value, density)
   }

   /**
    * On API 30 and above the insets control keeps the view directly; below that it gets a nested
    * kind 6 holder whose payload is the view, the shape hideSoftInput and
    * requestFocusAndShowKeyboard expect.
    */
   constructor(view: View) {
      this.kind = 7
      if (Build.VERSION.SDK_INT >= 30) {
         val control = InsetsControl(view, 6.toByte())
         control.view = view
         this.payload = control
      } else {
         this.payload = MultiRoleHolder(view, 6.toByte())
      }
   }

   /**
    * Kind 7 built from an insets controller only; the control's view stays null.
    */
   constructor(controller: WindowInsetsController) {
      this.kind = 7
      val control = InsetsControl(null, 6.toByte())
      control.insetsController = controller
      this.payload = control
   }

   constructor(first: EndpointRef, second: EndpointRef) {
      this.kind = 20
   }

   /**
    * Kind 1 stores a flow built from a scope task, passed through the default operators and shared
    * in the owner's scope.
    */
   constructor(owner: FlowOwner) {
      this.kind = 1
      val spec = ChannelSpec(15, true)
      val task = ScopeTask(owner, 16.toByte())
      this.payload = Sharing.share(
         FlowOperators.apply(PipelineFlow(SuspendBlock(task, null, 1.toByte()), spec).flow, FlowDefaults.policy),
         owner
      )
   }

   /**
    * Zero core threads, no upper bound, a 60-second idle timeout and a SynchronousQueue: each
    * submitted task goes straight to an idle thread or to a newly created one, and idle threads
    * end after a minute.
    */
   constructor(threadFactory: NamedThreadFactory) {
      this.kind = 11
      val queue = SynchronousQueue<Runnable>()
      val unit = TimeUnit.SECONDS
      this.payload = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
   }

   /**
    * One spring per dimension of threshold, each with that dimension's own visibility threshold;
    * get(index) returns the spring for a dimension.
    */
   constructor(threshold: Density, dampingRatio: Float, stiffness: Float) {
      this.kind = 15
      val count = threshold.count()
      val springs = Array(count) { i -> FloatSpring(dampingRatio, stiffness, threshold.valueAt(i)) }
      this.payload = springs
   }

   constructor(dampingRatio: Float, stiffness: Float) {
      this.kind = 16
      this.payload = FloatSpring(dampingRatio, stiffness)
   }

   override fun findMatching(key: ProxyConfig, labels: Map<String, String>, frame: SuspendFrame): Any? {
      // Walks the entries stored under key in their set order and returns the first one whose
      // labels contain every requested pair; with no labels the first entry matches, and null
      // means no entry matched.
      candidates@ for (candidate in (this.payload as MultiMapStore).getOrCreate(key, LinkedSetFactory(29.toByte())) as Set<*>) {
         val entry = candidate as ScrollState3
         if (!labels.isEmpty()) {
            for (label in labels.entries) {
               val name = label.key
               val value = label.value
               // A label the entry lacks reads as null, which never equals the non-null requested
               // value, so such an entry is skipped.
               if (entry.labels.get(name) != value) {
                  continue@candidates
               }
            }
         }
         return candidate
      }
      return null
   }

   /**
    * Returns the cached status for the client's minimum version when present; otherwise derives it
    * and records it in the same SparseIntArray.
    */
   fun resolveAvailability(context: Context, client: ApiClient): Int {
      NullChecks.require(context)
      NullChecks.require(client)
      val minApkVersion = client.getMinApkVersion()
      val cache = this.payload as SparseIntArray
      val cached = synchronized(cache) {
         cache.get(minApkVersion, -1)
      }
      // -1 is the get default, so it marks a version that has no entry yet.
      if (cached != -1) {
         return cached
      }
      val statuses = this.payload as SparseIntArray
      synchronized(statuses) {
         // A higher version already known to be available (status 0) also covers this one
         var status = 0
         var i = 0
         while (true) {
            if (i >= statuses.size()) {
               status = -1
               break
            }
            val keyAt = statuses.keyAt(i)
            if (keyAt > minApkVersion && statuses.get(keyAt) == 0) {
               break
            }
            i++
         }
         if (status == -1) {
            status = ApiAvailability.instance.statusFor(context, minApkVersion)
         }
         // Whatever status was chosen, including one inherited from a higher version, is stored so
         // the next call hits the cache.
         statuses.put(minApkVersion, status)
         return status
      }
   }

   /**
    * Codes -20 and 0 both map to API; any code outside the five listed becomes UNSET.
    */
   fun setSourceFromCode(type: ConsentType, code: Int) {
      val source = when (code) {
         -30 -> ConsentSource.TCF
         -20 -> ConsentSource.API
         -10 -> ConsentSource.MANIFEST
         0 -> ConsentSource.API
         30 -> ConsentSource.INITIALIZATION
         else -> ConsentSource.UNSET
      }
      (this.payload as EnumMap<ConsentType, ConsentSource>).put(type, source)
   }

   fun setSource(type: ConsentType, source: ConsentSource) {
      (this.payload as EnumMap<ConsentType, ConsentSource>).put(type, source)
   }

   @Throws(IOException::class)
   fun writeMessage(fieldNumber: Int, value: Any, schema: MessageSchema) {
      // Requires the kind 25 payload set by the CodedOutput constructor.
      val output = this.payload as CodedOutput
      val message = value as LiteMessage
      // Length-delimited field: tag, size, then the message body
      output.writeTag(fieldNumber, 2)
      // The size must be written before the body because a reader uses it to find where the nested
      // message ends.
      output.writeVarint32(message.serializedSize(schema))
      schema.writeTo(message, this)
   }

   /**
    * Expects a payload array with at least two factories; only the first two are checked, in
    * order.
    */
   override fun isSupported(type: Class<*>): Boolean {
      for (i in 0 until 2) {
         if ((this.payload as Array<MessageFactory>)[i].isSupported(type)) {
            return true
         }
      }
      return false
   }

   /**
    * Submits the stored request to the remote service, then completes the task with a null result
    * as soon as submit returns.
    */
   override fun accept(client: Any?, completion: Any?) {
      val task = completion as TaskCompletion
      ((client as RemoteClient).getService() as RemoteService).submit(this.payload as RequestParcel)
      task.setResult(null)
   }

   override fun isInfinite(): Boolean {
      return false
   }

   /**
    * The first factory that supports the type supplies the info, so factory order decides which
    * one wins when both support it.
    */
   override fun infoFor(type: Class<*>): MessageInfo? {
      for (i in 0 until 2) {
         val factory = (this.payload as Array<MessageFactory>)[i]
         if (factory.isSupported(type)) {
            return factory.infoFor(type)
         }
      }
      FactoryErrors.fail("No factory is available for message type: " + type.getName())
      return null
   }

   /**
    * Names are stored in the form NameCodec.encode(name, false) gives, the same encoding append
    * and appendAll use, so the lookup must encode the name the same way.
    */
   override fun contains(name: String): Boolean {
      val store = this.payload as StringValuesStore
      val encoded = NameCodec.encode(name, false)
      return (store.values as Map<*, *>).containsKey(encoded)
   }

   override fun durationNanos(initialValue: Density, targetValue: Density, initialVelocity: Density): Long {
      return (this.payload as EventLogger).durationNanos(initialValue, targetValue, initialVelocity)
   }

   override fun removeMatching(key: ProxyConfig, labels: Map<String, String>, context: SuspendContext): Any? {
      val entries = (this.payload as MultiMapStore).map.get(key) as Set<*>?
      if (entries != null) {
         CollectionUtil.filterInPlace(entries as Iterable<*>, LabelMatcher(labels, 1.toByte()), true)
      }
      return Unit
   }

   override fun entries(): MutableSet<MutableMap.MutableEntry<String, MutableList<String>>> {
      return (StringValuesMap.build(this.payload as StringValuesStore) as BuiltStringValues).entries()
   }

   override fun absVelocityThreshold(): Float {
      return 0.0f
   }

   override fun valueFromNanos(playTimeNanos: Long, initialValue: Density, targetValue: Density, initialVelocity: Density): Density {
      return (this.payload as EventLogger).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
   }

   override fun get(index: Int): FloatSpec {
      return when (this.kind.toInt()) {
         15 -> (this.payload as Array<FloatSpring>)[index]
         16 -> this.payload as FloatSpring
         else -> this.payload as FloatSpec
      }
   }

   /**
    * Converts nanoseconds to whole milliseconds by integer division, so 1,999,999 ns is read as 1
    * ms.
    */
   override fun decayVelocityAt(initialVelocity: Float, playTimeNanos: Long): Float {
      val millis = playTimeNanos / 1000000L
      return (this.payload as FlingCalculator).flingInfo(initialVelocity).velocityAt(millis)
   }

   override fun decayValueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
      val millis = playTimeNanos / 1000000L
      return (this.payload as FlingCalculator).flingInfo(initialVelocity).positionAt(millis) + initialValue
   }

   /**
    * Adds entry to the set kept under key, creating that set on first use.
    */
   override fun put(key: ProxyConfig, entry: ScrollState3, context: SuspendContext): Any? {
      val entries = (this.payload as MultiMapStore).getOrCreate(key, EntrySetFactory(0.toByte())) as MutableSet<ScrollState3>
      // Re-adding moves an existing entry to the end
      if (!entries.add(entry)) {
         entries.remove(entry)
         entries.add(entry)
      }
      return Unit
   }

   override fun open(name: String): NamedSource {
      return OwnedSource((this.payload as DataOwner).snapshot())
   }

   /**
    * exp(deceleration / (rate - 1)) is a time in seconds; multiplying by 1000 and truncating gives
    * whole milliseconds, and the final multiplication gives nanoseconds, so the result is always a
    * multiple of 1,000,000.
    */
   override fun decayDurationNanos(initialVelocity: Float): Long {
      val calculator = this.payload as FlingCalculator
      return (Math.exp(
         SplineMath.deceleration(initialVelocity, calculator.friction * calculator.physicalCoefficient) /
            (FlingConstants.decelerationRate - 1.0)
      ) * 1000.0).toLong() * 1000000L
   }

   /**
    * Computes how far a fling travels from the spline deceleration and the calculator's friction
    * times its physical coefficient.
    */
   override fun decayTarget(initialValue: Float, initialVelocity: Float): Float {
      val calculator = this.payload as FlingCalculator
      val friction = calculator.friction
      val coefficient = calculator.physicalCoefficient
      val deceleration = SplineMath.deceleration(initialVelocity, friction * coefficient)
      val rate = FlingConstants.decelerationRate
      val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * (friction * coefficient)).toFloat()
      // The distance is a magnitude, so it takes the sign of the velocity; a velocity of 0 gives
      // signum 0 and returns initialValue unchanged.
      return Math.signum(initialVelocity) * distance + initialValue
   }

   /**
    * Fills the shared result with the token, a status of 0 and the elapsed whole milliseconds
    * since startedAt, then resumes the waiting continuation.
    */
   override fun onBidTokenCollected(bidToken: String) {
      Log.d(VungleMediationAdapter.TAG, "Liftoff Monetize bidding token=" + bidToken)
      val request = this.payload as TokenRequest
      val result = request.result as tz2
      // The success and error callbacks share this flag, so only the first callback to arrive
      // writes the result and resumes; any later one returns at once.
      if ((request.finished as AtomicBoolean).getAndSet(true)) {
         return
      }
      result.d = bidToken
      result.f = 0
      result.g = DurationMath.wholeMillis(
         DurationMath.minus(DurationConversions.toDuration(SystemClock.elapsedRealtime(), TimeUnitKind.MILLISECONDS), request.startedAt)
      )
      (request.continuation as ResumeTarget).resumeWith(result)
   }

   /**
    * The error is built and logged before the finished check, so it is logged even when a result
    * was already delivered; the stored message comes from that error, not from errorMessage.
    */
   override fun onBidTokenError(errorMessage: String) {
      val error = MediationError(108, "Liftoff Monetize returned an empty bid token.", "com.google.ads.mediation.vungle")
      w1.e(VungleMediationAdapter.TAG, error.toString())
      val request = this.payload as TokenRequest
      val message = error.message()
      val result = request.result as tz2
      // Same once-only guard as onBidTokenCollected.
      if ((request.finished as AtomicBoolean).getAndSet(true)) {
         return
      }
      result.f = 2
      result.g = DurationMath.wholeMillis(
         DurationMath.minus(DurationConversions.toDuration(SystemClock.elapsedRealtime(), TimeUnitKind.MILLISECONDS), request.startedAt)
      )
      result.e = message
      (request.continuation as ResumeTarget).resumeWith(result)
   }

   override fun onConnected() {
      (this.payload as ConnectionListener).onConnected()
   }

   override fun onConnectionFailed(failure: ConnectionFailure) {
      (this.payload as FailureListener).onConnectionFailed(failure)
   }

   override fun onConnectionSuspended(cause: Int) {
      (this.payload as ConnectionListener).onConnectionSuspended(cause)
   }

   /**
    * Kind 28 builds a context service from the stored configuration and the background context;
    * every other kind treats payload as a provider whose result must be an Application.
    */
   override fun provide(): Any {
      return when (this.kind.toInt()) {
         // The background context is checked for null before use, so a missing context fails here
         // rather than inside the service.
         28 -> {
            val context = ContextDefaults.background
            ArgumentChecks.requireNonNull(context)
            ContextService(this.payload as ServiceConfig, context)
         }
         else -> {
            val application = (this.payload as InstanceProvider).provide() as Application
            AppService(application)
         }
      }
   }

   override fun velocityFromNanos(playTimeNanos: Long, initialValue: Density, targetValue: Density, initialVelocity: Density): Density {
      return (this.payload as EventLogger).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
   }

   override fun endVelocity(initialValue: Density, targetValue: Density, initialVelocity: Density): Density {
      return (this.payload as EventLogger).endVelocity(initialValue, targetValue, initialVelocity)
   }

   /**
    * The name is encoded with false and each value with true, matching append, so names and values
    * added by either method stay consistent.
    */
   override fun appendAll(name: String, values: Iterable<String>) {
      val store = this.payload as StringValuesStore
      val encodedName = NameCodec.encode(name, false)
      // Presizes the list from values, with 10 as the default passed to sizeOrDefault.
      val encoded = ArrayList<String>(CollectionsHelper.sizeOrDefault(values, 10))
      for (value in values) {
         encoded.add(NameCodec.encode(value, true))
      }
      store.appendAll(encodedName, encoded)
   }

   /**
    * Builds a trace record from the wrapped trace: name, start, duration, counters, subtraces,
    * attributes and sessions.
    */
   fun toTraceProto(): TraceRecord {
      val builder = TraceRecord.newBuilder()
      builder.setName((this.payload as Trace).d)
      builder.setStartMicros((this.payload as Trace).k.a)
      val trace = this.payload as Trace
      builder.setDurationMicros(trace.k.c(trace.l))
      for (counter in (this.payload as Trace).e.values as Collection<TraceCounter>) {
         val name = counter.getName()
         builder.putCounter(counter.count(), name)
      }
      val subtraces = (this.payload as Trace).h
      if (!subtraces.isEmpty()) {
         for (subtrace in subtraces as ArrayList<Trace>) {
            // Each subtrace is wrapped in a kind 12 holder and converted with this same method, so
            // nested traces become nested records.
            builder.addSubtrace(MultiRoleHolder(subtrace, 12.toByte()).toTraceProto())
         }
      }
      val attributes: Map<String, String> = (this.payload as Trace).getAttributes()
      // copyOnWrite runs before the builder's instance is changed directly, both here and before
      // sessions are added.
      builder.copyOnWrite()
      (builder.instance as TraceRecord).mutableAttributes().putAll(attributes)
      val sessionsOwner = this.payload as Trace
      // The session list is copied while holding its lock, dropping nulls, so the copy does not
      // change while records are built.
      val sessions = synchronized(sessionsOwner.g) {
         val present = ArrayList<TraceSession>()
         for (session in sessionsOwner.g as List<TraceSession?>) {
            if (session != null) {
               present.add(session)
            }
         }
         Collections.unmodifiableList(present)
      }
      // When toRecords returns null, no sessions are added to the record.
      val records = TraceSession.toRecords(sessions)
      if (records != null) {
         val recordList = Arrays.asList(*records)
         builder.copyOnWrite()
         (builder.instance as TraceRecord).addAllSessions(recordList)
      }
      return builder.build() as TraceRecord
   }

   /**
    * Kind 27 prints the consent map; any other kind uses the default object string.
    */
   override fun toString(): String {
      return when (this.kind.toInt()) {
         27 -> {
            // Output is "1" followed by one symbol per consent type in enum declaration order,
            // with a missing entry shown as UNSET's symbol, so the length is always one more than
            // the number of types.
            val builder = StringBuilder("1")
            for (type in ConsentType.values()) {
               var source = (this.payload as EnumMap<*, *>).get(type) as ConsentSource?
               if (source == null) {
                  source = ConsentSource.UNSET
               }
               builder.append(source.symbol())
            }
            builder.toString()
         }
         else -> super.toString()
      }
   }

   /**
    * Unlike findMatching and put, this read does not create an entry for a missing key; it returns
    * the shared empty set.
    */
   override fun getAll(key: ProxyConfig, context: SuspendContext): Any? {
      val entries = (this.payload as MultiMapStore).map.get(key) as Set<*>?
      return entries ?: EmptyEntrySet.instance
   }

   /**
    * Name and value go through the same encodings as appendAll, so entries and contains see both
    * methods' additions alike.
    */
   override fun append(name: String, value: String) {
      (this.payload as StringValuesStore).append(NameCodec.encode(name, false), NameCodec.encode(value, true))
   }

   /**
    * Uses the payload as a view; a null payload does nothing. Hiding is asked for through the
    * view's window token.
    */
   fun hideSoftInput() {
      val view = this.payload as View?
      if (view != null) {
         (view.context.getSystemService("input_method") as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
      }
   }

   /**
    * A missing or non-integer settings_version throws JSONException before any transform is
    * chosen.
    */
   @Throws(JSONException::class)
   fun parseSettings(json: JSONObject): SettingsSnapshot {
      val version = json.getInt("settings_version")
      val transform: SettingsTransform
      // Only version 3 gets the versioned transform; any other version is logged and read with the
      // default transform.
      if (version != 3) {
         w1.c(
            "FirebaseCrashlytics",
            "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.",
            null
         )
         transform = DefaultSettingsTransform(24.toByte())
      } else {
         transform = VersionedSettingsTransform(4.toByte())
      }
      return transform.parse(this.payload as TaggedDispatcher, json)
   }

   /**
    * Runs block inside a snapshot scope observed for the watched channel, so reads made during
    * block are recorded against that channel.
    */
   fun <T> runAndWatch(watched: WatchChannel, block: Function0<T>): T {
      if (this.payload == null) {
         StateChecks.fail("Called runAndWatch on a manager that has been disposed of")
      }
      val current = this.payload as SubscriptionManager
      // A single-channel manager is promoted once another channel is watched
      if (current is SingleChannelManager) {
         // Promotion happens only when the current single-channel manager already serves a
         // different, non-null channel.
         val channel = current.channel
         if (channel != null && channel != watched) {
            val promoted = MultiChannelManager()
            val existing = current.channel
            if (existing == null) {
               StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
            }
            // Null members means the manager tracks exactly one value, held in soleValue.
            val members = current.members
            if (members == null) {
               val sole = current.soleValue!!
               promoted.add(existing, sole)
            } else {
               // members is an open-addressed set: metadata holds one control byte per slot, eight
               // per 64-bit word, and elements holds the values at the same slot indexes.
               val elements = members.elements
               val metadata = members.metadata
               val lastIndex = metadata.size - 2
               if (lastIndex >= 0) {
                  var group = 0
                  while (true) {
                     var word = metadata[group]
                     // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: a group whose slots are all empty
                     if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // For every group before the last, (group - lastIndex) is negative, its
                        // inverse is non-negative and the shift gives 0, so 8 slots are read; for
                        // the last group the shift gives 1, so 7 slots are read.
                        val slots = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0 until slots) {
                           // A control byte below 128 marks an occupied slot whose element must be
                           // carried over.
                           if ((word and 0xffL) < 128L) {
                              promoted.add(existing, elements[(group shl 3) + slot])
                           }
                           // Moves the next slot's control byte into the low eight bits.
                           word = word shr 8
                        }
                        // Only the last group reads fewer than 8 slots, so this ends the scan.
                        if (slots != 8) {
                           break
                        }
                     }
                     if (group == lastIndex) {
                        break
                     }
                     group++
                  }
               }
            }
            // The old manager is released and replaced only after all its values are copied into
            // the new one.
            promoted.endTracking()
            current.release()
            this.payload = promoted
         }
      }
      val manager = this.payload as SubscriptionManager
      // The observer is fetched from the manager after any promotion, so it belongs to the manager
      // now in payload.
      val observer = manager.observerFor(watched)
      val scope = SnapshotRoot.current().nestedWith(observer)
      // Tracking starts before block runs and ends after the scope is disposed; leave restores the
      // previously entered scope even if block throws.
      manager.startTracking(watched)
      val result = try {
         val previous = scope.enter()
         try {
            block.invoke()
         } finally {
            SnapshotScope.leave(previous)
         }
      } finally {
         scope.dispose()
      }
      manager.endTracking()
      return result
   }

   /**
    * When the stored view is not a text editor and not in edit mode, the root's currently focused
    * view is used instead; otherwise the view itself is given focus.
    */
   fun requestFocusAndShowKeyboard() {
      val view = this.payload as View?
      if (view != null) {
         var target: View?
         if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
         } else {
            view.requestFocus()
            target = view
         }
         // Falls back to the root's content view when nothing has focus.
         if (target == null) {
            target = view.rootView.findViewById(android.R.id.content)
         }
         // Showing is posted to the target's queue and happens only if the target has window focus
         // at this moment.
         if (target != null && target.hasWindowFocus()) {
            target.post(ShowKeyboardTask(target))
         }
      }
   }

   companion object {
      @JvmField
      var sharedInstance: MultiRoleHolder? = null
   }
}
