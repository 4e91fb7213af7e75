/*
 * Formats user input against the mask described by a MaskConfig by inserting separator characters
 * at two fixed places. The constructor computes the two separator indices from the mask and a
 * length limit from the template. transform cuts over-long input, copies it one character at a
 * time, appends the separator after the characters that match those indices, and returns the
 * result along with replacer.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class MaskedTextTransformation implements ThemeSpec {
    public final MaskConfig source;
    public final int firstSeparatorIndex;
    public final int lastSeparatorIndex;
    public final int maxLength;
    public final ObjectLambda replacer;

    public MaskedTextTransformation(MaskConfig config) {
        this.source = config;
        String text = config.mask;
        char separator = config.separator;
        this.firstSeparatorIndex = StringsKt.J(text, separator, 0, 6);
        this.lastSeparatorIndex = StringsKt.N(text, separator, 0, 6);
        this.maxLength = config.template.length();
        this.replacer = new ObjectLambda(this, (byte) 14);
    }

    @Override
    public final e0c transform(TextSpan span) {
        int length = span.text.length();
        String text = span.text;
        int index = 0;
        int max = this.maxLength;
        // Input longer than the template is cut before formatting. The substring ends at range.b +
        // 1 because substring's end index is exclusive.
        if (length > max) {
            kotlin.ranges.a range = RangeUtils.until(0, max);
            text.getClass();
            range.getClass();
            text = text.substring(range.a, range.b + 1);
        }
        String result = "";
        int outPos = 0;
        // After the character at index i, a separator follows when i + 1 equals
        // firstSeparatorIndex or i + 2 equals lastSeparatorIndex. Example: with indices 2 and 5,
        // input "12345678" becomes "12/34/5678".
        while (index < text.length()) {
            char ch = text.charAt(index);
            int nextPos = outPos + 1;
            result = new StringBuilder(result).append(ch).toString();
            separatorBlock: {
                if (nextPos != this.firstSeparatorIndex) {
                    outPos += 2;
                    if (outPos != this.lastSeparatorIndex) {
                        break separatorBlock;
                    }
                }
                result = new StringBuilder(result).append(this.source.separator).toString();
            }
            index++;
            outPos = nextPos;
        }
        // The formatted text is returned together with the replacer lambda built in the
        // constructor, which holds a reference back to this transformation.
        return new e0c(new TextSpan(result), this.replacer);
    }
}
