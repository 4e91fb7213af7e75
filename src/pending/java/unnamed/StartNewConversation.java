/*
 * Immutable value holding an enabled flag and a label, exposed through Document's a and b.
 * Equality, hashing and the text form are built from both fields.
 */
package unnamed;

public final class StartNewConversation extends Document {
   public final boolean enabled;
   public final LabelText label;

   public StartNewConversation(boolean enabled, LabelText label) {
      this.enabled = enabled;
      this.label = label;
   }

   @Override
   public final boolean a() {
      return this.enabled;
   }

   @Override
   public final TextValue b() {
      return this.label;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartNewConversation)) {
         return false;
      } else {
         StartNewConversation conversation = (StartNewConversation)other;
         if (this.enabled != conversation.enabled) {
            return false;
         } else {
            // label must not be null, since equals and hashCode call methods on it.
            return this.label.equals(conversation.label);
         }
      }
   }

   @Override
   public final int hashCode() {
      int enabledHash = Boolean.hashCode(this.enabled);
      // Mixes both fields: enabled true gives 1231 * 31 = 38161, plus the label's hash.
      return this.label.hashCode() + enabledHash * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StartNewConversation(enabled=");
      builder.append(this.enabled);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(')');
      return builder.toString();
   }
}
