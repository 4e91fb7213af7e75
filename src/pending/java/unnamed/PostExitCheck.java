/*
 * A two-argument function with two shared instances: ASCENDING runs mode 0 and DESCENDING runs
 * mode 1, and any mode other than 0 acts like 1. Mode 0 returns a spring spec built from fixed
 * values, whatever the two NodeUtils arguments hold. The other mode compares two ExitStatus
 * values.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class PostExitCheck extends BaseLambda implements Function2 {

    public static final PostExitCheck ASCENDING = new PostExitCheck(2, (byte) 0);
    public static final PostExitCheck DESCENDING = new PostExitCheck(2, (byte) 1);

    public final byte mode;

    public PostExitCheck(int arity, byte mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        byte mode = this.mode;
        boolean result = true;

        switch (mode) {
            case 0:
                // Both arguments must be NodeUtils, or the casts throw ClassCastException.
                long first = ((NodeUtils) param1).value;
                long second = ((NodeUtils) param2).value;
                Map map = MapDefaults.EMPTY;
                long constant = 4294967297L;
                return ComposeSupport.createSpringSpec(0.0f, 400.0f,
                        new NodeUtils(constant), 1);
            default:
                // true only when both statuses are PostExit
                ExitStatus a = (ExitStatus) param1;
                ExitStatus b = (ExitStatus) param2;
                return a != b ? false : b == ExitStatus.PostExit ? result : false;
        }
    }
}
