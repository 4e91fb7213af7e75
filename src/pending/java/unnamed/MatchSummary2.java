/*
 * Abstract contract exposing a header, footer, item list and banner.
 */
package unnamed;

import java.util.List;

public abstract class MatchSummary2 {
    public abstract Cursor2 getHeader();
    public abstract MapConsumer getFooter();
    public abstract List getItems();
    public abstract Banner getBanner();
}
