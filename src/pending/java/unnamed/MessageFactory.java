/*
 * Static helpers that build a Notification.MessagingStyle.Message from text, timestamp and sender,
 * and attach data given as a MIME type and URI.
 */
package unnamed;

import android.app.Notification;
import android.net.Uri;

public abstract class MessageFactory {
    public static Notification.MessagingStyle.Message createMessage(CharSequence message, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(message, timestamp, sender);
    }

    public static Notification.MessagingStyle.Message withData(Notification.MessagingStyle.Message message, String mimeType, Uri uri) {
        return message.setData(mimeType, uri);
    }
}
