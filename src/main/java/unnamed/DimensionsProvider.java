/*
 * Reports whether something sits at an edge, plus its X and Y offsets.
 */
package unnamed;

public interface DimensionsProvider {
    boolean isAtEdge();

    float getOffsetX();

    float getOffsetY();
}
