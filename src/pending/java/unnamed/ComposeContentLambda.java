/*
 * Composable lambda that stores captured arguments for one of two render calls, chosen by a tag
 * the constructor sets: tag 0 renders a region row and tag 1 calls rs8.b with a value, text style
 * and content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final byte tag;
    public final Object first;
    public final Object second;
    public final long value;
    public final short changed;

    /**
     * Tag 1 form: first holds the text style, second the content lambda, and changed is narrowed
     * to a short.
     */
    public ComposeContentLambda(long value, qlb textStyle, Function2 content, int changed) {
        tag = 1;
        this.changed = (short) changed;
        this.first = textStyle;
        this.second = content;
        this.value = value;
    }

    /**
     * Tag 0 form: first holds the region, second the boxed number.
     */
    public ComposeContentLambda(Region3 region3, Long number, long value, int changed) {
        tag = 0;
        this.first = region3;
        this.second = number;
        this.value = value;
        this.changed = (short) changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tag) {
            case 0:
                Region3 region3 = (Region3) this.first;
                Long number = (Long) this.second;
                // The stored changed flags are ORed with 1 before n39.Z, so a stored 4 is passed
                // on as 5; changedArg is not read.
                AppUtilsKt.renderRegionRow(region3, number, this.value, (o12) composerArg, n39.Z(this.changed | 1));
                return Unit.INSTANCE;
            // The constructors set only 0 or 1, so this branch is the tag 1 case.
            default:
                qlb textStyle = (qlb) this.first;
                Function2 content = (Function2) this.second;
                rs8.b(this.value, textStyle, content, (o12) composerArg, n39.Z(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
