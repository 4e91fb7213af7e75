/*
 * Converts an SDK Ticket into the app's TicketItem. The id and title are copied, the status is
 * mapped, the subtitle is built from the public id and the status title, and an unknown read flag
 * is treated as read.
 */
package unnamed;

import io.intercom.android.sdk.models.Ticket;

import kotlin.collections.CollectionsKt;

public abstract class TicketMapper {
    public static final TicketItem toTicketItem(Ticket ticket) {
        ticket.getClass();
        String publicId = ticket.getPublicId();
        // A public id of "123" and a status title of "Open" give the list "#123", "Open", joined
        // with " • ". A null public id puts null in the first slot.
        String subtitle = CollectionsKt.S(DecodeUtil.toList(new String[]{publicId != null ? "#".concat(publicId) : null, ticket.getCurrentStatus().getTitle()}), " \u2022 ", null, null, 0, null, 62);
        TicketStatus status = TicketStatusMapper.map(ticket.getCurrentStatus());
        String id = ticket.getId();
        String title = ticket.getTitle();
        Boolean isRead = ticket.isRead();
        // A null isRead counts as true, so a ticket without read information is shown as read.
        return new TicketItem(id, title, subtitle, status, isRead != null ? isRead.booleanValue() : true);
    }
}
