/*
 * Read-only collection over a map, with containsValue as its membership test. kind chooses how the
 * map is read: 0 through the generic AbstractReadOnlyMap methods, 1 as a HashMapView, 2 as a
 * TreeMapView and any other value as a MapWrapper. getSize, contains and iterator each switch on
 * the same kind, so kind must match the map's class or the casts throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class MapView extends CollectionBase {

    public final AbstractReadOnlyMap map;

    public final byte kind;

    public MapView(AbstractReadOnlyMap map, byte kind) {
        this.kind = kind;
        this.map = map;
        super(0);
    }

    @Override
    public final int getSize() {
        byte kind = this.kind;
        AbstractReadOnlyMap map = this.map;
        switch (kind) {
            case 0:
                return map.count();
            case 1:
                // Kinds 1 and 2 read a stored size field instead of calling count.
                return ((HashMapView)map).size;
            case 2:
                return ((TreeMapView)map).size;
            default:
                return ((MapWrapper)map).delegate.count();
        }
    }

    @Override
    public final boolean contains(Object object) {
        byte kind = this.kind;
        AbstractReadOnlyMap map = this.map;

        switch (kind) {
            case 0:
                return map.containsValue(object);
            case 1:
                return ((HashMapView)map).containsValue(object);
            case 2:
                return ((TreeMapView)map).containsValue(object);
            default:
                return ((MapWrapper)map).containsValue(object);
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        AbstractReadOnlyMap map = this.map;

        switch (kind) {
            case 0:
                Iterator iterator = map.entries().iterator();
                // The map's entry iterator is wrapped in WrappedIterator with kind 1 rather than
                // returned directly.
                return new WrappedIterator(iterator, (byte)1);
            case 1:
                HashTable table = ((HashMapView)map).table;
                // getClass is a null check on the table.
                table.getClass();
                // Eight new HashNodeFactory instances of kind 2 fill the array handed to
                // HashNodeIterator with the table; the tree case below builds eight
                // TreeNodeFactory instances the same way.
                HashNode[] frozenEntries = new HashNode[8];

                for (int i = 0; i < 8; i++) {
                    HashNode hashNode = new HashNodeFactory((byte)2);
                    frozenEntries[i] = hashNode;
                }

                return new HashNodeIterator(table, frozenEntries);
            case 2:
                TreeTable treeTable = ((TreeMapView)map).table;
                TreeNode[] rootSentinels = new TreeNode[8];

                for (int i = 0; i < rootSentinels.length; i++) {
                    rootSentinels[i] = new TreeNodeFactory((byte)1);
                }

                return new TreeNodeIterator(treeTable, rootSentinels);
            default:
                MapWrapper wrapper = (MapWrapper) map;
                return new MapWrapperIterator(wrapper, (byte)2);
        }
    }
}
