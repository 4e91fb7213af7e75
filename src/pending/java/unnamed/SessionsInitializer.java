/*
 * Sets up session tracking when constructed: it checks that all arguments are non-null and logs a
 * start message. If the application context is an Application, it registers the lifecycle
 * callbacks and starts an initialization coroutine on the background dispatcher; otherwise it only
 * reports the context's class.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import kotlin.coroutines.CoroutineContext;

public final class SessionsInitializer {
    public final bd4 appInfo;
    public final FadeSequence settingsRepo;

    public SessionsInitializer(bd4 appInfo, FadeSequence settingsRepo, CoroutineContext backgroundDispatcher, ResponseAdapter callbacks) {
        // Each getClass() call throws NullPointerException right away for a null argument, before
        // any side effect.
        appInfo.getClass();
        settingsRepo.getClass();
        backgroundDispatcher.getClass();
        callbacks.getClass();
        this.appInfo = appInfo;
        this.settingsRepo = settingsRepo;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions 3.0.8.");
        appInfo.a();
        Context baseContext = appInfo.a.getApplicationContext();
        // Registration and the coroutine launch happen only for an Application context; the early
        // return skips the failure report.
        if (baseContext instanceof Application) {
            ((Application) baseContext).registerActivityLifecycleCallbacks(callbacks);
            // InitializeSessionsBlock gets this instance and the same callbacks, and runs in a
            // scope built from backgroundDispatcher.
            CoroutineLauncher2.launch(FootballUiUtils2.createDefaultScope(backgroundDispatcher), null, null, new InitializeSessionsBlock(this, callbacks, null, (byte) 1), 3);
            return;
        }
        // Reached only when the context is not an Application; nothing is registered or launched.
        String message = "Failed to register lifecycle callbacks, unexpected context " + baseContext.getClass() + ".";
        io.sentry.android.core.w1.d("FirebaseSessions", message);
    }
}
