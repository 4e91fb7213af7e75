/*
 * Field parser that checks a character span's length, parses the span as an integer and hands the
 * number, negated when padLeft is set, to a rule set for the final result. The constructor derives
 * a fixed length only when min and max agree and rejects fixed lengths outside 1 to 9. measure
 * then rejects spans that are too long or too short before parsing; minLength must be non-null
 * because both methods dereference it.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class LengthRangeField extends LayoutFactory {
    public final Integer maxLength;
    public final Integer minLength;
    public final boolean padLeft;
    public final BinaryOp ruleset;

    public LengthRangeField(Integer minLength, Integer maxLength, BinaryOp ruleset, String filterName, boolean padLeft) {
        super(minLength.equals(maxLength) ? minLength : null, filterName);

        this.minLength = minLength;
        this.maxLength = maxLength;
        this.ruleset = ruleset;
        this.padLeft = padLeft;
        // A fixed length is only known when the minimum and maximum agree.
        Integer num = minLength.equals(maxLength) ? minLength : null;
        // Example: min 2 and max 2 give fixed length 2, which is accepted; min 10 and max 10
        // throw; min 1 and max 3 skip the check entirely.
        if (num != null && !new IntRange(1, 9).contains(num.intValue())) {
            Errors.throwIllegalArgument(filterName, ": ", num, "Invalid length for field ");
            throw null;
        }
    }

    @Override
    public final ParseResult measure(Object view, CharSequence str, int start, int end) {
        Integer obj;
        str.getClass();
        Integer num = this.maxLength;
        // A null maxLength means no upper bound. A span that is too long reports the max with code
        // 4, and one that is too short reports the min with code 3.
        if (num != null && end - start > num.intValue()) {
            return new LengthMismatch(num.intValue(), (byte) 4);
        }

        if (end - start < this.minLength.intValue()) {
            return new LengthMismatch(this.minLength.intValue(), (byte) 3);
        }

        Integer parseIntRange = UiHelpersKt.parseIntRange(str, start, end);
        if (parseIntRange == null) {
            return ParseResults.notANumber;
        }

        int intValue = parseIntRange.intValue();
        // With padLeft set, a span "12" reaches the rule set as -12.
        if (this.padLeft) {
            obj = Integer.valueOf(-intValue);
        } else {
            obj = Integer.valueOf(intValue);
        }

        return UiHelpersKt.toOptionalResult(this.ruleset, view, obj);
    }
}
