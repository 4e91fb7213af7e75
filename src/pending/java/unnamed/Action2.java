/*
 * A zero-argument Kotlin function object: invoking it calls navigateBack on the held Scope and
 * returns Unit. The kind byte is stored, but every switch on it has only a default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Action2 extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    public final Scope controller;

    public Action2(Scope scope, byte kind) {
        super(0, AppUtilsKt.class, "onBack", "App$onBack(Landroidx/navigation/NavHostController;)V", 0);
        this.kind = kind;
        switch(kind){
            
            
            default:
                this.controller = scope;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        Scope controller = this.controller;
    switch(kind){
            
            
            default:
                // Unit is returned because Function0 must yield an Object.
                controller.navigateBack();
                return Unit.INSTANCE;
    }
        }
}
