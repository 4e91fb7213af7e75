/*
 * Callback that receives a list of items, a Layer and two float offsets.
 */
package unnamed;

import java.util.List;

public interface LayoutCallback {
    void onLayout(List items, Layer animationState, float offsetX, float offsetY);
}
