/*
 * Function0 that returns a new ConstructorTarget on every invoke; FACTORY is one shared instance,
 * built with ConstructorTarget's class plus the name and signature strings of its no-argument
 * constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstructorFactory extends jt4 implements Function0 {
    public static final ConstructorFactory FACTORY = new ConstructorFactory(0, ConstructorTarget.class, "<init>", "<init>()V", 0);

    public ConstructorFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ConstructorTarget();
    }
}
