/*
 * Marker interface that adds no members of its own to ControllerHolder.
 */
package unnamed;

public interface ControllerBinding extends ControllerHolder {
}
