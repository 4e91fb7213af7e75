/*
 * A no-argument function whose result is chosen by the kind byte fixed at construction. Kind 0
 * yields false, and kinds 14 and 15 yield null. The other kinds from 1 to 17 throw through
 * ComposeKeys.throwNotProvided with the local's name, and kinds 18 and 19 throw as well. Kind 20
 * assembles a ConfiguredProvider, kinds 21 to 28 return serializers, and any other kind builds an
 * hm6 from v0b and dn2.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocalProvider3 implements Function0 {

    public final byte kind;

    public LocalProvider3(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        switch (b) {
            case 0:
                Boolean falseVal = Boolean.FALSE;
                return falseVal;
            case 1:
                // Each of these cases ends in throw null, so no case can fall through to the next
                // one even if the helper were to return.
                ComposeKeys.throwNotProvided("LocalAutofillTree");
                throw null;
            case 2:
                ComposeKeys.throwNotProvided("LocalAutofillManager");
                throw null;
            case 3:
                ComposeKeys.throwNotProvided("LocalClipboardManager");
                throw null;
            case 4:
                ComposeKeys.throwNotProvided("LocalClipboard");
                throw null;
            case 5:
                ComposeKeys.throwNotProvided("LocalFontFamilyResolver");
                throw null;
            case 6:
                ComposeKeys.throwNotProvided("LocalGraphicsContext");
                throw null;
            case 7:
                ComposeKeys.throwNotProvided("LocalDensity");
                throw null;
            case 8:
                ComposeKeys.throwNotProvided("LocalFocusManager");
                throw null;
            case 9:
                ComposeKeys.throwNotProvided("LocalFontLoader");
                throw null;
            case 10:
                ComposeKeys.throwNotProvided("LocalHapticFeedback");
                throw null;
            case 11:
                ComposeKeys.throwNotProvided("LocalInputManager");
                throw null;
            case 12:
                ComposeKeys.throwNotProvided("LocalLayoutDirection");
                throw null;
            case 13:
                ComposeKeys.throwNotProvided("LocalProvidableLocaleList");
                throw null;
            case 14:
                // Apart from kind 0, kinds 14 and 15 are the only ones below 20 that return
                // normally; their result is null.
                return null;
            case 15:
                return null;
            case 16:
                ComposeKeys.throwNotProvided("LocalTextToolbar");
                throw null;
            case 17:
                ComposeKeys.throwNotProvided("LocalUriHandler");
                throw null;
            case 18:
                DefaultErrors.throwUnexpectedCall("Unexpected call to default provider");
                // As in the cases above, the explicit throw after the helper keeps this path from
                // ever returning a value.
                throw new KotlinNothingValueException(0);
            case 19:
                throw new IllegalStateException("Configuration is not provided");
            case 20: {
                Providers providers = Providers.INSTANCE;
                // getClass here only forces a NullPointerException if INSTANCE is null; the
                // returned class is ignored.
                providers.getClass();
                ProviderMap pm = new ProviderMap();
                Engine engine = LocalKeys.engineKey;
                LambdaDispatcher2 d20 = new LambdaDispatcher2((byte) 20);
                // Six entries are put, each a LambdaDispatcher2 whose kind, 20 through 25, follows
                // the order of the puts.
                pm.put(engine, d20);
                LoggerTag loggerTag = LoggerTag.KEY;
                LambdaDispatcher2 d21 = new LambdaDispatcher2((byte) 21);
                pm.put(loggerTag, d21);
                LambdaDispatcher2 d22 = new LambdaDispatcher2((byte) 22);
                pm.put(engine, d22);
                StringKeys localeKey = ConfigKeys.LOCALE;
                LambdaDispatcher2 d23 = new LambdaDispatcher2((byte) 23);
                pm.put(localeKey, d23);
                StringKeys key = StringKeys.KEY;
                LambdaDispatcher2 d24 = new LambdaDispatcher2((byte) 24);
                pm.put(key, d24);
                StringKeys timingKey = MetricsHelper.responseTimePlugin;
                LambdaDispatcher2 d25 = new LambdaDispatcher2((byte) 25);
                pm.put(timingKey, d25);
                FlowOwner owner = FlowOwner.DEFAULT;
                ReferenceHolder holder = new ReferenceHolder();
                ActionFunction3 af3 = new ActionFunction3((byte) 25);
                // The reference is set before configure runs, so configure sees the
                // ActionFunction3 of kind 25 when it receives the holder.
                holder.reference = af3;
                Function1 configure = pm.configure;
                // configure is read from the map after all the puts. The holder it configures is
                // then wrapped into the FlowOwner that is passed to ConfiguredProvider along with
                // the map.
                configure.invoke(holder);
                FlowOwner endpoints = new FlowOwner(holder);
                return new ConfiguredProvider(endpoints, pm, true);
            }
            case 21: {
                StringListSerializer s = StringListSerializer.INSTANCE;
                // Kinds 21, 22, 24 and 25 wrap a serializer singleton in a new KindedSerializer of
                // kind 0 on every call, so results are not shared between calls.
                return new KindedSerializer(s, (byte) 0);
            }
            case 22: {
                IntListSerializer s = IntListSerializer.INSTANCE;
                return new KindedSerializer(s, (byte) 0);
            }
            case 23: {
                ResponseType.Companion companion = ResponseType.Companion;
                // Kinds 23, 26 and 27 return whatever the companion's serializer() gives, with no
                // wrapping.
                KSerializer ser = companion.serializer();
                return ser;
            }
            case 24: {
                PrimitiveSerializers inst = PrimitiveSerializers.INSTANCE;
                return new KindedSerializer(inst, (byte) 0);
            }
            case 25: {
                PrimitiveSerializers inst = PrimitiveSerializers.INSTANCE;
                return new KindedSerializer(inst, (byte) 0);
            }
            case 26: {
                Status2.Companion companion = Status2.Companion;
                KSerializer ser = companion.serializer();
                return ser;
            }
            case 27: {
                MatchStatusDetail.Companion companion = MatchStatusDetail.Companion;
                KSerializer ser = companion.serializer();
                return ser;
            }
            case 28: {
                // Kind 28 takes ResponseType's default serializer, which is a KindedSerializer,
                // instead of the companion serializer used by kind 23.
                KindedSerializer ks = ResponseType.defaultSerializer();
                return ks;
            }
            default: {
                // Reached by any kind outside 0 to 28, negative values included.
                v0b first = v0b.INSTANCE;
                dn2 second = dn2.INSTANCE;
                hm6 serializer = new hm6(first, second);
                return serializer;
            }
        }
    }
}
