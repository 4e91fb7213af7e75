/*
 * Abstract source pairing an icon Drawable with a vh5 source value.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableSource {
    public abstract Drawable getIcon();

    public abstract vh5 getSource();
}
