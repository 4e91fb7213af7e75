/*
 * Holds shape, radius, elevation and content padding read from a view's XML attributes.
 * readAttributes overwrites only the fields whose attributes are present, using the current values
 * as defaults for the rest.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {
    public int shape;
    public int radius;
    public float elevation;
    public float contentPadding;

    public final void readAttributes(
            Context context,
            AttributeSet attrs) {
        TypedArray styledAttrs =
                context.obtainStyledAttributes(attrs, StyleableIds.ATTRIBUTES);
        // Only attributes actually set are visited. Each index is a position in
        // StyleableIds.ATTRIBUTES, and positions other than 0, 1, 3 and 4 are ignored.
        int count = styledAttrs.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int index = styledAttrs.getIndex(i);
            switch (index) {
                case 1:
                    elevation = styledAttrs.getFloat(index, elevation);
                    break;
                case 0:
                    shape = styledAttrs.getInt(index, shape);
                    // The raw integer is used as an index into StyleTable.SHAPES, so it must lie
                    // within that table's bounds.
                    shape = StyleTable.SHAPES[shape];
                    break;
                case 4:
                    radius = styledAttrs.getInt(index, radius);
                    break;
                case 3:
                    contentPadding = styledAttrs.getFloat(index, contentPadding);
                    break;
            }
        }
        // The TypedArray is released here, after the last read; it must not be used afterwards.
        styledAttrs.recycle();
    }
}
