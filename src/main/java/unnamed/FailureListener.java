/*
 * Callback contract that receives an Exception when an operation fails.
 */
package unnamed;

public interface FailureListener {
    void onFailure(Exception exc);
}
