/*
 * Presents an EntryStore as a random-access list of immutable key/value entries. Each call reads
 * the store's current size and entries array, so the list follows later changes to the store.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends InterceptorList {
  public final EntryStore source;

  public EntryListView(EntryStore source) {
    super();
    this.source = source;
  }

  @Override
  public final Object get(int index) {
    EntryStore source = this.source;
    // The index is checked against the entry count before the array is touched, so the slot reads
    // below stay within the live entries.
    MiscUtils2.checkElementIndex(index, source.size);
    // keys and values are stored alternately
    Object[] keys = source.entries;
    // Entry i occupies slots 2i and 2i+1. For example, index 3 reads slots 6 and 7. A null in
    // either slot makes requireNonNull throw NullPointerException.
    Object key = keys[index * 2];
    Objects.requireNonNull(key);
    Object value = keys[index * 2 + 1];
    Objects.requireNonNull(value);
    return new AbstractMap.SimpleImmutableEntry<>(key, value);
  }

  @Override
  public final boolean isRandomAccess() {
    return true;
  }

  @Override
  public final int size() {
    return this.source.size;
  }
}
