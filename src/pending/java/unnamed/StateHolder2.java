/*
 * Bundles many unrelated roles into one class: the kind byte set by each constructor decides what
 * the five Object slots hold and which methods fit. The roles include splitting styled text into
 * measured paragraphs, continuing a trace context after an organization check, and a run-once
 * listener registry guarded by a lock and a packed atomic counter. Others are local store and
 * preference cleanup, a bound-service request whose reply is handed over through a blocking queue,
 * token requests, event sending, keyed saved state and several flow-backed state holders. Methods
 * cast slots to the types their matching constructor stored, so each method belongs to a holder
 * built for its role. Among the methods, only get branches on kind at run time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateHolder2 implements Supplier, DimensionsProvider, Provider2, ConnectionListener, ConnectionFailureListener {
    /**
     * Set by every constructor; get uses it to choose what to build (4, 9, or anything else), and
     * two constructors switch on it to decide how the slots are filled.
     */
    public byte kind;
    /**
     * The meaning of each slot depends on kind; every method casts the slots to the layout written
     * by the constructor of its own role.
     */
    public Object primary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    public Object secondary;

    /**
     * Builds one ParagraphMeasureInfo per paragraph: paragraph styles are flattened into
     * consecutive ranges, any gaps get the default style, and each range gets its own text slice,
     * annotations, placeholders and measurer.
     */
    public StateHolder2(AnnotatedText text, DensityInfo densityInfo, FontFamilyLoader fontLoader, TextStyleSpec style,
            List placeholders, boolean fallbackEnabled) {
        kind = 8;
        this.primary = text;
        secondary = placeholders;
        LazyMode mode = LazyMode.NONE;
        // Both widths are computed on first read: tertiary (variant 0) backs minIntrinsicWidth and
        // quaternary (variant 1) backs maxIntrinsicWidth.
        tertiary = Lazies.ofMode(mode, new IntrinsicWidthLambda(this, (byte) 0));
        this.quaternary = Lazies.ofMode(mode, new IntrinsicWidthLambda(this, (byte) 1));
        ParagraphStyleSpec defaultStyle = style.paragraphStyle;
        AnnotatedText emptyText = AnnotatedTexts.EMPTY;
        ArrayList paragraphStyles = text.paragraphStyles;
        String string = text.text;
        List list;
        // When there are no paragraph styles, or this call yields null, the list is empty and the
        // whole text later falls into a single default-styled range.
        if (paragraphStyles == null || (list = CollectionsKt.h0(paragraphStyles, new RangeComparator((byte) 9))) == null) {
            list = EmptyItems.INSTANCE;
        }
        // Flattens nested paragraph styles into consecutive, non-overlapping ranges.
        ArrayList ranges = new ArrayList<>();
        // The stack holds the ranges still open, innermost last; position is the first character
        // not yet emitted into ranges.
        RangeDeque stack = new RangeDeque();
        int size = ((Collection) list).size();
        int position = 0;
        for (int index = 0; index < size; index++) {
            StyledRange range = (StyledRange) list.get(index);
            // Each style is merged over the default style first, so nested merges below start from
            // fully populated styles.
            StyledRange merged = StyledRange.copyWithItem(range, defaultStyle.merge((ParagraphStyleSpec) range.item), 0, 14);
            Object item = merged.item;
            int end = merged.end;
            int start = merged.start;
            // Before opening a range at start, emit the text up to start from the open ranges. If
            // the top still covers start, position..start is emitted in its style and the loop
            // ends. Otherwise the top's remainder is emitted and the ranges closing there are
            // popped. Example: stack [0,10) A, new range at 4, giving [0,4) A and position 4.
            while (position < start && !stack.isEmpty()) {
                StyledRange top = (StyledRange) stack.last();
                int topEnd = top.end;
                Object topItem = top.item;
                if (start < topEnd) {
                    ranges.add(new StyledRange(position, start, topItem));
                    position = start;
                    continue;
                }
                ranges.add(new StyledRange(position, topEnd, topItem));
                position = top.end;
                // Pops every stacked range that ends at this same point, so nested ranges sharing
                // an end are closed together.
                while (!stack.isEmpty() && position == ((StyledRange) stack.last()).end) {
                    stack.removeLast();
                }
            }
            // Text not covered by any style gets the default; for example, a first style starting
            // at 5 yields [0,5) default.
            if (position < start) {
                ranges.add(new StyledRange(position, start, defaultStyle));
                position = start;
            }
            StyledRange last = (StyledRange) stack.lastOrNull();
            if (last != null) {
                int lastEnd = last.end;
                Object lastItem = last.item;
                int lastStart = last.start;
                // An identical range replaces the top with lastItem.merge(item), so one stack
                // entry carries both styles.
                if (lastStart == start && lastEnd == end) {
                    stack.removeLast();
                    ParagraphStyleSpec combined = ((ParagraphStyleSpec) lastItem).merge((ParagraphStyleSpec) item);
                    stack.addLast(new StyledRange(start, end, combined));
                } else if (lastStart == lastEnd) {
                    ranges.add(new StyledRange(lastStart, lastEnd, lastItem));
                    stack.removeLast();
                    stack.addLast(new StyledRange(start, end, item));
                } else {
                    // A range must end within the range enclosing it; one that extends past
                    // lastEnd goes to Failures.raise instead of being stacked.
                    if (lastEnd < end) {
                        Failures.raise();
                        throw null;
                    }
                    // A nested range is stacked with its style merged onto the enclosing style, so
                    // the inner text carries both.
                    ParagraphStyleSpec combined = ((ParagraphStyleSpec) lastItem).merge((ParagraphStyleSpec) item);
                    stack.addLast(new StyledRange(start, end, combined));
                }
            } else {
                stack.addLast(new StyledRange(start, end, item));
            }
        }
        int paragraphEnd;
        // Drains the stack after the last style: each pass emits position up to the top's end,
        // pops all ranges ending there and moves position forward.
        for (; position <= string.length() && !stack.isEmpty(); position = paragraphEnd) {
            StyledRange top = (StyledRange) stack.last();
            Object topItem = top.item;
            paragraphEnd = top.end;
            ranges.add(new StyledRange(position, paragraphEnd, topItem));
            while (!stack.isEmpty() && paragraphEnd == ((StyledRange) stack.last()).end) {
                stack.removeLast();
            }
        }
        // Text after the last styled range gets the default style.
        if (position < string.length()) {
            int length = string.length();
            ranges.add(new StyledRange(position, length, defaultStyle));
        }
        // Only empty text with no styles reaches here with nothing emitted; it still gets one
        // empty range, so infos is never empty.
        if (ranges.isEmpty()) {
            ranges.add(new StyledRange(0, 0, defaultStyle));
        }
        int rangeCount = ranges.size();
        ArrayList infos = new ArrayList<>(rangeCount);
        int count = ranges.size();
        for (int index = 0; index < count; index++) {
            StyledRange range = (StyledRange) ranges.get(index);
            int start = range.start;
            int end = range.end;
            String paragraphText;
            if (start != end) {
                paragraphText = string.substring(start, end);
            } else {
                paragraphText = "";
            }
            // Only annotations that RangeFilter accepts for start..end are kept; a null result
            // becomes an empty list.
            List annotations = AnnotatedTexts.annotationsInRange(text, start, end, new RangeFilter((byte) 13));
            if (annotations == null) {
                annotations = EmptyItems.INSTANCE;
            }
            AnnotatedText paragraph = new AnnotatedText(paragraphText, annotations);
            ParagraphStyleSpec paragraphStyle = (ParagraphStyleSpec) range.item;
            // A paragraph direction of 0 is replaced by the default style's direction, keeping
            // every other attribute of the paragraph style.
            if (paragraphStyle.textDirection == 0) {
                int textDirection = defaultStyle.textDirection;
                int textAlign = paragraphStyle.textAlign;
                long lineHeight = paragraphStyle.lineHeight;
                TextIndentSpec textIndent = paragraphStyle.textIndent;
                PlatformParagraphSpec platformStyle = paragraphStyle.platformStyle;
                LineHeightSpec lineHeightStyle = paragraphStyle.lineHeightStyle;
                int lineBreak = paragraphStyle.lineBreak;
                int hyphens = paragraphStyle.hyphens;
                TextMotionSpec textMotion = paragraphStyle.textMotion;
                paragraphStyle = new ParagraphStyleSpec(textAlign, textDirection, lineHeight, textIndent, platformStyle,
                        lineHeightStyle, lineBreak, hyphens, textMotion);
            }
            // The text-wide span style is paired with the paragraph style merged over the default.
            TextStyleSpec paragraphTextStyle = new TextStyleSpec(style.spanStyle, defaultStyle.merge(paragraphStyle));
            List spanStyles = paragraph.annotations;
            if (spanStyles == null) {
                spanStyles = EmptyItems.INSTANCE;
            }
            List allPlaceholders = (List) secondary;
            int placeholderCount = allPlaceholders.size();
            ArrayList paragraphPlaceholders = new ArrayList<>(placeholderCount);
            int total = ((Collection) allPlaceholders).size();
            // Each placeholder that intersects this paragraph must lie wholly inside it, or
            // illegalArgument is called. It is then shifted to paragraph-local offsets: paragraph
            // [10,20) with placeholder [12,13) gives [2,3).
            for (int j = 0; j < total; j++) {
                StyledRange placeholder = (StyledRange) allPlaceholders.get(j);
                int placeholderStart = placeholder.start;
                int placeholderEnd = placeholder.end;
                if (AnnotatedTexts.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        Checks.illegalArgument("placeholder can not overlap with paragraph.");
                    }
                    Object placeholderItem = placeholder.item;
                    paragraphPlaceholders.add(new StyledRange(placeholderStart - start, placeholderEnd - start, placeholderItem));
                }
            }
            ParagraphMeasurer measurer = new ParagraphMeasurer(paragraphText, paragraphTextStyle, spanStyles,
                    paragraphPlaceholders, fontLoader, densityInfo, fallbackEnabled);
            infos.add(new ParagraphMeasureInfo(measurer, start, end));
        }
        // hasStaleFonts iterates this list; the intrinsic-width lazies reach it through this
        // holder.
        this.quinary = infos;
    }

    /**
     * Continues an incoming trace unless the organization check fails. The incoming org id is
     * trimmed, and a blank value counts as missing. It fails when both ids are present and differ.
     * In strict mode it also fails when only one id is present. Example: effective "1", incoming "
     * 1 " continues; effective null, incoming "2" continues only when strict mode is off.
     */
    public static StateHolder2 continueTrace(io.sentry.e7 header, io.sentry.c baggage, io.sentry.y6 options) {
        if (options != null) {
            String effectiveOrgId = options.getEffectiveOrgId();
            String incomingOrgId = baggage.b("sentry-org_id");
            if (incomingOrgId == null || incomingOrgId.trim().isEmpty()) {
                incomingOrgId = null;
            } else {
                incomingOrgId = incomingOrgId.trim();
            }
            if (effectiveOrgId != null && incomingOrgId != null && !effectiveOrgId.equals(incomingOrgId)
                    || options.isStrictTraceContinuation() && (effectiveOrgId != null || incomingOrgId != null)
                            && (effectiveOrgId == null || !effectiveOrgId.equals(incomingOrgId))) {
                options.getLogger().g(io.sentry.v5.DEBUG, "Not continuing trace due to strict org ID validation failure.");
                // On rejection a new kind-16 holder with fresh ids is returned, so nothing from
                // the incoming header is kept.
                return new StateHolder2((byte) 16);
            }
        }
        io.sentry.o7 spanId = new io.sentry.o7();
        // A new span id is created; header.a, header.b and header.c go into the first, third and
        // fifth constructor parameters.
        return new StateHolder2(header.a, spanId, header.b, baggage, header.c);
    }

    /**
     * Collects the entries of every group and reports whether any is an InputResult; an empty list
     * gives false, and a null list fails at getClass.
     */
    public static boolean containsIssues(List list) {
        list.getClass();
        Iterable iterable = (Iterable) list;
        ArrayList entries = new ArrayList<>();
        for (ResultGroup group : (Iterable<ResultGroup>) iterable) {
            CollectionUtils.addAllTo((Iterable) group.entries, entries);
        }
        ArrayList results = new ArrayList<>();
        for (Object entry : entries) {
            if (entry instanceof InputResult) {
                results.add(entry);
            }
        }
        return !results.isEmpty();
    }

    public static Exception exceptionOf(Task task) {
        // When the task carries no exception, a new ExecutionException wrapping a RuntimeException
        // is returned instead.
        return task.getException() == null ? new ExecutionException(new RuntimeException("Unexpected Error")) : task.getException();
    }

    /**
     * Pairs each flattened node with the result stored under its key; nodes without a result are
     * dropped before the pairs go through h0 with PairComparator.
     */
    public static final List pairWithResults(InputTree tree, LinkedHashMap resultsByKey) {
        ArrayList nodes = CommonOps.flattenNodes(tree);
        ArrayList pairs = new ArrayList<>();
        for (InputNode node : (ArrayList<InputNode>) nodes) {
            InputResult result = (InputResult) resultsByKey.get(node.key);
            Pair pair;
            if (result != null) {
                pair = new Pair<>(node, result);
            } else {
                pair = null;
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        return CollectionsKt.h0(pairs, new PairComparator((byte) 14));
    }

    @Override
    public boolean hasStaleFonts() {
        // Returns true at the first paragraph whose measurer reports stale fonts, and false when
        // none does.
        ArrayList infos = (ArrayList) this.quinary;
        int size = infos.size();
        for (int i = 0; i < size; i++) {
            if (((ParagraphMeasureInfo) infos.get(i)).measurer.hasStaleFonts()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float minIntrinsicWidth() {
        return ((Number) ((LazyHolder) tertiary).getValue()).floatValue();
    }

    @Override
    public float maxIntrinsicWidth() {
        return ((Number) ((LazyHolder) quaternary).getValue()).floatValue();
    }

    /**
     * Adapter and serializer pairs are appended to separate lists, in the order they are added.
     */
    public void addAdapter(ComponentAdapter adapter, Class type) {
        ((ArrayList) secondary).add(new Pair<>(adapter, type));
    }

    public void addSerializer(ComponentSerializer serializer, Class type) {
        ((ArrayList) quaternary).add(new Pair<>(serializer, type));
    }

    /**
     * Adds a listener and lets only the registration that moves the count from 0 to 1 run action.
     * If action throws, every listener registered so far gets the error. A recorded failure is
     * permanent: later calls report it at once and return Registrations.NONE.
     */
    public Registration runOnce(ErrorAwareListener listener, Function0 action) {
        IntHolder generation = new IntHolder(0);
        generation.value = -1;
        int index;
        int firstRegistration;
        synchronized (primary) {
            Throwable failure = (Throwable) secondary;
            if (failure != null) {
                listener.onError(failure);
                return Registrations.NONE;
            }
            // The low 27 bits count registrations, the upper bits hold the generation.
            AtomicInteger counter = (AtomicCounter) tertiary;
            int current;
            int next;
            do {
                current = counter.get();
                next = current + 1;
            } while (!counter.compareAndSet(current, next));
            index = 0;
            firstRegistration = (0x7ffffff & next) == 1 ? 1 : 0;
            // The returned registration carries the generation seen here, alongside the listener.
            generation.value = next >>> 27 & 0xf;
            ((ListenerArray) this.quaternary).add(listener);
        }
        // action runs outside the lock, so other callers can register while it runs; they are
        // included in the error notification below.
        if (firstRegistration != 0) {
            try {
                action.invoke();
            } catch (Throwable error) {
                synchronized (primary) {
                    // Only the first failure is stored and reported; the listeners are then
                    // cleared.
                    if ((Throwable) secondary == null) {
                        secondary = error;
                        ListenerArray listeners = (ListenerArray) this.quaternary;
                        Object[] items = listeners.items;
                        int size = listeners.size;
                        for (; index < size; index++) {
                            ((ErrorAwareListener) items[index]).onError(error);
                        }
                        ((ListenerArray) this.quaternary).clear();
                        AtomicInteger counter = (AtomicCounter) tertiary;
                        int current;
                        do {
                            current = counter.get();
                        } while (!counter.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
                    }
                }
            }
        }
        return new CallbackRegistration(new UnregisterAction(listener, this, generation, (byte) 1));
    }

    /**
     * Deletes every key under the store's root key, ignoring any failure there. The three local
     * files are removed only when the preferences hold a user id.
     */
    public void clearLocalData() {
        Context context = (Context) secondary;
        StoreProvider provider = (StoreProvider) ((SyncLazyHolder) tertiary).getValue();
        if (provider != null) {
            try {
                KeyValueStore store = ((StoreHandle) provider).store;
                StoreKey rootKey = ((StoreHandle) provider).rootKey;
                store.getClass();
                rootKey.getClass();
                KeySequenceBlock block = new KeySequenceBlock(store, rootKey, null);
                Iterator iterator = new SequenceWrapper(block, (byte) 2).iterator();
                while (true) {
                    SequenceIterator keys = (SequenceIterator) iterator;
                    if (!keys.hasNext()) {
                        break;
                    }
                    store.delete((StoreKey) keys.next(), false);
                }
            } catch (Throwable e) {
            }
        }
        if (hasUserId()) {
            // hasUserId reads the "preferences" file through the handle opened in the constructor,
            // so the check runs before any file is deleted.
            context.deleteSharedPreferences("preferences");
            context.deleteSharedPreferences("gcm");
            context.deleteDatabase("default-database.db");
        }
    }

    @Override
    public Object get() {
        // Each call builds a new object from the five slots, all read as providers; for kinds
        // other than 4 and 9, primary is read as a constant value.
        switch (kind) {
            case 4:
                {
                    Executor executor = (Executor) ((Supplier) primary).get();
                    BackendRegistry registry = (BackendRegistry) ((Supplier) secondary).get();
                    WorkScheduler workScheduler = (WorkScheduler) ((InstanceSource) tertiary).get();
                    StoreAccessor eventStore = (StoreAccessor) ((Supplier) quaternary).get();
                    StoreAccessor guard = (StoreAccessor) ((Supplier) quinary).get();
                    return new EventScheduler(executor, registry, workScheduler, eventStore, guard);
                }
            case 9:
                {
                    TimeSource timeSource = (TimeSource) ((Provider2) primary).get();
                    InstallationsApi installations = (InstallationsApi) ((Provider2) secondary).get();
                    AppInfo appInfo = (AppInfo) ((Provider2) tertiary).get();
                    SettingsFetcher fetcher = (SettingsFetcher) ((Provider2) quaternary).get();
                    SettingsStore settingsStore = (SettingsStore) ((Provider2) quinary).get();
                    return new RemoteSettingsProvider(timeSource, installations, appInfo, fetcher, settingsStore);
                }
            default:
                {
                    AppInstance app = (AppInstance) ((ConstantSupplier) primary).value;
                    InstallationsApi installations = (InstallationsApi) ((Provider2) secondary).get();
                    SessionSettings settings = (SessionSettings) ((Provider2) tertiary).get();
                    EventDispatcher dispatcher = (EventDispatcher) ((Provider2) quaternary).get();
                    CoroutineContext context = (CoroutineContext) ((Provider2) quinary).get();
                    return new SessionCoordinator(app, installations, settings, dispatcher, context);
                }
        }
    }

    /**
     * Swaps the active and spare listener arrays under the lock, so new registrations land in an
     * empty array. The generation is then advanced and the count zeroed, so the next runOnce runs
     * its action again. Each drained listener goes to action while the lock is still held, and the
     * drained array is cleared.
     */
    public void flushListeners(Function1 action) {
        synchronized (primary) {
            ListenerArray pending = (ListenerArray) this.quaternary;
            this.quaternary = (ListenerArray) quinary;
            quinary = pending;
            AtomicInteger counter = (AtomicCounter) tertiary;
            int current;
            do {
                current = counter.get();
            } while (!counter.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
            int size = pending.size;
            for (int i = 0; i < size; i++) {
                action.invoke(pending.itemAt(i));
            }
            pending.clear();
        }
    }

    public boolean isConfigured() {
        // True when the lazily loaded store provider resolves to a non-null value.
        return (StoreProvider) ((SyncLazyHolder) tertiary).getValue() != null;
    }

    public boolean hasUserId() {
        // The user id key is looked up in the "preferences" file.
        return ((SharedPreferences) quaternary).contains("settings.userId");
    }

    /**
     * Reads a boolean from the app's manifest meta-data; flag 128 requests that meta-data. A
     * missing package manager, missing key or unknown package all give false.
     */
    public boolean isInstallationIdEnabled() {
        AppInstance app = (AppInstance) secondary;
        app.ensureActive();
        Context context = app.applicationContext;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                BaseBundle metaData = applicationInfo.metaData;
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {}
        return false;
    }

    /**
     * Caches one shared state per data kind in tertiary; repeated calls for a key return the same
     * instance. On first use, the source state is mapped, switched to the latest store load for
     * this key, guarded by the error handler and shared with a null LoadState as its starting
     * value.
     */
    public SharedState getOrCreateStore(DataKind key) {
        key.getClass();
        LinkedHashMap stores = (LinkedHashMap) tertiary;
        FeatureScope scope = (FeatureScope) this.quinary;
        Object store = stores.get(key);
        if (store == null) {
            ObservableState sourceState = scope.sourceState;
            FlowMapper mapped = new FlowMapper(sourceState, (byte) 23);
            FlowSource source = FlowOps.catchErrors(
                    FlowOps.flatMapLatest(new FlowMapper(mapped, (byte) 15), new StoreLoadBlock(scope, null, key, (byte) 1)),
                    new ErrorHandlerBlock(key, null, (byte) 12));
            LoadState initial = new LoadState(null);
            store = StateFlows.stateIn(source, scope, new SharingPolicy(5000L, Long.MAX_VALUE), initial);
            stores.put(key, store);
        }
        return (SharedState) store;
    }

    /**
     * Runs when the client connects. It sends one request with the package and version names, and
     * puts exactly one result on the queue: the reply, or a fallback with status 32768 when
     * anything fails. Afterwards the client is disconnected if still connected or connecting, and
     * the handler thread is quit.
     */
    @Override
    public void onConnected() {
        HandlerThread thread = (HandlerThread) this.quinary;
        LinkedBlockingQueue queue = (LinkedBlockingQueue) this.quaternary;
        ServiceClient client = (ads_mobile_sdk.rt0) this.primary;
        GassService service = null;
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            // An IllegalStateException or DeadObjectException here leaves service null, which
            // takes the fallback branch below.
            service = (GassService) client.getService();
        } catch (IllegalStateException | DeadObjectException e) {}
        if (service != null) {
            quitThread: {
                disconnectClient: {
                    try {
                        ads_mobile_sdk.ut0 request = new ads_mobile_sdk.ut0(1, (String) secondary, (String) tertiary);
                        RemoteProxy proxy = (GassServiceProxy) service;
                        Parcel data = Parcel.obtain();
                        data.writeInterfaceToken(proxy.descriptor);
                        int flag = ParcelUtil.initFlag;
                        // Writing 1 before the request marks that a non-null parcelable follows,
                        // as the reply is read the same way with readInt.
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                        Parcel reply = proxy.transact(data, 1);
                        Parcelable.Creator<ads_mobile_sdk.wt0> creator = ads_mobile_sdk.wt0.CREATOR;
                        // A reply flag of 0 gives a null response, which fails at response.b and
                        // so ends in the fallback.
                        ads_mobile_sdk.wt0 response = (ads_mobile_sdk.wt0) (reply.readInt() == 0 ? null
                                : (Parcelable) creator.createFromParcel(reply));
                        reply.recycle();
                        // When response.b is null it is filled from response.c through pd.a, and c
                        // is cleared; a failure becomes IllegalStateException, caught below.
                        if (response.b == null) {
                            try {
                                if (false) {
                                    throw (ads_mobile_sdk.yi1) null;
                                }
                                response.b = ads_mobile_sdk.pd.a(response.c, ads_mobile_sdk.nl0.a());
                                response.c = null;
                            } catch (ads_mobile_sdk.yi1 | NullPointerException e) {
                                throw new IllegalStateException(e);
                            }
                        }
                        response.a();
                        queue.put(response.b);
                    } catch (Throwable e) {
                        // Any failure still hands the waiting caller a fallback response.
                        try {
                            ResponseBuilder builder = ads_mobile_sdk.pd.w();
                            builder.setStatus(32768L);
                            queue.put((ads_mobile_sdk.pd) builder.build());
                        } catch (InterruptedException interrupted) {
                        } catch (Throwable failure) {
                            // If even the fallback cannot be queued for a reason other than
                            // interruption, the client and thread are still shut down before the
                            // error is rethrown.
                            if (client != null && (client.isConnected() || client.isConnecting())) {
                                client.disconnect();
                            }
                            thread.quit();
                            throw failure;
                        }
                        // Both exits of the labeled blocks end at thread.quit; only a connected or
                        // connecting client is disconnected first.
                        if (client != null && (client.isConnected() || client.isConnecting())) {
                            break disconnectClient;
                        }
                        break quitThread;
                    }
                    if (client == null || !client.isConnected() && !client.isConnecting()) {
                        break quitThread;
                    }
                }
                client.disconnect();
            }
            thread.quit();
        } else {
            try {
                ResponseBuilder builder = ads_mobile_sdk.pd.w();
                builder.setStatus(32768L);
                queue.put((ads_mobile_sdk.pd) builder.build());
            } catch (InterruptedException interrupted) {
            }
            if (client != null && (client.isConnected() || client.isConnecting())) {
                client.disconnect();
            }
            thread.quit();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResultInfo result) {
        try {
            LinkedBlockingQueue queue = (LinkedBlockingQueue) this.quaternary;
            ResponseBuilder builder = ads_mobile_sdk.pd.w();
            builder.setStatus(32768L);
            queue.put((ads_mobile_sdk.pd) builder.build());
        } catch (InterruptedException e) {}
    }

    @Override
    public void onConnectionSuspended(int cause) {
        try {
            LinkedBlockingQueue queue = (LinkedBlockingQueue) this.quaternary;
            ResponseBuilder builder = ads_mobile_sdk.pd.w();
            builder.setStatus(32768L);
            queue.put((ads_mobile_sdk.pd) builder.build());
        } catch (InterruptedException e) {}
    }

    /**
     * With the manifest flag on and a service version of at least 261200000, the token comes from
     * the installations task. Two TokenStep continuations follow it on a new single-thread
     * executor. Otherwise an RPC is started with the sender id, an empty Bundle and the flag, and
     * the result passes through TokenResponseContinuation.
     */
    public Task requestToken() {
        boolean installationIdEnabled = isInstallationIdEnabled();
        if (installationIdEnabled && ((MessagingMetadata) quinary).getServiceVersion() >= 261200000) {
            ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
            return ((com.google.firebase.installations.a) (InstallationsApi) tertiary).d()
                    .g(service, new TokenStep(this, service, (byte) 1))
                    .g(service, new TokenStep(this, service, (byte) 0));
        }
        RpcClient rpc = (RpcClient) this.quaternary;
        return rpc.startRpc(MessagingMetadata.senderIdFor((AppInstance) rpc.app), new Bundle(), installationIdEnabled)
                .f(new InlineExecutor((byte) 1), new TokenResponseContinuation(rpc));
    }

    /**
     * Builds a transport event and schedules it on the scheduler's executor. A null transport name
     * or transformer only logs and returns, without invoking the callback.
     */
    public void sendEvent(OutgoingEvent event, ScheduleCallback callback) {
        TransportRuntime runtime = (TransportRuntime) this.quinary;
        TransportContext context = (TransportContext) this.primary;
        String transportName = (String) secondary;
        if (transportName != null) {
            PayloadTransformer transformer = (PayloadTransformer) this.quaternary;
            if (transformer != null) {
                PayloadEncoding encoding = (PayloadEncoding) tertiary;
                EventScheduler scheduler = runtime.scheduler;
                // The context is copied with the event's own priority, so scheduling follows each
                // event rather than the holder's context.
                TransportContext prioritized = context.withPriority(event.priority);
                EventBuilder builder = new EventBuilder();
                builder.metadata = new HashMap<>();
                builder.eventMillis = runtime.eventClock.getTime();
                builder.uptimeMillis = runtime.uptimeClock.getTime();
                builder.transportName = transportName;
                // The payload passes through the transformer, and its bytes are wrapped with the
                // encoding stored in tertiary.
                builder.encodedPayload = new EncodedPayload(encoding, (byte[]) transformer.apply(event.payload));
                builder.code = null;
                ProductData productData = event.productData;
                if (productData != null) {
                    builder.productId = productData.productId();
                }
                TransportEvent transportEvent = builder.build();
                scheduler.executor.execute(new ScheduleTask(scheduler, prioritized, callback, transportEvent, (byte) 0));
                return;
            }
            TransportLogger.debug("Null transformer");
            return;
        }
        TransportLogger.debug("Null transportName");
    }

    /**
     * Stores the value in primary and pushes it to the live and flow entries registered for the
     * key, if any; a null key fails before anything is stored.
     */
    public void set(Object value, String key) {
        key.getClass();
        ((LinkedHashMap) primary).put(key, value);
        MutableStateEntry liveEntry = (MutableStateEntry) ((LinkedHashMap) tertiary).get(key);
        if (liveEntry != null) {
            liveEntry.update(value);
        }
        MutableStateEntry flowEntry = (MutableStateEntry) ((LinkedHashMap) quaternary).get(key);
        if (flowEntry != null) {
            flowEntry.update(value);
        }
    }

    /**
     * Kind 5 keeps the messaging client, app, installations, RPC client and metadata that
     * requestToken and isInstallationIdEnabled read.
     */
    public StateHolder2(Context context, AppInstance app, InstallationsApi installations, RpcClient rpc, MessagingMetadata metadata) {
        kind = 5;
        MessagingApiClient client = new MessagingApiClient(context, MessagingApiClient.API, ApiOptions.NONE, ClientSettings.DEFAULT);
        primary = client;
        secondary = app;
        tertiary = installations;
        this.quaternary = rpc;
        this.quinary = metadata;
    }

    public StateHolder2(Boolean enabled, Double first) {
        // Both short forms pass FALSE as the flag, so quaternary always ends up false for them.
        this(enabled, first, null, Boolean.FALSE, null);
    }

    public StateHolder2(Boolean enabled, Double first, Double second) {
        this(enabled, first, second, Boolean.FALSE, null);
    }

    /**
     * Kind 10 copies the initial map, so later changes to the caller's map are not seen; set
     * writes into the copy.
     */
    public StateHolder2(Map initialState) {
        kind = 10;
        initialState.getClass();
        primary = new LinkedHashMap<>(initialState);
        secondary = new LinkedHashMap<>();
        tertiary = new LinkedHashMap<>();
        quaternary = new LinkedHashMap<>();
        quinary = new StateSaver(this, (byte) 4);
    }

    /**
     * Kind 16 gets fresh trace and span ids with empty context, and kind 18 leaves every slot
     * null. Any other kind becomes the listener registry: a lock object, the packed counter and
     * the active and spare arrays that flushListeners swaps.
     */
    public StateHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                primary = new io.sentry.protocol.w();
                secondary = new io.sentry.o7();
                tertiary = null;
                quinary = io.sentry.util.b.h((io.sentry.c) null, (Boolean) null, null, null);
                quaternary = null;
                return;
            case 18:
                return;
            default:
                primary = new Object();
                tertiary = new AtomicCounter(0);
                quaternary = new ListenerArray();
                quinary = new ListenerArray();
                return;
        }
    }

    /**
     * Kind 2 pairs a channel with a consuming flow and a lazily started job over source; the
     * completion handler is attached before the job is stored.
     */
    public StateHolder2(SourceFlow source, CoroutineScopeHandle scope) {
        kind = 2;
        source.getClass();
        scope.getClass();
        primary = new LockState((byte) 0);
        BufferedChannel channel = Channels.create(1, Integer.MAX_VALUE, OverflowPolicy.SUSPEND);
        secondary = channel;
        ChannelConsumerBlock consumer = new ChannelConsumerBlock(this, null, (byte) 1);
        tertiary = new ConsumingFlow(channel, consumer);
        JobHandle job = CoroutineBuilders.launch(scope, null, LaunchMode.LAZY, new SuspendBlock(source, this, null, (byte) 5), 1);
        job.invokeOnCompletion(new CompletionHandler(this, (byte) 11));
        quaternary = job;
        SuspendBlock block = new SuspendBlock(this, null, (byte) 4);
        quinary = new DeferredFlow(block, (byte) 8);
    }

    public StateHolder2(Boolean enabled, Double first, Double second, Boolean flag, Double third) {
        kind = 17;
        this.primary = enabled;
        secondary = first;
        tertiary = second;
        // Only true when both enabled and flag are true; a null enabled or flag fails here.
        quaternary = Boolean.valueOf(enabled.booleanValue() && flag.booleanValue());
        this.quinary = third;
    }

    /**
     * Kind 1 derives four boolean states from the same settings with mapper variants 4 to 7, each
     * starting as false.
     */
    public StateHolder2(SettingsSource source) {
        kind = 1;
        this.quinary = source;
        ObservableState settings = source.settings;
        FlowMapper firstMapper = new FlowMapper(settings, (byte) 4);
        CoroutineScopeHandle scope = source.scope;
        SharingPolicy policy = SharingDefaults.whileSubscribed();
        Boolean initial = Boolean.FALSE;
        primary = StateFlows.stateIn(firstMapper, scope, policy, initial);
        secondary = StateFlows.stateIn(new FlowMapper(settings, (byte) 5), scope, SharingDefaults.whileSubscribed(), initial);
        tertiary = StateFlows.stateIn(new FlowMapper(settings, (byte) 6), scope, SharingDefaults.whileSubscribed(), initial);
        this.quaternary = StateFlows.stateIn(new FlowMapper(settings, (byte) 7), scope, SharingDefaults.whileSubscribed(), initial);
    }

    /**
     * Used for roles whose slots are filled directly, such as get for kinds 4 and 9, which expects
     * its five providers in slot order.
     */
    public StateHolder2(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        primary = first;
        secondary = second;
        tertiary = third;
        quaternary = fourth;
        quinary = fifth;
    }

    /**
     * Kind 7 opens both preference files and the database. A failure opening the database is
     * stored in primary as a FailureResult instead of being thrown.
     */
    public StateHolder2(Context context) {
        kind = 7;
        context.getClass();
        secondary = context;
        tertiary = Lazies.of(new StoreProviderLoader(this, (byte) 1));
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", 0);
        sharedPreferences.getClass();
        this.quaternary = sharedPreferences;
        SharedPreferences gcmPreferences = context.getSharedPreferences("gcm", 0);
        gcmPreferences.getClass();
        quinary = gcmPreferences;
        Object readableDatabase;
        try {
            readableDatabase = new LocalDatabaseHelper(context, "default-database.db", null, 20).getReadableDatabase();
        } catch (Throwable e) {
            readableDatabase = new FailureResult(e);
        }
        primary = readableDatabase;
    }

    /**
     * The handler thread is started before the client is built, so its looper exists. The queue is
     * in place before connecting, because the connection callbacks on that thread put their
     * results on it.
     */
    public StateHolder2(Context context, String packageName, String versionName) {
        kind = 15;
        secondary = packageName;
        tertiary = versionName;
        HandlerThread thread = new HandlerThread("GassClient");
        quinary = thread;
        thread.start();
        // This holder is passed as both the connection listener and the failure listener, so
        // exactly one of onConnected, onConnectionFailed or onConnectionSuspended feeds the queue.
        ServiceClient client = new ads_mobile_sdk.rt0(9200000, this, this, context, thread.getLooper());
        primary = client;
        quaternary = new LinkedBlockingQueue<>();
        client.checkAvailabilityAndConnect();
    }

    /**
     * Kind 12 builds goal states; any other kind builds history states, with derived, combined and
     * readiness states built from the scope's source and refresh states.
     */
    public StateHolder2(FeatureScope scope, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                {
                    // quinary and tertiary must be set before getOrCreateStore is called below,
                    // since it reads the scope and the cache map from them.
                    this.quinary = scope;
                    TimeWindow goalsWindow = (TimeWindow) scope.host.settingsGraph().preferences().goalsWindow.getValue();
                    long startTime = scope.startTime;
                    ObservableState goalsQuery = QueryStates.periodicQuery(scope, goalsWindow, new TimestampKey(startTime), null,
                            null, new QueryMapper((byte) 26), 28);
                    primary = goalsQuery;
                    ObservableState sourceState = scope.sourceState;
                    FlowMapper mapped = new FlowMapper(sourceState, (byte) 24);
                    LoadState initial = new LoadState(null);
                    secondary = StateFlows.stateIn(mapped, scope, new SharingPolicy(5000L, Long.MAX_VALUE), initial);
                    tertiary = new LinkedHashMap<>();
                    SharedState goalsStore = getOrCreateStore(DataKind.Goals);
                    CombineBlock combineBlock = new CombineBlock(3, null, (byte) 1);
                    CombinedFlow combined = new CombinedFlow(goalsQuery, goalsStore, combineBlock, (byte) 0);
                    Boolean notReady = Boolean.FALSE;
                    // Readiness combines the goals query with the goals store and starts as false.
                    this.quaternary = StateFlows.stateIn(combined, scope, new SharingPolicy(5000L, Long.MAX_VALUE), notReady);
                    return;
                }
            default:
                {
                    ObservableState sourceState = scope.sourceState;
                    FlowMapper mapped = new FlowMapper(sourceState, (byte) 20);
                    SourceFlow source = CommonOps.flowOn(new MappedFlow(mapped, scope, (byte) 10), IoDispatchers.DEFAULT);
                    LoadState initial = new LoadState(null);
                    ObservableState loaded = StateFlows.stateIn(source, scope, SharingDefaults.whileSubscribed(), initial);
                    primary = loaded;
                    TimeWindow historyWindow = (TimeWindow) scope.host.settingsGraph().preferences().historyWindow.getValue();
                    long startTime = scope.startTime;
                    ObservableState historyQuery = QueryStates.periodicQuery(scope, historyWindow, new TimestampKey(startTime),
                            null, null, new QueryMapper((byte) 25), 28);
                    secondary = historyQuery;
                    DerivedFlow derived = new DerivedFlow(loaded, (byte) 9);
                    LoadState derivedInitial = new LoadState(null);
                    ObservableState derivedState = StateFlows.stateIn(derived, scope, SharingDefaults.whileSubscribed(), derivedInitial);
                    ObservableState refreshState = scope.refreshState;
                    ResolveBlock resolve = new ResolveBlock(this, null, (byte) 1);
                    CombinedFlow combined = new CombinedFlow(refreshState, derivedState, resolve, (byte) 0);
                    LoadState combinedInitial = new LoadState(null);
                    tertiary = StateFlows.stateIn(combined, scope, SharingDefaults.whileSubscribed(), combinedInitial);
                    DerivedFlow secondDerived = new DerivedFlow(derivedState, (byte) 8);
                    LoadState secondInitial = new LoadState(null);
                    this.quaternary = StateFlows.stateIn(secondDerived, scope, SharingDefaults.whileSubscribed(), secondInitial);
                    // Refresh, derived and history states are combined into the readiness state,
                    // which starts as false.
                    MappedFlow merged = CoroutineBuilders.combine(refreshState, derivedState, historyQuery, new CombineTransform(this, null));
                    Boolean notReady = Boolean.FALSE;
                    this.quinary = StateFlows.stateIn(merged, scope, SharingDefaults.whileSubscribed(), notReady);
                    return;
                }
        }
    }

    /**
     * Kind 16 stores the ids, the sampled flag in quaternary and the context built from baggage in
     * quinary.
     */
    public StateHolder2(io.sentry.protocol.w traceId, io.sentry.o7 spanId, io.sentry.o7 parentSpanId, io.sentry.c baggage,
            Boolean sampled) {
        kind = 16;
        this.primary = traceId;
        secondary = spanId;
        tertiary = parentSpanId;
        quinary = io.sentry.util.b.h(baggage, sampled, null, null);
        this.quaternary = sampled;
    }

    public StateHolder2(StateHolder2 other) {
        // Passes other.quinary as baggage and other.quaternary as sampled, matching the slots the
        // constructor above fills.
        this((io.sentry.protocol.w) other.primary, (io.sentry.o7) other.secondary, (io.sentry.o7) other.tertiary,
                (io.sentry.c) other.quinary, (Boolean) other.quaternary);
    }

    /**
     * Kind 3 stores each component list of the set in its own slot, from interceptors through
     * decoder factories.
     */
    public StateHolder2(ComponentSet components) {
        kind = 3;
        primary = CollectionsKt.q0((Collection) components.interceptors);
        secondary = CollectionsKt.q0((Collection) components.mappers);
        tertiary = CollectionsKt.q0((Collection) components.keyers);
        quaternary = CollectionsKt.q0((Collection) components.fetcherFactories);
        quinary = CollectionsKt.q0((Collection) components.decoderFactories);
    }

    /**
     * Kind 6 keeps the source, with empty default values in quaternary and quinary.
     */
    public StateHolder2(RequestSource source) {
        kind = 6;
        source.getClass();
        this.primary = source;
        quaternary = DefaultValues.EMPTY;
        quinary = EmptyFlowValue.INSTANCE;
    }
}
