/*
 * Callbacks that decide whether a list item may be selected and report when its selection state
 * changes.
 */
package unnamed;

public interface SelectionListener {
   boolean canSelectItem(ListItem item);

   void onItemStateChanged(ListItem item, boolean isSelected);
}
