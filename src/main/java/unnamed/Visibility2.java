/*
 * Declares a visibility check whose default implementation always reports visible.
 */
package unnamed;

public interface Visibility2 {
    default boolean isVisible() {
        return true;
    }
}
