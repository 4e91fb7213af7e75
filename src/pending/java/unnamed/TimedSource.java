/*
 * Source with a duration, a readiness flag, a settable position and a check of which formats it
 * accepts.
 */
package unnamed;

public interface TimedSource {
    long getDuration();

    boolean isReady();

    boolean accepts(SourceFormat sourceFormat);

    long getPosition();

    void setPosition(long position);
}
