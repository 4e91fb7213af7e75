/*
 * Callback interface with one method that receives a MediaSourceBase and an EventInfo.
 */
package unnamed;

public interface ActionListener {
    void onEvent(MediaSourceBase mediaSourceBase, EventInfo eventInfo);
}
