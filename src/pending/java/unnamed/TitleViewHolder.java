/*
 * Holds a list item's title TextView and container view, both looked up by resource ID once in the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends RecyclerItemHolder {

    public TitleViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131362136);
        this.container = view.findViewById(2131362096);
    }

    public final TextView title;
    public final View container;
}
