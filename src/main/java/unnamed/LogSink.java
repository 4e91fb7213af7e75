package unnamed;

public final class LogSink
{
	/**
	 * Discards every message, including null.
	 */
	public final void log(String msg)
	{
		// Intentionally does nothing.
	}
}
