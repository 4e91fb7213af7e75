package se.velrivik.livescore.messages;

import android.content.Context;

/**
 * An entry of the messages inbox (implemented by PromotionMessage): it opens its
 * item, marks it read, and gives its label, title, type code and icon.
 */
public interface InboxMessage {

    void open(Context ctx);

    void markRead(Context ctx);

    String getLabel(Context ctx);

    String getTitle();

    int getType();

    int getIconRes();
}
