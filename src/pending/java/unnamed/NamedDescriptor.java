/*
 * A KeyValueDescriptor that adds no behavior, handing its name and two descriptors straight to the
 * parent constructor.
 */
package unnamed;

public final class NamedDescriptor extends KeyValueDescriptor {
    public NamedDescriptor(String str, SerialDescriptor serialDescriptor, SerialDescriptor serialDescriptor2) {
        super(str, serialDescriptor, serialDescriptor2);
    }
}
