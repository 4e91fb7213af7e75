/*
 * Lazily builds a log message for a load outcome. Kind 0 casts the source to Loaded2 and reports
 * the formatted elapsed time. Any other kind casts it to EmptyState2 and reports the reason the
 * whole waterfall failed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LoadLogMessage implements Function0 {
    public final LoadResult source;
    public final byte kind;

    public LoadLogMessage(LoadResult source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        LoadResult source = this.source;
        switch (kind) {
            case 0:
                Loaded2 loaded = (Loaded2) source;
                return "⏱️ Loaded in ".concat(Duration2.format(loaded.elapsed));
            default:
                EmptyState2 state = (EmptyState2) source;
                return "❌ Failed to load ad from entire waterfall: " + state.getReason();
        }
    }
}
