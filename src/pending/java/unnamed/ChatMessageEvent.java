/*
 * Enumerates four chat message outcomes and builds their entries list once, at class load.
 */
package unnamed;

public enum ChatMessageEvent {
   MESSAGE_SENT,
   ADMIN_MESSAGE_RECEIVED,
   OPERATOR_MESSAGE_RECEIVED,
   MESSAGE_FAILED;

   private static final EntryList2 entries = ComposeUtils4.enumEntries(values());

   public static EntryList2 getEntries() {
      return entries;
   }
}
