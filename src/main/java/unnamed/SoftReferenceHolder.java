package unnamed;

import java.lang.ref.SoftReference;

/**
 * Holder for a SoftReference to allow for volatile access.
 */
public final class SoftReferenceHolder {
    /**
     * Volatile so a reference set by one thread is seen by readers on other threads.
     */
    public volatile SoftReference cache;

    public SoftReferenceHolder() {
        super();
    }
}
