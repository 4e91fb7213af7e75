/*
 * Sets an activity's requested screen orientation from a map of navigation state ids to
 * orientation values. The constructor resolves the activity from the context, holds it only
 * weakly, and registers the controller as an observer on the navigator. Each state change first
 * prunes map entries with an OrientationFilter, then applies the mapped value for the new state or
 * the default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class OrientationController implements StateObserver {

    /**
     * Weak so the controller does not keep the activity alive; once the activity is collected,
     * applyOrientation returns without effect.
     */
    public final WeakReference<Activity> activityRef;
    public final Scope navigator;
    public final LinkedHashMap<Integer, Integer> orientationMap;

    public OrientationController(Context ctx, Scope nav, LinkedHashMap map) {
        super();
        if (ctx == null) throw null;
        this.navigator = nav;
        this.orientationMap = map;
        Activity act = AppUiUtils.findActivity(ctx);
        WeakReference<Activity> ref = new WeakReference<>(act);
        this.activityRef = ref;
        nav.addObserver(this);
    }

    @Override
    public final void onStateChanged(final Scope scope, final ScopeEvent event, final Bundle args) {
        event.getClass();
        // Entries for which the filter returns true are removed before the lookup, so they no
        // longer affect the result.
        orientationMap.entrySet().removeIf((new OrientationFilter(this, (byte) 7))::invoke);
        applyOrientation(event);
    }

    public final void applyOrientation(ScopeEvent event) {
        Activity act = (Activity) activityRef.get();
        if (act == null) return;

        Integer stateId;
        if (event != null) {
            stateId = Integer.valueOf(event.state.id);
        } else {
            stateId = null;
        }
        // Portrait unless the current state asks for another orientation
        int orientation = 1;
        // A null state id looks up the null key, which LinkedHashMap permits. With map {5=0},
        // state 5 gives 0 and state 9 keeps 1.
        Integer requested = orientationMap.get(stateId);
        if (requested != null) {
            orientation = requested;
        }

        // Setting only on a difference avoids repeating a request for the same orientation.
        if (act.getRequestedOrientation() != orientation) {
            act.setRequestedOrientation(orientation);
        }
    }
}
