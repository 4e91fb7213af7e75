/*
 * Acts as a zero-argument factory whose invoke result depends on a kind code fixed at
 * construction. Depending on the kind, it yields Unit, serializers, date-time formatters, fixed
 * strings, or throws an error. The Worker constructor fixes kind 23, so invoking an instance built
 * that way always throws the expedited-work error.
 */
package unnamed;

import androidx.work.Worker;

import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProviderFactory2 implements Function0 {
    /**
     * Values 0 to 28 have their own branches; any other value falls to the default branch and
     * yields a new jpa.
     */
    public final byte kind;

    /**
     * The worker argument is not stored; kind is always 23 here.
     */
    public ProviderFactory2(Worker worker) {
        this.kind = 23;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new w32();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return new hm6(lv6.a, new zd0(lr5.a, (byte) 1));
            case 6:
                return SubmitStatus.Companion.serializer();
            case 7:
                return SubmitStatus.a();
            case 8:
                return ShareStatus.Companion.serializer();
            case 9:
                // Builds a polymorphic serializer for ShareStatus. It pairs the three subclass
                // classes, in the same order, with the NoShare object serializer, ubc.a and xbc.a.
                oo1 baseClass = nl9.a(ShareStatus.class);
                oo1[] subclasses = {nl9.a(NoShare.class), nl9.a(wbc.class), nl9.a(zbc.class)};
                return new x3a("com.zenromex.User.CouponsPlayHistory.ExpertCouponPlayRecord.ShareStatus", baseClass, subclasses, new p46[]{new uu3("com.zenromex.User.CouponsPlayHistory.ExpertCouponPlayRecord.ShareStatus.NoShare", NoShare.INSTANCE, new Annotation[0]), ubc.a, xbc.a}, new Annotation[0]);
            case 10:
                // This is the same object serializer for NoShare as the first entry in kind 9.
                return new uu3("com.zenromex.User.CouponsPlayHistory.ExpertCouponPlayRecord.ShareStatus.NoShare", NoShare.INSTANCE, new Annotation[0]);
            case 11:
                // Kinds 11 and 12 return the same serializer.
                return ComparableValue.Companion.serializer();
            case 12:
                return ComparableValue.Companion.serializer();
            case 13:
                return MatchStatus.Companion.serializer();
            case 14:
                return "Error reading user";
            case 15:
                return new cec();
            case 16: {
                // Kinds 16 and 17 differ only in the tqb codes passed to ey5.j: 20 and 21 here, 22
                // and 23 there.
                x1 builder = new jfc(new gc0((byte) 0));
                ey5.j(builder, new Function1[]{new tqb((byte) 20)}, new tqb((byte) 21));
                return new kfc(builder.build());
            }
            case 17: {
                x1 builder = new jfc(new gc0((byte) 0));
                ey5.j(builder, new Function1[]{new tqb((byte) 22)}, new tqb((byte) 23));
                return new kfc(builder.build());
            }
            case 18: {
                jfc builder = new jfc(new gc0((byte) 0));
                v03.m(builder);
                v03.l(builder);
                return new kfc(builder.build());
            }
            case 19:
                // Kinds 19 to 21 build case-insensitive offset formatters: an ISO offset id,
                // +HHmmss with Z for a zero offset, and +HHMM with +0000 for a zero offset.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 20:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 21:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            case 22:
                // Kinds 22 and 23 never return a value; each throws IllegalStateException with a
                // fixed message.
                throw new IllegalStateException("GlanceColors not provided");
            case 23:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 24:
            // Kinds 24 to 26 all yield the empty string.
            case 25:
            case 26:
                return "";
            case 27: {
                czc builder = new czc(new gc0((byte) 0));
                w03.f(builder);
                ey5.o(builder, '-');
                w03.h(builder);
                return new p03(builder.build(), (byte) 1);
            }
            case 28:
                // Parses a year of 4 to 10 digits, signed only beyond the 4-digit pad width, then
                // a dash and a two-digit month.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            default:
                return new jpa();
        }
    }

    /**
     * Used for every kind other than the fixed 23; the byte is stored without a range check.
     */
    public ProviderFactory2(byte kind) {
        this.kind = kind;
    }
}
