/*
 * Computes a value on demand, chosen by kind, from one state object and one int argument. The
 * result is a clamped ScrollMetrics, a key from a list owner's queue, or a time offset from the
 * current match minute.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    public final byte kind;
    public final int argument;
    public final Object state;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object state = this.state;
        int argument = this.argument;
        switch (kind) {
            case 0: {
                ItemRecord item = (ItemRecord) state;
                Integer count;
                int limit;
                // A missing item or an unresolved count falls back to 1. The result is clamped to
                // 0..argument; e.g. count 7 with argument 5 gives 5.
                if (item != null && (count = ItemRecordUtils.resolveCount(item)) != null) {
                    limit = count;
                } else {
                    limit = 1;
                }
                return new ScrollMetrics(
                        RangeUtils.coerceIn(limit, 0, argument));
            }
            case 1: {
                ListOwner delegate = (ListOwner) state;
                return delegate.content.keyQueue.get(argument);
            }
            default: {
                HydrationBreak hydrationBreak = (HydrationBreak) state;
                ZonedMoment now = TimeSourceProvider.INSTANCE.current().inZone(TimeZoneRef.DEFAULT);
                DurationCompanion companion = DurationSupport.COMPANION;
                // Adds argument minus matchMinute minutes to now; e.g. argument 90 with
                // matchMinute 60 gives now plus 30 minutes.
                return now.plus(DurationMath.toDuration(
                        argument - hydrationBreak.matchMinute,
                        DurationUnitKind.MINUTES
                ));
            }
        }
    }

    public LazyValueFactory(Object state, int argument, byte kind) {
        this.kind = kind;
        this.state = state;
        this.argument = argument;
    }

    /**
     * Fixes kind to 2, which invoke handles in its default branch.
     */
    public LazyValueFactory(int argument, HydrationBreak state) {
        kind = 2;
        this.argument = argument;
        this.state = state;
    }
}
