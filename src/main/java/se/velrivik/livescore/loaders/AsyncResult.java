package se.velrivik.livescore.loaders;

/**
 * Carries a load's data of type D and/or the Throwable it failed with; both start null.
 */
public class AsyncResult<D> {

	private Throwable throwable;
	private D data;
	
	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}
	
	public void setData(D data) {
		this.data = data;
	}
	
}
