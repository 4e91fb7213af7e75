/*
 * Defers one of two actions behind a no-argument function, chosen by the type byte given at
 * construction. Type 0 reports that the startup guide finished for an entry. It then looks up that
 * entry by id in the current list state and, if found, passes it to a callback. Any other type
 * reads a name, session and inset measure from three state sources when invoked and builds a
 * RemoteSubscription from them and the three stored arguments.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredBuilder implements Function0 {
    public final byte type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DeferredBuilder(Object target, Object arg1, Object arg2, Object arg3, byte type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ControllerHandle controllerHandle = ((SyncStateHolder) this.target).getControllerHandle();
                Entry entry = (Entry) this.arg1;
                long j = entry.id;
                SyncStateHolder syncStateHolder = controllerHandle.holder;
                Object obj = null;
                // The finish action is dispatched before the lookup, so it goes out even when the
                // list holds no entry with this id.
                syncStateHolder.dispatch(new StartupGuideFinishedAction(j, null, (byte) 0));
                // A linear scan in which the first entry with an equal id wins. With no match, obj
                // stays null and the callback below is skipped.
                for (Object next : (List) ((State) this.arg3).getValue()) {
                    if (((Entry) next).id == entry.id) {
                        obj = next;
                        break;
                    }
                }
                Entry entry2 = (Entry) obj;
                if (entry2 != null) {
                    ((Function1) this.arg2).invoke(entry2);
                }
                return Unit.INSTANCE;
            default:
                StateSources stateSources = (StateSources) this.target;
                String str = (String) stateSources.nameSource.getValue();
                Session session = (Session) stateSources.sessionSource.getValue();
                InsetMeasure insetMeasure = (InsetMeasure) stateSources.insetMeasureSource.getValue();
                return new RemoteSubscription((ChannelHandle) this.arg1, session, str, (Config3) this.arg2, (LayoutDirection) this.arg3, insetMeasure);
        }
    }
}
