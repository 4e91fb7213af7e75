/*
 * Carries a background load's outcome as data or as a throwable, set by a constructor or a setter.
 * Both may be set, or both may be null, so callers decide which one counts.
 */
package se.velrivik.livescore.loaders;

public class AsyncResult<D> {

	private Throwable throwable;
	private D data;

	public AsyncResult() {
	}

	/** A load's data (LoadingActivity's loader result, InitialDataLoader). */
	public AsyncResult(D data) {
		this.data = data;
	}

	/** A failed load. */
	public AsyncResult(Throwable throwable) {
		this.throwable = throwable;
	}

	public D getData() {
		return data;
	}

	public Throwable getException() {
		return throwable;
	}
	
	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}
	
	public void setData(D data) {
		this.data = data;
	}
	
}
