/*
 * Dimension helper whose orientation is fixed at construction from the container type. Its update
 * stores a size once and notifies the dependencies in widgets.
 */
package unnamed;

import java.util.ArrayList;

public class OrientedHelper extends BaseHelper {
    public int extent;

    public OrientedHelper(WidgetContainer widgetContainer) {
        super(widgetContainer);
        // Only HorizontalContainer gets the horizontal dimension; every other container, including
        // a plain WidgetContainer, is treated as vertical.
        if (widgetContainer instanceof HorizontalContainer) {
            this.orientation = NodeType.HORIZONTAL_DIMENSION;
        } else {
            this.orientation = NodeType.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void update(int size) {
        // The isUpdated guard makes only the first update count; later calls keep the stored size
        // and notify nobody.
        if (!this.isUpdated) {
            this.isUpdated = true;
            this.size = size;
            // each dependency is notified with itself as the source
            for (xb3 dependency : (ArrayList<xb3>) this.widgets) {
                dependency.a(dependency);
            }
        }
    }
}
