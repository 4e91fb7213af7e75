/*
 * Supplies a value chosen by the byte id fixed at construction. The value may be Unit, false, a
 * new polymorphic serializer for AppBroadcast, a bound entry, a component's service, a migration
 * failure message, the current nanoTime, or a default value. The same id always takes the same
 * branch.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    /**
     * Selects the branch in invoke. A switch on a byte covers -128 to 127, so any id outside 0 to
     * 28, including every negative one, falls to the default branch.
     */
    public final byte id;

    public ProviderSupplier(byte b) {
        this.id = b;
    }

    // Produces the value selected by id.
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Ids 0, 19, 22 and 28 all return the Unit singleton.
                return Unit.INSTANCE;
            case 1:
                return Boolean.FALSE;
            case 2:
                // Ids 2 through 18 all build equivalent serializers for AppBroadcast, but each
                // call creates a new instance rather than reusing one.
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 3:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 4:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 5:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 6:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 7:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 8:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 9:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 10:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 11:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 12:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 13:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 14:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 15:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 16:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 17:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 18:
                return new PolymorphicSerializer(ClassReferences.kotlinClass(AppBroadcast.class), new Annotation[0]);
            case 19:
                return Unit.INSTANCE;
            case 20:
                // Ids 20 and 21 differ only in their key and target objects. Both wrap the target
                // in a TargetLambda with code 0, and each call builds new wrappers.
                return new BoundEntry(FirstEntryKey.INSTANCE, new TargetLambda(FirstEntryTarget.INSTANCE, (byte) 0));
            case 21:
                return new BoundEntry(SecondEntryKey.INSTANCE, new TargetLambda(SecondEntryTarget.INSTANCE, (byte) 0));
            case 22:
                return Unit.INSTANCE;
            case 23:
                // Looks up the component on every call. The cast throws ClassCastException if the
                // provider returns some other type.
                return (ProvidedService) ComponentHolder.getComponent().serviceProvider.get();
            case 24:
                // Ids 24 to 26 return fixed message strings and create nothing.
                return "Migration clean up failed";
            case 25:
                return "Migration from preferences failed";
            case 26:
                return "Migration from disk cache failed";
            case 27:
                // Boxed to a Long. The clock is read on each call, so repeated calls give
                // different values.
                return System.nanoTime();
            case 28:
                return Unit.INSTANCE;
            default:
                // Reached for ids -128 to -1 and 29 to 127. A new default value is created on
                // every call.
                return DefaultValueFactory.create();
        }
    }
}
