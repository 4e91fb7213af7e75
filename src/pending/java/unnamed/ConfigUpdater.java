/*
 * Applies one boolean to one kind of state object, picked by mode, and returns the updated object.
 * Modes 0 to 3 and 5 to 9 expect an AdsSettings and return AdsSettings.copy with the flag, or a
 * rebuilt Betting, in a single argument position. Mode 4 expects a CouponPlayRecord and mode 10 a
 * nullable WidgetEntry. Any other mode treats the input as an AnimationEvent, updates it through
 * AnimationHelper and returns Unit. A wrong input type for the mode fails at the cast with
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigUpdater implements Function1 {
    public final byte mode;
    public final boolean flag;

    /**
     * mode is fixed per instance, so one instance always applies the same change.
     */
    public ConfigUpdater(byte mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object it) {
        byte mode = this.mode;
        WidgetEntry emptyEntry = null;
        boolean flag = this.flag;
        switch (mode) {
            case 0: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                // Each AdsSettings mask here is 8388607 (23 one-bits) with exactly one bit
                // cleared. The cleared bit sits one position above the argument that carries the
                // new value: here flag is argument 0 and 8388605 clears bit 1.
                return AdsSettings.copy(settings, flag, false, null, null, null, null, false, false, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, false, 8388605);
            }
            case 1: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                // This follows the mode 0 pattern: flag moves to argument 1 and 8388603 clears bit
                // 2.
                return AdsSettings.copy(settings, false, flag, null, null, null, null, false, false, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, false, 8388603);
            }
            case 2: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                // Rebuilds the Betting from the current one, keeping code, enabled and timestamp
                // and passing flag as the fourth constructor argument. A null code or timestamp
                // throws NullPointerException at the getClass checks.
                Betting current = settings.betting;
                String code = current.code;
                boolean enabled = current.enabled;
                Instant2 timestamp = current.timestamp;
                code.getClass();
                timestamp.getClass();
                Betting betting = new Betting(code, enabled, timestamp, flag);
                // The new Betting is argument 9, which matches bit 10 being cleared in 8387583.
                return AdsSettings.copy(settings, false, false, null, null, null, null, false, false, false, betting, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, false, 8387583);
            }
            case 3: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                String code = settings.bettingCode;
                // Unlike mode 2, this does not reuse the stored Betting. It starts a fresh one
                // from bettingCode, with flag as the second argument and the current time from the
                // system time source.
                Instant2 now = TimeSourceProvider.system.now();
                int mask = 8;
                Betting betting = new Betting(code, flag, now, mask);
                return AdsSettings.copy(settings, false, false, null, null, null, null, false, false, false, betting, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, false, 8387583);
            }
            case 4: {
                CouponPlayRecord record = (CouponPlayRecord)it;
                record.getClass();
                return CouponPlayRecord.copy(record, null, flag, null, 55);
            }
            case 5: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                // flag is argument 21 here, and 4194303 clears bit 22.
                return AdsSettings.copy(settings, false, false, null, null, null, null, false, false, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, this.flag, 4194303);
            }
            case 6: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                return AdsSettings.copy(settings, false, false, null, null, null, null, false, false, this.flag, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, false, 8388095);
            }
            case 7: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                return AdsSettings.copy(settings, false, false, null, null, null, null, false, false, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, this.flag, false, false, 7340031);
            }
            case 8: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                return AdsSettings.copy(settings, false, false, null, null, null, null, false, false, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, this.flag, false, 6291455);
            }
            case 9: {
                AdsSettings settings = (AdsSettings)it;
                settings.getClass();
                return AdsSettings.copy(settings, false, false, null, null, null, null, false, this.flag, false, null, null, null, 0L, 0L, 0L, 0L, 0L, 0L, 0.0F, false, false, false, 8388351);
            }
            case 10: {
                WidgetEntry entry = (WidgetEntry)it;
                // A null entry yields null rather than an exception; otherwise flag is passed as
                // argument 6, after six nulls.
                return entry != null ? WidgetEntry.copy(entry, null, null, null, null, null, null, this.flag, 127) : emptyEntry;
            }
            default: {
                // Reached for every mode outside 0 to 10, including negative byte values.
                AnimationEvent event = (AnimationEvent)it;
                AnimationHelper.update(event, flag);
                return Unit.INSTANCE;
            }
        }
    }
}
