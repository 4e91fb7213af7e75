/*
 * Applies a fixed setup to a ViewHolder each time it is invoked. The focusable flag sets
 * focusability and also picks the descendant-focusability value. The owner and tag are stored
 * under two view tag keys. It then launches a coroutine task built from the view, refresher,
 * config, view data and the current action, but only while jobState holds null. The returned job
 * is stored back into jobState, so later invocations keep that job and never launch a second one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AndroidViewUpdater implements Function1 {
    public final boolean focusable;
    public final CoroutineOwner owner;
    public final ComposeTag tag;
    public final ph2 scope;
    public final ViewDataHolder viewData;
    public final ViewConfig config;
    public final Refresher refresher;
    public final jq7 jobState;
    public final jq7 actionState;

    public AndroidViewUpdater(boolean focusable, CoroutineOwner owner, ComposeTag tag, ph2 scope, ViewDataHolder viewData, ViewConfig config, Refresher refresher, jq7 jobState, jq7 actionState) {
        this.focusable = focusable;
        this.owner = owner;
        this.tag = tag;
        this.scope = scope;
        this.viewData = viewData;
        this.config = config;
        this.refresher = refresher;
        this.jobState = jobState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object arg) {
        ViewHolder view = (ViewHolder) arg;
        boolean focusable = this.focusable;
        view.setFocusable(focusable);
        // The two descendant-focusability values are chosen by the same flag that set focusability
        // on the line above.
        view.setDescendantFocusability(focusable ? 131072 : 393216);
        view.setTag(2131362943, this.owner);
        view.setTag(2131362946, this.tag);
        jq7 jobState = this.jobState;
        if (((a16) jobState.getValue()) == null) {
            Function2 value = (Function2) this.actionState.getValue();
            CoroutineContext2 dispatcher = lf3.a;
            CoroutineMode context = CoroutineModes.DEFAULT;
            StartMode start = StartMode.UNDISPATCHED;
            CoroutineTask2 task = new CoroutineTask2(view, refresher, config, viewData, value, null, (byte) 0);
            jobState.setValue(CardHelper.launch(this.scope, context, start, task));
        }
        return Unit.INSTANCE;
    }

}
