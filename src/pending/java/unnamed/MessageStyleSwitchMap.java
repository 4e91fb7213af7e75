/*
 * Maps MessageStyle ordinals to switch case numbers: TICKET_STATE_UPDATED is 1,
 * MERGED_PRIMARY_CONVERSATION is 2 and all others are 0. NoSuchFieldError is ignored, so a
 * constant missing at runtime just leaves its slot at 0.
 */
package unnamed;

import io.intercom.android.sdk.models.MessageStyle;

public abstract class MessageStyleSwitchMap {
    public static final int[] messageStyleOrdinals;
    static {
        int[] array = new int[MessageStyle.values().length];
        try {
            array[MessageStyle.TICKET_STATE_UPDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            array[MessageStyle.MERGED_PRIMARY_CONVERSATION.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        messageStyleOrdinals = array;
    }
}
