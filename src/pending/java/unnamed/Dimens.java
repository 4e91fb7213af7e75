/*
 * Holds shared size constants: eight MessageList values from DpFactory for 4, 8, 12, 16, 20, 28,
 * 32 and 48, plus a DpValue of zero that is assigned in the static initializer.
 */
package unnamed;

public abstract class Dimens {
  public static final MessageList size48 = DpFactory.create(48.0F);
  
  public static final MessageList size28 = DpFactory.create(28.0F);
  
  public static final MessageList size32 = DpFactory.create(32.0F);
  
  public static final MessageList size4 = DpFactory.create(4.0F);
  
  public static final MessageList size16 = DpFactory.create(16.0F);
  
  public static final MessageList size20 = DpFactory.create(20.0F);
  
  public static final MessageList size12 = DpFactory.create(12.0F);
  
  public static final MessageList size8 = DpFactory.create(8.0F);
  
  public static final DpValue zero;
  
  static {
    new DpValue(48.0F);
    new DpValue(28.0F);
    new DpValue(32.0F);
    new DpValue(4.0F);
    new DpValue(16.0F);
    new DpValue(20.0F);
    new DpValue(12.0F);
    zero = new DpValue(0.0F);
    new DpValue(8.0F);
  }
}
