/*
 * Builds state objects by matching the requested class against registered initializers. The first
 * initializer whose type equals the class reference is invoked with the creation arguments.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public final class InitializerFactory implements StateProviderFactory {
    public final StateInitializer[] initializers;

    public InitializerFactory(StateInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final BaseState create(Class cls, CreationArgs args) {
        oo1 kotlinClass = ClassReferences.of(cls);
        Function1 factory = null;
        // The scan runs over a copy of the array and stops at the first match, so later duplicates
        // are never used.
        for (StateInitializer initializer : (StateInitializer[]) Arrays.copyOf(this.initializers, this.initializers.length)) {
            if (initializer.type.equals(kotlinClass)) {
                factory = initializer.initializer;
                break;
            }
        }
        BaseState state = factory != null ? (BaseState) factory.invoke(args) : null;
        if (state != null) {
            return state;
        }
        // This is reached when no initializer matches or the matched one returns null. The message
        // names the class.
        kd0.throwIllegalArgumentObject(ResourceUtils.concatTwo("No initializer set for given class ", kotlinClass.f()));
        return null;
    }
}
