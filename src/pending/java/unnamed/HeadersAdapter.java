/*
 * Adapts a v25 header store to x25. Lookups return null instead of an empty list, entries come
 * straight from the store's map, and names builds a sorted set in which names that differ only by
 * case count as one.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public final class HeadersAdapter implements x25 {
   public final v25 map;

   public HeadersAdapter(v25 map) {
      this.map = map;
   }

   @Override
   public final boolean b() {
      return true;
   }

   @Override
   public final List c(String name) {
      List values = this.map.c(name);
      // an empty list means the header is absent
      return !values.isEmpty() ? values : null;
   }

   @Override
   public final Set entries() {
      return this.map.b().entrySet();
   }

   @Override
   public final Set names() {
      // With a case-insensitive order, "Accept" and "accept" fall into one entry; whichever index
      // comes first is kept, and the set is then iterated alphabetically regardless of case.
      Comparator comparator = String.CASE_INSENSITIVE_ORDER;
      TreeSet names = new TreeSet(Objects.requireNonNull(comparator));
      v25 headers = this.map;
      int size = headers.size();

      for (int index = 0; index < size; index++) {
         names.add(ComposeHelpers.nameAt(headers, index));
      }

      // A fresh set is built on every call and wrapped read-only, so callers can't change it and
      // later header changes don't affect a set already returned.
      return Collections.unmodifiableSet(names);
   }
}
