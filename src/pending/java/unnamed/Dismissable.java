/*
 * UI contract that adds a single dismiss operation to UiContract.
 */
package unnamed;

public interface Dismissable extends UiContract {
   void dismiss();
}
