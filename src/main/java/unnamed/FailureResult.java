/*
 * Wraps a Throwable as a value, readable through the public field or through getException().
 */
package unnamed;

public final class FailureResult {
   public final Throwable exception;

   public FailureResult(Throwable exception) {
      this.exception = exception;
   }

   public final Throwable getException() {
      return this.exception;
   }
}
