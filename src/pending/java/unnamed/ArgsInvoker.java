/*
 * Captures every argument of one FootballUiUtils.TextFieldLayout call so that the same call can be
 * replayed later with a new Composer. invoke receives the composer and an Integer, and it reads
 * nothing from the Integer beyond its cast. It builds the two flag values from the stored ints and
 * calls TextFieldLayout with the stored fields in constructor order. The result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArgsInvoker implements Function2 {
    public final Function2 handlerA;
    public final Function2 handlerB;
    public final ThreeArgFunction scope;
    public final Function2 handlerD;
    public final Function2 handlerE;
    public final Function2 handlerF;
    public final Function2 handlerG;
    public final boolean enabled;
    public final LayoutOptions options;
    public final FloatProvider2 listener;
    public final ComposableContent dispatcher;
    public final Function2 callback;
    public final InsetMeasure controller;
    /**
     * Holds the flag word that invoke turns into the changed argument. Nothing here uses it as a
     * width.
     */
    public final int minWidth;
    /**
     * Holds the flag word that goes through updateChanged unaltered and becomes the last
     * TextFieldLayout argument.
     */
    public final int minHeight;

    public ArgsInvoker(Function2 handlerA,
                Function2 handlerB,
                ThreeArgFunction scope,
                Function2 handlerD,
                Function2 handlerE,
                Function2 handlerF,
                Function2 handlerG,
                boolean enabled,
                LayoutOptions options,
                FloatProvider2 listener,
                ComposableContent dispatcher,
                Function2 callback,
                InsetMeasure controller,
                int minWidth,
                int minHeight) {
        this.handlerA = handlerA;
        this.handlerB = handlerB;
        this.scope = scope;
        this.handlerD = handlerD;
        this.handlerE = handlerE;
        this.handlerF = handlerF;
        this.handlerG = handlerG;
        this.enabled = enabled;
        this.options = options;
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.controller = controller;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Bit 0 is forced on before updateChanged, so a stored 6 becomes 7 and a stored 7 stays 7.
        int changed = ComposeFlags.updateChanged(this.minWidth | 1);
        int changedDefault = ComposeFlags.updateChanged(this.minHeight);
        FootballUiUtils.TextFieldLayout(this.handlerA, this.handlerB, this.scope, this.handlerD, this.handlerE, this.handlerF, this.handlerG, this.enabled, this.options, this.listener, this.dispatcher, this.callback, this.controller, composer, changed, changedDefault);
        return Unit.INSTANCE;
    }
}
