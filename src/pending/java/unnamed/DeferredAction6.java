/*
 * Packs many small deferred actions into one Function0: the variant byte picks a branch in invoke,
 * and that branch casts capturedA and capturedB to the types it needs. The branches build objects,
 * format log lines, forward values to callbacks, walk a packed set, unregister a shared network
 * callback or pick values out of state. Any variant outside 0 through 18 runs the default branch,
 * and a capture of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.time.TimeMark;

public final class DeferredAction6 implements Function0 {
    public final byte variant;
    public final Object capturedA;
    public final Object capturedB;

    public DeferredAction6(Object obj, Object obj2, byte b) {
        this.variant = b;
        this.capturedA = obj;
        this.capturedB = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte variant = this.variant;
        Float f = null;
        Object o = null;
        switch (variant) {
            case 0:
                {
                    CoroutineContext context = (CoroutineContext) this.capturedA;
                    LaunchTarget target = (LaunchTarget) this.capturedB;
                    // Starts LaunchBlock on DetachedScope in the captured context and returns the
                    // result field of what start returns, cast to LaunchResult.
                    return (LaunchResult) CoroutineLaunchers.start(DetachedScope.INSTANCE, context, new LaunchBlock(target, null, (byte) 1), 2).result;
                }
            case 1:
                {
                    Context context = (Context) this.capturedA;
                    RegistryOptions options = (RegistryOptions) this.capturedB;
                    // Each call builds a new ContextRegistry with its own empty LinkedHashMap.
                    return new ContextRegistry(context, options, new LinkedHashMap<>());
                }
            case 2:
                {
                    Pair pair = (Pair) this.capturedA;
                    LoadedAd ad = (LoadedAd) this.capturedB;
                    pair.getClass();
                    // Builds a log line from the elapsed reading of the pair's second TimeMark and
                    // the loaded ad's description.
                    return StringJoin.concat("\u2b07 Loaded(", DurationText.format(((TimeMark) pair.getSecond()).d()), ") ", ad.describe(), " ");
                }
            case 3:
                {
                    Pair pair = (Pair) this.capturedA;
                    PrebidResult result = (PrebidResult) this.capturedB;
                    pair.getClass();
                    // Uses the same timing format as variant 2, followed by the prebid result's
                    // string form.
                    return "\u2198 Prebid result(" + DurationText.format(((TimeMark) pair.getSecond()).d()) + "): " + result;
                }
            case 4:
                {
                    PendingHolder holder = (PendingHolder) this.capturedA;
                    Function1 callback = (Function1) this.capturedB;
                    PendingValue pending = holder.pending;
                    // The callback runs only when the holder has a pending value; otherwise
                    // nothing happens.
                    if (pending != null) {
                        callback.invoke(pending);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                return ContextBuilders.create((Context) this.capturedA, ((ContextKey) this.capturedB).value);
            case 6:
                {
                    PackedSet set = (PackedSet) this.capturedA;
                    ElementSink sink = (ElementSink) this.capturedB;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // last indexes the final group to scan: with three metadata words last is 1,
                    // so groups 0 and 1 are visited.
                    int last = metadata.length - 2;
                    // Visits every occupied slot, eight metadata bytes per group.
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 slots for every group before last and 7 for the last
                                // one: group - last is negative until the end, so the shifted
                                // complement is 0 there and 1 at group == last.
                                int slots = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A metadata byte below 128 marks an occupied slot whose
                                    // element is at index group * 8 + slot; the shift then moves
                                    // on to the next byte.
                                    if ((0xffL & word) < 128L) {
                                        sink.accept(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // walk right after it.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Stores the captured function's Boolean result in the holder, replacing any earlier
            // value.
            case 7:
                ((FlagHolder) this.capturedA).value = (Boolean) ((Function0) this.capturedB).invoke();
                return Unit.INSTANCE;
            case 8:
                {
                    String name = (String) this.capturedA;
                    SerializerOwner owner = (SerializerOwner) this.capturedB;
                    return DescriptorBuilders.build(name, DescriptorKinds.CLASS_KIND, new SerialDescriptor[0], new ElementsBuilder(owner, (byte) 0));
                }
            case 9:
                {
                    ConstraintListener listener = (ConstraintListener) this.capturedA;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.capturedB;
                    // The listener map and the shared callback fields change only inside this
                    // lock; removing the last listener unregisters the shared callback and clears
                    // its cached state, network and registered flag.
                    synchronized (SharedNetworkCallback.lock) {
                        Map listeners = SharedNetworkCallback.listeners;
                        listeners.remove(listener);
                        if (listeners.isEmpty()) {
                            WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                            connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                            SharedNetworkCallback.lastState = null;
                            SharedNetworkCallback.lastNetwork = null;
                            SharedNetworkCallback.registered = false;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Opens the named preferences file with mode 0, which is Context.MODE_PRIVATE.
                    SharedPreferences sharedPreferences = ((Context) this.capturedA).getSharedPreferences((String) this.capturedB, 0);
                    sharedPreferences.getClass();
                    return sharedPreferences;
                }
            case 11:
                {
                    ((Function1) this.capturedA).invoke(((ValueBox) this.capturedB).value);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Integer numerator = (Integer) this.capturedA;
                    Integer denominator = (Integer) this.capturedB;
                    // The cast applies to the numerator, so this is float division: 3 and 4 give
                    // 0.75, while a zero denominator gives infinity or NaN.
                    float f1 = (float) numerator.intValue() / denominator.intValue();
                    Float f2 = f1;
                    // Only finite quotients pass; infinity and NaN both fail this test and yield
                    // 0.0.
                    if (Math.abs(f1) <= Float.MAX_VALUE) {
                        f = f2;
                        o = f;
                    }
                    return o != null ? f.floatValue() : 0.0F;
                }
            case 13:
                {
                    State state = (State) this.capturedA;
                    DensitySource densitySource = (DensitySource) this.capturedB;
                    DensityVariants value = (DensityVariants) state.getValue();
                    if (value != null) {
                        double d = densitySource.getDensity();
                        // A density up to 2.0 inclusive picks low, above 2.0 up to 3.0 picks
                        // medium, and anything else, negatives included, picks high, so 2.5 picks
                        // medium. A null state value returns null.
                        if (0.0 <= d && d <= 2.0) {
                            o = value.low;
                        } else if (2.0 <= d && d <= 3.0) {
                            o = value.medium;
                        } else {
                            o = value.high;
                        }
                    }
                    return o;
                }
            case 14:
                {
                    ((Function1) this.capturedA).invoke((String) this.capturedB);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ArrayList segments = (ArrayList) this.capturedA;
                    ParsedUrl parsedUrl = (ParsedUrl) this.capturedB;
                    String url = parsedUrl.url;
                    String s = "";
                    // An empty segment list gives an empty string, and so does a URL with no '/'
                    // after the scheme.
                    if (!segments.isEmpty()) {
                        // The path starts at the first '/' after "scheme://" and ends before '?' or '#'.
                        int start = StringsKt.J(url, '/', parsedUrl.scheme.name.length() + 3, 4);
                        if (start != -1) {
                            int end = StringsKt.L(url, new char[]{'?', '#'}, start);
                            s = end == -1 ? url.substring(start) : url.substring(start, end);
                        }
                    }
                    return s;
                }
            case 16:
                {
                    MutationLogger logger = (MutationLogger) this.capturedA;
                    Mutation mutation = (Mutation) this.capturedB;
                    AtomicInteger counter = logger.counter;
                    counter.getClass();
                    // Each message is numbered with the counter's new value, which is incremented
                    // atomically and so stays distinct across threads.
                    int addAndGet = counter.addAndGet(1);
                    mutation.getClass();
                    // A new JSON encoder is created on every call to encode the mutation.
                    return StringJoin.concatWithNumber(addAndGet, "Mutation (", "): ",
                            TextFallback.orDefault(JsonFactory.create(new JsonConfigBlock((byte) 9)).encode((KSerializer) Mutation.Companion.serializer(), mutation), ""));
                }
            case 17:
                {
                    Exception exception = (Exception) this.capturedA;
                    String message = (String) this.capturedB;
                    return "Error storing user: " + exception + ", " + message;
                }
            case 18:
                {
                    State state = (State) this.capturedA;
                    Function1 callback = (Function1) this.capturedB;
                    LoadState value = (LoadState) state.getValue();
                    // Only a LoadedState triggers the callback, passing the text of its TextValue
                    // data; all other states are ignored.
                    if (value instanceof LoadedState) {
                        callback.invoke(((TextValue) ((LoadedState) value).data).text);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 callback = (Function1) this.capturedA;
                    // Passes the layout offset to the callback, wrapped in a new PackedOffset.
                    long packed = ((LayoutNodeState) this.capturedB).layout.offset.packed;
                    callback.invoke(new PackedOffset(packed));
                    return Unit.INSTANCE;
                }
        }
    }
}
