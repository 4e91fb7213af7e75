/*
 * Bundles many unrelated callbacks into one class: each instance holds a target and a tag, and
 * each method reads the target cast to the type it needs, with switch-based methods choosing a
 * branch by tag. The largest method builds a crash reporter from start to end. It resolves
 * components, registers a session subscriber, reads build ids from resources, derives an instance
 * id, and loads or fetches settings. It then installs a default uncaught exception handler and
 * either initializes synchronously or queues a background start. The other methods forward to
 * listeners, static listener lists in AppStateStore2, constructors or stores owned by the target.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.revenuecat.purchases.PurchasesFactory;
import com.revenuecat.purchases.common.remoteconfig.ConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigDiskCache;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopic;
import com.revenuecat.purchases.common.remoteconfig.RemoteConfigTopicStore;

import io.sentry.android.navigation.SentryNavigationListener;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared implementation of several small callbacks; {@code tag} selects which behaviour a
 * method runs where one interface is used for more than one purpose.
 */
public final class TaggedDispatcher2 implements ValueObserver, OffsetReader, ConsentErrorListener, ObjectConstructor, InstanceFactory, ComponentAvailableHandler, TaskContinuation, CompletionListener, RunnableAction, RemoteConfigTopicStore, DatabaseFactory, io.sentry.n7, io.sentry.j4 {
    /**
     * Values tested in the switches are 5, 7, 9, 11, 13, 18 and 25 to 28; any other value takes
     * the default branch of the method being called.
     */
    public final byte tag;
    /**
     * Receiver for every method; each branch casts it to the type it expects, so a target that
     * does not match the tag fails with ClassCastException at the first call rather than at
     * construction.
     */
    public final Object target;

    public TaggedDispatcher2(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Reads the holder's current value on every call and invokes it as a one-argument function, so
     * replacing the held function redirects later notifications.
     */
    @Override
    public void notifyValue(Object value) {
        ((Function1) ((StateHolder) this.target).getValue()).invoke(value);
    }

    /**
     * Forwards the span to owner.q when that is set, then branches on owner.r. If r.g is non-null,
     * owner.s() runs unless r.f is set and some element of owner.c has g false and b null. If r.g
     * is null, owner.y runs with owner.f.b, but only when owner.f.a is true.
     */
    @Override
    public void b(io.sentry.l7 span) {
        io.sentry.h7 owner = (io.sentry.h7) this.target;
        io.sentry.n listener = owner.q;
        if (listener != null) {
            listener.b(span);
        }
        io.sentry.g7 finishStatus = owner.f;
        io.sentry.u7 config = owner.r;
        if (config.g != null) {
            if (config.f) {
                ListIterator iterator = owner.c.listIterator();
                while (iterator.hasNext()) {
                    io.sentry.l7 child = (io.sentry.l7) iterator.next();
                    // A single element matching this test is enough to skip owner.s() for this
                    // call.
                    if (!child.g && child.b == null) {
                        return;
                    }
                }
            }
            owner.s();
            return;
        }
        if (finishStatus.a) {
            owner.y(finishStatus.b, null);
        }
    }

    /**
     * Passes 0 as the first argument to read, with i and orientation passed through unchanged.
     */
    @Override
    public int readAt(int i, LayoutOrientation orientation) {
        return ((LayoutReader) this.target).read(0, i, orientation);
    }

    /**
     * Tag 5 treats the target as a Constructor; every other tag treats it as a Class, and both are
     * handed to ConstructorConstructor.
     */
    @Override
    public Object construct() {
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 5:
                return ConstructorConstructor.e((Constructor) obj);
            default:
                return ConstructorConstructor.a((Class) obj);
        }
    }

    /**
     * The log tag is looked up on every call, but the line is built and written to standard output
     * only when SdkConfig.verbose is set, as a fixed prefix, the tag and the option value.
     */
    @Override
    public void logConsentError(OptionValue optionValue) {
        String logTag = LogTags.tagFor((EventLogger) this.target);
        if (SdkConfig.verbose) {
            String line = TextConcat.join4("\ud83c\udf9f\ufe0f ", logTag, ": ", "AdConsent: error " + optionValue);
            System.out.println((Object) line);
        }
    }

    /**
     * Tag 7 stores the delivered native component in the holder's sessionsRef; any other tag
     * treats the target as a RolloutsSubscriber and wires it into the logger of the component
     * registered under the name firebase.
     */
    @Override
    public void registerComponent(ValueProvider2 valueProvider2) {
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 7:
                NativeSessionsHolder nativeSessionsHolder = (NativeSessionsHolder) obj;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                // The provider's value is read here, when the component is delivered, rather than
                // when the holder was built.
                nativeSessionsHolder.sessionsRef.set((NativeCrashSessions) valueProvider2.get());
                return;
            default:
                RolloutsSubscriber rolloutsSubscriber = (RolloutsSubscriber) obj;
                EventLogger rolloutsLogger = ((InteropRegistry) (InteropComponent) valueProvider2.get()).getComponent("firebase").logger;
                ((Set) rolloutsLogger.subscribers).add(rolloutsSubscriber);
                // The subscriber is added to the set before the task is created, so it is already
                // registered by the time the RolloutsCallback below is handed to the task with the
                // logger's executor.
                Task task = ((TaskSupplier) rolloutsLogger.taskSupplier).create();
                task.e((Executor) rolloutsLogger.executor, new RolloutsCallback(rolloutsLogger, task, rolloutsSubscriber, (byte) 4));
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                }
                return;
        }
    }

    /**
     * Each tag reacts to a scope differently: 25 records a time once, 26 raises a flag, and 27, 28
     * and the default pass scope.I a PairedCallback built from the target and the scope.
     */
    @Override
    public void f(io.sentry.f1 scope) {
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 25:
                AtomicLong atomicLong = ((io.sentry.android.core.b1) obj).a;
                // Zero means nothing is recorded yet; the first call with a non-null scope.u()
                // stores the time, and later calls leave it. Example: value 0 and
                // current.a.getTime() returning 1000 sets 1000; a later call sees 1000 and
                // returns.
                if (atomicLong.get() == 0L) {
                    io.sentry.k7 current = scope.u();
                    if (current != null) {
                        atomicLong.set(current.a.getTime());
                    }
                }
                return;
            case 26:
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj;
                // Only ever sets true; nothing here clears the flag.
                if (scope.u() != null) {
                    atomicBoolean.set(true);
                }
                return;
            case 27:
                io.sentry.android.core.internal.gestures.g gestureListener = (io.sentry.android.core.internal.gestures.g) obj;
                scope.I(new PairedCallback(gestureListener, scope, (byte) 8));
                return;
            case 28:
                io.sentry.r1 pending = (io.sentry.r1) obj;
                int listenerState = SentryNavigationListener.g;
                // getClass is called for its null check: a null scope throws NullPointerException
                // here before the callback is built.
                scope.getClass();
                // Unlike case 27 and the default branch, the scope is the first constructor
                // argument and the target the second.
                scope.I(new PairedCallback(scope, pending, (byte) 9));
                return;
            default:
                SentryNavigationListener sentryNavigationListener = (SentryNavigationListener) obj;
                int navigationState = SentryNavigationListener.g;
                scope.getClass();
                scope.I(new PairedCallback(sentryNavigationListener, scope, (byte) 10));
                return;
        }
    }

    /**
     * Tag 18 adds a scope listener and then notifies scope listeners; any other tag adds a pair
     * listener without notifying. In both cases the static list field is reassigned, inside
     * AppStateStore2.lock, to the value returned by CollectionsKt.Z.
     */
    public void addListener() {
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 18:
                MultiCaseFunction1 multiCaseFunction1 = (MultiCaseFunction1) obj;
                synchronized (AppStateStore2.lock) {
                    AppStateStore2.scopeListeners = CollectionsKt.Z((Iterable) AppStateStore2.scopeListeners, multiCaseFunction1);
                }
                // Called after the synchronized block ends, so this method no longer holds
                // AppStateStore2.lock when listeners are notified.
                AppStateStore2.notifyScopeListeners();
                return;
            default:
                Function2 function2 = (Function2) obj;
                synchronized (AppStateStore2.lock) {
                    AppStateStore2.pairListeners = CollectionsKt.Z((Iterable) AppStateStore2.pairListeners, function2);
                }
                return;
        }
    }

    /**
     * The incoming task is ignored. Tag 9 calls the target as a Callable and returns the Task it
     * produces; any other tag runs the target as a Runnable and returns an already completed task
     * with a null result. Exceptions from either propagate to the caller.
     */
    @Override
    public Object continueWith(Task task) throws Exception {
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 9:
                return (Task) ((Callable) obj).call();
            default:
                ((Runnable) obj).run();
                return TaskFileUtils.completedTask(null);
        }
    }

    /**
     * The noBackupConfig is dereferenced first, so a null config throws NullPointerException
     * before the name is checked; the name must then be non-null and non-empty.
     */
    @Override
    public DatabaseHandle createDatabase(SqliteConfig sqliteConfig) {
        Context context = (Context) this.target;
        String str = sqliteConfig.databaseName;
        ByteReader byteReader = sqliteConfig.noBackupConfig;
        byteReader.getClass();
        if (str == null || str.length() == 0) {
            Failures.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
            // Reached only if throwIllegalArgument returns normally.
            return null;
        }
        return io.sentry.android.sqlite.g.c(new SqliteDatabaseHolder(context, str, byteReader, true, true));
    }

    /**
     * Returns null when package info cannot be read. Otherwise it returns a FirebaseCrashlytics
     * even if later setup threw, because that path only clears crashController; a required but
     * missing build id instead ends in throwIllegalState.
     */
    @Override
    public Object createCrashlyticsInstance(ComponentLookup componentContainer) {
        CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) this.target;
        int registrarState = CrashlyticsRegistrar.d;
        // Start time for the blocking-time log at the end of the method.
        long currentTimeMillis = System.currentTimeMillis();
        AppHandle app = (AppHandle) componentContainer.getComponent(AppHandle.class);
        InstallationsHolder installationsHolder = (InstallationsHolder) componentContainer.getComponent(InstallationsHolder.class);
        DeferredProvider provider = componentContainer.getProvider(NativeCrashSessions.class);
        DeferredProvider provider2 = componentContainer.getProvider(SessionProvider.class);
        DeferredProvider provider3 = componentContainer.getProvider(InteropComponent.class);
        // The first two executors back Engine; the third is used only when handling the settings
        // task further down.
        ExecutorService executorService = (ExecutorService) componentContainer.getQualified(crashlyticsRegistrar.a);
        ExecutorService executorService2 = (ExecutorService) componentContainer.getQualified(crashlyticsRegistrar.b);
        ExecutorService executorService3 = (ExecutorService) componentContainer.getQualified(crashlyticsRegistrar.c);
        app.ensureInitialized();
        Context context = app.context;
        String packageName = context.getPackageName();
        Log.i("FirebaseCrashlytics", "Initializing Firebase Crashlytics 20.1.1 for " + packageName, null);
        Engine engine = new Engine(executorService, executorService2);
        CoroutineScopeRef coroutineScopeRef = new CoroutineScopeRef(context);
        AppMetadataStore appMetadataStore = new AppMetadataStore(app);
        AppIdentityProvider appIdentityProvider = new AppIdentityProvider(context, packageName, installationsHolder, appMetadataStore);
        NativeSessionsHolder nativeSessionsHolder = new NativeSessionsHolder(provider);
        EventSinkAdapter eventSinkAdapter = new EventSinkAdapter(provider2);
        SessionObserver sessionObserver = new SessionObserver(appMetadataStore, coroutineScopeRef);
        SessionSubscribers sessionSubscribers = SessionSubscribers.INSTANCE;
        SubscriberName subscriberName = SubscriberName.CRASHLYTICS;
        SessionSubscribers sessionSubscribers2 = SessionSubscribers.INSTANCE;
        SubscriberRegistration registration = SessionSubscribers.registrationFor(subscriberName);
        // Only the first registration for this name takes effect: a later call keeps the earlier
        // subscriber and does not count the latch down again.
        if (registration.subscriber != null) {
            Log.d("FirebaseSessions", "Subscriber " + subscriberName + " already registered.");
        } else {
            registration.subscriber = sessionObserver;
            Log.d("FirebaseSessions", "Subscriber " + subscriberName + " registered.");
            registration.latch.countDown();
        }
        TaggedHolder2 taggedHolder2 = new TaggedHolder2(provider3, (byte) 29);
        EventWrapper eventWrapper = new EventWrapper(eventSinkAdapter);
        EventWrapper eventWrapper2 = new EventWrapper(eventSinkAdapter);
        CrashlyticsSetup crashlyticsSetup = new CrashlyticsSetup(app, appIdentityProvider, nativeSessionsHolder, appMetadataStore, eventWrapper, eventWrapper2, coroutineScopeRef, sessionObserver, taggedHolder2, engine);
        Engine engine2 = crashlyticsSetup.engine;
        app.ensureInitialized();
        String str = app.options.applicationId;
        // The mapping file id comes from a string resource, falling back to an older key; if
        // neither exists the id stays null.
        int i3 = DensityUtils.findResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (i3 == 0) {
            i3 = DensityUtils.findResourceId(context, "com.crashlytics.android.build_id", "string");
        }
        String string = i3 != 0 ? context.getResources().getString(i3) : null;
        ArrayList arrayList = new ArrayList<>();
        int findResourceId = DensityUtils.findResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int findResourceId2 = DensityUtils.findResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int findResourceId3 = DensityUtils.findResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // Build id entries are kept only when all three arrays exist and have equal length, entry
        // i pairing element i of each. Example: lengths 2, 2 and 3 add nothing and log Lengths did
        // not match: 2 2 3.
        if (findResourceId != 0 && findResourceId2 != 0 && findResourceId3 != 0) {
            String[] stringArray = context.getResources().getStringArray(findResourceId);
            String[] stringArray2 = context.getResources().getStringArray(findResourceId2);
            String[] stringArray3 = context.getResources().getStringArray(findResourceId3);
            if (stringArray.length == stringArray3.length && stringArray2.length == stringArray3.length) {
                for (int i4 = 0; i4 < stringArray3.length; i4++) {
                    String str3 = stringArray[i4];
                    String str4 = stringArray2[i4];
                    String str5 = stringArray3[i4];
                    arrayList.add(new BuildIdEntry(str3, str4, str5));
                }
            } else {
                String format2 = String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length));
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", format2, null);
                }
            }
        } else {
            String format = String.format("Could not find resources: %d %d %d", Integer.valueOf(findResourceId), Integer.valueOf(findResourceId2), Integer.valueOf(findResourceId3));
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", format, null);
            }
        }
        String sb5 = TextJoin.join("Mapping file ID is: ", string);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", sb5, null);
        }
        for (BuildIdEntry buildIdEntry : (ArrayList<BuildIdEntry>) arrayList) {
            String library = buildIdEntry.getLibrary();
            String arch = buildIdEntry.getArch();
            String buildId = buildIdEntry.getBuildId();
            String sb7 = TextConcat.builder("Build id for ", library, " on ", arch, ": ").append(buildId).toString();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", sb7, null);
            }
        }
        AnalyticsHolder analyticsHolder = new AnalyticsHolder(context, (byte) 19);
        FirebaseCrashlytics firebaseCrashlytics;
        create: {
            AppInfo load;
            try {
                // If package info cannot be read, the labelled block is left with a null result,
                // but the timing log below still runs.
                load = AppInfo.load(context, appIdentityProvider, str, string, arrayList, analyticsHolder);
            } catch (PackageManager.NameNotFoundException e) {
                io.sentry.android.core.w1.c("FirebaseCrashlytics", "Error retrieving app package info.", e);
                firebaseCrashlytics = null;
                break create;
            }
            String sb9 = "Installer package name is: " + load.installerPackageName;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", sb9, null);
            }
            SettingsResponseParser settingsResponseParser = new SettingsResponseParser((byte) 26);
            String str8 = load.versionName;
            String str9 = load.versionCode;
            String installerPackageName = load.installerPackageName;
            TaggedDispatcher taggedDispatcher = new TaggedDispatcher((byte) 6);
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(taggedDispatcher, (byte) 2);
            ServiceHub serviceHub = new ServiceHub(coroutineScopeRef);
            Locale locale2 = Locale.US;
            // The settings endpoint embeds the application id taken from the app options.
            String settingsUrl = TextJoin.join3("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", str, "/settings");
            SettingsRequest settingsRequest = new SettingsRequest(settingsUrl, settingsResponseParser);
            String manufacturer = Build.MANUFACTURER;
            String pattern = AppIdentityProvider.PATTERN;
            // Characters matching AppIdentityProvider.PATTERN are removed from each build field
            // before use.
            String deviceModel = TextConcat.join3(manufacturer.replaceAll(pattern, ""), "/", Build.MODEL.replaceAll(pattern, ""));
            String osBuildVersion = Build.VERSION.INCREMENTAL.replaceAll(pattern, "");
            String osDisplayVersion = Build.VERSION.RELEASE.replaceAll(pattern, "");
            // The mapping file id is resolved again, with the same fallback as above.
            int mappingFileId = DensityUtils.findResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
            if (mappingFileId == 0) {
                mappingFileId = DensityUtils.findResourceId(context, "com.crashlytics.android.build_id", "string");
            }
            // The instance id mixes mapping id, application id, version code and version name.
            // Null parts are dropped; the rest lose hyphens, are lower-cased with Locale.US,
            // sorted, concatenated and hashed. Example: AB-1, app, 12 and null give ab1, app, 12,
            // sorted to 12, ab1, app and joined as 12ab1app before hashing. If all four are null
            // the id is null.
            String[] idParts = {mappingFileId != 0 ? context.getResources().getString(mappingFileId) : null, str, str9, str8};
            ArrayList normalizedParts = new ArrayList<>();
            for (int i6 = 0; i6 < 4; i6++) {
                String part = idParts[i6];
                if (part != null) {
                    normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
                }
            }
            Collections.sort(normalizedParts);
            StringBuilder builder = new StringBuilder();
            for (String part : (ArrayList<String>) normalizedParts) {
                builder.append(part);
            }
            String joinedParts = builder.toString();
            String instanceId = joinedParts.length() > 0 ? DensityUtils.hash(joinedParts) : null;
            int installSourceId = InstallSource.determineFrom(installerPackageName).getId();
            AppRequestData appRequestData = new AppRequestData(str, deviceModel, osBuildVersion, osDisplayVersion, appIdentityProvider, instanceId, str9, str8, installSourceId);
            SettingsFetcher settingsFetcher = new SettingsFetcher(context, appRequestData, taggedDispatcher, multiRoleHolder, serviceHub, settingsRequest, appMetadataStore);
            CacheMode cacheMode = CacheMode.USE_CACHE;
            AtomicReference cacheHolder = (AtomicReference) settingsFetcher.cacheHolder;
            AtomicReference settingsRef = (AtomicReference) settingsFetcher.settingsRef;
            SettingsResult loadSettings;
            Task completedTask;
            // Cached settings are used only when the identifier stored in shared preferences
            // equals the new instance id and a cached load succeeds; a null instance id never
            // equals a stored string, so it always takes the else branch.
            if (((Context) settingsFetcher.context).getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", "").equals(((AppRequestData) settingsFetcher.requestData).instanceId) && (loadSettings = settingsFetcher.loadSettings(cacheMode)) != null) {
                // The settings reference and the cache's result source receive the same object,
                // and the task used below is already complete.
                settingsRef.set(loadSettings);
                ((ResultSource) cacheHolder.get()).trySet(loadSettings);
                completedTask = TaskFileUtils.completedTask(null);
            } else {
                // Falls back to a load that ignores cache expiration; its result is published only
                // when non-null, and the fetch then continues from the combined metadata tasks on
                // the engine executor.
                SettingsResult freshSettings = settingsFetcher.loadSettings(CacheMode.IGNORE_CACHE_EXPIRATION);
                if (freshSettings != null) {
                    settingsRef.set(freshSettings);
                    ((ResultSource) cacheHolder.get()).trySet(freshSettings);
                }
                AppMetadataStore appMetadataStore2 = (AppMetadataStore) settingsFetcher.appMetadata;
                TaskHandle task = ((ResultSource) appMetadataStore2.primaryStore).task;
                TaskHandle task2;
                // The secondary task is read while holding the store's lock; the primary task
                // above is read without it.
                synchronized (appMetadataStore2.lock) {
                    task2 = ((ResultSource) appMetadataStore2.secondaryStore).task;
                }
                completedTask = LazyListUtils.combineTasks(task, task2).k((ExecutorHolder) engine.executor, new TypedHolder(settingsFetcher, false, engine, (byte) 20));
            }
            completedTask.c(executorService3, new MultiTypeFactory((byte) 16));
            CoroutineScopeRef coroutineScopeRef2 = crashlyticsSetup.scopeRef;
            Context context2 = crashlyticsSetup.context;
            // The newer RequireBuildId key wins; the older key supplies its default, which is true
            // when neither key is set.
            boolean requireBuildId = DensityUtils.getBooleanFlag(context2, "com.google.firebase.crashlytics.RequireBuildId", DensityUtils.getBooleanFlag(context2, "com.crashlytics.RequireBuildId", true));
            String buildId2 = load.buildId;
            if (!requireBuildId) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Configured not to require a build ID.", null);
                }
            } else if (TextUtils.isEmpty(buildId2)) {
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     |  | ");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     |  |");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     |  |");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".   \\ |  | /");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".    \\    /");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     \\  /");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".      \\/");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", "The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".      /\\");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     /  \\");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".    /    \\");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".   / |  | \\");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     |  |");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     |  |");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".     |  |");
                io.sentry.android.core.w1.d("FirebaseCrashlytics", ".");
                Failures.throwIllegalState("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                return null;
            }
            // One generated id is shared by the file store, the controller's first dispatched task
            // and, when the SDK check below passes, setSessionId.
            String str12 = new IdGenerator().value;
            // Leaving handlerReady schedules the asynchronous start; leaving configure skips it.
            configure: {
                handlerReady: {
                    try {
                        // Both markers are named files in the scope's directory; only the
                        // initialization marker is checked in this method.
                        crashlyticsSetup.crashMarker = new AnalyticsHolder("crash_marker", coroutineScopeRef2);
                        crashlyticsSetup.initMarker = new AnalyticsHolder("initialization_marker", coroutineScopeRef2);
                        FileStore fileStore = new FileStore(str12, coroutineScopeRef2, engine2);
                        AnalyticsHolder analyticsHolder2 = new AnalyticsHolder(coroutineScopeRef2);
                        PartFactory[] partFactories = {new TaggedDispatcher((byte) 2)};
                        ListenerSpec listenerSpec = new ListenerSpec(partFactories);
                        TaggedHolder2 taggedHolder22 = crashlyticsSetup.eventHolder;
                        // The rollouts subscriber is attached once the interop component is
                        // delivered, through the default branch of this class's registerComponent
                        // with tag 17.
                        RolloutsSubscriber rolloutsSubscriber = new RolloutsSubscriber(fileStore);
                        ((DeferredProvider) taggedHolder22.value).onAvailable(new TaggedDispatcher2(rolloutsSubscriber, (byte) 17));
                        CrashReporter core = CrashReporter.createCore(crashlyticsSetup.context, crashlyticsSetup.fileSystem, crashlyticsSetup.scopeRef, load, analyticsHolder2, fileStore, listenerSpec, settingsFetcher, crashlyticsSetup.dataCollection, crashlyticsSetup.logSink, crashlyticsSetup.engine);
                        crashlyticsSetup.crashController = new CrashController(crashlyticsSetup.context, crashlyticsSetup.fileSystem, crashlyticsSetup.idManager, crashlyticsSetup.scopeRef, crashlyticsSetup.crashMarker, load, fileStore, analyticsHolder2, core, crashlyticsSetup.settingsProvider, crashlyticsSetup.bgTasks, crashlyticsSetup.logSink, crashlyticsSetup.engine);
                        AnalyticsHolder analyticsHolder3 = crashlyticsSetup.initMarker;
                        CoroutineScopeRef coroutineScopeRef3 = (CoroutineScopeRef) analyticsHolder3.scope;
                        String markerName = (String) analyticsHolder3.markerName;
                        File file = (File) coroutineScopeRef3.directory;
                        // Checked before the background initialization is submitted, so it
                        // reflects a marker that existed before this call.
                        boolean exists = new File(file, markerName).exists();
                        Future submit = ((ExecutorService) ((ExecutorHolder) engine2.executor).executor).submit(new InitCallable(crashlyticsSetup, (byte) 2));
                        awaitInit: {
                            Boolean initResult;
                            try {
                                // Waits at most three seconds; a timeout, interruption or failure
                                // inside the callable all leave backgroundInitOk false, and only a
                                // TRUE result sets it.
                                initResult = (Boolean) submit.get(3L, TimeUnit.SECONDS);
                            } catch (Exception unused) {
                                crashlyticsSetup.backgroundInitOk = false;
                                break awaitInit;
                            }
                            crashlyticsSetup.backgroundInitOk = Boolean.TRUE.equals(initResult);
                        }
                        CrashController crashController2 = crashlyticsSetup.crashController;
                        // The current default handler is captured before it is replaced and is
                        // passed into the new ExceptionHandler.
                        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                        ((ExecutorHolder) crashController2.engine.executor).execute(new DispatchRunnable(crashController2, str12, (byte) 9));
                        ExceptionHandler exceptionHandler = new ExceptionHandler(new ServiceHub(crashController2, (byte) 29), settingsFetcher, defaultUncaughtExceptionHandler, crashController2.nativeSessions);
                        crashController2.uncaughtHandler = exceptionHandler;
                        // Threads without a handler of their own now report uncaught exceptions to
                        // exceptionHandler.
                        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
                        if (Build.VERSION.SDK_INT >= 37) {
                            crashlyticsSetup.crashController.setSessionId(str12);
                        }
                        // With the marker present, setup runs synchronously unless the app may
                        // read network state and no network is connected or connecting, in which
                        // case it falls through to the background start. Without the permission
                        // the network test is skipped and the synchronous path is taken.
                        if (exists) {
                            if (context2.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context2.getSystemService("connectivity")).getActiveNetworkInfo();
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                    break handlerReady;
                                }
                            }
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", "Crashlytics did not finish previous background initialization. Initializing synchronously.", null);
                            }
                            // Leaving configure here means the background start below is not
                            // queued as well.
                            crashlyticsSetup.initializeSynchronously(settingsFetcher);
                            break configure;
                        }
                    } catch (Exception e) {
                        // Any exception during setup clears crashController and skips the
                        // background start; a FirebaseCrashlytics is still built and returned.
                        io.sentry.android.core.w1.c("FirebaseCrashlytics", "Crashlytics was not started due to an exception during initialization", e);
                        crashlyticsSetup.crashController = null;
                        break configure;
                    }
                }
                // Reached when the marker is absent or no usable network was found; the background
                // start of the setup is then queued on the engine executor.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Successfully configured exception handler.", null);
                }
                ((ExecutorHolder) engine2.executor).execute(new DispatchRunnable(crashlyticsSetup, settingsFetcher, (byte) 10));
            }
            firebaseCrashlytics = new FirebaseCrashlytics(crashlyticsSetup);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Only setup that took longer than 16 ms is logged, and only at debug level.
        if (currentTimeMillis2 > 16L) {
            String str16 = TextJoin.joinLong("Initializing Crashlytics blocked main for ", currentTimeMillis2, " ms");
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str16, null);
            }
        }
        return firebaseCrashlytics;
    }

    /**
     * Tag 11 treats the result as subscription state for the messaging target; any other tag
     * passes the target and the result to com.vungle.ads.internal.platform.c.a.
     */
    @Override
    public void onSuccess(Object obj) {
        byte b = this.tag;
        Object obj2 = this.target;
        switch (b) {
            case 11:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                SubscriptionState subscriptionState = (SubscriptionState) obj;
                // A sync is scheduled with zero delay only when firebaseMessaging.f.g() is true, a
                // token exists and no sync is already pending.
                if (firebaseMessaging.f.g() && subscriptionState.tokenHolder.getToken() != null) {
                    boolean syncPending;
                    // The pending flag is read while holding the subscription state's monitor.
                    synchronized (subscriptionState) {
                        syncPending = subscriptionState.syncPending;
                    }
                    if (!syncPending) {
                        subscriptionState.scheduleSync(0L);
                    }
                }
                return;
            default:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) obj2, (NamedCount) obj);
                return;
        }
    }

    /**
     * Tag 13 closes the target resource; any other tag reports the start of a response.
     */
    @Override
    public void run() {
        byte b = this.tag;
        Object obj = this.target;
        switch (b) {
            case 13:
                ((ResourceHolder) obj).close();
                return;
            default:
                ResponseDispatch responseDispatch = (ResponseDispatch) obj;
                NetRequest request = responseDispatch.request;
                // compareAndSet from 1 to 4 lets only one caller that finds state 1 invoke
                // onResponseStarted; a request in any other state is skipped without a callback.
                if (request.state.compareAndSet(1, 4)) {
                    responseDispatch.callback.onResponseStarted(request, request.responseInfo);
                }
                return;
        }
    }

    /**
     * Hands the target disk cache and the requested topic to PurchasesFactory and returns its
     * result.
     */
    @Override
    public ConfigTopic topic(RemoteConfigTopic remoteConfigTopic) {
        return PurchasesFactory.a((RemoteConfigDiskCache) this.target, remoteConfigTopic);
    }
}
