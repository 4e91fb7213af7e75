/*
 * Produces a value chosen by kind each time invoke runs, mostly serializers: list serializers over
 * element types, companion serializers of enums and models, a key-value map serializer and a few
 * plain values. Cases that call new build a fresh object per call, while the others return shared
 * instances or companion results. Kinds with no case return null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {

    public final byte kind;

    @Override
    public final Object invoke() {
        // Several kinds build equal-looking results: 0, 1, 2 and 9 all give an ItemSerializer
        // list; 6 and 15 give an EntrySerializer list; 10 and 13 give a string list; 8 and 19 give
        // a VariantSerializer; and 11 and 20 give the Status2 companion serializer.
        switch (kind) {
            default:
                return null;
            case 28:
                // Registers RegisteredModel with a SwitchFunction of kind 18 and returns the built
                // module rather than the builder.
                ModuleBuilder module =
                        new ModuleBuilder((byte) 1);
                SwitchFunction adapter = new SwitchFunction((byte) 18);
                module.register(ClassReferences.of(RegisteredModel.class), adapter);
                return module.build();
            case 27:
                return new ModuleHolder();
            case 26:
                return new ElementListSerializer(NodeSerializer.INSTANCE, (byte) 0);
            case 25:
                return DisplayMode.create();
            // Kinds 24, 23 and 22 return plain values instead of serializers:
            // DefaultEntry.INSTANCE, Boolean.FALSE and the boxed number of TabKind entries.
            case 24:
                return DefaultEntry.INSTANCE;
            case 23:
                return Boolean.FALSE;
            case 22:
                return TabKind.getEntries().size();
            case 21:
                return new ElementListSerializer(ValueSerializer.INSTANCE, (byte) 0);
            case 20:
                return Status2.Companion.serializer();
            case 19:
                return new VariantSerializer((byte) 0);
            case 18:
                return TableRow.Companion.serializer();
            case 17:
                // Kind 17 differs from 10 and 13 only in the byte passed to ElementListSerializer,
                // 1 instead of 0.
                return new ElementListSerializer(StringSerializer.instance, (byte) 1);
            case 16:
                return new KeyValueMapSerializer(StringSerializer.instance, MapValueSerializer.INSTANCE);
            case 15:
                return new ElementListSerializer(EntrySerializer.INSTANCE, (byte) 0);
            case 14:
                return new ElementListSerializer(DetailSerializer.INSTANCE, (byte) 0);
            case 13:
                return new ElementListSerializer(StringSerializer.instance, (byte) 0);
            case 12:
                return MatchPeriod.Companion.serializer();
            case 11:
                return Status2.Companion.serializer();
            case 10:
                return new ElementListSerializer(StringSerializer.instance, (byte) 0);
            case 9:
                return new ElementListSerializer(ItemSerializer.INSTANCE, (byte) 0);
            case 8:
                return new VariantSerializer((byte) 0);
            case 7:
                return new ElementListSerializer(RecordSerializer.INSTANCE, (byte) 0);
            case 6:
                return new ElementListSerializer(EntrySerializer.INSTANCE, (byte) 0);
            case 5:
                return MatchSummary.Companion.serializer();
            case 4:
                return MatchPeriod.createSerializer();
            case 3:
                return Status2.createSerializer();
            case 2:
                return new ElementListSerializer(ItemSerializer.INSTANCE, (byte) 0);
            case 1:
                return new ElementListSerializer(ItemSerializer.INSTANCE, (byte) 0);
            case 0:
                return new ElementListSerializer(ItemSerializer.INSTANCE, (byte) 0);
        }
    }

    public LazyFactory(SourceConfig sourceConfig) {
        // 29 has no case, so invoke() returns null for this instance.
        kind = 29;
    }

    /**
     * kind is stored as given; a value with no case makes invoke return null.
     */
    public LazyFactory(byte kind) {
        this.kind = kind;
    }
}
