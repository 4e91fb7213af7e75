/*
 * Base for an entry at a given index, bound to one column of a table, with that column's cell
 * cached at construction.
 */
package unnamed;

public abstract class ItemEntry {
    public final int column;
    public final Cell cell;
    public final int index;
    public final Table table;

    public ItemEntry(int i, Table table, int i2) {
        this.index = i;
        this.table = table;
        this.column = i2;
        // Throws if i2 is outside the bounds of table.cells.
        this.cell = table.cells[i2];
    }

    public abstract int getKind();

    public boolean canMerge(ItemEntry other) {
        MergeableEntry entry = (MergeableEntry) other;
        return false;
    }
}
