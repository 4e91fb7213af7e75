/*
 * Lazy-list interval holding a key function, a type function and a composable lambda. getKey and
 * getType hand back the first two exactly as passed, and the lambda is read from serializer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypedKeyDescriptor implements LazyInterval {
    public TypedKeyDescriptor(Function1 keySelector, Function1 typeNameResolver, ComposableLambdaImpl typeSerializer) {
        this.keyFunction = keySelector;
        this.typeFunction = typeNameResolver;
        this.serializer = typeSerializer;
    }

    @Override
    public final Function1 getKey() {
        return this.keyFunction;
    }

    @Override
    public final Function1 getType() {
        return this.typeFunction;
    }

    public final Function1 keyFunction;
    public final Function1 typeFunction;
    public final ComposableLambdaImpl serializer;
}
