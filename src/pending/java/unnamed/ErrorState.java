/*
 * Result state carrying an error message, with equality, hashing and text all based on that
 * message.
 */
package unnamed;

public final class ErrorState implements ResultState {
   public final String message;

   public ErrorState(String message) {
      this.message = message;
   }

   @Override
   public final String toString() {
      return ProgramUtils.appendStringAndChar(new StringBuilder("Error(message="), this.message, ')');
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // Identity matches first; otherwise only another ErrorState with an equal message matches,
      // so equals agrees with hashCode. A null message makes both methods throw
      // NullPointerException.
      if (this != other) {
         if (other instanceof ErrorState) {
            if (this.message.equals(((ErrorState)other).message)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
