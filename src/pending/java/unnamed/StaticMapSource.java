/*
 * MapSource with fixed answers: every instance returns the shared EmptyMapHelper.INSTANCE as its
 * map and reports 0 for both size and count, whatever its kind.
 */
package unnamed;

import java.util.Map;

public final class StaticMapSource implements MapSource {
    /**
     * Read by the methods, but kind 0, 1 or any other value gives the same results.
     */
    public final byte kind;
    public final EmptyMapHelper backingMap;

    public StaticMapSource(byte kind) {
        this.kind = kind;
        // Both branches store the same instance; getClass() only makes a null instance throw.
        switch (kind) {
            case 1:
                {
                    EmptyMapHelper instance = EmptyMapHelper.INSTANCE;
                    instance.getClass();
                    this.backingMap = instance;
                    return;
                }
            default:
                {
                    EmptyMapHelper instance = EmptyMapHelper.INSTANCE;
                    instance.getClass();
                    this.backingMap = instance;
                    return;
                }
        }
    }

    private final void resetState() {
    }

    private final void releaseState() {
    }

    @Override
    public final Map getMap() {
        byte kind = this.kind;
        return this.backingMap;
    }

    @Override
    public final void prepare() {
        // Has no effect beyond reading kind, so repeated calls change nothing.
        byte kind = this.kind;
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                {
                    return 0;
                }
            default:
                {
                    return 0;
                }
        }
    }

    @Override
    public final int count() {
        switch (kind) {
            case 0:
                {
                    return 0;
                }
            default:
                {
                    return 0;
                }
        }
    }
}
