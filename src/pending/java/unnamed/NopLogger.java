/*
 * A logger that discards everything: every level check returns false, every logging call does
 * nothing, and its name is "NOP".
 */
package unnamed;

import java.io.Serializable;

public final class NopLogger implements ErrorLogger2, Serializable {
    /**
     * A shared instance. The class keeps no state, so any instance, including a deserialized one,
     * behaves the same.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void trace(String message) {
    }

    @Override
    public final void debug(String message) {
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void logValue(Object value, String message) {
    }

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final void logFormatted(String message, Object... args) {
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final void error(String message, Throwable t) {
    }

    @Override
    public final void warn(String message) {
    }
}
