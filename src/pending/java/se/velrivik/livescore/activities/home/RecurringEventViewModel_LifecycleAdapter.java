/*
 * Routes lifecycle events to a RecurringEventViewModel: ON_RESUME calls start and ON_PAUSE calls
 * stop, while the onAny pass and all other events do nothing.
 */
package se.velrivik.livescore.activities.home;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class RecurringEventViewModel_LifecycleAdapter implements GeneratedAdapter {
    final RecurringEventViewModel viewModel;
    RecurringEventViewModel_LifecycleAdapter(RecurringEventViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger present, the call runs only when approveCall accepts the method name
            // and call type 1; with no logger it always runs.
            if (!hasLogger || logger.approveCall("start", 1)) {
                viewModel.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                viewModel.stop();
            }
            return;
        }
    }
}
