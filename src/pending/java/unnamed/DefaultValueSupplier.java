/*
 * Returns a fixed kind of default value, picked by the kind byte given at construction, each time
 * invoke runs. Several kinds return Unit. Others give a new random UUID, a serial descriptor for
 * kotlinx.datetime.MonthBased, state created with false, an entry count, list serializers, a
 * first-page insert event, a shared dispatcher, null or a new holder. Branches that call a
 * constructor make a new object on every invoke.
 */
package unnamed;

import com.zenromex.notifications.NotificationService;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DefaultValueSupplier implements Function0 {
    /**
     * Chooses the branch of invoke and never changes, so one supplier always yields the same kind
     * of value.
     */
    public final byte kind;

    public DefaultValueSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        // Returned by case 8, and assigned only when the serial name passes the blank check.
        ClassDescriptor descriptor = null;
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Makes a new random UUID on each call rather than caching one.
                return UUID.randomUUID();
            case 8: {
                FieldDescriptor[] typeParameters = new FieldDescriptor[0];
                // The literal name is not blank, so this branch always builds the descriptor. The
                // check enforces the rule that serial names must not be blank.
                if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.MonthBased");
                    EmptyListHolder noAnnotations = EmptyListHolder.INSTANCE;
                    IntFieldSerializer intSerializer = IntFieldSerializer.INSTANCE;
                    // Declares one element named months, using the int serializer's descriptor and
                    // no annotations. The false argument is kotlinx.serialization's isOptional
                    // flag, so the element is required.
                    builder.element("months", IntFieldSerializer.descriptor, noAnnotations, false);
                    // The element count is read from the builder after the element is added, so it
                    // is 1 here. The type parameter list is empty.
                    descriptor = new ClassDescriptor("kotlinx.datetime.MonthBased", DescriptorKind.CLASS, builder.elementNames.size(), ArrayUtils.toList(typeParameters), builder);
                } else {
                    Checks.illegalArgument("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 9:
                return StateFactory.create(Boolean.FALSE);
            case 10:
                // Gives the number of OptionKind entries, boxed to an Integer.
                return OptionKind.getEntries().size();
            case 11: {
                EmptyValue empty = EmptyValue.INSTANCE;
                // Both halves of the pair are the same EmptyValue instance.
                return new DefaultPair(empty, empty);
            }
            case 12: {
                int counter = NotificationService.counter;
                return new NotificationHandler();
            }
            case 13:
                // Cases 13 and 15 build the same list serializer with flag 1. Cases 18 and 25 to
                // 27 pass 0.
                return new CollectionSerializer(NamedItemSerializer.INSTANCE, (byte) 1);
            case 14:
                return Unit.INSTANCE;
            case 15:
                return new CollectionSerializer(NamedItemSerializer.INSTANCE, (byte) 1);
            case 16:
                return SavedItem.Companion.serializer();
            case 17:
                return EntityType.Companion.serializer();
            case 18:
                return new CollectionSerializer(EntrySerializer.INSTANCE, (byte) 0);
            case 19: {
                // The single starting page is built from 0 and the shared empty list.
                List pages = ListUtils.singletonListOf(new PageChunk(0, EmptyListHolder.INSTANCE));
                LoadStatus loadStates = LoadStatus.DEFAULT;
                // These getClass calls are null checks on pages and loadStates before they reach
                // the event.
                pages.getClass();
                loadStates.getClass();
                // Describes a REFRESH insertion of that one page with the default load states.
                return new PageInsertEvent(LoadKind.REFRESH, pages, 0, 0, loadStates, null);
            }
            case 20:
                return StateFactory.create(Boolean.FALSE);
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23: {
                TaskDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                return BlockingDispatcher.shared;
            }
            case 24:
                // Kind 24 supplies null, so callers must accept a null default.
                return null;
            case 25:
                return new CollectionSerializer(RecordSerializer.INSTANCE, (byte) 0);
            case 26:
                return new CollectionSerializer(ValueSerializer.INSTANCE, (byte) 0);
            case 27:
                return new CollectionSerializer(ElementSerializer.INSTANCE, (byte) 0);
            case 28:
                return new DefaultHolder();
            // Any kind above 28, and any negative byte, lands here and gets a new DefaultHolder,
            // just as kind 28 does.
            default:
                return new DefaultHolder();
        }
    }
}
