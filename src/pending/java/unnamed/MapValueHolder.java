/*
 * A MeasuredResult with no content. Whatever kind byte it is given, the map is the shared
 * EmptyMapHelper instance, both counts are 0, and place does nothing.
 */
package unnamed;

import java.util.Map;

public final class MapValueHolder implements MeasuredResult {
    public final byte kind;
    public final EmptyMapHelper values;

    public MapValueHolder(byte b) {
        this.kind = b;
        // Both branches assign the same instance, so every kind ends up holding
        // EmptyMapHelper.INSTANCE.
        switch (kind) {
            case 1:
                values = EmptyMapHelper.INSTANCE;
                break;
            default:
                values = EmptyMapHelper.INSTANCE;
        }
    }

    @Override
    public final Map getMap() {
        byte b = this.kind;
        return this.values;
    }

    @Override
    public final void place() {
        byte b = this.kind;
    }

    @Override
    public final int getCount() {
        // Every kind reports 0 here and in getSize.
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    private final void clearCache() {
    }

    private final void releaseResources() {
    }
}
