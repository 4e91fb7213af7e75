/*
 * Network constraint for work. hasConstraint says it applies when the source node asks for a
 * specific network request or for any network type other than NOT_REQUIRED. track turns the given
 * constraints into a state stream driven by callbacks.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class ConnectivityConstraint implements WorkConstraint {
    public final ConnectivityManager connectivityManager;

    public ConnectivityConstraint(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final StateStream track(WorkConstraints constraints) {
        constraints.getClass();
        return StreamBuilders.callbackStream(new SuspendBlock(constraints, this, null, (byte) 21));
    }

    @Override
    public final boolean hasConstraint(SourceNode sourceNode) {
        return sourceNode.constraints.requiredNetworkRequest() != null || sourceNode.constraints.requiredNetworkType != NetworkRequirement.NOT_REQUIRED;
    }
}
