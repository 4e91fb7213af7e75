/*
 * Network constraint with two modes picked by bits. Mode 0 matches work that requires a connected
 * network; any other value matches work that requires an unmetered network.
 */
package unnamed;

public final class ConnectivityConstraint2 extends NetworkConstraintBase {

    public final byte bits;

    public ConnectivityConstraint2(StateTracker tracker, byte bits) {
        super(tracker);
        this.bits = bits;
    }

    @Override
    public final int getTrackerId() {
        return switch (bits) {
            case 0 -> 7;
            default -> 7;
        };
    }

    /**
     * Returns false only when the network meets the mode's needs. Mode 0 needs connected,
     * validated and not blocked; the other mode needs connected, not metered and not blocked. A
     * connected but blocked network yields true in both modes.
     */
    @Override
    public final boolean canRun(Object workSpec) {
        return switch (bits) {
            case 0 -> {
                NetworkStatus networkState = (NetworkStatus) workSpec;
                yield (!networkState.isBlocked && networkState.isConnected && networkState.isValidated) ? false : true;
            }
            default -> {
                NetworkStatus networkState2 = (NetworkStatus) workSpec;
                yield (networkState2.isConnected && !networkState2.isMetered && !networkState2.isBlocked) ? false : true;
            }
        };
    }

    @Override
    public final boolean isSatisfiedBy(SourceNode value) {
        return switch (bits) {
            case 0 -> {
                SourceNode workSpec = value;
                yield workSpec.constraints.requiredNetworkType == NetworkRequirement.CONNECTED;
            }
            default -> {
                SourceNode workSpec2 = value;
                yield workSpec2.constraints.requiredNetworkType == NetworkRequirement.UNMETERED;
            }
        };
    }
}
