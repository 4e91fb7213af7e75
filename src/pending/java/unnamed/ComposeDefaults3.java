/*
 * Builds a default LayoutInfoSnapshot once at class load and offers two composable helpers that
 * remember a saveable CalendarRepository. Each helper asks the composer whether its inputs
 * changed. It recreates its factory function only on a change or when nothing is remembered yet,
 * then passes the factory and a saver to rememberSaveable. rememberSaveable calls the factory only
 * when no saved value can be restored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ComposeDefaults3 {
    public static final LayoutInfoSnapshot DEFAULT_PARAMS;

    static {
        MapValueHolder mapValueHolder = new MapValueHolder((byte) 0);
        DefaultValues emptyValues = DefaultValues.EMPTY;
        Config2 orientation = Config2.Vertical;
        ScopeHandle scope = FootballUiUtils2.createScope(kotlin.coroutines.g.a);
        LayoutDensity density = AppHelpers3.defaultDensity();
        long constraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
        // Most snapshot fields are zero, false or null; only the scope, density, constraints, map
        // holder, empty values and vertical orientation carry real values.
        DEFAULT_PARAMS = new LayoutInfoSnapshot(null, 0, false, 0.0F, mapValueHolder, 0.0F, false, scope, density, constraints, 0, emptyValues, 0, 0, 0, orientation, 0, 0);
    }

    public static final CalendarRepository rememberKeyedState(int i, Composer composer, int changedFlags, int defaultMask) {
        int forcedChange = 1;
        // Bit 1 of defaultMask means the caller omitted i, so i falls back to 0.
        if ((defaultMask & 1) != 0) {
            i = 0;
        }
        Object[] objArr = new Object[0];
        ListenerSpec listenerSpec = CalendarRepository.SAVER;
        // Recreate the initial value when either tracked argument changed.
        int changed = ((changedFlags & 0xe ^ 6) > 4 && ((Composer2) composer).changedInt(i) || (changedFlags & 6) == 4 ? 1 : 0)
                | (((changedFlags & 0x70 ^ 0x30) <= 32 || !((Composer2) composer).changedInt(0)) && (changedFlags & 0x30) != 32 ? 0 : forcedChange);
        Composer2 composer2 = (Composer2) composer;
        Object remembered = composer2.rememberedValue();
        // ComposeRuntime.EMPTY marks the first composition, when no factory has been remembered in
        // this slot yet.
        if (changed != 0 || remembered == ComposeRuntime.EMPTY) {
            // The factory captures the current i, so a changed index produces a repository built
            // for the new index.
            remembered = new IndexedFactory(i);
            composer2.updateRememberedValue(remembered);
        }
        return (CalendarRepository) StringResources.rememberSaveable(objArr, listenerSpec, (Function0) remembered, composer2, 0);
    }

    public static final CalendarRepository rememberBoundState(PageSource pageSource, Composer2 composer2) {
        Object[] keys = {pageSource};
        ListenerSpec createDerivedFlow = ForzaComposeUtils.createDerivedFlow(new SetterBlock((byte) 20), new SourceRestorer(pageSource, (byte) 18));
        // The composer checks must keep the same order and count on every composition, because
        // each one reads its own slot in sequence.
        boolean changed = composer2.changed(pageSource) | composer2.changedInt(0) | composer2.changedInt(0);
        Object remembered = composer2.rememberedValue();
        if (changed || remembered == ComposeRuntime.EMPTY) {
            // The factory captures pageSource; it is rebuilt only when pageSource changed or
            // nothing was remembered yet.
            remembered = new DispatchFunction(pageSource, (byte) 21);
            composer2.updateRememberedValue(remembered);
        }
        return (CalendarRepository) StringResources.rememberSaveable(keys, createDerivedFlow, (Function0) remembered, composer2, 0);
    }
}
