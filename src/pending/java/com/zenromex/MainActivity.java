/*
 * Main screen activity that passes its launch data into shared app state and tears down ad and
 * loading resources when it ends. Both onCreate and onNewIntent copy the intent's data Uri into
 * the AppServices pendingState flow, so a deep link is picked up whether the activity is new or
 * reused. onDestroy clears shared entries, cancels every batch loader, disposes the ad session and
 * destroys each ad web view before calling super.onDestroy.
 */
package com.zenromex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.ActivityHelper;
import unnamed.AdWebView;
import unnamed.AppServices;
import unnamed.AppUtils6;
import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.BaseState2;
import unnamed.BatchLoader;
import unnamed.Controller;
import unnamed.CoroutineBranch;
import unnamed.CoroutineLauncher2;
import unnamed.DispatchFunction;
import unnamed.HashHelper;
import unnamed.LifecycleObserverHolder;
import unnamed.MutableStateFlow;
import unnamed.Telemetry;
import unnamed.WindowSetup;

public final class MainActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        Telemetry.INSTANCE.onActivityCreated("main");
        WindowSetup.apply(this);

        super.onCreate(bundle);
        DispatchFunction dispatch = ActivityHelper.dispatchFor(this);
        AppServices graph = ForzaApp.appGraph;
        MutableStateFlow stateFlow = ((AppServices) BaseState2.current()).pendingState;
        // Compare-and-set loop that retries until the Uri is written over whatever value is
        // current; a launch with no data Uri stores null.
        while (true) {
            Object current = stateFlow.getValue();
            Uri data = getIntent().getData();
            if (stateFlow.compareAndSet(current, data)) {
                break;
            }
        }

        LifecycleObserverHolder session = AppUtilsKt.getOrCreateSession(this);
        // The coroutine runs in this activity's session, which is fetched or created through
        // AppUtilsKt.getOrCreateSession.
        CoroutineLauncher2.launch(session, null, null, new CoroutineBranch(this, dispatch, null, (byte) 19), 3);
    }

    @Override
    public final void onDestroy() {
        AppServices graph = ForzaApp.appGraph;
        ((AppServices) BaseState2.current()).entries.clear();
        Controller controller = ((AppServices) BaseState2.current()).crashReporter;

        // Each loader is cancelled before the map is cleared, so none keeps running after it is
        // dropped.
        Iterable loaders = (Iterable) controller.loaders.values();
        for (Object loader : loaders) {
            ((BatchLoader) loader).cancel();
        }
        ((Collection) loaders).clear();

        controller.adSession.dispose();

        ArrayList adViews = controller.adRegistry.adViews;
        // Every ad web view is destroyed first and then removed from the list, so the registry
        // holds no destroyed views afterwards.
        for (AdWebView view : (ArrayList<AdWebView>) adViews) {
            view.destroy();
        }
        adViews.clear();

        String describeTag = AppUtils6.describeObject(controller);
        // The ads-destroyed message is printed only when Controller.DEBUG is set.
        if (Controller.DEBUG) {
            String finalMessage = HashHelper.joinParts("🎟️ ", describeTag, ": ", "Ads destroyed");
            System.out.println((Object) finalMessage);
        }

        Telemetry.recordEvent(Telemetry.INSTANCE, "Activity.onDestroy()");
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppServices graph = ForzaApp.appGraph;
        MutableStateFlow stateFlow = ((AppServices) BaseState2.current()).pendingState;
        while (true) {
            Object current = stateFlow.getValue();
            Uri data = intent.getData();
            if (stateFlow.compareAndSet(current, data)) {
                break;
            }
        }
    }
}
