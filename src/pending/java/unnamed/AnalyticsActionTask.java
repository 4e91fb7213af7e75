/*
 * Wraps one of three measurement-service requests as a deferred task. The constructor chosen fixes
 * type, the payload kept in argument, and the owner used later to reach the service. execute
 * dispatches on type: performAction with a Bundle, getMaxUserProperties with a String, or the
 * save-instance-state call with an Activity descriptor. cancel answers the callback with null for
 * the first two kinds only.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class AnalyticsActionTask extends MeasurementTask {
    /**
     * 0 is the Bundle action, 1 the max-user-properties lookup and 2 the activity save-state;
     * execute and cancel both branch on it, and any value other than 0 or 1 takes the activity
     * path.
     */
    public final byte type;
    public final Object argument;
    public final ResultCallback callback;
    public final Object owner;

    public AnalyticsActionTask(FirebaseEventSender firebaseEventSender, Bundle bundle, ResultCallback callback) {
        super(firebaseEventSender, true);
        this.type = 0;
        this.argument = bundle;
        this.callback = callback;
        this.owner = firebaseEventSender;
    }

    public AnalyticsActionTask(FirebaseEventSender firebaseEventSender, String s, ResultCallback callback) {
        super(firebaseEventSender, true);
        this.type = 1;
        this.argument = s;
        this.callback = callback;
        this.owner = firebaseEventSender;
    }

    public AnalyticsActionTask(LifecycleCallbacksHolder holder, Activity activity, ResultCallback callback) {
        super((FirebaseEventSender) holder.sender, true);
        this.type = 2;
        this.argument = activity;
        this.callback = callback;
        this.owner = holder;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0: {
                MeasurementService service = ((FirebaseEventSender) this.owner).service;
                // The owner's service is checked non-null before each dispatch.
                Flags2.checkNotNull(service);
                service.performAction((Bundle) this.argument, this.callback, this.timestamp);
                return;
            }
            case 1: {
                MeasurementService service = ((FirebaseEventSender) this.owner).service;
                Flags2.checkNotNull(service);
                service.getMaxUserProperties((String) this.argument, this.callback);
                return;
            }
            default: {
                MeasurementService service = ((FirebaseEventSender) ((LifecycleCallbacksHolder) this.owner).sender).service;
                Flags2.checkNotNull(service);
                // This path passes elapsedTimestamp, whereas the Bundle action passes timestamp.
                service.onActivitySaveInstanceStateByScionActivityInfo(ActivityDescriptor.from((Activity) this.argument), this.callback, this.elapsedTimestamp);
                return;
            }
        }
    }

    @Override
    public void cancel() {
        switch (this.type) {
            case 0:
                this.callback.onResult(null);
                return;
            case 1:
                this.callback.onResult(null);
                return;
            // The activity task sends no result to its callback when cancelled.
            default:
                return;
        }
    }
}
