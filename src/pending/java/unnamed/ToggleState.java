/*
 * Holds a click callback and an observable open flag, initially false, that isOpen reads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ToggleState implements ToggleContract {
	public Function0 onClick;
	public final LazyHolder openState;
	
	public final boolean isOpen() {
		return (Boolean) this.openState.getValue();
	}
	
	public ToggleState() {
		this.openState = ComposeUtils2.createHolder(Boolean.FALSE);
	}
}
