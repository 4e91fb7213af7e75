/*
 * Captures every argument of FilterRow so that invoke can call FilterSheetComposables.FilterRow
 * again. Invoke passes the composer it receives and the adjusted changed flags. The second
 * argument of invoke is ignored, and invoke always returns Unit. All captured fields are final, so
 * every call repeats the same arguments.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdateLambda implements Function2 {
    public final int position;
    public final FilterListState listState;
    public final MediaFilterType type;
    public final Set selectedFilters;
    public final Function1 onSelect;
    public final FilterSelection tempSelectedFilters;
    public final boolean resetScrollTrigger;
    public final Function0 onSaveResults;
    public final ChipContent chip;
    /**
     * Flag bits from the original call. Invoke sets bit 0 on them before passing them on.
     */
    public final int changed;
    /**
     * Stored as a short, so the constructor keeps only the low 16 bits of the int. For example,
     * 0x10001 becomes 1. The value is widened back when passed to FilterRow.
     */
    public final short defaults;

    public RecomposeUpdateLambda(
        int position,
        FilterListState listState,
        MediaFilterType type,
        Set selectedFilters,
        Function1 onSelect,
        FilterSelection tempSelectedFilters,
        boolean resetScrollTrigger,
        Function0 onSaveResults,
        ChipContent chip,
        int changed,
        int defaults
    ) {
        this.position = position;
        this.listState = listState;
        this.type = type;
        this.selectedFilters = selectedFilters;
        this.onSelect = onSelect;
        this.tempSelectedFilters = tempSelectedFilters;
        this.resetScrollTrigger = resetScrollTrigger;
        this.onSaveResults = onSaveResults;
        this.chip = chip;
        this.changed = changed;
        this.defaults = (short) defaults;
    }

    // Re-runs the composable with its captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, as the composer. The cast throws ClassCastException if
        // it is not a Composer.
        Composer composer = (Composer) obj;
        // Bit 0 is always set before updateChangedFlags. For example, changed 0 goes in as 1 and
        // changed 6 goes in as 7.
        final int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        FilterSheetComposables.FilterRow(
            this.position,
            this.listState,
            this.type,
            this.selectedFilters,
            this.onSelect,
            this.tempSelectedFilters,
            this.resetScrollTrigger,
            this.onSaveResults,
            this.chip,
            composer,
            changedFlags,
            this.defaults);
        return Unit.INSTANCE;
    }
}
