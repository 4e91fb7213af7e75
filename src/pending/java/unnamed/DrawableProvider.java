/*
 * Extends abb with f(), which supplies an Android Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableProvider extends abb {
    Drawable f();
}
