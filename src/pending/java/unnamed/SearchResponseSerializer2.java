/*
 * Encodes and decodes SearchHits, which holds three nullable lists named team, tournament and
 * player at element indices 0, 1 and 2. One shared INSTANCE owns a descriptor built at class load.
 * Each list's element serializer comes from SearchResponse.lazySerializers at the same index.
 * Deserialization records which elements arrived in a bit mask passed to the SearchHits
 * constructor.
 */
package unnamed;

import java.util.List;

public final class SearchResponseSerializer2 implements jv4 {
    public static final SearchResponseSerializer2 INSTANCE;
    private static final vba descriptor;

    static {
        SearchResponseSerializer2 serializer = new SearchResponseSerializer2();
        INSTANCE = serializer;
        // The names are added in index order, and the index checks in deserialize and the index
        // arguments in serialize rely on team, tournament and player being 0, 1 and 2.
        d09 elements = new d09("com.zenromex.client.SearchResponse.Hits", serializer, 3);
        elements.k("team", true);
        elements.k("tournament", true);
        elements.k("player", true);
        descriptor = elements;
    }

    @Override
    public final p46[] childSerializers() {
        jb6[] lazyArr = SearchResponse.lazySerializers;
        // Each entry wraps the lazily held serializer at the same index, so reordering
        // lazySerializers would mismatch the fields.
        return new p46[]{ComposeUtils5.asNonNullableDescriptor((p46) lazyArr[0].getValue()), ComposeUtils5.asNonNullableDescriptor((p46) lazyArr[1].getValue()), ComposeUtils5.asNonNullableDescriptor((p46) lazyArr[2].getValue())};
    }

    @Override
    public final Object deserialize(p33 decoder) {
        List list;
        List list2;
        List list3;
        int i;
        decoder.getClass();
        vba descriptor2 = descriptor;
        e22 structure = decoder.c(descriptor2);
        jb6[] lazyArr = SearchResponse.lazySerializers;
        List list4 = null;
        // When structure.z() is true, all three elements are read at fixed indices and the mask is
        // 7, meaning every field is present.
        if (structure.z()) {
            List list5 = (List) structure.A(descriptor2, 0, (p46) lazyArr[0].getValue(), null);
            list = (List) structure.A(descriptor2, 1, (p46) lazyArr[1].getValue(), null);
            list2 = (List) structure.A(descriptor2, 2, (p46) lazyArr[2].getValue(), null);
            i = 7;
            list3 = list5;
        } else {
            boolean z2 = true;
            int i2 = 0;
            List list6 = null;
            List list7 = null;
            while (z2) {
                // The loop ends when the index is -1; each read passes the earlier value for that
                // element, so a repeated index merges into or replaces it.
                int decodeElementIndex = structure.k(descriptor2);
                if (decodeElementIndex == -1) {
                    z2 = false;
                } else if (decodeElementIndex == 0) {
                    list4 = (List) structure.A(descriptor2, 0, (p46) lazyArr[0].getValue(), list4);
                    // Bits 1, 2 and 4 mark team, tournament and player. For example, input with
                    // only tournament gives mask 2, leaving team and player null.
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    list6 = (List) structure.A(descriptor2, 1, (p46) lazyArr[1].getValue(), list6);
                    i2 |= 2;
                } else if (decodeElementIndex != 2) {
                    // An index outside 0 to 2 is handed to throwUnknownIndex; the null return is
                    // reached only if that call returns.
                    SerializationHelper.throwUnknownIndex(decodeElementIndex);
                    return null;
                } else {
                    list7 = (List) structure.A(descriptor2, 2, (p46) lazyArr[2].getValue(), list7);
                    i2 |= 4;
                }
            }
            list = list6;
            list2 = list7;
            i = i2;
            list3 = list4;
        }
        // End the structure before building the result, whichever decoding path ran.
        structure.b(descriptor2);
        return new SearchHits(i, list3, list, list2);
    }

    @Override
    public final vba getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(xr3 encoder, Object obj) {
        SearchHits response = (SearchHits) obj;
        encoder.getClass();
        // A null SearchHits throws NullPointerException here, before any encoding starts.
        response.getClass();
        List players = response.player;
        List tournaments = response.tournament;
        List teams = response.team;
        vba descriptor2 = descriptor;
        f22 structure = encoder.c(descriptor2);
        jb6[] lazyArr = SearchResponse.lazySerializers;
        // Null lists are skipped unless defaults are to be encoded
        if (structure.f(descriptor2) || teams != null) {
            structure.A(descriptor2, 0, (p46) lazyArr[0].getValue(), teams);
        }
        if (structure.f(descriptor2) || tournaments != null) {
            structure.A(descriptor2, 1, (p46) lazyArr[1].getValue(), tournaments);
        }
        if (structure.f(descriptor2) || players != null) {
            structure.A(descriptor2, 2, (p46) lazyArr[2].getValue(), players);
        }
        structure.b(descriptor2);
    }
}
