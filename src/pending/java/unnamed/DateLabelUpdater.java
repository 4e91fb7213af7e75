/*
 * Kotlin suspend lambda of two parameters that holds two unrelated bodies, selected by kind. Kind
 * 1 formats an epoch-millisecond time as a local date with a pattern and locale, then stores it in
 * a mutable state. Kind 0 launches two child coroutines in the scope it receives. The four untyped
 * fields hold different types depending on kind. invoke calls create to copy them into a fresh
 * instance and then runs invokeSuspend on that copy.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateLabelUpdater extends SuspendBlock implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the time for kind 1, and for kind 0 the scope that create stores there.
     */
    public Object label;

    public DateLabelUpdater(Long time, DateSource source, PatternHolder patternHolder, Locale locale, MutableValue state,
                            ContinuationRef continuation) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2, continuation);
        this.kind = 1;
        this.label = time;
        this.first = source;
        this.second = patternHolder;
        this.third = locale;
        this.fourth = state;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef continuation) {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                DateLabelUpdater updater = new DateLabelUpdater((BringIntoViewNode) first, (androidx.compose.ui.node.o) second, (TaskAction) third, (MultiTask) fourth, continuation);
                // The copy keeps the incoming scope in label so that invokeSuspend can launch into
                // it.
                updater.label = value;
                return updater;
            }
            default:
                // The time captured at construction is carried over, and value is ignored for this
                // kind.
                return new DateLabelUpdater((Long) this.label, (DateSource) first, (PatternHolder) second, (Locale) third, (MutableValue) fourth, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        CoroutineScope2 scope = (CoroutineScope2) obj;
        ContinuationRef continuation = (ContinuationRef) obj2;
        switch (kind) {
            case 0:
                // Both branches build a fresh copy per call, so each run starts from the captured
                // arguments and does not share label with earlier runs.
                return ((DateLabelUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DateLabelUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                SuspendSignal signal = SuspendSignal.COROUTINE_SUSPENDED;
                AppHelpers2.checkResult(result);
                CoroutineScope2 scope = (CoroutineScope2) this.label;
                BringIntoViewNode node = (BringIntoViewNode) first;
                // Both children share the node, and only the second launch's return value is
                // passed back.
                CoroutineLauncher2.launch(scope, null, null, new CoroutineTask3(node, (androidx.compose.ui.node.o) second, (TaskAction) third, null, (byte) 10), 3);
                return CoroutineLauncher2.launch(scope, null, null, new FetchCoroutine(node, (MultiTask) fourth, null, (byte) 12), 3);
            }
            default: {
                SuspendSignal signal = SuspendSignal.COROUTINE_SUSPENDED;
                AppHelpers2.checkResult(result);
                Number time = (Long) this.label;
                // A null time writes nothing and just completes with Unit.
                if (time != null) {
                    DateSource source = (DateSource) first;
                    PatternHolder patternHolder = (PatternHolder) second;
                    Locale locale = (Locale) third;
                    MutableValue state = (MutableValue) fourth;
                    long millis = time.longValue();
                    String pattern = patternHolder.pattern;
                    ZoneId zone = DateSource.zone;
                    // The formatter is obtained for the pattern and locale, with the source's
                    // formatCache passed along.
                    DateTimeFormatter formatter = DateFormats.formatterFor(pattern, locale, source.formatCache);
                    // Only the calendar date in DateSource.zone is kept, so two instants on the
                    // same day there give the same string.
                    String str = Instant.ofEpochMilli(millis).atZone(DateSource.zone).toLocalDate().format(formatter);
                    // The range collapses at the end of the text; a 10-character string gives
                    // range(10, 10), and an empty string uses TextUtils2.zero instead.
                    FieldValue value = new FieldValue(4, str.length() == 0 ? TextUtils2.zero : MiscUtils.range(str.length(), str.length()), str);
                    DateInputConfig config = DateInputDefaults.instance;
                    state.setValue(value);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 leaves label null until create fills it.
     */
    public DateLabelUpdater(BringIntoViewNode bringIntoViewNode, androidx.compose.ui.node.o oVar,
                            TaskAction taskAction, MultiTask multiTask, ContinuationRef continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = bringIntoViewNode;
        this.second = oVar;
        this.third = taskAction;
        this.fourth = multiTask;
    }
}
