/*
 * A function object that wraps a View in a new ViewWrapper. FACTORY is the shared instance, and
 * its super arguments name the ViewWrapper constructor and its signature string.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewWrapperFactory extends FunctionReferenceBase implements Function1 {
    public static final ViewWrapperFactory FACTORY = new ViewWrapperFactory(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object invoke(Object p0) {
        return new ViewWrapper((View) p0);
    }

    public ViewWrapperFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
