/*
 * Implemented by types that can return a Settings object on request.
 */
package unnamed;

public interface HasSettings {

    public Settings getSettings();
}
