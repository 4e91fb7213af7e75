/*
 * Reacts to an ActionProvider visibility change by flagging the controller reached through
 * holder's value as having stale visible items, then notifying it; nothing happens while holder is
 * null.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionVisibilityListener implements ActionProvider.VisibilityListener {
    public final ActionProvider actionProvider;
    public RemoteResult holder;

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        RemoteResult holder = this.holder;
        if (holder != null) {
            final ActionViewHolder _holder = (ActionViewHolder) holder.value;

            final VisibilityController controller = _holder.controller;
            // The flag is set first, so onItemsChanged runs with it already true.
            controller.visibleItemsStale = true;

            controller.onItemsChanged(true);
        }
    }

    public ActionVisibilityListener(MenuHost host, ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
    }
}
