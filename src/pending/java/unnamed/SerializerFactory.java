/*
 * Serializer factory whose tag, set at construction, picks the element serializer; every call
 * wraps the pick in a new zd0 with byte argument 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SerializerFactory implements Function0 {
    public final byte tag;

    /**
     * b is stored as the tag: 0 and 1 pick their own serializers, and any other value, negatives
     * included, gets lr5.a.
     */
    public SerializerFactory(byte b) {
        this.tag = b;
    }

    @Override
    public final Object invoke() {
        KSerializer kSerializer;
        switch (this.tag) {
            case 0:
                // Tag 0 uses the fva.a field.
                kSerializer = fva.a;
                break;
            case 1:
                // Tag 1 asks the joc companion for its serializer on each call instead of reading
                // a field.
                kSerializer = joc.Companion.serializer();
                break;
            case 2:
                // Tags 2 to 28 and the default branch all give lr5.a, so tag 17 and tag -3 both
                // produce a zd0 around lr5.a.
                kSerializer = lr5.a;
                break;
            case 3:
                kSerializer = lr5.a;
                break;
            case 4:
                kSerializer = lr5.a;
                break;
            case 5:
                kSerializer = lr5.a;
                break;
            case 6:
                kSerializer = lr5.a;
                break;
            case 7:
                kSerializer = lr5.a;
                break;
            case 8:
                kSerializer = lr5.a;
                break;
            case 9:
                kSerializer = lr5.a;
                break;
            case 10:
                kSerializer = lr5.a;
                break;
            case 11:
                kSerializer = lr5.a;
                break;
            case 12:
                kSerializer = lr5.a;
                break;
            case 13:
                kSerializer = lr5.a;
                break;
            case 14:
                kSerializer = lr5.a;
                break;
            case 15:
                kSerializer = lr5.a;
                break;
            case 16:
                kSerializer = lr5.a;
                break;
            case 17:
                kSerializer = lr5.a;
                break;
            case 18:
                kSerializer = lr5.a;
                break;
            case 19:
                kSerializer = lr5.a;
                break;
            case 20:
                kSerializer = lr5.a;
                break;
            case 21:
                kSerializer = lr5.a;
                break;
            case 22:
                kSerializer = lr5.a;
                break;
            case 23:
                kSerializer = lr5.a;
                break;
            case 24:
                kSerializer = lr5.a;
                break;
            case 25:
                kSerializer = lr5.a;
                break;
            case 26:
                kSerializer = lr5.a;
                break;
            case 27:
                kSerializer = lr5.a;
                break;
            case 28:
                kSerializer = lr5.a;
                break;
            default:
                kSerializer = lr5.a;
                break;
        }
        // A new zd0 is built on each invoke; nothing is cached.
        return new zd0(kSerializer, (byte) 0);
    }
}
