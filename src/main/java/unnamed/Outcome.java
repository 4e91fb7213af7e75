/*
 * The three end states: succeeded, failed with an error, or cancelled.
 */
package unnamed;

public enum Outcome {
    SUCCEEDED,
    ERROR,
    CANCELLED
}
