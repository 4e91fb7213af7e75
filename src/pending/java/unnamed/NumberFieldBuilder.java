/*
 * Builder that writes a number into its b6 message and marks that field as set.
 */
package unnamed;

public final class NumberFieldBuilder extends ads_mobile_sdk.au0 {
   public final void setNumber(ads_mobile_sdk.z5 value) {
      this.b();
      ads_mobile_sdk.b6 message = (ads_mobile_sdk.b6)this.b;
      // Throws NullPointerException if the builder holds no message; value must also be non-null,
      // since getNumber is called on it.
      message.getClass();
      ads_mobile_sdk.b6.f(value.getNumber(), message);
      int flags = ads_mobile_sdk.b6.b(message);
      // After the number is stored, bit 8 is ORed into the message's flags so the other bits keep
      // their values.
      ads_mobile_sdk.b6.c(flags | 8, message);
   }

   public NumberFieldBuilder(ads_mobile_sdk.cu0 defaultInstance) {
      super(defaultInstance);
   }
}
