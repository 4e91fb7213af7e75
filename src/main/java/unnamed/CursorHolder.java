/*
 * Holds one mutable Cursor reference that callers read and replace.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
