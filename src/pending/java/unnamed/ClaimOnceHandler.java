/*
 * A one-shot gate: matches returns true only on the first call after construction or after
 * getFilters, and getFilters clears the claim and returns an empty array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ClaimOnceHandler extends FilterStrategy {
    public final AtomicReference state = new AtomicReference(null);

    @Override // unnamed.FilterStrategy
    public final boolean matches(ClaimRequest claimRequest) {
        AtomicReference atomicReference = this.state;
        if (atomicReference.get() == null) {
            atomicReference.set(ClaimedState.marker);
            return true;
        }
        return false;
    }

    @Override // unnamed.FilterStrategy
    public final Resumable[] getFilters(ClaimRequest claimRequest) {
        // Clears the claim so that the next matches call succeeds again.
        this.state.set(null);
        return ComposeUtils5.emptyArray;
    }
}
