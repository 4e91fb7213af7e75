package unnamed;

import android.app.Notification;
import android.os.Bundle;

/**
 * Helper for defining rich notifications.
 */
public abstract class NotificationStyle {
    public CharSequence bigTitle;
    public CharSequence summaryText;
    public NotificationBuilder builder;
    public boolean showSummary = false;

    /**
     * Subclasses supply the style-specific build step.
     */
    public abstract void buildStyle(ParsedResourceHolder builderAccessor);

    /**
     * Writes the summary text, the big title and the compat template name into the extras.
     * @param extras the Notification extras
     */
    public void populateExtras(Bundle extras) {
        // The summary is written only when showSummary is true, and then even if summaryText is
        // null.
        if (showSummary) {
            extras.putCharSequence(Notification.EXTRA_SUMMARY_TEXT, summaryText);
        }
        if (bigTitle != null) {
            extras.putCharSequence(Notification.EXTRA_TITLE_BIG, bigTitle);
        }
        extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getCompatTemplate());
    }

    /**
     * Subclasses override this to name their own compat template.
     */
    public String getCompatTemplate() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
