/*
 * Property reference over MutablePropertyRef whose kind byte, fixed at construction, picks the
 * field that get reads and set writes. Kinds 0 to 10 address Integer fields on IntValueGroup,
 * IntValueSet or IntValueTriple receivers. Kinds 11 to 17 go through getValue and setValue of
 * holders inside a CallbackHolder. Kind 18 and every unlisted kind treat the receiver itself as a
 * jq7. get and set share the same kind-to-field table, so a value written under a kind is read
 * back under that kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PropertyAccessor extends MutablePropertyRef {
    public final byte kind;

    public PropertyAccessor(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // The receiver is cast by kind with no check, so a kind that does not match the receiver's
        // class throws ClassCastException; for example, kind 3 on an IntValueGroup fails.
        switch (this.kind) {
            // Kinds 0 and 1 both read primary, so accessors that differ only in these kinds see
            // the same field.
            case 0:
                return ((IntValueGroup) this.receiver).primary;
            case 1:
                return ((IntValueGroup) this.receiver).primary;
            case 2:
                return ((IntValueGroup) this.receiver).secondary;
            case 3:
                return ((IntValueSet) this.receiver).first;
            case 4:
                return ((IntValueSet) this.receiver).second;
            case 5:
                return ((IntValueSet) this.receiver).third;
            // Kind 6 reads one level down, through nested, so nested must be non-null.
            case 6:
                return ((IntValueGroup) this.receiver).nested.primary;
            case 7:
                return ((IntValueTriple) this.receiver).first;
            case 8:
                return ((IntValueTriple) this.receiver).second;
            case 9:
                return ((IntValueTriple) this.receiver).third;
            case 10:
                return ((IntValueSet) this.receiver).fourth;
            // Kinds 11 to 17 read the holder's current value and cast it to Function1, ColorValue
            // or Function0, so a holder holding another type throws ClassCastException here.
            case 11:
                return (Function1) ((CallbackHolder) this.receiver).thirdHandler.getValue();
            case 12:
                return (Function1) ((CallbackHolder) this.receiver).fourthHandler.getValue();
            case 13:
                return (ColorValue) ((CallbackHolder) this.receiver).valueState.getValue();
            case 14:
                return (Function1) ((CallbackHolder) this.receiver).firstHandler.getValue();
            case 15:
                return (Function1) ((CallbackHolder) this.receiver).secondHandler.getValue();
            case 16:
                return (Function0) ((CallbackHolder) this.receiver).firstAction.getValue();
            case 17:
                return (Function0) ((CallbackHolder) this.receiver).secondAction.getValue();
            // Kind 18 and any unlisted kind do the same thing: they read getValue from the
            // receiver cast to jq7.
            case 18:
                return ((jq7) this.receiver).getValue();
            default:
                return ((jq7) this.receiver).getValue();
        }
    }

    @Override
    public final void set(Object value) {
        // For kinds 0 to 17 the value is cast to the target's type before it is stored, so a value
        // of the wrong type throws ClassCastException and nothing is written.
        switch (this.kind) {
            case 0:
                ((IntValueGroup) this.receiver).primary = (Integer) value;
                return;
            case 1:
                ((IntValueGroup) this.receiver).primary = (Integer) value;
                return;
            case 2:
                ((IntValueGroup) this.receiver).secondary = (Integer) value;
                return;
            case 3:
                ((IntValueSet) this.receiver).first = (Integer) value;
                return;
            case 4:
                ((IntValueSet) this.receiver).second = (Integer) value;
                return;
            case 5:
                ((IntValueSet) this.receiver).third = (Integer) value;
                return;
            // Writes into the inner object reached through nested, the same place kind 6 in get
            // reads.
            case 6:
                IntValueGroup receiver2 = (IntValueGroup) this.receiver;
                Integer v = (Integer) value;
                receiver2.nested.primary = v;
                return;
            case 7:
                ((IntValueTriple) this.receiver).first = (Integer) value;
                return;
            case 8:
                ((IntValueTriple) this.receiver).second = (Integer) value;
                return;
            case 9:
                ((IntValueTriple) this.receiver).third = (Integer) value;
                return;
            case 10:
                ((IntValueSet) this.receiver).fourth = (Integer) value;
                return;
            // Holder-backed kinds replace the value inside the holder through setValue; the
            // CallbackHolder field keeps pointing at the same holder.
            case 11:
                CallbackHolder receiver4 = (CallbackHolder) this.receiver;
                Function1 fn = (Function1) value;
                receiver4.thirdHandler.setValue(fn);
                return;
            case 12:
                CallbackHolder receiver3 = (CallbackHolder) this.receiver;
                Function1 fn2 = (Function1) value;
                receiver3.fourthHandler.setValue(fn2);
                return;
            case 13:
                CallbackHolder stateHolder = (CallbackHolder) this.receiver;
                ColorValue color = (ColorValue) value;
                stateHolder.valueState.setValue(color);
                return;
            case 14:
                CallbackHolder receiver5 = (CallbackHolder) this.receiver;
                Function1 fn3 = (Function1) value;
                receiver5.firstHandler.setValue(fn3);
                return;
            case 15:
                CallbackHolder receiver6 = (CallbackHolder) this.receiver;
                Function1 fn4 = (Function1) value;
                receiver6.secondHandler.setValue(fn4);
                return;
            case 16:
                CallbackHolder receiver7 = (CallbackHolder) this.receiver;
                Function0 fn5 = (Function0) value;
                receiver7.firstAction.setValue(fn5);
                return;
            case 17:
                CallbackHolder receiver = (CallbackHolder) this.receiver;
                Function0 task = (Function0) value;
                receiver.secondAction.setValue(task);
                return;
            // As in the default case, the value goes to the receiver's setValue without any cast.
            case 18:
                ((jq7) this.receiver).setValue(value);
                return;
            default:
                ((jq7) this.receiver).setValue(value);
                return;
        }
    }
}
