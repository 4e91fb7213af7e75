/*
 * Exposes the int constant ZERO, which the static initializer assigns 0 once, when the class is
 * first initialized.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public abstract class ConstantsHolder {

  public static final int ZERO;

  static {
    ZERO = 0;
    Random random = new Random();
    Math.abs(random.nextInt());
    new HashMap<>();
  }
}
