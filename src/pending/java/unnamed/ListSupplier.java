/*
 * Supplies one of three values from a captured list, chosen by $id. Id 0 returns the third element
 * as an Integer. Id 1 wraps the whole list as page 0 of a REFRESH InsertEvent with IDLE load
 * states. Any other id returns the metadata of the first element, which must be a ContentSnapshot.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final List $args;
    public final byte $id;

    public ListSupplier(List list, byte id) {
        this.$id = id;
        this.$args = list;
    }

    @Override
    public final Object invoke() {
        byte id = this.$id;
        List list = this.$args;
        switch (id) {
            case 0:
                Object obj = list.get(2);
                // getClass makes a null element fail with a NullPointerException before the cast.
                obj.getClass();
                return (Integer) obj;
            case 1:
                List pages = as1.c(new LoadedPage(0, list));
                LoadStateSet states = LoadStateSet.IDLE;
                pages.getClass();
                states.getClass();
                return new InsertEvent(LoadKind.REFRESH, pages, 0, 0, states, null);
            default:
                return ((ContentSnapshot) list.get(0)).getMetadata();
        }
    }
}
