/*
 * Holds two lists and rejects null for either in the constructor. toString renders the first with
 * ", " and then the second, inside parentheses, with ";".
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListPair {
    public final List first;
    public final List second;

    public ListPair(List list, List list2) {
        list.getClass();
        list2.getClass();
        this.first = list;
        this.second = list2;
    }

    @Override
    public final String toString() {
        return ProgramUtils.appendStringAndChar(new StringBuilder(CollectionsKt.S(this.first, ", ", null, null, 0, null, 62)).append('('),
                CollectionsKt.S(this.second, ";", null, null, 0, null, 62), ')');
    }
}
