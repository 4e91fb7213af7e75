/*
 * One class serves three unrelated callbacks: a RevenueCat purchase-query result, a web-view
 * action result, and a Firebase Remote Config fetch continuation. All three share five Object
 * fields, and each method casts those fields to the types it needs. An instance therefore works
 * only for the method whose types its creator stored; the other methods would fail at their casts.
 * continueWith chains caching, activation and result mapping over several executors when the fetch
 * succeeds, and turns each failure into a failed Task.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.revenuecat.purchases.google.usecase.QueryPurchasesByTypeUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FetchCallbackHandler implements TaskContinuation, QueryListener, ActionHandler {
    /**
     * The field names fit only the web-action use; in the purchase and fetch methods the same
     * slots hold an AtomicBoolean, a use case, a fetcher, Tasks, a Date, a HashMap and so on, as
     * their casts show.
     */
    public final Object action;
    public final Object context;
    public final Object launcher;
    public final Object onDismiss;
    public final Object onUrl;

    public FetchCallbackHandler(Object onDismiss, Object context, Object onUrl, Object launcher, Object action) {
        this.onDismiss = onDismiss;
        this.context = context;
        this.onUrl = onUrl;
        this.launcher = launcher;
        this.action = action;
    }

    @Override
    public void onPurchases(BillingResult billingResult, List list) {
        // Forwards all five fields, then the billing result and the list, to the use case's static
        // handler in the order AtomicBoolean, use case, String, Date, listener.
        QueryPurchasesByTypeUseCase.a((AtomicBoolean) this.onDismiss, (QueryPurchasesByTypeUseCase) this.context, (String) this.onUrl, (Date) this.launcher, (QueryListener) this.action, billingResult, list);
    }

    @Override
    public void onResult(WebAction webAction) {
        Function0 function0 = (Function0) this.onDismiss;
        Context context = (Context) this.context;
        Function1 function1 = (Function1) this.onUrl;
        AdWebView adWebView = (AdWebView) this.launcher;
        AdStyle adStyle = (AdStyle) this.action;

        // NoAction only runs the dismiss callback; nothing is opened.
        if (webAction.equals(NoAction.INSTANCE)) {
            function0.invoke();
            return;
        }

        // The URL is opened through the app first and only then reported to the callback.
        if (webAction instanceof OpenUrlAction openUrlAction) {
            String url = openUrlAction.url;
            AppUiUtils.openUrl(context, url);
            function1.invoke(url);
            return;
        }

        // A finished page applies the stored AdStyle to the stored web view.
        if (webAction instanceof PageFinishedEvent) {
            adWebView.applyTheme(adStyle);
            return;
        }

        // The theme id is appended to the fixed change_theme deep-link prefix and opened. Any
        // other action type falls through and does nothing.
        if (webAction instanceof ChangeThemeAction) {
            AppUiUtils.openUrl(context, "exampleapp://change_theme?identifier=".concat(((ChangeThemeAction) webAction).themeId));
        }
    }

    @Override
    public Object continueWith(Task task) {
        RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) this.onDismiss;
        Task task2 = (Task) this.context;
        Task task3 = (Task) this.onUrl;
        Date date = (Date) this.launcher;
        HashMap map = (HashMap) this.action;

        String installationId;
        // The installation-ID task is checked before the token task. If both failed, the returned
        // error reports the ID failure and carries that task's exception.
        if (task2.isSuccessful()) {
            if (task3.isSuccessful()) {
                installationId = (String) task2.getResult();
                String token = ((AuthToken) task3.getResult()).token;
                try {
                    FetchResponse fetch = remoteConfigFetcher.fetch(installationId, token, date, map);
                    // Any non-zero status returns the response in a completed Task, skipping
                    // caching and activation.
                    if (fetch.status != 0) {
                        return TaskFileUtils.completedTask(fetch);
                    }
                    // For status 0, the fetched data is first handed to a FetchCallable on the
                    // config cache's executor. An activation step then runs on the same executor,
                    // and finally a ResultHandler maps the outcome on the fetcher's own executor.
                    // Each stage starts only after the previous Task finishes.
                    ConfigCache config = (ConfigCache) remoteConfigFetcher.config;
                    Executor executor = config.executor;
                    return TaskFileUtils.submitCallable(new FetchCallable(config, fetch.data, (byte) 0), executor)
                            .continueWith(executor, new ActivateContinuation(config, fetch.data, (byte) 4))
                            .continueWith((Executor) remoteConfigFetcher.executor, new ResultHandler(fetch, (byte) 6));
                } catch (FirebaseRemoteConfigException exception) {
                    // A fetch error thrown synchronously comes back as a failed Task instead of
                    // propagating to the caller.
                    return TaskFileUtils.failedTask(exception);
                }
            }
            installationId = "Firebase Installations failed to get installation auth token for fetch.";
            return TaskFileUtils.failedTask(new FirebaseRemoteConfigClientException(installationId, task3.getException(), 0));
        }
        installationId = "Firebase Installations failed to get installation ID for fetch.";
        return TaskFileUtils.failedTask(new FirebaseRemoteConfigClientException(installationId, task2.getException(), 0));
    }
}
