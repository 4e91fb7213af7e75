/*
 * Subclass of au0 whose constructors either pass on a given cu0 or build one from a variant byte.
 * For the byte form, createDefault maps the listed values 7, 8, 9, 10, 12, 16, 20, 21 and 26 to
 * the b() factory of a matching class, and every other value to p53.b().
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.cu0;
import ads_mobile_sdk.p53;
import ads_mobile_sdk.rd;
import ads_mobile_sdk.ri2;
import ads_mobile_sdk.sh2;
import ads_mobile_sdk.sm2;
import ads_mobile_sdk.tc;
import ads_mobile_sdk.tp;
import ads_mobile_sdk.vm1;
import ads_mobile_sdk.wd3;
import ads_mobile_sdk.xc;

public final class ProtoWrapper extends au0 {
  public ProtoWrapper(byte i) {
    // createDefault is static so it can run before the super call.
    super(createDefault(i));
  }

  public ProtoWrapper(cu0 cu) {
    super(cu);
  }

  // Picks the base constructor argument for the given variant.
  private static cu0 createDefault(byte i) {
    switch (i) {
      case 7:
        return rd.b();
      case 8:
        return ri2.b();
      case 9:
        return sm2.b();
      case 10:
        return tp.b();
      case 12:
        return sh2.b();
      case 16:
        return tc.b();
      case 20:
        return wd3.b();
      case 21:
        return vm1.b();
      case 26:
        return xc.b();
      // Unlisted values, including 0 and negatives, fall back to p53.b() rather than failing.
      default:
        return p53.b();
    }
  }
}
