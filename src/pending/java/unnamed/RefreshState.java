/*
 * Records a listener and a mode picked from a flag: REFRESH when refreshing is true, otherwise
 * INVALIDATE.
 */
package unnamed;

public final class RefreshState {
    public final RefreshMode loadState;
    public final IntercomComposeHelpers listener;

    public RefreshState(boolean refreshing, IntercomComposeHelpers listener) {
        super();
        RefreshMode mode = refreshing ? RefreshMode.REFRESH : RefreshMode.INVALIDATE;

        this.loadState = mode;
        this.listener = listener;
    }
}
