/*
 * Function1 over a ListController: kind 0 finds an item's position in the current list, and any
 * other kind launches a scroll to a given index. Both read a fresh list from itemsProvider on each
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ListIndexFunction implements Function1 {
    public final byte kind;
    public final ListController controller;

    public ListIndexFunction(ListController listController, byte b) {
        this.kind = b;
        this.controller = listController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        ListController listController = this.controller;
        int i2 = 0;
        switch (this.kind) {
            case 0:
                ItemList itemList = (ItemList) listController.itemsProvider.invoke();
                int size = itemList.size();
                // Linear scan using each element's equals; it returns the first match, so in [a,
                // b, a] looking up a gives 0, and no match gives -1.
                while (true) {
                    if (i2 < size) {
                        if (itemList.get(i2).equals(obj)) {
                            i = i2;
                        } else {
                            i2++;
                            continue;
                        }
                    } else {
                        i = -1;
                    }
                    return Integer.valueOf(i);
                }
            default:
                int index = ((Integer) obj).intValue();
                ItemList itemList2 = (ItemList) listController.itemsProvider.invoke();
                // An out-of-range index only logs a warning: index 5 with size 3 logs the range
                // [0, 3), and the scroll is still launched.
                if (index < 0 || index >= itemList2.size()) {
                    Logger4.warn("Can't scroll to index " + index + ", it is out of bounds [0, " + itemList2.size() + ")");
                }
                // The scroll runs as a coroutine in the controller's scope, so TRUE is returned
                // before scrolling finishes.
                CoroutineLauncher2.launch(listController.getScope(), null, null, new ScrollToIndexBlock(listController, index, null, (byte) 0), 3);
                return Boolean.TRUE;
        }
    }
}
