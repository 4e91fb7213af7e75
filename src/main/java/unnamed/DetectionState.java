/*
 * Two-valued state with only NOT_DETECTED and UNKNOWN as constants.
 */
package unnamed;

public enum DetectionState {
    NOT_DETECTED,
    UNKNOWN
}
