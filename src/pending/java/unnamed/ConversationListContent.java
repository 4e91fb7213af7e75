/*
 * Composable content lambda that emits one row per list item. Kind 0 reads items as conversations,
 * drawing ticket-backed ones with vw8.k and the rest with bd2.a. Any other kind reads items as
 * tickets and draws each with vw8.k. Every row is full width and padded 20, 8, 20, 8. It is made
 * clickable through an action cached in the composer, which is rebuilt only when onClick or the
 * item changes.
 */
package unnamed;

import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.Ticket;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConversationListContent implements Function2 {

    /**
     * 0 selects the conversation list; any other value reads items as Ticket objects, so a
     * conversation list there throws ClassCastException in the loop.
     */
    public final byte kind;
    public final List items;
    public final Function1 onClick;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ix9 empty = m12.a;
        final oj7 modifierCompanion = oj7.a;
        final Function1 onClick = this.onClick;
        final List items = this.items;
        switch (this.kind) {
            case 0 -> {
                final o12 composer = (o12) o;
                // With flags 6, 6 & 3 is 2, and if E() also returns true no rows are emitted and
                // V() is called instead; other low bits, e.g. flags 1, always emit the rows.
                if ((((Number) o2).intValue() & 3) == 2 && ((xt4) composer).E()) {
                    ((xt4) composer).V();
                } else {
                    for (final Conversation conversation : (List<Conversation>) items) {
                        final xt4 current = (xt4) composer;
                        // A non-null ticket decides the row type: a ticket row from nqb.a(ticket),
                        // otherwise the plain conversation row.
                        if (conversation.getTicket() != null) {
                            current.c0(1734859093);
                            final rj7 fillWidth = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                            current.c0(610158718);
                            final boolean j = current.g(onClick);
                            final boolean i = current.i(conversation);
                            Object o3 = current.P();
                            // The cached action is replaced when g reports onClick changed, i
                            // reports the conversation changed, or P() returns the empty marker
                            // m12.a; the non-short-circuit | makes sure both g and i run every
                            // time.
                            if (((j | i) || o3 == empty)) {
                                o3 = new ConversationClickAction(onClick, conversation, (byte) 0);
                                current.m0(o3);
                            }

                            current.q(false);
                            // The fourth argument is !isRead, so an unread conversation passes
                            // true.
                            vw8.k(androidx.compose.foundation.b.c(fillWidth, false, null, (Function0) o3, 15), nqb.a(conversation.getTicket()), new ze8(20.0f, 8.0f, 20.0f, 8.0f), !conversation.isRead(), current, 0, 0);
                            // Closes the outer section opened by c0(1734859093); the earlier
                            // q(false) closed the inner one from c0(610158718).
                            current.q(false);
                        } else {
                            current.c0(1735357821);
                            final rj7 fillWidth = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                            final ze8 padding = new ze8(20.0f, 8.0f, 20.0f, 8.0f);
                            current.c0(610175838);
                            final boolean k = current.g(onClick);
                            final boolean l = current.i(conversation);
                            Object o4 = current.P();
                            if (((k | l) || o4 == empty)) {
                                o4 = new ConversationClickAction(onClick, conversation, (byte) 1);
                                current.m0(o4);
                            }

                            current.q(false);
                            bd2.a(conversation, fillWidth, null, padding, false, (Function0) o4, current, 48, 20);
                            current.q(false);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            // Ticket rows open a single c0 section per row, closed by the q(false) after the cache
            // step, with no outer section around it.
            default -> {
                final o12 composer = (o12) o;
                if ((((Number) o2).intValue() & 3) == 2 && ((xt4) composer).E()) {
                    ((xt4) composer).V();
                } else {
                    for (final Ticket ticket : (List<Ticket>) items) {
                        final rj7 fillWidth = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                        final xt4 current = (xt4) composer;
                        current.c0(1295134481);
                        final boolean j2 = current.g(onClick);
                        final boolean i2 = current.i(ticket);
                        Object o3 = current.P();
                        if (((j2 | i2) || o3 == empty)) {
                            o3 = new SwitchedAction2(onClick, ticket, (byte) 8);
                            current.m0(o3);
                        }

                        current.q(false);
                        // Boolean.FALSE.equals(isRead) is true only when isRead is exactly false,
                        // so a null read state counts as read.
                        vw8.k(androidx.compose.foundation.b.c(fillWidth, false, null, (Function0) o3, 15), nqb.a(ticket), new ze8(20.0f, 8.0f, 20.0f, 8.0f), Boolean.FALSE.equals(ticket.isRead()), current, 0, 0);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order is items, onClick, kind; a Ticket list needs a nonzero kind.
     */
    public ConversationListContent(final List items, final Function1 onClick, final byte kind) {
        super();
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
    }
}
