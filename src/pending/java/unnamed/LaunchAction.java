/*
 * Starts one of three coroutine launches on the stored scope. Each launch runs a SearchJob on the
 * calendar repository with a mode byte chosen by a. Value 0 maps to mode 1, value 1 to mode 2, and
 * any other value to mode 3. Every call returns Unit right away without waiting for the job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
	/**
	 * Chooses the branch in invoke. It is fixed at construction, so repeated calls always start
	 * the same kind of job.
	 */
	public final byte a;
	public final CoroutineScope2 b;
	public final CalendarRepository c;

	public LaunchAction(CoroutineScope2 coroutineScope2, CalendarRepository calendarRepository, byte b1) {
		this.a = b1;
		this.b = coroutineScope2;
		this.c = calendarRepository;
	}

	@Override
	public final Object invoke() {
		switch (this.a) {
			case 0:
				CoroutineScope2 passedCoroutineScope = this.b;
				final CalendarRepository owner = this.c;
				CoroutineLauncher2.launch(passedCoroutineScope, null, null,
						new SearchJob(owner, null, (byte) 1),
						3);
				return Unit.INSTANCE;
			case 1:
				CoroutineScope2 passedCoroutineScope2 = this.b;
				final CalendarRepository owner2 = this.c;
				CoroutineLauncher2.launch(passedCoroutineScope2, null, null,
						new SearchJob(owner2, null, (byte) 2), 3);
				return Unit.INSTANCE;
			default:
				CoroutineScope2 passedCoroutineScope3 = this.b;
				final CalendarRepository owner3 = this.c;
				CoroutineLauncher2.launch(passedCoroutineScope3, null, null,
						new SearchJob(owner3, null, (byte) 3),
						3);
				return Unit.INSTANCE;
		}
	}
}
