/*
 * Team feed entry of type TRANSFER_RUMOURS, built with the transfer rumours string resource. It
 * holds transfer news items, which stay null until setTransferNewsItems stores the caller's
 * collection.
 */
package se.velrivik.livescore.follow;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.remote.TransferNewsItem;

public class TransferRumoursFeedItem extends TeamFeedItem {
    private Collection<TransferNewsItem> transferNewsItems;

    public TransferRumoursFeedItem() {
        super(R.string.transfer_rumours);
    }

    public Collection<TransferNewsItem> getTransferNewsItems() {
        return transferNewsItems;
    }

    public void setTransferNewsItems(Collection<TransferNewsItem> transferNewsItems) {
        this.transferNewsItems = transferNewsItems;
    }

    @Override
    public TeamFeedItemType getType() {
        return TeamFeedItemType.TRANSFER_RUMOURS;
    }
}
