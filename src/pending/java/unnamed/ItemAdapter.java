/*
 * Abstract adapter base: subclasses create and bind item view holders and report a view type, and
 * each instance starts with a new ItemConfig and the ALLOW policy.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ItemAdapter {
    public final ItemConfig config = new ItemConfig();
    public final ItemPolicy policy = ItemPolicy.ALLOW;

    public abstract ItemViewHolder createViewHolder(ViewGroup viewGroup);

    public abstract void bindViewHolder(ItemViewHolder itemViewHolder, int i);

    public abstract int getViewType();
}
