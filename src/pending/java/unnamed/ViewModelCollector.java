/*
 * Suspend lambda whose tag picks one of three jobs for a ScreenViewModel. Tag 0 stores a
 * PrimaryState into the primary engine's holder, and tag 1 stores a SecondaryState into the
 * secondary engine's holder. Any other tag takes a CoroutineScope2 and launches three
 * ObserveCoroutine jobs, tagged 0 to 2, in it. create copies the tag and view model into a new
 * instance that holds the argument, and invoke runs that copy at once with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelCollector extends SuspendLambda3 implements Function2 {
    public Object result;
    public final byte tag;
    public final ScreenViewModel viewModel;

    public ViewModelCollector(byte tag, ScreenViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.tag = tag;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch(tag) {
            case 0:
                ViewModelCollector viewModelCollector = new ViewModelCollector((byte) 0, this.viewModel, continuation);
                viewModelCollector.result = obj;
                return viewModelCollector;
            case 1:
                ViewModelCollector viewModelCollector2 = new ViewModelCollector((byte) 1, this.viewModel, continuation);
                viewModelCollector2.result = obj;
                return viewModelCollector2;
            default:
                ViewModelCollector viewModelCollector3 = new ViewModelCollector((byte) 2, this.viewModel, continuation);
                viewModelCollector3.result = obj;
                return viewModelCollector3;
        }
    }

    /**
     * Each call runs on a new instance from create, so separate invocations never share a stored
     * argument.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(tag) {
            case 0:
                return ((ViewModelCollector) this.create((PrimaryState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ViewModelCollector) this.create((SecondaryState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ViewModelCollector) this.create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(tag) {
            case 0:
                 // The value read back is the argument that create stored in this copy.
                 PrimaryState primaryState = (PrimaryState) result;
                 AppHelpers2.throwIfFailed(param);
                 Engine engine = viewModel.primaryEngine;
                 ((LazyHolder) engine.holder).setValue(primaryState);
                 return Unit.INSTANCE;
            case 1:
                 SecondaryState secondaryState = (SecondaryState) result;
                 AppHelpers2.throwIfFailed(param);
                 Engine engine2 = viewModel.secondaryEngine;
                 ((LazyHolder) engine2.holder).setValue(secondaryState);
                 return Unit.INSTANCE;
            default:
                 CoroutineScope2 coroutineScope2 = (CoroutineScope2) result;
                 AppHelpers2.throwIfFailed(param);
                 // Launches the three observers in the same scope, one after another, and returns
                 // Unit right after the third launch call.
                 CoroutineLauncher2.launch(coroutineScope2, null, null, new ObserveCoroutine((byte) 0, viewModel, null), 3);
                 CoroutineLauncher2.launch(coroutineScope2, null, null, new ObserveCoroutine((byte) 1, viewModel, null), 3);
                 CoroutineLauncher2.launch(coroutineScope2, null, null, new ObserveCoroutine((byte) 2, viewModel, null), 3);
                 return Unit.INSTANCE;
        }
    }

}
