/*
 * A tree node holding one char value and its child nodes, whose constructor looks up, for each
 * char value from 0 to 255, the one child carrying that value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CharTable {
    public final ArrayList children;
    public final char value;

    public CharTable(char c, List list, ArrayList arrayList) {
        // Throws NullPointerException when list is null.
        list.getClass();
        this.value = c;
        this.children = arrayList;
        CharTable[] table = new CharTable[256];
        for (int i = 0; i < 256; i++) {
            // the single child with this value, or null when none or several match
            Object obj = null;
            boolean z = false;
            for (Object obj2 : this.children) {
                if (((CharTable) obj2).value == i) {
                    // A second match clears the result and stops scanning that value, e.g. two
                    // children with value 97 leave entry 97 null.
                    if (z) {
                        obj = null;
                        break;
                    }
                    obj = obj2;
                    z = true;
                }
            }
            table[i] = (CharTable) obj;
        }
    }
}
