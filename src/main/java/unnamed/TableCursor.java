/*
 * Interface exposing counts, bounds, a key, a timestamp and indexed long values, with setBounds
 * and reset to change that state.
 */
package unnamed;

import java.util.List;

public interface TableCursor {
    int getFlags();
    int getCount();
    int getSize();
    int getCapacity();
    int getIndex();
    int getOffset();
    int getLimit();
    Object getKey();
    long getTimestamp();
    long getValueAt(int index);
    void setBounds(int start, int end, int min, int max);
    void reset();

    List getItems();
}
