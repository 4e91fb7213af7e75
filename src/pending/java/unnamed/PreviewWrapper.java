/*
 * Replays ComposeContent.display with the captured value and modifier. Before updateFlags it
 * forces the lowest bit of the changed flags, so 4 becomes 5. The second invoke argument is only
 * checked to be an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewWrapper implements Function2 {
    public final double $value;
    public final Modifier2 $nativeAdPreviewWrapper;
    public final int $changed;

    public PreviewWrapper(double d, Modifier2 modifier2, int changed)
    {
        this.$value = d;
        this.$nativeAdPreviewWrapper = modifier2;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ComposeHost composer = (ComposeHost)obj;
        ((Integer)obj1).getClass();
        int flags = ChangedFlagsUtil.updateFlags(this.$changed | 1);
        ComposeContent.display($value, $nativeAdPreviewWrapper, composer, flags);
        return Unit.INSTANCE;
    }
}
