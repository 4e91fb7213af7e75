/*
 * Declares an abstract subtype of ByteString that adds no members.
 */
package unnamed;

public abstract class AbstractKeyDeriver extends ByteString {

}
