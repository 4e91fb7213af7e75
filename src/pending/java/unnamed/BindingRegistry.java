/*
 * Looks up a ProtoMessageInfo by class, and checks whether a binding exists for a class.
 */
package unnamed;

public interface BindingRegistry {
   ProtoMessageInfo getBinding(Class type);

   boolean hasBinding(Class type);
}
