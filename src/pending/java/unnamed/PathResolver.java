/*
 * Contract for building path vectors from start, end and bend points through an intermediate long
 * key. Callers compute the key first and then pass it, with the same three points, to buildStart
 * or buildEnd.
 */
package unnamed;

public interface PathResolver {
    boolean isActive();

    long computeKey(PathVector start, PathVector end, PathVector bend);

    PathVector buildStart(long key, PathVector start, PathVector end, PathVector bend);

    PathVector buildEnd(long key, PathVector start, PathVector end, PathVector bend);

    /**
     * Builds the start value for the key computed from the same arguments.
     */
    default PathVector resolve(PathVector start,
                                                      PathVector end,
                                                      PathVector bend) {
        long key = this.computeKey(start, end, bend);
        return this.buildStart(key, start, end, bend);
    }
}
