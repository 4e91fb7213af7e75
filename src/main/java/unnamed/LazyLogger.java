/*
 * Looks up a java.util.logging Logger by the class's name on first use and caches it, with
 * double-checked locking over the volatile field so later calls skip the lock.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock = new Object();
    public final String loggerName;
    public volatile Logger cachedLogger;

    public LazyLogger(Class clazz) {
        this.loggerName = clazz.getName();
    }

    public final Logger getLogger() {
        Logger logger = this.cachedLogger;
        if (logger != null) {
            return logger;
        }
        synchronized (lock) {
            logger = this.cachedLogger;
            if (logger == null) {
                logger = Logger.getLogger(this.loggerName);
                this.cachedLogger = logger;
            }
        }
        return logger;
    }
}
