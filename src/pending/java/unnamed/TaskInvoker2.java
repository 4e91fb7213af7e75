/*
 * Holds the three strings and changed bits of a TicketStatusLine call. When invoked with a
 * Composer, it replays that call with a recomputed flag set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskInvoker2 implements Function2 {

    public final String dataKey;
    public final String dataType;
    public final String dataValue;
    public final short flags;

    public TaskInvoker2(String dataKey, String dataType, String dataValue, int changed) {
        this.dataKey = dataKey;
        this.dataType = dataType;
        this.dataValue = dataValue;
        // Narrowing to short keeps only the low 16 bits, so 0x10005 is stored as 5.
        this.flags = (short) changed;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        int i = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        ConversationCards.TicketStatusLine(this.dataKey, this.dataType, this.dataValue, composer, i);
        return Unit.INSTANCE;
    }
}
