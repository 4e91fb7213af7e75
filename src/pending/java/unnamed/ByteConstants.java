/*
 * The static initializer builds one shared ListenerSpec and one SessionConfigHelper, each from a
 * byte argument.
 */
package unnamed;

public abstract class ByteConstants {
  public static final ListenerSpec LISTENER_SPEC = new ListenerSpec((byte) 25);

  static {
    new SessionConfigHelper((byte) 17);
  }
}
