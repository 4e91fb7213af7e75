/*
 * Screen for editing a team widget, built the same way as the configuration screen but with its
 * own "widget_edit" key and TeamWidgetContent. It reads the widget id from the launching intent
 * into widgetIdFlow and fetches or creates a StateHolder3 in the app-wide shared states.
 * onNewIntent refreshes the id on relaunch, and onDestroy drops the "widget_edit" entry.
 */
package com.zenromex;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import unnamed.ActivityHelper;
import unnamed.AppComponent;
import unnamed.AppServices;
import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.BaseState2;
import unnamed.ClaimedState;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeHost;
import unnamed.DispatchFunction;
import unnamed.LifecycleObserverHolder;
import unnamed.MapHolderLike;
import unnamed.MutableStateFlow;
import unnamed.StateHolder3;
import unnamed.Telemetry;
import unnamed.TeamWidgetContent;
import unnamed.WidgetStateHolder;
import unnamed.WindowSetup;

public final class TeamWidgetEditActivity extends BaseActivity {

    public static final int INVALID_ID = 0;
    /**
     * Starts at 0 (INVALID_ID) and holds that value until onCreate writes the id read from the
     * intent.
     */
    public final MutableStateFlow widgetIdFlow = ClaimedState.create(0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Telemetry.INSTANCE.onActivityCreated("widget_edit");
        WindowSetup.apply(this);

        super.onCreate(savedInstanceState);
        DispatchFunction dispatch = ActivityHelper.dispatchFor(this);
        Integer widgetId = ActivityHelper.widgetIdFor(this);
        widgetIdFlow.updateState(null, widgetId);

        AppServices graph = ForzaApp.appGraph;
        Map sharedStates = BaseState2.current().getSharedStates();
        // A key separate from the configuration screen's keeps edit state apart from configuration
        // state.
        Object state = sharedStates.get("widget_edit");
        // The holder is built only on the first visit while the key is absent; later creations
        // reuse the stored one.
        if (state == null) {
            AppServices graph2 = ForzaApp.appGraph;
            AppComponent component = BaseState2.current();
            LifecycleObserverHolder session = AppUtilsKt.getOrCreateSession(this);
            StateHolder3 holder = new StateHolder3(component, session);
            sharedStates.put("widget_edit", holder);
            state = holder;
        }
        // The stored value is used as a WidgetStateHolder, so only holders of that type may be
        // stored under this key.
        WidgetStateHolder stateHolder = (WidgetStateHolder) (MapHolderLike) state;

        ComposeHost.setContent(this, new ComposableLambdaImpl(2059834447, true, new TeamWidgetContent(this, stateHolder, (byte) 0)));
        // The dispatch function obtained before the content was set is invoked only after
        // setContent has run.
        dispatch.invoke();
    }

    @Override
    public final void onDestroy() {
        AppServices graph = ForzaApp.appGraph;
        ((AppServices) BaseState2.current()).entries.remove("widget_edit");
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // widgetIdFor reads getIntent(), so the new launch has to be stored first.
        setIntent(intent);
        Integer widgetId = ActivityHelper.widgetIdFor(this);
        widgetIdFlow.updateState(null, widgetId);
    }
}
