/*
 * Turns HTTP client lifecycle events into metric records and emits them to a MetricsSink. The kind
 * byte fixed at construction picks which object type invoke casts its argument to and which
 * RecordType it emits. Kind 0 records Created. Kind 1 first subscribes two
 * TransferProgressReporter instances to the client's event bus, then records Sending. Kinds 2 and
 * 5 record Received and Cancelled, kind 3 records ForcedCache with a duration taken from a Pair,
 * and kind 4 derives a cache age from the response's max-age header and date. Any other kind
 * records Failed with the event's error, and every branch returns Unit.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CacheEventHandler implements Function1 {
    /**
     * Selects the branch in invoke; the caller must pass the object type that branch casts to, or
     * invoke throws ClassCastException.
     */
    public final byte kind;
    public final MetricsSink sink;

    public CacheEventHandler(MetricsSink metricsSink, byte b) {
        this.kind = b;
        this.sink = metricsSink;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.kind;
        MetricsSink metricsSink = this.sink;
        switch (b) {
            case 0:
                ClientConfig clientConfig = (ClientConfig) obj;
                // The getClass call makes a null argument fail with NullPointerException before
                // any record is emitted.
                clientConfig.getClass();
                MetricsHelper.emit(metricsSink, MetricsHelper.createRecord(clientConfig, RecordType.Created, 0L, 0L, 6));
                return Unit.INSTANCE;
            case 1:
                ClientConfig clientConfig2 = (ClientConfig) obj;
                clientConfig2.getClass();
                // Both reporters are subscribed before the Sending record is emitted; the bytes 0
                // and 1 pick the reporter variant for the first and second event types.
                clientConfig2.bus.subscribe(EventTypes.first, new TransferProgressReporter(clientConfig2, metricsSink, (byte) 0));
                clientConfig2.bus.subscribe(EventTypes.second, new TransferProgressReporter(clientConfig2, metricsSink, (byte) 1));
                MetricsHelper.emit(metricsSink, MetricsHelper.createRecord(clientConfig2, RecordType.Sending, 0L, 0L, 6));
                return Unit.INSTANCE;
            case 2:
                HttpResponse httpResponse = (HttpResponse) obj;
                httpResponse.getClass();
                MetricsHelper.emit(metricsSink, MetricsHelper.createErrorRecord(httpResponse, RecordType.Received, null, null, 6));
                return Unit.INSTANCE;
            case 3:
                Pair pair = (Pair) obj;
                pair.getClass();
                // Pair.a must be the HttpResponse and Pair.b the Duration2 attached to the
                // ForcedCache record.
                MetricsHelper.emit(metricsSink, MetricsHelper.createErrorRecord((HttpResponse) pair.a, RecordType.ForcedCache, (Duration2) pair.b, null, 4));
                return Unit.INSTANCE;
            case 4:
                HttpResponse httpResponse2 = (HttpResponse) obj;
                httpResponse2.getClass();
                List headers = HttpResponseUtils.headers(httpResponse2);
                Object maxAge;
                try {
                    DefaultConstructorStub defaultConstructorStub = Result.companion;
                    // Scans the headers in order and stops at the first one whose value passes the
                    // c.s test with "max-age="; header is left null when none does.
                    Iterator it2 = headers.iterator();
                    Object header;
                    do {
                        if (!it2.hasNext()) {
                            header = null;
                            break;
                        }
                        header = it2.next();
                    } while (!kotlin.text.c.s(((Header) header).value, "max-age=", true));
                    // a missing max-age directive fails here and falls back to a zero duration
                    header.getClass();
                    // Parses the text after the first '=' up to the next ','. "max-age=300" and
                    // "max-age=300, private" both give 300 seconds.
                    maxAge = Long.parseLong(((String) StringsKt.U(((Header) header).value, new String[]{"="}, 0, 6).get(1)).split(",")[0].trim());
                } catch (Throwable th) {
                    DefaultConstructorStub defaultConstructorStub2 = Result.companion;
                    // Every failure in the lookup and parse is kept as a Failure instead of
                    // propagating. This covers a null header, a value without '=', and non-numeric
                    // text.
                    maxAge = new Failure(th);
                }
                DefaultConstructorStub defaultConstructorStub3 = Result.companion;
                // Only a successfully parsed number is turned into a Duration2 of that many
                // seconds; an error in that conversion also becomes a Failure.
                if (!(maxAge instanceof Failure)) {
                    try {
                        long seconds = ((Number) maxAge).longValue();
                        DurationCompanion durationCompanion = Duration2.companion;
                        maxAge = new Duration2(FootballUiUtils2.durationOfLong(seconds, DurationUnit.SECONDS));
                    } catch (Throwable th) {
                        DefaultConstructorStub defaultConstructorStub4 = Result.companion;
                        maxAge = new Failure(th);
                    }
                }
                Duration2.companion.getClass();
                Duration2 zero = new Duration2(0L);
                // A Failure falls back to the zero duration, so a response without a usable
                // max-age is treated as expiring at its own date.
                long j = ((Duration2) (maxAge instanceof Failure ? zero : maxAge)).value;
                FlowRef2 date = httpResponse2.getDate();
                date.getClass();
                long epochMillis = date.epochMillis;
                // The expiry is the response date plus the max-age, so "max-age=300" puts it 300
                // seconds after the date.
                FlowRef2 expires = ComposeSupport.fromEpochMillis(Duration2.toMillis(j) + epochMillis);
                // Only the seconds-through-year fields of the expiry are passed, so the expiry
                // instant is rebuilt from those fields alone.
                FlowRef2 expiresDate = ComposeSupport.fromFields(expires.seconds, expires.minutes, expires.hours, expires.dayOfMonth, expires.month, expires.year);
                ClockHolder clock = ClockHolder.INSTANCE;
                // The age is measured with secondsUntil, from the expiry instant to the current
                // time of TimeSourceProvider, and goes into the FromCache record as a Duration2.
                long age = Instants.fromEpochMillis(expiresDate.epochMillis).secondsUntil(TimeSourceProvider.instance.now());
                MetricsHelper.emit(metricsSink, MetricsHelper.createErrorRecord(httpResponse2, RecordType.FromCache, new Duration2(age), null, 4));
                return Unit.INSTANCE;
            case 5:
                HttpResponse httpResponse3 = (HttpResponse) obj;
                httpResponse3.getClass();
                MetricsHelper.emit(metricsSink, MetricsHelper.createErrorRecord(httpResponse3, RecordType.Cancelled, null, null, 6));
                return Unit.INSTANCE;
            default:
                FailureEvent failureEvent = (FailureEvent) obj;
                failureEvent.getClass();
                // The response and the error both come from the FailureEvent, so this is the only
                // branch that sets an error on the record.
                MetricsHelper.emit(metricsSink, MetricsHelper.createErrorRecord(failureEvent.getResponse(), RecordType.Failed, null, failureEvent.getError(), 2));
                return Unit.INSTANCE;
        }
    }
}
