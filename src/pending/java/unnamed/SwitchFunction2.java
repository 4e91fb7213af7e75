/*
 * One Function1 class whose behavior is chosen by its byte kind, with a shared instance for each
 * kind from 0 to 21. Depending on the kind it returns a fixed duration, Unit, null, an event type
 * test, an ad format's readable name, a hash, or a copied timing config. Kind 21 and any other
 * value fall to the default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction2 implements Function1 {
    public static final SwitchFunction2 KIND_0 = new SwitchFunction2((byte) 0);
    public static final SwitchFunction2 KIND_1 = new SwitchFunction2((byte) 1);
    public static final SwitchFunction2 KIND_2 = new SwitchFunction2((byte) 2);
    public static final SwitchFunction2 KIND_3 = new SwitchFunction2((byte) 3);
    public static final SwitchFunction2 KIND_4 = new SwitchFunction2((byte) 4);
    public static final SwitchFunction2 KIND_5 = new SwitchFunction2((byte) 5);
    public static final SwitchFunction2 KIND_6 = new SwitchFunction2((byte) 6);
    public static final SwitchFunction2 KIND_7 = new SwitchFunction2((byte) 7);
    public static final SwitchFunction2 KIND_8 = new SwitchFunction2((byte) 8);
    public static final SwitchFunction2 KIND_9 = new SwitchFunction2((byte) 9);
    public static final SwitchFunction2 KIND_10 = new SwitchFunction2((byte) 10);
    public static final SwitchFunction2 KIND_11 = new SwitchFunction2((byte) 11);
    public static final SwitchFunction2 KIND_12 = new SwitchFunction2((byte) 12);
    public static final SwitchFunction2 KIND_13 = new SwitchFunction2((byte) 13);
    public static final SwitchFunction2 KIND_14 = new SwitchFunction2((byte) 14);
    public static final SwitchFunction2 KIND_15 = new SwitchFunction2((byte) 15);
    public static final SwitchFunction2 KIND_16 = new SwitchFunction2((byte) 16);
    public static final SwitchFunction2 KIND_17 = new SwitchFunction2((byte) 17);
    public static final SwitchFunction2 KIND_18 = new SwitchFunction2((byte) 18);
    public static final SwitchFunction2 KIND_19 = new SwitchFunction2((byte) 19);
    public static final SwitchFunction2 KIND_20 = new SwitchFunction2((byte) 20);
    public static final SwitchFunction2 KIND_21 = new SwitchFunction2((byte) 21);
    public final byte kind;

    public SwitchFunction2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case either ignores obj or casts it to the type that kind expects, so an argument
        // of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                TimingConfig cfg = (TimingConfig) obj;
                // Returns a copy of the config made through copy$default, passing
                // DefaultTimingValue in place of one timing argument.
                return TimingConfig.copy$default(cfg, false, false, null, null, null, null, false, false, false, null, null,
                        DefaultTimingValue.INSTANCE, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, false, 8384511);
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Durations by kind: 2 gives two minutes; 3, 11 and 12 give five; 4, 5 and 19 give
                // one minute; 17 gives one hour; 20 gives the Duration2 preset; the default gives
                // five minutes.
                return new Duration2(CoreUtils.toDuration(2, DurationUnitKind.MINUTES));
            case 3:
                return new Duration2(CoreUtils.toDuration(5, DurationUnitKind.MINUTES));
            case 4:
                return new Duration2(CoreUtils.toDuration(1, DurationUnitKind.MINUTES));
            case 5:
                return new Duration2(CoreUtils.toDuration(1, DurationUnitKind.MINUTES));
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                ((Number) obj).intValue();
                return null;
            case 9:
                ((Number) obj).intValue();
                return null;
            case 10:
                ((Number) obj).intValue();
                return null;
            case 11:
                return new Duration2(CoreUtils.toDuration(5, DurationUnitKind.MINUTES));
            case 12:
                return new Duration2(CoreUtils.toDuration(5, DurationUnitKind.MINUTES));
            case 13:
                // Kinds 13 and 15 both test for ScoreEvent, and kind 14 tests for ClickEvent. A
                // null obj gives false in all three, since instanceof on null is false.
                return (SwitchEvent) obj instanceof ScoreEvent;
            case 14:
                return Boolean.valueOf((SwitchEvent) obj instanceof ClickEvent);
            case 15:
                SwitchEvent it3 = (SwitchEvent) obj;
                return it3 instanceof ScoreEvent;
            case 16:
                AdFormat adFormat = (AdFormat) obj;
                return adFormat.humanReadable();
            case 17:
                return new Duration2(CoreUtils.toDuration(1, DurationUnitKind.HOURS));
            case 18:
                ValueHolder holder = (ValueHolder) obj;
                // Returns the hash of the held value; if getValue returns null this throws
                // NullPointerException.
                return holder.getValue().hashCode();
            case 19:
                return new Duration2(CoreUtils.toDuration(1, DurationUnitKind.MINUTES));
            case 20:
                return new Duration2(Duration2.PRESET_VALUE);
            default:
                // Kind 21 reaches this branch, since it is the only declared instance without its
                // own case.
                return new Duration2(CoreUtils.toDuration(5, DurationUnitKind.MINUTES));
        }
    }
}
