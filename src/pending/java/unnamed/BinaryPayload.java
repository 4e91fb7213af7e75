/*
 * Base payload type whose subclasses supply their content as a byte array.
 */
package unnamed;

public abstract class BinaryPayload extends BasePayload {

    public abstract byte[] getBytes();
}
