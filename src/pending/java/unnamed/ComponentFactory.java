/*
 * Factory contract that builds a Component from a CallbackPair.
 */
package unnamed;

public interface ComponentFactory extends BaseFactory {
    Component create(CallbackPair callbackPair);
}
