/*
 * Packs many small coroutine bodies into one Function2 class. The byte kind set at construction
 * picks the body in invoke, create and invokeSuspend alike, so those three switches must stay in
 * step case for case. invoke takes the lambda argument and a continuation and gets a fresh
 * instance, through create or, for kind 17 and above, by building it directly. It then runs that
 * instance's invokeSuspend with Unit. create copies the captured arg into the new instance; for
 * most kinds it also stores the incoming argument in payload, while kinds 0, 6, 9, 13, 17 and 21
 * keep the payload this instance already holds. Any throwable a body raises leaves through
 * rethrow.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sun.misc.Unsafe;

/**
 * Suspend lambda whose body is selected by {@link #kind}; {@link #payload} holds the lambda's
 * argument and {@link #arg} its captured value.
 */
public final class SwitchingSuspendLambda extends t6b implements Function2 {

    /**
     * Switch key for all three dispatching methods. Values 0 to 21 each have their own case; any
     * other value falls to the default case, which rebuilds instances with kind 22.
     */
    public final byte kind;

    /**
     * Left mutable because create and invoke set it after construction. For most kinds it is the
     * lambda's argument; for kinds 0, 6, 9, 13, 17 and 21 it is a second captured value.
     */
    public Object payload;
    /**
     * Captured value, fixed per instance and copied unchanged into every instance that create or
     * invoke builds from this one.
     */
    public final Object arg;

    /**
     * Leaves payload null, so callers using this form must assign payload before invokeSuspend
     * reads it, as create does for the single-capture kinds.
     */
    public SwitchingSuspendLambda(Object t, fc2 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.arg = t;
    }

    /**
     * Two-value form: both payload and arg are set here, so create ignores its own argument for
     * the kinds built this way.
     */
    public SwitchingSuspendLambda(Object obj, Object obj2, fc2 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.payload = obj;
        this.arg = obj2;
    }

    /**
     * Fixes kind 4; payload is still unset and is filled by create with the map the lookup reads.
     */
    public SwitchingSuspendLambda(fc2 continuation, PrefetchSession prefetchSession) {
        super(2, continuation);
        this.kind = (byte) 4;
        this.arg = prefetchSession;
    }

    /**
     * Fixes kind 17 and takes the holder into payload, so create and invoke can rebuild the
     * instance from this.payload alone.
     */
    public SwitchingSuspendLambda(fc2 continuation, ads_mobile_sdk.ih0 sessionHolder, AdValue adValue) {
        super(2, continuation);
        this.kind = (byte) 17;
        this.payload = sessionHolder;
        this.arg = adValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Read once into locals so every case below uses the same kind and captured value.
        int i = this.kind;
        final Object obj = this.arg;
        switch (i) {
            case 0:
                // Each create-based branch casts p1 to the type its body expects; a wrong type
                // fails with ClassCastException here, before any body runs.
                return ((SwitchingSuspendLambda) create((CoroutineScope2) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SwitchingSuspendLambda) create((SettingsSnapshot) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SwitchingSuspendLambda) create((String) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SwitchingSuspendLambda) create(p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SwitchingSuspendLambda) create(p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SwitchingSuspendLambda) create((ValueHolder) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SwitchingSuspendLambda) create((CoroutineScope2) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SwitchingSuspendLambda) create((CoroutineScope2) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SwitchingSuspendLambda) create((CoroutineScope2) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SwitchingSuspendLambda) create((CoroutineScope2) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SwitchingSuspendLambda) create((List) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SwitchingSuspendLambda) create((CoroutineScope2) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SwitchingSuspendLambda) create((LoadResult) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SwitchingSuspendLambda) create((CoroutineScope2) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((SwitchingSuspendLambda) create((ThemePrefs) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SwitchingSuspendLambda) create((ThemePrefs) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SwitchingSuspendLambda) create((User) p1, (fc2) p2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                // Kinds 17 to 22 skip create but build the same instance create would, carrying
                // payload for 17 and 21 and taking p1 as payload otherwise.
                return new SwitchingSuspendLambda((fc2) p2, (ads_mobile_sdk.ih0) this.payload, (AdValue) obj).invokeSuspend(Unit.INSTANCE);
            case 18:
                final ads_mobile_sdk.tx0 actionDispatcher = (ads_mobile_sdk.tx0) p1;
                final SwitchingSuspendLambda lambda = new SwitchingSuspendLambda((ads_mobile_sdk.hr1) obj, (fc2) p2, (byte) 18);
                lambda.payload = actionDispatcher;
                return lambda.invokeSuspend(Unit.INSTANCE);
            case 19:
                final ads_mobile_sdk.tx0 actionDispatcher2 = (ads_mobile_sdk.tx0) p1;
                final SwitchingSuspendLambda lambda2 = new SwitchingSuspendLambda((ads_mobile_sdk.z03) obj, (fc2) p2, (byte) 19);
                lambda2.payload = actionDispatcher2;
                return lambda2.invokeSuspend(Unit.INSTANCE);
            case 20:
                final ads_mobile_sdk.tx0 actionDispatcher3 = (ads_mobile_sdk.tx0) p1;
                final SwitchingSuspendLambda lambda3 = new SwitchingSuspendLambda((AdConfig2) obj, (fc2) p2, (byte) 20);
                lambda3.payload = actionDispatcher3;
                return lambda3.invokeSuspend(Unit.INSTANCE);
            case 21:
                return new SwitchingSuspendLambda((JsonObject) this.payload, (ads_mobile_sdk.it1) obj, (fc2) p2, (byte) 21).invokeSuspend(Unit.INSTANCE);
            default:
                // Reached for kind 22 and for any kind outside 0 to 21, always producing a kind 22
                // instance.
                final ads_mobile_sdk.tx0 actionDispatcher4 = (ads_mobile_sdk.tx0) p1;
                final SwitchingSuspendLambda lambda4 = new SwitchingSuspendLambda((ads_mobile_sdk.zs3) obj, (fc2) p2, (byte) 22);
                lambda4.payload = actionDispatcher4;
                return lambda4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final fc2 create(Object obj, fc2 continuation) {
        // Every call returns a new instance, so this one is never mutated and can be invoked again
        // with another argument.
        switch (this.kind) {
            case 0:
                // Kind 0 carries both captured values over and drops obj; the body later iterates
                // this carried list.
                return new SwitchingSuspendLambda((List) this.payload, (Controller) this.arg, continuation, (byte) 0);
            case 1:
                SwitchingSuspendLambda switchingSuspendLambda = new SwitchingSuspendLambda((ConfigHolder) this.arg, continuation, (byte) 1);
                switchingSuspendLambda.payload = obj;
                return switchingSuspendLambda;
            case 2:
                SwitchingSuspendLambda switchingSuspendLambda2 = new SwitchingSuspendLambda((AppComponent) this.arg, continuation, (byte) 2);
                switchingSuspendLambda2.payload = obj;
                return switchingSuspendLambda2;
            case 3:
                SwitchingSuspendLambda switchingSuspendLambda3 = new SwitchingSuspendLambda((ErrorHolder) this.arg, continuation, (byte) 3);
                switchingSuspendLambda3.payload = obj;
                return switchingSuspendLambda3;
            case 4:
                SwitchingSuspendLambda switchingSuspendLambda4 = new SwitchingSuspendLambda(continuation, (PrefetchSession) this.arg);
                switchingSuspendLambda4.payload = obj;
                return switchingSuspendLambda4;
            case 5:
                SwitchingSuspendLambda switchingSuspendLambda5 = new SwitchingSuspendLambda((ValueHolder) this.arg, continuation, (byte) 5);
                switchingSuspendLambda5.payload = obj;
                return switchingSuspendLambda5;
            case 6:
                // Kind 6 likewise keeps its Context payload; obj is discarded.
                return new SwitchingSuspendLambda((Context) this.payload, (EventLogger) this.arg, continuation, (byte) 6);
            case 7:
                SwitchingSuspendLambda switchingSuspendLambda6 = new SwitchingSuspendLambda((Function0) this.arg, continuation, (byte) 7);
                switchingSuspendLambda6.payload = obj;
                return switchingSuspendLambda6;
            case 8:
                SwitchingSuspendLambda switchingSuspendLambda7 = new SwitchingSuspendLambda((LifecycleObserverHolder) this.arg, continuation, (byte) 8);
                switchingSuspendLambda7.payload = obj;
                return switchingSuspendLambda7;
            case 9:
                // Kind 9 ignores obj and reuses the captured holder and value.
                return new SwitchingSuspendLambda((SyncStateHolder) this.payload, (jwa) this.arg, continuation, (byte) 9);
            case 10:
                SwitchingSuspendLambda switchingSuspendLambda8 = new SwitchingSuspendLambda((ItemListViewModel) this.arg, continuation, (byte) 10);
                switchingSuspendLambda8.payload = obj;
                return switchingSuspendLambda8;
            case 11:
                SwitchingSuspendLambda switchingSuspendLambda9 = new SwitchingSuspendLambda((Function2) this.arg, continuation, (byte) 11);
                switchingSuspendLambda9.payload = obj;
                return switchingSuspendLambda9;
            case 12:
                SwitchingSuspendLambda switchingSuspendLambda10 = new SwitchingSuspendLambda((PlayerStatType) this.arg, continuation, (byte) 12);
                switchingSuspendLambda10.payload = obj;
                return switchingSuspendLambda10;
            case 13:
                // Kind 13 passes both the captured deserializer and the byte array to the new
                // instance; obj is not used.
                return new SwitchingSuspendLambda((p46) this.payload, (byte[]) this.arg, continuation, (byte) 13);
            case 14:
                SwitchingSuspendLambda switchingSuspendLambda11 = new SwitchingSuspendLambda((Set) this.arg, continuation, (byte) 14);
                switchingSuspendLambda11.payload = obj;
                return switchingSuspendLambda11;
            case 15:
                SwitchingSuspendLambda switchingSuspendLambda12 = new SwitchingSuspendLambda((SerializableConfig) this.arg, continuation, (byte) 15);
                switchingSuspendLambda12.payload = obj;
                return switchingSuspendLambda12;
            case 16:
                SwitchingSuspendLambda switchingSuspendLambda13 = new SwitchingSuspendLambda((UserDataStore) this.arg, continuation, (byte) 16);
                switchingSuspendLambda13.payload = obj;
                return switchingSuspendLambda13;
            case 17:
                return new SwitchingSuspendLambda(continuation, (ads_mobile_sdk.ih0) this.payload, (AdValue) this.arg);
            case 18:
                SwitchingSuspendLambda switchingSuspendLambda14 = new SwitchingSuspendLambda((ads_mobile_sdk.hr1) this.arg, continuation, (byte) 18);
                switchingSuspendLambda14.payload = obj;
                return switchingSuspendLambda14;
            case 19:
                SwitchingSuspendLambda switchingSuspendLambda15 = new SwitchingSuspendLambda((ads_mobile_sdk.z03) this.arg, continuation, (byte) 19);
                switchingSuspendLambda15.payload = obj;
                return switchingSuspendLambda15;
            case 20:
                SwitchingSuspendLambda switchingSuspendLambda16 = new SwitchingSuspendLambda((AdConfig2) this.arg, continuation, (byte) 20);
                switchingSuspendLambda16.payload = obj;
                return switchingSuspendLambda16;
            case 21:
                return new SwitchingSuspendLambda((JsonObject) this.payload, (ads_mobile_sdk.it1) this.arg, continuation, (byte) 21);
            // Default branch: kind 22 and every unknown kind map to kind 22, matching invoke and
            // invokeSuspend.
            default:
                SwitchingSuspendLambda switchingSuspendLambda17 = new SwitchingSuspendLambda((ads_mobile_sdk.zs3) this.arg, continuation, (byte) 22);
                switchingSuspendLambda17.payload = obj;
                return switchingSuspendLambda17;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Wraps every body so any throwable, checked ones included, is rethrown unchanged through
        // rethrow.
        try {
            switch (this.kind) {
                case 0:
                    Object obj2 = qh2.COROUTINE_SUSPENDED;
                    // Every body calls q49.E with the resumed value before doing its own work.
                    q49.E(obj);
                    final List units = (List) this.payload;
                    final Controller controller = (Controller) this.arg;
                    Iterator iterator = units.iterator();
                    while (iterator.hasNext()) {
                        final AdUnit2 adUnit = (AdUnit2) iterator.next();
                        // putIfAbsent keeps an existing entry for a unit, but createEntry is still
                        // evaluated for every unit, since Java evaluates arguments before the
                        // call.
                        controller.entries.putIfAbsent(adUnit, HttpResponseUtils.createEntry(controller, adUnit));
                    }
                    return Unit.INSTANCE;
                case 1:
                    final SettingsSnapshot settingsSnapshot = (SettingsSnapshot) this.payload;
                    Object obj3 = qh2.COROUTINE_SUSPENDED;
                    // The parsed config and the version are written in two separate steps, both
                    // taken from the same snapshot.
                    q49.E(obj);
                    ((ConfigHolder) this.arg).parsedConfig = ContentScaleHelper.parse(settingsSnapshot.config);
                    ((ConfigHolder) this.arg).version = settingsSnapshot.version;
                    return Unit.INSTANCE;
                case 2:
                    final String s = (String) this.payload;
                    Object obj4 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    ((AppComponent) this.arg).preferences().put("frz_locale", s);
                    return Unit.INSTANCE;
                case 3:
                    final Object o = this.payload;
                    Object obj5 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    // Returned as a Boolean: true when the argument is non-null, or else when the
                    // holder reports isActive.
                    return (o != null || ((ErrorHolder) this.arg).isActive());
                case 4:
                    final Object o2 = this.payload;
                    Object obj6 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    // Map.get yields null when the session's key is absent, so the result may be
                    // null.
                    return (PrefetchResult) ((Map) o2).get(((PrefetchSession) this.arg).key);
                case 5:
                    Object obj7 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final ValueHolder valueHolder = (ValueHolder) this.payload;
                    // True only when the argument is an OrderedValueHolder whose order is at most
                    // the captured holder's order; for example, orders 3 and 5 give true, and 6
                    // and 5 give false.
                    return (valueHolder instanceof OrderedValueHolder && ((OrderedValueHolder) valueHolder).order <= ((OrderedValueHolder) this.arg).order);
                case 6:
                    Object obj8 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    try {
                        // The returned user agent is discarded; only whether the call throws
                        // matters here.
                        WebSettings.getDefaultUserAgent((Context) this.payload);
                    } catch (Exception ex) {
                        final EventLogger eventLogger = (EventLogger) this.arg;
                        final String message = "Failed to warmup WebView: " + ex.getMessage();
                        ((ErrorLogCallback) eventLogger.errorCallback).invoke(ex, message);
                    }
                    return Unit.INSTANCE;
                case 7:
                    final CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.payload;
                    final Object obj9 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final CoroutineContext coroutineContext = coroutineScope2.getCoroutineContext();
                    final Function0 function0 = (Function0) this.arg;
                    try {
                        // Lets the InterruptedException handler below compile.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        final BlockingCall blockingCall = new BlockingCall();
                        // Registers blockingCall with the job found in the scope's context and
                        // keeps the returned handle on the call while the block runs.
                        blockingCall.cancelHandle = ClientUtils.invokeOnJob(ClientUtils.getJobOrNull(coroutineContext), true, blockingCall);
                        while (true) {
                            final Unsafe unsafe = UnsafeHolder.UNSAFE;
                            final long offset = BlockingCall.STATE_OFFSET;
                            // State is read volatile each pass. State 0 continues only once the
                            // compare-and-swap succeeds, looping on failure. States 2 and 3
                            // proceed directly, and any other value is passed to invalidState.
                            final int state = unsafe.getIntVolatile(blockingCall, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingCall.invalidState(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(blockingCall, offset, state, 0)) {
                                continue;
                            }
                            try {
                                return function0.invoke();
                            } finally {
                                // Runs whether invoke returns or throws, so the interrupt setup
                                // made for this call is always undone.
                                blockingCall.clearInterrupt();
                            }
                        }
                    } catch (final InterruptedException ex2) {
                        // An interrupt during the block surfaces as a CancellationException,
                        // keeping the InterruptedException as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ex2);
                    }
                case 8:
                    Object obj10 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.payload;
                    final LifecycleObserverHolder lifecycleObserverHolder = (LifecycleObserverHolder) this.arg;
                    final xp5 lifecycle = lifecycleObserverHolder.lifecycle;
                    if (lifecycle.K().compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.y(lifecycleObserverHolder);
                    } else {
                        ClientUtils.cancelJob(coroutineScope22.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                case 9:
                    Object obj11 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final AnalyticsTracker tracker = ((SyncStateHolder) this.payload).tracker();
                    final boolean enabled = (Boolean) ((jwa) this.arg).getValue();
                    tracker.localSink.enabled = enabled;
                    return Unit.INSTANCE;
                case 10:
                    final List list = (List) this.payload;
                    final Object obj12 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final ItemListViewModel itemListViewModel = (ItemListViewModel) this.arg;
                    final Iterable iterable = (Iterable) list;
                    final ArrayList<Object> list2 = new ArrayList<Object>(CollectionsHelper.sizeOrDefault(iterable, 10));
                    final Iterator next = iterable.iterator();
                    while (next.hasNext()) {
                        list2.add((ListItem) ((Pair) next.next()).getFirst());
                    }
                    itemListViewModel.getClass();
                    itemListViewModel.items.setValue(list2);
                    final ArrayList<Object> list3 = new ArrayList<Object>();
                    for (final Object next2 : iterable) {
                        if ((Boolean) ((Pair) next2).getSecond()) {
                            list3.add(next2);
                        }
                    }
                    final ArrayList<Object> list4 = new ArrayList<Object>(CollectionsHelper.sizeOrDefault(list3, 10));
                    final Iterator next3 = list3.iterator();
                    while (next3.hasNext()) {
                        list4.add((ListItem) ((Pair) next3.next()).getFirst());
                    }
                    itemListViewModel.checkedItems.setValue(list4);
                    return Unit.INSTANCE;
                case 11:
                    final Object obj13 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    // The scope's interceptor is used both to launch the job and to wait on it,
                    // tying the two to one dispatcher.
                    final CoroutineContext.Element element = ((CoroutineScope2) this.payload).getCoroutineContext().get(ContinuationInterceptor.Key);
                    final ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
                    final Job2 job2 = new DownloadStatusImpl();
                    // job2 is handed to the launched lambda together with the captured function,
                    // and its completion is what the loop below waits for.
                    CoroutineLauncher2.launch(DispatcherProvider.dispatcher, interceptor, StartMode.UNDISPATCHED, new TaggedSuspendLambda2(job2, (Function2) this.arg, null, (byte) 25));
                    Object value;
                    // Waits for the launched job, retrying when the wait is interrupted.
                    while (!job2.isCompleted()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // When awaitOn returns, its value is the result. An interrupt lands in
                            // the catch below and goes back to the completion check.
                            value = DensityUtils.awaitOn(interceptor, new RetryTask(job2, null, (byte) 26));
                        } catch (final InterruptedException ex3) {
                            continue;
                        }
                        return value;
                    }
                    // Reached only when job2 was already complete before any wait, so its stored
                    // result is returned directly.
                    value = job2.getCompleted();
                    return value;
                case 12:
                    final Object payload = this.payload;
                    Object obj14 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final PlayerStatType playerStatType = (PlayerStatType) this.arg;
                    // Maps each state of the load result, pairing a loaded leaderboard with the
                    // captured stat type; for example, Loaded(board) becomes Loaded(Pair(board,
                    // type)).
                    if (payload != null) {
                        if (payload instanceof Empty) {
                            // An Empty input yields a fresh Empty built with null rather than the
                            // input object itself.
                            return new Empty(null);
                        }
                        if (payload instanceof InProgressState) {
                            final Object previous = ((InProgressState) payload).previous;
                            final Object mapped;
                            // An in-progress state without a previous value stays in progress with
                            // a null previous.
                            if (previous != null) {
                                final Leaderboard leaderboard = (Leaderboard) previous;
                                mapped = new Pair((Object) leaderboard, (Object) playerStatType);
                            } else {
                                mapped = null;
                            }
                            return new InProgressState(mapped);
                        }
                        if (payload instanceof CancelResult) {
                            // A CancelResult passes through unchanged.
                            return (CancelResult) payload;
                        }
                        if (payload instanceof Loaded) {
                            final Leaderboard leaderboard2 = (Leaderboard) ((Loaded) payload).value;
                            return new Loaded(new Pair((Object) leaderboard2, (Object) playerStatType));
                        }
                    }
                    // Reached for a null payload or any type not matched above; null is returned
                    // after the report call.
                    ErrorReporter3.noWhenBranchMatched();
                    return null;
                case 13:
                    final Object obj15 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    try {
                        // Decodes the captured bytes with the captured deserializer, using a codec
                        // read from a lazily initialised holder.
                        return ((JsonCodec) MsgPackCodec2.defaultConfigLazy.getValue()).decode((p46) this.payload, (byte[]) this.arg);
                    } catch (final Exception ex4) {
                        // Any decode failure is converted by toSerializationException and thrown,
                        // so callers see one failure type.
                        throw MsgPackCodec2.toSerializationException(ex4);
                    }
                case 14:
                    final Object obj16 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    // Collects the names of all keys currently stored in the preferences for the
                    // membership checks below.
                    final Iterable iterable2 = (Iterable) ((ThemePrefs) this.payload).toMap().keySet();
                    final ArrayList<Object> list5 = new ArrayList<Object>(CollectionsHelper.sizeOrDefault(iterable2, 10));
                    final Iterator next4 = iterable2.iterator();
                    while (next4.hasNext()) {
                        list5.add(((PreferenceKey) next4.next()).name);
                    }
                    final Set set = (Set) this.arg;
                    // True when the set is the shared empty set or names a key that is not stored.
                    boolean missing = false;
                    if (set != EmptySets.EMPTY) {
                        final Iterable required = (Iterable) set;
                        // A non-empty required set is checked in order. For example, with stored
                        // names a and b, required {a, c} returns true at c, while required {a}
                        // ends the loop and returns false.
                        if (!(required instanceof Collection) || !((Collection) required).isEmpty()) {
                            final Iterator requiredIterator = required.iterator();
                            do {
                                if (!requiredIterator.hasNext()) {
                                    return missing;
                                }
                            } while (list5.contains((String) requiredIterator.next()));
                            missing = true;
                        }
                    } else {
                        missing = true;
                    }
                    return missing;
                case 15:
                    final ThemePrefs themePrefs = (ThemePrefs) this.payload;
                    Object obj17 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final PreferenceKey key = ThemesDataStore.themeKey;
                    final AbstractJsonCodec themeMigrations = ThemeCodecs.themeMigrations;
                    final SerializableConfig serializableConfig = (SerializableConfig) this.arg;
                    themeMigrations.getClass();
                    // The captured config is encoded with its own serializer and written under the
                    // theme key, replacing any earlier value.
                    themePrefs.set(key, themeMigrations.encode((p46) SerializableConfig.Companion.serializer(), serializableConfig));
                    return Unit.INSTANCE;
                case 16:
                    final User user = (User) this.payload;
                    Object obj18 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    ((UserDataStore) this.arg).userData = user;
                    return Unit.INSTANCE;
                case 17:
                    Object obj19 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final Listener3 a2 = ((ads_mobile_sdk.ih0) this.payload).a();
                    // When the holder supplies no listener, the value is dropped and Unit is still
                    // returned.
                    if (a2 != null) {
                        a2.onResult((AdValue) this.arg);
                    }
                    return Unit.INSTANCE;
                case 18:
                    final Object obj20 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    ((ads_mobile_sdk.tx0) this.payload).b().q = (ads_mobile_sdk.hr1) this.arg;
                    return Unit.INSTANCE;
                case 19:
                    final Object obj21 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final ads_mobile_sdk.tx0 actionDispatcher = (ads_mobile_sdk.tx0) this.payload;
                    actionDispatcher.b().u = (ads_mobile_sdk.z03) this.arg;
                    // The same captured value is stored in the field and wrapped by both
                    // listeners, so all three refer to one object.
                    actionDispatcher.setOnClickListener(new ClickListenerAdapter((ads_mobile_sdk.z03) this.arg));
                    actionDispatcher.setOnTouchListener(new TouchListenerAdapter((ads_mobile_sdk.z03) this.arg, (byte) 1));
                    return Unit.INSTANCE;
                case 20:
                    final Object obj22 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    ((ads_mobile_sdk.tx0) this.payload).p = (AdConfig2) this.arg;
                    return Unit.INSTANCE;
                case 21:
                    Object obj23 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    final JsonObject jsonObject = (JsonObject) this.payload;
                    String s2;
                    if (jsonObject != null) {
                        try {
                            // Gson's get returns null for an absent member, so a missing key, like
                            // a non-string value, throws and lands in the catch.
                            s2 = jsonObject.get("watermark_overlay_png_base64").getAsString();
                            s2.getClass();
                        } catch (final Exception ex5) {
                            // Any failure to read the field stores an empty string rather than
                            // propagating the error.
                            s2 = "";
                        }
                    } else {
                        s2 = "";
                    }
                    ((ads_mobile_sdk.it1) this.arg).v = s2;
                    return Unit.INSTANCE;
                default:
                    final Object obj24 = qh2.COROUTINE_SUSPENDED;
                    q49.E(obj);
                    ((ads_mobile_sdk.tx0) this.payload).b().r = (ads_mobile_sdk.zs3) this.arg;
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Routing through rethrow lets checked throwables leave a method that declares none,
            // without wrapping them.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked, so the original throwable is thrown as is and
        // the return type is never actually produced.
        throw (T) thrown;
    }
}
