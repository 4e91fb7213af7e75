/*
 * Supplies one shared default GridLayoutSnapshot, built once at class load, plus a helper. The
 * helper remembers a grid-state factory keyed on a start index and passes it to rememberSaveable
 * with GridHolder.SAVER.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ComposeDefaults2 {
    public static final GridLayoutSnapshot defaults;

    static {
        StaticMapSource mapSource = new StaticMapSource((byte) 0);
        DefaultValues emptyValues = DefaultValues.EMPTY;
        Config2 orientation = Config2.Vertical;
        SizeValue size = AppHelpers3.defaultSize();
        CoroutineScopeHandle scope = FootballUiUtils2.createDefaultScope(kotlin.coroutines.g.a);
        defaults = new GridLayoutSnapshot(
                null,
                0,
                false,
                0.0f,
                mapSource,
                0.0f,
                false,
                scope,
                size,
                0,
                new GridLambda((byte) 4),
                new GridLambda((byte) 5),
                0,
                emptyValues,
                0,
                0,
                0,
                orientation,
                0,
                0
        );
    }

    public static GridHolder rememberIndexed(int firstIndex, int defaultMask, ComposerApi comp) {
        // Bit 0 of defaultMask replaces firstIndex with 0: (7, 1) keys on 0, while (7, 0) keys on
        // 7.
        int changedValue = (defaultMask & 1) != 0 ? 0 : firstIndex;
        Object[] params = new Object[0];
        ListenerSpec holder = GridHolder.SAVER;
        // The non-short-circuit | makes both changedInt calls run every time.
        boolean changed = ((Composer2) comp).changedInt(changedValue) | ((Composer2) comp).changedInt(0);
        Composer2 c = (Composer2) comp;

        Object result = c.rememberedValue();
        // A new GridStateFactory is stored only when the key changed or nothing is remembered yet;
        // otherwise the earlier one is reused.
        if (changed || result == ComposeRuntime.EMPTY) {
            result = new GridStateFactory(changedValue);
            c.updateRememberedValue(result);
        }

        return (GridHolder) StringResources.rememberSaveable(params, holder, (Function0) result, c, 0);
    }

}
