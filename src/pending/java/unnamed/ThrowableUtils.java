/*
 * Throwable helpers. addSuppressed delegates to the platform implementation, and
 * stackTraceToString prints the trace into a StringWriter and returns the text.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
	static public void addSuppressed(Throwable $this_addSuppressed, Throwable exception) {
		$this_addSuppressed.getClass();
		exception.getClass();
		// Self-suppression is skipped because Throwable.addSuppressed throws
		// IllegalArgumentException for it.
		if ($this_addSuppressed != exception) {
			PlatformSupport.IMPLEMENTATION.addSuppressed($this_addSuppressed, exception);
		}
	}

	static public String stackTraceToString(Throwable $this$stackTraceToString) {
		$this$stackTraceToString.getClass();
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		$this$stackTraceToString.printStackTrace(printWriter);
		// Flushing before reading ensures the printed trace has fully reached the StringWriter.
		printWriter.flush();
		String trace = writer.toString();
		trace.getClass();
		return trace;
	}
}
