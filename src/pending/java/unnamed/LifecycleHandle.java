/*
 * Extends JobHandle and adds no members of its own.
 */
package unnamed;

public interface LifecycleHandle extends JobHandle {
}
