/*
 * Node type that also reports a duration in milliseconds and whether it has finished.
 */
package unnamed;

public interface Durable extends BaseNode, NodeAttributes {
    long getDurationMs();

    boolean isFinished();
}
