/*
 * Holds every argument of one MiscUtils.renderStandingsTable call so that call can be replayed
 * later with a Composer. invoke casts its first argument to Composer, derives fresh changed flags
 * from the stored bits and passes the other stored values through unchanged, then returns Unit.
 * The fields are final, so each replay uses the same captured values.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigurableContentInvoker implements Function2 {
    public final LazyItemScope owner;

    public final Tournament2 state;

    public final Modifier2 scope;

    public final Set flags;

    public final ContentHolder holder;

    public final Function1 onChange;

    public final Function1 onDispose;

    public final Function0 content;

    public final int changedBits;

    public final byte defaultBits;

    public ConfigurableContentInvoker(final LazyItemScope owner, final Tournament2 state, final Modifier2 scope, final Set flags, final ContentHolder holder, final Function1 onChange, final Function1 onDispose, final Function0 content, final int changedBits, final int defaultBits) {
        this.owner = owner;
        this.state = state;
        this.scope = scope;
        this.flags = flags;
        this.holder = holder;
        this.onChange = onChange;
        this.onDispose = onDispose;
        this.content = content;
        this.changedBits = changedBits;
        // Narrowed to a byte, so only the low eight bits survive; an argument of 0x1FF is stored
        // as 0xFF, which reads back as -1.
        this.defaultBits = (byte)defaultBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        ((Integer)changed).intValue();
        // Bit 1 is forced on before updateChangedFlags transforms the stored bits, so a stored 6
        // is passed in as 7.
        final int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedBits | 1);
        final byte defaultBits = this.defaultBits;
        final LazyItemScope owner = this.owner;
        final Tournament2 state = this.state;
        final Modifier2 scope = this.scope;
        final Set flags = this.flags;
        final ContentHolder holder = this.holder;
        final Function1 onChange = this.onChange;
        final Function1 onDispose = this.onDispose;
        final Function0 content = this.content;
        final Composer composer = (Composer)composerArg;
        MiscUtils.renderStandingsTable(owner, state, scope, flags, holder, onChange, onDispose, content, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
