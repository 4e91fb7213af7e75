/*
 * Error handler whose handleFailure never returns normally, because throw null raises a
 * NullPointerException.
 */
package unnamed;

public final class FailingErrorHandler extends ErrorHandlerBase {
	@Override
	public final boolean handleFailure(Throwable throwable) {
		throw null;
	}
}
