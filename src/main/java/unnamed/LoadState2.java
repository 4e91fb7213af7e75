/*
 * Four load states (ready, not ready, done, failed), compared by identity as enum constants.
 */
package unnamed;

public enum LoadState2 {
    READY,
    NOT_READY,
    DONE,
    FAILED;

}
