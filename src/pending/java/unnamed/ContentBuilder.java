/*
 * Function1 that takes an me6 scope and, in a fixed order, hands it twelve lambdas. Each lambda is
 * wrapped in a yx1 with its own constant key and a true flag, then passed to me6.g0 with the same
 * null, null and 3 arguments. The lambdas capture different mixes of the stored states, the
 * callbacks, the navigator and the resources. A byte tag passed to each lambda class constructor
 * tells apart lambdas of the same class. The result is always Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBuilder implements Function1 {
    public final jwa firstState;
    public final CachedSettingsScope navigator;
    public final jwa secondState;
    public final Function2 onFirstAction;
    public final Function1 firstContent;
    public final jwa thirdState;
    public final jwa fourthState;
    public final jwa fifthState;
    public final ComposeRoot resources;
    public final Function1 onItemSelected;
    public final jwa sixthState;
    public final jwa seventhState;
    public final Function1 itemContent;
    public final jwa eighthState;
    public final Function2 onConfirm;
    public final jwa ninthState;

    /**
     * Three of the states arrive typed as jq7 but are stored in jwa fields.
     */
    public ContentBuilder(jq7 firstState, CachedSettingsScope navigator, jwa secondState, Function2 onFirstAction, Function1 firstContent, jwa thirdState, jq7 fourthState, jq7 fifthState, ComposeRoot resources, Function1 onItemSelected, jwa sixthState, jwa seventhState, Function1 itemContent, jwa eighthState, Function2 onConfirm, jwa ninthState) {
        this.firstState = firstState;
        this.navigator = navigator;
        this.secondState = secondState;
        this.onFirstAction = onFirstAction;
        this.firstContent = firstContent;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.resources = resources;
        this.onItemSelected = onItemSelected;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.itemContent = itemContent;
        this.eighthState = eighthState;
        this.onConfirm = onConfirm;
        this.ninthState = ninthState;
    }

    @Override
    public final Object invoke(Object input) {
        // The input is cast to me6 without a check, so an argument of any other type throws
        // ClassCastException.
        me6 scope = (me6) input;
        jwa state = this.firstState;
        yx1 lambda = new yx1(896584601, true, new ContentLambda1(state, (byte) 2));
        // The g0 calls run in the order written, so moving a step changes the order in which the
        // lambdas reach the scope.
        me6.g0(scope, null, null, lambda, 3);
        CachedSettingsScope scope2 = this.navigator;
        // The locals state, scope2 and fn are reused across steps, so each lambda captures
        // whatever was last assigned to them, which is not always the field the step seems to
        // concern.
        state = this.firstState;
        lambda = new yx1(958671490, true, new ContentLambda5(state, scope2, (byte) 0));
        me6.g0(scope, null, null, lambda, 3);
        state = this.secondState;
        scope2 = this.navigator;
        Function2 fn = this.onFirstAction;
        Function1 fn2 = this.firstContent;
        lambda = new yx1(-1217244831, true, new ComposeLambda2(state, scope2, fn, fn2, (byte) 7));
        me6.g0(scope, null, null, lambda, 3);
        state = this.thirdState;
        jwa innerState = this.fourthState;
        // This step pairs thirdState and fourthState with scope2 (still the navigator) and fn
        // (still onFirstAction), both carried over from the step before.
        lambda = new yx1(901806144, true, new ComposeLambda2(state, scope2, fn, innerState, (byte) 8));
        me6.g0(scope, null, null, lambda, 3);
        innerState = this.fifthState;
        ComposeRoot resources = this.resources;
        lambda = new yx1(-1274110177, true, new SwitchedLambda(innerState, resources, (byte) 22));
        me6.g0(scope, null, null, lambda, 3);
        // From here on state stays firstState and scope2 stays the navigator to the end, so the
        // later ContentLambda1, ComposeSwitchLambda and ContentLambda5 steps capture them too.
        state = this.firstState;
        scope2 = this.navigator;
        Function1 fn3 = this.onItemSelected;
        lambda = new yx1(844940798, true, new ComposeSwitchLambda(state, scope2, fn3, (byte) 3));
        me6.g0(scope, null, null, lambda, 3);
        jwa state2 = this.sixthState;
        lambda = new yx1(-1330975523, true, new ContentLambda1(state2, (byte) 0));
        me6.g0(scope, null, null, lambda, 3);
        lambda = new yx1(788075452, true, new ContentLambda1(state, (byte) 1));
        me6.g0(scope, null, null, lambda, 3);
        // Captures seventhState, firstState (through state) and itemContent.
        lambda = new yx1(-1387840869, true, new ComposeSwitchLambda(this.seventhState, state, this.itemContent, (byte) 4));
        me6.g0(scope, null, null, lambda, 3);
        lambda = new yx1(731210106, true, new ContentLambda5(state, scope2, (byte) 1));
        me6.g0(scope, null, null, lambda, 3);
        Function2 onConfirm = this.onConfirm;
        // onConfirm is shared by this step and the last one, and secondState appears again here
        // beside eighthState.
        lambda = new yx1(-188785920, true, new ComposeSwitchLambda(this.eighthState, onConfirm, this.secondState, (byte) 5));
        me6.g0(scope, null, null, lambda, 3);
        lambda = new yx1(1930265055, true, new SwitchedLambda(this.ninthState, onConfirm, (byte) 21));
        me6.g0(scope, null, null, lambda, 3);
        return Unit.INSTANCE;
    }
}
