/*
 * Message with a count, a text and two flags; presenceBits record which fields were set. q serves
 * the message machinery with info, new instances, a builder and a parser that is created once and
 * then reused.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessageBase {
   /**
    * Bit 2 marks text, bit 4 count, and bit 8 is the one hasTimestamp reports; enabled and active
    * have no bit here.
    */
   private int presenceBits;
   private int count;
   /**
    * Starts as an empty string, and setText refuses null, so getText never returns null.
    */
   private String text = "";
   private boolean enabled;
   private boolean active;
   /**
    * Volatile, so the double-checked creation in q hands other threads a fully built parser.
    */
   private static volatile MessageParser parserCache;
   private static final SettingsMessage5 DEFAULT_INSTANCE;

   public SettingsMessage5() {
   }

   // Generated-message operations, selected by method index.
   @Override
   public final Object q(int method) {
      // Cases are shifted by one, so q(7) reaches case 6; q(2) and unknown indexes throw
      // NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] fieldInfo = new Object[]{"", "", "", "", ""};
         SettingsMessage5 defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfoBuilder(defaultInstance, "", fieldInfo);
      case 3:
         return new SettingsMessage5();
      case 4:
         return new SettingsMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageParser parser = parserCache;
         // Checked again under the class lock so two threads cannot both create a parser; later
         // calls return the cached one.
         if (parser == null) {
            synchronized(SettingsMessage5.class) {
               parser = parserCache;
               if (parser == null) {
                  parser = new LazyParser(DEFAULT_INSTANCE);
                  parserCache = parser;
               }
            }
         }

         return parser;
      }
   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String value) {
      // A null value throws NullPointerException before any state changes.
      value.getClass();
      this.presenceBits |= 2;
      this.text = value;
   }

   public final boolean hasText() {
      boolean present = true;
      // True only after setText has set bit 2.
      if ((this.presenceBits & 2) == 0) {
         present = false;
      }

      return present;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean hasCount() {
      boolean present = true;
      if ((this.presenceBits & 4) == 0) {
         present = false;
      }

      return present;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final boolean hasTimestamp() {
      boolean present = true;
      if ((this.presenceBits & 8) == 0) {
         present = false;
      }

      return present;
   }

   public final int getCount() {
      return this.count;
   }

   static {
      SettingsMessage5 instance = new SettingsMessage5();
      DEFAULT_INSTANCE = instance;
      // Registers the default instance with GeneratedMessageBase for this class at class load.
      GeneratedMessageBase.m(SettingsMessage5.class, instance);
   }
}
