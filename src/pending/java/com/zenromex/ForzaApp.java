/*
 * Sets up app-wide services when the process starts and keeps the shared UI state in step with
 * system configuration changes. onCreate works in a fixed order: it records start timing, builds
 * the component graph and publishes it on ByteVariantHandler, schedules widget updates if any team
 * widget is placed, enqueues periodic and immediate CountryCodeWorker runs, installs the
 * MessageWriterMode delegate, and launches two startup coroutines. onConfigurationChanged rewrites
 * the UiState held in the LocaleManager's localeFlow with the new dark-mode flag, content scale
 * and locale.
 */
package com.zenromex;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.zenromex.widget.TeamWidgetProvider;

import io.sentry.android.core.performance.g;
import io.sentry.android.core.performance.h;

import java.util.concurrent.TimeUnit;

import unnamed.AppComponent;
import unnamed.AppServices;
import unnamed.AppUtils3;
import unnamed.ApplicationModule;
import unnamed.BaseState2;
import unnamed.ByteVariantHandler;
import unnamed.ComponentBuilder;
import unnamed.ComponentGraph;
import unnamed.ConstraintsConfig;
import unnamed.ContentScaleHelper;
import unnamed.ContextSupplier;
import unnamed.CoroutineBranch;
import unnamed.CoroutineLauncher2;
import unnamed.DeferredStartupTask;
import unnamed.ExistingPeriodicPolicy;
import unnamed.ExistingWorkPolicy;
import unnamed.IoDispatcher;
import unnamed.LazyBuilderKt;
import unnamed.LocaleManager;
import unnamed.MessageWriterMode;
import unnamed.MutableStateFlow;
import unnamed.NetworkType;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.PeriodicRequestBuilder;
import unnamed.PeriodicWorkRequest;
import unnamed.RequestBuilder;
import unnamed.Telemetry;
import unnamed.UiState;
import unnamed.WorkRequestAction;
import unnamed.WorkRequestSpec;
import unnamed.WorkScheduler;

public final class ForzaApp extends Application {

    public static AppServices appGraph;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The app-wide state is read through BaseState2.current() and cast to AppServices to reach
        // appConfig, whose localeFlow holds the shared UiState.
        Object state = BaseState2.current();
        AppServices appServices = (AppServices) state;
        LocaleManager localeManager = appServices.appConfig;
        localeManager.getClass();
        // Masks the night-mode bits of uiMode (48) and compares them with the night-yes value
        // (32); for example uiMode 33 gives 33 & 48 = 32, so dark, while 17 gives 16, so light.
        boolean isDark = (newConfig.uiMode & 48) == 32;
        MutableStateFlow stateFlow = localeManager.localeFlow;
        Object current;
        // Compare-and-set loop: if another writer changes the flow between getValue and
        // compareAndSet, the copy is rebuilt from the newer state so that update is not lost.
        do {
            current = stateFlow.getValue();
            UiState state2 = (UiState) current;
            // Content scale and locale are recomputed on every attempt, so each retry writes
            // values that match newConfig.
            UiState updated = UiState.copy(state2, isDark, ContentScaleHelper.resolve(localeManager.context), localeManager.resolveLocale(newConfig), null, 8);
            if (stateFlow.compareAndSet(current, updated)) {
                break;
            }
        } while (true);
    }

    @Override
    public final void onCreate() {
        g performance = g.z;
        g result2 = g.c();
        long j = SystemClock.uptimeMillis();
        h spanInfo = result2.f_2;
        // Start the app-start span only once
        if (spanInfo.c == 0) {
            spanInfo.h(j);
            result2.h(this);
        }

        super.onCreate();
        Telemetry.recordEvent(Telemetry.INSTANCE, "ForzaApp.onCreate()");
        // This component is the scope for both coroutine launches at the end of onCreate.
        AppComponent appComponent = BaseState2.current();
        ComponentBuilder builder = new ComponentBuilder(this, (byte) 4);
        // Both module factories must be set on the builder before build() is called, because
        // build() is what assembles the graph.
        builder.appModuleFactory = LazyBuilderKt.create(new ApplicationModule(this, (byte) 0));
        builder.networkModuleFactory = LazyBuilderKt.create(new ApplicationModule(this, (byte) 1));
        ComponentGraph newInstance = builder.build();
        // The graph is published under the ByteVariantHandler class lock, so code that reads
        // instance under the same lock sees the finished graph.
        synchronized (ByteVariantHandler.class) {
            ByteVariantHandler.instance = newInstance;
        }

        // Counts how many instances of TeamWidgetProvider are placed on the home screen.
        int widgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName((Context) this, (Class) TeamWidgetProvider.class)).length;
        if (widgetIds != 0) {
            // Update scheduling is skipped entirely when no widget is placed.
            AppUtils3.scheduleWidgetUpdates((Context) this, null, 2);
        }

        Context applicationContext = getApplicationContext();
        WorkScheduler workScheduler = WorkScheduler.getInstance(applicationContext);
        Class<?> workerClass = CountryCodeWorker.class;
        TimeUnit repeatIntervalTimeUnit = TimeUnit.DAYS;
        // Requests a CountryCodeWorker run once a day, and only while a network connection is
        // available.
        PeriodicRequestBuilder periodicRequest = new PeriodicRequestBuilder(workerClass, 1L, repeatIntervalTimeUnit);
        NetworkType networkType = NetworkType.CONNECTED;
        PeriodicRequestBuilder constrainedRequest = (PeriodicRequestBuilder) periodicRequest.setConstraints(new ConstraintsConfig(networkType, 14));
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) constrainedRequest.build();
        // Because the work is unique and uses UPDATE, repeated app starts change the existing
        // schedule instead of adding another periodic job.
        workScheduler.enqueueUniquePeriodicWork("PeriodicIpCountryWorker", ExistingPeriodicPolicy.UPDATE, workRequest);

        WorkScheduler workScheduler1 = WorkScheduler.getInstance(getApplicationContext());
        // A separate one-time run of the same worker is requested at startup, so the country code
        // is refreshed without waiting for the daily cycle.
        RequestBuilder requestBuilder = new OneTimeRequestBuilder(CountryCodeWorker.class, 0).setConstraints(new ConstraintsConfig(networkType, 14));
        WorkRequestAction policy = WorkRequestAction.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        // Mark the request as expedited with the given out-of-quota policy
        WorkRequestSpec workSpec = requestBuilder.workSpec;
        workSpec.expedited = true;
        // If the expedited quota is used up, the request runs as ordinary work instead of being
        // dropped.
        workSpec.outOfQuotaPolicy = policy;
        OneTimeRequest requestOne = (OneTimeRequest) requestBuilder.build();
        // REPLACE cancels any pending immediate run from an earlier start and keeps only this one.
        workScheduler1.enqueueUniqueWork("ImmediateIpCountryWorker", ExistingWorkPolicy.REPLACE, requestOne);

        MessageWriterMode writerMode = MessageWriterMode.INSTANCE;
        Context context = getApplicationContext();
        // The delegate is set only when none exists, so later onCreate calls keep the first one.
        if (MessageWriterMode.delegate == null) {
            MessageWriterMode.delegate = LazyBuilderKt.create(new ContextSupplier(context, (byte) 2));
        }

        Context launchContext = getApplicationContext();
        CoroutineLauncher2.launch(appComponent, null, null, new CoroutineBranch(appComponent, launchContext, null, (byte) 14), 3);

        // Unlike the launch above, this deferred task is sent to IoDispatcher.dispatcher.
        CoroutineLauncher2.launch(appComponent, IoDispatcher.dispatcher, null, new DeferredStartupTask(appComponent, null, (byte) 2), 2);

        // Close the app-start span if it is still open
        long spanEnd = SystemClock.uptimeMillis();
        h startSpan = g.c().f_2;
        if (startSpan.e()) {
            // The span is named after this method, for example
            // "com.zenromex.ForzaApp.onCreate".
            startSpan.a = ForzaApp.class.getName().concat(".onCreate");
            startSpan.d = spanEnd;
        }
    }
}
