/*
 * Single-method contract for anything that can hand out an AccessibilityNode.
 */
package unnamed;

public interface NodeProvider {
    AccessibilityNode getNode();
}
