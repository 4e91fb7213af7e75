/*
 * Helpers for work run by a CoroutineWorker: a fixed 11-minute duration, conversion of a Result
 * value into a SendOutcome, readable names for stop-reason codes, and a launcher that runs a
 * worker body through CoroutineLauncher2 with a context built from io.sentry.
 */
package unnamed;

import androidx.work.CoroutineWorker;

import com.zenromex.client.core.ConnectionProblem;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public abstract class WorkerSupportKt {

    public static final long timeoutMillis;

    static {
        DurationCompanion companion = Duration2.Companion;
        timeoutMillis = Durations.toDuration(11, DurationUnit.MINUTES);
    }

    public static SendOutcome toResult(Object $this$toResult) {
        io.sentry.p1 result;
        Object obj$iv = $this$toResult;
        // The io.sentry object is fetched before the success check, so the lookup happens on every
        // call.
        if (io.sentry.t4.d && io.sentry.util.l.a) {
            result = io.sentry.t4.d().n();
        } else {
            result = io.sentry.t4.d().c();
        }
        Throwable exceptionValue = Result.exceptionOrNull(obj$iv);
        if (exceptionValue == null) {
            return SendOutcome.success();
        }
        // Cancellation is rethrown rather than turned into an outcome, so a cancelled coroutine
        // stays cancelled.
        if (exceptionValue instanceof CancellationException) {
            throw ((CancellationException) exceptionValue);
        }
        if (result != null) {
            result.h(exceptionValue);
        }
        // Only ConnectionProblem failures become ConnectionFailure; every other non-cancellation
        // throwable becomes GenericFailure.
        SendOutcome sentryResult = exceptionValue instanceof ConnectionProblem ? new ConnectionFailure() : new GenericFailure();
        return sentryResult;
    }

    public static final String stopReasonName(CoroutineWorker coroutineWorker) {
        int stopReason = coroutineWorker.c.get();
        // Codes 1 to 15 and the two negatives -256 and -128 have fixed names; any other code, e.g.
        // 42, goes with the prefix unknown_ to HashHelper.unknownReason.
        switch (stopReason) {
            case -256:
                return "not_stopped";
            case -128:
                return "fgs_timeout";
            case 1:
                return "cancelled_by_app";
            case 2:
                return "preempt";
            case 3:
                return "timeout";
            case 4:
                return "device_state";
            case 5:
                return "battery_not_low";
            case 6:
                return "charging";
            case 7:
                return "connectivity";
            case 8:
                return "device_idle";
            case 9:
                return "storage_not_low";
            case 10:
                return "quota";
            case 11:
                return "background_restriction";
            case 12:
                return "app_standby";
            case 13:
                return "user";
            case 14:
                return "system_processing";
            case 15:
                return "launch_time";
            default:
                return HashHelper.unknownReason(coroutineWorker.c.get(), "unknown_");
        }
    }

    public static final Object runWithSentry(CoroutineWorker worker, String str, Function1 function1, SuspendTask suspendTask) {
        // requireNonNull throws NullPointerException if io.sentry.t4.c("coroutine") returns null,
        // before anything is launched.
        return CoroutineLauncher2.runInScope(new io.sentry.kotlin.a(Objects.requireNonNull(io.sentry.t4.c("coroutine"))), new WorkerRunContinuation(str, worker, function1, null, (byte) 5), suspendTask);
    }
}
