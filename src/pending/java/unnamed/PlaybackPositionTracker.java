/*
 * Frame buffer adapter that forwards positions to a position registry while a painter state is
 * attached; that state is fetched fresh on each call. It remembers the last position the registry
 * accepted and passes it back as the previous position on the next update. fill starts tracking at
 * a position, contains, read and remove update it, and clear finishes the registry. An optional
 * time source gates readiness: the registry must hold an entry for the value the source supplies.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PlaybackPositionTracker implements FrameBuffer {
    /**
     * Stays zero until fill or a successful update; only an update that returns true replaces it.
     */
    public long lastPosition;
    public final PositionRegistry clock;
    public final Function0 stateProvider;
    /**
     * May be null, in which case readiness checks always pass.
     */
    public final Function0 timeSource;

    public PlaybackPositionTracker(IdSupplier idSupplier, PositionRegistry registry, Function0 provider) {
        this.timeSource = idSupplier;
        this.clock = registry;
        this.stateProvider = provider;
        this.lastPosition = 0L;
    }

    public final boolean isPositionReady() {
        Function0 source = this.timeSource;
        if (source == null) {
            return true;
        }
        long longValue = ((Number) source.invoke()).longValue();
        return PositionRegistries.hasEntry(this.clock, longValue);
    }

    @Override // unnamed.FrameBuffer
    public final boolean contains(long position) {
        // A null state skips all work yet still reports true; a detached state or a missing time
        // entry reports false before any update.
        PainterState painterState = (PainterState) this.stateProvider.invoke();
        if (painterState != null) {
            if (!painterState.isAttached() || !isPositionReady()) {
                return false;
            }
            long previous = this.lastPosition;
            Adjustment emptyOptions = Adjustments.NONE;
            // Example: with lastPosition 100, contains(150) passes 100 as previous, and
            // lastPosition becomes 150 only if the registry returns true.
            if (((PositionRegistryImpl) this.clock).updatePosition(painterState, position, previous, emptyOptions, false)) {
                this.lastPosition = position;
            }
        }
        return true;
    }

    @Override // unnamed.FrameBuffer
    public final void clear() {
        ((PositionRegistryImpl) this.clock).finish();
    }

    @Override // unnamed.FrameBuffer
    public final boolean fill(long position, Adjustment link, int i) {
        PainterState painterState = (PainterState) this.stateProvider.invoke();
        if (painterState == null || !painterState.isAttached()) {
            return false;
        }
        ((PositionRegistryImpl) this.clock).startAt(painterState, position, link, false);
        this.lastPosition = position;
        // Unlike read, fill records the position without checking the start result, and reports
        // readiness after starting rather than before.
        return isPositionReady();
    }

    @Override // unnamed.FrameBuffer
    public final boolean read(long position, Adjustment link) {
        PainterState painterState = (PainterState) this.stateProvider.invoke();
        if (painterState != null) {
            if (!painterState.isAttached() || !isPositionReady()) {
                return false;
            }
            long previous = this.lastPosition;
            if (((PositionRegistryImpl) this.clock).updatePosition(painterState, position, previous, link, false)) {
                this.lastPosition = position;
            }
        }
        return true;
    }

    @Override // unnamed.FrameBuffer
    public final boolean remove(long position) {
        PainterState painterState = (PainterState) this.stateProvider.invoke();
        // remove returns false for a null state, where contains and read return true.
        if (painterState == null || !painterState.isAttached()) {
            return false;
        }
        long previous = this.lastPosition;
        Adjustment emptyOptions = Adjustments.NONE;
        if (((PositionRegistryImpl) this.clock).updatePosition(painterState, position, previous, emptyOptions, false)) {
            this.lastPosition = position;
        }
        return isPositionReady();
    }
}
